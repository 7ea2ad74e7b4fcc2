/*
 * Part of the local server (see LocalServer): the app's backend endpoints that the start and the four main tabs
 * call (LogicRequest's paths). The user is found by the "token" header; replies use {"code","msg","data"}, where
 * code 1 on a user call means "not logged in or token invalid".
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

final class AppApi {

    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

    private AppApi() {
    }

    interface UserRoute {
        String answer(LocalServer.Req r, JsonObject user) throws Exception;
    }

    static void install(final LocalServer s) {
        s.route("/user-info", user(s, (r, u) -> {
            // the user's own fields; the token and the state the server keeps on the user stay out
            JsonObject o = new JsonObject();
            for (java.util.Map.Entry<String, JsonElement> e : u.entrySet()) {
                if (e.getValue().isJsonPrimitive() && !e.getKey().equals("token")) {
                    o.add(e.getKey(), e.getValue());
                }
            }
            return s.app(0, "success", o);
        }));
        s.route("/index/check-count", user(s, (r, u) -> {
            JsonObject sign = new JsonObject();
            sign.addProperty("is_sign", signedToday(u) ? 1 : 0);
            sign.addProperty("gold", signset(s)[signedToday(u) ? lastCount(u) + 1 : lastCount(u)]);
            JsonObject o = new JsonObject();
            o.addProperty("is_newgood", 1 - u.get("is_new").getAsInt()); // 1 once the new-user gift is taken
            o.add("sign", sign);
            int unread = 0;
            for (JsonElement m : WalletApi.wallet(s, u).getAsJsonArray("messages")) {
                unread += m.getAsJsonObject().get("is_read").getAsInt() == 0 ? 1 : 0;
            }
            o.addProperty("messagecount", unread);
            return s.app(0, "success", o);
        }));
        s.route("/upgrade/get-assembly", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("assembly")) {
                JsonObject o = new JsonObject();
                o.add("is_display", e);
                a.add(o);
            }
            return s.app(0, "success", a);
        });
        s.route("/index/banner", r -> s.app(0, "success", absolute(s, s.seed.getAsJsonArray("banners"), "img")));
        s.route("/index/get-category", r -> s.app(0, "success", s.seed.get("categories")));
        // the winners marquee and the recent draws are the server's draws, newest first
        s.route("/index/user-win", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : ShopApi.newest(s)) {
                JsonObject o = new JsonObject();
                o.add("user_name", d.get("win_user_name"));
                o.add("avatar", d.get("win_avatar"));
                o.add("title", d.get("title"));
                list.add(o);
            }
            return s.app(0, "success", page(list, 1, r.num("limit", 10)));
        });
        s.route("/index/newest", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : ShopApi.newest(s)) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"shop_id", "period_get", "title", "cover", "price", "win_code", "count_user"}) {
                    o.add(k, d.get(k));
                }
                list.add(o);
            }
            return s.app(0, "success", page(absolute(s, list, "cover"), 1, r.num("limit", 10)));
        });
        // the uploader reads {"url": path} (one file) or {"url": [paths]}; the files are served back under those paths
        s.route("/upload/upload-image", user(s, (r, u) -> r.files.isEmpty() ? s.app(1, "没有文件", null)
                : s.app(0, "success", java.util.Collections.singletonMap("url", stored(s, r).get(0)))));
        s.route("/upload/upload-manyimage", user(s, (r, u) -> r.files.isEmpty() ? s.app(1, "没有文件", null)
                : s.app(0, "success", java.util.Collections.singletonMap("url", stored(s, r)))));
        s.route("/welfare/tag-list", r -> s.app(0, "success",
                page(s.seed.getAsJsonArray("tags"), r.num("page", 1), r.num("limit", 10)).get("data")));
        s.route("/welfare/welfare-list", r -> {
            JsonObject u = s.user(r.token);
            Set<String> subs = u == null ? new HashSet<String>() : LocalServer.strings(u.getAsJsonArray("subscribed"));
            Set<String> follows = u == null ? new HashSet<String>() : LocalServer.strings(WelfareApi.arr(u, "follows"));
            Set<String> cats = new HashSet<>();
            for (String c : r.get("category").split(",")) {
                if (c.matches("\\d+")) {
                    cats.add(c);
                }
            }
            int status = r.num("status", 0);
            JsonArray recommended = new JsonArray();
            JsonArray others = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("welfare")) {
                JsonObject w = e.getAsJsonObject().deepCopy();
                String id = w.get("id").getAsString();
                boolean inCat = cats.isEmpty();
                for (JsonElement t : w.getAsJsonArray("tags")) {
                    inCat |= cats.contains(t.getAsJsonObject().get("tag_id").getAsString());
                }
                boolean recom = w.get("recom").getAsInt() == 1;
                if ((status != 0 && w.get("status").getAsInt() != status) || !inCat
                        || (r.num("unSubscribe", 0) == 1 && !follows.contains(id)) || (r.num("justRecom", 0) == 1 && !recom)) {
                    continue;
                }
                w.addProperty("is_subscribe", subs.contains(id) ? 1 : 0);
                (recom && r.num("recom", 0) == 1 ? recommended : others).add(w);
            }
            recommended.addAll(others);
            return s.app(0, "success", page(recommended, r.num("page", 1), r.num("limit", 20)));
        });
        s.route("/welfare/subscribe", user(s, (r, u) -> {
            if (welfare(s, r.get("id")) == null) {
                return s.app(1, "活动不存在", null);
            }
            JsonArray subs = u.getAsJsonArray("subscribed");
            boolean on = !subs.remove(new com.google.gson.JsonPrimitive(r.get("id")));
            if (on && u.get("is_wxbind").getAsInt() != 1) {
                return s.app(4, "请先绑定微信", null);
            }
            if (on) {
                subs.add(r.get("id"));
            }
            return s.app(0, on ? "订阅成功" : "已取消", on ? "1" : "0");
        }));
        s.route("/user/welfare-subscribe", user(s, (r, u) -> {
            JsonArray list = new JsonArray();
            for (JsonElement id : u.getAsJsonArray("subscribed")) {
                JsonObject w = welfare(s, id.getAsString());
                if ((r.num("is_end", 0) == 0 && w.get("status").getAsInt() == 3) || (w.get("status").getAsInt() == 1) != (r.num("status", 0) == 0)
                        || LocalServer.strings(WelfareApi.arr(u, "hidden")).contains(id.getAsString())) {
                    continue;
                }
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "title", "imgList", "tags"}) {
                    o.add(k, w.get(k));
                }
                o.addProperty("image", w.getAsJsonArray("imgList").get(0).getAsString());
                o.addProperty("tips", w.get("begin_time").getAsString() + " 开始");
                list.add(o);
            }
            return s.app(0, "success", page(list, 1, list.size() + 1));
        }));
        s.route("/duty/task-info", user(s, (r, u) -> s.app(0, "success", WelfareApi.missions(s, u))));
        s.route("/account/new-account", user(s, (r, u) -> {
            // the latest candy record: what it was for and its amount
            JsonArray records = u.getAsJsonArray("records");
            JsonObject last = records.size() == 0 ? null : records.get(records.size() - 1).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("content", last == null ? "" : last.get("content").getAsString());
            o.addProperty("gold", last == null ? 0 : last.get("change_gold").getAsInt());
            return s.app(0, "success", o);
        }));
        s.route("/sign/sign-list", user(s, (r, u) -> {
            JsonObject o = new JsonObject();
            o.addProperty("today", signedToday(u) ? 1 : 0);
            o.addProperty("lastcount", lastCount(u));
            o.add("signset", s.seed.get("signset"));
            return s.app(0, "success", o);
        }));
        // "time" empty: the single reward; otherwise a double reward, signed in "double" (LogicRequest.signIn)
        s.route("/sign/sign-add", user(s, (r, u) -> {
            boolean twice = !r.get("time").isEmpty();
            if (twice && !LocalServer.appSignOk(r.token, r.get("time"), r.get("double"))) {
                return s.app(2, "签名错误", null);
            }
            if (signedToday(u)) {
                return s.app(1, "今日已签到", null);
            }
            int reward = Integer.parseInt(signset(s)[lastCount(u)]) * (twice ? 2 : 1);
            u.getAsJsonArray("sign_days").add(LocalDate.now().format(DAY));
            addGold(u, reward, "签到奖励");
            return s.app(0, "签到成功", String.valueOf(reward));
        }));
    }

    /** Refuses a call without the token of a stored user (code 1), before the endpoint sees it. */
    static LocalServer.Route user(final LocalServer s, final UserRoute route) {
        return r -> {
            JsonObject u = s.user(r.token);
            return u == null ? s.app(1, "请先登录", null) : route.answer(r, u);
        };
    }

    /** Stores the request's files; their served paths. */
    static java.util.List<String> stored(LocalServer s, LocalServer.Req r) {
        java.util.List<String> paths = new java.util.ArrayList<>();
        for (java.util.Map.Entry<String, byte[]> f : r.files.entrySet()) {
            paths.add(s.store(f.getKey(), f.getValue()));
        }
        return paths;
    }

    /** Copies of the items with the served path in field key made an absolute URL to this server (fields used as given). */
    static JsonArray absolute(LocalServer s, JsonArray items, String key) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty(key, s.url(o.get(key).getAsString()));
            a.add(o);
        }
        return a;
    }

    static JsonObject page(JsonArray all, int page, int limit) {
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, (page - 1) * limit); i < Math.min(all.size(), page * limit); i++) {
            data.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("total", all.size());
        return o;
    }

    static JsonObject welfare(LocalServer s, String id) {
        for (JsonElement e : s.seed.getAsJsonArray("welfare")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static void addGold(JsonObject u, int amount, String why) {
        u.addProperty("gold", u.get("gold").getAsInt() + amount);
        JsonObject rec = new JsonObject();
        rec.addProperty("content", why);
        rec.addProperty("change_gold", amount);
        u.getAsJsonArray("records").add(rec);
    }

    static String[] signset(LocalServer s) {
        return s.seed.get("signset").getAsString().split(",");
    }

    static boolean signedToday(JsonObject u) {
        return LocalServer.strings(u.getAsJsonArray("sign_days")).contains(LocalDate.now().format(DAY));
    }

    /** Days signed in a row before today, in a 7-day cycle: the index of today's reward in the sign set. */
    static int lastCount(JsonObject u) {
        Set<String> days = LocalServer.strings(u.getAsJsonArray("sign_days"));
        int n = 0;
        for (LocalDate d = LocalDate.now().minusDays(1); days.contains(d.format(DAY)); d = d.minusDays(1)) {
            n++;
        }
        return n % 7;
    }
}
