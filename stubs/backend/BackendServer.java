/*
 * The constructor loads the seed tables and registers every path; start then binds an HTTP server
 * on the loopback address. For each request, serve decrypts a non-empty body and merges its
 * "param" map over the query string. It then checks the appkey and signature, finds the caller by
 * the Bearer token, and wraps the handler's result or ApiError in the envelope. Every answer goes
 * out with HTTP status 200 except an unknown path, which gets 404. The /cos/ and /download/
 * contexts skip all of this and store or serve raw bytes from files.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import crypto.CryptUtils;

/**
 * Stand-in for the app's backend server (not to be had): speaks the app's protocol over HTTP on
 * this machine. A request body is {"cryptBody": encrypted {"param": {...}}}, signed in its headers
 * (appkey, signature = MD5 of the sorted parameters); an answer is the ApiResponse envelope with
 * the result encrypted in cryptBody. State, and the files stored under /cos/ (the app's object
 * storage), live in memory.
 * Run alone: see README.
 */
public final class BackendServer {
    /** An answer with a business code other than 200. */
    public static final class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** What a path does with the request's parameters and the caller's user record (null if none). */
    public interface Handler {
        Object handle(Map<String, Object> param, JsonObject user);
    }

    private final Gson gson = new Gson();
    private final String encryptKey;
    private final String appKey;
    private final Map<String, Handler> handlers = new HashMap<>();
    /** The users, by token; each a JSON record that the paths read and write. */
    final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** The analytics events sent by the app (event, businessType, yieldId, toponYieldId), in order. */
    final List<Map<String, Object>> events = new CopyOnWriteArrayList<>();
    /** The ids of the tasks the app reported done. */
    final Set<String> clearedTasks = ConcurrentHashMap.newKeySet();
    /** The data, by table name, from the seed files in seed/ beside this file. */
    final Map<String, JsonArray> tables = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Plain files by path: the app's downloads (APKs, audio) under /download/, its COS uploads under /cos/. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer server;

