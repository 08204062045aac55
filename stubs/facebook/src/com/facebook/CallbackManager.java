// Local stand-in for the Facebook SDK's CallbackManager. No Facebook activity is ever started, so
// onActivityResult has nothing to deliver: the stand-in LoginManager posts its result itself.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /** Always false: no activity result here belongs to Facebook. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
