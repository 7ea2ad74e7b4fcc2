/*
 * Part of the local server (see LocalServer): the app's welfare, mission and turntable endpoints (LogicRequest's
 * paths) beyond AppApi's. State lives on the stored user: "joined", "liked", "follows", "welfare_bets", "hidden",
 * "comments", "tasks" (progress by task id), "ad_clicks" (locations reported), "spins" (today's counts) and "prizes". Missions and the
 * turntable are defined by seed.json's "missions" and "turntable"; the wheel hands out its prizes in turn, one
 * slot further per spin of the user. Limits (chances, cooldowns, one entry per draw) and the app's signatures are
 * checked here.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

final class WelfareApi {

    private static int nextPrize = 1;

    private WelfareApi() {
    }

    static void install(final LocalServer s) {
        s.route("/welfare/join", AppApi.user(s, (r, u) -> {
            JsonObject w = AppApi.welfare(s, r.get("id"));
            if (w == null || w.get("status").getAsInt() != 2) {
                return s.app(2, "活动未在进行中", null);
            }
            if (add(u, "joined", r.get("id"))) {
                progress(s, u, 4);
            }
            return s.app(0, "打卡成功", "1");
        }));
        s.route("/welfare/welfare-info", r -> {
            JsonObject w = AppApi.welfare(s, r.get("id"));
            if (w == null) {
                return s.app(2, "活动不存在", null);
            }
            JsonObject u = s.user(r.token);
            JsonObject o = w.deepCopy();
            o.addProperty("type", 1);
            o.addProperty("nickname", "");
            o.addProperty("image", String.join(",", LocalServer.strings(w.getAsJsonArray("imgList"))));
            o.addProperty("remark", w.get("recommendation").getAsString());
            o.addProperty("is_fabu", u != null && LocalServer.strings(arr(u, "liked")).contains(r.get("id")) ? 1 : 0);
            o.addProperty("fabulous", countUsers(s, "liked", w.get("id")));
            return s.app(0, "success", o);
        });
        s.route("/welfare/comment-list", r -> {
            JsonArray all = new JsonArray();
            for (JsonObject u : s.users.values()) {
                for (JsonElement e : arr(u, "comments")) {
                    if (e.getAsJsonObject().get("welfare_id").getAsString().equals(r.get("id"))) {
                        JsonObject c = e.getAsJsonObject().deepCopy();
                        c.add("nickname", u.get("nickname"));
                        c.add("avatar", u.get("avatar"));
                        all.add(c);
                    }
                }
            }
            JsonArray newest = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                newest.add(all.get(i));
            }
            return s.app(0, "success", AppApi.page(newest, r.num("page", 1), r.num("limit", 10)));
        });
        s.route("/welfare/comment-add", AppApi.user(s, (r, u) -> {
            if (AppApi.welfare(s, r.get("id")) == null || r.get("content").trim().isEmpty()) {
                return s.app(2, "评论内容不能为空", null);
            }
            JsonObject c = new JsonObject();
            c.addProperty("welfare_id", r.get("id"));
            c.addProperty("content", r.get("content"));
            c.addProperty("create_time", now());
            arr(u, "comments").add(c);
            return s.app(0, "评论成功", "1");
        }));
        // A like toggles; the reply lists the candy won by it, none here
        s.route("/welfare/fabulous", AppApi.user(s, (r, u) -> {
            if (AppApi.welfare(s, r.get("id")) == null) {
                return s.app(2, "活动不存在", null);
            }
            if (!add(u, "liked", r.get("id"))) {
                arr(u, "liked").remove(new JsonPrimitive(r.get("id")));
            }
            JsonObject o = new JsonObject();
            o.add("win", new JsonArray());
            return s.app(0, "success", o);
        }));
        s.route("/welfare/welfare-bet", AppApi.user(s, (r, u) -> {
            JsonObject w = AppApi.welfare(s, r.get("id"));
            if (w == null || w.get("status").getAsInt() != 2) {
                return s.app(2, "活动未在进行中", null);
            }
            if (!add(u, "welfare_bets", r.get("id"))) {
                return s.app(3, "已参与抽奖", null);
            }
            return s.app(0, "参与成功", "W" + r.get("id") + "-" + u.get("id").getAsString());
        }));
        s.route("/welfare/follow", AppApi.user(s, (r, u) -> {
            if (AppApi.welfare(s, r.get("id")) == null) {
                return s.app(2, "活动不存在", null);
            }
            boolean on = add(u, "follows", r.get("id"));
            if (!on) {
                arr(u, "follows").remove(new JsonPrimitive(r.get("id")));
            }
            return s.app(0, on ? "关注成功" : "已取消关注", on ? "1" : "0");
        }));
        // A reminded reservation is hidden from the list; a waiting one is cancelled through /welfare/subscribe
        s.route("/welfare/hide", AppApi.user(s, (r, u) -> {
            if (!LocalServer.strings(u.getAsJsonArray("subscribed")).contains(r.get("id"))) {
                return s.app(2, "没有该预约", null);
            }
            add(u, "hidden", r.get("id"));
            return s.app(0, "删除成功", "1");
        }));
        s.route("/action/remove-alert", AppApi.user(s, (r, u) -> {
            u.addProperty("sendstatus", 0);
            return s.app(0, "success", "1");
        }));
        s.route("/action/ad-click", AppApi.user(s, (r, u) -> {
            arr(u, "ad_clicks").add(r.num("location", 0));
            return s.app(0, "success", "1");
        }));

        s.route("/duty/wetch-video", AppApi.user(s, (r, u) -> {
            if (!LocalServer.appSignOk(r.token, r.get("time"), r.get("sign"))) {
                return s.app(2, "签名错误", null);
            }
            JsonObject t = task(s, 13);
            JsonObject p = progressOf(s, u, t);
            if (p.get("checkcount").getAsInt() >= t.get("repeat_time").getAsInt() || cd(t, p) > 0) {
                return s.app(3, "任务冷却中", null);
            }
            progress(s, u, 13);
            return s.app(0, "success", "1");
        }));
        s.route("/duty/task-finish", AppApi.user(s, (r, u) -> {
            int count = 0;
            for (JsonObject t : tasks(s)) {
                JsonObject p = progressOf(s, u, t);
                if (t.get("id").getAsString().equals(r.get("task_id")) && p.get("is_get").getAsInt() > 0) {
                    p.addProperty("is_get", p.get("is_get").getAsInt() - 1);
                    count = t.get("reward").getAsInt();
                    AppApi.addGold(u, count, "任务奖励：" + t.get("title").getAsString());
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", count);
            return s.app(0, "success", o);
        }));

        // the items' and prizes' covers go out as URLs of this server: the app loads them as given
        s.route("/turntable/get-allow", AppApi.user(s, (r, u) -> {
            JsonObject def = s.seed.getAsJsonObject("turntable");
            JsonArray list = new JsonArray();
            for (JsonElement e : AppApi.absolute(s, def.getAsJsonArray("items"), "cover")) {
                JsonObject i = new JsonObject();
                for (String k : new String[]{"id", "cover", "title"}) {
                    i.add(k, e.getAsJsonObject().get(k));
                }
                list.add(i);
            }
            JsonObject sp = spins(u);
            JsonObject c = new JsonObject();
            c.add("total_free", def.get("total_free"));
            c.add("total_adv", def.get("total_adv"));
            c.addProperty("total", def.get("total_free").getAsInt() + def.get("total_adv").getAsInt());
            c.add("use", sp.get("free"));
            c.add("use_free", sp.get("free"));
            c.add("use_adv", sp.get("adv"));
            c.add("total_cd", def.get("total_cd"));
            c.addProperty("cd", spinCd(def, sp));
            c.add("reward", def.get("reward"));
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.add("count", c);
            return s.app(0, "success", o);
        }));
        // type 1 a free spin, type 2 a spin after a rewarded video, each within its daily chances
        s.route("/turntable/get-result", AppApi.user(s, (r, u) -> {
            JsonObject def = s.seed.getAsJsonObject("turntable");
            JsonObject sp = spins(u);
            boolean ad = r.num("type", 1) == 2;
            String used = ad ? "adv" : "free";
            if (sp.get(used).getAsInt() >= def.get(ad ? "total_adv" : "total_free").getAsInt()) {
                return s.app(2, "今日抽奖次数已用完", null);
            }
            if (spinCd(def, sp) > 0) {
                return s.app(3, "转盘冷却中", null);
            }
            sp.addProperty(used, sp.get(used).getAsInt() + 1);
            sp.addProperty("last", System.currentTimeMillis());
            JsonArray items = AppApi.absolute(s, def.getAsJsonArray("items"), "cover");
            int n = u.has("spin_total") ? u.get("spin_total").getAsInt() : 0;
            u.addProperty("spin_total", n + 1);
            JsonObject item = items.get(n % items.size()).getAsJsonObject();
            JsonObject p = new JsonObject();
            p.addProperty("id", nextPrize++);
            p.add("turntable_id", item.get("id"));
            for (String k : new String[]{"type", "sweet", "title", "cover", "price"}) {
                p.add(k, item.get(k));
            }
            p.addProperty("status", item.get("type").getAsInt() == 3 ? 1 : 0);
            p.addProperty("create_time", now());
            p.addProperty("addr_id", "");
            if (item.get("type").getAsInt() == 3) {
                AppApi.addGold(u, item.get("sweet").getAsInt(), "转盘抽奖");
            }
            arr(u, "prizes").add(p);
            progress(s, u, 7);
            return s.app(0, "success", p);
        }));
        s.route("/turntable/all-prize", r -> {
            JsonArray all = new JsonArray();
            for (JsonObject u : s.users.values()) {
                for (JsonElement e : arr(u, "prizes")) {
                    JsonObject o = new JsonObject();
                    o.add("avatar", u.get("avatar"));
                    o.add("nickname", u.get("nickname"));
                    o.add("title", e.getAsJsonObject().get("title"));
                    all.add(o);
                }
            }
            return s.app(0, "success", AppApi.page(all, 1, r.num("limit", 20)));
        });
        s.route("/turntable/my-prize", AppApi.user(s, (r, u) -> {
            JsonArray newest = new JsonArray();
            JsonArray prizes = arr(u, "prizes");
            for (int i = prizes.size() - 1; i >= 0; i--) {
                newest.add(prizes.get(i));
            }
            return s.app(0, "success", AppApi.page(newest, 1, newest.size() + 1));
        }));
        s.route("/turntable/info", AppApi.user(s, (r, u) -> {
            JsonObject p = prize(u, r.get("id"));
            return p == null ? s.app(2, "奖品不存在", null) : s.app(0, "success", p);
        }));
        s.route("/turntable/del", AppApi.user(s, (r, u) -> {
            JsonObject p = prize(u, r.get("id"));
            if (p == null) {
                return s.app(2, "奖品不存在", null);
            }
            arr(u, "prizes").remove(p);
            return s.app(0, "删除成功", p.get("id").getAsInt());
        }));
        // A goods prize is claimed once; WeChat must be bound (code 4); physical goods (type 2) need an address
        s.route("/turntable/addr", AppApi.user(s, (r, u) -> {
            JsonObject p = prize(u, r.get("id"));
            if (p == null || p.get("status").getAsInt() != 0) {
                return s.app(2, "奖品不可领取", null);
            }
            if (u.get("is_wxbind").getAsInt() != 1) {
                return s.app(4, "请先绑定微信", null);
            }
            JsonObject a = PersonalApi.find(s.addresses, "id", r.get("addr_id"), u);
            if (p.get("type").getAsInt() == 2 && a == null) {
                return s.app(2, "请选择收货地址", null);
            }
            if (a != null) {
                p.addProperty("addr_id", r.get("addr_id"));
                String[][] keys = {{"receive_name", "receive_name"}, {"receive_phone", "phone"}, {"receive_pro_name", "province_name"},
                        {"receive_city_name", "city_name"}, {"receive_area_name", "area_name"}, {"receive_addr", "street"}};
                for (String[] k : keys) {
                    p.add(k[0], a.get(k[1]));
                }
            }
            p.addProperty("status", 1);
            return s.app(0, "领取成功", "1");
        }));
    }

    /** The mission list of the user: the seed's tasks with the user's progress and the cooldown left. */
    static JsonObject missions(LocalServer s, JsonObject u) {
        JsonObject o = s.seed.getAsJsonObject("missions").deepCopy();
        for (String group : new String[]{"limittime", "main"}) {
            for (JsonElement e : o.getAsJsonArray(group)) {
                JsonObject t = e.getAsJsonObject();
                JsonObject p = progressOf(s, u, t);
                t.add("checkcount", p.get("checkcount"));
                t.add("count", p.get("checkcount"));
                t.add("complete", t.get("repeat_time"));
                t.add("is_get", p.get("is_get"));
                t.addProperty("cd", cd(t, p));
            }
        }
        return o;
    }

    private static Iterable<JsonObject> tasks(LocalServer s) {
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (String group : new String[]{"limittime", "main"}) {
            for (JsonElement e : s.seed.getAsJsonObject("missions").getAsJsonArray(group)) {
                all.add(e.getAsJsonObject());
            }
        }
        return all;
    }

    private static JsonObject task(LocalServer s, int type) {
        for (JsonObject t : tasks(s)) {
            if (t.get("type").getAsInt() == type) {
                return t;
            }
        }
        return null;
    }

    /** The user's progress on a task; a repeatable (class 2) task starts again each day. */
    private static JsonObject progressOf(LocalServer s, JsonObject u, JsonObject t) {
        if (!u.has("tasks")) {
            u.add("tasks", new JsonObject());
        }
        JsonObject all = u.getAsJsonObject("tasks");
        String id = t.get("id").getAsString();
        String today = LocalDate.now().toString();
        JsonObject p = all.getAsJsonObject(id);
        if (p == null || (t.get("class").getAsInt() == 2 && !p.get("day").getAsString().equals(today))) {
            p = new JsonObject();
            p.addProperty("checkcount", 0);
            p.addProperty("is_get", 0);
            p.addProperty("last", 0L);
            p.addProperty("day", today);
            all.add(id, p);
        }
        return p;
    }

    /** One more step done on the tasks of this type, each step giving one reward to claim. */
    private static void progress(LocalServer s, JsonObject u, int type) {
        for (JsonObject t : tasks(s)) {
            JsonObject p = progressOf(s, u, t);
            if (t.get("type").getAsInt() == type && p.get("checkcount").getAsInt() < t.get("repeat_time").getAsInt()) {
                p.addProperty("checkcount", p.get("checkcount").getAsInt() + 1);
                p.addProperty("is_get", p.get("is_get").getAsInt() + 1);
                p.addProperty("last", System.currentTimeMillis());
            }
        }
    }

    /** Seconds of the task's cooldown left since its last step. */
    private static int cd(JsonObject t, JsonObject p) {
        long left = (p.get("last").getAsLong() + (t.has("cooldown") ? t.get("cooldown").getAsInt() : 0) * 1000L - System.currentTimeMillis()) / 1000;
        return t.get("class").getAsInt() == 2 && left > 0 ? (int) left : 0;
    }

    /** Today's spins of the user: free, adv and the time of the last one. */
    private static JsonObject spins(JsonObject u) {
        String today = LocalDate.now().toString();
        JsonObject sp = u.getAsJsonObject("spins");
        if (sp == null || !sp.get("day").getAsString().equals(today)) {
            sp = new JsonObject();
            sp.addProperty("day", today);
            sp.addProperty("free", 0);
            sp.addProperty("adv", 0);
            sp.addProperty("last", 0L);
            u.add("spins", sp);
        }
        return sp;
    }

    private static int spinCd(JsonObject def, JsonObject sp) {
        long left = (sp.get("last").getAsLong() + def.get("total_cd").getAsInt() * 1000L - System.currentTimeMillis()) / 1000;
        return left > 0 ? (int) left : 0;
    }

    private static JsonObject prize(JsonObject u, String id) {
        for (JsonElement e : arr(u, "prizes")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }


    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonArray arr(JsonObject u, String key) {
        if (!u.has(key)) {
            u.add(key, new JsonArray());
        }
        return u.getAsJsonArray(key);
    }

    /** Adds the id to the user's list; false when it was there already. */
    private static boolean add(JsonObject u, String key, String id) {
        if (LocalServer.strings(arr(u, key)).contains(id)) {
            return false;
        }
        arr(u, key).add(id);
        return true;
    }

    private static int countUsers(LocalServer s, String key, JsonElement id) {
        int n = 0;
        for (JsonObject u : s.users.values()) {
            n += LocalServer.strings(arr(u, key)).contains(id.getAsString()) ? 1 : 0;
        }
        return n;
    }
}
