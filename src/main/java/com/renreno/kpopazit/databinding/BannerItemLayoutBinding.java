/*
 * Binds banner_item_layout, a ConstraintLayout root holding an ImageView, a nested
 * ConstraintLayout, two TextViews and a plain View, into final fields. inflate passes the new tree
 * to bind, which checks ids in the order the fields are declared and throws naming the first one
 * missing. The root cast runs only after all five are found, and the fields are set once and never
 * refreshed.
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

/**
 *
 * This class implements a {@link ViewBinding} to a specific layout file. To get an instance
 * of this class, call {@link #inflate(LayoutInflater, ViewGroup, boolean)}.<br/><br/>
 */

public final class BannerItemLayoutBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImgBannerLayout;
    /**
     * Typed as a ConstraintLayout despite its prefix, so the view under
     * R.id.ll_container_img_banner_layout must be a ConstraintLayout or subclass for the
     * assignment in bind to succeed.
     */
    public final ConstraintLayout llContainerImgBannerLayout;
    public final TextView tvNicknameBannerLayout;
    @NonNull
    public final TextView tvTitleBannerLayout;
    /**
     * A plain View, so only the presence of its id is required and any view class matches.
     */
    public final View vBgTitleBannerLayout;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private BannerItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivImgBannerLayout,
            ConstraintLayout llContainerImgBannerLayout, TextView tvNicknameBannerLayout,
            @NonNull TextView tvTitleBannerLayout, View vBgTitleBannerLayout) {
        this.rootView = rootView;
        this.ivImgBannerLayout = ivImgBannerLayout;
        this.llContainerImgBannerLayout = llContainerImgBannerLayout;
        this.tvNicknameBannerLayout = tvNicknameBannerLayout;
        this.tvTitleBannerLayout = tvTitleBannerLayout;
        this.vBgTitleBannerLayout = vBgTitleBannerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root separately, so the parent only supplies layout
        // params and bind receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.banner_item_layout, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the image first, then the nested container, nickname, title and background; if the
     * image is present but nickname and title are both missing, the exception names
     * "tvNicknameBannerLayout" and the title is never looked up.
     */
    @NonNull
    public static BannerItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        String missingView;
        missingId: {
            id = R.id.iv_img_banner_layout;
            missingView = "ivImgBannerLayout";
            ImageView ivImgBannerLayout = rootView.findViewById(id);
            if (ivImgBannerLayout == null) {
                break missingId;
            }

            id = R.id.ll_container_img_banner_layout;
            missingView = "llContainerImgBannerLayout";
            ConstraintLayout llContainerImgBannerLayout = rootView.findViewById(id);
            if (llContainerImgBannerLayout == null) {
                break missingId;
            }

            id = R.id.tv_nickname_banner_layout;
            missingView = "tvNicknameBannerLayout";
            TextView tvNicknameBannerLayout = rootView.findViewById(id);
            if (tvNicknameBannerLayout == null) {
                break missingId;
            }

            id = R.id.tv_title_banner_layout;
            missingView = "tvTitleBannerLayout";
            TextView tvTitleBannerLayout = rootView.findViewById(id);
            if (tvTitleBannerLayout == null) {
                break missingId;
            }

            id = R.id.v_bg_title_banner_layout;
            missingView = "vBgTitleBannerLayout";
            View vBgTitleBannerLayout = rootView.findViewById(id);
            if (vBgTitleBannerLayout == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded, so the ConstraintLayout cast fails
            // only for a wrong root type, never for a missing child.
            return new BannerItemLayoutBinding((ConstraintLayout) rootView, ivImgBannerLayout,
                    llContainerImgBannerLayout, tvNicknameBannerLayout, tvTitleBannerLayout,
                    vBgTitleBannerLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
