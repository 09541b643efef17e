/*
 * Binds the fragment_my_feed layout, a ConstraintLayout root holding a Material
 * FloatingActionButton, a RecyclerView and a SwipeRefreshLayout. inflate creates the view tree and
 * hands it to bind. bind resolves the three views in order, button first, and throws naming the
 * first one not found, so a built binding has all three fields set.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renreno.kpopazit.R;

public final class FragmentMyFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabMyFeed;

  @NonNull
  public final RecyclerView rvMainMyFeed;

  @NonNull
  public final SwipeRefreshLayout srlRvMyFeed;

  private FragmentMyFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabMyFeed, @NonNull RecyclerView rvMainMyFeed,
      @NonNull SwipeRefreshLayout srlRvMyFeed) {
    this.rootView = rootView;
    this.fabMyFeed = fabMyFeed;
    this.rvMainMyFeed = rvMainMyFeed;
    this.srlRvMyFeed = srlRvMyFeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, and the root is returned unattached so
    // bind can cast it.
    View root = inflater.inflate(R.layout.fragment_my_feed, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFeedBinding bind(@NonNull View rootView) {
    String missingId;
    // If only fab_my_feed is missing, the message ends with fabMyFeed and the RecyclerView and
    // refresh layout are never searched.
    missingId: {
      missingId = "fabMyFeed";
      FloatingActionButton fabMyFeed = rootView.findViewById(R.id.fab_my_feed);
      if (fabMyFeed == null) {
        break missingId;
      }

      missingId = "rvMainMyFeed";
      RecyclerView rvMainMyFeed = rootView.findViewById(R.id.rv_main_my_feed);
      if (rvMainMyFeed == null) {
        break missingId;
      }

      missingId = "srlRvMyFeed";
      SwipeRefreshLayout srlRvMyFeed = rootView.findViewById(R.id.srl_rv_my_feed);
      if (srlRvMyFeed == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMyFeedBinding((ConstraintLayout) rootView, fabMyFeed, rvMainMyFeed,
          srlRvMyFeed);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
