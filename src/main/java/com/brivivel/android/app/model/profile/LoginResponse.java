package com.brivivel.android.app.model.profile;

/**
 * The answer to log in and sign up: the new session, whether the email is verified, and whether
 * the account was just registered.
 */
public class LoginResponse {
    public String session;
    public boolean isVerified;
    public Action action;

    /**
     * Values match the sent text exactly, in lower case.
     */
    public enum Action {
        login, register
    }
}
