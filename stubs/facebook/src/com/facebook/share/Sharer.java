// Local stand-in for the Facebook SDK's Sharer: only its Result type, which the app's share
// callback names; no share ever completes here.
package com.facebook.share;

public interface Sharer {

    final class Result {
        private Result() {
        }
    }
}
