// Stand-in for the app's backend, which can't be had here: a small working server on this machine
// that answers the calls of WebService.APIService that the app's screens make.
package com.belrotia.cresthome.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Listens on 127.0.0.1 under /api/, and serves the chat images of an uploads folder under
 * /assets/img/uploads/. Towers, announcements, events, and help desk issues and
 * chats per user email are read from a JSON file at start; users, sessions and the submitted car
 * parking entries are kept in memory. Every call but user_create and authenticate needs the token
 * that those two give.
 */
public class BackendServer {

    private final HttpServer server;
    private final JsonObject data;
    private final Path uploads;
    private final Map<String, JsonObject> usersByEmail = new HashMap<>();
    private final Map<String, String> emailsByToken = new HashMap<>();
    private final Map<String, JsonArray> parkingByEmail = new HashMap<>();

    /** A reply: its HTTP status and its JSON body. */
    private static class Reply {
        final int code;
        final JsonObject body;

        Reply(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }

    public BackendServer(int port, Path dataFile, Path uploads) throws IOException {
        this.uploads = uploads.toAbsolutePath().normalize();
        try (Reader reader = Files.newBufferedReader(dataFile)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::handle);
        server.createContext("/assets/img/uploads/", this::upload);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public String imageUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/assets/img/uploads/";
    }

