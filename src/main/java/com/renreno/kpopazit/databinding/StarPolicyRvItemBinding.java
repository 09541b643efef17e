/*
 * Binds the star_policy_rv_item layout to its two TextViews under a ConstraintLayout root. inflate
 * creates the tree, optionally adds it to a parent, and passes the root to bind. bind resolves
 * tvCntStarPolicyRvItem, then tvTitleStarPolicyRvItem, and builds the binding through the private
 * constructor. A missing id ends in a NullPointerException that names the first field not found.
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

public final class StarPolicyRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCntStarPolicyRvItem;

  @NonNull
  public final TextView tvTitleStarPolicyRvItem;

  /**
   * Private, so instances exist only after bind has found both TextViews.
   */
  private StarPolicyRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCntStarPolicyRvItem, @NonNull TextView tvTitleStarPolicyRvItem) {
    this.rootView = rootView;
    this.tvCntStarPolicyRvItem = tvCntStarPolicyRvItem;
    this.tvTitleStarPolicyRvItem = tvTitleStarPolicyRvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarPolicyRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarPolicyRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.star_policy_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarPolicyRvItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    int id;
    String missingName;
    missingId: {
      // Resolved first, so when both ids are absent the exception names tvCntStarPolicyRvItem
      // rather than the title field.
      id = R.id.tv_cnt_star_policy_rv_item;
      missingName = "tvCntStarPolicyRvItem";
      TextView tvCntStarPolicyRvItem = rootView.findViewById(id);
      if (tvCntStarPolicyRvItem == null) {
        break missingId;
      }

      id = R.id.tv_title_star_policy_rv_item;
      missingName = "tvTitleStarPolicyRvItem";
      TextView tvTitleStarPolicyRvItem = rootView.findViewById(id);
      if (tvTitleStarPolicyRvItem == null) {
        break missingId;
      }

      return new StarPolicyRvItemBinding((ConstraintLayout) rootView, tvCntStarPolicyRvItem,
          tvTitleStarPolicyRvItem);
    }
    // missingName here is always the field of the lookup that just failed, since only the breaks
    // above reach this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
