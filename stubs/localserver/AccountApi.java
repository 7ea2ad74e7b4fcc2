/*
 * Part of the local server (see LocalServer): the account endpoints (SMS codes, phone and WeChat login, phone and
 * WeChat binding, profile changes, the avatar upload). SMS codes are random, kept per phone and purpose, printed to
 * the log and good once; a WeChat auth code is good once for the WeChat user a test granted it to (wechatGrant plays
 * WeChat). New users start from the seed's "account_new_user"; "account_users" adds users to the seed's.
 */
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class AccountApi {

    private static final Map<LocalServer, AccountApi> APIS = new WeakHashMap<>();
    private final LocalServer s;
    private final SecureRandom random = new SecureRandom();
    /** "type:mobile" -> code, and the time it was sent */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> sentAt = new HashMap<>();
    /** WeChat auth code -> openid, and openid -> token of the user it is linked to */
    private final Map<String, String> grants = new HashMap<>();
    private final Map<String, String> wechat = new HashMap<>();

    private AccountApi(LocalServer s) {
        this.s = s;
    }

    /** The account part of this server. */
    public static synchronized AccountApi of(LocalServer s) {
        return APIS.get(s);
    }

    /** The last SMS code sent to this phone, or null. */
    public String smsCode(String mobile) {
        synchronized (s) {
            String code = codes.get("smslogin:" + mobile);
            return code != null ? code : codes.get("bind:" + mobile);
        }
    }

    /** Plays WeChat approving a login: a one-time auth code for this WeChat user. */
    public String wechatGrant(String openid) {
        synchronized (s) {
            String code = "wx" + Long.toHexString(random.nextLong());
            grants.put(code, openid);
            return code;
        }
    }

    /** The token of the user a WeChat user is linked to, or null. */
    public String wechatUser(String openid) {
        synchronized (s) {
            return wechat.get(openid);
        }
    }

    static void install(final LocalServer s) {
        final AccountApi a = new AccountApi(s);
        synchronized (AccountApi.class) {
            APIS.put(s, a);
        }
        if (s.seed.has("account_users")) {
            for (JsonElement e : s.seed.getAsJsonArray("account_users")) {
                a.put(e.getAsJsonObject().deepCopy());
            }
        }
        s.route("/phone-code", r -> {
            String mobile = r.get("mobile");
            String type = r.get("type");
            if (!mobile.matches("1\\d{10}")) {
                return s.app(1, "手机号格式不正确", null);
            }
            if (type.equals("bind") ? s.user(r.token) == null : !type.equals("smslogin")) {
                return s.app(1, type.equals("bind") ? "请先登录" : "类型错误", null);
            }
            Long last = a.sentAt.get(type + ":" + mobile);
            if (last != null && System.currentTimeMillis() - last < 60000) {
                return s.app(1, "发送过于频繁，请稍后再试", null);
            }
            String code = String.format("%06d", a.random.nextInt(1000000));
            a.codes.put(type + ":" + mobile, code);
            a.sentAt.put(type + ":" + mobile, System.currentTimeMillis());
            LocalServer.log("SMS to " + mobile + " (" + type + "): " + code);
            return s.app(0, "发送成功", "");
        });
        s.route("/login", r -> {
            String err = a.useCode("smslogin", r);
            if (err != null) {
                return s.app(1, err, null);
            }
            JsonObject u = a.byMobile(r.get("mobile"));
            if (u == null) {
                u = a.newUser();
                u.addProperty("mobile", r.get("mobile"));
                u.addProperty("is_phone", 1);
            }
            return s.app(0, "登录成功", a.view(u));
        });
        s.route("/adapp-login", r -> {
            String openid = a.grants.remove(r.get("code"));
            if (openid == null) {
                return s.app(1, "微信授权失败", null);
            }
            JsonObject me = s.user(r.token);
            String linked = a.wechat.get(openid);
            if (me != null) {
                // a logged-in user binds this WeChat account
                if (linked != null && !linked.equals(r.token)) {
                    return s.app(1, "该微信已绑定其他账号", null);
                }
                a.wechat.put(openid, r.token);
                me.addProperty("is_wxbind", 1);
                return s.app(0, "绑定成功", a.view(me));
            }
            JsonObject u = linked == null ? null : s.user(linked);
            if (u == null) {
                u = a.newUser();
                u.addProperty("is_phone", 0);
                u.addProperty("is_wxbind", 1);
                a.wechat.put(openid, u.get("token").getAsString());
            }
            return s.app(0, "登录成功", a.view(u));
        });
        s.route("/bind-phone", AppApi.user(s, (r, u) -> {
            String err = a.useCode("bind", r);
            JsonObject other = a.byMobile(r.get("mobile"));
            if (err == null && other != null && other != u) {
                err = "该手机号已绑定其他账号";
            }
            if (err != null) {
                return s.app(1, err, null);
            }
            u.addProperty("mobile", r.get("mobile"));
            u.addProperty("is_phone", 1);
            return s.app(0, "绑定成功", a.view(u));
        }));
        // the profile is complete with a nickname and an avatar; completing it pays "reward" candy once
        s.route("/user/change-info", AppApi.user(s, (r, u) -> {
            String nickname = r.get("nickname").trim();
            String avatar = r.get("avatar");
            if (nickname.isEmpty()) {
                return s.app(1, "昵称不能为空", null);
            }
            if (!avatar.isEmpty() && !avatar.equals(u.get("avatar").getAsString()) && !s.files.containsKey(avatar)) {
                return s.app(1, "头像不存在", null);
            }
            u.addProperty("nickname", nickname);
            u.addProperty("avatar", avatar);
            int count = 0;
            if (!avatar.isEmpty()) {
                u.addProperty("is_complete", 1);
                if (u.get("is_complete_get").getAsInt() == 0) {
                    count = u.get("reward").getAsInt();
                    u.addProperty("is_complete_get", 1);
                    AppApi.addGold(u, count, "完善资料奖励");
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", count);
            o.add("is_complete_get", u.get("is_complete_get"));
            return s.app(0, "保存成功", o);
        }));
    }

    /** Checks and uses up the code sent for this purpose to r's "mobile"; returns the refusal, or null. */
    private String useCode(String type, LocalServer.Req r) {
        String key = type + ":" + r.get("mobile");
        if (r.get("sms_code").isEmpty()) {
            return "请输入验证码";
        }
        if (!r.get("sms_code").equals(codes.get(key))) {
            return "验证码错误";
        }
        codes.remove(key);
        return null;
    }

    private JsonObject byMobile(String mobile) {
        for (JsonObject u : s.users.values()) {
            if (u.has("mobile") && u.get("mobile").getAsString().equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject newUser() {
        JsonObject u = s.seed.getAsJsonObject("account_new_user").deepCopy();
        long id = 1000;
        for (JsonObject o : s.users.values()) {
            id = Math.max(id, o.get("id").getAsLong());
        }
        u.addProperty("id", id + 1);
        u.addProperty("token", "tok-" + (id + 1) + "-" + Long.toHexString(random.nextLong()));
        return put(u);
    }

    private JsonObject put(JsonObject u) {
        u.add("records", new com.google.gson.JsonArray());
        u.add("sign_days", new com.google.gson.JsonArray());
        u.add("subscribed", new com.google.gson.JsonArray());
        u.add("proportion", s.seed.getAsJsonObject("wallet").get("rate"));
        s.users.put(u.get("token").getAsString(), u);
        return u;
    }

    /** The user as the app receives it at login: the profile and the token. */
    private JsonObject view(JsonObject u) {
        JsonObject o = u.deepCopy();
        for (String k : new String[]{"records", "sign_days", "subscribed"}) {
            o.remove(k);
        }
        return o;
    }
}
