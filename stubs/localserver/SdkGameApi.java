/*
 * Part of the local server (see LocalServer): the SDK's payment, server-time and cloud-save endpoints.
 * Signed like SdkApi's; orders are created unpaid and only a test's own call marks one paid.
 */
package localserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public final class SdkGameApi {

    /** Cloud saves by "save_app_id/save_key": the SDK's {"SYCVERSION":2,"content":…} text as sent. */
    private static final Map<String, String> SAVES = new HashMap<>();

    private SdkGameApi() {
    }

    static void install(final LocalServer s) {
        s.route("/v1/unified-order", SdkApi.signed(s, false, r -> {
            int money = r.num("money", 0);
            String payType = r.get("pay_type");
            if (r.get("uid").isEmpty() || r.get("commodity_id").isEmpty() || money <= 0
                    || !(payType.equals("10") || payType.equals("20"))) {
                return s.sdk("2", "下单参数错误", null);
            }
            String sn = "LS" + (System.currentTimeMillis() % 100000000L) + s.orders.size();
            JsonObject o = new JsonObject();
            o.addProperty("order_sn", sn);
            for (String k : new String[]{"commodity_id", "cp_trade_sn", "uid", "device_id", "notify_url"}) {
                o.addProperty(k, r.get(k));
            }
            o.addProperty("money", String.valueOf(money));
            o.addProperty("paid", false);
            o.addProperty("delivered", false);
            s.orders.put(sn, o);
            LocalServer.log("order " + sn + " created unpaid for uid " + r.get("uid") + ", " + money + " cents");
            JsonObject c = new JsonObject();
            c.addProperty("order_sn", sn);
            // WeChat pays in its app; Alipay in the web pay page on this server (the SDK's api host setting)
            c.addProperty("url", payType.equals("20") ? "weixin://wap/pay?prepayid=" + sn
                    : System.getProperty("lr.sdk.host", "") + "/v1/pay-page?order_sn=" + sn);
            c.addProperty("notify_url", r.get("notify_url"));
            return s.sdk("1", "success", c);
        }));
        s.route("/v1/pay-page", r -> {
            JsonObject o = s.orders.get(r.get("order_sn"));
            return o == null ? s.sdk("2", "订单不存在", null) : s.sdk("1", o.get("paid").getAsBoolean() ? "已支付" : "待支付", o);
        });
        s.route("/v1/service-time", SdkApi.signed(s, false, r -> {
            JsonObject c = new JsonObject();
            c.addProperty("service_time", s.aes00(String.valueOf(System.currentTimeMillis() / 1000)));
            return s.sdk("1", "success", c);
        }));
        s.route("/v1/date-persistence", SdkApi.signed(s, false, r -> {
            String key = r.get("save_app_id") + "/" + r.get("save_key");
            if (r.p.containsKey("data")) {
                if (r.get("data").isEmpty()) {
                    return s.sdk("2", "数据为空", null);
                }
                SAVES.put(key, r.get("data"));
                return s.sdk("1", "success", null);
            }
            String data = r.get("is_delete").equals("1") ? SAVES.remove(key) : SAVES.get(key);
            return data == null ? s.sdk("2", "没有持久化数据", null) : s.sdk("1", "success", data);
        }));
    }

    /** The cloud save server s holds under an app id and key, or null. */
    public static String save(LocalServer s, String appId, String key) {
        synchronized (s) {
            return SAVES.get(appId + "/" + key);
        }
    }
}
