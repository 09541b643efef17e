/*
 * Binds the favorite_idol_item layout, exposing a profile image, a name text, a profile text and a
 * plain view under a ConstraintLayout root. inflate creates the view tree and hands it to bind.
 * bind checks the four IDs in a fixed order and builds the object only once all are found;
 * otherwise it throws, naming the first one missing.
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

public final class FavoriteIdolItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProfileFavoriteIdolItem;

  @NonNull
  public final TextView tvNameFavoriteIdolItem;

  @NonNull
  public final TextView tvProfileFavoriteIdolItem;

  /**
   * Typed as a plain View, so without a cast only View methods, such as setting a click listener,
   * are available.
   */
  @NonNull
  public final View vBtnDeleteFavoriteIdolItem;

  private FavoriteIdolItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProfileFavoriteIdolItem, @NonNull TextView tvNameFavoriteIdolItem,
      @NonNull TextView tvProfileFavoriteIdolItem, @NonNull View vBtnDeleteFavoriteIdolItem) {
    this.rootView = rootView;
    this.ivProfileFavoriteIdolItem = ivProfileFavoriteIdolItem;
    this.tvNameFavoriteIdolItem = tvNameFavoriteIdolItem;
    this.tvProfileFavoriteIdolItem = tvProfileFavoriteIdolItem;
    this.vBtnDeleteFavoriteIdolItem = vBtnDeleteFavoriteIdolItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteIdolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteIdolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to derive layout params. Attaching is left to the next
    // step, so the view passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.favorite_idol_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteIdolItemBinding bind(@NonNull View rootView) {
    String missingId;
    // A break skips the return and goes to the throw, carrying the name stored just before the
    // failed lookup. For instance, a missing v_btn_delete_favorite_idol_item gives "Missing
    // required view with ID: vBtnDeleteFavoriteIdolItem".
    missingId: {
      missingId = "ivProfileFavoriteIdolItem";
      ImageView ivProfileFavoriteIdolItem =
          rootView.findViewById(R.id.iv_profile_favorite_idol_item);
      if (ivProfileFavoriteIdolItem == null) {
        break missingId;
      }

      missingId = "tvNameFavoriteIdolItem";
      TextView tvNameFavoriteIdolItem = rootView.findViewById(R.id.tv_name_favorite_idol_item);
      if (tvNameFavoriteIdolItem == null) {
        break missingId;
      }

      missingId = "tvProfileFavoriteIdolItem";
      TextView tvProfileFavoriteIdolItem =
          rootView.findViewById(R.id.tv_profile_favorite_idol_item);
      if (tvProfileFavoriteIdolItem == null) {
        break missingId;
      }

      missingId = "vBtnDeleteFavoriteIdolItem";
      View vBtnDeleteFavoriteIdolItem = rootView.findViewById(R.id.v_btn_delete_favorite_idol_item);
      if (vBtnDeleteFavoriteIdolItem == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is any type other than ConstraintLayout.
      return new FavoriteIdolItemBinding((ConstraintLayout) rootView, ivProfileFavoriteIdolItem,
          tvNameFavoriteIdolItem, tvProfileFavoriteIdolItem, vBtnDeleteFavoriteIdolItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
