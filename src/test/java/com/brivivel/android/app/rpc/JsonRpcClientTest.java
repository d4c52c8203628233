/*
 * Calls the JSON-RPC server set up by the rule through a JsonRpcClient built with default shared
 * preferences, and checks how failures reach the caller. errorOf blocks on a call and returns what
 * it threw, or fails the test if the call succeeded. Server errors must arrive as JsonRpcException
 * with the standard JSON-RPC code, message and payload unchanged, and a missing server URL
 * preference must fail with an IOException cause.
 */
package com.brivivel.android.app.rpc;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brivivel.android.app.StandInRule;
import com.brivivel.android.app.model.profile.LoginResponse;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class JsonRpcClientTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * A new client is built for each call, reading the same preferences that
     * anEmptyServerSettingFailsWithoutCalling edits.
     */
    JsonRpcClient client() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        return new JsonRpcClient(new OkHttpClient(), new ObjectMapper(), preferences, () -> null);
    }

    /**
     * BlockingObservable.first rethrows runtime errors as they are and wraps checked ones in a
     * RuntimeException, which is why the IOException test looks at getCause.
     */
    static Throwable errorOf(rx.Observable<?> call) {
        try {
            call.toBlocking().first();
        } catch (RuntimeException e) {
            return e;
        }
        // fail throws, so the return after it only satisfies the compiler.
        fail("no error");
        return null;
    }

    @Test
    public void serverErrorsKeepTheirCodeMessageAndPayload() {
        // -32601 is the JSON-RPC code for an unknown method.
        JsonRpcException unknown = (JsonRpcException) errorOf(client().call(Object.class, "noSuchMethod"));
        assertEquals(-32601, unknown.mRpcError.code);

        // login with only an email gives -32602, JSON-RPC's invalid-params code, and the error
        // still carries a payload.
        JsonRpcException missing = (JsonRpcException) errorOf(client().call(Object.class, "login", "email", "a@b.c"));
        assertEquals(-32602, missing.mRpcError.code);
        assertNotNull(missing.mRpcError.payload);

        // The client keeps the server's raw message "wrong_email_pass"; turning it into user text
        // is left to RxUtils.explainRpcErrors.
        JsonRpcException wrong = (JsonRpcException) errorOf(client().call(LoginResponse.class, "login",
                "email", "anna@brivivel.test", "password", "nope"));
        assertEquals("wrong_email_pass", wrong.mRpcError.message);
    }

    @Test
    public void anEmptyServerSettingFailsWithoutCalling() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .remove(JsonRpcClient.PREF_SERVER_URL).commit();
        assertTrue(errorOf(client().call(Object.class, "hubSettings")).getCause() instanceof java.io.IOException);
    }
}
