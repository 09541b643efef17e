/*
 * Binds the video player layout's views to typed fields. inflate builds
 * R.layout.activity_video_player and passes its root to bind. bind looks up the app bar include, a
 * ConstraintLayout, a RecyclerView and a YouTubePlayerView in that order, then calls the private
 * constructor only if all four were found. The app bar is wrapped in AppBarGeneralBinding, and the
 * first missing view ends the lookups with a NullPointerException naming its field.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarGeneralBinding appBarVideoPlayer;

  /**
   * Found by findViewById, which also matches the root view itself. This field may therefore be
   * the same object getRoot returns if the root carries cl_root_video_player.
   */
  @NonNull
  public final ConstraintLayout clRootVideoPlayer;

  @NonNull
  public final RecyclerView rvVideoPlayer;

  @NonNull
  public final YouTubePlayerView ypvVideoPlayer;

  private ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarGeneralBinding appBarVideoPlayer,
      @NonNull ConstraintLayout clRootVideoPlayer, @NonNull RecyclerView rvVideoPlayer,
      @NonNull YouTubePlayerView ypvVideoPlayer) {
    this.rootView = rootView;
    this.appBarVideoPlayer = appBarVideoPlayer;
    this.clRootVideoPlayer = clRootVideoPlayer;
    this.rvVideoPlayer = rvVideoPlayer;
    this.ypvVideoPlayer = ypvVideoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when that view is missing.
    String missingName;
    missingId: {
      missingName = "appBarVideoPlayer";
      View appBarVideoPlayer = rootView.findViewById(R.id.app_bar_video_player);
      if (appBarVideoPlayer == null) {
        break missingId;
      }
      AppBarGeneralBinding binding_appBarVideoPlayer = AppBarGeneralBinding.bind(appBarVideoPlayer);

      missingName = "clRootVideoPlayer";
      ConstraintLayout clRootVideoPlayer = rootView.findViewById(R.id.cl_root_video_player);
      if (clRootVideoPlayer == null) {
        break missingId;
      }

      missingName = "rvVideoPlayer";
      RecyclerView rvVideoPlayer = rootView.findViewById(R.id.rv_video_player);
      if (rvVideoPlayer == null) {
        break missingId;
      }

      missingName = "ypvVideoPlayer";
      // The lookup takes its type from this variable, so a view with this id that is not a
      // YouTubePlayerView throws ClassCastException here instead of reaching the null check.
      YouTubePlayerView ypvVideoPlayer = rootView.findViewById(R.id.ypv_video_player);
      if (ypvVideoPlayer == null) {
        break missingId;
      }

      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView,
          binding_appBarVideoPlayer, clRootVideoPlayer, rvVideoPlayer, ypvVideoPlayer);
    }
    // missingName holds the last name assigned before the break. For example, it is
    // "rvVideoPlayer" when rv_video_player is absent, even if ypv_video_player is also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
