/*
 * Binds the event_item layout, a ConstraintLayout root holding a nested container, one image and
 * two texts. Both inflate overloads create the view tree and pass it to bind. bind finds the four
 * children in order and fails on the first absent one, so every field of a constructed binding is
 * set.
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

public final class EventItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainerEventItem;

  @NonNull
  public final ImageView ivEventItem;

  @NonNull
  public final TextView tvCreateDateEventItem;

  @NonNull
  public final TextView tvMainEventItem;

  private EventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainerEventItem, @NonNull ImageView ivEventItem,
      @NonNull TextView tvCreateDateEventItem, @NonNull TextView tvMainEventItem) {
    this.rootView = rootView;
    this.clContainerEventItem = clContainerEventItem;
    this.ivEventItem = ivEventItem;
    this.tvCreateDateEventItem = tvCreateDateEventItem;
    this.tvMainEventItem = tvMainEventItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout width and height attributes get no params until some
    // container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater returns the layout root itself. When attaching,
    // the parent only supplies layout params at this step, and addView below does the attaching; a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is overwritten before each search. For example, if tv_create_date_event_item is
    // absent, the break leaves "tvCreateDateEventItem" in the message and tv_main_event_item is
    // never searched.
    missingId: {
      missingId = "clContainerEventItem";
      ConstraintLayout clContainerEventItem = rootView.findViewById(R.id.cl_container_event_item);
      if (clContainerEventItem == null) {
        break missingId;
      }

      missingId = "ivEventItem";
      ImageView ivEventItem = rootView.findViewById(R.id.iv_event_item);
      if (ivEventItem == null) {
        break missingId;
      }

      missingId = "tvCreateDateEventItem";
      TextView tvCreateDateEventItem = rootView.findViewById(R.id.tv_create_date_event_item);
      if (tvCreateDateEventItem == null) {
        break missingId;
      }

      missingId = "tvMainEventItem";
      TextView tvMainEventItem = rootView.findViewById(R.id.tv_main_event_item);
      if (tvMainEventItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new EventItemBinding((ConstraintLayout) rootView, clContainerEventItem, ivEventItem,
          tvCreateDateEventItem, tvMainEventItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