    public BackendServer(String encryptKey, String appKey) {
        this.encryptKey = encryptKey;
        this.appKey = appKey;
        String[] seeds = {
            "video",
            "account",
            "live",
            "gallery",
        };
        for (String name : seeds) {
            try (InputStream in = BackendServer.class.getResourceAsStream("seed/" + name + ".json")) {
                JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                seed.entrySet().forEach(e -> tables.put(e.getKey(), e.getValue().getAsJsonArray()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        on("api/authorizations/sdkLogin", this::sdkLogin);
        on("test/smsCode", (param, user) -> smsCodes.get(text(param, "scene", "") + ":" + text(param, "phone", "")));
        VideoPaths.register(this);
        AccountPaths.register(this);
        LivePaths.register(this);
        GalleryPaths.register(this);
        on("api/event/send", (param, user) -> events.add(param));
        on("api/task/clear", (param, user) -> clearedTasks.add(text(param, "taskId", "")));
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** A new user record with its own token, or the one already kept under [key] = [value]. */
    public JsonObject user(String key, String value) {
        for (JsonObject user : users.values()) {
            if (user.has(key) && user.get(key).getAsString().equals(value)) return user;
        }
        JsonObject user = new JsonObject();
        user.addProperty("uid", users.size() + 10001L);
        user.addProperty("token", UUID.randomUUID().toString());
        user.addProperty(key, value);
        users.put(user.get("token").getAsString(), user);
        return user;
    }

    /** The caller, or a 401 answer when the request carries no known token. */
    public static JsonObject signedIn(JsonObject user) {
        if (user == null) throw new ApiError(401, "请先登录");
        return user;
    }

    /** Sends a new SMS code for the phone and scene: here, only to the log (and test/smsCode). */
    public String sendSmsCode(String phone, String scene) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(scene + ":" + phone, code);
        System.out.println("[backend] SMS code for " + phone + " (" + scene + "): " + code);
        return code;
    }

    /** Whether [code] is the one last sent for the phone and scene; [use] spends it. */
    public boolean checkSmsCode(String phone, String scene, String code, boolean use) {
        String key = scene + ":" + phone;
        if (!code.equals(smsCodes.get(key))) return false;
        if (use) smsCodes.remove(key);
        return true;
    }

    /** Whether the user is a VIP: only a test's own call sets "isVip" on a record. */
    public static boolean vip(JsonObject user) {
        return user != null && user.has("isVip") && user.get("isVip").getAsBoolean();
    }

    public static String text(Map<String, Object> param, String key, String fallback) {
        Object value = param.get(key);
        return value == null || String.valueOf(value).isEmpty() ? fallback : String.valueOf(value);
    }

    public static int number(Map<String, Object> param, String key, int fallback) {
        return (int) Double.parseDouble(text(param, key, String.valueOf(fallback)));
    }

    /** Starts on the given port (0: a free one) of this machine; returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.createContext("/cos/", this::file);
        server.createContext("/download/", this::file);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The address at which this server answers [path]. */
    String url(String path) {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/" + path;
    }

    private Object sdkLogin(Map<String, Object> param, JsonObject caller) {
        JsonObject user = user("puid", text(param, "puid", ""));
        user.addProperty("name", text(param, "name", ""));
        return user;
    }

    /** Plain files: PUT stores the body at the path (COS uploads); GET and HEAD give it back. */
    private void file(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] file = files.get(path);
        if ("PUT".equals(exchange.getRequestMethod())) {
            files.put(path, exchange.getRequestBody().readAllBytes());
            exchange.sendResponseHeaders(200, -1);
        } else if (file == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(file.length));
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(200, head ? -1 : file.length);
            if (!head) exchange.getResponseBody().write(file);
        }
        exchange.close();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Handler handler = handlers.get(path);
        if (handler == null) {
            reply(exchange, 404, "{}");
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> param = new HashMap<>(query(exchange.getRequestURI()));
            String plain = "";
            if (!body.isEmpty()) {
                Map<String, String> outer = gson.fromJson(body, new TypeToken<Map<String, String>>() { }.getType());
                try {
                    plain = CryptUtils.decrypt(outer.get("cryptBody"), encryptKey);
                } catch (IllegalStateException e) {
                    throw new ApiError(400, "请求无法解密");
                }
                Map<String, Object> decrypted = gson.fromJson(plain, new TypeToken<Map<String, Object>>() { }.getType());
                Object inner = decrypted.get("param");
                if (inner instanceof Map) {
                    ((Map<?, ?>) inner).forEach((k, v) -> param.put(String.valueOf(k), v));
                }
                checkSignature(exchange, decrypted);
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth == null ? "" : auth.replaceFirst("^Bearer\\s*", "").trim();
            JsonObject user = users.get(token);
            // The refresh path takes the refresh token alone: the access token it renews may have expired.
            if (!token.isEmpty() && user == null && !path.equals("api/authorizations/refreshToken")) {
                throw new ApiError(4001, "登录已过期，请重新登录");
            }
            Object result = handler.handle(param, user);
            envelope.put("code", 200);
            envelope.put("message", "success");
            envelope.put("cryptBody", CryptUtils.encrypt(gson.toJson(result), encryptKey));
            envelope.put("success", true);
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("message", e.getMessage());
            envelope.put("success", false);
        } catch (RuntimeException e) {
            envelope.put("code", 500);
            envelope.put("message", "服务器错误: " + e.getMessage());
            envelope.put("success", false);
        }
        envelope.put("position", List.of());
        envelope.put("timestamp", String.valueOf(System.currentTimeMillis()));
        reply(exchange, 200, gson.toJson(envelope));
    }

    /** The headers' appkey and signature, as the app's HeaderInterceptor makes them. */
    private void checkSignature(HttpExchange exchange, Map<String, Object> decrypted) {
        if (!appKey.equals(exchange.getRequestHeaders().getFirst("appkey"))) {
            throw new ApiError(403, "appkey错误");
        }
        StringBuilder sign = new StringBuilder();
        new TreeMap<>(decrypted).forEach((key, value) -> {
            if (!"param".equals(key)) {
                sign.append(key).append('=').append(value).append('&');
            } else if (value instanceof Map) {
                new TreeMap<>((Map<?, ?>) value).forEach((k, v) -> {
                    if (v instanceof List) {
                        sign.append(k).append('=').append(gson.toJson(v)).append('&');
                    } else if (v instanceof String && !((String) v).isEmpty() && !"{}".equals(v)) {
                        sign.append(k).append('=').append(v).append('&');
                    }
                });
            } else if (value instanceof List) {
                sign.append(key).append('=').append(gson.toJson(value)).append('&');
            }
        });
        String expected = sign.length() == 0 ? "" : md5(sign.substring(0, sign.length() - 1));
        if (!expected.equals(exchange.getRequestHeaders().getFirst("signature"))) {
            throw new ApiError(403, "签名错误");
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest)).toUpperCase(Locale.ROOT);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> out = new HashMap<>();
        String raw = uri.getRawQuery();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            out.put(java.net.URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return out;
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts alone with the app's settings file (default src/main/assets/app.properties). */
    public static void main(String[] args) throws IOException {
        java.util.Properties settings = new java.util.Properties();
        try (InputStream in = new FileInputStream(args.length > 0 ? args[0] : "src/main/assets/app.properties")) {
            settings.load(in);
        }
        BackendServer backend = new BackendServer(settings.getProperty("encryptKey"), settings.getProperty("appKey"));
        int port = backend.start(URI.create(settings.getProperty("domain")).getPort());
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/");
    }
}
