package com.brivivel.android.app;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.brivivel.android.app.rpc.JsonRpcClient;
import com.brivivel.standin.StandInServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in from stubs/server/seed.json for a test and points the app's
 * server_url setting at it.
 */
public class StandInRule extends ExternalResource {
    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        server = StandInServer.start(Paths.get("stubs/server/seed.json"));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(JsonRpcClient.PREF_SERVER_URL, server.url())
                .commit();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Signs the account in on the stand-in and hands the session to the app, as a log in would.
     */
    public void signIn(String email) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("session", server.signIn(email, "Robolectric"))
                .commit();
    }

    /**
     * Runs the main looper until the condition holds, while the app's calls go on in the
     * background.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
