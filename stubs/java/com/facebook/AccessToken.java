// Stand-in for Facebook Login (AccessToken), whose service cannot be had here. Carries only the user
// id that the login result Intent supplied.
package com.facebook;

public final class AccessToken {
    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
