/*
 * Stand-in for the app's server, which can't be had here. It answers the actions this app sends
 * (APP_URL?opttype=ACTION&jdata=JSON of a BaseRequest) from the users and articles in
 * stubs/server/data.json, and serves the pictures of stubs/server/files/ under /files/. Addresses
 * in the data that start with "/files/" are given out as this server's own.
 * The tests and the start command start it at AppUrl.APP_URL.
 */
package com.torverel.gq.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class ApiServer implements AutoCloseable {

    private static final Path HOME = Paths.get("stubs", "server");
    private static final int PAGE_SIZE = 5;

    private final HttpServer http;
    private final JsonObject data;

    private ApiServer(URI appUrl) throws IOException {
        String base = appUrl.getScheme() + "://" + appUrl.getAuthority();
        String text = new String(Files.readAllBytes(HOME.resolve("data.json")), StandardCharsets.UTF_8);
        data = new Gson().fromJson(text.replace("\"/files/", "\"" + base + "/files/"), JsonObject.class);
        http = HttpServer.create(new InetSocketAddress(appUrl.getHost(), appUrl.getPort()), 0);
        http.createContext(appUrl.getPath(), this::answerAction);
        http.createContext("/files/", this::answerFile);
        http.start();
    }

    /** Starts the server at the app's address, e.g. AppUrl.APP_URL. */
    public static ApiServer start(String appUrl) throws IOException {
        return new ApiServer(URI.create(appUrl));
    }

    /** The user whose key (appsign or usercode) has this value. */
    private JsonObject user(String key, String value) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get(key).getAsString().equals(value)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    @Override
    public void close() {
        http.stop(0);
    }

    private void answerAction(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JsonObject answer;
        try {
            answer = act(String.valueOf(query.get("opttype")), new Gson().fromJson(query.get("jdata"), JsonObject.class));
        } catch (RuntimeException e) {
            answer = fail("bad request: " + e.getMessage());
        }
        send(exchange, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject act(String action, JsonObject request) {
        JsonElement appsign = request == null ? null : request.get("appsign");
        JsonObject user = appsign == null || appsign.isJsonNull() ? null : user("appsign", appsign.getAsString());
        if (user == null) {
            return fail("unknown user");
        }
        switch (action) {
            case "INF_ME_V1":
                return ok(user.get("profile"));
            case "STORE_GET":
                JsonObject owner = user("usercode", request.getAsJsonObject("data").get("user_id").getAsString());
                return owner == null ? fail("unknown user") : page(action, owner.getAsJsonArray("collected"), request);
            case "SHARE_LIST":
                return page(action, user.getAsJsonArray("shared"), request);
            case "INF_SHARE_ST":
                JsonObject qr = new JsonObject();
                qr.add("url", user.get("qr"));
                return ok(qr);
            default:
                return fail("unknown action " + action);
        }
    }

    /** One page (from 1) of the user's articles; past the end, ok with no rows. */
    private JsonObject page(String action, JsonArray ids, JsonObject request) {
        int page = request.getAsJsonObject("data").get("page").getAsInt();
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < ids.size() && i < page * PAGE_SIZE; i++) {
            rows.add(data.getAsJsonObject("articles").get(ids.get(i).getAsString()));
        }
        JsonObject answer = ok(rows);
        answer.add("tip", data.getAsJsonObject("tips").get(action));
        return answer;
    }

    private static JsonObject ok(JsonElement datas) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", "ok");
        answer.add("datas", datas);
        return answer;
    }

    private static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ret", "fail");
        answer.addProperty("return_msg", message);
        return answer;
    }

    private void answerFile(HttpExchange exchange) throws IOException {
        Path file = HOME.resolve("files").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        send(exchange, "image/png", Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
