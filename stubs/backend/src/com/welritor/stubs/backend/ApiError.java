// Part of stubs/backend, the local stand-in for the app's backend: an answer other than success.
package com.welritor.stubs.backend;

/**
 * Thrown by an endpoint to answer {status_code, status_message} instead of data. Code "0" is a
 * plain failure (the app shows the message); "404" tells the app the session is gone (it logs out).
 */
final class ApiError extends RuntimeException {
    final String code;

    ApiError(String code, String message) {
        super(message);
        this.code = code;
    }

    static ApiError fail(String message) {
        return new ApiError("0", message);
    }
}
