/*
 * Inflates or wraps the kpop_mv_frag_text_layout layout and holds a typed reference to its single
 * TextView. Both inflate overloads end in bind. bind looks the view up under the root, then either
 * builds the binding through the private constructor or throws, naming the missing field.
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

public final class KpopMvFragTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTextKpopMvTextLayout;

  private KpopMvFragTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTextKpopMvTextLayout) {
    this.rootView = rootView;
    this.tvTextKpopMvTextLayout = tvTextKpopMvTextLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent there are no parent layout params to apply, and the root stays detached until
   * the caller adds it.
   */
  @NonNull
  public static KpopMvFragTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpopMvFragTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the inflater build layout params from
    // it. Attaching happens separately below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.kpop_mv_frag_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpopMvFragTextLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    int id;
    String missingName;
    missingId: {
      id = R.id.tv_text_kpop_mv_text_layout;
      missingName = "tvTextKpopMvTextLayout";
      TextView tvTextKpopMvTextLayout = rootView.findViewById(id);
      if (tvTextKpopMvTextLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other type
      // throws ClassCastException before a binding exists.
      return new KpopMvFragTextLayoutBinding((ConstraintLayout) rootView, tvTextKpopMvTextLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
