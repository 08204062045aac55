// In Firebase Messaging's own package (a test source file of the account area) to reach its token
// store: the host has no Google Play services, so FCM can't issue a token here; a device that has
// registered with FCM has its token cached there, which is what getToken() then answers.
package com.google.firebase.messaging

import android.content.Context
import com.google.firebase.FirebaseApp

object FcmStandIn {
    /** Caches [token] as the FCM token FirebaseMessaging.getToken() answers, as after a registration with FCM. */
    fun cacheToken(context: Context, token: String) {
        Store(context).saveToken("", Metadata.getDefaultSenderId(FirebaseApp.getInstance()), token,
            Metadata(context).appVersionCode)
    }
}
