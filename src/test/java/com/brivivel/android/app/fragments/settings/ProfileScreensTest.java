/*
 * Drives the profile and settings screens under Robolectric: each test opens one fragment in an
 * activity through StandInRule.open, fills fields with type, presses save through save(), then
 * waits with idleUntil until the activity finishes or a dialog shows the expected message. Results
 * are read back from the app's profile dataset through profile() and, for passwords and devices,
 * from the rule's server. Field validation errors are asserted right after save() with no waiting,
 * while anything that depends on a server reply is polled for.
 */
package com.brivivel.android.app.fragments.settings;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StandInRule;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangeEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangePasswordFragment;
import com.brivivel.android.app.model.profile.Profile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.brivivel.android.app.StandInRule.dialogMessage;
import static com.brivivel.android.app.StandInRule.errorOf;
import static com.brivivel.android.app.StandInRule.idleUntil;
import static com.brivivel.android.app.StandInRule.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    /**
     * JUnit applies the rule around each test; the tests use this instance for sign-in and its
     * server, and the class for its static helpers.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Clicks save and then drains the main looper, so work posted by the click has run; the tests
     * assert field errors right after this call, but results of server calls still need idleUntil.
     */
    static void save(BaseAppActivity activity) {
        activity.findViewById(R.id.save_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Blocks until the profile dataset's update stream emits and returns that value; each call
     * subscribes again, so it is only meaningful after the screen has finished saving.
     */
    static Profile profile() {
        return StandInRule.component().profileReactiveDataset().getUpdates().toBlocking().first();
    }

    /**
     * The signed-in account starts without a first name, so the first save must stop at a field
     * error and leave the screen open; only after three fields are filled does saving finish it.
     */
    @Test
    public void completesTheProfile() {
        standIn.signIn("bob@brivivel.test");
        BaseAppActivity activity = StandInRule.open(ProfileSettingsFragment.newInstanceCompleteProfileME());
        save(activity);
        assertEquals(activity.getString(R.string.first_name_is_empty), errorOf(activity, R.id.first_name_edit_text));

        type(activity, R.id.first_name_edit_text, "Bob");
        type(activity, R.id.last_name_edit_text, "Berg");
        type(activity, R.id.company_edit_text, "Hafen AG");
        save(activity);
        // Finishing the activity is the sign that the save went through; reading profile() before
        // that could return the profile from before the save.
        idleUntil(activity::isFinishing);
        assertTrue(profile().isComplete());
        assertEquals("Hafen AG", profile().company);
    }

    /**
     * In edit mode the fields are filled asynchronously from the current profile, so the test
     * polls until the first name appears instead of checking once.
     */
    @Test
    public void editShowsTheCurrentProfile() {
        standIn.signIn("anna@brivivel.test");
        BaseAppActivity activity = StandInRule.open(ProfileSettingsFragment.newInstanceEditProfile());
        idleUntil(() -> "Anna".equals(((com.brivivel.android.app.widget.FloatLabelEditText)
                activity.findViewById(R.id.first_name_edit_text)).getText().toString()));
        assertFalse(activity.findViewById(R.id.message).isShown());
    }

    @Test
    public void addsAnEmailToASocialAccount() {
        // No signIn here: the session preference is written directly, with the same value that
        // FlowUtilsTest maps to LoginAction.AddEmail.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("session", "social-session-token").commit();
        BaseAppActivity activity = StandInRule.open(new AddEmailFragment());
        type(activity, R.id.email_edit_text, "sam@brivivel.test");
        type(activity, R.id.password_edit_text, "secret7");
        save(activity);
        idleUntil(activity::isFinishing);
        // After saving, the new email is stored in the profile's social map and the server holds
        // the password typed for it.
        assertEquals("sam@brivivel.test", profile().social.get("brivivel"));
        assertEquals("secret7", standIn.server.password("sam@brivivel.test"));
    }

    /**
     * Three rounds on one screen: an email another account already uses gives one dialog, a wrong
     * password gives another, and only the right password lets the screen finish; the third round
     * retypes just the password and keeps the second email.
     */
    @Test
    public void changesTheEmailWithTheRightPasswordOnly() {
        standIn.signIn("anna@brivivel.test");
        BaseAppActivity activity = StandInRule.open(new ChangeEmailFragment());
        type(activity, R.id.email_edit_text, "bob@brivivel.test");
        type(activity, R.id.password_edit_text, "secret1");
        save(activity);
        // The expected text is read once before polling, so the lambda compares each dialog
        // message against a fixed value.
        String used = activity.getString(R.string.email_used_by_another_account);
        idleUntil(() -> used.equals(dialogMessage()));

        type(activity, R.id.email_edit_text, "anna.l@brivivel.test");
        type(activity, R.id.password_edit_text, "nope");
        save(activity);
        String wrong = activity.getString(R.string.wrong_password);
        idleUntil(() -> wrong.equals(dialogMessage()));

        type(activity, R.id.password_edit_text, "secret1");
        save(activity);
        idleUntil(activity::isFinishing);
        assertEquals("anna.l@brivivel.test", profile().social.get("brivivel"));
    }

    /**
     * A repeat that does not match is caught on the device: the error is on the field right after
     * save(), with no wait. Once the repeat matches, the server's stored password changes.
     */
    @Test
    public void changesThePassword() {
        standIn.signIn("anna@brivivel.test");
        BaseAppActivity activity = StandInRule.open(new ChangePasswordFragment());
        type(activity, R.id.old_password_edit_text, "secret1");
        type(activity, R.id.password_edit_text, "better1");
        type(activity, R.id.repeat_password_edit_text, "better2");
        save(activity);
        assertEquals(activity.getString(R.string.password_does_not_match),
                errorOf(activity, R.id.repeat_password_edit_text));

        type(activity, R.id.repeat_password_edit_text, "better1");
        save(activity);
        idleUntil(activity::isFinishing);
        assertEquals("better1", standIn.server.password("anna@brivivel.test"));
    }

    @Test
    public void signsOutAnotherDevice() {
        // Signing in on the server as a second device first gives the account two sessions, so the
        // list must reach two rows before the checks run.
        standIn.server.signIn("anna@brivivel.test", "Tablet");
        standIn.signIn("anna@brivivel.test");
        BaseAppActivity activity = StandInRule.open(new DevicesManageFragment());
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.devices_list);
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals("Tablet", ((TextView) list.getChildAt(0).findViewById(R.id.device_name)).getText().toString());
        // The test expects the other device first and the second row without a visible remove
        // button; removing the first row must shrink the list to one.
        assertFalse(list.getChildAt(1).findViewById(R.id.device_remove).isShown());

        list.getChildAt(0).findViewById(R.id.device_remove).performClick();
        idleUntil(() -> list.getChildCount() == 1);
    }

    @Test
    public void notificationSoundIsKept() {
        BaseAppActivity activity = StandInRule.open(new NotificationSettingsFragment());
        SwitchCompat sound = (SwitchCompat) activity.findViewById(R.id.sound_switch);
        // The switch starts checked; getBoolean defaults to true, so the assertion only passes if
        // the click actually wrote false.
        assertTrue(sound.isChecked());
        sound.performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean(AppSettingsFragment.SETTINGS_SOUND_ENABLED, true));
    }
}
