/*
 * Checks which LoginAction FlowUtils picks from the session and profile, both through the hub's
 * profile menu and by calling loginActionRequired directly. gateFromTheHub opens the hub, picks
 * the profile item, waits until either an activity starts or a dialog shows, accepts the
 * create-profile dialog if that is the one, and returns the started intent. Screens are identified
 * by the intent's "fragment" extra and the "mode" int in its "arguments" bundle. The direct test
 * signs in several accounts in turn and reloads the profile each time before asking.
 */
package com.brivivel.android.app.utils;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StandInRule;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.profile.SignupFragment;
import com.brivivel.android.app.fragments.settings.ProfileSettingsFragment;
import com.brivivel.android.app.utils.FlowUtils.LoginAction;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.brivivel.android.app.StandInRule.dialogMessage;
import static com.brivivel.android.app.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FlowUtilsTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * loginActionRequired gives a Single; value() blocks until it emits.
     */
    static LoginAction required(FlowUtils flowUtils) {
        return flowUtils.loginActionRequired().toBlocking().value();
    }

    Intent gateFromTheHub() {
        MainActivity main = StandInRule.hub();
        StandInRule.menu(main, R.id.action_profile);
        // Some states show a dialog before anything starts and others start a screen directly, so
        // the wait accepts either.
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null || dialogMessage() != null);
        // Only the create-profile dialog is accepted here; any other dialog is left open, and the
        // returned intent can then be null.
        if (dialogMessage() != null && dialogMessage().equals(main.getString(R.string.create_profile_info_message))) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Unlike peekNextStartedActivity above, this takes the intent off the queue.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void signedOutUserIsAskedToSignUp() {
        Intent opened = gateFromTheHub();
        assertEquals(SignupFragment.class.getName(), opened.getStringExtra("fragment"));
    }

    @Test
    public void completeProfileRunsTheAction() {
        standIn.signIn("anna@brivivel.test");
        Intent opened = gateFromTheHub();
        assertEquals(ProfileSettingsFragment.class.getName(), opened.getStringExtra("fragment"));
        // A complete profile opens the profile screen with mode 0; the incomplete one below opens
        // it with mode 2.
        assertEquals(0, opened.getBundleExtra("arguments").getInt("mode"));
    }

    @Test
    public void incompleteProfileIsCompletedFirst() {
        standIn.signIn("bob@brivivel.test");
        Intent opened = gateFromTheHub();
        assertEquals(ProfileSettingsFragment.class.getName(), opened.getStringExtra("fragment"));
        assertEquals(2, opened.getBundleExtra("arguments").getInt("mode"));
    }

    /**
     * A banned account only gets the restricted dialog and no screen starts. After logging out
     * through settings, the same menu leads to sign-up.
     */
    @Test
    public void bannedAttendeeIsOnlyToldAndAfterLoggingOutAskedToSignUp() {
        standIn.signIn("banned@brivivel.test");
        MainActivity main = StandInRule.hub();
        StandInRule.menu(main, R.id.action_profile);
        idleUntil(() -> main.getString(R.string.profile_restricted_info_message).equals(dialogMessage()));
        assertNull(shadowOf(main).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();

        StandInRule.menu(main, R.id.action_settings);
        BaseAppActivity settings = StandInRule.openNext(main);
        settings.findViewById(R.id.logout).performClick();
        // Idling lets the logout confirmation dialog be created before getLatestDialog reads it;
        // accepting it ends in the settings activity finishing.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(settings::isFinishing);

        assertEquals(SignupFragment.class.getName(), gateFromTheHub().getStringExtra("fragment"));
    }

    @Test
    public void loginActionRequiredFollowsTheProfile() {
        FlowUtils hub = StandInRule.component().flowUtils();
        // Nobody is signed in yet, so the answer is Signup.
        assertEquals(LoginAction.Signup, required(hub));

        standIn.signIn("new@brivivel.test");
        // Each update() is blocked on before asking, so the answer is checked against the profile
        // loaded for the new session; a fresh account still gets Signup.
        StandInRule.component().profileReactiveDataset().update().toBlocking().first();
        assertEquals(LoginAction.Signup, required(hub));

        standIn.signIn("anna@brivivel.test");
        StandInRule.component().profileReactiveDataset().update().toBlocking().first();
        assertEquals(LoginAction.EditProfile, required(hub));

        standIn.signIn("bob@brivivel.test");
        StandInRule.component().profileReactiveDataset().update().toBlocking().first();
        assertEquals(LoginAction.ComleteProfileMultiEvent, required(hub));
        // On the same dataset, a FlowUtils built with true as its first argument gives the
        // single-event variant for the same incomplete profile.
        FlowUtils singleEvent = new FlowUtils(true, StandInRule.component().profileReactiveDataset(), null);
        assertEquals(LoginAction.ComleteProfileSingleEvent, required(singleEvent));

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("session", "social-session-token").commit();
        StandInRule.component().profileReactiveDataset().update().toBlocking().first();
        assertEquals(LoginAction.AddEmail, required(hub));
    }
}
