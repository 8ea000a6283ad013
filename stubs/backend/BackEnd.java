package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's back end, which can't be had: an HTTP server on 127.0.0.1 (a free port)
 * that holds its data, seeded from backend-seed.json beside it, and computes each answer from the
 * request's parameters (query or multipart body). The app reaches it through its host
 * setting. Answers are JSON {errno, errmsg, data}, or a file's bytes on a file path; a path it
 * does not serve gets HTTP 404.
 * Paths are keyed by the request path's last segment; each area adds its own to ROUTES.
 */
public final class BackEnd {

    /** Computes the answer of one path from the request's parameters and the held data. */
    interface Route {
        JsonObject answer(BackEnd data, Map<String, String> params);
    }

    /** Computes the bytes of one file path from the request and the held data; null: no such file. */
    interface FileRoute {
        byte[] file(BackEnd data, Map<String, String> params);
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static final Map<String, FileRoute> FILES = new HashMap<>();

    static {
        TravelRoutes.register(ROUTES);
        MapRoutes.register(FILES);
        PoiRoutes.register(ROUTES);
        DrunkReportRoutes.register(ROUTES);
        OrderRoutes.register(ROUTES);
        DnsRoutes.register(ROUTES);
        WebRoutes.register(ROUTES);
        VoiceRoutes.register(ROUTES, FILES);
        PayRoutes.register(ROUTES, FILES);
        WatermarkRoutes.register(ROUTES);
        CasperRoutes.register(ROUTES);
        SfcHomeRoutes.register(ROUTES);
        MsgRoutes.register(ROUTES);
        StatusRoutes.register(ROUTES);
    }

    private final HttpServer server;
    /** The held data, changed by the requests; guarded by this. */
    final JsonObject data;

    private BackEnd(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** Starts a back end with fresh seed data on 127.0.0.1 and a free port. */
    public static BackEnd start() throws IOException {
        JsonObject seed;
        try (InputStream in = BackEnd.class.getResourceAsStream("backend-seed.json")) {
            if (in == null) {
                throw new IOException("backend-seed.json is not on the class path");
            }
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackEnd backEnd = new BackEnd(server, seed);
        server.createContext("/", backEnd::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return backEnd;
    }

    /** The base URL to put in the app's host setting, e.g. http://127.0.0.1:40123 */
    public String address() {
        InetSocketAddress a = server.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            Route route = ROUTES.get(name);
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            } else if (type != null && type.startsWith("application/json") && body.length > 0) {
                // A JSON object body: its plain fields, as text.
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                        .getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
            FileRoute fileRoute = FILES.get(name);
            if (fileRoute != null) {
                byte[] file;
                synchronized (this) {
                    file = fileRoute.file(this, params);
                }
                if (file != null) {
                    exchange.sendResponseHeaders(200, file.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(file);
                    }
                    return;
                }
            }
            if (route == null) {
                send(exchange, 404, error(404, "no such path: " + path));
                return;
            }
            JsonObject answer;
            synchronized (this) {
                answer = route.answer(this, params);
            }
            send(exchange, 200, answer);
        } catch (RuntimeException e) {
            send(exchange, 500, error(500, String.valueOf(e)));
        }
    }

    static JsonObject ok(JsonObject data) {
        return error(0, "ok", data);
    }

    /** An error answer that carries data too. */
    static JsonObject error(int errno, String errmsg, JsonObject data) {
        JsonObject answer = error(errno, errmsg);
        answer.add("data", data);
        return answer;
    }

    static JsonObject error(int errno, String errmsg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("errno", errno);
        answer.addProperty("errmsg", errmsg);
        return answer;
    }

    /** The items from..from+size of the list (fewer at its end), as a JSON array. */
    static JsonArray page(java.util.List<? extends JsonElement> all, int from, int size) {
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** The number in a parameter's text; 0 when it is missing or no number. */
    static double number(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The held record of that collection whose key field has that value, or null. */
    JsonObject find(String collection, String key, String value) {
        List<JsonObject> found = findAll(collection, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The held records of that collection whose key field has that value, in their order. */
    List<JsonObject> findAll(String collection, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(collection)) {
            JsonObject item = e.getAsJsonObject();
            if (item.has(key) && item.get(key).getAsString().equals(value)) {
                found.add(item);
            }
        }
        return found;
    }

    /** Great-circle distance in metres from the request's lat/lng to the point. */
    static int distanceTo(JsonObject point, Map<String, String> params) {
        double lat1 = Math.toRadians(number(params.get("lat")));
        double lat2 = Math.toRadians(point.get("lat").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(point.get("lng").getAsDouble() - number(params.get("lng")));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    /** Text parts of a multipart/form-data body (file parts are kept as text too). */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headEnd < 0 || nameAt < 0 || nameAt > headEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
