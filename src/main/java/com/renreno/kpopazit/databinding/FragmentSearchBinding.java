/*
 * Binds the search screen's layout, exposing a text field, a floating button, a guideline, two
 * image views, a list inside a swipe-refresh container, a notice text and a background view as
 * final fields. inflate builds the view tree and delegates to bind, which looks up each child by
 * ID in a fixed order. It throws a NullPointerException naming the first one not found, and
 * constructs the binding only when every lookup succeeds.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renreno.kpopazit.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by an ID search starting at the root and stored apart from rootView; the code does not
   * require the two to be different views.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fabSearch;

  @NonNull
  public final Guideline gl0Search;

  @NonNull
  public final ImageView ivBtnSearch;

  @NonNull
  public final ImageView ivEmptyNotiSearch;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final SwipeRefreshLayout srlRvMain;

  @NonNull
  public final TextView tvNotiNoResults;

  @NonNull
  public final View vBgSearchBar;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull EditText etSearch,
      @NonNull FloatingActionButton fabSearch, @NonNull Guideline gl0Search,
      @NonNull ImageView ivBtnSearch, @NonNull ImageView ivEmptyNotiSearch,
      @NonNull RecyclerView rvMain, @NonNull SwipeRefreshLayout srlRvMain,
      @NonNull TextView tvNotiNoResults, @NonNull View vBgSearchBar) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.etSearch = etSearch;
    this.fabSearch = fabSearch;
    this.gl0Search = gl0Search;
    this.ivBtnSearch = ivBtnSearch;
    this.ivEmptyNotiSearch = ivEmptyNotiSearch;
    this.rvMain = rvMain;
    this.srlRvMain = srlRvMain;
    this.tvNotiNoResults = tvNotiNoResults;
    this.vBgSearchBar = vBgSearchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout attributes get no LayoutParams from a container at
   * inflation time.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned and handed to bind; when
    // attachToParent is true the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup that returns null records its field name and breaks out of the block. For
    // example, if et_search is missing, clRoot is found first, no further lookups run, and the
    // message ends with etSearch.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        missingId = "clRoot";
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        missingId = "etSearch";
        break missingId;
      }

      id = R.id.fab_search;
      // A view with this ID that is not a FloatingActionButton fails at the implicit cast on
      // assignment, not at the null check.
      FloatingActionButton fabSearch = rootView.findViewById(id);
      if (fabSearch == null) {
        missingId = "fabSearch";
        break missingId;
      }

      id = R.id.gl_0_search;
      Guideline gl0Search = rootView.findViewById(id);
      if (gl0Search == null) {
        missingId = "gl0Search";
        break missingId;
      }

      id = R.id.iv_btn_search;
      ImageView ivBtnSearch = rootView.findViewById(id);
      if (ivBtnSearch == null) {
        missingId = "ivBtnSearch";
        break missingId;
      }

      id = R.id.iv_empty_noti_search;
      ImageView ivEmptyNotiSearch = rootView.findViewById(id);
      if (ivEmptyNotiSearch == null) {
        missingId = "ivEmptyNotiSearch";
        break missingId;
      }

      id = R.id.rv_main;
      RecyclerView rvMain = rootView.findViewById(id);
      if (rvMain == null) {
        missingId = "rvMain";
        break missingId;
      }

      id = R.id.srl_rv_main;
      SwipeRefreshLayout srlRvMain = rootView.findViewById(id);
      if (srlRvMain == null) {
        missingId = "srlRvMain";
        break missingId;
      }

      id = R.id.tv_noti_no_results;
      TextView tvNotiNoResults = rootView.findViewById(id);
      if (tvNotiNoResults == null) {
        missingId = "tvNotiNoResults";
        break missingId;
      }

      id = R.id.v_bg_search_bar;
      View vBgSearchBar = rootView.findViewById(id);
      if (vBgSearchBar == null) {
        missingId = "vBgSearchBar";
        break missingId;
      }

      // Runs only when all ten child lookups succeeded; it throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, clRoot, etSearch, fabSearch,
          gl0Search, ivBtnSearch, ivEmptyNotiSearch, rvMain, srlRvMain, tvNotiNoResults,
          vBgSearchBar);
    }
    // Reached only through break, so missingId is always assigned by this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
