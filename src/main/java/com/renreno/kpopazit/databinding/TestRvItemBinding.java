/*
 * Holds typed references to the test_rv_item layout: its FrameLayout root and one TextView.
 * inflate leads into bind, which finds tvTestRvItem under the root and builds the binding, or
 * throws a NullPointerException naming that field.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

public final class TestRvItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTestRvItem;

  private TestRvItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTestRvItem) {
    this.rootView = rootView;
    this.tvTestRvItem = tvTestRvItem;
  }

  /**
   * Typed as FrameLayout, matching the cast in bind, so callers get FrameLayout methods without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; when attachToParent is true the root is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.test_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestRvItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    int id;
    String missingName;
    missingId: {
      id = R.id.tv_test_rv_item;
      missingName = "tvTestRvItem";
      TextView tvTestRvItem = rootView.findViewById(id);
      if (tvTestRvItem == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException before a binding is made.
      return new TestRvItemBinding((FrameLayout) rootView, tvTestRvItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
