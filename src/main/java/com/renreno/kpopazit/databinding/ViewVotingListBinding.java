/*
 * Gives typed access to the three children of the view_voting_list layout, a ConstraintLayout, a
 * RecyclerView and a TextView, each resolved once by bind. Both inflate overloads lead into bind,
 * which either returns a complete binding or throws, naming the first child it could not find.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

public final class ViewVotingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRootVotingList;

  @NonNull
  public final RecyclerView rvVotingList;

  @NonNull
  public final TextView tvVoteVotingList;

  private ViewVotingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootVotingList, @NonNull RecyclerView rvVotingList,
      @NonNull TextView tvVoteVotingList) {
    this.rootView = rootView;
    this.clRootVotingList = clRootVotingList;
    this.rvVotingList = rvVotingList;
    this.tvVoteVotingList = tvVoteVotingList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVotingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVotingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout parameters only; the add happens
    // below, only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.view_voting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVotingListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in field order clRootVotingList, rvVotingList, tvVoteVotingList; the first null
    // ends the search, so with two children absent only the earlier one is named.
    missingId: {
      id = R.id.cl_root_voting_list;
      ConstraintLayout clRootVotingList = rootView.findViewById(id);
      if (clRootVotingList == null) {
        missingId = "clRootVotingList";
        break missingId;
      }

      id = R.id.rv_voting_list;
      RecyclerView rvVotingList = rootView.findViewById(id);
      if (rvVotingList == null) {
        missingId = "rvVotingList";
        break missingId;
      }

      id = R.id.tv_vote_voting_list;
      TextView tvVoteVotingList = rootView.findViewById(id);
      if (tvVoteVotingList == null) {
        missingId = "tvVoteVotingList";
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout, even after all
      // three lookups have passed.
      return new ViewVotingListBinding((ConstraintLayout) rootView, clRootVotingList, rvVotingList,
          tvVoteVotingList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
