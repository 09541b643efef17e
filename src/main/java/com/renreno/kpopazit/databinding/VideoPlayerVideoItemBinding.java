/*
 * Binds the video_player_video_item layout under its ConstraintLayout root to five typed children:
 * two ConstraintLayouts, a thumbnail ImageView and two TextViews. Callers inflate it, optionally
 * into a parent, or pass an existing root to bind directly. Both paths resolve all five ids in
 * declaration order before the private constructor stores them. A missing id skips the remaining
 * lookups and throws a NullPointerException naming the first field not found, so every public
 * field of a returned binding is non-null.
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

public final class VideoPlayerVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clContainer and clRoot are separate lookups with separate ids, both searched from rootView
   * rather than from each other.
   */
  @NonNull
  public final ConstraintLayout clContainerVideoPlayerVideoItem;

  @NonNull
  public final ConstraintLayout clRootVideoPlayerVideoItem;

  @NonNull
  public final ImageView ivThumbnailVideoPlayerVideoItem;

  @NonNull
  public final TextView tvSubTitleVideoPlayerVideoItem;

  @NonNull
  public final TextView tvTitleVideoPlayerVideoItem;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate methods that
   * call it.
   */
  private VideoPlayerVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainerVideoPlayerVideoItem,
      @NonNull ConstraintLayout clRootVideoPlayerVideoItem,
      @NonNull ImageView ivThumbnailVideoPlayerVideoItem,
      @NonNull TextView tvSubTitleVideoPlayerVideoItem,
      @NonNull TextView tvTitleVideoPlayerVideoItem) {
    this.rootView = rootView;
    this.clContainerVideoPlayerVideoItem = clContainerVideoPlayerVideoItem;
    this.clRootVideoPlayerVideoItem = clRootVideoPlayerVideoItem;
    this.ivThumbnailVideoPlayerVideoItem = ivThumbnailVideoPlayerVideoItem;
    this.tvSubTitleVideoPlayerVideoItem = tvSubTitleVideoPlayerVideoItem;
    this.tvTitleVideoPlayerVideoItem = tvTitleVideoPlayerVideoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent layout params and nothing attached.
   */
  @NonNull
  public static VideoPlayerVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params for the new root; attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.video_player_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerVideoItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    int id;
    String missingName;
    missingId: {
      // For example, a root that contains the container but lacks cl_root_video_player_video_item
      // fails on the second lookup, and the message ends in clRootVideoPlayerVideoItem.
      id = R.id.cl_container_video_player_video_item;
      missingName = "clContainerVideoPlayerVideoItem";
      ConstraintLayout clContainerVideoPlayerVideoItem = rootView.findViewById(id);
      if (clContainerVideoPlayerVideoItem == null) {
        break missingId;
      }

      id = R.id.cl_root_video_player_video_item;
      missingName = "clRootVideoPlayerVideoItem";
      ConstraintLayout clRootVideoPlayerVideoItem = rootView.findViewById(id);
      if (clRootVideoPlayerVideoItem == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail_video_player_video_item;
      missingName = "ivThumbnailVideoPlayerVideoItem";
      ImageView ivThumbnailVideoPlayerVideoItem = rootView.findViewById(id);
      if (ivThumbnailVideoPlayerVideoItem == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_video_player_video_item;
      missingName = "tvSubTitleVideoPlayerVideoItem";
      TextView tvSubTitleVideoPlayerVideoItem = rootView.findViewById(id);
      if (tvSubTitleVideoPlayerVideoItem == null) {
        break missingId;
      }

      id = R.id.tv_title_video_player_video_item;
      missingName = "tvTitleVideoPlayerVideoItem";
      TextView tvTitleVideoPlayerVideoItem = rootView.findViewById(id);
      if (tvTitleVideoPlayerVideoItem == null) {
        break missingId;
      }

      return new VideoPlayerVideoItemBinding((ConstraintLayout) rootView,
          clContainerVideoPlayerVideoItem, clRootVideoPlayerVideoItem, ivThumbnailVideoPlayerVideoItem,
          tvSubTitleVideoPlayerVideoItem, tvTitleVideoPlayerVideoItem);
    }
    // Reached only by break, after missingName was set to the field whose findViewById returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
