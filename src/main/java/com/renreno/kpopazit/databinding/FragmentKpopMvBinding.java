/*
 * Binds the fragment_kpop_mv layout, a ConstraintLayout root with a RecyclerView and a
 * SwipeRefreshLayout. inflate passes the inflated root to bind. bind resolves both views in order
 * before the private constructor stores them, and otherwise throws, naming the first one missing.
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

public final class FragmentKpopMvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMainKpopMvFrag;

  @NonNull
  public final SwipeRefreshLayout srlRvKpopMv;

  private FragmentKpopMvBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMainKpopMvFrag, @NonNull SwipeRefreshLayout srlRvKpopMv) {
    this.rootView = rootView;
    this.rvMainKpopMvFrag = rvMainKpopMvFrag;
    this.srlRvKpopMv = srlRvKpopMv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKpopMvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container-derived layout params, so its layout width
    // and height attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKpopMvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind always receives the inflated root; with
    // attachToParent true and a null parent, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_kpop_mv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKpopMvBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookup order decides the message. A layout that has the RecyclerView but lacks
    // srl_rv_kpop_mv fails with "Missing required view with ID: srlRvKpopMv".
    missingId: {
      missingId = "rvMainKpopMvFrag";
      RecyclerView rvMainKpopMvFrag = rootView.findViewById(R.id.rv_main_kpop_mv_frag);
      if (rvMainKpopMvFrag == null) {
        break missingId;
      }

      missingId = "srlRvKpopMv";
      SwipeRefreshLayout srlRvKpopMv = rootView.findViewById(R.id.srl_rv_kpop_mv);
      if (srlRvKpopMv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentKpopMvBinding((ConstraintLayout) rootView, rvMainKpopMvFrag, srlRvKpopMv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
