/*
 * Binds a section layout made of a title text and a list, exposing both as final fields next to
 * the root. inflate creates the tree from its resource and passes it to bind. bind looks up the
 * list, then the title, and refuses to build a binding when either is absent, throwing a
 * NullPointerException that names the first gap.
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

public final class HomeNewSongsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVideoHomeNewSongsLayout;

  @NonNull
  public final TextView tvTitleHomeNewSongsLayout;

  private HomeNewSongsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVideoHomeNewSongsLayout,
      @NonNull TextView tvTitleHomeNewSongsLayout) {
    this.rootView = rootView;
    this.rvVideoHomeNewSongsLayout = rvVideoHomeNewSongsLayout;
    this.tvTitleHomeNewSongsLayout = tvTitleHomeNewSongsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing supplies LayoutParams for the root when it is created.
   */
  @NonNull
  public static HomeNewSongsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewSongsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says; the flag only decides whether addView is
    // called afterwards, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.home_new_songs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewSongsLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The list lookup runs before the title lookup, and a null result records the field name and
    // breaks to the throw. With both IDs absent, the report names only rvVideoHomeNewSongsLayout.
    missingId: {
      id = R.id.rv_video_home_new_songs_layout;
      RecyclerView rvVideoHomeNewSongsLayout = rootView.findViewById(id);
      if (rvVideoHomeNewSongsLayout == null) {
        missingId = "rvVideoHomeNewSongsLayout";
        break missingId;
      }

      id = R.id.tv_title_home_new_songs_layout;
      TextView tvTitleHomeNewSongsLayout = rootView.findViewById(id);
      if (tvTitleHomeNewSongsLayout == null) {
        missingId = "tvTitleHomeNewSongsLayout";
        break missingId;
      }

      // Runs only after both lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new HomeNewSongsLayoutBinding((ConstraintLayout) rootView, rvVideoHomeNewSongsLayout,
          tvTitleHomeNewSongsLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
