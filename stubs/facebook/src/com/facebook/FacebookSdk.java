// Local stand-in for the Facebook SDK entry point (Facebook's servers are not reachable here):
// sdkInitialize only records the application context.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
