package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

/**
 * Binding for voting_write_item, one option field of a new poll. It has a ConstraintLayout root
 * with a required EditText and ImageView.
 */
public final class VotingWriteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etVotingWriteItem;

  @NonNull
  public final ImageView ivBtnAddRemoveVotingWriteItem;

  private VotingWriteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etVotingWriteItem, @NonNull ImageView ivBtnAddRemoveVotingWriteItem) {
    this.rootView = rootView;
    this.etVotingWriteItem = etVotingWriteItem;
    this.ivBtnAddRemoveVotingWriteItem = ivBtnAddRemoveVotingWriteItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VotingWriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VotingWriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.voting_write_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VotingWriteItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    int id;
    String missingName;
    missingId: {
      id = R.id.et_voting_write_item;
      missingName = "etVotingWriteItem";
      EditText etVotingWriteItem = rootView.findViewById(id);
      if (etVotingWriteItem == null) {
        break missingId;
      }

      id = R.id.iv_btn_add_remove_voting_write_item;
      missingName = "ivBtnAddRemoveVotingWriteItem";
      ImageView ivBtnAddRemoveVotingWriteItem = rootView.findViewById(id);
      if (ivBtnAddRemoveVotingWriteItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new VotingWriteItemBinding((ConstraintLayout) rootView, etVotingWriteItem,
          ivBtnAddRemoveVotingWriteItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
