/*
 * Gives typed access to the views of the edit-user-profile layout. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up thirteen children in a fixed order and
 * passes them, with the root, to the private constructor. A single missing child aborts the whole
 * bind with a NullPointerException naming that field, so a partly filled binding is never
 * returned. Every field is final and assigned once, so an instance stays tied to the one view tree
 * it was built from.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

public final class ActivityEditUserProfileBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the included app bar view rather than a plain View, so the
   * app bar's own children are reached through this object.
   */
  @NonNull
  public final AppBarGeneralBinding appBarEditUserProfile;

  @NonNull
  public final EditText etNameEditUserProfile;

  @NonNull
  public final EditText etSearchIdolEditUserProfile;

  @NonNull
  public final ImageView ivProfileBannerEditUserProfile;

  @NonNull
  public final ImageView ivProfileEditUserProfile;

  @NonNull
  public final RecyclerView rvFavoriteIdolEditUserProfile;

  @NonNull
  public final RecyclerView rvIdolListEditUserProfile;

  @NonNull
  public final TextView tvBtnAddFavoriteIdolLoginInfo;

  @NonNull
  public final TextView tvNameTagEditUserProfile;

  @NonNull
  public final View vBtnAddFavoriteIdolEditUserProfile;

  @NonNull
  public final View vBtnChangeProfileBannerEditUserProfile;

  @NonNull
  public final View vBtnRemoveSearchStrEditUserProfile;

  @NonNull
  public final View vDivider1EditUserProfile;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null before calling here.
   */
  private ActivityEditUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarGeneralBinding appBarEditUserProfile,
      @NonNull EditText etNameEditUserProfile, @NonNull EditText etSearchIdolEditUserProfile,
      @NonNull ImageView ivProfileBannerEditUserProfile,
      @NonNull ImageView ivProfileEditUserProfile,
      @NonNull RecyclerView rvFavoriteIdolEditUserProfile,
      @NonNull RecyclerView rvIdolListEditUserProfile,
      @NonNull TextView tvBtnAddFavoriteIdolLoginInfo, @NonNull TextView tvNameTagEditUserProfile,
      @NonNull View vBtnAddFavoriteIdolEditUserProfile,
      @NonNull View vBtnChangeProfileBannerEditUserProfile,
      @NonNull View vBtnRemoveSearchStrEditUserProfile,
      @NonNull View vDivider1EditUserProfile) {
    this.rootView = rootView;
    this.appBarEditUserProfile = appBarEditUserProfile;
    this.etNameEditUserProfile = etNameEditUserProfile;
    this.etSearchIdolEditUserProfile = etSearchIdolEditUserProfile;
    this.ivProfileBannerEditUserProfile = ivProfileBannerEditUserProfile;
    this.ivProfileEditUserProfile = ivProfileEditUserProfile;
    this.rvFavoriteIdolEditUserProfile = rvFavoriteIdolEditUserProfile;
    this.rvIdolListEditUserProfile = rvIdolListEditUserProfile;
    this.tvBtnAddFavoriteIdolLoginInfo = tvBtnAddFavoriteIdolLoginInfo;
    this.tvNameTagEditUserProfile = tvNameTagEditUserProfile;
    this.vBtnAddFavoriteIdolEditUserProfile = vBtnAddFavoriteIdolEditUserProfile;
    this.vBtnChangeProfileBannerEditUserProfile = vBtnChangeProfileBannerEditUserProfile;
    this.vBtnRemoveSearchStrEditUserProfile = vBtnRemoveSearchStrEditUserProfile;
    this.vDivider1EditUserProfile = vDivider1EditUserProfile;
  }

  /**
   * Returns the same object bind received, typed as ConstraintLayout because bind casts it to that
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so nothing supplies LayoutParams for the root from a
   * parent container.
   */
  @NonNull
  public static ActivityEditUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that match the
    // parent's type while leaving the adding to the next step. A caller that sets attachToParent
    // to true must also pass a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.activity_edit_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required child is missing the exception is thrown
    // while the root is already in the parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout containing every id below, or the cast at
   * the end throws ClassCastException.
   */
  @NonNull
  public static ActivityEditUserProfileBinding bind(@NonNull View rootView) {
    // Before each lookup, record the field name reported if that view is missing.
    String missingId;
    // The labeled block lets a failed lookup jump straight to the throw below it. The success path
    // returns from inside the block, so the throw is reached only through a break.
    missingId: {
      missingId = "appBarEditUserProfile";
      View appBarEditUserProfile = rootView.findViewById(R.id.app_bar_edit_user_profile);
      if (appBarEditUserProfile == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it raises propagates
      // unchanged instead of producing this method's missingId message.
      AppBarGeneralBinding binding_appBarEditUserProfile = AppBarGeneralBinding.bind(appBarEditUserProfile);

      missingId = "etNameEditUserProfile";
      EditText etNameEditUserProfile = rootView.findViewById(R.id.et_name_edit_user_profile);
      if (etNameEditUserProfile == null) {
        break missingId;
      }

      missingId = "etSearchIdolEditUserProfile";
      EditText etSearchIdolEditUserProfile = rootView.findViewById(R.id.et_search_idol_edit_user_profile);
      if (etSearchIdolEditUserProfile == null) {
        break missingId;
      }

      missingId = "ivProfileBannerEditUserProfile";
      ImageView ivProfileBannerEditUserProfile = rootView.findViewById(R.id.iv_profile_banner_edit_user_profile);
      if (ivProfileBannerEditUserProfile == null) {
        break missingId;
      }

      missingId = "ivProfileEditUserProfile";
      ImageView ivProfileEditUserProfile = rootView.findViewById(R.id.iv_profile_edit_user_profile);
      if (ivProfileEditUserProfile == null) {
        break missingId;
      }

      missingId = "rvFavoriteIdolEditUserProfile";
      RecyclerView rvFavoriteIdolEditUserProfile = rootView.findViewById(R.id.rv_favorite_idol_edit_user_profile);
      if (rvFavoriteIdolEditUserProfile == null) {
        break missingId;
      }

      missingId = "rvIdolListEditUserProfile";
      RecyclerView rvIdolListEditUserProfile = rootView.findViewById(R.id.rv_idol_list_edit_user_profile);
      if (rvIdolListEditUserProfile == null) {
        break missingId;
      }

      missingId = "tvBtnAddFavoriteIdolLoginInfo";
      TextView tvBtnAddFavoriteIdolLoginInfo = rootView.findViewById(R.id.tv_btn_add_favorite_idol_login_info);
      if (tvBtnAddFavoriteIdolLoginInfo == null) {
        break missingId;
      }

      missingId = "tvNameTagEditUserProfile";
      TextView tvNameTagEditUserProfile = rootView.findViewById(R.id.tv_name_tag_edit_user_profile);
      if (tvNameTagEditUserProfile == null) {
        break missingId;
      }

      missingId = "vBtnAddFavoriteIdolEditUserProfile";
      View vBtnAddFavoriteIdolEditUserProfile = rootView.findViewById(R.id.v_btn_add_favorite_idol_edit_user_profile);
      if (vBtnAddFavoriteIdolEditUserProfile == null) {
        break missingId;
      }

      missingId = "vBtnChangeProfileBannerEditUserProfile";
      View vBtnChangeProfileBannerEditUserProfile = rootView.findViewById(R.id.v_btn_change_profile_banner_edit_user_profile);
      if (vBtnChangeProfileBannerEditUserProfile == null) {
        break missingId;
      }

      missingId = "vBtnRemoveSearchStrEditUserProfile";
      View vBtnRemoveSearchStrEditUserProfile = rootView.findViewById(R.id.v_btn_remove_search_str_edit_user_profile);
      if (vBtnRemoveSearchStrEditUserProfile == null) {
        break missingId;
      }

      missingId = "vDivider1EditUserProfile";
      // This is the last check, so getting past it means all thirteen lookups found a view.
      View vDivider1EditUserProfile = rootView.findViewById(R.id.v_divider_1_edit_user_profile);
      if (vDivider1EditUserProfile == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded. A root of the wrong type therefore
      // fails here, and only when all children are present.
      return new ActivityEditUserProfileBinding((ConstraintLayout) rootView,
          binding_appBarEditUserProfile, etNameEditUserProfile, etSearchIdolEditUserProfile,
          ivProfileBannerEditUserProfile, ivProfileEditUserProfile, rvFavoriteIdolEditUserProfile,
          rvIdolListEditUserProfile, tvBtnAddFavoriteIdolLoginInfo, tvNameTagEditUserProfile,
          vBtnAddFavoriteIdolEditUserProfile, vBtnChangeProfileBannerEditUserProfile,
          vBtnRemoveSearchStrEditUserProfile, vDivider1EditUserProfile);
    }
    // The message names the Java field, not the resource id. For example, if only
    // et_name_edit_user_profile is absent, the app bar check passes and the second check breaks,
    // so the message reads "Missing required view with ID: etNameEditUserProfile".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
