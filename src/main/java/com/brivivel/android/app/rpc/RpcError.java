package com.brivivel.android.app.rpc;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * The error object of a JSON-RPC answer: its code, its message and the optional payload (the
 * answer's "data").
 */
public class RpcError<T> {
    /**
     * 0 when the answer carried no code.
     */
    public int code;
    public String message;
    /**
     * null when the answer had no "data" member.
     */
    public JsonNode payload;
}
