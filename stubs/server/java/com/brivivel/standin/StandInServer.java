// Stand-in for the app's backend (not part of the app): a small in-memory JSON-RPC 2.0 server over HTTP,
// seeded from stubs/server/seed.json, that tests and the start command run in their own JVM.
package com.brivivel.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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

/**
 * The stand-in server: POST /rpc on 127.0.0.1, JSON-RPC 2.0 with named params, answers always HTTP 200.
 * Also the Java API that tests use to look at and change the state.
 */
public final class StandInServer {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final Backend backend;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private StandInServer(Backend backend) throws IOException {
        this.backend = backend;
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/rpc", this::serve);
        http.createContext("/photos/", this::servePhoto);
        http.setExecutor(executor);
    }

    public static StandInServer start(Path seedFile) throws IOException {
        try (InputStream in = Files.newInputStream(seedFile)) {
            StandInServer server = new StandInServer(new Backend(MAPPER.readTree(in)));
            server.http.start();
            server.backend.setPhotoBaseUrl("http://127.0.0.1:" + server.http.getAddress().getPort() + "/photos/");
            return server;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/rpc";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public List<String> outbox(String email) {
        return backend.outbox(email);
    }

    public void confirmEmail(String email) {
        backend.confirmEmail(email);
    }

    public String signIn(String email, String device) {
        return backend.signIn(email, device);
    }

    public String password(String email) {
        return backend.password(email);
    }

    public void setRegistrationOpen(boolean open) {
        backend.setRegistrationOpen(open);
    }

    public void setAccessCodeRequired(boolean required) {
        backend.setAccessCodeRequired(required);
    }

    public boolean isCheckedIn(String eventId, String email) {
        return backend.isCheckedIn(eventId, email);
    }

    private void servePhoto(HttpExchange exchange) throws IOException {
        byte[] photo = backend.photo(exchange.getRequestURI().getPath().substring("/photos/".length()));
        exchange.sendResponseHeaders(photo == null ? 404 : 200, photo == null ? -1 : photo.length);
        if (photo != null) {
            exchange.getResponseBody().write(photo);
        }
        exchange.close();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            JsonNode answer = answer(exchange.getRequestBody(), new Backend.Caller(
                    exchange.getRequestHeaders().getFirst("X-Session"),
                    exchange.getRequestHeaders().getFirst("X-Access-Code"),
                    exchange.getRequestHeaders().getFirst("X-Device")));
            byte[] body = MAPPER.writeValueAsBytes(answer);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private JsonNode answer(InputStream body, Backend.Caller caller) {
        JsonNode request;
        try {
            request = MAPPER.readTree(body);
        } catch (IOException e) {
            return error(NullNode.getInstance(), -32700, "Parse error", null);
        }
        if (request == null || !request.path("method").isTextual()) {
            return error(NullNode.getInstance(), -32600, "Invalid Request", null);
        }
        JsonNode id = request.path("id");
        JsonNode params = request.path("params");
        try {
            JsonNode result = backend.call(request.get("method").asText(),
                    params.isObject() ? (ObjectNode) params : JsonNodeFactory.instance.objectNode(), caller);
            ObjectNode out = JsonNodeFactory.instance.objectNode();
            out.put("jsonrpc", "2.0");
            out.set("id", id);
            out.set("result", result);
            return out;
        } catch (Backend.RpcError e) {
            return error(id, e.code, e.getMessage(), e.data);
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
}
