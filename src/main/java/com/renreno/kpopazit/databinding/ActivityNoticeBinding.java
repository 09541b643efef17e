/*
 * Binds the activity_notice layout, which holds the included app bar, a guideline, an empty-state
 * image and text, and a RecyclerView alongside a SwipeRefreshLayout. inflate loads the layout and
 * passes its root to bind. bind looks up the six children in a fixed order and wraps the app bar
 * in an AppBarGeneralBinding. The first absent view ends the lookups with a NullPointerException
 * naming its field; otherwise all fields are non-null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

public final class ActivityNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarGeneralBinding appBarNotice;

    /**
     * A Guideline is itself a View, so it is found by ID like the others, even though it only
     * positions constraints and draws nothing.
     */
    @NonNull
    public final Guideline gl0Notice;

    /**
     * The empty-state image and text are plain fields. This class never changes their visibility,
     * leaving that to the code that holds the binding.
     */
    @NonNull
    public final ImageView ivEmptyNotiNotice;

    @NonNull
    public final RecyclerView rvNotice;

    @NonNull
    public final SwipeRefreshLayout srlNotice;

    @NonNull
    public final TextView tvEmptyNotiNotice;

    private ActivityNoticeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarGeneralBinding appBarNotice, @NonNull Guideline gl0Notice,
            @NonNull ImageView ivEmptyNotiNotice, @NonNull RecyclerView rvNotice,
            @NonNull SwipeRefreshLayout srlNotice, @NonNull TextView tvEmptyNotiNotice) {
        this.rootView = rootView;
        this.appBarNotice = appBarNotice;
        this.gl0Notice = gl0Notice;
        this.ivEmptyNotiNotice = ivEmptyNotiNotice;
        this.rvNotice = rvNotice;
        this.srlNotice = srlNotice;
        this.tvEmptyNotiNotice = tvEmptyNotiNotice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself rather than the parent.
        // Attaching is done by hand below and needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order below decides which name is reported. If both rv_notice and srl_notice were
     * missing, the message would name rvNotice, because its lookup comes first and its break skips
     * the rest.
     */
    @NonNull
    public static ActivityNoticeBinding bind(@NonNull View rootView) {
        // The field name of the view being looked up is kept for the error message.
        int id;
        String missingName;
        missingId: {
            id = R.id.app_bar_notice;
            missingName = "appBarNotice";
            View appBarNotice = rootView.findViewById(id);
            if (appBarNotice == null) {
                break missingId;
            }
            AppBarGeneralBinding binding_appBarNotice = AppBarGeneralBinding.bind(appBarNotice);

            id = R.id.gl_0_notice;
            missingName = "gl0Notice";
            Guideline gl0Notice = rootView.findViewById(id);
            if (gl0Notice == null) {
                break missingId;
            }

            id = R.id.iv_empty_noti_notice;
            missingName = "ivEmptyNotiNotice";
            ImageView ivEmptyNotiNotice = rootView.findViewById(id);
            if (ivEmptyNotiNotice == null) {
                break missingId;
            }

            id = R.id.rv_notice;
            missingName = "rvNotice";
            RecyclerView rvNotice = rootView.findViewById(id);
            if (rvNotice == null) {
                break missingId;
            }

            id = R.id.srl_notice;
            missingName = "srlNotice";
            SwipeRefreshLayout srlNotice = rootView.findViewById(id);
            if (srlNotice == null) {
                break missingId;
            }

            id = R.id.tv_empty_noti_notice;
            missingName = "tvEmptyNotiNotice";
            TextView tvEmptyNotiNotice = rootView.findViewById(id);
            if (tvEmptyNotiNotice == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast requires the root to be a
            // ConstraintLayout.
            return new ActivityNoticeBinding((ConstraintLayout) rootView, binding_appBarNotice,
                    gl0Notice, ivEmptyNotiNotice, rvNotice, srlNotice, tvEmptyNotiNotice);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
