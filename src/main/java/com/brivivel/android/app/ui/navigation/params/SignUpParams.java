package com.brivivel.android.app.ui.navigation.params;

import java.io.Serializable;

/**
 * Opens log in, sign up or email verification, with the email to start from (may be null).
 */
public class SignUpParams implements Serializable {
    private final String email;

    private SignUpParams(String email) {
        this.email = email;
    }

    /**
     * No email to start from, so email() returns null.
     */
    public static SignUpParams create() {
        return new SignUpParams(null);
    }

    /**
     * The email may still be null or empty; it is stored as given.
     */
    public static SignUpParams create(String email) {
        return new SignUpParams(email);
    }

    public String email() {
        return email;
    }
}
