/*
 * Wraps an inflated poll-option row and keeps direct references to its four child views, so
 * callers avoid repeated lookups. Either inflate form builds the view tree from the layout and
 * hands its root to bind. bind finds each child by id in a fixed order and fails fast on the first
 * one that is absent. Objects come only from bind, so every field is non-null once an instance
 * exists.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

/**
 * Binding for voting_item, one option of a poll. It has a ConstraintLayout root with a required
 * ImageView, ProgressBar and two TextViews.
 */
public final class VotingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMyVotedVotingItem;

  @NonNull
  public final ProgressBar pbVotingItem;

  @NonNull
  public final TextView tvDataVotingItem;

  @NonNull
  public final TextView tvPercentVotingItem;

  private VotingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMyVotedVotingItem, @NonNull ProgressBar pbVotingItem,
      @NonNull TextView tvDataVotingItem, @NonNull TextView tvPercentVotingItem) {
    this.rootView = rootView;
    this.ivMyVotedVotingItem = ivMyVotedVotingItem;
    this.pbVotingItem = pbVotingItem;
    this.tvDataVotingItem = tvDataVotingItem;
    this.tvPercentVotingItem = tvPercentVotingItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VotingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot apply the root's own layout_ size attributes, so a row
    // going into a list should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VotingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.voting_item, parent, false);
    // parent is still passed to inflate above so the root gets layout params that fit it;
    // attaching is done here as a separate step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VotingItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    int id;
    String missingName;
    // Any break leaves id and missingName set to the failed lookup and falls through to the throw;
    // full success returns from inside the block.
    missingId: {
      id = R.id.iv_my_voted_voting_item;
      missingName = "ivMyVotedVotingItem";
      ImageView ivMyVotedVotingItem = rootView.findViewById(id);
      if (ivMyVotedVotingItem == null) {
        break missingId;
      }

      id = R.id.pb_voting_item;
      missingName = "pbVotingItem";
      ProgressBar pbVotingItem = rootView.findViewById(id);
      if (pbVotingItem == null) {
        break missingId;
      }

      id = R.id.tv_data_voting_item;
      missingName = "tvDataVotingItem";
      TextView tvDataVotingItem = rootView.findViewById(id);
      if (tvDataVotingItem == null) {
        break missingId;
      }

      id = R.id.tv_percent_voting_item;
      missingName = "tvPercentVotingItem";
      TextView tvPercentVotingItem = rootView.findViewById(id);
      if (tvPercentVotingItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new VotingItemBinding((ConstraintLayout) rootView, ivMyVotedVotingItem, pbVotingItem,
          tvDataVotingItem, tvPercentVotingItem);
    }
    // Only the first missing view is named, because the lookups after it are not tried; a layout
    // lacking both text views reports tvDataVotingItem.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
