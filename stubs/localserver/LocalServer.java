/*
 * Local stand-in for the app's backend (LogicRequest's paths, under "/api-v2" or at the root) and the SDK's backends
 * (the api and log hosts of lrsmallsdk/small/Constant, paths "/v1/..."), which do not exist here. A small JDK HTTP
 * server on 127.0.0.1 and a free port; every answer is computed from the request and the in-memory state, which
 * starts from seed.json (path: system property "localserver.seed", default stubs/localserver/seed.json).
 * The checks stay in force: SDK request signatures with the shared secret, the app's md5(yyyyMMdd + token + time)
 * signature, real-name verification of the ID number, and orders stay unpaid unless a test calls payOrder.
 * Endpoints are a map path -> Route; the endpoint classes add theirs with route(). Files (the seed's under files/ next to
 * seed.json, and uploads, which multipart requests bring) are served back by GET at the root under their paths.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class LocalServer {

    /** One request: its path (without "/api-v2"), form and query fields, and the app's "token" header (the SDK's "access-token"). */
    public static class Req {
        public String path;
        public String token;
        public final Map<String, String> p = new HashMap<>();
        /** The request's file parts (multipart), "index-file name" -> bytes, in order; an upload endpoint stores them. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        public String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        public int num(String key, int def) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** An endpoint: returns the JSON body of the reply. */
    public interface Route {
        String answer(Req r) throws Exception;
    }

    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;
    final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    final String secret;
    private final String aesKey = System.getProperty("localserver.aesKey", "YOUR_32_BYTE_AES_SECRET_KEY_HERE");
    public final JsonObject seed;
    /** Every user's shipping addresses (kept by PersonalApi, read where a prize is sent). */
    final JsonArray addresses = new JsonArray();
    /** Every user's collected goods (kept by PersonalApi, shown on the goods). */
    public final JsonArray collections = new JsonArray();
    /** The personal centre: its lottery records and review sheets, which the shop's endpoints read and add to. */
    PersonalApi personal;
    /** Users by token; each keeps its sign-in days, subscriptions and candy records. */
    final Map<String, JsonObject> users = new HashMap<>();
    /** Verified uids of the SDK: uid -> adult (1) or minor (0). */
    public final Map<String, Integer> realNames = new HashMap<>();
    /** SDK orders by order_sn. */
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** SDK log events received: "common:event" or "ad:event". */
    public final List<String> events = new ArrayList<>();
    /** Files served at the root by path ("goods/1.png"): the seed's and the uploaded ones. */
    public final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    private HttpServer server;
    private String base;

    /** @param secret the SDK's LR_SMALL_SECRET, which signs every SDK request */
    public LocalServer(String secret) throws IOException {
        this.secret = secret;
        String path = System.getProperty("localserver.seed", "stubs/localserver/seed.json");
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject().deepCopy();
            user.add("sign_days", new JsonArray());
            user.add("subscribed", new JsonArray());
            user.add("proportion", seed.getAsJsonObject("wallet").get("rate"));
            users.put(user.get("token").getAsString(), user);
        }
        java.nio.file.Path dir = Paths.get(path).resolveSibling("files");
        if (Files.isDirectory(dir)) {
            try (java.util.stream.Stream<java.nio.file.Path> all = Files.walk(dir)) {
                for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) all.filter(Files::isRegularFile)::iterator) {
                    files.put(dir.relativize(f).toString().replace('\\', '/'), Files.readAllBytes(f));
                }
            }
        }
        SdkApi.install(this);
        SdkGameApi.install(this);
        AppApi.install(this);
        WelfareApi.install(this);
        WalletApi.install(this);
        PersonalApi.install(this);
        AccountApi.install(this);
        ShopApi.install(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts on 127.0.0.1 and a free port; returns the base URL. The app's API base is this + "/api-v2". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        log("listening on " + base);
        return base;
    }

    /** The absolute URL of a served path ("goods/1.png"). */
    public String url(String path) {
        return base + "/" + path;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    static void log(String msg) {
        System.out.println("[LocalServer] " + msg);
    }

    private void serve(HttpExchange ex) throws IOException {
        String body;
        int status = 200;
        try {
            Req r = new Req();
            r.path = ex.getRequestURI().getPath();
            if (r.path.startsWith("/api-v2/")) {
                r.path = r.path.substring(7);
            }
            r.token = ex.getRequestHeaders().containsKey("access-token") ? ex.getRequestHeaders().getFirst("access-token") : ex.getRequestHeaders().getFirst("token");
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] raw = readAll(ex.getRequestBody());
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9), r);
            } else {
                parseForm(new String(raw, StandardCharsets.UTF_8), r.p);
            }
            Route route = routes.get(r.path);
            byte[] file = files.get(ex.getRequestURI().getPath().substring(1));
            if (route == null && file != null) {
                ex.getResponseHeaders().set("Content-Type", r.path.endsWith(".png") ? "image/png" : "application/octet-stream");
                ex.sendResponseHeaders(200, file.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(file);
                }
                return;
            }
            if (route == null) {
                status = 404;
                body = "{\"msg\":\"no such path\"}";
            } else {
                synchronized (this) {
                    body = route.answer(r);
                }
            }
            log(ex.getRequestMethod() + " " + r.path + " " + r.p.keySet() + " -> " + (body.length() > 300 ? body.substring(0, 300) + "…" : body));
        } catch (Exception e) {
            status = 500;
            body = gson.toJson(java.util.Collections.singletonMap("msg", e.toString()));
            log(ex.getRequestURI() + " failed: " + e);
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(out.length));
        }
        ex.sendResponseHeaders(status, head ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!head) {
                os.write(out);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                into.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
    }

    /** Stores an uploaded file under "upload/<n>.<ext>" and returns that path, under which it is served. */
    synchronized String store(String name, byte[] bytes) {
        String path = "upload/" + (files.size() + 1) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        files.put(path, bytes);
        return path;
    }

    /** Form fields into r.p, file parts into r.files. */
    private static void parseMultipart(byte[] raw, String boundary, Req r) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) {
                continue;
            }
            String body = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            if (name.group(3) == null) {
                r.p.put(name.group(1), new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                r.files.put(r.files.size() + "-" + name.group(3), body.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
    }

    // ---- envelopes ----

    /** The app's envelope {"code":0,"msg":"…","data":…}; code 0 is success. */
    String app(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", gson.toJsonTree(data));
        return gson.toJson(o);
    }

    /** The SDK's envelope {"ret":"1","msg":"…","content":…}; ret "1" is success, content left out when null. */
    String sdk(String ret, String msg, Object content) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", ret);
        o.addProperty("msg", msg);
        if (content != null) {
            o.add("content", gson.toJsonTree(content));
        }
        return gson.toJson(o);
    }

    // ---- checks ----

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The SDK's signature over every field but "sign", keys sorted: log endpoints md5("k1=v1&k2=v2" + secret),
     * the others md5("k1^v1k2^v2" + secret).
     */
    boolean sdkSignOk(Req r, boolean logStyle) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(r.p).entrySet()) {
            if (!e.getKey().equals("sign")) {
                sb.append(logStyle && sb.length() > 0 ? "&" : "").append(e.getKey()).append(logStyle ? "=" : "^").append(e.getValue());
            }
        }
        return md5(sb + secret).equalsIgnoreCase(r.get("sign"));
    }

    /** The app's signature md5(yyyyMMdd + token + time), lower case, with today's date. */
    static boolean appSignOk(String token, String time, String sign) {
        return !time.isEmpty() && md5(LocalDate.now().format(DAY) + token + time).equals(sign);
    }

    /**
     * Age in whole years from an 18-character resident ID number, or -1 when it is malformed: 17 digits and a
     * check character (ISO 7064 MOD 11-2, "X" for 10), with a real birth date (yyyyMMdd at 6..14) not in the future.
     */
    public static int idCardAge(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return -1;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) {
            return -1;
        }
        LocalDate birth;
        try {
            birth = LocalDate.parse(id.substring(6, 14), DAY);
        } catch (Exception e) {
            return -1;
        }
        LocalDate today = LocalDate.now();
        if (birth.isAfter(today) || birth.getYear() < 1900) {
            return -1;
        }
        return java.time.Period.between(birth, today).getYears();
    }

    /** "00" + URL-encoded Base64 of AES/ECB/PKCS5, the form in which the SDK receives times and order lists. */
    String aes00(String plain) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] enc = c.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return "00" + URLEncoder.encode(Base64.getEncoder().encodeToString(enc), "UTF-8");
    }

    // ---- what a test does in place of an outside party ----

    /** Plays a completed payment: stores a paid, undelivered order for the device and returns its order_sn. */
    public synchronized String payOrder(String uid, String deviceId, String commodityId, String cpTradeSn, int money) {
        String sn = "LS" + (System.currentTimeMillis() % 100000000L) + orders.size();
        JsonObject o = new JsonObject();
        o.addProperty("order_sn", sn);
        o.addProperty("commodity_id", commodityId);
        o.addProperty("cp_trade_sn", cpTradeSn);
        o.addProperty("money", String.valueOf(money));
        o.addProperty("uid", uid);
        o.addProperty("device_id", deviceId);
        o.addProperty("paid", true);
        o.addProperty("delivered", false);
        orders.put(sn, o);
        log("order " + sn + " paid for uid " + uid);
        return sn;
    }

    /** The stored user of a token, or null. */
    public synchronized JsonObject user(String token) {
        return token == null ? null : users.get(token);
    }

    static Set<String> strings(JsonArray a) {
        Set<String> s = new HashSet<>();
        for (JsonElement e : a) {
            s.add(e.getAsString());
        }
        return s;
    }
}
