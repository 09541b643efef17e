/*
 * Binds the activity_main layout. inflate loads it, and bind finds the included app bar, the
 * bottom navigation view and the fragment container frame in that order, wrapping the app bar in
 * an AppBarGeneralBinding. A missing view stops the lookups and raises a NullPointerException
 * carrying its field name, so a returned binding always has all three fields set.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renreno.kpopazit.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarGeneralBinding appBarMain;

    @NonNull
    public final BottomNavigationView bnvMain;

    @NonNull
    public final FrameLayout flFragContainerMain;

    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarGeneralBinding appBarMain, @NonNull BottomNavigationView bnvMain,
            @NonNull FrameLayout flFragContainerMain) {
        this.rootView = rootView;
        this.appBarMain = appBarMain;
        this.bnvMain = bnvMain;
        this.flFragContainerMain = flFragContainerMain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the layout's root, which is what bind
        // needs. Attaching happens afterwards with addView, which requires parent to be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With three lookups in this order, an absent bnv_main gives "Missing required view with ID:
     * bnvMain", and fl_frag_container_main is never searched.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The field name of the view being looked up is kept for the error message.
        int id;
        String missingName;
        missingId: {
            id = R.id.app_bar_main;
            missingName = "appBarMain";
            View appBarMain = rootView.findViewById(id);
            if (appBarMain == null) {
                break missingId;
            }
            AppBarGeneralBinding binding_appBarMain = AppBarGeneralBinding.bind(appBarMain);

            id = R.id.bnv_main;
            missingName = "bnvMain";
            BottomNavigationView bnvMain = rootView.findViewById(id);
            if (bnvMain == null) {
                break missingId;
            }

            id = R.id.fl_frag_container_main;
            missingName = "flFragContainerMain";
            FrameLayout flFragContainerMain = rootView.findViewById(id);
            if (flFragContainerMain == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed; otherwise a
            // ClassCastException is thrown here.
            return new ActivityMainBinding((ConstraintLayout) rootView, binding_appBarMain, bnvMain,
                    flFragContainerMain);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
