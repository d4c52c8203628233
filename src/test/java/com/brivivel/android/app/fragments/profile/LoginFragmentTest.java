/*
 * Robolectric tests for the login screen: the route from the hub menu, field checks, server
 * rejections, the access-code step and password recovery. openLogin opens LoginFragment with empty
 * sign-up params. login fills both fields, taps the button and idles the main looper once. Server
 * replies may come later than that, so tests follow with idleUntil before asserting on dialogs,
 * errors or started activities.
 */
package com.brivivel.android.app.fragments.profile;

import android.app.Activity;
import android.content.Intent;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StandInRule;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.brivivel.android.app.StandInRule.dialogMessage;
import static com.brivivel.android.app.StandInRule.errorOf;
import static com.brivivel.android.app.StandInRule.idleUntil;
import static com.brivivel.android.app.StandInRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    static BaseAppActivity openLogin() {
        return StandInRule.open(ContentSwitcherCompat.asFragment(SignUpParams.create(), LoginFragment.class));
    }

    static void login(BaseAppActivity login, String email, String password) {
        type(login, R.id.email_edit_text, email);
        type(login, R.id.password_edit_text, password);
        login.findViewById(R.id.login_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void logsInFromTheHubMenuAndReturnsToTheHub() {
        MainActivity main = StandInRule.hub();
        // The hub's log-in menu item starts a separate activity that hosts LoginFragment.
        StandInRule.menu(main, R.id.action_log_in);
        BaseAppActivity login = StandInRule.openNext(main);
        assertTrue(login.getContentFragment() instanceof LoginFragment);

        login(login, "anna@brivivel.test", "secret1");

        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent hub = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), hub.getComponent().getClassName());
        // The hub is restarted with the clear-top flag, so the login activity above it is removed
        // from the back stack.
        assertTrue((hub.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Takes the first profile emitted after login. Its social map must hold the signed-in
        // email.
        Profile profile = StandInRule.component().profileReactiveDataset().getUpdates().toBlocking().first();
        assertEquals("anna@brivivel.test", profile.social.get("brivivel"));
    }

    @Test
    public void checksTheFieldsBeforeCallingTheServer() {
        BaseAppActivity login = openLogin();
        // Three invalid inputs, each with a valid other field, so each error comes from one check
        // alone: empty email, email without "@", empty password.
        login(login, "", "secret1");
        assertEquals(login.getString(R.string.email_is_empty), errorOf(login, R.id.email_edit_text));
        login(login, "anna.brivivel.test", "secret1");
        assertEquals(login.getString(R.string.email_is_invalid), errorOf(login, R.id.email_edit_text));
        login(login, "anna@brivivel.test", "");
        assertEquals(login.getString(R.string.password_is_empty), errorOf(login, R.id.password_edit_text));
        // No activity started means none of the rejected attempts got past validation to
        // navigation.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void wrongPasswordAndUnknownEmailGetTheSameMessage() {
        BaseAppActivity login = openLogin();
        // One message is used for both failures, so the reply does not reveal whether an email is
        // registered.
        String invalid = login.getString(R.string.email_or_password_is_invalid);
        login(login, "anna@brivivel.test", "nope");
        idleUntil(() -> invalid.equals(dialogMessage()));
        // The first dialog is dismissed before the second attempt so that the next message comes
        // from a new dialog.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        login(login, "nobody@brivivel.test", "secret1");
        idleUntil(() -> invalid.equals(dialogMessage()));
    }

    @Test
    public void asksForTheAccessCodeWhenTheHubRequiresOne() {
        standIn.server.setAccessCodeRequired(true);
        BaseAppActivity login = openLogin();
        login(login, "anna@brivivel.test", "secret1");
        // The access-code field appears only after the email and password have been accepted.
        idleUntil(() -> login.findViewById(R.id.access_code_layout).isShown());

        type(login, R.id.access_code, "WRONG");
        login.findViewById(R.id.login_button).performClick();
        // A wrong code is shown as an error on the code field, and the screen stays open.
        idleUntil(() -> errorOf(login, R.id.access_code) != null);
        assertEquals(login.getString(R.string.invalid_event_id), errorOf(login, R.id.access_code));

        // With the code the server accepts, the same button finishes the login and starts the hub.
        type(login, R.id.access_code, "EVENT2026");
        login.findViewById(R.id.login_button).performClick();
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordOpensTheResetAndTakesBackTheEmail() {
        BaseAppActivity login = openLogin();
        type(login, R.id.email_edit_text, "anna@brivivel.test");
        LoginFragment fragment = (LoginFragment) login.getContentFragment();
        // Called directly instead of through a view. It starts the reset flow for a result, which
        // the test captures below.
        fragment.passwordRecovery();

        ShadowActivity.IntentForResult reset = shadowOf(login).getNextStartedActivityForResult();
        BaseAppActivity step1 = StandInRule.build(BaseAppActivity.class, reset.intent).setup().get();
        assertTrue(step1.getContentFragment() instanceof ResetPasswordStep1Fragment);

        Intent result = new Intent().putExtra(ResetPasswordStep1Fragment.RESET_EMAIL, "new@brivivel.test");
        // Hands back a result carrying a different email. The fragment must replace the email
        // field's text with it.
        shadowOf(login).receiveResult(reset.intent, Activity.RESULT_OK, result);
        assertEquals("new@brivivel.test", fragment.emailEditText.getText().toString());
    }
}
