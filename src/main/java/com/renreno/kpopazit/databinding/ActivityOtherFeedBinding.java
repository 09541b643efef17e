/*
 * Binds the activity_other_feed layout. inflate loads it, and bind looks up the included app bar,
 * a RecyclerView and a SwipeRefreshLayout in that order, wrapping the app bar in an
 * AppBarGeneralBinding. A missing view stops the lookups with a NullPointerException naming its
 * field, so a returned binding never holds a null field.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

public final class ActivityOtherFeedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarGeneralBinding appBarOtherFeed;

    /**
     * The list and the refresh layout are stored separately. This class does not connect them, so
     * the caller sets up any refresh handling and the list's adapter.
     */
    @NonNull
    public final RecyclerView rvOtherFeed;

    @NonNull
    public final SwipeRefreshLayout srlOtherFeed;

    private ActivityOtherFeedBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarGeneralBinding appBarOtherFeed, @NonNull RecyclerView rvOtherFeed,
            @NonNull SwipeRefreshLayout srlOtherFeed) {
        this.rootView = rootView;
        this.appBarOtherFeed = appBarOtherFeed;
        this.rvOtherFeed = rvOtherFeed;
        this.srlOtherFeed = srlOtherFeed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtherFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtherFeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root itself. The later addView
        // attaches it, and it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_other_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtherFeedBinding bind(@NonNull View rootView) {
        // The field name of the view being looked up is kept for the error message.
        int id;
        String missingName;
        missingId: {
            id = R.id.app_bar_other_feed;
            missingName = "appBarOtherFeed";
            View appBarOtherFeed = rootView.findViewById(id);
            if (appBarOtherFeed == null) {
                break missingId;
            }
            AppBarGeneralBinding binding_appBarOtherFeed = AppBarGeneralBinding.bind(appBarOtherFeed);

            id = R.id.rv_other_feed;
            missingName = "rvOtherFeed";
            RecyclerView rvOtherFeed = rootView.findViewById(id);
            if (rvOtherFeed == null) {
                break missingId;
            }

            // This is the last lookup. If only srl_other_feed is missing, the error reads "Missing
            // required view with ID: srlOtherFeed", after the first two views were already found.
            id = R.id.srl_other_feed;
            missingName = "srlOtherFeed";
            SwipeRefreshLayout srlOtherFeed = rootView.findViewById(id);
            if (srlOtherFeed == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root and throws a ClassCastException for any
            // other type.
            return new ActivityOtherFeedBinding((ConstraintLayout) rootView, binding_appBarOtherFeed,
                    rvOtherFeed, srlOtherFeed);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
