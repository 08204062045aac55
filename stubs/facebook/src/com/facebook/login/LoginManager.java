// Local stand-in for the Facebook SDK's LoginManager (Facebook login not reachable here). There is
// no account unless a test or the app start calls setStandInAccount. A login posts its result to
// the main looper, so the callback registered just after logInWithReadPermissions receives it:
// with an account, the current AccessToken and Profile are set and onSuccess is called; without
// one, onCancel. No Facebook activity starts, so CallbackManager.onActivityResult carries nothing.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public class LoginManager {

    private static final LoginManager instance = new LoginManager();
    private static JSONObject account;
    private static String pictureUrl;

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    /**
     * Sets the account a stand-in login signs in as (email and pictureUrl may be null). A null id
     * means no account: later logins are cancelled, and the current token and profile are cleared.
     */
    public static synchronized void setStandInAccount(String id, String firstName, String lastName,
                                                      String email, String pictureUrl) {
        if (id == null) {
            account = null;
            LoginManager.pictureUrl = null;
            instance.logOut();
            return;
        }
        try {
            JSONObject me = new JSONObject().put("id", id).put("first_name", firstName)
                    .put("last_name", lastName).put("name", firstName + " " + lastName);
            if (email != null) {
                me.put("email", email);
            }
            if (pictureUrl != null) {
                me.put("picture", new JSONObject().put("data", new JSONObject().put("url", pictureUrl)));
            }
            account = me;
            LoginManager.pictureUrl = pictureUrl;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(this::finishLogIn);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    private void finishLogIn() {
        JSONObject me;
        String picture;
        synchronized (LoginManager.class) {
            me = account;
            picture = pictureUrl;
        }
        if (me == null) {
            if (callback != null) {
                callback.onCancel();
            }
            return;
        }
        String id = me.optString("id");
        AccessToken token = new AccessToken("stand-in-token-" + id, id, me);
        AccessToken.setCurrentAccessToken(token);
        Profile.setCurrentProfile(new Profile(picture));
        if (callback != null) {
            callback.onSuccess(new LoginResult(token));
        }
    }
}
