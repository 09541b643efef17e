/*
 * Binds the fragment_home layout, which has a RecyclerView and a SwipeRefreshLayout under a
 * ConstraintLayout root. inflate hands the new view tree to bind. bind needs both views present
 * and names the first missing one in its exception.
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

import com.renreno.kpopazit.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMainHomeFrag;

  @NonNull
  public final SwipeRefreshLayout srlRvHome;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMainHomeFrag, @NonNull SwipeRefreshLayout srlRvHome) {
    this.rootView = rootView;
    this.rvMainHomeFrag = rvMainHomeFrag;
    this.srlRvHome = srlRvHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. When attachToParent is true, the parent supplies layout
    // params here and addView attaches the root afterwards; a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    String missingId;
    // The RecyclerView is searched first, so if both views are absent the message names only
    // rvMainHomeFrag.
    missingId: {
      missingId = "rvMainHomeFrag";
      RecyclerView rvMainHomeFrag = rootView.findViewById(R.id.rv_main_home_frag);
      if (rvMainHomeFrag == null) {
        break missingId;
      }

      missingId = "srlRvHome";
      SwipeRefreshLayout srlRvHome = rootView.findViewById(R.id.srl_rv_home);
      if (srlRvHome == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, rvMainHomeFrag, srlRvHome);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
