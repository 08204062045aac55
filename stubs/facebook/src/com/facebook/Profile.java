// Local stand-in for the Facebook SDK's Profile: the stand-in account's profile, set on a
// successful stand-in login; null by default.
package com.facebook;

import android.net.Uri;

public final class Profile {

    private static Profile current;

    private final String pictureUrl;

    public Profile(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public static synchronized Profile getCurrentProfile() {
        return current;
    }

    public static synchronized void setCurrentProfile(Profile profile) {
        current = profile;
    }

    /** The stand-in account's picture URL whatever the size asked; null when it has none. */
    public Uri getProfilePictureUri(int width, int height) {
        return pictureUrl == null ? null : Uri.parse(pictureUrl);
    }
}
