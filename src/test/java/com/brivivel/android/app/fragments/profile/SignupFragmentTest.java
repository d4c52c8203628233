/*
 * Robolectric tests for sign-up. signUp fills email, password and repeat, taps the button and
 * idles the main looper once. Later server results are awaited with idleUntil. Sign-up can be
 * reached from login, where it replaces the content of the same activity. A successful sign-up
 * mails the user and starts the verification screen. Local password checks, an email already in
 * use and closed registration each stop it.
 */
package com.brivivel.android.app.fragments.profile;

import android.os.Looper;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StandInRule;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.brivivel.android.app.StandInRule.dialogMessage;
import static com.brivivel.android.app.StandInRule.errorOf;
import static com.brivivel.android.app.StandInRule.idleUntil;
import static com.brivivel.android.app.StandInRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignupFragmentTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    static void signUp(BaseAppActivity activity, String email, String password, String repeat) {
        type(activity, R.id.email_edit_text, email);
        type(activity, R.id.password_edit_text, password);
        type(activity, R.id.repeat_password_edit_text, repeat);
        activity.findViewById(R.id.sign_up_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static BaseAppActivity openSignup() {
        return StandInRule.open(ContentSwitcherCompat.asFragment(SignUpParams.create(), SignupFragment.class));
    }

    @Test
    public void signsUpFromLogInAndAsksToVerifyTheEmail() {
        BaseAppActivity activity = LoginFragmentTest.openLogin();
        type(activity, R.id.email_edit_text, "carol@brivivel.test");
        // The sign-up link swaps the login content for SignupFragment inside the same activity,
        // with no new activity started.
        activity.findViewById(R.id.sign_up).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getContentFragment() instanceof SignupFragment);

        signUp(activity, "carol@brivivel.test", "secret9", "secret9");

        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        BaseAppActivity verify = StandInRule.openNext(activity);
        assertTrue(verify.getContentFragment() instanceof ProfileVerificationFragment);
        // Exactly one message is mailed to the new address.
        assertEquals(1, standIn.server.outbox("carol@brivivel.test").size());
    }

    @Test
    public void checksThePasswordsBeforeCallingTheServer() {
        BaseAppActivity activity = openSignup();
        // A five-character password is rejected while seven characters pass, so the minimum length
        // lies between the two.
        signUp(activity, "carol@brivivel.test", "short", "short");
        assertEquals(activity.getString(R.string.password_is_too_short), errorOf(activity, R.id.password_edit_text));
        // Both passwords are long enough here, so the only error left is the mismatch, shown on
        // the repeat field.
        signUp(activity, "carol@brivivel.test", "secret9", "secret8");
        assertEquals(activity.getString(R.string.password_does_not_match),
                errorOf(activity, R.id.repeat_password_edit_text));
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void anEmailAlreadyUsedOffersToLogIn() {
        BaseAppActivity activity = openSignup();
        signUp(activity, "anna@brivivel.test", "secret9", "secret9");
        String used = activity.getString(R.string.this_email_is_already_used_error);
        idleUntil(() -> used.equals(dialogMessage()));

        // The dialog's positive button returns to LoginFragment in the same activity.
        ShadowDialog.getLatestDialog().findViewById(com.afollestad.materialdialogs.R.id.md_buttonDefaultPositive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getContentFragment() instanceof LoginFragment);
    }

    @Test
    public void closedRegistrationPointsToTheOrganizer() {
        standIn.server.setRegistrationOpen(false);
        BaseAppActivity activity = openSignup();
        // Waits until the app settings reload emits a value so the sign-up sees the server's
        // closed state. Signing up earlier would not test that path.
        idleUntil(() -> StandInRule.component().appSettingsProvider().reload().toBlocking().first() != null);
        signUp(activity, "carol@brivivel.test", "secret9", "secret9");
        // The message has the organizer's contact address filled in.
        String closed = activity.getString(R.string.please_contact_event_organizer, "help@brivivel.test");
        idleUntil(() -> closed.equals(dialogMessage()));
    }
}
