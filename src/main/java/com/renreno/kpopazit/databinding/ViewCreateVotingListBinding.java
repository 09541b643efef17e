/*
 * Wraps the view_create_voting_list layout so callers reach its eleven child views through typed
 * final fields instead of repeated id lookups. Both inflate overloads end in bind, and callers can
 * also pass an already inflated view straight to bind. bind resolves every child once, in a fixed
 * order, and hands them to the private constructor, so a binding object exists only when all
 * eleven were found. getRoot then exposes the outermost ConstraintLayout for placing into a screen
 * or container.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

public final class ViewCreateVotingListBinding implements ViewBinding {
  /**
   * Outermost inflated view, kept private and reached only through getRoot, while the child fields
   * below are public for direct use.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id inside the root; findViewById also checks the view it is called on, so this can be
   * the root object itself if the root carries this id.
   */
  @NonNull
  public final ConstraintLayout clRootCreateVotingList;

  @NonNull
  public final ImageView ivBtnCloseCreateVotingList;

  @NonNull
  public final ImageView ivBtnRemoveCreateVotingList;

  @NonNull
  public final RecyclerView rvVotingCreateVotingList;

  @NonNull
  public final Spinner spDayCreateVotingList;

  @NonNull
  public final Spinner spHourCreateVotingList;

  @NonNull
  public final TextView tvDayCreateVotingList;

  @NonNull
  public final TextView tvDeadlineCreateVotingList;

  @NonNull
  public final TextView tvHourCreateVotingList;

  @NonNull
  public final View vBgDayCreateVotingList;

  @NonNull
  public final View vBgHourCreateVotingList;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null; all
   * fields are final and keep the same views for the life of the binding.
   */
  private ViewCreateVotingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootCreateVotingList,
      @NonNull ImageView ivBtnCloseCreateVotingList,
      @NonNull ImageView ivBtnRemoveCreateVotingList,
      @NonNull RecyclerView rvVotingCreateVotingList, @NonNull Spinner spDayCreateVotingList,
      @NonNull Spinner spHourCreateVotingList, @NonNull TextView tvDayCreateVotingList,
      @NonNull TextView tvDeadlineCreateVotingList, @NonNull TextView tvHourCreateVotingList,
      @NonNull View vBgDayCreateVotingList, @NonNull View vBgHourCreateVotingList) {
    this.rootView = rootView;
    this.clRootCreateVotingList = clRootCreateVotingList;
    this.ivBtnCloseCreateVotingList = ivBtnCloseCreateVotingList;
    this.ivBtnRemoveCreateVotingList = ivBtnRemoveCreateVotingList;
    this.rvVotingCreateVotingList = rvVotingCreateVotingList;
    this.spDayCreateVotingList = spDayCreateVotingList;
    this.spHourCreateVotingList = spHourCreateVotingList;
    this.tvDayCreateVotingList = tvDayCreateVotingList;
    this.tvDeadlineCreateVotingList = tvDeadlineCreateVotingList;
    this.tvHourCreateVotingList = tvHourCreateVotingList;
    this.vBgDayCreateVotingList = vBgDayCreateVotingList;
    this.vBgHourCreateVotingList = vBgHourCreateVotingList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout parameters from a container until
   * someone adds it.
   */
  @NonNull
  public static ViewCreateVotingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so parent only supplies layout
   * parameters; the root is added afterwards only when attachToParent is true, and that case needs
   * a non-null parent because addView is called on it directly.
   */
  @NonNull
  public static ViewCreateVotingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_create_voting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateVotingListBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup; missingId is assigned only on the paths that break
    // out, and Java's definite-assignment rules accept the final throw because it is reachable
    // only through a break.
    int id;
    String missingId;
    // A lookup that returns null stores its field name and breaks out of this labeled block,
    // skipping every later lookup and the constructor; getting to the end of the block returns the
    // finished binding instead.
    missingId: {
      id = R.id.cl_root_create_voting_list;
      ConstraintLayout clRootCreateVotingList = rootView.findViewById(id);
      if (clRootCreateVotingList == null) {
        missingId = "clRootCreateVotingList";
        break missingId;
      }

      id = R.id.iv_btn_close_create_voting_list;
      ImageView ivBtnCloseCreateVotingList = rootView.findViewById(id);
      if (ivBtnCloseCreateVotingList == null) {
        missingId = "ivBtnCloseCreateVotingList";
        break missingId;
      }

      id = R.id.iv_btn_remove_create_voting_list;
      ImageView ivBtnRemoveCreateVotingList = rootView.findViewById(id);
      if (ivBtnRemoveCreateVotingList == null) {
        missingId = "ivBtnRemoveCreateVotingList";
        break missingId;
      }

      id = R.id.rv_voting_create_voting_list;
      RecyclerView rvVotingCreateVotingList = rootView.findViewById(id);
      if (rvVotingCreateVotingList == null) {
        missingId = "rvVotingCreateVotingList";
        break missingId;
      }

      id = R.id.sp_day_create_voting_list;
      Spinner spDayCreateVotingList = rootView.findViewById(id);
      if (spDayCreateVotingList == null) {
        missingId = "spDayCreateVotingList";
        break missingId;
      }

      id = R.id.sp_hour_create_voting_list;
      Spinner spHourCreateVotingList = rootView.findViewById(id);
      if (spHourCreateVotingList == null) {
        missingId = "spHourCreateVotingList";
        break missingId;
      }

      id = R.id.tv_day_create_voting_list;
      TextView tvDayCreateVotingList = rootView.findViewById(id);
      if (tvDayCreateVotingList == null) {
        missingId = "tvDayCreateVotingList";
        break missingId;
      }

      id = R.id.tv_deadline_create_voting_list;
      TextView tvDeadlineCreateVotingList = rootView.findViewById(id);
      if (tvDeadlineCreateVotingList == null) {
        missingId = "tvDeadlineCreateVotingList";
        break missingId;
      }

      id = R.id.tv_hour_create_voting_list;
      TextView tvHourCreateVotingList = rootView.findViewById(id);
      if (tvHourCreateVotingList == null) {
        missingId = "tvHourCreateVotingList";
        break missingId;
      }

      id = R.id.v_bg_day_create_voting_list;
      View vBgDayCreateVotingList = rootView.findViewById(id);
      if (vBgDayCreateVotingList == null) {
        missingId = "vBgDayCreateVotingList";
        break missingId;
      }

      id = R.id.v_bg_hour_create_voting_list;
      View vBgHourCreateVotingList = rootView.findViewById(id);
      if (vBgHourCreateVotingList == null) {
        missingId = "vBgHourCreateVotingList";
        break missingId;
      }

      // The cast assumes the layout's outermost view is a ConstraintLayout; any other root type
      // throws ClassCastException here even though every child was found.
      return new ViewCreateVotingListBinding((ConstraintLayout) rootView,
          clRootCreateVotingList, ivBtnCloseCreateVotingList, ivBtnRemoveCreateVotingList,
          rvVotingCreateVotingList, spDayCreateVotingList, spHourCreateVotingList,
          tvDayCreateVotingList, tvDeadlineCreateVotingList, tvHourCreateVotingList,
          vBgDayCreateVotingList, vBgHourCreateVotingList);
    }
    // Reached only through a break. Example: if tv_hour_create_voting_list is absent, the first
    // eight lookups succeed, the ninth returns null, and the message ends with
    // tvHourCreateVotingList, the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
