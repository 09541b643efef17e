/*
 * Binds the edit_profile_favorite_idol_item layout, giving typed access to nine views under its
 * ConstraintLayout root: a nested container, a guideline, two images, three texts and two plain
 * views. Both inflate overloads create the view tree and end in bind. bind resolves each ID in a
 * fixed order and only then calls the private constructor, so a returned binding never holds a
 * null. A layout missing any of the nine IDs fails with one exception that names the first absent
 * field.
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
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

public final class EditProfileFavoriteIdolItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainerEditProfileFavIdolItem;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing, but bind still
   * requires it, so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline gl0EditProfileFavIdolItem;

  @NonNull
  public final ImageView ivIconMostFavoriteEditProfileFavIdolItem;

  @NonNull
  public final ImageView ivProfileEditProfileFavIdolItem;

  /**
   * Looked up by tv_btn_edit_profile, the only ID in this class without the fav_idol_item suffix;
   * the field, the ID and the missingId string must stay matched.
   */
  @NonNull
  public final TextView tvBtnEditProfile;

  @NonNull
  public final TextView tvNameEditProfileFavIdolItem;

  @NonNull
  public final TextView tvProfileEditProfileFavIdolItem;

  @NonNull
  public final View vBtnDeleteEditProfileFavIdolItem;

  @NonNull
  public final View vDivider0EditProfileFavIdolItem;

  private EditProfileFavoriteIdolItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainerEditProfileFavIdolItem,
      @NonNull Guideline gl0EditProfileFavIdolItem,
      @NonNull ImageView ivIconMostFavoriteEditProfileFavIdolItem,
      @NonNull ImageView ivProfileEditProfileFavIdolItem, @NonNull TextView tvBtnEditProfile,
      @NonNull TextView tvNameEditProfileFavIdolItem,
      @NonNull TextView tvProfileEditProfileFavIdolItem,
      @NonNull View vBtnDeleteEditProfileFavIdolItem,
      @NonNull View vDivider0EditProfileFavIdolItem) {
    this.rootView = rootView;
    this.clContainerEditProfileFavIdolItem = clContainerEditProfileFavIdolItem;
    this.gl0EditProfileFavIdolItem = gl0EditProfileFavIdolItem;
    this.ivIconMostFavoriteEditProfileFavIdolItem = ivIconMostFavoriteEditProfileFavIdolItem;
    this.ivProfileEditProfileFavIdolItem = ivProfileEditProfileFavIdolItem;
    this.tvBtnEditProfile = tvBtnEditProfile;
    this.tvNameEditProfileFavIdolItem = tvNameEditProfileFavIdolItem;
    this.tvProfileEditProfileFavIdolItem = tvProfileEditProfileFavIdolItem;
    this.vBtnDeleteEditProfileFavIdolItem = vBtnDeleteEditProfileFavIdolItem;
    this.vDivider0EditProfileFavIdolItem = vDivider0EditProfileFavIdolItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileFavoriteIdolItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, so its width and height
    // attributes are lost until it is added somewhere that supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileFavoriteIdolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. Passing false makes the return value the
    // inflated root rather than the parent, which bind needs for its cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.edit_profile_favorite_idol_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileFavoriteIdolItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records the field name before searching, so a break leaves missingId naming the
    // failed lookup. For example, a layout lacking only gl_0_edit_profile_fav_idol_item yields
    // "Missing required view with ID: gl0EditProfileFavIdolItem", and the seven lookups after it
    // never run.
    missingId: {
      missingId = "clContainerEditProfileFavIdolItem";
      ConstraintLayout clContainerEditProfileFavIdolItem =
          rootView.findViewById(R.id.cl_container_edit_profile_fav_idol_item);
      if (clContainerEditProfileFavIdolItem == null) {
        break missingId;
      }

      missingId = "gl0EditProfileFavIdolItem";
      Guideline gl0EditProfileFavIdolItem =
          rootView.findViewById(R.id.gl_0_edit_profile_fav_idol_item);
      if (gl0EditProfileFavIdolItem == null) {
        break missingId;
      }

      missingId = "ivIconMostFavoriteEditProfileFavIdolItem";
      ImageView ivIconMostFavoriteEditProfileFavIdolItem =
          rootView.findViewById(R.id.iv_icon_most_favorite_edit_profile_fav_idol_item);
      if (ivIconMostFavoriteEditProfileFavIdolItem == null) {
        break missingId;
      }

      missingId = "ivProfileEditProfileFavIdolItem";
      ImageView ivProfileEditProfileFavIdolItem =
          rootView.findViewById(R.id.iv_profile_edit_profile_fav_idol_item);
      if (ivProfileEditProfileFavIdolItem == null) {
        break missingId;
      }

      missingId = "tvBtnEditProfile";
      TextView tvBtnEditProfile = rootView.findViewById(R.id.tv_btn_edit_profile);
      if (tvBtnEditProfile == null) {
        break missingId;
      }

      missingId = "tvNameEditProfileFavIdolItem";
      TextView tvNameEditProfileFavIdolItem =
          rootView.findViewById(R.id.tv_name_edit_profile_fav_idol_item);
      if (tvNameEditProfileFavIdolItem == null) {
        break missingId;
      }

      missingId = "tvProfileEditProfileFavIdolItem";
      TextView tvProfileEditProfileFavIdolItem =
          rootView.findViewById(R.id.tv_profile_edit_profile_fav_idol_item);
      if (tvProfileEditProfileFavIdolItem == null) {
        break missingId;
      }

      missingId = "vBtnDeleteEditProfileFavIdolItem";
      View vBtnDeleteEditProfileFavIdolItem =
          rootView.findViewById(R.id.v_btn_delete_edit_profile_fav_idol_item);
      if (vBtnDeleteEditProfileFavIdolItem == null) {
        break missingId;
      }

      missingId = "vDivider0EditProfileFavIdolItem";
      View vDivider0EditProfileFavIdolItem =
          rootView.findViewById(R.id.v_divider_0_edit_profile_fav_idol_item);
      if (vDivider0EditProfileFavIdolItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, even when all nine
      // children were found.
      return new EditProfileFavoriteIdolItemBinding((ConstraintLayout) rootView,
          clContainerEditProfileFavIdolItem, gl0EditProfileFavIdolItem,
          ivIconMostFavoriteEditProfileFavIdolItem, ivProfileEditProfileFavIdolItem,
          tvBtnEditProfile, tvNameEditProfileFavIdolItem, tvProfileEditProfileFavIdolItem,
          vBtnDeleteEditProfileFavIdolItem, vDivider0EditProfileFavIdolItem);
    }
    // Reached only through a break, since the block's last statement returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
