// Local stand-in for the Facebook SDK's ShareDialog (Facebook is not reachable here): no content
// can be shown, and show() does nothing. The registered callback is kept but never called, as the
// app's share screen forwards no activity results to its CallbackManager anyway.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog {

    public enum Mode { AUTOMATIC }

    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    /** Always false: there is no Facebook app or web dialog to share through. */
    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return false;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    /**
     * Does nothing here. The SDK's ShareDialog opens a share dialog.
     */
    public void show(ShareContent content, Mode mode) {
    }
}
