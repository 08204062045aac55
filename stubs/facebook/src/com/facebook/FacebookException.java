// Local stand-in for the Facebook SDK's error type: a plain RuntimeException.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
