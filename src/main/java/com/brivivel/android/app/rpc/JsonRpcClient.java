/*
 * Sends JSON-RPC 2.0 calls as HTTP POSTs. execute builds the body with a fresh id and named
 * parameters, adds device, session and access-code headers, and reads the answer tree. It then
 * turns an "error" member into an exception or returns "result". call wraps execute in a deferred
 * observable on the io scheduler and maps the result onto the requested type. The session token
 * lives in SharedPreferences, shared between setSession, hasSession and every request.
 */
package com.brivivel.android.app.rpc;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.brivivel.android.app.providers.SecurityApiException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * JSON-RPC 2.0 over HTTP. The server address is the "server_url" setting; the session token, the
 * hub's access code and the device name go along as headers. Error answers become
 * JsonRpcException, or SecurityApiException when the server asks for the access code.
 */
public class JsonRpcClient {
    public static final String PREF_SERVER_URL = "server_url";
    /**
     * The JSON-RPC error code that execute maps to SecurityApiException instead of
     * JsonRpcException.
     */
    public static final int ACCESS_CODE_REQUIRED = -32001;

    private static final String PREF_SESSION = "session";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient httpClient;
    private final ObjectMapper mapper;
    private final SharedPreferences settings;
    private final Func0<String> accessCode;
    /**
     * Atomic, so calls made at the same time from io threads still get distinct request ids.
     */
    private final AtomicLong ids = new AtomicLong();

    public JsonRpcClient(OkHttpClient httpClient, ObjectMapper mapper, SharedPreferences settings,
                         Func0<String> accessCode) {
        this.httpClient = httpClient;
        this.mapper = mapper;
        this.settings = settings;
        this.accessCode = accessCode;
    }

    /**
     * Convenience form for non-generic result types. It builds the JavaType and defers to the
     * other call.
     */
    public <T> Observable<T> call(Class<T> resultType, String method, Object... namedParams) {
        return call(mapper.getTypeFactory().constructType(resultType), method, namedParams);
    }

    public <T> Observable<T> call(JavaType resultType, String method, Object... namedParams) {
        // fromCallable defers the work, so nothing is sent until subscription, and each new
        // subscription sends the request again.
        return Observable.fromCallable(() -> {
            JsonNode result = execute(method, namedParams);
            // Converts the "result" subtree straight into the requested type without serializing
            // it to text first.
            return mapper.<T>readValue(mapper.treeAsTokens(result), resultType);
        }).subscribeOn(Schedulers.io());
    }

    public boolean hasSession() {
        return !TextUtils.isEmpty(getSession());
    }

    private String getSession() {
        return settings.getString(PREF_SESSION, null);
    }

    /**
     * The write is applied in the background, but the in-memory preferences change at once, so the
     * next request already sends the new token. Passing null removes the stored session, and
     * hasSession then returns false.
     */
    public void setSession(String session) {
        settings.edit().putString(PREF_SESSION, session).apply();
    }

    JsonNode execute(String method, Object... namedParams) throws IOException {
        ObjectNode body = mapper.createObjectNode();
        body.put("jsonrpc", "2.0");
        // Ids start at 1 and only grow for the life of this client.
        body.put("id", ids.incrementAndGet());
        body.put("method", method);
        ObjectNode params = body.putObject("params");
        // namedParams alternate name and value. For example, ("eventId", "e1", "limit", 10) gives
        // params {"eventId":"e1","limit":10}. A trailing name without a value is skipped, and a
        // name that is not a String throws ClassCastException.
        for (int i = 0; i + 1 < namedParams.length; i += 2) {
            params.set((String) namedParams[i], mapper.valueToTree(namedParams[i + 1]));
        }

        String url = settings.getString(PREF_SERVER_URL, "");
        // An empty or missing server_url fails the call before any request is built.
        if (TextUtils.isEmpty(url)) {
            throw new IOException("The server_url setting is empty");
        }
        Request.Builder request = new Request.Builder()
                .url(url)
                .header("X-Device", Build.MODEL)
                .post(RequestBody.create(JSON, mapper.writeValueAsBytes(body)));
        String session = getSession();
        // The session header is sent only when a token is stored.
        if (!TextUtils.isEmpty(session)) {
            request.header("X-Session", session);
        }
        // The access code is fetched again for every request, on the io thread, so a code entered
        // after a SecurityApiException is picked up by the retry.
        String code = accessCode.call();
        if (!TextUtils.isEmpty(code)) {
            request.header("X-Access-Code", code);
        }

        JsonNode answer;
        // try-with-resources closes the response even when reading the body throws.
        try (Response response = httpClient.newCall(request.build()).execute()) {
            // A non-2xx status fails as an IOException, and the body is not parsed.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + method);
            }
            answer = mapper.readTree(response.body().byteStream());
        }
        JsonNode error = answer.get("error");
        // An "error" member that is present but JSON null counts as no error.
        if (error != null && !error.isNull()) {
            RpcError<Object> rpcError = new RpcError<>();
            // path() gives a missing node for an absent code, so asInt yields 0 and asText(null)
            // yields null instead of throwing.
            rpcError.code = error.path("code").asInt();
            rpcError.message = error.path("message").asText(null);
            rpcError.payload = error.get("data");
            if (rpcError.code == ACCESS_CODE_REQUIRED) {
                throw new SecurityApiException(rpcError.message);
            }
            throw new JsonRpcException(rpcError);
        }
        // path() returns a missing node rather than null when the answer has no "result".
        return answer.path("result");
    }
}
