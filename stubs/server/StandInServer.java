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
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    /** One call: the path, the form (or query) fields, the headers and the raw body. */
    public static final class Call {
        public final String path;
        public final Map<String, String> form;
        public final String body;
        /** The body's bytes, and a multipart form's files (its parts with a file name) by field name. */
        public final byte[] bytes;
        public final Map<String, byte[]> files;
        public final String sessionKey;
        /** The game role's key (header ml_session_key), null when not sent. */
        public final String mlSessionKey;
        /** The body's Content-Type header, "" when not sent. */
        public final String contentType;
        /** The app's version (header client_ver), "" when not sent. */
        public final String clientVersion;

        Call(String path, Map<String, String> form, byte[] bytes, Map<String, byte[]> files, String sessionKey,
             String mlSessionKey, String contentType, String clientVersion) {
            this.path = path;
            this.form = form;
            this.body = new String(bytes, StandardCharsets.UTF_8);
            this.bytes = bytes;
            this.files = files;
            this.sessionKey = sessionKey;
            this.mlSessionKey = mlSessionKey;
            this.contentType = contentType;
            this.clientVersion = clientVersion;
        }

        public String get(String name, String fallback) {
            String value = form.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int getInt(String name, int fallback) {
            return Integer.parseInt(get(name, String.valueOf(fallback)));
        }
    }

    /** Answers a call with the data of the envelope {code, message, data}, or with a whole body (Raw); null: not found. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A body sent as it is, without the envelope (config files, raw downloads, kept files, pages). */
    public static final class Raw {
        final byte[] bytes;
        final String type;

        public Raw(String text) {
            this(text.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        public Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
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

    /** A path ending in "/" (a top folder: "/files/") also answers every path under it that has no route of its own. */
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

    static File seedDir() {
        String dir = System.getProperty("vellara.server.seed");
        return new File(dir != null ? dir : "stubs/server/seed");
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = read(exchange.getRequestBody());
        Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery());
        Map<String, byte[]> files = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String version = exchange.getRequestHeaders().getFirst("client_ver");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseParts(body, type, form, files);
        }
        Handler handler = routes.containsKey(path) ? routes.get(path) : routes.get(path.substring(0, path.indexOf('/', 1) + 1));
        int status = 200;
        Raw answer;
        try {
            Object data = handler == null ? null : handler.handle(new Call(path, form, body, files,
                    exchange.getRequestHeaders().getFirst("session_key"),
                    exchange.getRequestHeaders().getFirst("ml_session_key"), type == null ? "" : type,
                    version == null ? "" : version));
            if (data == null) {
                status = 404;
                answer = new Raw("{}");
            } else {
                answer = data instanceof Raw ? (Raw) data : new Raw(envelope(data));
            }
        } catch (Exception e) {
            status = 500;
            answer = new Raw("{}");
        }
        byte[] bytes = answer.bytes;
        exchange.getResponseHeaders().set("Content-Type", answer.type);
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

    /** A multipart form's parts: text fields into the form, parts with a file name (their bytes) into files. */
    private static void parseParts(byte[] body, String type, Map<String, String> form, Map<String, byte[]> files) {
        byte[] boundary = ("\r\n--" + type.replaceAll(".*boundary=\"?([^\";]+).*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        // The first boundary has no line break before it.
        int at = indexOf(body, Arrays.copyOfRange(boundary, 2, boundary.length), 0) - 2;
        for (int next; at >= -2 && (next = indexOf(body, boundary, at + boundary.length)) > 0; at = next) {
            int start = at + boundary.length + 2;
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            byte[] content = Arrays.copyOfRange(body, head + 4, next);
            if (!name.find()) {
                continue;
            }
            if (headers.contains("filename=")) {
                files.put(name.group(1), content);
            } else {
                form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static int indexOf(byte[] data, byte[] wanted, int from) {
        for (int i = Math.max(from, 0); i + wanted.length <= data.length; i++) {
            if (Arrays.equals(data, i, i + wanted.length, wanted, 0, wanted.length)) {
                return i;
            }
        }
        return -1;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server alone: java server.StandInServer [port]. */
    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }
}
