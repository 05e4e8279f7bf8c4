// Stand-in for the game's server, which is not rebuilt: a small HTTP server on this machine (JDK HttpServer)
// that answers the endpoints the app calls, from seed data files of its own (stubs/server/seed/<part>.json)
// and what the app posts to it. One handler file a part registers its routes (see Routes).
// The app reaches it through the system property vellara.server (read where ServerUrls is built).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StandInServer {

    /** One call: the path, the form (or query) fields, the headers and the raw body. */
    public static final class Call {
        public final String path;
        public final Map<String, String> form;
        public final String body;
        public final String sessionKey;
        /** The game role's key (header ml_session_key), null when not sent. */
        public final String mlSessionKey;
        /** The body's Content-Type header, "" when not sent. */
        public final String contentType;

        Call(String path, Map<String, String> form, String body, String sessionKey, String mlSessionKey, String contentType) {
            this.path = path;
            this.form = form;
            this.body = body;
            this.sessionKey = sessionKey;
            this.mlSessionKey = mlSessionKey;
            this.contentType = contentType;
        }

        public String get(String name, String fallback) {
            String value = form.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int getInt(String name, int fallback) {
            return Integer.parseInt(get(name, String.valueOf(fallback)));
        }
    }

    /** Answers a call with the data of the envelope {code, message, data}, or with a whole body (Raw). */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A body sent as it is, without the envelope (config files, raw downloads). */
    public static final class Raw {
        final String text;

        public Raw(String text) {
            this.text = text;
        }
    }

    public static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, JsonObject> seeds = new HashMap<>();

    private StandInServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on 127.0.0.1 at the given port (0: any free port) with every part's routes. */
    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer server = new StandInServer(http);
        http.createContext("/", server::serve);
        Routes.registerAll(server);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The seed data of one part, read once from stubs/server/seed/<part>.json; handlers change it as the app posts. */
    public synchronized JsonObject seed(String part) {
        return seeds.computeIfAbsent(part, name -> {
            File file = new File(seedDir(), name + ".json");
            try {
                return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                        .getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("seed file missing: " + file, e);
            }
        });
    }

    private static File seedDir() {
        String dir = System.getProperty("vellara.server.seed");
        return new File(dir != null ? dir : "stubs/server/seed");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(parseForm(body));
        }
        Handler handler = routes.get(path);
        int status = 200;
        String answer;
        try {
            if (handler == null) {
                status = 404;
                answer = "{}";
            } else {
                Object data = handler.handle(new Call(path, form, body,
                        exchange.getRequestHeaders().getFirst("session_key"),
                        exchange.getRequestHeaders().getFirst("ml_session_key"), type == null ? "" : type));
                answer = data instanceof Raw ? ((Raw) data).text : envelope(data);
            }
        } catch (Exception e) {
            status = 500;
            answer = "{}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String envelope(Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "0");
        reply.addProperty("message", "");
        reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return reply.toString();
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    /** Runs the server alone: java server.StandInServer [port]. */
    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }
}
