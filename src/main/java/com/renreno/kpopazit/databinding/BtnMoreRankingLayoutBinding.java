/*
 * Binds btn_more_ranking_layout, a ConstraintLayout root holding one ImageView and one TextView,
 * into final fields. inflate passes the new tree to bind, which looks up the image before the
 * text, throws naming the first missing one, and casts the root only when both are present.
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

public final class BtnMoreRankingLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as an ImageView, so the view under R.id.iv_btn_more_ranking must be an ImageView or
     * subclass or the assignment in bind fails with a ClassCastException.
     */
    public final ImageView ivBtnMoreRanking;
    public final TextView tvMoreRanking;

    private BtnMoreRankingLayoutBinding(@NonNull ConstraintLayout rootView,
            ImageView ivBtnMoreRanking, TextView tvMoreRanking) {
        this.rootView = rootView;
        this.ivBtnMoreRanking = ivBtnMoreRanking;
        this.tvMoreRanking = tvMoreRanking;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BtnMoreRankingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BtnMoreRankingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root separately, so the parent only supplies layout
        // params and the inflated root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.btn_more_ranking_layout, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If both ids are missing, the search stops at ivBtnMoreRanking and the text view is never
     * looked up.
     */
    @NonNull
    public static BtnMoreRankingLayoutBinding bind(@NonNull View rootView) {
        int id;
        String missingView;
        missingId: {
            id = R.id.iv_btn_more_ranking;
            missingView = "ivBtnMoreRanking";
            ImageView ivBtnMoreRanking = rootView.findViewById(id);
            if (ivBtnMoreRanking == null) {
                break missingId;
            }

            id = R.id.tv_more_ranking;
            missingView = "tvMoreRanking";
            TextView tvMoreRanking = rootView.findViewById(id);
            if (tvMoreRanking == null) {
                break missingId;
            }

            return new BtnMoreRankingLayoutBinding((ConstraintLayout) rootView, ivBtnMoreRanking,
                    tvMoreRanking);
        }
        // Reached only through a break, so missingView holds the field name of the lookup that
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
