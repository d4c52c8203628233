/*
 * Robolectric test that resolves the package's launcher intent and starts MainActivity from it
 * against the server StandInRule starts. It checks the toolbar title, then checks that log-in is
 * offered and settings are hidden.
 */
package com.brivivel.android.app;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.brivivel.android.app.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void launcherStartsOnTheHubWithItsMenu() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // A null intent would mean no activity in the manifest carries the launcher category.
        assertNotNull(launch);
        MainActivity activity = StandInRule.build(MainActivity.class, launch).setup().get();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.app_toolbar);
        assertEquals("Brivivel", toolbar.getTitle().toString());

        // The log-in item shows up only after asynchronous loading, so the main looper is pumped
        // until it exists and is visible before settings is checked.
        StandInRule.idleUntil(() -> toolbar.getMenu().findItem(R.id.action_log_in) != null
                && toolbar.getMenu().findItem(R.id.action_log_in).isVisible());
        assertFalse(toolbar.getMenu().findItem(R.id.action_settings).isVisible());
    }
}
