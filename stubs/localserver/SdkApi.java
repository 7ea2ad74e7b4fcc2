/*
 * Part of the local server (see LocalServer): the SDK's backend endpoints (spec: "/v1/..." on its api and log
 * hosts). Every request must carry a valid signature made with the shared secret; replies use {"ret","msg","content"}.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class SdkApi {

    private SdkApi() {
    }

    static void install(final LocalServer s) {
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
            return s.sdk("1", "success", null);
        }));
        s.route("/v1/log/ad", signed(s, true, r -> {
            s.events.add("ad:" + r.get("event"));
            return s.sdk("1", "success", null);
        }));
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
