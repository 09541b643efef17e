/*
 * Gives typed, non-null access to the views of the activity_left_menu layout that the left menu
 * screen works with: a nested app bar binding, the row containers, two images, three switches,
 * four text views and fifteen dividers. Callers either inflate the layout through one of the two
 * inflate overloads or hand an already inflated root to bind. Both paths end in bind, which looks
 * up each view by ID in a fixed order and builds the object only when every lookup succeeds. After
 * that, every public field is final and non-null, so screen code can read them without checks. The
 * root view itself must be a ConstraintLayout, because bind casts it.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.renreno.kpopazit.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. The constructor is private, so instances come only from bind.
 */
public final class ActivityLeftMenuBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to ConstraintLayout. It stays private and is
   * reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a binding of its own rather than a plain View, so the app bar's inner views are
   * reached through this field and not through the fields below.
   */
  @NonNull
  public final AppBarGeneralBinding appBarLeftMenu;

  @NonNull
  public final ConstraintLayout clContainerContactToEmailLeftMenu;

  @NonNull
  public final ConstraintLayout clContainerEditUserProfileLeftMenu;

  @NonNull
  public final ConstraintLayout clContainerEventLeftMenu;

  @NonNull
  public final ConstraintLayout clContainerInfoAppLeftMenu;

  @NonNull
  public final ConstraintLayout clContainerNoticeLeftMenu;

  @NonNull
  public final ConstraintLayout clContainerPrivacyPolicyLeftMenu;

  @NonNull
  public final ConstraintLayout clContainerSetIsPushCommentLeftMenu;

  @NonNull
  public final ConstraintLayout clContainerSetIsPushEventLeftMenu;

  @NonNull
  public final ConstraintLayout clContainerSetIsPushNoticeLeftMenu;

  @NonNull
  public final ConstraintLayout clContainerSetLanguageLeftMenu;

  @NonNull
  public final ConstraintLayout clContainerSettingAppLeftMenu;

  @NonNull
  public final ConstraintLayout clContainerStarPolicyLeftMenu;

  @NonNull
  public final ConstraintLayout clContainerSupportLeftMenu;

  @NonNull
  public final ConstraintLayout clContainerTermsOfServiceLeftMenu;

  @NonNull
  public final ConstraintLayout clContainerUserInfoLeftMenu;

  @NonNull
  public final ImageView ivBtnLogInOutLeftMenu;

  @NonNull
  public final ImageView ivUserProfileLeftMenu;

  /**
   * The three switch fields are typed SwitchMaterial. The views with these IDs in the layout must
   * be of that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchMaterial smCommentLeftMenu;

  @NonNull
  public final SwitchMaterial smEventLeftMenu;

  @NonNull
  public final SwitchMaterial smNoticeLeftMenu;

  @NonNull
  public final TextView tvAppVersionLeftMenu;

  @NonNull
  public final TextView tvLogInOutLeftMenu;

  @NonNull
  public final TextView tvSetLanguageLeftMenu;

  @NonNull
  public final TextView tvUserNicknameLeftMenu;

  /**
   * The divider fields are declared in string order of their names, so 10 to 14 come between 0 and
   * 1. The constructor parameters, the assignments and the lookups in bind all follow this same
   * order.
   */
  @NonNull
  public final View vDivider0LeftMenu;

  @NonNull
  public final View vDivider10LeftMenu;

  @NonNull
  public final View vDivider11LeftMenu;

  @NonNull
  public final View vDivider12LeftMenu;

  @NonNull
  public final View vDivider13LeftMenu;

  @NonNull
  public final View vDivider14LeftMenu;

  @NonNull
  public final View vDivider1LeftMenu;

  @NonNull
  public final View vDivider2LeftMenu;

  @NonNull
  public final View vDivider3LeftMenu;

  @NonNull
  public final View vDivider4LeftMenu;

  @NonNull
  public final View vDivider5LeftMenu;

  @NonNull
  public final View vDivider6LeftMenu;

  @NonNull
  public final View vDivider7LeftMenu;

  @NonNull
  public final View vDivider8LeftMenu;

  @NonNull
  public final View vDivider9LeftMenu;

  /**
   * Parameters are positional, and many share the type View or ConstraintLayout. An argument
   * swapped with another of the same type still compiles but wires the wrong view to a field, so
   * keep this list, the assignments below and the constructor call in bind in matching order.
   */
  private ActivityLeftMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarGeneralBinding appBarLeftMenu,
      @NonNull ConstraintLayout clContainerContactToEmailLeftMenu,
      @NonNull ConstraintLayout clContainerEditUserProfileLeftMenu,
      @NonNull ConstraintLayout clContainerEventLeftMenu,
      @NonNull ConstraintLayout clContainerInfoAppLeftMenu,
      @NonNull ConstraintLayout clContainerNoticeLeftMenu,
      @NonNull ConstraintLayout clContainerPrivacyPolicyLeftMenu,
      @NonNull ConstraintLayout clContainerSetIsPushCommentLeftMenu,
      @NonNull ConstraintLayout clContainerSetIsPushEventLeftMenu,
      @NonNull ConstraintLayout clContainerSetIsPushNoticeLeftMenu,
      @NonNull ConstraintLayout clContainerSetLanguageLeftMenu,
      @NonNull ConstraintLayout clContainerSettingAppLeftMenu,
      @NonNull ConstraintLayout clContainerStarPolicyLeftMenu,
      @NonNull ConstraintLayout clContainerSupportLeftMenu,
      @NonNull ConstraintLayout clContainerTermsOfServiceLeftMenu,
      @NonNull ConstraintLayout clContainerUserInfoLeftMenu, @NonNull ImageView ivBtnLogInOutLeftMenu,
      @NonNull ImageView ivUserProfileLeftMenu, @NonNull SwitchMaterial smCommentLeftMenu,
      @NonNull SwitchMaterial smEventLeftMenu, @NonNull SwitchMaterial smNoticeLeftMenu,
      @NonNull TextView tvAppVersionLeftMenu, @NonNull TextView tvLogInOutLeftMenu,
      @NonNull TextView tvSetLanguageLeftMenu, @NonNull TextView tvUserNicknameLeftMenu,
      @NonNull View vDivider0LeftMenu, @NonNull View vDivider10LeftMenu,
      @NonNull View vDivider11LeftMenu, @NonNull View vDivider12LeftMenu,
      @NonNull View vDivider13LeftMenu, @NonNull View vDivider14LeftMenu,
      @NonNull View vDivider1LeftMenu, @NonNull View vDivider2LeftMenu,
      @NonNull View vDivider3LeftMenu, @NonNull View vDivider4LeftMenu,
      @NonNull View vDivider5LeftMenu, @NonNull View vDivider6LeftMenu,
      @NonNull View vDivider7LeftMenu, @NonNull View vDivider8LeftMenu,
      @NonNull View vDivider9LeftMenu) {
    // There are no null checks here, because bind has already stopped at any missing view before
    // it calls this constructor.
    this.rootView = rootView;
    this.appBarLeftMenu = appBarLeftMenu;
    this.clContainerContactToEmailLeftMenu = clContainerContactToEmailLeftMenu;
    this.clContainerEditUserProfileLeftMenu = clContainerEditUserProfileLeftMenu;
    this.clContainerEventLeftMenu = clContainerEventLeftMenu;
    this.clContainerInfoAppLeftMenu = clContainerInfoAppLeftMenu;
    this.clContainerNoticeLeftMenu = clContainerNoticeLeftMenu;
    this.clContainerPrivacyPolicyLeftMenu = clContainerPrivacyPolicyLeftMenu;
    this.clContainerSetIsPushCommentLeftMenu = clContainerSetIsPushCommentLeftMenu;
    this.clContainerSetIsPushEventLeftMenu = clContainerSetIsPushEventLeftMenu;
    this.clContainerSetIsPushNoticeLeftMenu = clContainerSetIsPushNoticeLeftMenu;
    this.clContainerSetLanguageLeftMenu = clContainerSetLanguageLeftMenu;
    this.clContainerSettingAppLeftMenu = clContainerSettingAppLeftMenu;
    this.clContainerStarPolicyLeftMenu = clContainerStarPolicyLeftMenu;
    this.clContainerSupportLeftMenu = clContainerSupportLeftMenu;
    this.clContainerTermsOfServiceLeftMenu = clContainerTermsOfServiceLeftMenu;
    this.clContainerUserInfoLeftMenu = clContainerUserInfoLeftMenu;
    this.ivBtnLogInOutLeftMenu = ivBtnLogInOutLeftMenu;
    this.ivUserProfileLeftMenu = ivUserProfileLeftMenu;
    this.smCommentLeftMenu = smCommentLeftMenu;
    this.smEventLeftMenu = smEventLeftMenu;
    this.smNoticeLeftMenu = smNoticeLeftMenu;
    this.tvAppVersionLeftMenu = tvAppVersionLeftMenu;
    this.tvLogInOutLeftMenu = tvLogInOutLeftMenu;
    this.tvSetLanguageLeftMenu = tvSetLanguageLeftMenu;
    this.tvUserNicknameLeftMenu = tvUserNicknameLeftMenu;
    this.vDivider0LeftMenu = vDivider0LeftMenu;
    this.vDivider10LeftMenu = vDivider10LeftMenu;
    this.vDivider11LeftMenu = vDivider11LeftMenu;
    this.vDivider12LeftMenu = vDivider12LeftMenu;
    this.vDivider13LeftMenu = vDivider13LeftMenu;
    this.vDivider14LeftMenu = vDivider14LeftMenu;
    this.vDivider1LeftMenu = vDivider1LeftMenu;
    this.vDivider2LeftMenu = vDivider2LeftMenu;
    this.vDivider3LeftMenu = vDivider3LeftMenu;
    this.vDivider4LeftMenu = vDivider4LeftMenu;
    this.vDivider5LeftMenu = vDivider5LeftMenu;
    this.vDivider6LeftMenu = vDivider6LeftMenu;
    this.vDivider7LeftMenu = vDivider7LeftMenu;
    this.vDivider8LeftMenu = vDivider8LeftMenu;
    this.vDivider9LeftMenu = vDivider9LeftMenu;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use ConstraintLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Layout parameters declared on the root in the
   * XML are therefore not turned into LayoutParams, since LayoutInflater has no parent to build
   * them from.
   */
  @NonNull
  public static ActivityLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent only supplies layout parameters. With true,
    // LayoutInflater would return the parent instead of the inflated layout, and bind would then
    // search from the wrong root.
    View root = inflater.inflate(R.layout.activity_left_menu, parent, false);
    if (attachToParent) {
      // Attaching by hand here gives the same result as attachToRoot true, while keeping root
      // pointing at the inflated layout.
      parent.addView(root);
    }
    // bind runs after the attach step. If a required view is missing, the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs; findViewById also matches the root view
   * itself. It throws NullPointerException naming the first absent view in the lookup order below,
   * or ClassCastException if the root or a found view has the wrong class.
   */
  @NonNull
  public static ActivityLeftMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    int id;
    // Every lookup assigns this before testing for null, so it is always set when a break reaches
    // the throw. That is also what lets the compiler accept its use after the block.
    String missingName;
    // A break from anywhere in this labeled block skips the constructor call and lands on the
    // throw. Reaching the return therefore means every lookup succeeded.
    missingId: {
      id = R.id.app_bar_left_menu;
      missingName = "appBarLeftMenu";
      View appBarLeftMenu = rootView.findViewById(id);
      if (appBarLeftMenu == null) {
        break missingId;
      }
      // Only the app bar's presence is checked at this point. Any checks on its inner views happen
      // inside AppBarGeneralBinding.bind, before the remaining lookups run.
      AppBarGeneralBinding binding_appBarLeftMenu = AppBarGeneralBinding.bind(appBarLeftMenu);

      id = R.id.cl_container_contact_to_email_left_menu;
      missingName = "clContainerContactToEmailLeftMenu";
      // Assigning findViewById's result to a typed local performs a cast. A view with this ID but
      // a different class fails with ClassCastException rather than with the missing-view message.
      ConstraintLayout clContainerContactToEmailLeftMenu = rootView.findViewById(id);
      if (clContainerContactToEmailLeftMenu == null) {
        break missingId;
      }

      id = R.id.cl_container_edit_user_profile_left_menu;
      missingName = "clContainerEditUserProfileLeftMenu";
      ConstraintLayout clContainerEditUserProfileLeftMenu = rootView.findViewById(id);
      if (clContainerEditUserProfileLeftMenu == null) {
        break missingId;
      }

      id = R.id.cl_container_event_left_menu;
      missingName = "clContainerEventLeftMenu";
      ConstraintLayout clContainerEventLeftMenu = rootView.findViewById(id);
      if (clContainerEventLeftMenu == null) {
        break missingId;
      }

      id = R.id.cl_container_info_app_left_menu;
      missingName = "clContainerInfoAppLeftMenu";
      ConstraintLayout clContainerInfoAppLeftMenu = rootView.findViewById(id);
      if (clContainerInfoAppLeftMenu == null) {
        break missingId;
      }

      id = R.id.cl_container_notice_left_menu;
      missingName = "clContainerNoticeLeftMenu";
      ConstraintLayout clContainerNoticeLeftMenu = rootView.findViewById(id);
      if (clContainerNoticeLeftMenu == null) {
        break missingId;
      }

      id = R.id.cl_container_privacy_policy_left_menu;
      missingName = "clContainerPrivacyPolicyLeftMenu";
      ConstraintLayout clContainerPrivacyPolicyLeftMenu = rootView.findViewById(id);
      if (clContainerPrivacyPolicyLeftMenu == null) {
        break missingId;
      }

      id = R.id.cl_container_set_is_push_comment_left_menu;
      missingName = "clContainerSetIsPushCommentLeftMenu";
      ConstraintLayout clContainerSetIsPushCommentLeftMenu = rootView.findViewById(id);
      if (clContainerSetIsPushCommentLeftMenu == null) {
        break missingId;
      }

      id = R.id.cl_container_set_is_push_event_left_menu;
      missingName = "clContainerSetIsPushEventLeftMenu";
      ConstraintLayout clContainerSetIsPushEventLeftMenu = rootView.findViewById(id);
      if (clContainerSetIsPushEventLeftMenu == null) {
        break missingId;
      }

      id = R.id.cl_container_set_is_push_notice_left_menu;
      missingName = "clContainerSetIsPushNoticeLeftMenu";
      ConstraintLayout clContainerSetIsPushNoticeLeftMenu = rootView.findViewById(id);
      if (clContainerSetIsPushNoticeLeftMenu == null) {
        break missingId;
      }

      id = R.id.cl_container_set_language_left_menu;
      missingName = "clContainerSetLanguageLeftMenu";
      ConstraintLayout clContainerSetLanguageLeftMenu = rootView.findViewById(id);
      if (clContainerSetLanguageLeftMenu == null) {
        break missingId;
      }

      id = R.id.cl_container_setting_app_left_menu;
      missingName = "clContainerSettingAppLeftMenu";
      ConstraintLayout clContainerSettingAppLeftMenu = rootView.findViewById(id);
      if (clContainerSettingAppLeftMenu == null) {
        break missingId;
      }

      id = R.id.cl_container_star_policy_left_menu;
      missingName = "clContainerStarPolicyLeftMenu";
      ConstraintLayout clContainerStarPolicyLeftMenu = rootView.findViewById(id);
      if (clContainerStarPolicyLeftMenu == null) {
        break missingId;
      }

      id = R.id.cl_container_support_left_menu;
      missingName = "clContainerSupportLeftMenu";
      ConstraintLayout clContainerSupportLeftMenu = rootView.findViewById(id);
      if (clContainerSupportLeftMenu == null) {
        break missingId;
      }

      id = R.id.cl_container_terms_of_service_left_menu;
      missingName = "clContainerTermsOfServiceLeftMenu";
      ConstraintLayout clContainerTermsOfServiceLeftMenu = rootView.findViewById(id);
      if (clContainerTermsOfServiceLeftMenu == null) {
        break missingId;
      }

      id = R.id.cl_container_user_info_left_menu;
      missingName = "clContainerUserInfoLeftMenu";
      ConstraintLayout clContainerUserInfoLeftMenu = rootView.findViewById(id);
      if (clContainerUserInfoLeftMenu == null) {
        break missingId;
      }

      // The two image views are looked up after all containers. So a layout missing both a
      // container and an image reports the container, because the first failed lookup decides the
      // message.
      id = R.id.iv_btn_log_in_out_left_menu;
      missingName = "ivBtnLogInOutLeftMenu";
      ImageView ivBtnLogInOutLeftMenu = rootView.findViewById(id);
      if (ivBtnLogInOutLeftMenu == null) {
        break missingId;
      }

      id = R.id.iv_user_profile_left_menu;
      missingName = "ivUserProfileLeftMenu";
      ImageView ivUserProfileLeftMenu = rootView.findViewById(id);
      if (ivUserProfileLeftMenu == null) {
        break missingId;
      }

      id = R.id.sm_comment_left_menu;
      missingName = "smCommentLeftMenu";
      SwitchMaterial smCommentLeftMenu = rootView.findViewById(id);
      if (smCommentLeftMenu == null) {
        break missingId;
      }

      id = R.id.sm_event_left_menu;
      missingName = "smEventLeftMenu";
      SwitchMaterial smEventLeftMenu = rootView.findViewById(id);
      if (smEventLeftMenu == null) {
        break missingId;
      }

      id = R.id.sm_notice_left_menu;
      missingName = "smNoticeLeftMenu";
      SwitchMaterial smNoticeLeftMenu = rootView.findViewById(id);
      if (smNoticeLeftMenu == null) {
        break missingId;
      }

      id = R.id.tv_app_version_left_menu;
      missingName = "tvAppVersionLeftMenu";
      TextView tvAppVersionLeftMenu = rootView.findViewById(id);
      if (tvAppVersionLeftMenu == null) {
        break missingId;
      }

      id = R.id.tv_log_in_out_left_menu;
      missingName = "tvLogInOutLeftMenu";
      TextView tvLogInOutLeftMenu = rootView.findViewById(id);
      if (tvLogInOutLeftMenu == null) {
        break missingId;
      }

      id = R.id.tv_set_language_left_menu;
      missingName = "tvSetLanguageLeftMenu";
      TextView tvSetLanguageLeftMenu = rootView.findViewById(id);
      if (tvSetLanguageLeftMenu == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname_left_menu;
      missingName = "tvUserNicknameLeftMenu";
      TextView tvUserNicknameLeftMenu = rootView.findViewById(id);
      if (tvUserNicknameLeftMenu == null) {
        break missingId;
      }

      // Dividers are looked up in the order 0, 10 to 14, then 1 to 9. If both divider 2 and
      // divider 12 were missing, the message would name vDivider12LeftMenu, because it is checked
      // first.
      id = R.id.v_divider_0_left_menu;
      missingName = "vDivider0LeftMenu";
      View vDivider0LeftMenu = rootView.findViewById(id);
      if (vDivider0LeftMenu == null) {
        break missingId;
      }

      id = R.id.v_divider_10_left_menu;
      missingName = "vDivider10LeftMenu";
      View vDivider10LeftMenu = rootView.findViewById(id);
      if (vDivider10LeftMenu == null) {
        break missingId;
      }

      id = R.id.v_divider_11_left_menu;
      missingName = "vDivider11LeftMenu";
      View vDivider11LeftMenu = rootView.findViewById(id);
      if (vDivider11LeftMenu == null) {
        break missingId;
      }

      id = R.id.v_divider_12_left_menu;
      missingName = "vDivider12LeftMenu";
      View vDivider12LeftMenu = rootView.findViewById(id);
      if (vDivider12LeftMenu == null) {
        break missingId;
      }

      id = R.id.v_divider_13_left_menu;
      missingName = "vDivider13LeftMenu";
      View vDivider13LeftMenu = rootView.findViewById(id);
      if (vDivider13LeftMenu == null) {
        break missingId;
      }

      id = R.id.v_divider_14_left_menu;
      missingName = "vDivider14LeftMenu";
      View vDivider14LeftMenu = rootView.findViewById(id);
      if (vDivider14LeftMenu == null) {
        break missingId;
      }

      id = R.id.v_divider_1_left_menu;
      missingName = "vDivider1LeftMenu";
      View vDivider1LeftMenu = rootView.findViewById(id);
      if (vDivider1LeftMenu == null) {
        break missingId;
      }

      id = R.id.v_divider_2_left_menu;
      missingName = "vDivider2LeftMenu";
      View vDivider2LeftMenu = rootView.findViewById(id);
      if (vDivider2LeftMenu == null) {
        break missingId;
      }

      id = R.id.v_divider_3_left_menu;
      missingName = "vDivider3LeftMenu";
      View vDivider3LeftMenu = rootView.findViewById(id);
      if (vDivider3LeftMenu == null) {
        break missingId;
      }

      id = R.id.v_divider_4_left_menu;
      missingName = "vDivider4LeftMenu";
      View vDivider4LeftMenu = rootView.findViewById(id);
      if (vDivider4LeftMenu == null) {
        break missingId;
      }

      id = R.id.v_divider_5_left_menu;
      missingName = "vDivider5LeftMenu";
      View vDivider5LeftMenu = rootView.findViewById(id);
      if (vDivider5LeftMenu == null) {
        break missingId;
      }

      id = R.id.v_divider_6_left_menu;
      missingName = "vDivider6LeftMenu";
      View vDivider6LeftMenu = rootView.findViewById(id);
      if (vDivider6LeftMenu == null) {
        break missingId;
      }

      id = R.id.v_divider_7_left_menu;
      missingName = "vDivider7LeftMenu";
      View vDivider7LeftMenu = rootView.findViewById(id);
      if (vDivider7LeftMenu == null) {
        break missingId;
      }

      id = R.id.v_divider_8_left_menu;
      missingName = "vDivider8LeftMenu";
      View vDivider8LeftMenu = rootView.findViewById(id);
      if (vDivider8LeftMenu == null) {
        break missingId;
      }

      id = R.id.v_divider_9_left_menu;
      missingName = "vDivider9LeftMenu";
      View vDivider9LeftMenu = rootView.findViewById(id);
      if (vDivider9LeftMenu == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has passed. If the layout's top-level
      // view is not a ConstraintLayout, it throws ClassCastException here.
      return new ActivityLeftMenuBinding((ConstraintLayout) rootView, binding_appBarLeftMenu,
          clContainerContactToEmailLeftMenu, clContainerEditUserProfileLeftMenu,
          clContainerEventLeftMenu, clContainerInfoAppLeftMenu, clContainerNoticeLeftMenu,
          clContainerPrivacyPolicyLeftMenu, clContainerSetIsPushCommentLeftMenu,
          clContainerSetIsPushEventLeftMenu, clContainerSetIsPushNoticeLeftMenu,
          clContainerSetLanguageLeftMenu, clContainerSettingAppLeftMenu, clContainerStarPolicyLeftMenu,
          clContainerSupportLeftMenu, clContainerTermsOfServiceLeftMenu, clContainerUserInfoLeftMenu,
          ivBtnLogInOutLeftMenu, ivUserProfileLeftMenu, smCommentLeftMenu, smEventLeftMenu,
          smNoticeLeftMenu, tvAppVersionLeftMenu, tvLogInOutLeftMenu, tvSetLanguageLeftMenu,
          tvUserNicknameLeftMenu, vDivider0LeftMenu, vDivider10LeftMenu, vDivider11LeftMenu,
          vDivider12LeftMenu, vDivider13LeftMenu, vDivider14LeftMenu, vDivider1LeftMenu,
          vDivider2LeftMenu, vDivider3LeftMenu, vDivider4LeftMenu, vDivider5LeftMenu,
          vDivider6LeftMenu, vDivider7LeftMenu, vDivider8LeftMenu, vDivider9LeftMenu);
    }
    // Reached only through a break. The text after the colon is the field name, not the resource
    // name: a layout lacking sm_event_left_menu yields "Missing required view with ID:
    // smEventLeftMenu".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
