/*
 * Robolectric tests for the two-step password reset. openStep1 returns the activity controller
 * instead of the activity so a test can later drive step 1 through pause and resume. Requesting a
 * reset changes the account's password on the server, mails the new one and starts step 2. After
 * step 2 closes, step 1 returns the email as its result. Unknown emails and a required access code
 * take other routes.
 */
package com.brivivel.android.app.fragments.profile;

import android.app.Activity;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StandInRule;
import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.ResetPasswordParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.brivivel.android.app.StandInRule.dialogMessage;
import static com.brivivel.android.app.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    static ActivityController<BaseAppActivity> openStep1(String email) {
        return org.robolectric.Robolectric.buildActivity(BaseAppActivity.class, BaseAppActivity.intent(
                org.robolectric.RuntimeEnvironment.getApplication(),
                ContentSwitcherCompat.fragmentFor(ContentTypes.RESET_PASSWORD, ResetPasswordParams.firstStep(email))))
                .setup();
    }

    @Test
    public void mailsANewPasswordAndHandsTheEmailBack() {
        // The password is recorded first so the test can prove the reset replaced it.
        String before = standIn.server.password("anna@brivivel.test");
        ActivityController<BaseAppActivity> step1 = openStep1("anna@brivivel.test");
        step1.get().findViewById(R.id.request_reset_code).performClick();

        idleUntil(() -> shadowOf(step1.get()).peekNextStartedActivity() != null);
        String mailed = standIn.server.password("anna@brivivel.test");
        assertTrue(!mailed.equals(before));
        // The first message mailed to the account must contain the new password.
        assertTrue(standIn.server.outbox("anna@brivivel.test").get(0).contains(mailed));

        BaseAppActivity step2 = StandInRule.openNext(step1.get());
        assertTrue(step2.getContentFragment() instanceof ResetPasswordStep2Fragment);
        assertTrue(((TextView) step2.findViewById(R.id.message)).getText().toString().contains("anna@brivivel.test"));
        step2.findViewById(R.id.continue_action).performClick();
        // Continuing on step 2 only finishes that activity. It passes nothing back itself.
        assertTrue(step2.isFinishing());

        // Pausing and resuming step 1 stands for coming back to it from step 2. The result code
        // and email are checked only after that.
        step1.pause().resume();
        assertEquals(Activity.RESULT_OK, shadowOf(step1.get()).getResultCode());
        assertEquals("anna@brivivel.test",
                shadowOf(step1.get()).getResultIntent().getStringExtra(ResetPasswordStep1Fragment.RESET_EMAIL));
    }

    @Test
    public void anUnknownEmailIsSaidToBeUnknown() {
        ActivityController<BaseAppActivity> step1 = openStep1("nobody@brivivel.test");
        step1.get().findViewById(R.id.request_reset_code).performClick();
        String notFound = step1.get().getString(R.string.reset_password_email_not_found);
        // An unknown email gets the not-found message in a dialog instead of moving on to step 2.
        idleUntil(() -> notFound.equals(dialogMessage()));
    }

    @Test
    public void aRequiredAccessCodeIsAskedForFirst() {
        standIn.server.setAccessCodeRequired(true);
        ActivityController<BaseAppActivity> step1 = openStep1("anna@brivivel.test");
        step1.get().findViewById(R.id.request_reset_code).performClick();
        // With a code required, step 1 opens the access-code activity instead of resetting the
        // password.
        idleUntil(() -> shadowOf(step1.get()).peekNextStartedActivity() != null);
        assertEquals(AccessCodeActivity.class.getName(),
                shadowOf(step1.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
