package com.jaltelin.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the app's backend, which can't be had here: an HTTP server on 127.0.0.1 that
 * answers under /j/ (the prefix of the app's custom server setting) in the app's envelope (flat
 * JSON: errCode 0 = success, errMsg, payload fields at the top level). It keeps an in-memory store
 * seeded from seed.json and the other seed*.json files beside its source folder (one per job area), stores what the app posts and serves it back on
 * the matching reads, and logs every request. It has no business rules of its own.
 *
 * seed.json maps "VERB path" (path segments in braces match any segment) to an answer. An answer
 * with "match" lists cases [{"body": {...}, "answer": {...}}]: the first case whose body fields all
 * equal the request's answers; "otherwise" answers when none does. A POST entry may declare
 * "updates": {"VERB path": "field"}: the posted body's fields are then merged into that read's
 * seeded answer, under field ("" = the answer itself), so the read serves them back. Its
 * "as": {"name": "other"} also merges the posted name's value as other, for a read that calls it so.
 *
 * Its root is also the upload address of the app's custom server setting: it takes the image
 * uploader's form upload (multipart POST of token, key and file), keeps the file under its key
 * and answers as that upload service does, {"key": ..., "hash": ...}.
 */
public class BackendStandIn {

    public static final File SEEDS = new File("stubs/server");

    private final HttpServer server;

    private final JSONObject seed;

    /** What the app posted, by path: read back by a GET of the same path. */
    private final Map<String, JSONObject> store = Collections.synchronizedMap(new java.util.HashMap<String, JSONObject>());

    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    /** The files uploaded to the root, by key. */
    private final Map<String, byte[]> uploads = Collections.synchronizedMap(new java.util.HashMap<String, byte[]>());

    public BackendStandIn() throws IOException {
        seed = new JSONObject();
        File[] files = SEEDS.listFiles();
        java.util.Arrays.sort(files);
        for (File file : files) {
            if (file.getName().startsWith("seed") && file.getName().endsWith(".json")) {
                seed.putAll(JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/j/", this::handle);
        server.createContext("/", this::upload);
    }

    public static BackendStandIn start() throws IOException {
        BackendStandIn standIn = new BackendStandIn();
        standIn.server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public List<String> requests() {
        return new ArrayList<String>(log);
    }

    /** Sets the answer of "VERB path" as a seed entry would, for a run that needs another one. */
    public void seed(String key, String answer) {
        seed.put(key, JSON.parseObject(answer));
    }

    /** The body the app last posted to path (without /j/), or null. */
    public JSONObject posted(String path) {
        return store.get(path);
    }

    /** The file uploaded under key, or null. */
    public byte[] uploaded(String key) {
        return uploads.get(key);
    }

    private void upload(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(readBytes(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
        JSONObject fields = new JSONObject();
        byte[] file = new byte[0];
        for (String part : body.split("--" + type.substring(type.indexOf("boundary=") + "boundary=".length()))) {
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("; name=\"([^\"]*)\"").matcher(part);
            int start = part.indexOf("\r\n\r\n");
            if (name.find() && start > 0) {
                byte[] value = part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if ("file".equals(name.group(1))) {
                    file = value;
                } else {
                    fields.put(name.group(1), new String(value, StandardCharsets.UTF_8));
                }
            }
        }
        String hash = Integer.toHexString(java.util.Arrays.hashCode(file));
        // The token field is kept like any other field and never checked, whereas the upload
        // service this answers for rejects an upload without a valid token.
        String key = fields.containsKey("key") ? fields.getString("key") : hash;
        uploads.put(key, file);
        JSONObject answer = new JSONObject();
        answer.put("key", key);
        answer.put("hash", hash);
        send(exchange, "POST / key=" + key + " (" + file.length + " bytes)", answer);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String verb = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring("/j/".length());
        String body = read(exchange.getRequestBody());
        JSONObject request = new JSONObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                request.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        if (body.startsWith("{")) {
            request.putAll(JSON.parseObject(body));
        }

        JSONObject answer = new JSONObject();
        answer.put("errCode", 0);
        answer.put("errMsg", "");
        Object seeded = find(verb + " " + path);
        answer.putAll(resolve(seeded, request));
        answer.remove("updates");
        answer.remove("as");
        if ("POST".equals(verb)) {
            synchronized (store) {
                JSONObject stored = store.get(path);
                if (stored == null) {
                    store.put(path, stored = new JSONObject());
                }
                stored.putAll(request);
            }
            if (seeded instanceof JSONObject && body.startsWith("{")) {
                update(((JSONObject) seeded).getJSONObject("updates"), JSON.parseObject(body), ((JSONObject) seeded).getJSONObject("as"));
            }
        } else if (store.containsKey(path)) {
            answer.putAll(store.get(path));
        }

        String line = verb + " /j/" + path + (query == null ? "" : "?" + query) + " " + body + " -> errCode "
                + answer.get("errCode");
        send(exchange, line, answer);
    }

    /** Logs the request's line and answers it with the JSON answer. */
    private void send(HttpExchange exchange, String line, JSONObject answer) throws IOException {
        log.add(line);
        System.out.println("[stand-in] " + line);
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("X-Reqid", Integer.toHexString(log.size()));
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object find(String key) {
        // An entry for this very path wins over a pattern that also matches it.
        if (seed.containsKey(key)) {
            return seed.get(key);
        }
        String[] wanted = key.split("[ /]");
        for (String pattern : seed.keySet()) {
            String[] parts = pattern.split("[ /]");
            if (parts.length != wanted.length) {
                continue;
            }
            boolean same = true;
            for (int i = 0; i < parts.length && same; i++) {
                same = parts[i].equals(wanted[i]) || parts[i].startsWith("{");
            }
            if (same) {
                return seed.get(pattern);
            }
        }
        return null;
    }

    /** Merges posted into the seeded answers that updates names (see the class comment). */
    private void update(JSONObject updates, JSONObject posted, JSONObject as) {
        if (updates == null) {
            return;
        }
        if (as != null) {
            for (String name : as.keySet()) {
                posted.put(as.getString(name), posted.get(name));
            }
        }
        for (Map.Entry<String, Object> target : updates.entrySet()) {
            JSONObject read = seed.getJSONObject(target.getKey());
            if (read == null) {
                seed.put(target.getKey(), read = new JSONObject());
            }
            String field = String.valueOf(target.getValue());
            JSONObject into = field.isEmpty() ? read : read.getJSONObject(field);
            if (into == null) {
                read.put(field, into = new JSONObject());
            }
            into.putAll(posted);
        }
    }

    private static JSONObject resolve(Object seeded, JSONObject request) {
        if (!(seeded instanceof JSONObject)) {
            return new JSONObject();
        }
        JSONObject entry = (JSONObject) seeded;
        if (!entry.containsKey("match")) {
            return entry;
        }
        for (Object o : entry.getJSONArray("match")) {
            JSONObject option = (JSONObject) o;
            boolean fits = true;
            for (Map.Entry<String, Object> field : option.getJSONObject("body").entrySet()) {
                fits &= String.valueOf(field.getValue()).equals(String.valueOf(request.get(field.getKey())));
            }
            if (fits) {
                return option.getJSONObject("answer");
            }
        }
        return entry.getJSONObject("otherwise");
    }

    private static String read(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
