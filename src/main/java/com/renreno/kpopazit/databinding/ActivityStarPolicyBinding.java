/*
 * Connects the star-policy screen's inflated layout to typed fields so callers can reach its views
 * without their own lookups. Either inflate overload builds the view tree from
 * R.layout.activity_star_policy and hands its root to bind. bind finds twenty-four views by id in
 * a fixed order and passes them, with the root cast to ConstraintLayout, to the private
 * constructor. The constructor is private and bind throws before calling it when any lookup fails,
 * so an instance exists only when every field holds a view. The app bar include is wrapped in a
 * nested AppBarGeneralBinding rather than kept as a plain View.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

public final class ActivityStarPolicyBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed only through getRoot; every other field was
   * found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding returned by AppBarGeneralBinding.bind for the included app bar, so views
   * inside that include are reached through that object's fields, not through fields of this
   * class.
   */
  @NonNull
  public final AppBarGeneralBinding appBarStarPolicy;

  /**
   * The container fields are found by id anywhere under the root, so how they nest inside one
   * another in the layout makes no difference to this class.
   */
  @NonNull
  public final ConstraintLayout clContainerGetStarListStarPolicy;

  @NonNull
  public final ConstraintLayout clContainerHowToGetStarPolicy;

  @NonNull
  public final ConstraintLayout clContainerVoteRuleStarPolicy;

  @NonNull
  public final ConstraintLayout clContainerWeeklyUseListStarPolicy;

  @NonNull
  public final ConstraintLayout clUserInfoStarPolicy;

  @NonNull
  public final ImageView ivBtnChargeStarPolicy;

  @NonNull
  public final ImageView ivStarIcon0StarPolicy;

  /**
   * This class sets no adapter or layout manager on these three RecyclerViews; the code using the
   * binding has to attach them.
   */
  @NonNull
  public final RecyclerView rvGetStarListStarPolicy;

  @NonNull
  public final RecyclerView rvHowToGetStarPolicy;

  @NonNull
  public final RecyclerView rvWeeklyUserListStarPolicy;

  @NonNull
  public final TextView tvCntTotalStarStarPolicy;

  @NonNull
  public final TextView tvNameHadVoteStarPolicy;

  @NonNull
  public final TextView tvOpenIconGetStarListStarPolicy;

  @NonNull
  public final TextView tvOpenIconHowToGetStarPolicy;

  @NonNull
  public final TextView tvOpenIconVoteRuleStarPolicy;

  @NonNull
  public final TextView tvOpenIconWeeklyUseListStarPolicy;

  @NonNull
  public final TextView tvVoteRuleMainStarPolicy;

  @NonNull
  public final View vBgMyStarStarPolicy;

  /**
   * The five dividers are separate fields with numbered ids. Adding a sixth needs a new field, a
   * constructor parameter, a lookup and a constructor argument, each placed at the same position
   * in the order.
   */
  @NonNull
  public final View vDivider0StarPolicy;

  @NonNull
  public final View vDivider1StarPolicy;

  @NonNull
  public final View vDivider2StarPolicy;

  @NonNull
  public final View vDivider3StarPolicy;

  @NonNull
  public final View vDivider4StarPolicy;

  /**
   * Arguments are positional and many share a type, so swapping two ConstraintLayout or TextView
   * arguments would still compile and silently assign views to the wrong fields.
   */
  private ActivityStarPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarGeneralBinding appBarStarPolicy,
      @NonNull ConstraintLayout clContainerGetStarListStarPolicy,
      @NonNull ConstraintLayout clContainerHowToGetStarPolicy,
      @NonNull ConstraintLayout clContainerVoteRuleStarPolicy,
      @NonNull ConstraintLayout clContainerWeeklyUseListStarPolicy,
      @NonNull ConstraintLayout clUserInfoStarPolicy, @NonNull ImageView ivBtnChargeStarPolicy,
      @NonNull ImageView ivStarIcon0StarPolicy, @NonNull RecyclerView rvGetStarListStarPolicy,
      @NonNull RecyclerView rvHowToGetStarPolicy,
      @NonNull RecyclerView rvWeeklyUserListStarPolicy,
      @NonNull TextView tvCntTotalStarStarPolicy, @NonNull TextView tvNameHadVoteStarPolicy,
      @NonNull TextView tvOpenIconGetStarListStarPolicy,
      @NonNull TextView tvOpenIconHowToGetStarPolicy,
      @NonNull TextView tvOpenIconVoteRuleStarPolicy,
      @NonNull TextView tvOpenIconWeeklyUseListStarPolicy,
      @NonNull TextView tvVoteRuleMainStarPolicy, @NonNull View vBgMyStarStarPolicy,
      @NonNull View vDivider0StarPolicy, @NonNull View vDivider1StarPolicy,
      @NonNull View vDivider2StarPolicy, @NonNull View vDivider3StarPolicy,
      @NonNull View vDivider4StarPolicy) {
    this.rootView = rootView;
    this.appBarStarPolicy = appBarStarPolicy;
    this.clContainerGetStarListStarPolicy = clContainerGetStarListStarPolicy;
    this.clContainerHowToGetStarPolicy = clContainerHowToGetStarPolicy;
    this.clContainerVoteRuleStarPolicy = clContainerVoteRuleStarPolicy;
    this.clContainerWeeklyUseListStarPolicy = clContainerWeeklyUseListStarPolicy;
    this.clUserInfoStarPolicy = clUserInfoStarPolicy;
    this.ivBtnChargeStarPolicy = ivBtnChargeStarPolicy;
    this.ivStarIcon0StarPolicy = ivStarIcon0StarPolicy;
    this.rvGetStarListStarPolicy = rvGetStarListStarPolicy;
    this.rvHowToGetStarPolicy = rvHowToGetStarPolicy;
    this.rvWeeklyUserListStarPolicy = rvWeeklyUserListStarPolicy;
    this.tvCntTotalStarStarPolicy = tvCntTotalStarStarPolicy;
    this.tvNameHadVoteStarPolicy = tvNameHadVoteStarPolicy;
    this.tvOpenIconGetStarListStarPolicy = tvOpenIconGetStarListStarPolicy;
    this.tvOpenIconHowToGetStarPolicy = tvOpenIconHowToGetStarPolicy;
    this.tvOpenIconVoteRuleStarPolicy = tvOpenIconVoteRuleStarPolicy;
    this.tvOpenIconWeeklyUseListStarPolicy = tvOpenIconWeeklyUseListStarPolicy;
    this.tvVoteRuleMainStarPolicy = tvVoteRuleMainStarPolicy;
    this.vBgMyStarStarPolicy = vBgMyStarStarPolicy;
    this.vDivider0StarPolicy = vDivider0StarPolicy;
    this.vDivider1StarPolicy = vDivider1StarPolicy;
    this.vDivider2StarPolicy = vDivider2StarPolicy;
    this.vDivider3StarPolicy = vDivider3StarPolicy;
    this.vDivider4StarPolicy = vDivider4StarPolicy;
  }

  /**
   * Returns the same ConstraintLayout that bind received, as ViewBinding requires, for use as the
   * screen's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null parent, LayoutInflater has no container to build layout
   * params from, so the root's layout_* attributes are not applied.
   */
  @NonNull
  public static ActivityStarPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attachToRoot is false;
    // attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_star_policy, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws while the inflated root may already
    // sit inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one inflated here, provided the root is a ConstraintLayout
   * and contains every id. Otherwise it throws NullPointerException for a missing id or
   * ClassCastException at the root cast.
   */
  @NonNull
  public static ActivityStarPolicyBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when that view is missing.
    String missingName;
    // A failed lookup breaks straight out of this labeled block, skipping the constructor call and
    // landing on the throw. missingName is overwritten before each lookup, so it names the one
    // that just failed. For example, if both rv_how_to_get_star_policy and v_divider_2_star_policy
    // are absent, the message ends with rvHowToGetStarPolicy, because lookups stop at the first
    // null.
    missingId: {
      missingName = "appBarStarPolicy";
      View appBarStarPolicy = rootView.findViewById(R.id.app_bar_star_policy);
      if (appBarStarPolicy == null) {
        break missingId;
      }
      // Runs only after the include's root is found; if the nested bind throws, that exception
      // leaves this method unchanged.
      AppBarGeneralBinding binding_appBarStarPolicy = AppBarGeneralBinding.bind(appBarStarPolicy);

      missingName = "clContainerGetStarListStarPolicy";
      // findViewById is generic and takes its type from this variable. A view with this id that is
      // not a ConstraintLayout throws ClassCastException on this line, before the null check is
      // reached; the same holds for every typed lookup below.
      ConstraintLayout clContainerGetStarListStarPolicy = rootView.findViewById(R.id.cl_container_get_star_list_star_policy);
      if (clContainerGetStarListStarPolicy == null) {
        break missingId;
      }

      missingName = "clContainerHowToGetStarPolicy";
      ConstraintLayout clContainerHowToGetStarPolicy = rootView.findViewById(R.id.cl_container_how_to_get_star_policy);
      if (clContainerHowToGetStarPolicy == null) {
        break missingId;
      }

      missingName = "clContainerVoteRuleStarPolicy";
      ConstraintLayout clContainerVoteRuleStarPolicy = rootView.findViewById(R.id.cl_container_vote_rule_star_policy);
      if (clContainerVoteRuleStarPolicy == null) {
        break missingId;
      }

      missingName = "clContainerWeeklyUseListStarPolicy";
      ConstraintLayout clContainerWeeklyUseListStarPolicy = rootView.findViewById(R.id.cl_container_weekly_use_list_star_policy);
      if (clContainerWeeklyUseListStarPolicy == null) {
        break missingId;
      }

      missingName = "clUserInfoStarPolicy";
      ConstraintLayout clUserInfoStarPolicy = rootView.findViewById(R.id.cl_user_info_star_policy);
      if (clUserInfoStarPolicy == null) {
        break missingId;
      }

      missingName = "ivBtnChargeStarPolicy";
      ImageView ivBtnChargeStarPolicy = rootView.findViewById(R.id.iv_btn_charge_star_policy);
      if (ivBtnChargeStarPolicy == null) {
        break missingId;
      }

      missingName = "ivStarIcon0StarPolicy";
      ImageView ivStarIcon0StarPolicy = rootView.findViewById(R.id.iv_star_icon_0_star_policy);
      if (ivStarIcon0StarPolicy == null) {
        break missingId;
      }

      missingName = "rvGetStarListStarPolicy";
      RecyclerView rvGetStarListStarPolicy = rootView.findViewById(R.id.rv_get_star_list_star_policy);
      if (rvGetStarListStarPolicy == null) {
        break missingId;
      }

      missingName = "rvHowToGetStarPolicy";
      RecyclerView rvHowToGetStarPolicy = rootView.findViewById(R.id.rv_how_to_get_star_policy);
      if (rvHowToGetStarPolicy == null) {
        break missingId;
      }

      missingName = "rvWeeklyUserListStarPolicy";
      RecyclerView rvWeeklyUserListStarPolicy = rootView.findViewById(R.id.rv_weekly_user_list_star_policy);
      if (rvWeeklyUserListStarPolicy == null) {
        break missingId;
      }

      missingName = "tvCntTotalStarStarPolicy";
      TextView tvCntTotalStarStarPolicy = rootView.findViewById(R.id.tv_cnt_total_star_star_policy);
      if (tvCntTotalStarStarPolicy == null) {
        break missingId;
      }

      missingName = "tvNameHadVoteStarPolicy";
      TextView tvNameHadVoteStarPolicy = rootView.findViewById(R.id.tv_name_had_vote_star_policy);
      if (tvNameHadVoteStarPolicy == null) {
        break missingId;
      }

      missingName = "tvOpenIconGetStarListStarPolicy";
      TextView tvOpenIconGetStarListStarPolicy = rootView.findViewById(R.id.tv_open_icon_get_star_list_star_policy);
      if (tvOpenIconGetStarListStarPolicy == null) {
        break missingId;
      }

      missingName = "tvOpenIconHowToGetStarPolicy";
      TextView tvOpenIconHowToGetStarPolicy = rootView.findViewById(R.id.tv_open_icon_how_to_get_star_policy);
      if (tvOpenIconHowToGetStarPolicy == null) {
        break missingId;
      }

      missingName = "tvOpenIconVoteRuleStarPolicy";
      TextView tvOpenIconVoteRuleStarPolicy = rootView.findViewById(R.id.tv_open_icon_vote_rule_star_policy);
      if (tvOpenIconVoteRuleStarPolicy == null) {
        break missingId;
      }

      missingName = "tvOpenIconWeeklyUseListStarPolicy";
      TextView tvOpenIconWeeklyUseListStarPolicy = rootView.findViewById(R.id.tv_open_icon_weekly_use_list_star_policy);
      if (tvOpenIconWeeklyUseListStarPolicy == null) {
        break missingId;
      }

      missingName = "tvVoteRuleMainStarPolicy";
      TextView tvVoteRuleMainStarPolicy = rootView.findViewById(R.id.tv_vote_rule_main_star_policy);
      if (tvVoteRuleMainStarPolicy == null) {
        break missingId;
      }

      // This view and the dividers are typed as plain View, so a widget of any class carrying
      // these ids passes the lookup.
      missingName = "vBgMyStarStarPolicy";
      View vBgMyStarStarPolicy = rootView.findViewById(R.id.v_bg_my_star_star_policy);
      if (vBgMyStarStarPolicy == null) {
        break missingId;
      }

      missingName = "vDivider0StarPolicy";
      View vDivider0StarPolicy = rootView.findViewById(R.id.v_divider_0_star_policy);
      if (vDivider0StarPolicy == null) {
        break missingId;
      }

      missingName = "vDivider1StarPolicy";
      View vDivider1StarPolicy = rootView.findViewById(R.id.v_divider_1_star_policy);
      if (vDivider1StarPolicy == null) {
        break missingId;
      }

      missingName = "vDivider2StarPolicy";
      View vDivider2StarPolicy = rootView.findViewById(R.id.v_divider_2_star_policy);
      if (vDivider2StarPolicy == null) {
        break missingId;
      }

      missingName = "vDivider3StarPolicy";
      View vDivider3StarPolicy = rootView.findViewById(R.id.v_divider_3_star_policy);
      if (vDivider3StarPolicy == null) {
        break missingId;
      }

      missingName = "vDivider4StarPolicy";
      View vDivider4StarPolicy = rootView.findViewById(R.id.v_divider_4_star_policy);
      if (vDivider4StarPolicy == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null. The cast still requires the
      // layout's root element to be a ConstraintLayout.
      return new ActivityStarPolicyBinding((ConstraintLayout) rootView, binding_appBarStarPolicy,
          clContainerGetStarListStarPolicy, clContainerHowToGetStarPolicy,
          clContainerVoteRuleStarPolicy, clContainerWeeklyUseListStarPolicy, clUserInfoStarPolicy,
          ivBtnChargeStarPolicy, ivStarIcon0StarPolicy, rvGetStarListStarPolicy,
          rvHowToGetStarPolicy, rvWeeklyUserListStarPolicy, tvCntTotalStarStarPolicy,
          tvNameHadVoteStarPolicy, tvOpenIconGetStarListStarPolicy, tvOpenIconHowToGetStarPolicy,
          tvOpenIconVoteRuleStarPolicy, tvOpenIconWeeklyUseListStarPolicy, tvVoteRuleMainStarPolicy,
          vBgMyStarStarPolicy, vDivider0StarPolicy, vDivider1StarPolicy, vDivider2StarPolicy,
          vDivider3StarPolicy, vDivider4StarPolicy);
    }
    // Reached only through a break, so missingName holds the name assigned just before the failed
    // lookup. The text is the Java field name, such as "vDivider4StarPolicy", not the resource
    // name v_divider_4_star_policy.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
