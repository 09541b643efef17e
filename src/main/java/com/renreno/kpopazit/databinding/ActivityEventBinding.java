/*
 * Gives typed access to the event screen's views. The inflate overloads create the layout and pass
 * its root to bind, which finds six children in order. The nested app bar binding comes first,
 * followed by the guideline, empty-state image, list, refresh layout and empty-state text. The
 * first lookup that returns null stops binding with a NullPointerException naming that field.
 * Otherwise all six children, with the root, go into the private constructor, where they become
 * final fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

public final class ActivityEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarGeneralBinding appBarEvent;

  @NonNull
  public final Guideline gl0Event;

  @NonNull
  public final ImageView ivEmptyNotiEvent;

  @NonNull
  public final RecyclerView rvEvent;

  @NonNull
  public final SwipeRefreshLayout srlEvent;

  @NonNull
  public final TextView tvEmptyNotiEvent;

  private ActivityEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarGeneralBinding appBarEvent, @NonNull Guideline gl0Event,
      @NonNull ImageView ivEmptyNotiEvent, @NonNull RecyclerView rvEvent,
      @NonNull SwipeRefreshLayout srlEvent, @NonNull TextView tvEmptyNotiEvent) {
    this.rootView = rootView;
    this.appBarEvent = appBarEvent;
    this.gl0Event = gl0Event;
    this.ivEmptyNotiEvent = ivEmptyNotiEvent;
    this.rvEvent = rvEvent;
    this.srlEvent = srlEvent;
    this.tvEmptyNotiEvent = tvEmptyNotiEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here. Attaching is done separately, and
    // setting attachToParent to true with a null parent makes addView fail on null.
    View root = inflater.inflate(R.layout.activity_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventBinding bind(@NonNull View rootView) {
    // Before each lookup, record the field name reported if that view is missing.
    String missingId;
    // Each break leaves the block and lands on the throw. The success path returns inside the
    // block, so the throw never follows a completed bind.
    missingId: {
      missingId = "appBarEvent";
      View appBarEvent = rootView.findViewById(R.id.app_bar_event);
      if (appBarEvent == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates immediately, before gl0Event and the later
      // views are looked up.
      AppBarGeneralBinding binding_appBarEvent = AppBarGeneralBinding.bind(appBarEvent);

      missingId = "gl0Event";
      Guideline gl0Event = rootView.findViewById(R.id.gl_0_event);
      if (gl0Event == null) {
        break missingId;
      }

      missingId = "ivEmptyNotiEvent";
      ImageView ivEmptyNotiEvent = rootView.findViewById(R.id.iv_empty_noti_event);
      if (ivEmptyNotiEvent == null) {
        break missingId;
      }

      missingId = "rvEvent";
      RecyclerView rvEvent = rootView.findViewById(R.id.rv_event);
      if (rvEvent == null) {
        break missingId;
      }

      missingId = "srlEvent";
      SwipeRefreshLayout srlEvent = rootView.findViewById(R.id.srl_event);
      if (srlEvent == null) {
        break missingId;
      }

      missingId = "tvEmptyNotiEvent";
      TextView tvEmptyNotiEvent = rootView.findViewById(R.id.tv_empty_noti_event);
      if (tvEmptyNotiEvent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws, and it runs only after
      // all six lookups have succeeded.
      return new ActivityEventBinding((ConstraintLayout) rootView, binding_appBarEvent, gl0Event,
          ivEmptyNotiEvent, rvEvent, srlEvent, tvEmptyNotiEvent);
    }
    // Because lookups stop at the first null, only the earliest missing field is reported. If both
    // srlEvent and tvEmptyNotiEvent are absent, the message names srlEvent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
