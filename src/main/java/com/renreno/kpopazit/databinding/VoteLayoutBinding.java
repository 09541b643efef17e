/*
 * Resolves the thirty-four child views of the vote_layout layout once and exposes them as final
 * public fields: an inner ConstraintLayout, one EditText, three Guidelines, eighteen ImageViews,
 * five TextViews and six plain Views. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks the children up one by one in a fixed order and either builds the binding
 * through the private constructor or throws, naming the first child it could not find. The binding
 * attaches no listeners and holds no state beyond these references; callers wire up behaviour
 * through the fields and place the layout through getRoot.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

public final class VoteLayoutBinding implements ViewBinding {
  /**
   * Outermost inflated view; private, so the only way to it is getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id inside the root; findViewById also checks the view it is called on, so this
   * can be the same object as rootView if the root carries this id.
   */
  @NonNull
  public final ConstraintLayout clRootVote;

  /**
   * The only editable child here; the binding does no parsing or checking of its text, so any
   * conversion of what the user types is up to callers.
   */
  @NonNull
  public final EditText etCntVoteStarVote;

  /**
   * Guidelines draw nothing, but they are View subclasses, so bind finds them with findViewById
   * like any other child and treats a missing one as a failure too.
   */
  @NonNull
  public final Guideline gl1Vote;

  @NonNull
  public final Guideline glStarAddBtnLeftVote;

  @NonNull
  public final Guideline glStarAddBtnRightVote;

  @NonNull
  public final ImageView ivBtnAdd1000StarVote;

  @NonNull
  public final ImageView ivBtnAdd100StarVote;

  @NonNull
  public final ImageView ivBtnAdd10StarVote;

  @NonNull
  public final ImageView ivBtnAdd1StarVote;

  @NonNull
  public final ImageView ivBtnAddMaxStarVote;

  @NonNull
  public final ImageView ivBtnCancelVote;

  @NonNull
  public final ImageView ivBtnChargeVote;

  @NonNull
  public final ImageView ivBtnShowRewardAdVote;

  @NonNull
  public final ImageView ivBtnVoteVote;

  @NonNull
  public final ImageView ivIconContentVote;

  @NonNull
  public final ImageView ivIconIdolVote;

  /**
   * The seven star icons, numbered 0 to 6 in their ids, are separate fields rather than an array,
   * so code that treats them as a group has to name each field.
   */
  @NonNull
  public final ImageView ivStarIcon0Vote;

  @NonNull
  public final ImageView ivStarIcon1Vote;

  @NonNull
  public final ImageView ivStarIcon2Vote;

  @NonNull
  public final ImageView ivStarIcon3Vote;

  @NonNull
  public final ImageView ivStarIcon4Vote;

  @NonNull
  public final ImageView ivStarIcon5Vote;

  @NonNull
  public final ImageView ivStarIcon6Vote;

  @NonNull
  public final TextView tvAdRewardCntVote;

  @NonNull
  public final TextView tvCntTotalStarVote;

  @NonNull
  public final TextView tvNameHadVote;

  @NonNull
  public final TextView tvShowAdVote;

  @NonNull
  public final TextView tvTitleVote;

  /**
   * Declared as plain View, so only View methods are available on this and the next five fields
   * without a cast.
   */
  @NonNull
  public final View vBgAdVote;

  @NonNull
  public final View vBgBtmVote;

  @NonNull
  public final View vBgCntVoteStarVote;

  @NonNull
  public final View vBgMyStarVote;

  /**
   * Like vBtnPlusVote, typed only as View, unlike the ImageView fields above, so click listeners
   * attach directly but any image call needs a cast.
   */
  @NonNull
  public final View vBtnMinusVote;

  @NonNull
  public final View vBtnPlusVote;

  /**
   * Takes the root and then the thirty-four children, in the same order as the field declarations
   * and the lookups in bind. Many parameters share a type, so a swapped pair in the call below
   * would still compile while wiring the wrong view to a field.
   */
  private VoteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootVote, @NonNull EditText etCntVoteStarVote,
      @NonNull Guideline gl1Vote, @NonNull Guideline glStarAddBtnLeftVote,
      @NonNull Guideline glStarAddBtnRightVote, @NonNull ImageView ivBtnAdd1000StarVote,
      @NonNull ImageView ivBtnAdd100StarVote, @NonNull ImageView ivBtnAdd10StarVote,
      @NonNull ImageView ivBtnAdd1StarVote, @NonNull ImageView ivBtnAddMaxStarVote,
      @NonNull ImageView ivBtnCancelVote, @NonNull ImageView ivBtnChargeVote,
      @NonNull ImageView ivBtnShowRewardAdVote, @NonNull ImageView ivBtnVoteVote,
      @NonNull ImageView ivIconContentVote, @NonNull ImageView ivIconIdolVote,
      @NonNull ImageView ivStarIcon0Vote, @NonNull ImageView ivStarIcon1Vote,
      @NonNull ImageView ivStarIcon2Vote, @NonNull ImageView ivStarIcon3Vote,
      @NonNull ImageView ivStarIcon4Vote, @NonNull ImageView ivStarIcon5Vote,
      @NonNull ImageView ivStarIcon6Vote, @NonNull TextView tvAdRewardCntVote,
      @NonNull TextView tvCntTotalStarVote, @NonNull TextView tvNameHadVote,
      @NonNull TextView tvShowAdVote, @NonNull TextView tvTitleVote, @NonNull View vBgAdVote,
      @NonNull View vBgBtmVote, @NonNull View vBgCntVoteStarVote, @NonNull View vBgMyStarVote,
      @NonNull View vBtnMinusVote, @NonNull View vBtnPlusVote) {
    this.rootView = rootView;
    this.clRootVote = clRootVote;
    this.etCntVoteStarVote = etCntVoteStarVote;
    this.gl1Vote = gl1Vote;
    this.glStarAddBtnLeftVote = glStarAddBtnLeftVote;
    this.glStarAddBtnRightVote = glStarAddBtnRightVote;
    this.ivBtnAdd1000StarVote = ivBtnAdd1000StarVote;
    this.ivBtnAdd100StarVote = ivBtnAdd100StarVote;
    this.ivBtnAdd10StarVote = ivBtnAdd10StarVote;
    this.ivBtnAdd1StarVote = ivBtnAdd1StarVote;
    this.ivBtnAddMaxStarVote = ivBtnAddMaxStarVote;
    this.ivBtnCancelVote = ivBtnCancelVote;
    this.ivBtnChargeVote = ivBtnChargeVote;
    this.ivBtnShowRewardAdVote = ivBtnShowRewardAdVote;
    this.ivBtnVoteVote = ivBtnVoteVote;
    this.ivIconContentVote = ivIconContentVote;
    this.ivIconIdolVote = ivIconIdolVote;
    this.ivStarIcon0Vote = ivStarIcon0Vote;
    this.ivStarIcon1Vote = ivStarIcon1Vote;
    this.ivStarIcon2Vote = ivStarIcon2Vote;
    this.ivStarIcon3Vote = ivStarIcon3Vote;
    this.ivStarIcon4Vote = ivStarIcon4Vote;
    this.ivStarIcon5Vote = ivStarIcon5Vote;
    this.ivStarIcon6Vote = ivStarIcon6Vote;
    this.tvAdRewardCntVote = tvAdRewardCntVote;
    this.tvCntTotalStarVote = tvCntTotalStarVote;
    this.tvNameHadVote = tvNameHadVote;
    this.tvShowAdVote = tvShowAdVote;
    this.tvTitleVote = tvTitleVote;
    this.vBgAdVote = vBgAdVote;
    this.vBgBtmVote = vBgBtmVote;
    this.vBgCntVoteStarVote = vBgCntVoteStarVote;
    this.vBgMyStarVote = vBgMyStarVote;
    this.vBtnMinusVote = vBtnMinusVote;
    this.vBtnPlusVote = vBtnPlusVote;
  }

  /**
   * Satisfies ViewBinding by returning the exact view passed to bind, which may or may not be the
   * same object as clRootVote.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false; the add below runs only when attachToParent is true, and
    // then parent must be non-null since addView is called on it directly.
    View root = inflater.inflate(R.layout.vote_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, and missingId is set only right before a break, which
    // is the only way to reach the throw at the end.
    int id;
    String missingId;
    // Every lookup below follows one pattern: find the view, and if the result is null, record the
    // field name and break out of this labeled block, which skips all later lookups and the
    // constructor.
    missingId: {
      id = R.id.cl_root_vote;
      ConstraintLayout clRootVote = rootView.findViewById(id);
      if (clRootVote == null) {
        missingId = "clRootVote";
        break missingId;
      }

      id = R.id.et_cnt_vote_star_vote;
      EditText etCntVoteStarVote = rootView.findViewById(id);
      if (etCntVoteStarVote == null) {
        missingId = "etCntVoteStarVote";
        break missingId;
      }

      id = R.id.gl_1_vote;
      Guideline gl1Vote = rootView.findViewById(id);
      if (gl1Vote == null) {
        missingId = "gl1Vote";
        break missingId;
      }

      id = R.id.gl_star_add_btn_left_vote;
      Guideline glStarAddBtnLeftVote = rootView.findViewById(id);
      if (glStarAddBtnLeftVote == null) {
        missingId = "glStarAddBtnLeftVote";
        break missingId;
      }

      id = R.id.gl_star_add_btn_right_vote;
      Guideline glStarAddBtnRightVote = rootView.findViewById(id);
      if (glStarAddBtnRightVote == null) {
        missingId = "glStarAddBtnRightVote";
        break missingId;
      }

      id = R.id.iv_btn_add_1000_star_vote;
      ImageView ivBtnAdd1000StarVote = rootView.findViewById(id);
      if (ivBtnAdd1000StarVote == null) {
        missingId = "ivBtnAdd1000StarVote";
        break missingId;
      }

      id = R.id.iv_btn_add_100_star_vote;
      ImageView ivBtnAdd100StarVote = rootView.findViewById(id);
      if (ivBtnAdd100StarVote == null) {
        missingId = "ivBtnAdd100StarVote";
        break missingId;
      }

      id = R.id.iv_btn_add_10_star_vote;
      ImageView ivBtnAdd10StarVote = rootView.findViewById(id);
      if (ivBtnAdd10StarVote == null) {
        missingId = "ivBtnAdd10StarVote";
        break missingId;
      }

      id = R.id.iv_btn_add_1_star_vote;
      ImageView ivBtnAdd1StarVote = rootView.findViewById(id);
      if (ivBtnAdd1StarVote == null) {
        missingId = "ivBtnAdd1StarVote";
        break missingId;
      }

      id = R.id.iv_btn_add_max_star_vote;
      ImageView ivBtnAddMaxStarVote = rootView.findViewById(id);
      if (ivBtnAddMaxStarVote == null) {
        missingId = "ivBtnAddMaxStarVote";
        break missingId;
      }

      id = R.id.iv_btn_cancel_vote;
      ImageView ivBtnCancelVote = rootView.findViewById(id);
      if (ivBtnCancelVote == null) {
        missingId = "ivBtnCancelVote";
        break missingId;
      }

      id = R.id.iv_btn_charge_vote;
      ImageView ivBtnChargeVote = rootView.findViewById(id);
      if (ivBtnChargeVote == null) {
        missingId = "ivBtnChargeVote";
        break missingId;
      }

      id = R.id.iv_btn_show_reward_ad_vote;
      ImageView ivBtnShowRewardAdVote = rootView.findViewById(id);
      if (ivBtnShowRewardAdVote == null) {
        missingId = "ivBtnShowRewardAdVote";
        break missingId;
      }

      id = R.id.iv_btn_vote_vote;
      ImageView ivBtnVoteVote = rootView.findViewById(id);
      if (ivBtnVoteVote == null) {
        missingId = "ivBtnVoteVote";
        break missingId;
      }

      id = R.id.iv_icon_content_vote;
      ImageView ivIconContentVote = rootView.findViewById(id);
      if (ivIconContentVote == null) {
        missingId = "ivIconContentVote";
        break missingId;
      }

      id = R.id.iv_icon_idol_vote;
      ImageView ivIconIdolVote = rootView.findViewById(id);
      if (ivIconIdolVote == null) {
        missingId = "ivIconIdolVote";
        break missingId;
      }

      // The star icons are looked up in index order 0 to 6, so a layout missing several of them
      // reports the lowest-numbered one.
      id = R.id.iv_star_icon_0_vote;
      ImageView ivStarIcon0Vote = rootView.findViewById(id);
      if (ivStarIcon0Vote == null) {
        missingId = "ivStarIcon0Vote";
        break missingId;
      }

      id = R.id.iv_star_icon_1_vote;
      ImageView ivStarIcon1Vote = rootView.findViewById(id);
      if (ivStarIcon1Vote == null) {
        missingId = "ivStarIcon1Vote";
        break missingId;
      }

      id = R.id.iv_star_icon_2_vote;
      ImageView ivStarIcon2Vote = rootView.findViewById(id);
      if (ivStarIcon2Vote == null) {
        missingId = "ivStarIcon2Vote";
        break missingId;
      }

      id = R.id.iv_star_icon_3_vote;
      ImageView ivStarIcon3Vote = rootView.findViewById(id);
      if (ivStarIcon3Vote == null) {
        missingId = "ivStarIcon3Vote";
        break missingId;
      }

      id = R.id.iv_star_icon_4_vote;
      ImageView ivStarIcon4Vote = rootView.findViewById(id);
      if (ivStarIcon4Vote == null) {
        missingId = "ivStarIcon4Vote";
        break missingId;
      }

      id = R.id.iv_star_icon_5_vote;
      ImageView ivStarIcon5Vote = rootView.findViewById(id);
      if (ivStarIcon5Vote == null) {
        missingId = "ivStarIcon5Vote";
        break missingId;
      }

      id = R.id.iv_star_icon_6_vote;
      ImageView ivStarIcon6Vote = rootView.findViewById(id);
      if (ivStarIcon6Vote == null) {
        missingId = "ivStarIcon6Vote";
        break missingId;
      }

      id = R.id.tv_ad_reward_cnt_vote;
      TextView tvAdRewardCntVote = rootView.findViewById(id);
      if (tvAdRewardCntVote == null) {
        missingId = "tvAdRewardCntVote";
        break missingId;
      }

      id = R.id.tv_cnt_total_star_vote;
      TextView tvCntTotalStarVote = rootView.findViewById(id);
      if (tvCntTotalStarVote == null) {
        missingId = "tvCntTotalStarVote";
        break missingId;
      }

      id = R.id.tv_name_had_vote;
      TextView tvNameHadVote = rootView.findViewById(id);
      if (tvNameHadVote == null) {
        missingId = "tvNameHadVote";
        break missingId;
      }

      id = R.id.tv_show_ad_vote;
      TextView tvShowAdVote = rootView.findViewById(id);
      if (tvShowAdVote == null) {
        missingId = "tvShowAdVote";
        break missingId;
      }

      id = R.id.tv_title_vote;
      TextView tvTitleVote = rootView.findViewById(id);
      if (tvTitleVote == null) {
        missingId = "tvTitleVote";
        break missingId;
      }

      id = R.id.v_bg_ad_vote;
      View vBgAdVote = rootView.findViewById(id);
      if (vBgAdVote == null) {
        missingId = "vBgAdVote";
        break missingId;
      }

      id = R.id.v_bg_btm_vote;
      View vBgBtmVote = rootView.findViewById(id);
      if (vBgBtmVote == null) {
        missingId = "vBgBtmVote";
        break missingId;
      }

      id = R.id.v_bg_cnt_vote_star_vote;
      View vBgCntVoteStarVote = rootView.findViewById(id);
      if (vBgCntVoteStarVote == null) {
        missingId = "vBgCntVoteStarVote";
        break missingId;
      }

      id = R.id.v_bg_my_star_vote;
      View vBgMyStarVote = rootView.findViewById(id);
      if (vBgMyStarVote == null) {
        missingId = "vBgMyStarVote";
        break missingId;
      }

      // These last two results are held as plain View, so any widget type carrying these ids
      // binds, whereas in the ImageView, TextView, EditText and Guideline lookups above a view of
      // some other type fails with ClassCastException at the assignment rather than with the
      // missing-view message.
      id = R.id.v_btn_minus_vote;
      View vBtnMinusVote = rootView.findViewById(id);
      if (vBtnMinusVote == null) {
        missingId = "vBtnMinusVote";
        break missingId;
      }

      id = R.id.v_btn_plus_vote;
      View vBtnPlusVote = rootView.findViewById(id);
      if (vBtnPlusVote == null) {
        missingId = "vBtnPlusVote";
        break missingId;
      }

      // Reached only when all thirty-four lookups returned a view. The cast then requires the
      // outermost view to be a ConstraintLayout, and a root of any other type throws
      // ClassCastException here.
      return new VoteLayoutBinding((ConstraintLayout) rootView, clRootVote, etCntVoteStarVote, gl1Vote,
          glStarAddBtnLeftVote, glStarAddBtnRightVote, ivBtnAdd1000StarVote, ivBtnAdd100StarVote,
          ivBtnAdd10StarVote, ivBtnAdd1StarVote, ivBtnAddMaxStarVote, ivBtnCancelVote,
          ivBtnChargeVote, ivBtnShowRewardAdVote, ivBtnVoteVote, ivIconContentVote, ivIconIdolVote,
          ivStarIcon0Vote, ivStarIcon1Vote, ivStarIcon2Vote, ivStarIcon3Vote, ivStarIcon4Vote,
          ivStarIcon5Vote, ivStarIcon6Vote, tvAdRewardCntVote, tvCntTotalStarVote, tvNameHadVote,
          tvShowAdVote, tvTitleVote, vBgAdVote, vBgBtmVote, vBgCntVoteStarVote, vBgMyStarVote,
          vBtnMinusVote, vBtnPlusVote);
    }
    // Example: if v_bg_ad_vote is absent, the first twenty-eight lookups succeed, the twenty-ninth
    // returns null, and the message ends with vBgAdVote, the field name rather than the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
