/*
 * Wraps the view tree inflated from R.layout.activity_write, holding its FrameLayout root,
 * twenty-one child views and one nested app bar binding in final fields so callers reach them
 * without repeated lookups. The one-argument inflate delegates to the three-argument one, which
 * inflates, attaches if asked, and hands the root to bind. bind resolves every id in a fixed order
 * and is the only path to the private constructor. Fields are final and set once, so a later
 * change to the tree is not reflected in them.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.renreno.kpopazit.R;
import com.renreno.kpopazit.view.CreateVotingListView;

/**
 *
 * This class implements a {@link ViewBinding} to a specific layout file. To get an instance
 * of this class, call {@link #inflate(LayoutInflater, ViewGroup, boolean)}.<br/><br/>
 */

public final class ActivityWriteBinding implements ViewBinding {
    /**
     * The view bind was called with, exposed only through getRoot; bind casts it to FrameLayout,
     * so a root of another type ends in a ClassCastException instead of being stored.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Not a view but the nested binding for the app bar; its own fields reach the app bar's
     * children, and its getRoot is the view found under R.id.app_bar_write.
     */
    @NonNull
    public final AppBarGeneralBinding appBarWrite;
    public final ChipGroup cgIdolWrite;
    public final CreateVotingListView cvWrite;
    public final EditText etMainWrite;
    public final EditText etTitleWrite;
    public final Guideline glCenterVerticalWrite;
    public final ImageView ivBtnCancelWrite;
    public final ImageView ivBtnGifWrite;
    public final ImageView ivBtnImgWrite;
    public final ImageView ivBtnOkWrite;
    public final ImageView ivBtnVideoWrite;
    public final ImageView ivProfileWrite;
    public final RecyclerView rvWrite;
    public final HorizontalScrollView svUserFavIdolsWrite;
    /**
     * Typed as an ImageView despite its prefix, so the view under R.id.tv_btn_vote_write must be
     * an ImageView or subclass or the assignment in bind fails with a ClassCastException.
     */
    public final ImageView tvBtnVoteWrite;
    public final TextView tvMainCounterWrite;
    public final TextView tvNicknameWrite;
    public final TextView tvTitleCounterWrite;
    public final View vDivider0Write;
    public final View vDivider1Write;
    public final View vDivider2Write;
    public final View vDivider3Write;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; it only stores the references.
     */
    private ActivityWriteBinding(@NonNull FrameLayout rootView,
            @NonNull AppBarGeneralBinding appBarWrite, ChipGroup cgIdolWrite,
            CreateVotingListView cvWrite, EditText etMainWrite, EditText etTitleWrite,
            Guideline glCenterVerticalWrite, ImageView ivBtnCancelWrite, ImageView ivBtnGifWrite,
            ImageView ivBtnImgWrite, ImageView ivBtnOkWrite, ImageView ivBtnVideoWrite,
            ImageView ivProfileWrite, RecyclerView rvWrite, HorizontalScrollView svUserFavIdolsWrite,
            ImageView tvBtnVoteWrite, TextView tvMainCounterWrite, TextView tvNicknameWrite,
            TextView tvTitleCounterWrite, View vDivider0Write, View vDivider1Write,
            View vDivider2Write, View vDivider3Write) {
        this.rootView = rootView;
        this.appBarWrite = appBarWrite;
        this.cgIdolWrite = cgIdolWrite;
        this.cvWrite = cvWrite;
        this.etMainWrite = etMainWrite;
        this.etTitleWrite = etTitleWrite;
        this.glCenterVerticalWrite = glCenterVerticalWrite;
        this.ivBtnCancelWrite = ivBtnCancelWrite;
        this.ivBtnGifWrite = ivBtnGifWrite;
        this.ivBtnImgWrite = ivBtnImgWrite;
        this.ivBtnOkWrite = ivBtnOkWrite;
        this.ivBtnVideoWrite = ivBtnVideoWrite;
        this.ivProfileWrite = ivProfileWrite;
        this.rvWrite = rvWrite;
        this.svUserFavIdolsWrite = svUserFavIdolsWrite;
        this.tvBtnVoteWrite = tvBtnVoteWrite;
        this.tvMainCounterWrite = tvMainCounterWrite;
        this.tvNicknameWrite = tvNicknameWrite;
        this.tvTitleCounterWrite = tvTitleCounterWrite;
        this.vDivider0Write = vDivider0Write;
        this.vDivider1Write = vDivider1Write;
        this.vDivider2Write = vDivider2Write;
        this.vDivider3Write = vDivider3Write;
    }

