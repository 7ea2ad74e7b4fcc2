/*
 * Part of the local server (see LocalServer): the SDK's backend endpoints ("/v1/..." on its api and log
 * hosts). Every request must carry a valid signature made with the shared secret; replies use {"ret","msg","content"}.
 * Accounts: phone + SMS code (the code is generated here, kept and printed to the log in place of an SMS gateway),
 * account + password, guest registration, real-name at login, and a daily play-time limit for accounts without an
 * adult real name, counted from the play-time heartbeats (/v1/online, one every 5 minutes).
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class SdkApi {

    /** Daily play time, in minutes, of an account that is not a verified adult; each heartbeat counts 5. */
    public static final int DAILY_MINUTES = 60;
    private static final Map<LocalServer, SdkApi> ALL = new WeakHashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Accounts by openid: username, pwd (md5), phone, token, adult (absent until verified). */
    public final Map<String, JsonObject> accounts = new HashMap<>();
    /** SMS codes sent, by event + ":" + phone ("login:138…" or "realname:138…"). */
    public final Map<String, String> codes = new HashMap<>();
    /** Minutes played by openid + ":" + day. */
    public final Map<String, Integer> played = new HashMap<>();
    /** The "text" field of common log events, by event. */
    public final Map<String, String> eventTexts = new HashMap<>();

    private SdkApi() {
    }

    /** The SDK side state of a server. */
    public static synchronized SdkApi of(LocalServer s) {
        return ALL.get(s);
    }

    static void install(final LocalServer s) {
        final SdkApi a = new SdkApi();
        synchronized (SdkApi.class) {
            ALL.put(s, a);
        }
        a.accountRoutes(s);
        s.route("/v1/initial", signed(s, false, r -> {
            String uid = r.get("uid");
            if (uid.isEmpty()) {
                return s.sdk("2", "缺少uid", null);
            }
            Integer adult = s.realNames.get(uid);
            JsonObject realName = new JsonObject();
            realName.addProperty("state", 1);
            realName.addProperty("is_realname", adult == null ? 0 : 1);
            realName.addProperty("adult", adult == null ? 0 : adult);
            JsonObject update = new JsonObject();
            update.addProperty("state", "0");
            JsonObject c = new JsonObject();
            c.addProperty("time", s.aes00(String.valueOf(System.currentTimeMillis() / 1000)));
            c.add("real_name", realName);
            c.add("update", update);
            if (adult == null) {
                LocalServer.log("uid " + uid + " has not verified its real name: told to verify");
            }
            return s.sdk("1", "success", c);
        }));
        s.route("/v1/user/real-name-verification", signed(s, false, r -> {
            String uid = r.get("uid");
            int age = LocalServer.idCardAge(r.get("id_card"));
            if (uid.isEmpty() || r.get("name").trim().length() < 2 || age < 0) {
                LocalServer.log("real-name refused for uid " + uid + ": name or ID number invalid");
                return s.sdk("2", "姓名或身份证号码无效", null);
            }
            int adult = age >= 18 ? 1 : 0;
            s.realNames.put(uid, adult);
            LocalServer.log("real-name verified for uid " + uid + ", age " + age + ", adult " + adult);
            JsonObject c = new JsonObject();
            c.addProperty("state", 1);
            c.addProperty("is_realname", 1);
            c.addProperty("adult", adult);
            return s.sdk("1", "success", c);
        }));
        s.route("/v1/push-olog-v2", signed(s, false, r -> {
            JsonArray pending = new JsonArray();
            for (JsonObject o : s.orders.values()) {
                if (o.get("paid").getAsBoolean() && !o.get("delivered").getAsBoolean()
                        && o.get("device_id").getAsString().equals(r.get("device_id"))) {
                    JsonObject e = new JsonObject();
                    for (String k : new String[]{"order_sn", "commodity_id", "cp_trade_sn", "money"}) {
                        e.add(k, o.get(k));
                    }
                    pending.add(e);
                }
            }
            return s.sdk("1", "success", pending.size() == 0 ? "" : s.aes00(pending.toString()));
        }));
        s.route("/v1/notify-order", signed(s, false, r -> {
            JsonObject o = s.orders.get(r.get("order_sn"));
            if (o == null || !o.get("paid").getAsBoolean() || !o.get("uid").getAsString().equals(r.get("uid"))) {
                return s.sdk("2", "订单不存在或未支付", null);
            }
            o.addProperty("delivered", true);
            LocalServer.log("order " + r.get("order_sn") + " delivered");
            return s.sdk("1", "success", null);
        }));
        s.route("/v1/log/common", signed(s, true, r -> {
            s.events.add("common:" + r.get("event"));
            if (r.p.containsKey("text")) {
                a.eventTexts.put(r.get("event"), r.get("text"));
            }
            return s.sdk("1", "success", null);
        }));
        s.route("/v1/log/ad", signed(s, true, r -> {
            s.events.add("ad:" + r.get("event"));
            return s.sdk("1", "success", null);
        }));
    }

    private void accountRoutes(final LocalServer s) {
        s.route("/v1/verifycode", signed(s, false, r -> {
            if (!r.get("phone").matches("1\\d{10}")) {
                return s.sdk("2", "手机号码不正确", null);
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(r.get("event") + ":" + r.get("phone"), code);
            LocalServer.log("SMS to " + r.get("phone") + " (" + r.get("event") + "): code " + code);
            return s.sdk("1", "验证码已发送", null);
        }));
        s.route("/v1/plogin", signed(s, false, r -> {
            if (!takeCode("login", r)) {
                return s.sdk("2", "验证码错误", null);
            }
            JsonObject acc = find("phone", r.get("phone"));
            if (acc == null) {
                acc = create(null, null);
                acc.addProperty("phone", r.get("phone"));
            }
            return login(s, acc);
        }));
        s.route("/v1/login", signed(s, false, r -> {
            JsonObject acc = find("username", r.get("username"));
            if (acc == null || !acc.get("pwd").getAsString().equalsIgnoreCase(r.get("pwd"))) {
                return s.sdk("2", "账号或密码错误", null);
            }
            return login(s, acc);
        }));
        s.route("/v1/random", signed(s, false, r -> {
            String name;
            do {
                name = "g" + (10000000 + random.nextInt(90000000));
            } while (find("username", name) != null);
            JsonObject c = new JsonObject();
            c.addProperty("username", name);
            c.addProperty("pwd", Long.toString(Math.abs(random.nextLong()), 36).substring(0, 8));
            return s.sdk("1", "success", c);
        }));
        s.route("/v1/reg", signed(s, false, r -> {
            if (r.get("username").length() < 4 || r.get("pwd").length() != 32 || find("username", r.get("username")) != null) {
                return s.sdk("2", "账号已存在或无效", null);
            }
            return login(s, create(r.get("username"), r.get("pwd")));
        }));
        s.route("/v1/qlogin", signed(s, false, r -> {
            JsonObject acc = find("token", r.token);
            return acc == null ? s.sdk("401", "登录已失效，请重新登录", null) : login(s, acc);
        }));
        s.route("/v1/realname", signed(s, false, r -> {
            JsonObject acc = find("token", r.token);
            if (acc == null) {
                return s.sdk("401", "登录已失效，请重新登录", null);
            }
            int age = LocalServer.idCardAge(r.get("id_card"));
            if (!takeCode("realname", r) || r.get("name").trim().length() < 2 || age < 0) {
                return s.sdk("2", "验证码、姓名或身份证号码无效", null);
            }
            acc.addProperty("adult", age >= 18 ? 1 : 0);
            LocalServer.log("account " + acc.get("openid").getAsString() + " real-name verified, age " + age);
            return s.sdk("1", "实名认证成功", user(acc));
        }));
        s.route("/v1/online", signed(s, false, r -> {
            JsonObject acc = find("token", r.token);
            if (acc == null) {
                return s.sdk("401", "登录已失效，请重新登录", null);
            }
            played.merge(acc.get("openid").getAsString() + ":" + LocalDate.now(), 5, Integer::sum);
            return s.sdk("1", "success", user(acc));
        }));
        for (String page : new String[]{"/v1/help", "/privacy_policy.html", "/user_agreement.html"}) {
            s.route(page, r -> LocalServer.md5(r.get("appid") + s.secret).equals(r.get("sign"))
                    ? s.sdk("1", page, null) : s.sdk("403", "签名错误", null));
        }
    }

    private boolean takeCode(String event, LocalServer.Req r) {
        String code = codes.get(event + ":" + r.get("phone"));
        if (code == null || !code.equals(r.get("code"))) {
            return false;
        }
        codes.remove(event + ":" + r.get("phone"));
        return true;
    }

    private JsonObject find(String key, String value) {
        for (JsonObject acc : accounts.values()) {
            if (acc.has(key) && !acc.get(key).isJsonNull() && acc.get(key).getAsString().equals(value)) {
                return acc;
            }
        }
        return null;
    }

    private JsonObject create(String username, String pwd) {
        JsonObject acc = new JsonObject();
        acc.addProperty("openid", "o" + (10001 + accounts.size()));
        acc.addProperty("username", username);
        acc.addProperty("pwd", pwd);
        accounts.put(acc.get("openid").getAsString(), acc);
        return acc;
    }

    /** The account's UserInfo, with a token made at its first login. */
    private String login(LocalServer s, JsonObject acc) {
        if (!acc.has("token")) {
            acc.addProperty("token", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
        }
        JsonObject u = user(acc);
        String msg = u.get("level").getAsString().equals("A") ? "登录成功"
                : "您的账号" + (acc.has("adult") ? "未成年" : "未实名认证") + "，今日剩余游戏时长" + u.get("limit").getAsLong() + "分钟";
        return s.sdk("1", msg, u);
    }

    /** UserInfo: level "A" for a verified adult, "M" for a minor, "U" unverified; limit = minutes left today. */
    private JsonObject user(JsonObject acc) {
        String openid = acc.get("openid").getAsString();
        JsonObject u = new JsonObject();
        u.addProperty("openid", openid);
        u.add("token", acc.get("token"));
        u.addProperty("auth_code", LocalServer.md5(openid + acc.get("token").getAsString()).substring(0, 16));
        u.addProperty("level", !acc.has("adult") ? "U" : acc.get("adult").getAsInt() == 1 ? "A" : "M");
        u.addProperty("limit", Math.max(0, DAILY_MINUTES - played.getOrDefault(openid + ":" + LocalDate.now(), 0)));
        u.add("user_account", acc.get("username"));
        u.add("phone", acc.get("phone"));
        return u;
    }

    /** Refuses a request whose signature does not match, before the endpoint sees it. */
    static LocalServer.Route signed(final LocalServer s, final boolean logStyle, final LocalServer.Route route) {
        return r -> {
            if (!s.sdkSignOk(r, logStyle)) {
                LocalServer.log("bad signature on " + r.path);
                return s.sdk("403", "签名错误", null);
            }
            return route.answer(r);
        };
    }
}
