/*
 * Binds the views of the content_layout resource to typed, non-null fields so callers can reach
 * them without doing their own lookups. A caller either calls inflate, which builds the hierarchy
 * from R.layout.content_layout and hands its root to bind, or calls bind directly on a root it
 * already holds. bind looks up every required child by id in a fixed order. It then either passes
 * all of them to the private constructor or throws on the first one it cannot find. Every
 * reference is final, so one instance describes one bound hierarchy for its whole life.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;
import com.renreno.kpopazit.view.ReSelectableSpinner;
import com.renreno.kpopazit.view.VotingListView;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Holds the root plus twenty-six child views, none of them null, because bind refuses to construct
 * an instance while any lookup is missing.
 */
public final class ContentLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is what the ViewBinding contract returns to
   * callers; it is typed ConstraintLayout because bind casts the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator2 ciMainContent;

  @NonNull
  public final ConstraintLayout clContainerContent;

  @NonNull
  public final ImageView ivIconDislikeContent;

  @NonNull
  public final ImageView ivMenuContent;

  @NonNull
  public final ImageView ivProfileContent;

  @NonNull
  public final ImageView ivReplyIcon2Content;

  @NonNull
  public final ImageView ivReplyIconContent;

  @NonNull
  public final LinearLayout llCommentContent;

  /**
   * Despite the Rank suffix, this field is looked up in this layout's own root by
   * R.id.ll_dislike_content_rank, the same id name the rank binding uses; each binding searches
   * only the tree it was given.
   */
  @NonNull
  public final LinearLayout llDislikeContentRank;

  @NonNull
  public final LinearLayout llShareContent;

  @NonNull
  public final LinearLayout llVoteContent;

  @NonNull
  public final RecyclerView rvMainContent;

  /**
   * The view declared under sp_menu_content must be a ReSelectableSpinner or a subclass of it; any
   * other class makes the typed assignment in bind throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final ReSelectableSpinner spMenuContent;

  @NonNull
  public final TextView tvCntCommentContent;

  @NonNull
  public final TextView tvCntDislikeContent;

  @NonNull
  public final TextView tvCntShareContent;

  @NonNull
  public final TextView tvCntVoteContent;

  @NonNull
  public final TextView tvDateContent;

  @NonNull
  public final TextView tvIdolNameContent;

  @NonNull
  public final TextView tvMainContent;

  @NonNull
  public final TextView tvToolContent;

  @NonNull
  public final TextView tvWriterContent;

  @NonNull
  public final View vDividerContent;

  @NonNull
  public final View vMarginSupport2Content;

  @NonNull
  public final View vMarginSupportContent;

  /**
   * As with the spinner, the view under vl_vote_content must be a VotingListView; its type is
   * checked only when bind assigns it.
   */
  @NonNull
  public final VotingListView vlVoteContent;

  /**
   * Only bind calls this, after every lookup has returned non-null; the arguments arrive in the
   * same alphabetical order in which bind looks them up.
   */
  private ContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleIndicator2 ciMainContent, @NonNull ConstraintLayout clContainerContent,
      @NonNull ImageView ivIconDislikeContent, @NonNull ImageView ivMenuContent,
      @NonNull ImageView ivProfileContent, @NonNull ImageView ivReplyIcon2Content,
      @NonNull ImageView ivReplyIconContent, @NonNull LinearLayout llCommentContent,
      @NonNull LinearLayout llDislikeContentRank, @NonNull LinearLayout llShareContent,
      @NonNull LinearLayout llVoteContent, @NonNull RecyclerView rvMainContent,
      @NonNull ReSelectableSpinner spMenuContent, @NonNull TextView tvCntCommentContent,
      @NonNull TextView tvCntDislikeContent, @NonNull TextView tvCntShareContent,
      @NonNull TextView tvCntVoteContent, @NonNull TextView tvDateContent,
      @NonNull TextView tvIdolNameContent, @NonNull TextView tvMainContent,
      @NonNull TextView tvToolContent, @NonNull TextView tvWriterContent,
      @NonNull View vDividerContent, @NonNull View vMarginSupport2Content,
      @NonNull View vMarginSupportContent, @NonNull VotingListView vlVoteContent) {
    this.rootView = rootView;
    this.ciMainContent = ciMainContent;
    this.clContainerContent = clContainerContent;
    this.ivIconDislikeContent = ivIconDislikeContent;
    this.ivMenuContent = ivMenuContent;
    this.ivProfileContent = ivProfileContent;
    this.ivReplyIcon2Content = ivReplyIcon2Content;
    this.ivReplyIconContent = ivReplyIconContent;
    this.llCommentContent = llCommentContent;
    this.llDislikeContentRank = llDislikeContentRank;
    this.llShareContent = llShareContent;
    this.llVoteContent = llVoteContent;
    this.rvMainContent = rvMainContent;
    this.spMenuContent = spMenuContent;
    this.tvCntCommentContent = tvCntCommentContent;
    this.tvCntDislikeContent = tvCntDislikeContent;
    this.tvCntShareContent = tvCntShareContent;
    this.tvCntVoteContent = tvCntVoteContent;
    this.tvDateContent = tvDateContent;
    this.tvIdolNameContent = tvIdolNameContent;
    this.tvMainContent = tvMainContent;
    this.tvToolContent = tvToolContent;
    this.tvWriterContent = tvWriterContent;
    this.vDividerContent = vDividerContent;
    this.vMarginSupport2Content = vMarginSupport2Content;
    this.vMarginSupportContent = vMarginSupportContent;
    this.vlVoteContent = vlVoteContent;
  }

  /**
   * Returns the view that bind received, which after inflate is the newly inflated layout root and
   * not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout detached by passing a null parent and attachToParent false, so the root's
   * layout attributes get no parent-specific layout params and the caller must attach the view
   * itself.
   */
  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls LayoutInflater.inflate with attachToRoot fixed at false, so the returned view is the
   * layout root that bind needs rather than the parent. Passing the parent still lets the inflater
   * give that root layout params of the parent's type. When attachToParent is true, parent must be
   * non-null because addView is called on it directly.
   */
  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_layout, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a required id is absent, the view is already
      // inside parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids; it inflates nothing and performs one
   * findViewById per field on each call.
   */
  @NonNull
  public static ContentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingView;
    // A failed lookup breaks out of this labeled block and skips the return, so the throw after
    // the block is reachable only through a break, with missingView naming the view that was not
    // found.
    missingId: {
      // Lookups run in alphabetical field order and stop at the first null, so when several ids
      // are absent only one is reported; with both tv_date_content and vl_vote_content missing,
      // the message names tvDateContent.
      missingView = "ciMainContent";
      CircleIndicator2 ciMainContent = rootView.findViewById(R.id.ci_main_content);
      if (ciMainContent == null) {
        break missingId;
      }

      missingView = "clContainerContent";
      ConstraintLayout clContainerContent = rootView.findViewById(R.id.cl_container_content);
      if (clContainerContent == null) {
        break missingId;
      }

      missingView = "ivIconDislikeContent";
      ImageView ivIconDislikeContent = rootView.findViewById(R.id.iv_icon_dislike_content);
      if (ivIconDislikeContent == null) {
        break missingId;
      }

      missingView = "ivMenuContent";
      ImageView ivMenuContent = rootView.findViewById(R.id.iv_menu_content);
      if (ivMenuContent == null) {
        break missingId;
      }

      missingView = "ivProfileContent";
      ImageView ivProfileContent = rootView.findViewById(R.id.iv_profile_content);
      if (ivProfileContent == null) {
        break missingId;
      }

      missingView = "ivReplyIcon2Content";
      ImageView ivReplyIcon2Content = rootView.findViewById(R.id.iv_reply_icon_2_content);
      if (ivReplyIcon2Content == null) {
        break missingId;
      }

      missingView = "ivReplyIconContent";
      ImageView ivReplyIconContent = rootView.findViewById(R.id.iv_reply_icon_content);
      if (ivReplyIconContent == null) {
        break missingId;
      }

      missingView = "llCommentContent";
      LinearLayout llCommentContent = rootView.findViewById(R.id.ll_comment_content);
      if (llCommentContent == null) {
        break missingId;
      }

      missingView = "llDislikeContentRank";
      LinearLayout llDislikeContentRank = rootView.findViewById(R.id.ll_dislike_content_rank);
      if (llDislikeContentRank == null) {
        break missingId;
      }

      missingView = "llShareContent";
      LinearLayout llShareContent = rootView.findViewById(R.id.ll_share_content);
      if (llShareContent == null) {
        break missingId;
      }

      missingView = "llVoteContent";
      LinearLayout llVoteContent = rootView.findViewById(R.id.ll_vote_content);
      if (llVoteContent == null) {
        break missingId;
      }

      missingView = "rvMainContent";
      RecyclerView rvMainContent = rootView.findViewById(R.id.rv_main_content);
      if (rvMainContent == null) {
        break missingId;
      }

      missingView = "spMenuContent";
      ReSelectableSpinner spMenuContent = rootView.findViewById(R.id.sp_menu_content);
      if (spMenuContent == null) {
        break missingId;
      }

      missingView = "tvCntCommentContent";
      TextView tvCntCommentContent = rootView.findViewById(R.id.tv_cnt_comment_content);
      if (tvCntCommentContent == null) {
        break missingId;
      }

      missingView = "tvCntDislikeContent";
      TextView tvCntDislikeContent = rootView.findViewById(R.id.tv_cnt_dislike_content);
      if (tvCntDislikeContent == null) {
        break missingId;
      }

      missingView = "tvCntShareContent";
      TextView tvCntShareContent = rootView.findViewById(R.id.tv_cnt_share_content);
      if (tvCntShareContent == null) {
        break missingId;
      }

      missingView = "tvCntVoteContent";
      TextView tvCntVoteContent = rootView.findViewById(R.id.tv_cnt_vote_content);
      if (tvCntVoteContent == null) {
        break missingId;
      }

      missingView = "tvDateContent";
      TextView tvDateContent = rootView.findViewById(R.id.tv_date_content);
      if (tvDateContent == null) {
        break missingId;
      }

      missingView = "tvIdolNameContent";
      TextView tvIdolNameContent = rootView.findViewById(R.id.tv_idol_name_content);
      if (tvIdolNameContent == null) {
        break missingId;
      }

      missingView = "tvMainContent";
      TextView tvMainContent = rootView.findViewById(R.id.tv_main_content);
      if (tvMainContent == null) {
        break missingId;
      }

      missingView = "tvToolContent";
      TextView tvToolContent = rootView.findViewById(R.id.tv_tool_content);
      if (tvToolContent == null) {
        break missingId;
      }

      missingView = "tvWriterContent";
      TextView tvWriterContent = rootView.findViewById(R.id.tv_writer_content);
      if (tvWriterContent == null) {
        break missingId;
      }

      missingView = "vDividerContent";
      View vDividerContent = rootView.findViewById(R.id.v_divider_content);
      if (vDividerContent == null) {
        break missingId;
      }

      missingView = "vMarginSupport2Content";
      View vMarginSupport2Content = rootView.findViewById(R.id.v_margin_support_2_content);
      if (vMarginSupport2Content == null) {
        break missingId;
      }

      missingView = "vMarginSupportContent";
      View vMarginSupportContent = rootView.findViewById(R.id.v_margin_support_content);
      if (vMarginSupportContent == null) {
        break missingId;
      }

      missingView = "vlVoteContent";
      VotingListView vlVoteContent = rootView.findViewById(R.id.vl_vote_content);
      if (vlVoteContent == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root of another class passes every
      // lookup and then fails with ClassCastException.
      return new ContentLayoutBinding((ConstraintLayout) rootView, ciMainContent,
          clContainerContent, ivIconDislikeContent, ivMenuContent, ivProfileContent,
          ivReplyIcon2Content, ivReplyIconContent, llCommentContent, llDislikeContentRank,
          llShareContent, llVoteContent, rvMainContent, spMenuContent, tvCntCommentContent,
          tvCntDislikeContent, tvCntShareContent, tvCntVoteContent, tvDateContent,
          tvIdolNameContent, tvMainContent, tvToolContent, tvWriterContent, vDividerContent,
          vMarginSupport2Content, vMarginSupportContent, vlVoteContent);
    }
    // The message uses the Java field name rather than the resource id name; a missing
    // tv_writer_content yields "Missing required view with ID: tvWriterContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