    /**
     * Returns the same FrameLayout on every call; it is the view callers put on screen, since
     * every field points into its subtree.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no parent-derived layout
     * params and the caller must place getRoot itself.
     */
    @NonNull
    public static ActivityWriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWriteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and attaches below, so the parent only supplies layout params
        // for the root; LayoutInflater returns the parent when it attaches, and this keeps the
        // inflated root as the view passed to bind.
        View root = inflater.inflate(R.layout.activity_write, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required id under rootView in field order and builds the binding only when all
     * are found. Each result is also cast to its field's declared type, so a view of the wrong
     * class under one of these ids fails with ClassCastException rather than reaching the
     * constructor.
     */
    @NonNull
    public static ActivityWriteBinding bind(@NonNull View rootView) {
        int id;
        String missingView;
        // The labeled block lets any failed lookup jump straight to the single throw below with
        // missingView still set for that lookup. For example, if both et_title_write and rv_write
        // are absent, the search stops at etTitleWrite and only that name is reported.
        missingId: {
            id = R.id.app_bar_write;
            missingView = "appBarWrite";
            View appBarWrite = rootView.findViewById(id);
            if (appBarWrite == null) {
                break missingId;
            }
            // Runs AppBarGeneralBinding.bind on the found view before anything below is checked,
            // so a child missing inside the app bar throws that class's exception naming its
            // field, and the found view must be a ConstraintLayout for that bind's cast.
            AppBarGeneralBinding binding_appBarWrite = AppBarGeneralBinding.bind(appBarWrite);

            id = R.id.cg_idol_write;
            missingView = "cgIdolWrite";
            ChipGroup cgIdolWrite = rootView.findViewById(id);
            if (cgIdolWrite == null) {
                break missingId;
            }

            id = R.id.cv_write;
            missingView = "cvWrite";
            CreateVotingListView cvWrite = rootView.findViewById(id);
            if (cvWrite == null) {
                break missingId;
            }

            id = R.id.et_main_write;
            missingView = "etMainWrite";
            EditText etMainWrite = rootView.findViewById(id);
            if (etMainWrite == null) {
                break missingId;
            }

            id = R.id.et_title_write;
            missingView = "etTitleWrite";
            EditText etTitleWrite = rootView.findViewById(id);
            if (etTitleWrite == null) {
                break missingId;
            }

            id = R.id.gl_center_vertical_write;
            missingView = "glCenterVerticalWrite";
            Guideline glCenterVerticalWrite = rootView.findViewById(id);
            if (glCenterVerticalWrite == null) {
                break missingId;
            }

            id = R.id.iv_btn_cancel_write;
            missingView = "ivBtnCancelWrite";
            ImageView ivBtnCancelWrite = rootView.findViewById(id);
            if (ivBtnCancelWrite == null) {
                break missingId;
            }

            id = R.id.iv_btn_gif_write;
            missingView = "ivBtnGifWrite";
            ImageView ivBtnGifWrite = rootView.findViewById(id);
            if (ivBtnGifWrite == null) {
                break missingId;
            }

            id = R.id.iv_btn_img_write;
            missingView = "ivBtnImgWrite";
            ImageView ivBtnImgWrite = rootView.findViewById(id);
            if (ivBtnImgWrite == null) {
                break missingId;
            }

            id = R.id.iv_btn_ok_write;
            missingView = "ivBtnOkWrite";
            ImageView ivBtnOkWrite = rootView.findViewById(id);
            if (ivBtnOkWrite == null) {
                break missingId;
            }

            id = R.id.iv_btn_video_write;
            missingView = "ivBtnVideoWrite";
            ImageView ivBtnVideoWrite = rootView.findViewById(id);
            if (ivBtnVideoWrite == null) {
                break missingId;
            }

            id = R.id.iv_profile_write;
            missingView = "ivProfileWrite";
            ImageView ivProfileWrite = rootView.findViewById(id);
            if (ivProfileWrite == null) {
                break missingId;
            }

            id = R.id.rv_write;
            missingView = "rvWrite";
            RecyclerView rvWrite = rootView.findViewById(id);
            if (rvWrite == null) {
                break missingId;
            }

            id = R.id.sv_user_fav_idols_write;
            missingView = "svUserFavIdolsWrite";
            HorizontalScrollView svUserFavIdolsWrite = rootView.findViewById(id);
            if (svUserFavIdolsWrite == null) {
                break missingId;
            }

            id = R.id.tv_btn_vote_write;
            missingView = "tvBtnVoteWrite";
            ImageView tvBtnVoteWrite = rootView.findViewById(id);
            if (tvBtnVoteWrite == null) {
                break missingId;
            }

            id = R.id.tv_main_counter_write;
            missingView = "tvMainCounterWrite";
            TextView tvMainCounterWrite = rootView.findViewById(id);
            if (tvMainCounterWrite == null) {
                break missingId;
            }

            id = R.id.tv_nickname_write;
            missingView = "tvNicknameWrite";
            TextView tvNicknameWrite = rootView.findViewById(id);
            if (tvNicknameWrite == null) {
                break missingId;
            }

            id = R.id.tv_title_counter_write;
            missingView = "tvTitleCounterWrite";
            TextView tvTitleCounterWrite = rootView.findViewById(id);
            if (tvTitleCounterWrite == null) {
                break missingId;
            }

            id = R.id.v_divider_0_write;
            missingView = "vDivider0Write";
            View vDivider0Write = rootView.findViewById(id);
            if (vDivider0Write == null) {
                break missingId;
            }

            id = R.id.v_divider_1_write;
            missingView = "vDivider1Write";
            View vDivider1Write = rootView.findViewById(id);
            if (vDivider1Write == null) {
                break missingId;
            }

            id = R.id.v_divider_2_write;
            missingView = "vDivider2Write";
            View vDivider2Write = rootView.findViewById(id);
            if (vDivider2Write == null) {
                break missingId;
            }

            id = R.id.v_divider_3_write;
            missingView = "vDivider3Write";
            View vDivider3Write = rootView.findViewById(id);
            if (vDivider3Write == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the FrameLayout cast comes after them, so
            // a missing view is reported ahead of a wrong root type.
            return new ActivityWriteBinding((FrameLayout) rootView, binding_appBarWrite, cgIdolWrite,
                    cvWrite, etMainWrite, etTitleWrite, glCenterVerticalWrite, ivBtnCancelWrite,
                    ivBtnGifWrite, ivBtnImgWrite, ivBtnOkWrite, ivBtnVideoWrite, ivProfileWrite,
                    rvWrite, svUserFavIdolsWrite, tvBtnVoteWrite, tvMainCounterWrite,
                    tvNicknameWrite, tvTitleCounterWrite, vDivider0Write, vDivider1Write,
                    vDivider2Write, vDivider3Write);
        }
        // Reached only through a break, so missingView names the first absent view, for instance
        // "cgIdolWrite" when the app bar binds but R.id.cg_idol_write is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
