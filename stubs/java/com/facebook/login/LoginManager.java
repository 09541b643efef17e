// Stand-in for Facebook Login (LoginManager), whose service cannot be had here. The login screen is
// the host's part: logInWithReadPermissions starts ACTION_LOGIN for LOGIN_REQUEST_CODE, and whoever
// answers it (a test or a run) returns RESULT_OK with the user id under EXTRA_USER_ID. That result,
// handed to CallbackManager.onActivityResult, reaches the registered callback as onSuccess; a result
// without an id, or not OK, reaches it as onCancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;

public final class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    /** Result-Intent extra holding the logged-in user id. */
    public static final String EXTRA_USER_ID = "com.facebook.login.EXTRA_USER_ID";
    public static final String EXTRA_PERMISSIONS = "com.facebook.login.EXTRA_PERMISSIONS";
    public static final int LOGIN_REQUEST_CODE = 0xFB0;

    private static final LoginManager INSTANCE = new LoginManager();

    private AccessToken currentAccessToken;

    private LoginManager() {}

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        currentAccessToken = null;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN).putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerHandler(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            String userId = data == null ? null : data.getStringExtra(EXTRA_USER_ID);
            if (resultCode != Activity.RESULT_OK || userId == null || userId.isEmpty()) {
                callback.onCancel();
                return;
            }
            currentAccessToken = new AccessToken(userId);
            callback.onSuccess(new LoginResult(currentAccessToken));
        });
    }
}
