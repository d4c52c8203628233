/*
 * JUnit rule that, before each test, starts StandInServer from a seed file and writes its URL into
 * the default shared preferences under JsonRpcClient's server URL key. After the test it destroys
 * every activity built through build and stops the server. Its static helpers open activities and
 * fragments, sign in, read fields, dialogs and list rows, and pump the main looper until a
 * condition holds. Activities must be built through build for after to close them.
 */
package com.brivivel.android.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v7.widget.Toolbar;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.events.EventStageFragment;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.widget.FloatLabelEditText;

import com.brivivel.android.app.rpc.JsonRpcClient;
import com.brivivel.standin.StandInServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in from stubs/server/seed.json for a test and points the app's
 * server_url setting at it.
 */
public class StandInRule extends ExternalResource {
    /**
     * Static so the static build helper can record controllers; after() empties it at the end of
     * every test.
     */
    private static final List<ActivityController<?>> built = new ArrayList<>();
    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        // Sets Butter Knife's static debounce flag back to true, so a click left disabled by an
        // earlier test does not swallow the first click of this one.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The path is relative to the working directory, so tests must run from the directory that
        // contains stubs.
        server = StandInServer.start(Paths.get("stubs/server/seed.json"));
        // commit() rather than apply() writes synchronously, so the URL is in place before the
        // test builds its first activity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(JsonRpcClient.PREF_SERVER_URL, server.url())
                .commit();
    }

    @Override
    protected void after() {
        // A test's activities are closed with it, so none lays out rows once the next test runs.
        built.forEach(activity -> activity.pause().stop().destroy());
        built.clear();
        server.stop();
    }

    /**
     * Stores the value the server returns for this email under the session preference, so
     * activities opened afterwards act as that user; call it before opening them.
     */
    public void signIn(String email) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("session", server.signIn(email, "Robolectric"))
                .commit();
    }

    /**
     * Records the controller so after() can pause, stop and destroy it; lifecycle calls such as
     * setup() are still the caller's job.
     */
    public static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        ActivityController<T> activity = Robolectric.buildActivity(type, intent);
        built.add(activity);
        return activity;
    }

    /**
     * Takes the next intent the given activity started, removing it from Robolectric's queue, and
     * fails if there is none. The intent is built as a BaseAppActivity.
     */
    public static BaseAppActivity openNext(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return build(BaseAppActivity.class, intent).setup().get();
    }

    /**
     * Hosts the fragment through BaseAppActivity.intent and runs the full setup lifecycle.
     */
    public static BaseAppActivity open(BaseFragment fragment) {
        return build(BaseAppActivity.class,
                BaseAppActivity.intent(RuntimeEnvironment.getApplication(), fragment)).setup().get();
    }

    /**
     * Launches MainActivity with no intent and waits until the toolbar menu has been inflated with
     * the log-in item, which happens asynchronously.
     */
    public static MainActivity hub() {
        MainActivity main = build(MainActivity.class, null).setup().get();
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.app_toolbar);
        idleUntil(() -> toolbar.getMenu().findItem(R.id.action_log_in) != null);
        return main;
    }

    /**
     * Fires the menu item as if the user picked it, going through the menu's normal item handling.
     */
    public static void menu(MainActivity main, int itemId) {
        ((Toolbar) main.findViewById(R.id.app_toolbar)).getMenu().performIdentifierAction(itemId, 0);
    }

    /**
     * Reaches the application's Dagger component, for tests that need its controllers and
     * providers.
     */
    public static AppStageComponent component() {
        return ((BrivivelApplication) RuntimeEnvironment.getApplication()).getAppStageComponent();
    }

    /**
     * Sets the text directly, without key events; a field of another type fails with
     * ClassCastException.
     */
    public static void type(Activity activity, int fieldId, String text) {
        ((FloatLabelEditText) activity.findViewById(fieldId)).setText(text);
    }

    public static CharSequence errorOf(Activity activity, int fieldId) {
        return ((FloatLabelEditText) activity.findViewById(fieldId)).getError();
    }

    /**
     * Returns null when no dialog has been shown or the latest one is no longer showing. It looks
     * first for the platform message view and then for the material-dialogs content view, so it
     * covers both kinds of dialog.
     */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        if (message == null) {
            message = dialog.findViewById(com.afollestad.materialdialogs.R.id.md_content);
        }
        return message == null ? null : message.getText().toString();
    }

    public static void idleUntil(BooleanSupplier condition) {
        // The deadline is 10 seconds of wall-clock time. Each pass runs the tasks posted to the
        // main looper, and the short sleep lets work on other threads, such as calls to the
        // server, post their results.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                // fail throws, so the loop ends here on timeout.
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interruption becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Signs in, hosts EventStageFragment for the ev-summit event and waits for its feature list to
     * fill. It then clicks every row whose text equals name and returns the activity that was
     * started. If no row matches, openNext fails with "no activity started".
     */
    public static BaseAppActivity openFeature(StandInRule standIn, String name) {
        standIn.signIn("anna@brivivel.test");
        BaseAppActivity stage = open(ContentSwitcherCompat.asFragment("ev-summit", EventStageFragment.class));
        ViewGroup features = (ViewGroup) stage.findViewById(R.id.features_list);
        idleUntil(() -> features.getChildCount() > 0);
        for (int i = 0; i < features.getChildCount(); i++) {
            if (name.equals(((TextView) features.getChildAt(i)).getText().toString())) {
                features.getChildAt(i).performClick();
            }
        }
        return openNext(stage);
    }

    public static List<String> rows(BaseAppActivity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // A list in Robolectric has no size until it is laid out, so it is measured and laid out
        // at 480 by 4000 pixels to bind as many rows as fit; rows below that height are not
        // returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows that are TextViews are read directly; any other row must contain a guide_title
            // view.
            TextView title = row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.guide_title);
            rows.add(title.getText().toString());
        }
        return rows;
    }

    public static List<String> texts(View view, List<String> into) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return into;
        }
        // Collects texts depth-first and skips empty ones: a visible layout holding TextViews "A",
        // "" and "B" yields [A, B].
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
