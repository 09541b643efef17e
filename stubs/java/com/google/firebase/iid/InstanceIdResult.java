// Stand-in for Firebase Instance ID (InstanceIdResult), whose service cannot be had here.
package com.google.firebase.iid;

public final class InstanceIdResult {
    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
