/*
 * Binds banner_layout, a ConstraintLayout root holding a RecyclerView and a CircleIndicator2 from
 * the circleindicator library, into final fields. inflate passes the new tree to bind, which finds
 * the indicator before the list and throws naming the first one missing. The class only holds
 * references; connecting the indicator to the list is done outside it.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

import me.relex.circleindicator.CircleIndicator2;

/**
 *
 * This class implements a {@link ViewBinding} to a specific layout file. To get an instance
 * of this class, call {@link #inflate(LayoutInflater, ViewGroup, boolean)}.<br/><br/>
 */

public final class BannerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up before rvMainBanner, so when both are missing the exception names "ciMainBanner";
     * the view under its id must be a CircleIndicator2 or subclass.
     */
    public final CircleIndicator2 ciMainBanner;
    public final RecyclerView rvMainBanner;

    private BannerLayoutBinding(@NonNull ConstraintLayout rootView, CircleIndicator2 ciMainBanner,
            RecyclerView rvMainBanner) {
        this.rootView = rootView;
        this.ciMainBanner = ciMainBanner;
        this.rvMainBanner = rvMainBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and attaches below, so the parent only supplies layout params and
        // bind receives the inflated root.
        View root = inflater.inflate(R.layout.banner_layout, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerLayoutBinding bind(@NonNull View rootView) {
        int id;
        String missingView;
        missingId: {
            id = R.id.ci_main_banner;
            missingView = "ciMainBanner";
            CircleIndicator2 ciMainBanner = rootView.findViewById(id);
            if (ciMainBanner == null) {
                break missingId;
            }

            id = R.id.rv_main_banner;
            missingView = "rvMainBanner";
            RecyclerView rvMainBanner = rootView.findViewById(id);
            if (rvMainBanner == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after both lookups succeed, so a missing child
            // is reported before a wrong root type.
            return new BannerLayoutBinding((ConstraintLayout) rootView, ciMainBanner, rvMainBanner);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
