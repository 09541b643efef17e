/*
 * Wraps the dialog_reward layout so callers reach its two images, two texts and two plain views
 * through typed fields instead of repeated lookups. Both inflate overloads build the view tree and
 * hand its root to bind, which can also be called on a view the caller already holds. bind
 * resolves all six children before calling the private constructor, so a returned binding never
 * holds a null field.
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
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

public final class DialogRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconDialogReward;

  @NonNull
  public final ImageView ivStarIconDialogReward;

  @NonNull
  public final TextView tvCntRewardDialogReward;

  @NonNull
  public final TextView tvSubDialogReward;

  @NonNull
  public final View vBtnOkDialogReward;

  @NonNull
  public final View vDivider0DialogReward;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field filled from
   * a lookup that succeeded.
   */
  private DialogRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconDialogReward, @NonNull ImageView ivStarIconDialogReward,
      @NonNull TextView tvCntRewardDialogReward, @NonNull TextView tvSubDialogReward,
      @NonNull View vBtnOkDialogReward, @NonNull View vDivider0DialogReward) {
    this.rootView = rootView;
    this.ivIconDialogReward = ivIconDialogReward;
    this.ivStarIconDialogReward = ivStarIconDialogReward;
    this.tvCntRewardDialogReward = tvCntRewardDialogReward;
    this.tvSubDialogReward = tvSubDialogReward;
    this.vBtnOkDialogReward = vBtnOkDialogReward;
    this.vDivider0DialogReward = vDivider0DialogReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout width and height attributes are dropped until a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always refused here and done below, so the value handed to bind is the inflated root itself
    // and never the parent.
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    String missingId;
    // Any failed lookup breaks straight to the throw. missingId is set before each search, so it
    // names the first view not found in the order checked here. For example, if
    // iv_star_icon_dialog_reward is absent, the message ends with ivStarIconDialogReward and the
    // four later views are never searched.
    missingId: {
      missingId = "ivIconDialogReward";
      ImageView ivIconDialogReward = rootView.findViewById(R.id.iv_icon_dialog_reward);
      if (ivIconDialogReward == null) {
        break missingId;
      }

      missingId = "ivStarIconDialogReward";
      ImageView ivStarIconDialogReward = rootView.findViewById(R.id.iv_star_icon_dialog_reward);
      if (ivStarIconDialogReward == null) {
        break missingId;
      }

      missingId = "tvCntRewardDialogReward";
      TextView tvCntRewardDialogReward = rootView.findViewById(R.id.tv_cnt_reward_dialog_reward);
      if (tvCntRewardDialogReward == null) {
        break missingId;
      }

      missingId = "tvSubDialogReward";
      TextView tvSubDialogReward = rootView.findViewById(R.id.tv_sub_dialog_reward);
      if (tvSubDialogReward == null) {
        break missingId;
      }

      missingId = "vBtnOkDialogReward";
      View vBtnOkDialogReward = rootView.findViewById(R.id.v_btn_ok_dialog_reward);
      if (vBtnOkDialogReward == null) {
        break missingId;
      }

      missingId = "vDivider0DialogReward";
      View vDivider0DialogReward = rootView.findViewById(R.id.v_divider_0_dialog_reward);
      if (vDivider0DialogReward == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException even after all six children are found.
      return new DialogRewardBinding((ConstraintLayout) rootView, ivIconDialogReward,
          ivStarIconDialogReward, tvCntRewardDialogReward, tvSubDialogReward, vBtnOkDialogReward,
          vDivider0DialogReward);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
