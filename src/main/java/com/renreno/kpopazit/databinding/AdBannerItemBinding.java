/*
 * Binds the ad_banner_item layout, whose ConstraintLayout root holds a FrameLayout and a plain
 * divider view, into final fields. inflate builds the tree and passes it to bind, which looks both
 * ids up in order, throws naming the first one missing, and casts the root only after both are
 * found.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class AdBannerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a FrameLayout, so the view under R.id.fl_container_ad_banner_item must be a
     * FrameLayout or subclass; it is the only ViewGroup here besides the root.
     */
    public final FrameLayout flContainerAdBannerItem;
    /**
     * A plain View, so any view class under its id satisfies bind.
     */
    public final View vDivider0AdBannerItem;

    private AdBannerItemBinding(@NonNull ConstraintLayout rootView,
            FrameLayout flContainerAdBannerItem, View vDivider0AdBannerItem) {
        this.rootView = rootView;
        this.flContainerAdBannerItem = flContainerAdBannerItem;
        this.vDivider0AdBannerItem = vDivider0AdBannerItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root separately, so the parent only supplies layout
        // params and the inflated root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.ad_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the container before the divider; if both are absent the exception names
     * "flContainerAdBannerItem" and the divider is never looked up.
     */
    @NonNull
    public static AdBannerItemBinding bind(@NonNull View rootView) {
        int id;
        String missingView;
        missingId: {
            id = R.id.fl_container_ad_banner_item;
            missingView = "flContainerAdBannerItem";
            FrameLayout flContainerAdBannerItem = rootView.findViewById(id);
            if (flContainerAdBannerItem == null) {
                break missingId;
            }

            id = R.id.v_divider_0_ad_banner_item;
            missingView = "vDivider0AdBannerItem";
            View vDivider0AdBannerItem = rootView.findViewById(id);
            if (vDivider0AdBannerItem == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after both lookups succeed, so a missing view is
            // reported before a wrong root type.
            return new AdBannerItemBinding((ConstraintLayout) rootView, flContainerAdBannerItem,
                    vDivider0AdBannerItem);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
