/*
 * Gives typed access to the tvNameSearchIdolItem TextView of the search_idol_item layout. Either
 * inflate path produces the root and calls bind. bind finds the TextView under the root and
 * constructs the binding, or throws a NullPointerException naming tvNameSearchIdolItem when the id
 * is missing.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

public final class SearchIdolItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNameSearchIdolItem;

  private SearchIdolItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNameSearchIdolItem) {
    this.rootView = rootView;
    this.tvNameSearchIdolItem = tvNameSearchIdolItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchIdolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchIdolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it below only when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.search_idol_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchIdolItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    int id;
    String missingName;
    missingId: {
      id = R.id.tv_name_search_idol_item;
      missingName = "tvNameSearchIdolItem";
      TextView tvNameSearchIdolItem = rootView.findViewById(id);
      if (tvNameSearchIdolItem == null) {
        break missingId;
      }

      // Reached only with a non-null TextView; rootView must be a ConstraintLayout or the cast
      // throws.
      return new SearchIdolItemBinding((ConstraintLayout) rootView, tvNameSearchIdolItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
