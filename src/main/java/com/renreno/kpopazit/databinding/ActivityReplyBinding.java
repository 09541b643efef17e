/*
 * Binds the activity_reply layout, which holds the included app bar, a RecyclerView inside a
 * SwipeRefreshLayout role pair, a comment button view and a divider. inflate loads the layout and
 * hands its root to bind. bind looks up the five children in a fixed order and wraps the app bar
 * in an AppBarGeneralBinding. The first absent view stops the lookups with a NullPointerException
 * naming its field, so every field of a returned binding is non-null.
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

public final class ActivityReplyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarGeneralBinding appBarReply;

    @NonNull
    public final RecyclerView rvMainReply;

    @NonNull
    public final SwipeRefreshLayout srlRvReply;

    /**
     * Typed as a plain View rather than a Button, so any tap behaviour is attached to it by the
     * code that holds the binding.
     */
    @NonNull
    public final View vBtnCommentReply;

    @NonNull
    public final View vDividerReply;

    private ActivityReplyBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarGeneralBinding appBarReply, @NonNull RecyclerView rvMainReply,
            @NonNull SwipeRefreshLayout srlRvReply, @NonNull View vBtnCommentReply,
            @NonNull View vDividerReply) {
        this.rootView = rootView;
        this.appBarReply = appBarReply;
        this.rvMainReply = rvMainReply;
        this.srlRvReply = srlRvReply;
        this.vBtnCommentReply = vBtnCommentReply;
        this.vDividerReply = vDividerReply;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout's own root, which bind requires.
        // Attaching is done afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Five lookups run in the order below. If v_btn_comment_reply and v_divider_reply were both
     * absent, only vBtnCommentReply would be named, because the first break skips the remaining
     * lookup.
     */
    @NonNull
    public static ActivityReplyBinding bind(@NonNull View rootView) {
        // The field name of the view being looked up is kept for the error message.
        int id;
        String missingName;
        missingId: {
            id = R.id.app_bar_reply;
            missingName = "appBarReply";
            View appBarReply = rootView.findViewById(id);
            if (appBarReply == null) {
                break missingId;
            }
            AppBarGeneralBinding binding_appBarReply = AppBarGeneralBinding.bind(appBarReply);

            id = R.id.rv_main_reply;
            missingName = "rvMainReply";
            RecyclerView rvMainReply = rootView.findViewById(id);
            if (rvMainReply == null) {
                break missingId;
            }

            id = R.id.srl_rv_reply;
            missingName = "srlRvReply";
            SwipeRefreshLayout srlRvReply = rootView.findViewById(id);
            if (srlRvReply == null) {
                break missingId;
            }

            id = R.id.v_btn_comment_reply;
            missingName = "vBtnCommentReply";
            View vBtnCommentReply = rootView.findViewById(id);
            if (vBtnCommentReply == null) {
                break missingId;
            }

            id = R.id.v_divider_reply;
            missingName = "vDividerReply";
            View vDividerReply = rootView.findViewById(id);
            if (vDividerReply == null) {
                break missingId;
            }

            // Reached only when all five views were found; the root must be a ConstraintLayout for
            // the cast.
            return new ActivityReplyBinding((ConstraintLayout) rootView, binding_appBarReply,
                    rvMainReply, srlRvReply, vBtnCommentReply, vDividerReply);
        }
        // missingName holds the last name assigned before the break, which is the field of the
        // view that came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
