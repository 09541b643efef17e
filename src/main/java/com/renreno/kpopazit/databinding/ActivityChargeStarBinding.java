/*
 * Wraps the activity_charge_star layout in an object whose final fields point straight at its
 * views, so callers reach each view without searching the tree again. Control enters through
 * either inflate overload, which inflates the layout and hands the root to bind, or through bind
 * directly when a view tree already exists. bind looks up every required view by ID in a fixed
 * order and wraps the included app bar in its own binding. Only after all of that does it call the
 * private constructor, so a returned object never has an unset field. A lookup that comes back
 * null stops the sequence and raises a NullPointerException naming that view.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

/**
 * Instances only hold view references: every field is final and assigned once in the constructor,
 * and an instance can only be obtained through bind or the inflate overloads that delegate to it.
 */
public final class ActivityChargeStarBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the supplied root to that type;
   * callers read it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the included app bar rather than a raw View, so the app bar's own
   * child views are reached through this object's field.
   */
  @NonNull
  public final AppBarGeneralBinding appBarChargeStar;

  /**
   * The six clBtnBuyStar fields pair with R.id.cl_btn_buy_star_1 through _6; the same trailing
   * number links the ivBtnBuyStar, ivIconBuyStar, tvBonusCntStar, tvSubCntStar and tvTotalCntStar
   * groups, so slot 3 of each group comes from an ID ending in _3.
   */
  @NonNull
  public final ConstraintLayout clBtnBuyStar1;

  @NonNull
  public final ConstraintLayout clBtnBuyStar2;

  @NonNull
  public final ConstraintLayout clBtnBuyStar3;

  @NonNull
  public final ConstraintLayout clBtnBuyStar4;

  @NonNull
  public final ConstraintLayout clBtnBuyStar5;

  @NonNull
  public final ConstraintLayout clBtnBuyStar6;

  @NonNull
  public final ConstraintLayout clBtnChargeStar;

  @NonNull
  public final ConstraintLayout clBtnShowVideoAd;

  @NonNull
  public final ConstraintLayout clBuyStar;

  @NonNull
  public final ConstraintLayout clUserInfoStarPolicy;

  @NonNull
  public final ImageView ivBtnBuyStar1;

  @NonNull
  public final ImageView ivBtnBuyStar2;

  @NonNull
  public final ImageView ivBtnBuyStar3;

  @NonNull
  public final ImageView ivBtnBuyStar4;

  @NonNull
  public final ImageView ivBtnBuyStar5;

  @NonNull
  public final ImageView ivBtnBuyStar6;

  @NonNull
  public final ImageView ivBtnCharge;

  @NonNull
  public final ImageView ivIconBuyStar1;

  @NonNull
  public final ImageView ivIconBuyStar2;

  @NonNull
  public final ImageView ivIconBuyStar3;

  @NonNull
  public final ImageView ivIconBuyStar4;

  @NonNull
  public final ImageView ivIconBuyStar5;

  @NonNull
  public final ImageView ivIconBuyStar6;

  @NonNull
  public final ImageView ivIconShowVideoAd;

  @NonNull
  public final ImageView ivIconStarShowVideoAd;

  /**
   * Maps to R.id.iv_star_icon_0; the trailing 0 is part of the ID and is not a slot in the
   * numbered groups, which run from 1 to 6.
   */
  @NonNull
  public final ImageView ivStarIcon0;

  /**
   * A ScrollView found inside the root, separate from rootView itself, which bind requires to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final TextView tvBonusCntStar1;

  @NonNull
  public final TextView tvBonusCntStar2;

  @NonNull
  public final TextView tvBonusCntStar3;

  @NonNull
  public final TextView tvBonusCntStar4;

  @NonNull
  public final TextView tvBonusCntStar5;

  @NonNull
  public final TextView tvBonusCntStar6;

  /**
   * Maps to R.id.tv_cnt_total_star and is separate from the six numbered tvTotalCntStar fields,
   * whose IDs put total before cnt.
   */
  @NonNull
  public final TextView tvCntTotalStar;

  @NonNull
  public final TextView tvNameHadVote;

  @NonNull
  public final TextView tvSubCntStar1;

  @NonNull
  public final TextView tvSubCntStar2;

  @NonNull
  public final TextView tvSubCntStar3;

  @NonNull
  public final TextView tvSubCntStar4;

  @NonNull
  public final TextView tvSubCntStar5;

  @NonNull
  public final TextView tvSubCntStar6;

  @NonNull
  public final TextView tvSubTitleShowVideoAd;

  @NonNull
  public final TextView tvTitleShowVideoAd;

  @NonNull
  public final TextView tvTotalCntStar1;

  @NonNull
  public final TextView tvTotalCntStar2;

  @NonNull
  public final TextView tvTotalCntStar3;

  @NonNull
  public final TextView tvTotalCntStar4;

  @NonNull
  public final TextView tvTotalCntStar5;

  @NonNull
  public final TextView tvTotalCntStar6;

  /**
   * Declared as a plain View, so bind accepts any widget type under R.id.v_bg_my_star without a
   * cast failure.
   */
  @NonNull
  public final View vBgMyStar;

  /**
   * Private, so bind is the only caller; it passes arguments by position in field declaration
   * order, and swapping two arguments of the same type would still compile but store the wrong
   * views.
   */
  private ActivityChargeStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarGeneralBinding appBarChargeStar, @NonNull ConstraintLayout clBtnBuyStar1,
      @NonNull ConstraintLayout clBtnBuyStar2, @NonNull ConstraintLayout clBtnBuyStar3,
      @NonNull ConstraintLayout clBtnBuyStar4, @NonNull ConstraintLayout clBtnBuyStar5,
      @NonNull ConstraintLayout clBtnBuyStar6, @NonNull ConstraintLayout clBtnChargeStar,
      @NonNull ConstraintLayout clBtnShowVideoAd, @NonNull ConstraintLayout clBuyStar,
      @NonNull ConstraintLayout clUserInfoStarPolicy, @NonNull ImageView ivBtnBuyStar1,
      @NonNull ImageView ivBtnBuyStar2, @NonNull ImageView ivBtnBuyStar3,
      @NonNull ImageView ivBtnBuyStar4, @NonNull ImageView ivBtnBuyStar5,
      @NonNull ImageView ivBtnBuyStar6, @NonNull ImageView ivBtnCharge,
      @NonNull ImageView ivIconBuyStar1, @NonNull ImageView ivIconBuyStar2,
      @NonNull ImageView ivIconBuyStar3, @NonNull ImageView ivIconBuyStar4,
      @NonNull ImageView ivIconBuyStar5, @NonNull ImageView ivIconBuyStar6,
      @NonNull ImageView ivIconShowVideoAd, @NonNull ImageView ivIconStarShowVideoAd,
      @NonNull ImageView ivStarIcon0, @NonNull ScrollView svRoot, @NonNull TextView tvBonusCntStar1,
      @NonNull TextView tvBonusCntStar2, @NonNull TextView tvBonusCntStar3,
      @NonNull TextView tvBonusCntStar4, @NonNull TextView tvBonusCntStar5,
      @NonNull TextView tvBonusCntStar6, @NonNull TextView tvCntTotalStar,
      @NonNull TextView tvNameHadVote, @NonNull TextView tvSubCntStar1,
      @NonNull TextView tvSubCntStar2, @NonNull TextView tvSubCntStar3,
      @NonNull TextView tvSubCntStar4, @NonNull TextView tvSubCntStar5,
      @NonNull TextView tvSubCntStar6, @NonNull TextView tvSubTitleShowVideoAd,
      @NonNull TextView tvTitleShowVideoAd, @NonNull TextView tvTotalCntStar1,
      @NonNull TextView tvTotalCntStar2, @NonNull TextView tvTotalCntStar3,
      @NonNull TextView tvTotalCntStar4, @NonNull TextView tvTotalCntStar5,
      @NonNull TextView tvTotalCntStar6, @NonNull View vBgMyStar) {
    this.rootView = rootView;
    this.appBarChargeStar = appBarChargeStar;
    this.clBtnBuyStar1 = clBtnBuyStar1;
    this.clBtnBuyStar2 = clBtnBuyStar2;
    this.clBtnBuyStar3 = clBtnBuyStar3;
    this.clBtnBuyStar4 = clBtnBuyStar4;
    this.clBtnBuyStar5 = clBtnBuyStar5;
    this.clBtnBuyStar6 = clBtnBuyStar6;
    this.clBtnChargeStar = clBtnChargeStar;
    this.clBtnShowVideoAd = clBtnShowVideoAd;
    this.clBuyStar = clBuyStar;
    this.clUserInfoStarPolicy = clUserInfoStarPolicy;
    this.ivBtnBuyStar1 = ivBtnBuyStar1;
    this.ivBtnBuyStar2 = ivBtnBuyStar2;
    this.ivBtnBuyStar3 = ivBtnBuyStar3;
    this.ivBtnBuyStar4 = ivBtnBuyStar4;
    this.ivBtnBuyStar5 = ivBtnBuyStar5;
    this.ivBtnBuyStar6 = ivBtnBuyStar6;
    this.ivBtnCharge = ivBtnCharge;
    this.ivIconBuyStar1 = ivIconBuyStar1;
    this.ivIconBuyStar2 = ivIconBuyStar2;
    this.ivIconBuyStar3 = ivIconBuyStar3;
    this.ivIconBuyStar4 = ivIconBuyStar4;
    this.ivIconBuyStar5 = ivIconBuyStar5;
    this.ivIconBuyStar6 = ivIconBuyStar6;
    this.ivIconShowVideoAd = ivIconShowVideoAd;
    this.ivIconStarShowVideoAd = ivIconStarShowVideoAd;
    this.ivStarIcon0 = ivStarIcon0;
    this.svRoot = svRoot;
    this.tvBonusCntStar1 = tvBonusCntStar1;
    this.tvBonusCntStar2 = tvBonusCntStar2;
    this.tvBonusCntStar3 = tvBonusCntStar3;
    this.tvBonusCntStar4 = tvBonusCntStar4;
    this.tvBonusCntStar5 = tvBonusCntStar5;
    this.tvBonusCntStar6 = tvBonusCntStar6;
    this.tvCntTotalStar = tvCntTotalStar;
    this.tvNameHadVote = tvNameHadVote;
    this.tvSubCntStar1 = tvSubCntStar1;
    this.tvSubCntStar2 = tvSubCntStar2;
    this.tvSubCntStar3 = tvSubCntStar3;
    this.tvSubCntStar4 = tvSubCntStar4;
    this.tvSubCntStar5 = tvSubCntStar5;
    this.tvSubCntStar6 = tvSubCntStar6;
    this.tvSubTitleShowVideoAd = tvSubTitleShowVideoAd;
    this.tvTitleShowVideoAd = tvTitleShowVideoAd;
    this.tvTotalCntStar1 = tvTotalCntStar1;
    this.tvTotalCntStar2 = tvTotalCntStar2;
    this.tvTotalCntStar3 = tvTotalCntStar3;
    this.tvTotalCntStar4 = tvTotalCntStar4;
    this.tvTotalCntStar5 = tvTotalCntStar5;
    this.tvTotalCntStar6 = tvTotalCntStar6;
    this.vBgMyStar = vBgMyStar;
  }

  /**
   * Satisfies ViewBinding by returning the layout's outermost view, the one a caller attaches or
   * sets as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root gets no
   * layout params from a container and is attached to nothing.
   */
  @NonNull
  public static ActivityChargeStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
   * false, because with true the method calls addView on it.
   */
  @NonNull
  public static ActivityChargeStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested: with true, LayoutInflater
    // would return the parent instead of the new root, and bind would then search and cast the
    // wrong view. Passing parent still lets the inflater build layout params suited to that
    // container.
    View root = inflater.inflate(R.layout.activity_charge_star, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's own top view, so
      // addView and bind below both act on the same object.
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree. findViewById searches rootView and its
   * descendants, so rootView must be the top of this layout or a tree with the same IDs, and it
   * must itself be a ConstraintLayout.
   */
  @NonNull
  public static ActivityChargeStarBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // The labelled block lets any failed lookup jump past the constructor call to the throw at the
    // end; reaching the return means every lookup succeeded, so the throw runs only after a break.
    missingId: {
      // missingId is overwritten before each lookup with the field name of the view about to be
      // searched, so at a break it holds exactly the one that failed. Example: if
      // cl_btn_buy_star_1 is absent, the app bar check passes, missingId becomes clBtnBuyStar1,
      // the lookup returns null, and the exception message ends with clBtnBuyStar1.
      missingId = "appBarChargeStar";
      View appBarChargeStar = rootView.findViewById(R.id.app_bar_charge_star);
      if (appBarChargeStar == null) {
        break missingId;
      }
      // The app bar is bound through AppBarGeneralBinding.bind before the remaining lookups run;
      // the wrapper, not the raw view, is what the constructor receives.
      AppBarGeneralBinding binding_appBarChargeStar = AppBarGeneralBinding.bind(appBarChargeStar);

      missingId = "clBtnBuyStar1";
      // findViewById is generic, so its result is cast to ConstraintLayout at this assignment; a
      // view with this ID but another type raises ClassCastException instead of reaching the null
      // check.
      ConstraintLayout clBtnBuyStar1 = rootView.findViewById(R.id.cl_btn_buy_star_1);
      if (clBtnBuyStar1 == null) {
        break missingId;
      }

      missingId = "clBtnBuyStar2";
      ConstraintLayout clBtnBuyStar2 = rootView.findViewById(R.id.cl_btn_buy_star_2);
      if (clBtnBuyStar2 == null) {
        break missingId;
      }

      missingId = "clBtnBuyStar3";
      ConstraintLayout clBtnBuyStar3 = rootView.findViewById(R.id.cl_btn_buy_star_3);
      if (clBtnBuyStar3 == null) {
        break missingId;
      }

      missingId = "clBtnBuyStar4";
      ConstraintLayout clBtnBuyStar4 = rootView.findViewById(R.id.cl_btn_buy_star_4);
      if (clBtnBuyStar4 == null) {
        break missingId;
      }

      missingId = "clBtnBuyStar5";
      ConstraintLayout clBtnBuyStar5 = rootView.findViewById(R.id.cl_btn_buy_star_5);
      if (clBtnBuyStar5 == null) {
        break missingId;
      }

      missingId = "clBtnBuyStar6";
      ConstraintLayout clBtnBuyStar6 = rootView.findViewById(R.id.cl_btn_buy_star_6);
      if (clBtnBuyStar6 == null) {
        break missingId;
      }

      missingId = "clBtnChargeStar";
      ConstraintLayout clBtnChargeStar = rootView.findViewById(R.id.cl_btn_charge_star);
      if (clBtnChargeStar == null) {
        break missingId;
      }

      missingId = "clBtnShowVideoAd";
      ConstraintLayout clBtnShowVideoAd = rootView.findViewById(R.id.cl_btn_show_video_ad);
      if (clBtnShowVideoAd == null) {
        break missingId;
      }

      missingId = "clBuyStar";
      ConstraintLayout clBuyStar = rootView.findViewById(R.id.cl_buy_star);
      if (clBuyStar == null) {
        break missingId;
      }

      missingId = "clUserInfoStarPolicy";
      ConstraintLayout clUserInfoStarPolicy = rootView.findViewById(R.id.cl_user_info_star_policy);
      if (clUserInfoStarPolicy == null) {
        break missingId;
      }

      missingId = "ivBtnBuyStar1";
      ImageView ivBtnBuyStar1 = rootView.findViewById(R.id.iv_btn_buy_star_1);
      if (ivBtnBuyStar1 == null) {
        break missingId;
      }

      missingId = "ivBtnBuyStar2";
      ImageView ivBtnBuyStar2 = rootView.findViewById(R.id.iv_btn_buy_star_2);
      if (ivBtnBuyStar2 == null) {
        break missingId;
      }

      missingId = "ivBtnBuyStar3";
      ImageView ivBtnBuyStar3 = rootView.findViewById(R.id.iv_btn_buy_star_3);
      if (ivBtnBuyStar3 == null) {
        break missingId;
      }

      missingId = "ivBtnBuyStar4";
      ImageView ivBtnBuyStar4 = rootView.findViewById(R.id.iv_btn_buy_star_4);
      if (ivBtnBuyStar4 == null) {
        break missingId;
      }

      missingId = "ivBtnBuyStar5";
      ImageView ivBtnBuyStar5 = rootView.findViewById(R.id.iv_btn_buy_star_5);
      if (ivBtnBuyStar5 == null) {
        break missingId;
      }

      missingId = "ivBtnBuyStar6";
      ImageView ivBtnBuyStar6 = rootView.findViewById(R.id.iv_btn_buy_star_6);
      if (ivBtnBuyStar6 == null) {
        break missingId;
      }

      missingId = "ivBtnCharge";
      ImageView ivBtnCharge = rootView.findViewById(R.id.iv_btn_charge);
      if (ivBtnCharge == null) {
        break missingId;
      }

      missingId = "ivIconBuyStar1";
      ImageView ivIconBuyStar1 = rootView.findViewById(R.id.iv_icon_buy_star_1);
      if (ivIconBuyStar1 == null) {
        break missingId;
      }

      missingId = "ivIconBuyStar2";
      ImageView ivIconBuyStar2 = rootView.findViewById(R.id.iv_icon_buy_star_2);
      if (ivIconBuyStar2 == null) {
        break missingId;
      }

      missingId = "ivIconBuyStar3";
      ImageView ivIconBuyStar3 = rootView.findViewById(R.id.iv_icon_buy_star_3);
      if (ivIconBuyStar3 == null) {
        break missingId;
      }

      missingId = "ivIconBuyStar4";
      ImageView ivIconBuyStar4 = rootView.findViewById(R.id.iv_icon_buy_star_4);
      if (ivIconBuyStar4 == null) {
        break missingId;
      }

      missingId = "ivIconBuyStar5";
      ImageView ivIconBuyStar5 = rootView.findViewById(R.id.iv_icon_buy_star_5);
      if (ivIconBuyStar5 == null) {
        break missingId;
      }

      missingId = "ivIconBuyStar6";
      ImageView ivIconBuyStar6 = rootView.findViewById(R.id.iv_icon_buy_star_6);
      if (ivIconBuyStar6 == null) {
        break missingId;
      }

      missingId = "ivIconShowVideoAd";
      ImageView ivIconShowVideoAd = rootView.findViewById(R.id.iv_icon_show_video_ad);
      if (ivIconShowVideoAd == null) {
        break missingId;
      }

      missingId = "ivIconStarShowVideoAd";
      ImageView ivIconStarShowVideoAd = rootView.findViewById(R.id.iv_icon_star_show_video_ad);
      if (ivIconStarShowVideoAd == null) {
        break missingId;
      }

      missingId = "ivStarIcon0";
      ImageView ivStarIcon0 = rootView.findViewById(R.id.iv_star_icon_0);
      if (ivStarIcon0 == null) {
        break missingId;
      }

      missingId = "svRoot";
      // Lookups follow field declaration order, so when several views are missing the message
      // names only the earliest one in that order, not every absent view.
      ScrollView svRoot = rootView.findViewById(R.id.sv_root);
      if (svRoot == null) {
        break missingId;
      }

      missingId = "tvBonusCntStar1";
      TextView tvBonusCntStar1 = rootView.findViewById(R.id.tv_bonus_cnt_star_1);
      if (tvBonusCntStar1 == null) {
        break missingId;
      }

      missingId = "tvBonusCntStar2";
      TextView tvBonusCntStar2 = rootView.findViewById(R.id.tv_bonus_cnt_star_2);
      if (tvBonusCntStar2 == null) {
        break missingId;
      }

      missingId = "tvBonusCntStar3";
      TextView tvBonusCntStar3 = rootView.findViewById(R.id.tv_bonus_cnt_star_3);
      if (tvBonusCntStar3 == null) {
        break missingId;
      }

      missingId = "tvBonusCntStar4";
      TextView tvBonusCntStar4 = rootView.findViewById(R.id.tv_bonus_cnt_star_4);
      if (tvBonusCntStar4 == null) {
        break missingId;
      }

      missingId = "tvBonusCntStar5";
      TextView tvBonusCntStar5 = rootView.findViewById(R.id.tv_bonus_cnt_star_5);
      if (tvBonusCntStar5 == null) {
        break missingId;
      }

      missingId = "tvBonusCntStar6";
      TextView tvBonusCntStar6 = rootView.findViewById(R.id.tv_bonus_cnt_star_6);
      if (tvBonusCntStar6 == null) {
        break missingId;
      }

      missingId = "tvCntTotalStar";
      TextView tvCntTotalStar = rootView.findViewById(R.id.tv_cnt_total_star);
      if (tvCntTotalStar == null) {
        break missingId;
      }

      missingId = "tvNameHadVote";
      TextView tvNameHadVote = rootView.findViewById(R.id.tv_name_had_vote);
      if (tvNameHadVote == null) {
        break missingId;
      }

      missingId = "tvSubCntStar1";
      TextView tvSubCntStar1 = rootView.findViewById(R.id.tv_sub_cnt_star_1);
      if (tvSubCntStar1 == null) {
        break missingId;
      }

      missingId = "tvSubCntStar2";
      TextView tvSubCntStar2 = rootView.findViewById(R.id.tv_sub_cnt_star_2);
      if (tvSubCntStar2 == null) {
        break missingId;
      }

      missingId = "tvSubCntStar3";
      TextView tvSubCntStar3 = rootView.findViewById(R.id.tv_sub_cnt_star_3);
      if (tvSubCntStar3 == null) {
        break missingId;
      }

      missingId = "tvSubCntStar4";
      TextView tvSubCntStar4 = rootView.findViewById(R.id.tv_sub_cnt_star_4);
      if (tvSubCntStar4 == null) {
        break missingId;
      }

      missingId = "tvSubCntStar5";
      TextView tvSubCntStar5 = rootView.findViewById(R.id.tv_sub_cnt_star_5);
      if (tvSubCntStar5 == null) {
        break missingId;
      }

      missingId = "tvSubCntStar6";
      TextView tvSubCntStar6 = rootView.findViewById(R.id.tv_sub_cnt_star_6);
      if (tvSubCntStar6 == null) {
        break missingId;
      }

      missingId = "tvSubTitleShowVideoAd";
      TextView tvSubTitleShowVideoAd = rootView.findViewById(R.id.tv_sub_title_show_video_ad);
      if (tvSubTitleShowVideoAd == null) {
        break missingId;
      }

      missingId = "tvTitleShowVideoAd";
      TextView tvTitleShowVideoAd = rootView.findViewById(R.id.tv_title_show_video_ad);
      if (tvTitleShowVideoAd == null) {
        break missingId;
      }

      missingId = "tvTotalCntStar1";
      TextView tvTotalCntStar1 = rootView.findViewById(R.id.tv_total_cnt_star_1);
      if (tvTotalCntStar1 == null) {
        break missingId;
      }

      missingId = "tvTotalCntStar2";
      TextView tvTotalCntStar2 = rootView.findViewById(R.id.tv_total_cnt_star_2);
      if (tvTotalCntStar2 == null) {
        break missingId;
      }

      missingId = "tvTotalCntStar3";
      TextView tvTotalCntStar3 = rootView.findViewById(R.id.tv_total_cnt_star_3);
      if (tvTotalCntStar3 == null) {
        break missingId;
      }

      missingId = "tvTotalCntStar4";
      TextView tvTotalCntStar4 = rootView.findViewById(R.id.tv_total_cnt_star_4);
      if (tvTotalCntStar4 == null) {
        break missingId;
      }

      missingId = "tvTotalCntStar5";
      TextView tvTotalCntStar5 = rootView.findViewById(R.id.tv_total_cnt_star_5);
      if (tvTotalCntStar5 == null) {
        break missingId;
      }

      missingId = "tvTotalCntStar6";
      TextView tvTotalCntStar6 = rootView.findViewById(R.id.tv_total_cnt_star_6);
      if (tvTotalCntStar6 == null) {
        break missingId;
      }

      missingId = "vBgMyStar";
      // Last required lookup; once it passes, all views the binding needs are known to be
      // non-null.
      View vBgMyStar = rootView.findViewById(R.id.v_bg_my_star);
      if (vBgMyStar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type fails with ClassCastException rather than the missing-view exception.
      return new ActivityChargeStarBinding((ConstraintLayout) rootView, binding_appBarChargeStar,
          clBtnBuyStar1, clBtnBuyStar2, clBtnBuyStar3, clBtnBuyStar4, clBtnBuyStar5, clBtnBuyStar6,
          clBtnChargeStar, clBtnShowVideoAd, clBuyStar, clUserInfoStarPolicy, ivBtnBuyStar1,
          ivBtnBuyStar2, ivBtnBuyStar3, ivBtnBuyStar4, ivBtnBuyStar5, ivBtnBuyStar6, ivBtnCharge,
          ivIconBuyStar1, ivIconBuyStar2, ivIconBuyStar3, ivIconBuyStar4, ivIconBuyStar5,
          ivIconBuyStar6, ivIconShowVideoAd, ivIconStarShowVideoAd, ivStarIcon0, svRoot,
          tvBonusCntStar1, tvBonusCntStar2, tvBonusCntStar3, tvBonusCntStar4, tvBonusCntStar5,
          tvBonusCntStar6, tvCntTotalStar, tvNameHadVote, tvSubCntStar1, tvSubCntStar2,
          tvSubCntStar3, tvSubCntStar4, tvSubCntStar5, tvSubCntStar6, tvSubTitleShowVideoAd,
          tvTitleShowVideoAd, tvTotalCntStar1, tvTotalCntStar2, tvTotalCntStar3, tvTotalCntStar4,
          tvTotalCntStar5, tvTotalCntStar6, vBgMyStar);
    }
    // Reached only through a break; the message is the fixed prefix followed by the name held in
    // missingId, for example ending in svRoot when R.id.sv_root is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
