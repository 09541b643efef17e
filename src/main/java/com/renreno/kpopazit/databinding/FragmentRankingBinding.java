/*
 * Wraps the ranking screen's view tree so callers reach its thirteen named child views, and the
 * root, through final fields instead of repeated lookups. Both inflate overloads end in bind. bind
 * resolves every view by resource ID in a fixed order and passes them all to the private
 * constructor, so a binding exists only once every view was found. A missing view stops
 * construction with a NullPointerException naming the first absent field, and a root that is not a
 * ConstraintLayout fails at the cast.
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

public final class FragmentRankingBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMonthlyContainerRankingFrag;

  @NonNull
  public final ConstraintLayout clWeeklyContainerRankingFrag;

  @NonNull
  public final ImageView ivIconStarRankingFrag;

  @NonNull
  public final RecyclerView rvMainMonthlyRankingFrag;

  @NonNull
  public final RecyclerView rvMainWeeklyRankingFrag;

  @NonNull
  public final SwipeRefreshLayout srlMonthlyRankingFrag;

  @NonNull
  public final SwipeRefreshLayout srlWeeklyRankingFrag;

  @NonNull
  public final TextView tvDateInfoRankingFrag;

  @NonNull
  public final TextView tvMonthlyRankingFrag;

  @NonNull
  public final TextView tvNoMonthlyRankingRankingFrag;

  @NonNull
  public final TextView tvNoWeeklyRankingRankingFrag;

  @NonNull
  public final TextView tvWeeklyRankingFrag;

  @NonNull
  public final View vDivider0Ranking;

  /**
   * Private so that instances come only from bind, directly or through inflate, which has already
   * checked every argument for null before it is stored here.
   */
  private FragmentRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMonthlyContainerRankingFrag,
      @NonNull ConstraintLayout clWeeklyContainerRankingFrag,
      @NonNull ImageView ivIconStarRankingFrag, @NonNull RecyclerView rvMainMonthlyRankingFrag,
      @NonNull RecyclerView rvMainWeeklyRankingFrag,
      @NonNull SwipeRefreshLayout srlMonthlyRankingFrag,
      @NonNull SwipeRefreshLayout srlWeeklyRankingFrag, @NonNull TextView tvDateInfoRankingFrag,
      @NonNull TextView tvMonthlyRankingFrag, @NonNull TextView tvNoMonthlyRankingRankingFrag,
      @NonNull TextView tvNoWeeklyRankingRankingFrag, @NonNull TextView tvWeeklyRankingFrag,
      @NonNull View vDivider0Ranking) {
    this.rootView = rootView;
    this.clMonthlyContainerRankingFrag = clMonthlyContainerRankingFrag;
    this.clWeeklyContainerRankingFrag = clWeeklyContainerRankingFrag;
    this.ivIconStarRankingFrag = ivIconStarRankingFrag;
    this.rvMainMonthlyRankingFrag = rvMainMonthlyRankingFrag;
    this.rvMainWeeklyRankingFrag = rvMainWeeklyRankingFrag;
    this.srlMonthlyRankingFrag = srlMonthlyRankingFrag;
    this.srlWeeklyRankingFrag = srlWeeklyRankingFrag;
    this.tvDateInfoRankingFrag = tvDateInfoRankingFrag;
    this.tvMonthlyRankingFrag = tvMonthlyRankingFrag;
    this.tvNoMonthlyRankingRankingFrag = tvNoMonthlyRankingRankingFrag;
    this.tvNoWeeklyRankingRankingFrag = tvNoWeeklyRankingRankingFrag;
    this.tvWeeklyRankingFrag = tvWeeklyRankingFrag;
    this.vDivider0Ranking = vDivider0Ranking;
  }

  /**
   * Returns the top-level view the binding was built from, the one to attach to a hierarchy; the
   * public fields point at views found inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container from which to build LayoutParams for the
   * root's layout attributes.
   */
  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false, even when attachToParent is true, so the parent only
   * supplies matching LayoutParams. LayoutInflater then returns the inflated root rather than the
   * parent, which is the view bind must receive.
   */
  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
    // Requires a non-null parent when attachToParent is true; with null, addView runs on a null
    // reference and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingBinding bind(@NonNull View rootView) {
    // id holds the resource ID being looked up and missingId holds the field name to report; the
    // labeled block lets any failed lookup jump straight to the throw with break.
    int id;
    String missingId;
    // Lookups run in field order and the first null breaks out, so later views are never searched
    // and only one missing view is reported. For example, if tv_date_info_ranking_frag is absent,
    // the seven lookups before it succeed and the message ends with tvDateInfoRankingFrag.
    missingId: {
      id = R.id.cl_monthly_container_ranking_frag;
      // findViewById searches rootView and its descendants, and assigning to a typed local inserts
      // a cast, so a view with this ID but another type fails with ClassCastException rather than
      // returning null.
      ConstraintLayout clMonthlyContainerRankingFrag = rootView.findViewById(id);
      if (clMonthlyContainerRankingFrag == null) {
        missingId = "clMonthlyContainerRankingFrag";
        break missingId;
      }

      id = R.id.cl_weekly_container_ranking_frag;
      ConstraintLayout clWeeklyContainerRankingFrag = rootView.findViewById(id);
      if (clWeeklyContainerRankingFrag == null) {
        missingId = "clWeeklyContainerRankingFrag";
        break missingId;
      }

      id = R.id.iv_icon_star_ranking_frag;
      ImageView ivIconStarRankingFrag = rootView.findViewById(id);
      if (ivIconStarRankingFrag == null) {
        missingId = "ivIconStarRankingFrag";
        break missingId;
      }

      id = R.id.rv_main_monthly_ranking_frag;
      RecyclerView rvMainMonthlyRankingFrag = rootView.findViewById(id);
      if (rvMainMonthlyRankingFrag == null) {
        missingId = "rvMainMonthlyRankingFrag";
        break missingId;
      }

      id = R.id.rv_main_weekly_ranking_frag;
      RecyclerView rvMainWeeklyRankingFrag = rootView.findViewById(id);
      if (rvMainWeeklyRankingFrag == null) {
        missingId = "rvMainWeeklyRankingFrag";
        break missingId;
      }

      id = R.id.srl_monthly_ranking_frag;
      SwipeRefreshLayout srlMonthlyRankingFrag = rootView.findViewById(id);
      if (srlMonthlyRankingFrag == null) {
        missingId = "srlMonthlyRankingFrag";
        break missingId;
      }

      id = R.id.srl_weekly_ranking_frag;
      SwipeRefreshLayout srlWeeklyRankingFrag = rootView.findViewById(id);
      if (srlWeeklyRankingFrag == null) {
        missingId = "srlWeeklyRankingFrag";
        break missingId;
      }

      id = R.id.tv_date_info_ranking_frag;
      TextView tvDateInfoRankingFrag = rootView.findViewById(id);
      if (tvDateInfoRankingFrag == null) {
        missingId = "tvDateInfoRankingFrag";
        break missingId;
      }

      id = R.id.tv_monthly_ranking_frag;
      TextView tvMonthlyRankingFrag = rootView.findViewById(id);
      if (tvMonthlyRankingFrag == null) {
        missingId = "tvMonthlyRankingFrag";
        break missingId;
      }

      id = R.id.tv_no_monthly_ranking_ranking_frag;
      TextView tvNoMonthlyRankingRankingFrag = rootView.findViewById(id);
      if (tvNoMonthlyRankingRankingFrag == null) {
        missingId = "tvNoMonthlyRankingRankingFrag";
        break missingId;
      }

      id = R.id.tv_no_weekly_ranking_ranking_frag;
      TextView tvNoWeeklyRankingRankingFrag = rootView.findViewById(id);
      if (tvNoWeeklyRankingRankingFrag == null) {
        missingId = "tvNoWeeklyRankingRankingFrag";
        break missingId;
      }

      id = R.id.tv_weekly_ranking_frag;
      TextView tvWeeklyRankingFrag = rootView.findViewById(id);
      if (tvWeeklyRankingFrag == null) {
        missingId = "tvWeeklyRankingFrag";
        break missingId;
      }

      id = R.id.v_divider_0_ranking;
      View vDivider0Ranking = rootView.findViewById(id);
      if (vDivider0Ranking == null) {
        missingId = "vDivider0Ranking";
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the cast also requires the root
      // itself to be a ConstraintLayout.
      return new FragmentRankingBinding((ConstraintLayout) rootView,
          clMonthlyContainerRankingFrag, clWeeklyContainerRankingFrag, ivIconStarRankingFrag,
          rvMainMonthlyRankingFrag, rvMainWeeklyRankingFrag, srlMonthlyRankingFrag,
          srlWeeklyRankingFrag, tvDateInfoRankingFrag, tvMonthlyRankingFrag,
          tvNoMonthlyRankingRankingFrag, tvNoWeeklyRankingRankingFrag, tvWeeklyRankingFrag,
          vDivider0Ranking);
    }
    // Reached only through break; the message carries the field name recorded above, not the
    // resource ID string.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
