/*
 * Gives typed access to the views of the activity_login_info layout. inflate loads the layout and
 * hands its root to bind. bind looks up each required child by ID and stores it in a public final
 * field, wrapping the included app bar in its own AppBarGeneralBinding. Lookups run in a fixed
 * order inside one labeled block, and the first absent view ends the block and raises a
 * NullPointerException naming that view's field. Once construction succeeds, every field is
 * non-null and refers to a view inside the tree returned by getRoot, so callers can use them
 * without checks.
 */
package com.renreno.kpopazit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renreno.kpopazit.R;

public final class ActivityLoginInfoBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot so the ViewBinding contract
     * returns the same ConstraintLayout that bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding built from the view found under app_bar_login_info rather than the
     * raw View, so the app bar's own children are reached through it.
     */
    @NonNull
    public final AppBarGeneralBinding appBarLoginInfo;

    @NonNull
    public final EditText etNicknameLoginInfo;

    @NonNull
    public final EditText etSearchIdolLoginInfo;

    /**
     * Both lists are stored as found; this class sets no adapter or layout manager on them, so
     * whoever holds the binding must configure them before use.
     */
    @NonNull
    public final RecyclerView rvFavoriteIdolLoginInfo;

    @NonNull
    public final RecyclerView rvIdolListLoginInfo;

    @NonNull
    public final TextView tvBtnAddFavoriteIdolLoginInfo;

    @NonNull
    public final TextView tvNicknameLengthLoginInfo;

    @NonNull
    public final TextView tvNotiAddFavoriteIdolLoginInfo;

    @NonNull
    public final TextView tvTitleLoginInfo;

    @NonNull
    public final View vBgSearchLoginInfo;

    @NonNull
    public final View vBtnRemoveSearchStrLoginInfo;

    @NonNull
    public final View vBtnSaveLoginInfo;

    @NonNull
    public final View vDivider0LoginInfo;

    @NonNull
    public final View vDivider1LoginInfo;

    @NonNull
    public final View vDivider3LoginInfo;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor just stores them.
     */
    private ActivityLoginInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarGeneralBinding appBarLoginInfo, @NonNull EditText etNicknameLoginInfo,
            @NonNull EditText etSearchIdolLoginInfo, @NonNull RecyclerView rvFavoriteIdolLoginInfo,
            @NonNull RecyclerView rvIdolListLoginInfo,
            @NonNull TextView tvBtnAddFavoriteIdolLoginInfo,
            @NonNull TextView tvNicknameLengthLoginInfo,
            @NonNull TextView tvNotiAddFavoriteIdolLoginInfo, @NonNull TextView tvTitleLoginInfo,
            @NonNull View vBgSearchLoginInfo, @NonNull View vBtnRemoveSearchStrLoginInfo,
            @NonNull View vBtnSaveLoginInfo, @NonNull View vDivider0LoginInfo,
            @NonNull View vDivider1LoginInfo, @NonNull View vDivider3LoginInfo) {
        this.rootView = rootView;
        this.appBarLoginInfo = appBarLoginInfo;
        this.etNicknameLoginInfo = etNicknameLoginInfo;
        this.etSearchIdolLoginInfo = etSearchIdolLoginInfo;
        this.rvFavoriteIdolLoginInfo = rvFavoriteIdolLoginInfo;
        this.rvIdolListLoginInfo = rvIdolListLoginInfo;
        this.tvBtnAddFavoriteIdolLoginInfo = tvBtnAddFavoriteIdolLoginInfo;
        this.tvNicknameLengthLoginInfo = tvNicknameLengthLoginInfo;
        this.tvNotiAddFavoriteIdolLoginInfo = tvNotiAddFavoriteIdolLoginInfo;
        this.tvTitleLoginInfo = tvTitleLoginInfo;
        this.vBgSearchLoginInfo = vBgSearchLoginInfo;
        this.vBtnRemoveSearchStrLoginInfo = vBtnRemoveSearchStrLoginInfo;
        this.vBtnSaveLoginInfo = vBtnSaveLoginInfo;
        this.vDivider0LoginInfo = vDivider0LoginInfo;
        this.vDivider1LoginInfo = vDivider1LoginInfo;
        this.vDivider3LoginInfo = vDivider3LoginInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout parameters from a parent and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, even when attaching, so the inflater returns the
     * layout's own root rather than the parent, and bind receives the right view. A given parent
     * still supplies layout parameters for the root. parent must be non-null whenever
     * attachToParent is true, because addView is called on it directly.
     */
    @NonNull
    public static ActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each local is filled in the order below, and findViewById searches rootView and all its
     * descendants, so the views may sit at any depth. A null result leaves the labeled block
     * through break, which skips construction. For example, if et_nickname_login_info exists but
     * et_search_idol_login_info does not, the message is "Missing required view with ID:
     * etSearchIdolLoginInfo", and the later IDs are never searched.
     */
    @NonNull
    public static ActivityLoginInfoBinding bind(@NonNull View rootView) {
        // The field name of the view being looked up is kept for the error message.
        int id;
        String missingName;
        missingId: {
            id = R.id.app_bar_login_info;
            missingName = "appBarLoginInfo";
            View appBarLoginInfo = rootView.findViewById(id);
            if (appBarLoginInfo == null) {
                break missingId;
            }
            // The included layout is wrapped as soon as it is found, so this call runs before any
            // of the lookups below.
            AppBarGeneralBinding binding_appBarLoginInfo = AppBarGeneralBinding.bind(appBarLoginInfo);

            id = R.id.et_nickname_login_info;
            missingName = "etNicknameLoginInfo";
            EditText etNicknameLoginInfo = rootView.findViewById(id);
            if (etNicknameLoginInfo == null) {
                break missingId;
            }

            id = R.id.et_search_idol_login_info;
            missingName = "etSearchIdolLoginInfo";
            EditText etSearchIdolLoginInfo = rootView.findViewById(id);
            if (etSearchIdolLoginInfo == null) {
                break missingId;
            }

            id = R.id.rv_favorite_idol_login_info;
            missingName = "rvFavoriteIdolLoginInfo";
            RecyclerView rvFavoriteIdolLoginInfo = rootView.findViewById(id);
            if (rvFavoriteIdolLoginInfo == null) {
                break missingId;
            }

            id = R.id.rv_idol_list_login_info;
            missingName = "rvIdolListLoginInfo";
            RecyclerView rvIdolListLoginInfo = rootView.findViewById(id);
            if (rvIdolListLoginInfo == null) {
                break missingId;
            }

            id = R.id.tv_btn_add_favorite_idol_login_info;
            missingName = "tvBtnAddFavoriteIdolLoginInfo";
            TextView tvBtnAddFavoriteIdolLoginInfo = rootView.findViewById(id);
            if (tvBtnAddFavoriteIdolLoginInfo == null) {
                break missingId;
            }

            id = R.id.tv_nickname_length_login_info;
            missingName = "tvNicknameLengthLoginInfo";
            TextView tvNicknameLengthLoginInfo = rootView.findViewById(id);
            if (tvNicknameLengthLoginInfo == null) {
                break missingId;
            }

            id = R.id.tv_noti_add_favorite_idol_login_info;
            missingName = "tvNotiAddFavoriteIdolLoginInfo";
            TextView tvNotiAddFavoriteIdolLoginInfo = rootView.findViewById(id);
            if (tvNotiAddFavoriteIdolLoginInfo == null) {
                break missingId;
            }

            id = R.id.tv_title_login_info;
            missingName = "tvTitleLoginInfo";
            TextView tvTitleLoginInfo = rootView.findViewById(id);
            if (tvTitleLoginInfo == null) {
                break missingId;
            }

            id = R.id.v_bg_search_login_info;
            missingName = "vBgSearchLoginInfo";
            View vBgSearchLoginInfo = rootView.findViewById(id);
            if (vBgSearchLoginInfo == null) {
                break missingId;
            }

            id = R.id.v_btn_remove_search_str_login_info;
            missingName = "vBtnRemoveSearchStrLoginInfo";
            View vBtnRemoveSearchStrLoginInfo = rootView.findViewById(id);
            if (vBtnRemoveSearchStrLoginInfo == null) {
                break missingId;
            }

            id = R.id.v_btn_save_login_info;
            missingName = "vBtnSaveLoginInfo";
            View vBtnSaveLoginInfo = rootView.findViewById(id);
            if (vBtnSaveLoginInfo == null) {
                break missingId;
            }

            id = R.id.v_divider_0_login_info;
            missingName = "vDivider0LoginInfo";
            View vDivider0LoginInfo = rootView.findViewById(id);
            if (vDivider0LoginInfo == null) {
                break missingId;
            }

            id = R.id.v_divider_1_login_info;
            missingName = "vDivider1LoginInfo";
            View vDivider1LoginInfo = rootView.findViewById(id);
            if (vDivider1LoginInfo == null) {
                break missingId;
            }

            id = R.id.v_divider_3_login_info;
            missingName = "vDivider3LoginInfo";
            View vDivider3LoginInfo = rootView.findViewById(id);
            if (vDivider3LoginInfo == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The cast requires the layout's root
            // to be a ConstraintLayout; any other root type fails here with a ClassCastException.
            return new ActivityLoginInfoBinding((ConstraintLayout) rootView, binding_appBarLoginInfo,
                    etNicknameLoginInfo, etSearchIdolLoginInfo, rvFavoriteIdolLoginInfo,
                    rvIdolListLoginInfo, tvBtnAddFavoriteIdolLoginInfo, tvNicknameLengthLoginInfo,
                    tvNotiAddFavoriteIdolLoginInfo, tvTitleLoginInfo, vBgSearchLoginInfo,
                    vBtnRemoveSearchStrLoginInfo, vBtnSaveLoginInfo, vDivider0LoginInfo,
                    vDivider1LoginInfo, vDivider3LoginInfo);
        }
        // Reached only through a break, so missingName holds the field name of the first absent
        // view. The message uses that name, not the numeric resource ID held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
