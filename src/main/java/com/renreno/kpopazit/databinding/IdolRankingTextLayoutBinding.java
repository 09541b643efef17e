/*
 * Binds a layout holding one text view, exposing it as a final field beside the root. inflate
 * builds the tree and calls bind, which fails with a NullPointerException if that view is not
 * found.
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

public final class IdolRankingTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIdolRankHomeFrag;

  private IdolRankingTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvIdolRankHomeFrag) {
    this.rootView = rootView;
    this.tvIdolRankHomeFrag = tvIdolRankHomeFrag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdolRankingTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind gets the layout root; addView runs only when attachToParent
   * is true and then needs a non-null parent.
   */
  @NonNull
  public static IdolRankingTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.idol_ranking_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdolRankingTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // With a single required view, a failed lookup always produces the message "Missing required
    // view with ID: tvIdolRankHomeFrag".
    missingId: {
      id = R.id.tv_idol_rank_home_frag;
      TextView tvIdolRankHomeFrag = rootView.findViewById(id);
      if (tvIdolRankHomeFrag == null) {
        missingId = "tvIdolRankHomeFrag";
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException.
      return new IdolRankingTextLayoutBinding((ConstraintLayout) rootView, tvIdolRankHomeFrag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
