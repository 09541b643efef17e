/*
 * Binds a single list-item layout with a thumbnail, a title, a subtitle and an inner container,
 * giving each a final field beside the root. inflate takes an optional parent and delegates to
 * bind, which resolves the four children by ID in a fixed order. The first one not found ends bind
 * with a NullPointerException naming its field, so a returned binding always holds four non-null
 * views.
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

public final class HomeVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Located by an ID search from the root, which includes the root itself, so this may or may not
   * be the same object as rootView depending on the layout's IDs.
   */
  @NonNull
  public final ConstraintLayout clRootHomeVideoItem;

  @NonNull
  public final ImageView ivThumbnailHomeVideoItem;

  @NonNull
  public final TextView tvSubTitleHomeVideoItem;

  @NonNull
  public final TextView tvTitleHomeVideoItem;

  private HomeVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootHomeVideoItem, @NonNull ImageView ivThumbnailHomeVideoItem,
      @NonNull TextView tvSubTitleHomeVideoItem, @NonNull TextView tvTitleHomeVideoItem) {
    this.rootView = rootView;
    this.clRootHomeVideoItem = clRootHomeVideoItem;
    this.ivThumbnailHomeVideoItem = ivThumbnailHomeVideoItem;
    this.tvSubTitleHomeVideoItem = tvSubTitleHomeVideoItem;
    this.tvTitleHomeVideoItem = tvTitleHomeVideoItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only for LayoutParams; attachToRoot stays false so that bind
   * receives the item root. If attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static HomeVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVideoItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Checks run container, thumbnail, subtitle, then title. For example, with only
    // tv_sub_title_home_video_item missing, the first two succeed and the message ends with
    // tvSubTitleHomeVideoItem, and the title is never looked up.
    missingId: {
      id = R.id.cl_root_home_video_item;
      ConstraintLayout clRootHomeVideoItem = rootView.findViewById(id);
      if (clRootHomeVideoItem == null) {
        missingId = "clRootHomeVideoItem";
        break missingId;
      }

      id = R.id.iv_thumbnail_home_video_item;
      ImageView ivThumbnailHomeVideoItem = rootView.findViewById(id);
      if (ivThumbnailHomeVideoItem == null) {
        missingId = "ivThumbnailHomeVideoItem";
        break missingId;
      }

      id = R.id.tv_sub_title_home_video_item;
      TextView tvSubTitleHomeVideoItem = rootView.findViewById(id);
      if (tvSubTitleHomeVideoItem == null) {
        missingId = "tvSubTitleHomeVideoItem";
        break missingId;
      }

      id = R.id.tv_title_home_video_item;
      TextView tvTitleHomeVideoItem = rootView.findViewById(id);
      if (tvTitleHomeVideoItem == null) {
        missingId = "tvTitleHomeVideoItem";
        break missingId;
      }

      // Reached only with all four children found; the cast also requires the root itself to be a
      // ConstraintLayout.
      return new HomeVideoItemBinding((ConstraintLayout) rootView, clRootHomeVideoItem,
          ivThumbnailHomeVideoItem, tvSubTitleHomeVideoItem, tvTitleHomeVideoItem);
    }
    // missingId is set on every break path, so the concat always has a field name to append.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
