/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * keeps groups and invites in memory, optionally loaded from a JSON seed file
 * {"groups": [...], "invites": [...]}. It answers the three calls of NetworkCalls: POST creategroup,
 * GET getgroup and GET invites. Compiled for the tests only; README's start runs it.
 */
package com.renlania.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Backend {
    private final HttpServer server;
    private final JSONArray groups;
    private final JSONArray invites;

    private Backend(int port, JSONObject seed) throws IOException {
        groups = seed.has("groups") ? seed.optJSONArray("groups") : new JSONArray();
        invites = seed.has("invites") ? seed.optJSONArray("invites") : new JSONArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // One dispatcher thread serves every request, so the lists need no locking.
        server.createContext("/creategroup", exchange -> reply(exchange, create(form(exchange))));
        server.createContext("/getgroup", exchange -> reply(exchange, groups.toString()));
        server.createContext("/invites", exchange -> reply(exchange, invites.toString()));
        server.start();
    }

    /** Starts on the port (0: any free one), with the seed file's groups and invites (seed may be null). */
    public static Backend start(int port, File seed) throws IOException, JSONException {
        return new Backend(port, seed == null ? new JSONObject()
                : new JSONObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private String create(Map<String, String> form) {
        try {
            for (String key : new String[] {"gp_name", "drawing_date", "price", "lottery_type"}) {
                if (form.getOrDefault(key, "").trim().isEmpty()) {
                    return "{\"status\":\"401\"}";
                }
            }
            JSONObject group = new JSONObject()
                    .put("id", String.valueOf(groups.length() + invites.length() + 1))
                    .put("gp_name", form.get("gp_name"))
                    .put("status", "active")
                    .put("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                    .put("lottery_type", form.get("lottery_type"))
                    .put("drawing_date", form.get("drawing_date"))
                    .put("price", form.get("price"));
            groups.put(group);
            return new JSONObject().put("status", "201")
                    .put("user", new JSONObject().put("id", form.get("user_id"))).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The request's url-encoded form body as names and values. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
