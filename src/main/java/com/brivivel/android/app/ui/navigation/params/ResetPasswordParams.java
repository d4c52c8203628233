package com.brivivel.android.app.ui.navigation.params;

import java.io.Serializable;

/**
 * Opens a step of the password reset for an email: the first asks for the email, the second says
 * where the new password went.
 */
public class ResetPasswordParams implements Serializable {
    private final String email;
    /**
     * False for the step that asks for the email, true for the step after it.
     */
    private final boolean secondStep;

    /**
     * Private, so the step is set only through firstStep or secondStep.
     */
    private ResetPasswordParams(String email, boolean secondStep) {
        this.email = email;
        this.secondStep = secondStep;
    }

    public static ResetPasswordParams firstStep(String email) {
        return new ResetPasswordParams(email, false);
    }

    public static ResetPasswordParams secondStep(String email) {
        return new ResetPasswordParams(email, true);
    }

    public String email() {
        return email;
    }

    public boolean isSecondStep() {
        return secondStep;
    }
}
