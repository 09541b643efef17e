/*
 * Binds a list-item layout with a star icon, a reward-count text, a subtitle and a title, each
 * kept in a final field. The inflate overloads build the tree from its resource and pass it to
 * bind. bind looks up the four views in a fixed order and constructs the binding only if all
 * exist. Otherwise it throws a NullPointerException naming the first missing field.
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

public final class HowToGetStarRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStarIconHowToGetStarRvItem;

  @NonNull
  public final TextView tvCntRewardHowToGetStarRvItem;

  @NonNull
  public final TextView tvSubHowToGetStarRvItem;

  @NonNull
  public final TextView tvTitleHowToGetStarRvItem;

  /**
   * Private, so only bind can create an instance, and bind has already null-checked all four
   * children before they reach this constructor.
   */
  private HowToGetStarRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStarIconHowToGetStarRvItem,
      @NonNull TextView tvCntRewardHowToGetStarRvItem, @NonNull TextView tvSubHowToGetStarRvItem,
      @NonNull TextView tvTitleHowToGetStarRvItem) {
    this.rootView = rootView;
    this.ivStarIconHowToGetStarRvItem = ivStarIconHowToGetStarRvItem;
    this.tvCntRewardHowToGetStarRvItem = tvCntRewardHowToGetStarRvItem;
    this.tvSubHowToGetStarRvItem = tvSubHowToGetStarRvItem;
    this.tvTitleHowToGetStarRvItem = tvTitleHowToGetStarRvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToGetStarRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the item root, not the parent, is returned; the parent only
   * provides LayoutParams, and it must be non-null when attachToParent is true because addView is
   * then called on it.
   */
  @NonNull
  public static HowToGetStarRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.how_to_get_star_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToGetStarRvItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups go icon, reward count, subtitle, title, and the first null jumps to the throw. For
    // example, a layout lacking only tv_title_how_to_get_star_rv_item passes three lookups and
    // reports tvTitleHowToGetStarRvItem.
    missingId: {
      id = R.id.iv_star_icon_how_to_get_star_rv_item;
      ImageView ivStarIconHowToGetStarRvItem = rootView.findViewById(id);
      if (ivStarIconHowToGetStarRvItem == null) {
        missingId = "ivStarIconHowToGetStarRvItem";
        break missingId;
      }

      id = R.id.tv_cnt_reward_how_to_get_star_rv_item;
      // The assignment casts the found view to TextView, so a view of another type under this ID
      // fails with ClassCastException instead of taking the missing-view path.
      TextView tvCntRewardHowToGetStarRvItem = rootView.findViewById(id);
      if (tvCntRewardHowToGetStarRvItem == null) {
        missingId = "tvCntRewardHowToGetStarRvItem";
        break missingId;
      }

      id = R.id.tv_sub_how_to_get_star_rv_item;
      TextView tvSubHowToGetStarRvItem = rootView.findViewById(id);
      if (tvSubHowToGetStarRvItem == null) {
        missingId = "tvSubHowToGetStarRvItem";
        break missingId;
      }

      id = R.id.tv_title_how_to_get_star_rv_item;
      TextView tvTitleHowToGetStarRvItem = rootView.findViewById(id);
      if (tvTitleHowToGetStarRvItem == null) {
        missingId = "tvTitleHowToGetStarRvItem";
        break missingId;
      }

      // Runs only after all four lookups succeed; a root that is not a ConstraintLayout fails at
      // this cast.
      return new HowToGetStarRvItemBinding((ConstraintLayout) rootView, ivStarIconHowToGetStarRvItem,
          tvCntRewardHowToGetStarRvItem, tvSubHowToGetStarRvItem, tvTitleHowToGetStarRvItem);
    }
    // The reported text is the field name recorded before the break, not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
