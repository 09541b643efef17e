/*
 * Binds the my_feed_top_layout layout to seven typed child references under a ConstraintLayout
 * root: three ImageViews, two TextViews and two plain Views. Callers either inflate it, optionally
 * attaching it to a parent, or hand an existing root to bind. Both paths end in bind, which
 * resolves every id before the private constructor runs. The result is either a binding with no
 * null fields or a NullPointerException naming the first unresolved field.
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

public final class MyFeedTopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconEditProfileMyFeed;

  @NonNull
  public final ImageView ivProfileBannerMyFeedTop;

  @NonNull
  public final ImageView ivProfileMyFeedTop;

  @NonNull
  public final TextView tvNicknameMyFeed;

  @NonNull
  public final TextView tvProfileEditMyFeed;

  /**
   * Declared as a plain View, so only base View methods such as click listeners or visibility are
   * available without a cast.
   */
  @NonNull
  public final View vBtnEditProfileMyFeed;

  @NonNull
  public final View vDivider0MyFeed;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private MyFeedTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconEditProfileMyFeed, @NonNull ImageView ivProfileBannerMyFeedTop,
      @NonNull ImageView ivProfileMyFeedTop, @NonNull TextView tvNicknameMyFeed,
      @NonNull TextView tvProfileEditMyFeed, @NonNull View vBtnEditProfileMyFeed,
      @NonNull View vDivider0MyFeed) {
    this.rootView = rootView;
    this.ivIconEditProfileMyFeed = ivIconEditProfileMyFeed;
    this.ivProfileBannerMyFeedTop = ivProfileBannerMyFeedTop;
    this.ivProfileMyFeedTop = ivProfileMyFeedTop;
    this.tvNicknameMyFeed = tvNicknameMyFeed;
    this.tvProfileEditMyFeed = tvProfileEditMyFeed;
    this.vBtnEditProfileMyFeed = vBtnEditProfileMyFeed;
    this.vDivider0MyFeed = vDivider0MyFeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFeedTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFeedTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Adding it
    // is done by hand below and depends on attachToParent; true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.my_feed_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFeedTopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    int id;
    String missingName;
    missingId: {
      // Lookups run in the order the fields are declared, so when several ids are absent the
      // exception names the earliest. For example, with both the banner and the nickname missing,
      // the message ends in ivProfileBannerMyFeedTop.
      id = R.id.iv_icon_edit_profile_my_feed;
      missingName = "ivIconEditProfileMyFeed";
      ImageView ivIconEditProfileMyFeed = rootView.findViewById(id);
      if (ivIconEditProfileMyFeed == null) {
        break missingId;
      }

      id = R.id.iv_profile_banner_my_feed_top;
      missingName = "ivProfileBannerMyFeedTop";
      ImageView ivProfileBannerMyFeedTop = rootView.findViewById(id);
      if (ivProfileBannerMyFeedTop == null) {
        break missingId;
      }

      id = R.id.iv_profile_my_feed_top;
      missingName = "ivProfileMyFeedTop";
      ImageView ivProfileMyFeedTop = rootView.findViewById(id);
      if (ivProfileMyFeedTop == null) {
        break missingId;
      }

      id = R.id.tv_nickname_my_feed;
      missingName = "tvNicknameMyFeed";
      TextView tvNicknameMyFeed = rootView.findViewById(id);
      if (tvNicknameMyFeed == null) {
        break missingId;
      }

      id = R.id.tv_profile_edit_my_feed;
      missingName = "tvProfileEditMyFeed";
      TextView tvProfileEditMyFeed = rootView.findViewById(id);
      if (tvProfileEditMyFeed == null) {
        break missingId;
      }

      id = R.id.v_btn_edit_profile_my_feed;
      missingName = "vBtnEditProfileMyFeed";
      View vBtnEditProfileMyFeed = rootView.findViewById(id);
      if (vBtnEditProfileMyFeed == null) {
        break missingId;
      }

      id = R.id.v_divider_0_my_feed;
      missingName = "vDivider0MyFeed";
      View vDivider0MyFeed = rootView.findViewById(id);
      if (vDivider0MyFeed == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MyFeedTopLayoutBinding((ConstraintLayout) rootView, ivIconEditProfileMyFeed,
          ivProfileBannerMyFeedTop, ivProfileMyFeedTop, tvNicknameMyFeed, tvProfileEditMyFeed,
          vBtnEditProfileMyFeed, vDivider0MyFeed);
    }
    // Only reachable through break missingId, so missingName always holds the field whose lookup
    // just returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
