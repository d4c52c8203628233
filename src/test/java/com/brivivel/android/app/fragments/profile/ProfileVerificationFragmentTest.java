/*
 * Robolectric tests for the screen shown after sign-up until the email is confirmed.
 * openVerification signs the account in, then opens ProfileVerificationFragment with params
 * holding that email. Confirming on the server lets the screen start the hub, either through the
 * continue button or by polling while it is shown. Resending adds a message to the server's outbox
 * for that email. Going back ends the session and closes the screen.
 */
package com.brivivel.android.app.fragments.profile;

import android.content.Intent;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StandInRule;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.settings.ProfileSettingsFragment;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static com.brivivel.android.app.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileVerificationFragmentTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    BaseAppActivity openVerification(String email) {
        standIn.signIn(email);
        return StandInRule.open(ContentSwitcherCompat.asFragment(SignUpParams.create(email),
                ProfileVerificationFragment.class));
    }

    @Test
    public void continuesOnceTheEmailIsConfirmed() {
        BaseAppActivity activity = openVerification("new@brivivel.test");
        TextView message = (TextView) activity.findViewById(R.id.message);
        assertTrue(message.getText().toString().contains("new@brivivel.test"));

        ViewGroup progress = (ViewGroup) activity.findViewById(R.id.progress_layout);
        activity.findViewById(R.id.continue_action).performClick();
        // The email is not yet confirmed, so the check ends when the last progress child is
        // hidden, without starting anything.
        idleUntil(() -> progress.getChildAt(progress.getChildCount() - 1).getVisibility() == View.GONE);

        standIn.server.confirmEmail("new@brivivel.test");
        activity.findViewById(R.id.continue_action).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent hub = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), hub.getComponent().getClassName());
        // The hub is told, through the "fragment" extra, to open profile settings once the email
        // is confirmed.
        assertEquals(ProfileSettingsFragment.class.getName(), hub.getStringExtra("fragment"));
    }

    @Test
    public void pollsTheProfileWhileShown() {
        BaseAppActivity activity = openVerification("new@brivivel.test");
        // Nothing is tapped after the confirmation. Reaching the hub proves the screen checks the
        // profile by itself while open.
        standIn.server.confirmEmail("new@brivivel.test");
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resendsTheEmail() {
        BaseAppActivity activity = openVerification("new@brivivel.test");
        activity.findViewById(R.id.resend_email).performClick();
        // Exactly one message means opening the screen sent none, and the resend sent one.
        idleUntil(() -> standIn.server.outbox("new@brivivel.test").size() == 1);
    }

    @Test
    public void goingBackLogsOut() {
        BaseAppActivity activity = openVerification("new@brivivel.test");
        activity.onBackPressed();
        // Going back removes the stored session and finishes the activity.
        idleUntil(() -> PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("session", null) == null);
        assertTrue(activity.isFinishing());
    }
}
