/*
 * Gives typed access to the idol latest-feed screen's views. inflate creates the layout and passes
 * its root to bind. bind then checks ten children in declaration order: the nested app bar
 * binding, two star images, the list and its refresh layout, three text views and two plain views.
 * If any lookup returns null, binding stops with a NullPointerException naming the field. If all
 * are found, they are stored in final fields behind the private constructor, and getRoot returns
 * the ConstraintLayout root.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

public final class ActivityIdolLatestFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included app bar, built by AppBarGeneralBinding.bind from the view
   * found under app_bar_idol_latest_feed.
   */
  @NonNull
  public final AppBarGeneralBinding appBarIdolLatestFeed;

  @NonNull
  public final ImageView ivStarIcon1IdolLatestFeed;

  @NonNull
  public final ImageView ivStarIconIdolLatestFeed;

  @NonNull
  public final RecyclerView rvMainIdolLatestFeed;

  @NonNull
  public final SwipeRefreshLayout srlRvIdolLatestFeed;

  @NonNull
  public final TextView tvCntVoteInfoIdolLatestFeed;

  @NonNull
  public final TextView tvIdolInfoIdolLatestFeed;

  @NonNull
  public final TextView tvRankingIdolLatestFeed;

  @NonNull
  public final View vBgRankIdolLatestFeed;

  @NonNull
  public final View vDivider0IdolLatestFeed;

  /**
   * Only bind calls this constructor, and bind has already confirmed that none of the arguments is
   * null.
   */
  private ActivityIdolLatestFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarGeneralBinding appBarIdolLatestFeed,
      @NonNull ImageView ivStarIcon1IdolLatestFeed,
      @NonNull ImageView ivStarIconIdolLatestFeed, @NonNull RecyclerView rvMainIdolLatestFeed,
      @NonNull SwipeRefreshLayout srlRvIdolLatestFeed,
      @NonNull TextView tvCntVoteInfoIdolLatestFeed,
      @NonNull TextView tvIdolInfoIdolLatestFeed, @NonNull TextView tvRankingIdolLatestFeed,
      @NonNull View vBgRankIdolLatestFeed, @NonNull View vDivider0IdolLatestFeed) {
    this.rootView = rootView;
    this.appBarIdolLatestFeed = appBarIdolLatestFeed;
    this.ivStarIcon1IdolLatestFeed = ivStarIcon1IdolLatestFeed;
    this.ivStarIconIdolLatestFeed = ivStarIconIdolLatestFeed;
    this.rvMainIdolLatestFeed = rvMainIdolLatestFeed;
    this.srlRvIdolLatestFeed = srlRvIdolLatestFeed;
    this.tvCntVoteInfoIdolLatestFeed = tvCntVoteInfoIdolLatestFeed;
    this.tvIdolInfoIdolLatestFeed = tvIdolInfoIdolLatestFeed;
    this.tvRankingIdolLatestFeed = tvRankingIdolLatestFeed;
    this.vBgRankIdolLatestFeed = vBgRankIdolLatestFeed;
    this.vDivider0IdolLatestFeed = vDivider0IdolLatestFeed;
  }

  /**
   * Returns the root exactly as bind received it. bind has cast it to ConstraintLayout, which is
   * the type this method declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdolLatestFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdolLatestFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater produce matching LayoutParams without adding the view.
    // Adding happens in the next step, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_idol_latest_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching. If a child is missing, the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityIdolLatestFeedBinding bind(@NonNull View rootView) {
    // Before each lookup, record the field name reported if that view is missing.
    String missingId;
    // Each failed check breaks out of this labeled block to the throw that follows it. The block
    // ends either in a return or in a break, so the throw runs only when some lookup has failed.
    missingId: {
      missingId = "appBarIdolLatestFeed";
      View appBarIdolLatestFeed = rootView.findViewById(R.id.app_bar_idol_latest_feed);
      if (appBarIdolLatestFeed == null) {
        break missingId;
      }
      // The nested bind runs before any other child is looked up. An exception from it is not
      // reported through missingId.
      AppBarGeneralBinding binding_appBarIdolLatestFeed = AppBarGeneralBinding.bind(appBarIdolLatestFeed);

      missingId = "ivStarIcon1IdolLatestFeed";
      ImageView ivStarIcon1IdolLatestFeed = rootView.findViewById(R.id.iv_star_icon_1_idol_latest_feed);
      if (ivStarIcon1IdolLatestFeed == null) {
        break missingId;
      }

      // The star icons use two different ids. Both must be present, and the one ending in _1_ is
      // checked first.
      missingId = "ivStarIconIdolLatestFeed";
      ImageView ivStarIconIdolLatestFeed = rootView.findViewById(R.id.iv_star_icon_idol_latest_feed);
      if (ivStarIconIdolLatestFeed == null) {
        break missingId;
      }

      missingId = "rvMainIdolLatestFeed";
      RecyclerView rvMainIdolLatestFeed = rootView.findViewById(R.id.rv_main_idol_latest_feed);
      if (rvMainIdolLatestFeed == null) {
        break missingId;
      }

      missingId = "srlRvIdolLatestFeed";
      SwipeRefreshLayout srlRvIdolLatestFeed = rootView.findViewById(R.id.srl_rv_idol_latest_feed);
      if (srlRvIdolLatestFeed == null) {
        break missingId;
      }

      missingId = "tvCntVoteInfoIdolLatestFeed";
      TextView tvCntVoteInfoIdolLatestFeed = rootView.findViewById(R.id.tv_cnt_vote_info_idol_latest_feed);
      if (tvCntVoteInfoIdolLatestFeed == null) {
        break missingId;
      }

      missingId = "tvIdolInfoIdolLatestFeed";
      TextView tvIdolInfoIdolLatestFeed = rootView.findViewById(R.id.tv_idol_info_idol_latest_feed);
      if (tvIdolInfoIdolLatestFeed == null) {
        break missingId;
      }

      missingId = "tvRankingIdolLatestFeed";
      TextView tvRankingIdolLatestFeed = rootView.findViewById(R.id.tv_ranking_idol_latest_feed);
      if (tvRankingIdolLatestFeed == null) {
        break missingId;
      }

      missingId = "vBgRankIdolLatestFeed";
      View vBgRankIdolLatestFeed = rootView.findViewById(R.id.v_bg_rank_idol_latest_feed);
      if (vBgRankIdolLatestFeed == null) {
        break missingId;
      }

      // This is the tenth and last check. Getting past it means every field passed to the
      // constructor is non-null.
      missingId = "vDivider0IdolLatestFeed";
      View vDivider0IdolLatestFeed = rootView.findViewById(R.id.v_divider_0_idol_latest_feed);
      if (vDivider0IdolLatestFeed == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups have succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException here, not the NullPointerException below.
      return new ActivityIdolLatestFeedBinding((ConstraintLayout) rootView,
          binding_appBarIdolLatestFeed, ivStarIcon1IdolLatestFeed, ivStarIconIdolLatestFeed,
          rvMainIdolLatestFeed, srlRvIdolLatestFeed, tvCntVoteInfoIdolLatestFeed,
          tvIdolInfoIdolLatestFeed, tvRankingIdolLatestFeed, vBgRankIdolLatestFeed,
          vDivider0IdolLatestFeed);
    }
    // The message carries the field name recorded just before the failing lookup. If
    // rvMainIdolLatestFeed is missing, the app bar and both star icons pass, and the message ends
    // with "rvMainIdolLatestFeed".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
