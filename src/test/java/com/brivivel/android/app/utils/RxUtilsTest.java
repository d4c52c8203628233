/*
 * Checks RxUtils.explainRpcErrors, which takes pairs of server message and user text. explained
 * sends one error through the transformer and returns the first error the TestSubscriber received.
 * A JsonRpcException whose message is a listed key becomes an ExplainedException carrying the
 * paired text, while unlisted messages and non-RPC errors come through as the very same object.
 */
package com.brivivel.android.app.utils;

import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.rpc.RpcError;
import com.brivivel.android.app.utils.rx.RxUtils;

import org.junit.Test;

import rx.Observable;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class RxUtilsTest {

    static Throwable explained(Throwable error) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        Observable.error(error)
                .compose(RxUtils.explainRpcErrors("wrong_email_pass", "Wrong email or password",
                        "Email not found", "Wrong email or password"))
                .subscribe(subscriber);
        // get(0) throws if the transformer completed or emitted instead of failing.
        return subscriber.getOnErrorEvents().get(0);
    }

    /**
     * The code is fixed at -32603, JSON-RPC's internal-error code, so only the message decides the
     * outcome.
     */
    static JsonRpcException rpcError(String message) {
        RpcError<Object> error = new RpcError<>();
        error.code = -32603;
        error.message = message;
        return new JsonRpcException(error);
    }

    @Test
    public void explainsOnlyTheListedServerMessages() {
        Throwable known = explained(rpcError("Email not found"));
        assertTrue(known instanceof RxUtils.ExplainedException);
        assertEquals("Wrong email or password", known.getMessage());

        JsonRpcException other = rpcError("email_verification");
        assertSame(other, explained(other));
        // Its message matches a listed key but it is not a JsonRpcException, and it must still
        // pass through unchanged.
        IllegalStateException notRpc = new IllegalStateException("Email not found");
        assertSame(notRpc, explained(notRpc));
    }
}
