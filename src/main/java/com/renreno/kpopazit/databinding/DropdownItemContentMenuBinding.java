/*
 * Binds the dropdown_item_content_menu layout, whose root is a CheckedTextView, and exposes the
 * text1 view found in it. inflate builds the view and passes it to bind, which does the single
 * lookup.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

public final class DropdownItemContentMenuBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private DropdownItemContentMenuBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownItemContentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownItemContentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_item_content_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownItemContentMenuBinding bind(@NonNull View rootView) {
    // This uses the platform android.R.id.text1 rather than an app ID. findViewById checks the
    // view itself before its children, so if the root carries that ID, text1 and the root are the
    // same object.
    CheckedTextView text1 = rootView.findViewById(android.R.id.text1);
    if (text1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("text1"));
    }

    // Throws ClassCastException if the layout root is not a CheckedTextView.
    return new DropdownItemContentMenuBinding((CheckedTextView) rootView, text1);
  }
}
