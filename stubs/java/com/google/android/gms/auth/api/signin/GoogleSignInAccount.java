// Stand-in for Google Sign-In (GoogleSignInAccount), whose service cannot be had here. Carries the
// account id that the sign-in result Intent supplied.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String id;

    GoogleSignInAccount(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
