/*
 * Binds the app_bar_general layout: a ConstraintLayout root plus seven views, namely an inner
 * ConstraintLayout, four ImageViews and two TextViews, resolved once into final fields. It is used
 * either through inflate or, as ActivityWriteBinding does, by calling bind on a view already
 * inside a larger tree, in which case nothing is inflated and the fields point into the caller's
 * hierarchy. bind checks the ids in field order and stops at the first absent one.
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

public final class AppBarGeneralBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; when nested it is the view found inside
     * the outer layout, not a newly inflated one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout found by id under the root, held apart from rootView, which is reached
     * only through getRoot.
     */
    @NonNull
    public final ConstraintLayout clContainerAppBarGeneral;
    /**
     * Each ImageView field requires the view under its id to be an ImageView or subclass, or bind
     * fails with a ClassCastException on assignment.
     */
    public final ImageView ivBackAppBarGeneral;
    public final ImageView ivBtnStarAppBarGeneral;
    public final ImageView ivLeftMenuAppBarGeneral;
    public final ImageView ivSymbolAppBarGeneral;
    public final TextView tvRightTextAppBarGeneral;
    @NonNull
    public final TextView tvTitleAppBarGeneral;

    /**
     * Private, so instances come only from bind after every argument has been null-checked; it
     * only stores references.
     */
    private AppBarGeneralBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContainerAppBarGeneral, ImageView ivBackAppBarGeneral,
            ImageView ivBtnStarAppBarGeneral, ImageView ivLeftMenuAppBarGeneral,
            ImageView ivSymbolAppBarGeneral, TextView tvRightTextAppBarGeneral,
            @NonNull TextView tvTitleAppBarGeneral) {
        this.rootView = rootView;
        this.clContainerAppBarGeneral = clContainerAppBarGeneral;
        this.ivBackAppBarGeneral = ivBackAppBarGeneral;
        this.ivBtnStarAppBarGeneral = ivBtnStarAppBarGeneral;
        this.ivLeftMenuAppBarGeneral = ivLeftMenuAppBarGeneral;
        this.ivSymbolAppBarGeneral = ivSymbolAppBarGeneral;
        this.tvRightTextAppBarGeneral = tvRightTextAppBarGeneral;
        this.tvTitleAppBarGeneral = tvTitleAppBarGeneral;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarGeneralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and attaches below, so the parent only supplies layout params for
        // the root and the inflated root is what bind receives.
        View root = inflater.inflate(R.layout.app_bar_general, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * When called from ActivityWriteBinding.bind, a failure here surfaces as this method's
     * exception naming this class's field, such as "ivSymbolAppBarGeneral", not the outer
     * "appBarWrite", and the outer lookups after the app bar are never reached.
     */
    @NonNull
    public static AppBarGeneralBinding bind(@NonNull View rootView) {
        int id;
        String missingView;
        missingId: {
            id = R.id.cl_container_app_bar_general;
            missingView = "clContainerAppBarGeneral";
            ConstraintLayout clContainerAppBarGeneral = rootView.findViewById(id);
            if (clContainerAppBarGeneral == null) {
                break missingId;
            }

            id = R.id.iv_back_app_bar_general;
            missingView = "ivBackAppBarGeneral";
            ImageView ivBackAppBarGeneral = rootView.findViewById(id);
            if (ivBackAppBarGeneral == null) {
                break missingId;
            }

            id = R.id.iv_btn_star_app_bar_general;
            missingView = "ivBtnStarAppBarGeneral";
            ImageView ivBtnStarAppBarGeneral = rootView.findViewById(id);
            if (ivBtnStarAppBarGeneral == null) {
                break missingId;
            }

            id = R.id.iv_left_menu_app_bar_general;
            missingView = "ivLeftMenuAppBarGeneral";
            ImageView ivLeftMenuAppBarGeneral = rootView.findViewById(id);
            if (ivLeftMenuAppBarGeneral == null) {
                break missingId;
            }

            id = R.id.iv_symbol_app_bar_general;
            missingView = "ivSymbolAppBarGeneral";
            ImageView ivSymbolAppBarGeneral = rootView.findViewById(id);
            if (ivSymbolAppBarGeneral == null) {
                break missingId;
            }

            // Both TextViews are checked after all four images; if an image and the title are both
            // missing, only the image's field name is reported.
            id = R.id.tv_right_text_app_bar_general;
            missingView = "tvRightTextAppBarGeneral";
            TextView tvRightTextAppBarGeneral = rootView.findViewById(id);
            if (tvRightTextAppBarGeneral == null) {
                break missingId;
            }

            id = R.id.tv_title_app_bar_general;
            missingView = "tvTitleAppBarGeneral";
            TextView tvTitleAppBarGeneral = rootView.findViewById(id);
            if (tvTitleAppBarGeneral == null) {
                break missingId;
            }

            // The root cast runs only after all seven lookups succeed, so missing children are
            // reported before a wrong root type.
            return new AppBarGeneralBinding((ConstraintLayout) rootView, clContainerAppBarGeneral,
                    ivBackAppBarGeneral, ivBtnStarAppBarGeneral, ivLeftMenuAppBarGeneral,
                    ivSymbolAppBarGeneral, tvRightTextAppBarGeneral, tvTitleAppBarGeneral);
        }
        // Reached only through a break, with missingView set by the lookup that found nothing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
