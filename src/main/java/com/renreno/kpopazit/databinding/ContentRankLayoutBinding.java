/*
 * Binds the views of the content_rank_layout resource to typed, non-null fields, in the same
 * manner as ContentLayoutBinding does for its own layout. inflate builds the hierarchy from
 * R.layout.content_rank_layout, optionally adds it to a parent, and passes the root to bind; a
 * caller that already holds an inflated root can call bind itself. bind resolves thirty-one child
 * ids one after another. It either constructs the binding with all of them or throws, naming the
 * first one that is absent. Every field is final and set only in the private constructor, so an
 * instance always reflects the single hierarchy it was bound to.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;
import com.renreno.kpopazit.view.VotingListView;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Besides plain image, linear-layout and text views, the fields include two nested
 * ConstraintLayouts, a ProgressBar, a RecyclerView, the library's CircleIndicator2 and the app's
 * VotingListView. Each field's declared type is the class that its matching id must resolve to.
 */
public final class ContentRankLayoutBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; typed ConstraintLayout because bind casts the root it is
   * handed to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator2 ciMainContentRank;

  /**
   * This field and clMainContainerContentRank are found by id within the tree, so they are
   * separate fields from rootView even though they share its type.
   */
  @NonNull
  public final ConstraintLayout clInfoContainerContentRank;

  @NonNull
  public final ConstraintLayout clMainContainerContentRank;

  @NonNull
  public final ImageView ivBtnVoteContentRank;

  @NonNull
  public final ImageView ivIconDislikeContentRank;

  @NonNull
  public final ImageView ivIconTotalCntVoteContentRank;

  @NonNull
  public final ImageView ivProfileContentRank;

  @NonNull
  public final ImageView ivRankContentRank;

  @NonNull
  public final LinearLayout llCommentContentRank;

  @NonNull
  public final LinearLayout llContentVoteContentRank;

  /**
   * Shares both its field name and its id name with the field of the same name in
   * ContentLayoutBinding; the two never clash because each binding searches only the root it is
   * handed.
   */
  @NonNull
  public final LinearLayout llDislikeContentRank;

  @NonNull
  public final LinearLayout llIdolVoteContentRank;

  @NonNull
  public final LinearLayout llShareContentRank;

  @NonNull
  public final LinearLayout llTotalContentVoteContentRank;

  /**
   * The view under pb_point_content_rank must be a ProgressBar or a subclass of it; any other
   * class makes the typed assignment in bind throw ClassCastException rather than report a missing
   * view.
   */
  @NonNull
  public final ProgressBar pbPointContentRank;

  @NonNull
  public final RecyclerView rvMainContentRank;

  @NonNull
  public final TextView tvCntCommentContentRank;

  @NonNull
  public final TextView tvCntContentVoteContentRank;

  @NonNull
  public final TextView tvCntDislikeContentRank;

  @NonNull
  public final TextView tvCntIdolVoteContentRank;

  @NonNull
  public final TextView tvCntShareContentRank;

  @NonNull
  public final TextView tvMainContentRank;

  @NonNull
  public final TextView tvPlusContentRank;

  @NonNull
  public final TextView tvRankContentRank;

  @NonNull
  public final TextView tvTitleContentRank;

  @NonNull
  public final TextView tvTitleIdolContentRank;

  @NonNull
  public final TextView tvToolContentRank;

  @NonNull
  public final TextView tvTotalCntContentVoteContentRank;

  @NonNull
  public final TextView tvTotalCntVoteContentRank;

  @NonNull
  public final TextView tvWriterContentRank;

  /**
   * Must resolve to the app's VotingListView; as with every field here, the class is checked only
   * at the moment bind assigns it.
   */
  @NonNull
  public final VotingListView vlVoteContentRank;

  /**
   * Only bind calls this, once all thirty-one lookups have returned non-null, so the NonNull
   * annotations hold for every child and for the root.
   */
  private ContentRankLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator2 ciMainContentRank,
      @NonNull ConstraintLayout clInfoContainerContentRank,
      @NonNull ConstraintLayout clMainContainerContentRank, @NonNull ImageView ivBtnVoteContentRank,
      @NonNull ImageView ivIconDislikeContentRank, @NonNull ImageView ivIconTotalCntVoteContentRank,
      @NonNull ImageView ivProfileContentRank, @NonNull ImageView ivRankContentRank,
      @NonNull LinearLayout llCommentContentRank, @NonNull LinearLayout llContentVoteContentRank,
      @NonNull LinearLayout llDislikeContentRank, @NonNull LinearLayout llIdolVoteContentRank,
      @NonNull LinearLayout llShareContentRank,
      @NonNull LinearLayout llTotalContentVoteContentRank, @NonNull ProgressBar pbPointContentRank,
      @NonNull RecyclerView rvMainContentRank, @NonNull TextView tvCntCommentContentRank,
      @NonNull TextView tvCntContentVoteContentRank, @NonNull TextView tvCntDislikeContentRank,
      @NonNull TextView tvCntIdolVoteContentRank, @NonNull TextView tvCntShareContentRank,
      @NonNull TextView tvMainContentRank, @NonNull TextView tvPlusContentRank,
      @NonNull TextView tvRankContentRank, @NonNull TextView tvTitleContentRank,
      @NonNull TextView tvTitleIdolContentRank, @NonNull TextView tvToolContentRank,
      @NonNull TextView tvTotalCntContentVoteContentRank,
      @NonNull TextView tvTotalCntVoteContentRank, @NonNull TextView tvWriterContentRank,
      @NonNull VotingListView vlVoteContentRank) {
    this.rootView = rootView;
    this.ciMainContentRank = ciMainContentRank;
    this.clInfoContainerContentRank = clInfoContainerContentRank;
    this.clMainContainerContentRank = clMainContainerContentRank;
    this.ivBtnVoteContentRank = ivBtnVoteContentRank;
    this.ivIconDislikeContentRank = ivIconDislikeContentRank;
    this.ivIconTotalCntVoteContentRank = ivIconTotalCntVoteContentRank;
    this.ivProfileContentRank = ivProfileContentRank;
    this.ivRankContentRank = ivRankContentRank;
    this.llCommentContentRank = llCommentContentRank;
    this.llContentVoteContentRank = llContentVoteContentRank;
    this.llDislikeContentRank = llDislikeContentRank;
    this.llIdolVoteContentRank = llIdolVoteContentRank;
    this.llShareContentRank = llShareContentRank;
    this.llTotalContentVoteContentRank = llTotalContentVoteContentRank;
    this.pbPointContentRank = pbPointContentRank;
    this.rvMainContentRank = rvMainContentRank;
    this.tvCntCommentContentRank = tvCntCommentContentRank;
    this.tvCntContentVoteContentRank = tvCntContentVoteContentRank;
    this.tvCntDislikeContentRank = tvCntDislikeContentRank;
    this.tvCntIdolVoteContentRank = tvCntIdolVoteContentRank;
    this.tvCntShareContentRank = tvCntShareContentRank;
    this.tvMainContentRank = tvMainContentRank;
    this.tvPlusContentRank = tvPlusContentRank;
    this.tvRankContentRank = tvRankContentRank;
    this.tvTitleContentRank = tvTitleContentRank;
    this.tvTitleIdolContentRank = tvTitleIdolContentRank;
    this.tvToolContentRank = tvToolContentRank;
    this.tvTotalCntContentVoteContentRank = tvTotalCntContentVoteContentRank;
    this.tvTotalCntVoteContentRank = tvTotalCntVoteContentRank;
    this.tvWriterContentRank = tvWriterContentRank;
    this.vlVoteContentRank = vlVoteContentRank;
  }

  /**
   * Returns the view that bind received; after inflate this is the newly inflated layout root,
   * never the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout without a parent and with attachToParent false, so no parent-specific layout
   * params are created and the caller must attach the returned root itself.
   */
  @NonNull
  public static ContentRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls LayoutInflater.inflate with attachToRoot fixed at false so that the returned view is the
   * layout root, which bind requires, rather than the parent. Passing the parent still gives that
   * root layout params of the parent's type. Attaching is then done by hand, which needs a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ContentRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_rank_layout, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so a layout missing a required id is already inside
      // parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the ids; it inflates nothing and performs one
   * findViewById per field each time it is called.
   */
  @NonNull
  public static ContentRankLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingView;
    // Each failed lookup breaks out of this labeled block and skips the return; the throw after
    // the block is reachable only through such a break, and missingView then holds the name
    // assigned just before it.
    missingId: {
      // Lookup order follows the alphabetical field names, not the layout's order, and stops at
      // the first null; with both iv_rank_content_rank and pb_point_content_rank missing, the
      // reported name is ivRankContentRank.
      missingView = "ciMainContentRank";
      CircleIndicator2 ciMainContentRank = rootView.findViewById(R.id.ci_main_content_rank);
      if (ciMainContentRank == null) {
        break missingId;
      }

      missingView = "clInfoContainerContentRank";
      ConstraintLayout clInfoContainerContentRank = rootView.findViewById(R.id.cl_info_container_content_rank);
      if (clInfoContainerContentRank == null) {
        break missingId;
      }

      missingView = "clMainContainerContentRank";
      ConstraintLayout clMainContainerContentRank = rootView.findViewById(R.id.cl_main_container_content_rank);
      if (clMainContainerContentRank == null) {
        break missingId;
      }

      missingView = "ivBtnVoteContentRank";
      ImageView ivBtnVoteContentRank = rootView.findViewById(R.id.iv_btn_vote_content_rank);
      if (ivBtnVoteContentRank == null) {
        break missingId;
      }

      missingView = "ivIconDislikeContentRank";
      ImageView ivIconDislikeContentRank = rootView.findViewById(R.id.iv_icon_dislike_content_rank);
      if (ivIconDislikeContentRank == null) {
        break missingId;
      }

      missingView = "ivIconTotalCntVoteContentRank";
      ImageView ivIconTotalCntVoteContentRank = rootView.findViewById(R.id.iv_icon_total_cnt_vote_content_rank);
      if (ivIconTotalCntVoteContentRank == null) {
        break missingId;
      }

      missingView = "ivProfileContentRank";
      ImageView ivProfileContentRank = rootView.findViewById(R.id.iv_profile_content_rank);
      if (ivProfileContentRank == null) {
        break missingId;
      }

      missingView = "ivRankContentRank";
      ImageView ivRankContentRank = rootView.findViewById(R.id.iv_rank_content_rank);
      if (ivRankContentRank == null) {
        break missingId;
      }

      missingView = "llCommentContentRank";
      LinearLayout llCommentContentRank = rootView.findViewById(R.id.ll_comment_content_rank);
      if (llCommentContentRank == null) {
        break missingId;
      }

      missingView = "llContentVoteContentRank";
      LinearLayout llContentVoteContentRank = rootView.findViewById(R.id.ll_content_vote_content_rank);
      if (llContentVoteContentRank == null) {
        break missingId;
      }

      missingView = "llDislikeContentRank";
      LinearLayout llDislikeContentRank = rootView.findViewById(R.id.ll_dislike_content_rank);
      if (llDislikeContentRank == null) {
        break missingId;
      }

      missingView = "llIdolVoteContentRank";
      LinearLayout llIdolVoteContentRank = rootView.findViewById(R.id.ll_idol_vote_content_rank);
      if (llIdolVoteContentRank == null) {
        break missingId;
      }

      missingView = "llShareContentRank";
      LinearLayout llShareContentRank = rootView.findViewById(R.id.ll_share_content_rank);
      if (llShareContentRank == null) {
        break missingId;
      }

      missingView = "llTotalContentVoteContentRank";
      LinearLayout llTotalContentVoteContentRank = rootView.findViewById(R.id.ll_total_content_vote_content_rank);
      if (llTotalContentVoteContentRank == null) {
        break missingId;
      }

      // A view present under this id but declared with a class other than ProgressBar fails on
      // this assignment with ClassCastException, before the null check is reached.
      missingView = "pbPointContentRank";
      ProgressBar pbPointContentRank = rootView.findViewById(R.id.pb_point_content_rank);
      if (pbPointContentRank == null) {
        break missingId;
      }

      missingView = "rvMainContentRank";
      RecyclerView rvMainContentRank = rootView.findViewById(R.id.rv_main_content_rank);
      if (rvMainContentRank == null) {
        break missingId;
      }

      missingView = "tvCntCommentContentRank";
      TextView tvCntCommentContentRank = rootView.findViewById(R.id.tv_cnt_comment_content_rank);
      if (tvCntCommentContentRank == null) {
        break missingId;
      }

      missingView = "tvCntContentVoteContentRank";
      TextView tvCntContentVoteContentRank = rootView.findViewById(R.id.tv_cnt_content_vote_content_rank);
      if (tvCntContentVoteContentRank == null) {
        break missingId;
      }

      missingView = "tvCntDislikeContentRank";
      TextView tvCntDislikeContentRank = rootView.findViewById(R.id.tv_cnt_dislike_content_rank);
      if (tvCntDislikeContentRank == null) {
        break missingId;
      }

      missingView = "tvCntIdolVoteContentRank";
      TextView tvCntIdolVoteContentRank = rootView.findViewById(R.id.tv_cnt_idol_vote_content_rank);
      if (tvCntIdolVoteContentRank == null) {
        break missingId;
      }

      missingView = "tvCntShareContentRank";
      TextView tvCntShareContentRank = rootView.findViewById(R.id.tv_cnt_share_content_rank);
      if (tvCntShareContentRank == null) {
        break missingId;
      }

      missingView = "tvMainContentRank";
      TextView tvMainContentRank = rootView.findViewById(R.id.tv_main_content_rank);
      if (tvMainContentRank == null) {
        break missingId;
      }

      missingView = "tvPlusContentRank";
      TextView tvPlusContentRank = rootView.findViewById(R.id.tv_plus_content_rank);
      if (tvPlusContentRank == null) {
        break missingId;
      }

      missingView = "tvRankContentRank";
      TextView tvRankContentRank = rootView.findViewById(R.id.tv_rank_content_rank);
      if (tvRankContentRank == null) {
        break missingId;
      }

      missingView = "tvTitleContentRank";
      TextView tvTitleContentRank = rootView.findViewById(R.id.tv_title_content_rank);
      if (tvTitleContentRank == null) {
        break missingId;
      }

      missingView = "tvTitleIdolContentRank";
      TextView tvTitleIdolContentRank = rootView.findViewById(R.id.tv_title_idol_content_rank);
      if (tvTitleIdolContentRank == null) {
        break missingId;
      }

      missingView = "tvToolContentRank";
      TextView tvToolContentRank = rootView.findViewById(R.id.tv_tool_content_rank);
      if (tvToolContentRank == null) {
        break missingId;
      }

      missingView = "tvTotalCntContentVoteContentRank";
      TextView tvTotalCntContentVoteContentRank = rootView.findViewById(R.id.tv_total_cnt_content_vote_content_rank);
      if (tvTotalCntContentVoteContentRank == null) {
        break missingId;
      }

      missingView = "tvTotalCntVoteContentRank";
      TextView tvTotalCntVoteContentRank = rootView.findViewById(R.id.tv_total_cnt_vote_content_rank);
      if (tvTotalCntVoteContentRank == null) {
        break missingId;
      }

      missingView = "tvWriterContentRank";
      TextView tvWriterContentRank = rootView.findViewById(R.id.tv_writer_content_rank);
      if (tvWriterContentRank == null) {
        break missingId;
      }

      // Last lookup; once it passes, every one of the thirty-one children is known to be non-null.
      missingView = "vlVoteContentRank";
      VotingListView vlVoteContentRank = rootView.findViewById(R.id.vl_vote_content_rank);
      if (vlVoteContentRank == null) {
        break missingId;
      }

      // rootView is cast only here, after all the lookups, so a root of another class gets through
      // every check and then fails with ClassCastException instead of the missing-view error.
      return new ContentRankLayoutBinding((ConstraintLayout) rootView, ciMainContentRank,
          clInfoContainerContentRank, clMainContainerContentRank, ivBtnVoteContentRank,
          ivIconDislikeContentRank, ivIconTotalCntVoteContentRank, ivProfileContentRank,
          ivRankContentRank, llCommentContentRank, llContentVoteContentRank, llDislikeContentRank,
          llIdolVoteContentRank, llShareContentRank, llTotalContentVoteContentRank,
          pbPointContentRank, rvMainContentRank, tvCntCommentContentRank, tvCntContentVoteContentRank,
          tvCntDislikeContentRank, tvCntIdolVoteContentRank, tvCntShareContentRank,
          tvMainContentRank, tvPlusContentRank, tvRankContentRank, tvTitleContentRank,
          tvTitleIdolContentRank, tvToolContentRank, tvTotalCntContentVoteContentRank,
          tvTotalCntVoteContentRank, tvWriterContentRank, vlVoteContentRank);
    }
    // The message carries the Java field name rather than the resource id name; for example, an
    // absent pb_point_content_rank gives "Missing required view with ID: pbPointContentRank".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
