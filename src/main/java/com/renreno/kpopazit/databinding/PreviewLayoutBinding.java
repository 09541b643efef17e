/*
 * Wraps the preview_layout layout, holding its root ConstraintLayout and two ImageViews. inflate
 * creates the views and optionally adds them to a parent. bind then looks up both ids and builds
 * the binding, or throws a NullPointerException naming whichever of the two was not found first.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

public final class PreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtnRemovePreview;

  @NonNull
  public final ImageView ivPreview;

  private PreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBtnRemovePreview, @NonNull ImageView ivPreview) {
    this.rootView = rootView;
    this.ivBtnRemovePreview = ivBtnRemovePreview;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching, so the root has no
   * parent layout params yet.
   */
  @NonNull
  public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    int id;
    String missingName;
    missingId: {
      id = R.id.iv_btn_remove_preview;
      missingName = "ivBtnRemovePreview";
      ImageView ivBtnRemovePreview = rootView.findViewById(id);
      if (ivBtnRemovePreview == null) {
        break missingId;
      }

      // Checked only after ivBtnRemovePreview was found, so if both are absent the message names
      // ivBtnRemovePreview.
      id = R.id.iv_preview;
      missingName = "ivPreview";
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      // The root cast holds only when preview_layout's top-level element is a ConstraintLayout.
      return new PreviewLayoutBinding((ConstraintLayout) rootView, ivBtnRemovePreview, ivPreview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
