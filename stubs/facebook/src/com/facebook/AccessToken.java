// Local stand-in for the Facebook SDK's AccessToken: an in-memory token for the stand-in account,
// set by the stand-in LoginManager on a successful login; null (signed out) by default. It also
// carries the account's Graph "me" object, which the stand-in GraphRequest answers with.
package com.facebook;

import org.json.JSONObject;

public final class AccessToken {

    private static AccessToken current;

    private final String token;
    private final String userId;
    final JSONObject me;

    public AccessToken(String token, String userId, JSONObject me) {
        this.token = token;
        this.userId = userId;
        this.me = me;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    /** Stand-in tokens never expire. */
    public boolean isExpired() {
        return false;
    }

    @Override
    public String toString() {
        return "{AccessToken token:" + token + " userId:" + userId + "}";
    }
}
