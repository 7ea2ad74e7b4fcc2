/*
 * Part of the local server (see LocalServer): the app's wallet, achievement, message and support endpoints
 * (LogicRequest's /getcash, /account/account-record, /achieve, /message, /question and /upgrade paths) and the
 * update APK. Each user's state is kept in the stored user under "wallet" (withdrawable money, withdrawals per cash
 * option, cash-out records, messages, feedback); the options, levels, achievements, questions and texts are the
 * seed's "wallet" key. Candy is exchanged at the seed's rate per yuan; an option is unlocked by the achievement
 * level and used up after its repeat count.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class WalletApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private WalletApi() {
    }

    static void install(final LocalServer s) {
        final JsonObject conf = s.seed.getAsJsonObject("wallet");
        for (JsonObject u : s.users.values()) {
            wallet(s, u);
        }
        s.route("/getcash/available-cash", AppApi.user(s, (r, u) -> {
            JsonObject w = wallet(s, u);
            JsonObject o = new JsonObject();
            o.add("gold", u.get("gold"));
            o.add("money", w.get("money"));
            JsonArray cash = new JsonArray();
            for (JsonElement e : conf.getAsJsonArray("cash")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("is_allow", level(s, u) >= c.remove("level").getAsInt() ? 1 : 0);
                c.addProperty("cash_count", used(w, c.get("id").getAsString()));
                cash.add(c);
            }
            o.add("cash", cash);
            return s.app(0, "success", o);
        }));
        s.route("/getcash/get-quota", AppApi.user(s, (r, u) -> {
            BigDecimal money;
            try {
                money = new BigDecimal(r.get("money")).setScale(2, BigDecimal.ROUND_DOWN);
            } catch (NumberFormatException e) {
                return s.app(1, "金额错误", null);
            }
            int gold = money.multiply(new BigDecimal(conf.get("rate").getAsInt())).intValue();
            if (money.signum() <= 0 || gold > u.get("gold").getAsInt()) {
                return s.app(2, "糖果不足", null);
            }
            JsonObject w = wallet(s, u);
            w.addProperty("money", money.add(w.get("money").getAsBigDecimal()).doubleValue());
            w.addProperty("quota_count", w.get("quota_count").getAsInt() + 1);
            AppApi.addGold(u, -gold, "兑换额度" + money + "元");
            return s.app(0, "兑换成功", u.get("gold").getAsInt());
        }));
        s.route("/getcash/cash-allow", AppApi.user(s, (r, u) -> {
            for (JsonElement e : conf.getAsJsonArray("cash")) {
                if (refusal(s, u, e.getAsJsonObject()) == null) {
                    return s.app(0, "success", "1");
                }
            }
            return s.app(2, "暂无可提现的额度", null);
        }));
        s.route("/getcash/getcash-code", AppApi.user(s, (r, u) -> {
            JsonObject c = find(conf.getAsJsonArray("cash"), r.get("id"));
            String refused = c == null ? "提现档位不存在" : refusal(s, u, c);
            if (refused != null) {
                return s.app(2, refused, null);
            }
            JsonObject w = wallet(s, u);
            BigDecimal amount = c.get("money_count").getAsBigDecimal();
            w.addProperty("money", w.get("money").getAsBigDecimal().subtract(amount).doubleValue());
            w.getAsJsonObject("used").addProperty(r.get("id"), used(w, r.get("id")) + 1);
            String code = "TX" + u.get("id").getAsString() + String.format("%06d", (int) (Math.random() * 1000000));
            JsonObject rec = new JsonObject();
            rec.addProperty("staDay", LocalDate.now().toString());
            rec.addProperty("status", 0);
            rec.addProperty("code", code);
            rec.addProperty("money", amount.toPlainString());
            w.getAsJsonArray("cashouts").add(rec);
            message(w, 3, "提现成功", "您已提现" + amount.toPlainString() + "元，提现码 " + code);
            return s.app(0, "success", code);
        }));
        s.route("/getcash/cash-record", AppApi.user(s, (r, u) ->
                s.app(0, "success", AppApi.page(newestFirst(wallet(s, u).getAsJsonArray("cashouts")), r.num("page", 1), r.num("limit", 10)))));
        s.route("/account/account-record", AppApi.user(s, (r, u) -> {
            JsonArray rows = new JsonArray();
            int rest = 0;
            for (JsonElement e : u.getAsJsonArray("records")) {
                JsonObject rec = e.getAsJsonObject();
                int change = rec.get("change_gold").getAsInt();
                rest += change;
                LocalDate day = rec.has("time") ? LocalDate.parse(rec.get("time").getAsString().substring(0, 10)) : LocalDate.now();
                JsonObject o = new JsonObject();
                o.add("content", rec.get("content"));
                o.addProperty("year", day.getYear());
                o.addProperty("month", day.getMonthValue());
                o.addProperty("type", change < 0 ? 1 : 0);
                o.addProperty("change_gold", Math.abs(change));
                o.addProperty("rest", rest);
                rows.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("detail", AppApi.page(newestFirst(rows), r.num("page", 1), r.num("limit", 10)));
            return s.app(0, "success", o);
        }));
        s.route("/achieve/achieve-info", AppApi.user(s, (r, u) -> {
            JsonArray tasks = tasks(s, u);
            int done = 0;
            for (JsonElement t : tasks) {
                done += t.getAsJsonObject().get("count").getAsInt() >= t.getAsJsonObject().get("complete").getAsInt() ? 1 : 0;
            }
            JsonArray speed = new JsonArray();
            speed.add(done);
            speed.add(tasks.size());
            JsonObject o = new JsonObject();
            o.add("task", tasks);
            o.addProperty("userlevel", level(s, u));
            o.add("speed", speed);
            o.add("alllevel", conf.get("levels"));
            return s.app(0, "success", o);
        }));
        s.route("/message/all-message", AppApi.user(s, (r, u) -> {
            JsonArray all = wallet(s, u).getAsJsonArray("messages");
            int type = r.num("type", 0);
            JsonArray list = new JsonArray();
            if (type == 0) {
                for (int t : new int[]{1, 2, 8, 3}) {
                    JsonObject last = null;
                    int unread = 0;
                    for (JsonElement e : all) {
                        if (e.getAsJsonObject().get("type").getAsInt() == t) {
                            last = e.getAsJsonObject();
                            unread += 1 - last.get("is_read").getAsInt();
                        }
                    }
                    if (last != null) {
                        JsonObject o = last.deepCopy(); // with the id of the message it shows (id 0 would mean all)
                        o.addProperty("unread_count", unread);
                        list.add(o);
                    }
                }
            }
            for (JsonElement e : all) {
                int t = e.getAsJsonObject().get("type").getAsInt();
                if (type == 0 ? t > 3 && t != 8 : t == type) {
                    list.add(e);
                }
            }
            return s.app(0, "success", AppApi.page(type == 0 ? list : newestFirst(list), r.num("page", 1), r.num("limit", 10)));
        }));
        s.route("/message/message-read", AppApi.user(s, (r, u) -> {
            int id = r.num("id", 0);
            int type = r.num("type", 0);
            int n = 0;
            for (JsonElement e : wallet(s, u).getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (id != 0 ? m.get("id").getAsInt() == id : type == 0 || m.get("type").getAsInt() == type) {
                    n += 1 - m.get("is_read").getAsInt();
                    m.addProperty("is_read", 1);
                }
            }
            return s.app(0, "success", String.valueOf(n));
        }));
        s.route("/message/message-del", AppApi.user(s, (r, u) -> {
            JsonArray kept = new JsonArray();
            for (JsonElement e : wallet(s, u).getAsJsonArray("messages")) {
                if (e.getAsJsonObject().get("type").getAsInt() != 3) {
                    kept.add(e);
                }
            }
            wallet(s, u).add("messages", kept);
            return s.app(0, "success", "");
        }));
        s.route("/question/get-type", AppApi.user(s, (r, u) -> s.app(0, "success", conf.get("feedback_types"))));
        s.route("/question/feed-back", AppApi.user(s, (r, u) -> {
            if (find(conf.getAsJsonArray("feedback_types"), r.get("type")) == null || r.get("content").trim().isEmpty()) {
                return s.app(2, "请选择类型并填写内容", null);
            }
            JsonObject f = new JsonObject();
            f.addProperty("type", r.num("type", 0));
            f.addProperty("content", r.get("content"));
            f.addProperty("time", LocalDateTime.now().format(TIME));
            wallet(s, u).getAsJsonArray("feedback").add(f);
            return s.app(0, "提交成功", "");
        }));
        s.route("/question/get-allow", r -> s.app(0, "success", AppApi.page(conf.getAsJsonArray("questions"), 1, 100)));
        s.route("/question/get-other", r -> {
            JsonArray others = new JsonArray();
            for (JsonElement e : conf.getAsJsonArray("questions")) {
                if (!e.getAsJsonObject().get("id").getAsString().equals(r.get("id"))) {
                    others.add(e);
                }
            }
            return s.app(0, "success", AppApi.page(others, 1, 100));
        });
        s.route("/upgrade/about", r -> {
            JsonObject o = new JsonObject();
            o.add("customer_service", conf.get("customer_service"));
            return s.app(0, "success", o);
        });
        s.route("/upgrade/check-version", r -> {
            JsonObject o = new JsonObject();
            o.add("current_version", conf.get("version"));
            o.addProperty("download_link", "/dt/dt.apk");
            return s.app(0, "success", o);
        });
        s.route("/dt/dt.apk", r -> conf.get("apk").getAsString());
    }

    /** The user's wallet, made on first use with the seed's messages. */
    static JsonObject wallet(LocalServer s, JsonObject u) {
        if (!u.has("wallet")) {
            JsonObject w = new JsonObject();
            w.addProperty("money", 0);
            w.addProperty("quota_count", 0);
            w.add("used", new JsonObject());
            w.add("cashouts", new JsonArray());
            w.add("messages", s.seed.getAsJsonObject("wallet").getAsJsonArray("messages").deepCopy());
            w.add("feedback", new JsonArray());
            u.add("wallet", w);
        }
        return u.getAsJsonObject("wallet");
    }

    /** Why this cash option cannot be withdrawn now, or null when it can. */
    private static String refusal(LocalServer s, JsonObject u, JsonObject c) {
        JsonObject w = wallet(s, u);
        if (level(s, u) < c.get("level").getAsInt()) {
            return "成就未解锁";
        }
        if (used(w, c.get("id").getAsString()) >= c.get("repeat_count").getAsInt()) {
            return "提现次数已用完";
        }
        return w.get("money").getAsBigDecimal().compareTo(c.get("money_count").getAsBigDecimal()) < 0 ? "可提现金额不足" : null;
    }

    private static int used(JsonObject w, String id) {
        JsonElement n = w.getAsJsonObject("used").get(id);
        return n == null ? 0 : n.getAsInt();
    }

    /** The achievement tasks with the user's progress: days signed, exchanges, withdrawals, candy earned. */
    private static JsonArray tasks(LocalServer s, JsonObject u) {
        JsonObject w = wallet(s, u);
        int earned = 0;
        for (JsonElement e : u.getAsJsonArray("records")) {
            earned += Math.max(0, e.getAsJsonObject().get("change_gold").getAsInt());
        }
        JsonArray tasks = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonObject("wallet").getAsJsonArray("achievements")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            String key = t.remove("key").getAsString();
            t.addProperty("count", key.equals("sign") ? u.getAsJsonArray("sign_days").size()
                    : key.equals("quota") ? w.get("quota_count").getAsInt()
                    : key.equals("cashout") ? w.getAsJsonArray("cashouts").size() : earned);
            tasks.add(t);
        }
        return tasks;
    }

    /** Level 1 plus one for each achievement completed, at most the highest level. */
    static int level(LocalServer s, JsonObject u) {
        int level = 1;
        for (JsonElement t : tasks(s, u)) {
            level += t.getAsJsonObject().get("count").getAsInt() >= t.getAsJsonObject().get("complete").getAsInt() ? 1 : 0;
        }
        return Math.min(level, s.seed.getAsJsonObject("wallet").getAsJsonArray("levels").size());
    }

    /** Adds an unread message of this type to the wallet's messages, and returns it. */
    static JsonObject message(JsonObject w, int type, String title, String content) {
        JsonArray all = w.getAsJsonArray("messages");
        int id = 1;
        for (JsonElement e : all) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("type", type);
        m.addProperty("is_read", 0);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("create_time", LocalDateTime.now().format(TIME));
        all.add(m);
        return m;
    }

    private static JsonObject find(JsonArray a, String id) {
        for (JsonElement e : a) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray newestFirst(JsonArray a) {
        JsonArray out = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) {
            out.add(a.get(i));
        }
        return out;
    }
}
