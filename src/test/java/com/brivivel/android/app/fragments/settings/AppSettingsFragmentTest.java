/*
 * Robolectric tests for the app settings screen. openSettings signs in, opens the hub, waits for
 * the settings menu item to become visible, taps it and returns the started settings activity.
 * openSettingsWithSession instead writes a raw session token to preferences and opens the fragment
 * directly. The tests check how the messaging switch maps to a profile setting, the logout path,
 * the email row for different account kinds, the rows that open other screens through the
 * "fragment" extra, and sharing from the in-app legal page.
 */
package com.brivivel.android.app.fragments.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.StandInRule;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangePasswordFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.widget.SwitchCompatFix;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.brivivel.android.app.StandInRule.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsFragmentTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    BaseAppActivity openSettings(String email) {
        standIn.signIn(email);
        MainActivity main = StandInRule.hub();
        // The item is tapped only after it becomes visible.
        idleUntil(() -> ((android.support.v7.widget.Toolbar) main.findViewById(R.id.app_toolbar)).getMenu()
                .findItem(R.id.action_settings).isVisible());
        StandInRule.menu(main, R.id.action_settings);
        BaseAppActivity settings = StandInRule.openNext(main);
        assertTrue(settings.getContentFragment() instanceof AppSettingsFragment);
        return settings;
    }

    @Test
    public void privateMessagesSwitchIsSavedOnTheServer() {
        BaseAppActivity settings = openSettings("anna@brivivel.test");
        SwitchCompatFix messages = (SwitchCompatFix) settings.findViewById(R.id.private_messages_switch);
        // The switch starts checked for an account that allows messages.
        idleUntil(messages::isChecked);

        messages.performClick();
        idleUntil(() -> {
            Profile profile = StandInRule.component().profileReactiveDataset().getUpdates().toBlocking().first();
            // The switch and the stored setting are inverted: unchecking it stores "true" under
            // the disable key.
            return "true".equals(profile.settings.get(AppSettingsFragment.DISABLE_MESSAGING));
        });
        assertTrue(!messages.isChecked());
    }

    @Test
    public void logsOutAfterConfirming() {
        BaseAppActivity settings = openSettings("anna@brivivel.test");
        settings.findViewById(R.id.logout).performClick();
        // Idles so the confirmation dialog is showing before its button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        idleUntil(settings::isFinishing);
        // Logout removes the stored session, the profile dataset emits null, and the settings
        // activity finishes.
        assertEquals(null, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("session", null));
        assertEquals(null, StandInRule.component().profileReactiveDataset().getUpdates().toBlocking().first());
    }

    @Test
    public void emailRowFollowsTheKindOfAccount() {
        BaseAppActivity settings = openSettings("pre@brivivel.test");
        TextView row = (TextView) settings.findViewById(R.id.profile_email_pswd_edit_settings);
        // This account gets the change-password row text.
        idleUntil(() -> settings.getString(R.string.change_password).equals(row.getText().toString()));
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The row opens a list dialog with exactly one choice. Choosing item 0 starts the
        // change-password screen.
        assertEquals(1, ((AlertDialog) dialog).getListView().getCount());
        shadowOf(((AlertDialog) dialog).getListView()).performItemClick(0);
        assertEquals(ChangePasswordFragment.class.getName(),
                shadowOf(settings).getNextStartedActivity().getStringExtra("fragment"));
    }

    @Test
    public void anAccountWithoutEmailIsOfferedToAddOne() {
        BaseAppActivity settings = openSettingsWithSession("social-session-token");
        TextView row = (TextView) settings.findViewById(R.id.profile_email_pswd_edit_settings);
        // An account opened with a session token alone shows the add-email text, and tapping the
        // row starts that screen without a dialog.
        idleUntil(() -> settings.getString(R.string.add_email).equals(row.getText().toString()));
        row.performClick();
        assertEquals(AddEmailFragment.class.getName(),
                shadowOf(settings).getNextStartedActivity().getStringExtra("fragment"));
    }

    @Test
    public void rowsOpenTheirScreens() {
        BaseAppActivity settings = openSettings("anna@brivivel.test");
        // rows and screens are parallel arrays: entry i of one goes with entry i of the other.
        // Both must keep the same length and order.
        int[] rows = {R.id.profile_edit_settings, R.id.device_manage, R.id.notifications_settings};
        Class<?>[] screens = {ProfileSettingsFragment.class, DevicesManageFragment.class, NotificationSettingsFragment.class};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity takes the intent off the queue, so each pass reads the intent
            // its own tap started.
            assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getStringExtra("fragment"));
        }
    }

    @Test
    public void legalPagesOpenInTheAppAndAreSharedWithTheUsersName() {
        BaseAppActivity settings = openSettings("anna@brivivel.test");
        settings.findViewById(R.id.terms_of_services).performClick();
        BaseAppActivity page = StandInRule.openNext(settings);
        // Expected share text: the user's display name, then " recommends ", then the page URL.
        String url = settings.getString(R.string.terms_of_services_url), text = "Anna Lindqvist recommends " + url;
        assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.share).performClick();
        idleUntil(() -> text.equals(StandInRule.dialogMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        // The started intent is a chooser. Its EXTRA_INTENT holds the actual send intent, whose
        // EXTRA_TEXT must equal the confirmed text.
        android.content.Intent shared = shadowOf(page).getNextStartedActivity().getParcelableExtra("android.intent.extra.INTENT");
        assertEquals(text, shared.getStringExtra("android.intent.extra.TEXT"));
    }

    BaseAppActivity openSettingsWithSession(String token) {
        // commit writes synchronously, so the token is stored before the fragment opens and reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("session", token).commit();
        return StandInRule.open(AppSettingsFragment.newInstance());
    }
}