    /** The car parking entries that the user with this email submitted. */
    public synchronized JsonArray parkingOf(String email) {
        return parkingByEmail.getOrDefault(email, new JsonArray());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String call = exchange.getRequestURI().getPath().substring("/api/".length());
        Reply reply;
        try {
            synchronized (this) {
                reply = answer(call, form);
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, status(500, "Server error: " + e));
        }
        send(exchange, reply.code, "application/json; charset=utf-8", reply.body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Answers GET of an uploaded image with that file of the uploads folder, or 404. */
    private void upload(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/assets/img/uploads/".length());
        Path file = uploads.resolve(name).normalize();
        if (!file.getParent().equals(uploads) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply answer(String call, Map<String, String> form) {
        if (call.equals("user_create"))
            return signUp(form);
        if (call.equals("authenticate"))
            return signIn(form);

        String email = emailsByToken.get(form.getOrDefault("token", ""));
        // Parking calls are judged by the app on the HTTP status, the lists on the body's status.
        boolean parking = call.equals("parkingSpot_count") || call.equals("society-car-parking");
        if (email == null)
            return new Reply(parking ? 401 : 200, status(401, "Invalid token, please sign in again"));

        switch (call) {
            case "tower_list":
                return list(data.getAsJsonArray("towers"), null, "_id", "tower_name");
            case "floor_list": {
                JsonObject tower = byId(data.getAsJsonArray("towers"), form.get("tower_id"));
                if (tower == null)
                    return new Reply(200, status(404, "Unknown tower"));
                JsonObject ids = new JsonObject();
                ids.add("tower_id", tower.get("_id"));
                return list(tower.getAsJsonArray("floors"), ids, "_id", "floor_name");
            }
            case "flat_list": {
                JsonObject tower = byId(data.getAsJsonArray("towers"), form.get("tower_id"));
                JsonObject floor = tower == null ? null : byId(tower.getAsJsonArray("floors"), form.get("floor_id"));
                if (floor == null)
                    return new Reply(200, status(404, "Unknown floor"));
                JsonObject ids = new JsonObject();
                ids.add("tower_id", tower.get("_id"));
                ids.add("floor_id", floor.get("_id"));
                return list(floor.getAsJsonArray("flats"), ids, "_id", "flat_name");
            }
            case "parkingSpot_count": {
                JsonObject flat = flat(form.get("flat_id"));
                if (flat == null)
                    return new Reply(404, status(404, "Unknown flat"));
                JsonObject reply = status(200, "Parking spots of " + flat.get("flat_name").getAsString());
                reply.addProperty("data", flat.get("parking_spots").getAsInt());
                return new Reply(200, reply);
            }
            case "society-car-parking":
                return submitParking(email, form.get("data"));
            case "announcement_list":
                return list(data.getAsJsonArray("announcements"), null);
            case "event_list": {
                JsonArray events = new JsonArray();
                for (JsonElement event : data.getAsJsonArray("events")) {
                    if (event.getAsJsonObject().get("event_date").getAsString().equals(form.get("event_date")))
                        events.add(event);
                }
                return list(events, null);
            }
            case "helpdesk_list":
                return list(ofUser("helpdesk", email), null);
            case "chat_data":
                return list(ofUser("chats", email), null);
            default:
                return new Reply(404, status(404, "Unknown call " + call));
        }
    }

    private Reply signUp(Map<String, String> form) {
        for (String field : new String[]{"name", "email", "pwd", "c_pwd", "contact"}) {
            if (form.getOrDefault(field, "").isEmpty())
                return new Reply(200, code(400, "Missing field " + field));
        }
        String email = form.get("email");
        if (!form.get("pwd").equals(form.get("c_pwd")))
            return new Reply(200, code(400, "Password fields do not match"));
        if (usersByEmail.containsKey(email))
            return new Reply(200, code(409, "This email is already registered"));
        JsonObject user = new JsonObject();
        user.addProperty("user_id", "u" + (usersByEmail.size() + 1));
        user.addProperty("password", form.get("pwd"));
        usersByEmail.put(email, user);
        return session(email, "Registered successfully");
    }

    private Reply signIn(Map<String, String> form) {
        JsonObject user = usersByEmail.get(form.getOrDefault("email", ""));
        if (user == null || !user.get("password").getAsString().equals(form.get("password")))
            return new Reply(200, code(401, "Invalid email or password"));
        return session(form.get("email"), "Signed in successfully");
    }

    /** A new token for the user, answered with the user's id as sign-up and sign-in do. */
    private Reply session(String email, String message) {
        String token = UUID.randomUUID().toString();
        emailsByToken.put(token, email);
        JsonObject user = new JsonObject();
        user.add("user_id", usersByEmail.get(email).get("user_id"));
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        session.add("user", user);
        JsonObject reply = code(200, message);
        reply.add("data", session);
        return new Reply(200, reply);
    }

    private Reply submitParking(String email, String entries) {
        JsonArray parsed;
        try {
            parsed = new JsonParser().parse(entries).getAsJsonArray();
            for (JsonElement entry : parsed) {
                if (flat(entry.getAsJsonObject().get("flat_id").getAsString()) == null)
                    return new Reply(404, status(404, "Unknown flat"));
            }
        } catch (RuntimeException e) {
            return new Reply(400, status(400, "The data is not an array of car parking entries"));
        }
        parkingByEmail.computeIfAbsent(email, key -> new JsonArray()).addAll(parsed);
        return new Reply(200, status(200, "Car parking details saved"));
    }

    /** Items with only the given keys (all keys when none are given), each with the ids in extra added. */
    private Reply list(JsonArray items, JsonObject extra, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject copy = keys.length == 0 ? item : new JsonObject();
            for (String key : keys) {
                if (item.has(key))
                    copy.add(key, item.get(key));
            }
            if (extra != null) {
                for (Map.Entry<String, JsonElement> id : extra.entrySet())
                    copy.add(id.getKey(), id.getValue());
            }
            out.add(copy);
        }
        JsonObject reply = status(200, "Success");
        reply.add("data", out);
        return new Reply(200, reply);
    }

    private JsonArray ofUser(String section, String email) {
        JsonArray items = data.getAsJsonObject(section).getAsJsonArray(email);
        return items == null ? new JsonArray() : items;
    }

    private JsonObject flat(String flatId) {
        for (JsonElement tower : data.getAsJsonArray("towers")) {
            for (JsonElement floor : tower.getAsJsonObject().getAsJsonArray("floors")) {
                JsonObject flat = byId(floor.getAsJsonObject().getAsJsonArray("flats"), flatId);
                if (flat != null)
                    return flat;
            }
        }
        return null;
    }

    private static JsonObject byId(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("_id").getAsString().equals(id))
                return item.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject status(int status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject code(int httpCode, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("httpCode", httpCode);
        reply.addProperty("message", message);
        return reply;
    }
}
