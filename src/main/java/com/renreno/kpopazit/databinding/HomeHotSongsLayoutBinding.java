/*
 * Binds a small section layout holding a title text and a list, so code can fill the section
 * through two final fields. Both inflate forms build the tree and call bind. bind checks the list
 * first, then the title, and throws a NullPointerException naming the first one missing.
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

public final class HomeHotSongsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVideoHomeHotSongsLayout;

  @NonNull
  public final TextView tvTitleHomeHotSongsLayout;

  private HomeHotSongsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVideoHomeHotSongsLayout,
      @NonNull TextView tvTitleHomeHotSongsLayout) {
    this.rootView = rootView;
    this.rvVideoHomeHotSongsLayout = rvVideoHomeHotSongsLayout;
    this.tvTitleHomeHotSongsLayout = tvTitleHomeHotSongsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotSongsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root; attaching happens
   * afterwards, and only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static HomeHotSongsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_hot_songs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotSongsLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Two lookups in order: if both IDs are absent, only rvVideoHomeHotSongsLayout is reported,
    // because the break skips the title lookup.
    missingId: {
      id = R.id.rv_video_home_hot_songs_layout;
      RecyclerView rvVideoHomeHotSongsLayout = rootView.findViewById(id);
      if (rvVideoHomeHotSongsLayout == null) {
        missingId = "rvVideoHomeHotSongsLayout";
        break missingId;
      }

      id = R.id.tv_title_home_hot_songs_layout;
      TextView tvTitleHomeHotSongsLayout = rootView.findViewById(id);
      if (tvTitleHomeHotSongsLayout == null) {
        missingId = "tvTitleHomeHotSongsLayout";
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type fails at this cast after
      // both lookups succeeded.
      return new HomeHotSongsLayoutBinding((ConstraintLayout) rootView, rvVideoHomeHotSongsLayout,
          tvTitleHomeHotSongsLayout);
    }
    // The message names the field, for example "Missing required view with ID:
    // tvTitleHomeHotSongsLayout" when only the title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
