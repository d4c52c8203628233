// Stand-in for the app's backend (not part of the app): a small in-memory JSON-RPC 2.0 server over HTTP,
// seeded from stubs/server/seed.json, that tests and the start command run in their own JVM.
package com.brivivel.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The stand-in server: POST /rpc on 127.0.0.1, JSON-RPC 2.0 with named params, answers always HTTP 200.
 * Also the Java API that tests use to look at and change the state.
 */
public final class StandInServer {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final Backend backend;
    private final HttpServer http;
    private final ExecutorService executor;

    private StandInServer(Backend backend) throws IOException {
        this.backend = backend;
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }
        });
        http.createContext("/rpc", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.setExecutor(executor);
    }

    /** Loads the seed file, binds 127.0.0.1 on a free port and starts serving. */
    public static StandInServer start(Path seedFile) throws IOException {
        InputStream in = Files.newInputStream(seedFile);
        try {
            return start(in);
        } finally {
            in.close();
        }
    }

    /** Same as {@link #start(Path)}, reading the seed from a stream (not closed here). */
    public static StandInServer start(InputStream seed) throws IOException {
        StandInServer server = new StandInServer(new Backend(MAPPER.readTree(seed)));
        server.http.start();
        return server;
    }

    /** "http://127.0.0.1:PORT/rpc". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/rpc";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Texts of the mails sent to that address, oldest first (empty if none). */
    public List<String> outbox(String email) {
        return backend.outbox(email);
    }

    /** What opening the link in the verification mail does: marks the account verified. */
    public void confirmEmail(String email) {
        backend.confirmEmail(email);
    }

    /** Signs the account in as the app would on the given device; returns the session token. */
    public String signIn(String email, String device) {
        return backend.signIn(email, device);
    }

    /** The account's current password (e.g. the one a reset mailed). */
    public String password(String email) {
        return backend.password(email);
    }

    public void setBanned(String email, boolean banned) {
        backend.setBanned(email, banned);
    }

    public void setRegistrationOpen(boolean open) {
        backend.setRegistrationOpen(open);
    }

    public void setAccessCodeRequired(boolean required) {
        backend.setAccessCodeRequired(required);
    }

    // ---------------------------------------------------------------- HTTP + JSON-RPC

    private void serve(HttpExchange exchange) throws IOException {
        try {
            if (!"/rpc".equals(exchange.getRequestURI().getPath())) {
                send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes("UTF-8"));
                return;
            }
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                exchange.getResponseHeaders().set("Allow", "POST");
                send(exchange, 405, "text/plain; charset=utf-8", "Use POST".getBytes("UTF-8"));
                return;
            }
            JsonNode answer = answer(readAll(exchange.getRequestBody()), new Backend.Caller(
                    exchange.getRequestHeaders().getFirst("X-Session"),
                    exchange.getRequestHeaders().getFirst("X-Access-Code"),
                    exchange.getRequestHeaders().getFirst("X-Device")));
            send(exchange, 200, "application/json", MAPPER.writeValueAsBytes(answer));
        } finally {
            exchange.close();
        }
    }

    private JsonNode answer(byte[] body, Backend.Caller caller) {
        JsonNode request;
        try {
            request = MAPPER.readTree(body);
        } catch (IOException e) {
            return error(NullNode.getInstance(), -32700, "Parse error", null);
        }
        if (request == null || request.isMissingNode()) { // empty body
            return error(NullNode.getInstance(), -32700, "Parse error", null);
        }
        if (!request.isObject()) {
            return error(NullNode.getInstance(), -32600, "Invalid Request", null);
        }
        JsonNode id = request.has("id") ? request.get("id") : NullNode.getInstance();
        JsonNode method = request.get("method");
        if (method == null || !method.isTextual()) {
            return error(id, -32600, "Invalid Request", null);
        }
        JsonNode params = request.get("params");
        if (params == null || params.isNull()) {
            params = JsonNodeFactory.instance.objectNode();
        } else if (!params.isObject()) {
            return error(id, -32602, "Invalid params", JsonNodeFactory.instance.textNode("params must be an object"));
        }
        try {
            JsonNode result = backend.call(method.asText(), (ObjectNode) params, caller);
            ObjectNode out = JsonNodeFactory.instance.objectNode();
            out.put("jsonrpc", "2.0");
            out.set("id", id);
            out.set("result", result);
            return out;
        } catch (Backend.RpcError e) {
            return error(id, e.code, e.getMessage(), e.data);
        } catch (RuntimeException e) {
            return error(id, -32603, "Internal error", JsonNodeFactory.instance.textNode(String.valueOf(e)));
        }
    }

    private static JsonNode error(JsonNode id, int code, String message, JsonNode data) {
        ObjectNode out = JsonNodeFactory.instance.objectNode();
        out.put("jsonrpc", "2.0");
        out.set("id", id);
        ObjectNode err = out.putObject("error");
        err.put("code", code);
        err.put("message", message);
        if (data != null) {
            err.set("data", data);
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) != -1; ) {
            buf.write(chunk, 0, n);
        }
        return buf.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
