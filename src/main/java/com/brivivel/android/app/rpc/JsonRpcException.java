package com.brivivel.android.app.rpc;

/**
 * A JSON-RPC call that the server answered with an error.
 */
public class JsonRpcException extends RuntimeException {
    public final RpcError mRpcError;

    public JsonRpcException(RpcError error) {
        // The exception message is the server's message and may be null.
        super(error.message);
        mRpcError = error;
    }
}
