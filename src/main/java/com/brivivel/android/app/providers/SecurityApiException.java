package com.brivivel.android.app.providers;

/**
 * The server asks for the hub's access code (none was sent, or the one sent is wrong).
 */
public class SecurityApiException extends RuntimeException {
    /**
     * Thrown by JsonRpcClient when the error code is ACCESS_CODE_REQUIRED.
     */
    public SecurityApiException(String message) {
        super(message);
    }
}
