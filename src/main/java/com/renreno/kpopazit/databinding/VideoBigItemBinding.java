/*
 * Binds the video_big_item layout, exposing a nested ConstraintLayout, a thumbnail ImageView and
 * two TextViews alongside the root. Both inflate overloads end in bind, which resolves the four
 * ids in order and hands them, with the root, to the private constructor. Any id not found stops
 * the lookups and throws a NullPointerException naming that field, so a returned binding never has
 * a null field.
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

public final class VideoBigItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id like the other children and held separately from rootView, which is whatever
   * view was passed to bind.
   */
  @NonNull
  public final ConstraintLayout clRootVideoBigItem;

  @NonNull
  public final ImageView ivThumbnailVideoBigItem;

  @NonNull
  public final TextView tvSubTitleVideoBigItem;

  @NonNull
  public final TextView tvTitleVideoBigItem;

  private VideoBigItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootVideoBigItem, @NonNull ImageView ivThumbnailVideoBigItem,
      @NonNull TextView tvSubTitleVideoBigItem, @NonNull TextView tvTitleVideoBigItem) {
    this.rootView = rootView;
    this.clRootVideoBigItem = clRootVideoBigItem;
    this.ivThumbnailVideoBigItem = ivThumbnailVideoBigItem;
    this.tvSubTitleVideoBigItem = tvSubTitleVideoBigItem;
    this.tvTitleVideoBigItem = tvTitleVideoBigItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; attachToParent then decides whether addView runs, and
    // with true a null parent throws there.
    View root = inflater.inflate(R.layout.video_big_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBigItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    int id;
    String missingName;
    missingId: {
      // Order matters only for the error message. With the thumbnail and the subtitle both
      // missing, the thrown message ends in ivThumbnailVideoBigItem.
      id = R.id.cl_root_video_big_item;
      missingName = "clRootVideoBigItem";
      ConstraintLayout clRootVideoBigItem = rootView.findViewById(id);
      if (clRootVideoBigItem == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail_video_big_item;
      missingName = "ivThumbnailVideoBigItem";
      ImageView ivThumbnailVideoBigItem = rootView.findViewById(id);
      if (ivThumbnailVideoBigItem == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_video_big_item;
      missingName = "tvSubTitleVideoBigItem";
      TextView tvSubTitleVideoBigItem = rootView.findViewById(id);
      if (tvSubTitleVideoBigItem == null) {
        break missingId;
      }

      id = R.id.tv_title_video_big_item;
      missingName = "tvTitleVideoBigItem";
      TextView tvTitleVideoBigItem = rootView.findViewById(id);
      if (tvTitleVideoBigItem == null) {
        break missingId;
      }

      // Only the fully resolved path reaches here; the root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new VideoBigItemBinding((ConstraintLayout) rootView, clRootVideoBigItem,
          ivThumbnailVideoBigItem, tvSubTitleVideoBigItem, tvTitleVideoBigItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
