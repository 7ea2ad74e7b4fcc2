/*
 * Part of the local server (see LocalServer): the candy store and its goods lotteries, search, the new-user gift and
 * the rule documents (LogicRequest's /good/*, /index/good-type, goods-list, hotword, search-result, new-goods-list,
 * rule, /sheet/getshop-sheet, /action/*). State: each goods' current period with its bet codes
 * by user, the draws of past periods, the users' collections, ad/share extra-code orders and visit records. A full
 * pool is drawn at once: one sold code wins, its players get a message and the next period opens. The sheets and
 * lottery records are PersonalApi's (s.personal): a user's codes in a period are one record, which the draw marks
 * drawn, or won for the winner. Seed keys: goods (with their current bets, and prize_type 2 for a card prize),
 * goods_types, draws (also the home's winners and recent draws), hotwords, rules.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class ShopApi {

    private static final Random RANDOM = new Random();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ShopApi() {
    }

    static void install(final LocalServer s) {
        final JsonArray goods = s.seed.getAsJsonArray("goods");
        final JsonArray draws = s.seed.getAsJsonArray("draws");
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            String id = g.get("id").getAsString();
            if (!g.has("bets")) {
                g.add("bets", new JsonObject());
            }
            g.addProperty("new_user", g.has("new_user") ? g.get("new_user").getAsInt() : 0);
            g.addProperty("unit_price", 100);
            g.addProperty("status", 1);
            g.addProperty("cover", "goods/" + id + ".png"); // relative: the beans join it onto the image host
            g.addProperty("picarr", "goods/" + id + ".png,goods/" + id + "b.png");
            g.addProperty("content", g.get("title").getAsString());
        }
        final JsonArray visits = new JsonArray();
        // open extra-code orders: user id + ":" + goods id + ":" + period + ":" + type
        final Map<String, Boolean> orders = new HashMap<>();
        s.route("/index/good-type", r -> s.app(0, "success", s.seed.get("goods_types")));
        s.route("/index/goods-list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : goods) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("new_user").getAsInt() == 0 && (r.num("type", 0) == 0 || g.get("type").getAsInt() == r.num("type", 0))) {
                    list.add(info(g));
                }
            }
            if (r.num("progressorder", 0) == 1) {
                list.sort(Comparator.comparingDouble(g -> -g.get("pool_use").getAsDouble() / g.get("pool_total").getAsInt()));
            } else if (r.num("priceorder", 0) == 1) {
                list.sort(Comparator.comparingDouble(g -> g.get("price").getAsDouble()));
            } else if (r.num("chance", 0) != 0) {
                // the chance of one code: fewer codes in the pool first (1), or last (2)
                int dir = r.num("chance", 1) == 1 ? 1 : -1;
                list.sort(Comparator.comparingInt(g -> dir * g.get("pool_total").getAsInt()));
            }
            return s.app(0, "success", AppApi.page(array(list), r.num("page", 1), r.num("limit", 10)));
        });
        s.route("/good/goods-hot", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : goods) {
                if (e.getAsJsonObject().get("new_user").getAsInt() == 0) {
                    list.add(info(e.getAsJsonObject()));
                }
            }
            list.sort(Comparator.comparingInt(g -> -g.get("count_user").getAsInt()));
            return s.app(0, "success", AppApi.page(array(list), r.num("page", 1), r.num("limit", 10)));
        });
        s.route("/index/new-goods-list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : goods) {
                if (e.getAsJsonObject().get("new_user").getAsInt() == 1) {
                    JsonObject o = info(e.getAsJsonObject());
                    o.add("user_count", o.get("count_user"));
                    list.add(o);
                }
            }
            return s.app(0, "success", AppApi.page(list, r.num("page", 1), 10));
        });
        s.route("/good/detail", r -> {
            JsonObject g = find(goods, "id", r.get("id"));
            if (g == null) {
                return s.app(1, "商品不存在", null);
            }
            JsonObject u = s.user(r.token);
            JsonObject o = info(g);
            JsonArray mine = u == null ? null : g.getAsJsonObject("bets").getAsJsonArray(u.get("id").getAsString());
            if (mine != null && mine.size() > 0) {
                JsonObject code = new JsonObject();
                code.addProperty("lottery_code", String.join(",", list(mine)));
                o.add("code", code);
                o.addProperty("is_join", 1);
            }
            o.addProperty("is_collect", PersonalApi.find(s.collections, "shop_id", g.get("id").getAsString(), u) != null ? 1 : 0);
            o.addProperty("adcount", u == null ? 0 : count(u, g, 1));
            o.addProperty("sharecount", u == null ? 0 : count(u, g, 2));
            o.addProperty("good_type", g.get("new_user").getAsInt());
            o.addProperty("lottery_rest_time", 0);
            JsonArray joined = new JsonArray();
            for (Map.Entry<String, JsonElement> b : g.getAsJsonObject("bets").entrySet()) {
                JsonObject p = new JsonObject();
                JsonObject bettor = byId(s, b.getKey());
                p.addProperty("title", g.get("title").getAsString());
                p.addProperty("id", g.get("id").getAsInt());
                p.addProperty("pool_use", b.getValue().getAsJsonArray().size());
                p.addProperty("user_name", bettor == null ? "" : bettor.get("nickname").getAsString());
                p.addProperty("user_avatar", bettor == null ? "" : bettor.get("avatar").getAsString());
                joined.add(p);
            }
            o.add("info", joined);
            return s.app(0, "success", o);
        });
        s.route("/good/goods-bet", AppApi.user(s, (r, u) -> {
            JsonObject g = find(goods, "id", r.get("id"));
            int n = r.num("pool_num", 0);
            if (g == null || g.get("new_user").getAsInt() == 1) {
                return s.app(1, "商品不存在", null);
            }
            if (r.num("period_get", 0) != g.get("period_get").getAsInt()) {
                return s.app(2, "本期已结束", null);
            }
            if (n < 1 || n > rest(g)) {
                return s.app(2, "抽奖码数量不对", null);
            }
            int price = g.get("unit_price").getAsInt() * n;
            if (u.get("gold").getAsInt() < price) {
                return s.app(2, "糖豆不足", null);
            }
            AppApi.addGold(u, -price, "抽奖 " + g.get("title").getAsString());
            List<String> codes = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                codes.add(addCode(s, g, u, draws));
            }
            JsonObject o = new JsonObject();
            o.addProperty("lottery_code", String.join(",", codes));
            return s.app(0, "success", o);
        }));
        s.route("/good/goodbet-order", AppApi.user(s, (r, u) -> {
            JsonObject g = find(goods, "id", r.get("id"));
            int type = r.num("type", 0);
            if (!LocalServer.appSignOk(r.token, r.get("time"), r.get("sign"))) {
                return s.app(2, "签名错误", null);
            }
            if (g == null || r.num("period_get", 0) != g.get("period_get").getAsInt() || rest(g) < 1
                    || (type != 1 && type != 2) || count(u, g, type) >= (type == 1 ? 10 : 1)) {
                return s.app(2, "不能再获得抽奖码", null);
            }
            String key = orderKey(r, u);
            orders.put(key, true);
            return s.app(0, "success", String.valueOf(key.hashCode() & 0x7fffffff));
        }));
        s.route("/good/goodbet-increase", AppApi.user(s, (r, u) -> {
            if (!LocalServer.appSignOk(r.token, r.get("time"), r.get("sign"))) {
                return s.app(2, "签名错误", null);
            }
            JsonObject g = find(goods, "id", r.get("id"));
            if (g == null || orders.remove(orderKey(r, u)) == null || rest(g) < 1) {
                return s.app(3, "获取失败", null);
            }
            JsonObject counts = u.has("extra") ? u.getAsJsonObject("extra") : new JsonObject();
            String ck = g.get("id").getAsString() + ":" + g.get("period_get").getAsString() + ":" + r.get("type");
            counts.addProperty(ck, (counts.has(ck) ? counts.get(ck).getAsInt() : 0) + 1);
            u.add("extra", counts);
            return s.app(0, "success", addCode(s, g, u, draws));
        }));
        s.route("/good/newgoods-bet", AppApi.user(s, (r, u) -> {
            JsonObject g = find(goods, "id", r.get("id"));
            if (g == null || g.get("new_user").getAsInt() != 1) {
                return s.app(1, "商品不存在", null);
            }
            if (u.get("is_new").getAsInt() != 1) {
                return s.app(2, "已领取过新人好礼", null);
            }
            u.addProperty("is_new", 0);
            // the gift is won at once: a goods win among the user's lottery records, to be claimed like any other
            JsonObject w = record(s, g, u);
            for (String k : new String[]{"win", "type", "good_type", "status", "is_lottery", "pool_use_now", "pool_use"}) {
                w.addProperty(k, 1);
            }
            JsonObject o = new JsonObject();
            o.addProperty("lottery_code", "");
            return s.app(0, "success", o);
        }));
        s.route("/good/pastshop-info", r -> {
            JsonObject d = null;
            for (JsonElement e : draws) {
                if (e.getAsJsonObject().get("shop_id").getAsString().equals(r.get("shop_id"))) {
                    d = e.getAsJsonObject();
                }
            }
            if (d == null) {
                return s.app(1, "尚未开奖", null);
            }
            JsonObject u = s.user(r.token);
            JsonObject o = info(find(goods, "id", r.get("shop_id")));
            for (String k : new String[]{"period_get", "win_code", "win_user_id", "win_user_name", "count_user", "open_at"}) {
                o.add(k, d.get(k));
            }
            o.addProperty("shop_id", d.get("shop_id").getAsInt());
            o.addProperty("pool_use", o.get("pool_total").getAsInt());
            String uid = u == null ? "" : u.get("id").getAsString();
            boolean joined = d.has("codes") && d.getAsJsonObject("codes").has(uid);
            o.addProperty("is_join", joined ? 1 : 0);
            o.addProperty("is_past", joined ? 1 : 0);
            o.addProperty("is_win", d.get("win_user_id").getAsString().equals(uid) ? 1 : 0);
            o.add("info", new JsonArray());
            return s.app(0, "success", o);
        });
        s.route("/good/shop-record", r -> {
            JsonArray list = new JsonArray();
            for (int i = draws.size() - 1; i >= 0; i--) {
                JsonObject d = draws.get(i).getAsJsonObject();
                if (d.get("shop_id").getAsString().equals(r.get("id"))) {
                    JsonObject o = new JsonObject();
                    o.add("nickname", d.get("win_user_name"));
                    o.add("avatar", d.get("win_avatar"));
                    o.add("created_at", d.get("open_at"));
                    o.add("period_get", d.get("period_get"));
                    list.add(o);
                }
            }
            return s.app(0, "success", AppApi.page(list, r.num("page", 1), r.num("limit", 10)));
        });
        s.route("/sheet/getshop-sheet", r -> {
            JsonArray list = new JsonArray();
            for (int i = s.personal.sheets.size() - 1; i >= 0; i--) {
                JsonObject sh = s.personal.sheets.get(i).getAsJsonObject();
                if (sh.get("shop_id").getAsString().equals(r.get("id"))) {
                    list.add(s.personal.sheetFor(sh, s.user(r.token)));
                }
            }
            return s.app(0, "success", AppApi.page(list, 1, list.size() + 1));
        });
        s.route("/index/hotword", r -> s.app(0, "success", AppApi.page(s.seed.getAsJsonArray("hotwords"), 1, 10)));
        s.route("/index/search-result", r -> {
            String key = r.get("keyword").trim();
            JsonArray result = new JsonArray();
            String[] titles = {"商品", "福利", "晒单"};
            for (int type = 1; type <= 3; type++) {
                if (key.isEmpty() || (r.num("type", 0) != 0 && r.num("type", 0) != type)) {
                    continue;
                }
                JsonArray found = new JsonArray();
                for (JsonElement e : type == 1 ? goods : type == 2 ? s.seed.getAsJsonArray("welfare") : s.personal.sheets) {
                    JsonObject o = e.getAsJsonObject();
                    JsonObject kind = type == 1 ? find(s.seed.getAsJsonArray("goods_types"), "id", o.get("type").getAsString()) : null;
                    boolean hit = o.get("title").getAsString().contains(key) || (kind != null && kind.get("name").getAsString().equals(key));
                    if (hit && (type != 1 || o.get("new_user").getAsInt() == 0)) {
                        found.add(type == 1 ? info(o) : type == 3 ? s.personal.sheetFor(o, s.user(r.token)) : o);
                    }
                }
                if (found.size() > 0) {
                    JsonObject group = new JsonObject();
                    group.addProperty("title", titles[type - 1]);
                    group.addProperty("type", type);
                    group.add("data", AppApi.page(found, r.num("page", 1), 5));
                    result.add(group);
                }
            }
            return s.app(0, "success", result);
        });
        s.route("/index/rule", r -> s.app(0, "success", s.seed.get("rules")));
        s.route("/action/visit-record", r -> {
            int id = r.num("page_id", 0);
            if (id == 0 || id > visits.size()) {
                JsonObject v = new JsonObject();
                v.addProperty("token", r.token == null ? "" : r.token);
                visits.add(v);
                id = visits.size();
            }
            JsonObject v = visits.get(id - 1).getAsJsonObject();
            v.addProperty("page_name", r.get("page_name"));
            v.addProperty("total_time", r.num("total_time", 0));
            return s.app(0, "success", String.valueOf(id));
        });
        s.route("/action/user-share", AppApi.user(s, (r, u) -> {
            if (!u.has("shares")) {
                u.add("shares", new JsonArray());
            }
            u.getAsJsonArray("shares").add(r.get("page"));
            return s.app(0, "success", String.valueOf(u.getAsJsonArray("shares").size()));
        }));
    }

    /** A goods as the lists show it: its seed fields and its current period's pool. */
    static JsonObject info(JsonObject g) {
        JsonObject o = g.deepCopy();
        o.remove("bets");
        int used = 0;
        for (Map.Entry<String, JsonElement> b : g.getAsJsonObject("bets").entrySet()) {
            used += b.getValue().getAsJsonArray().size();
        }
        o.addProperty("pool_use", used);
        o.addProperty("pool_rmng", g.get("pool_total").getAsInt() - used);
        o.addProperty("count_user", g.getAsJsonObject("bets").size());
        o.addProperty("is_Betting", 0);
        return o;
    }

    static int rest(JsonObject g) {
        return info(g).get("pool_rmng").getAsInt();
    }

    /** Gives the user the next code of the goods' period; a full pool is drawn and the next period opens. */
    static String addCode(LocalServer s, JsonObject g, JsonObject u, JsonArray draws) {
        JsonObject bets = g.getAsJsonObject("bets");
        String uid = u.get("id").getAsString();
        String code = String.valueOf(10000001 + info(g).get("pool_use").getAsInt());
        if (!bets.has(uid)) {
            bets.add(uid, new JsonArray());
        }
        bets.getAsJsonArray(uid).add(code);
        JsonObject mine = record(s, g, u);
        mine.addProperty("lottery_code", String.join(",", list(bets.getAsJsonArray(uid))));
        mine.addProperty("pool_use", bets.getAsJsonArray(uid).size());
        int use = info(g).get("pool_use").getAsInt();
        for (JsonObject w : records(s, g)) {
            w.addProperty("pool_use_now", use);
        }
        if (rest(g) == 0) {
            List<String[]> sold = new ArrayList<>();
            for (Map.Entry<String, JsonElement> b : bets.entrySet()) {
                for (String c : list(b.getValue().getAsJsonArray())) {
                    sold.add(new String[]{b.getKey(), c});
                }
            }
            String[] win = sold.get(RANDOM.nextInt(sold.size()));
            JsonObject winner = byId(s, win[0]);
            JsonObject d = new JsonObject();
            d.add("shop_id", g.get("id"));
            d.add("period_get", g.get("period_get"));
            d.addProperty("win_code", win[1]);
            d.addProperty("win_user_id", Integer.parseInt(win[0]));
            d.addProperty("win_user_name", winner.get("nickname").getAsString());
            d.addProperty("win_avatar", winner.get("avatar").getAsString());
            d.addProperty("count_user", bets.size());
            d.addProperty("open_at", LocalDateTime.now().format(TIME));
            d.add("codes", bets.deepCopy());
            draws.add(d);
            for (JsonObject w : records(s, g)) {
                w.addProperty("is_lottery", 1);
                w.addProperty("win_code", win[1]);
                if (w.get("user_id").getAsString().equals(win[0])) {
                    w.addProperty("win", 1);
                    w.addProperty("status", 1);
                    w.add("uptime", d.get("open_at"));
                }
            }
            // each player hears of the draw, and the winner of the win, in 消息
            String name = g.get("title").getAsString() + "第" + g.get("period_get").getAsString() + "期";
            for (String id : bets.keySet()) {
                JsonObject w = WalletApi.wallet(s, byId(s, id));
                List<JsonObject> sent = new ArrayList<>();
                sent.add(WalletApi.message(w, 1, "开奖通知", "您参与的" + name + "已开奖"));
                if (id.equals(win[0])) {
                    sent.add(WalletApi.message(w, 2, "中奖通知", "恭喜您抽中" + name));
                }
                for (JsonObject m : sent) {
                    m.add("about_id", g.get("id"));
                    m.add("period", g.get("period_get"));
                }
            }
            g.addProperty("period_get", g.get("period_get").getAsInt() + 1);
            g.add("bets", new JsonObject());
        }
        return code;
    }

    /** The draws, newest first, each with its goods' title, cover and price. */
    static List<JsonObject> newest(LocalServer s) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("draws")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            JsonObject g = find(s.seed.getAsJsonArray("goods"), "id", d.get("shop_id").getAsString());
            for (String k : new String[]{"title", "cover", "price"}) {
                d.add(k, g.get(k));
            }
            l.add(d);
        }
        l.sort(Comparator.comparing((JsonObject d) -> d.get("open_at").getAsString()).reversed());
        return l;
    }

    /** The lottery records of the goods' current period. */
    static List<JsonObject> records(LocalServer s, JsonObject g) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.personal.records) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("shop_id").equals(g.get("id")) && w.get("period").equals(g.get("period_get"))) {
                l.add(w);
            }
        }
        return l;
    }

    /** The user's lottery record of the goods' current period, made (not drawn) at the user's first code in it. */
    static JsonObject record(LocalServer s, JsonObject g, JsonObject u) {
        for (JsonObject w : records(s, g)) {
            if (PersonalApi.mine(w, u)) {
                return w;
            }
        }
        JsonObject w = new JsonObject();
        w.addProperty("id", s.personal.nextId++);
        w.add("user_id", u.get("id"));
        w.add("shop_id", g.get("id"));
        w.add("period", g.get("period_get"));
        for (String k : new String[]{"title", "cover", "price", "pool_total"}) {
            w.add(k, g.get(k));
        }
        for (String k : new String[]{"win", "good_type", "status", "is_lottery", "pool_use_now", "pool_use", "is_sheet"}) {
            w.addProperty(k, 0);
        }
        w.add("type", g.has("prize_type") ? g.get("prize_type") : new JsonPrimitive(1));
        w.addProperty("uptime", LocalDateTime.now().format(TIME));
        w.add("created_at", w.get("uptime"));
        for (String k : new String[]{"win_code", "lottery_code", "content", "card_num", "url"}) {
            w.addProperty(k, "");
        }
        s.personal.records.add(w);
        return w;
    }

    /** Extra codes of a type (1 video, 2 share) the user got in the goods' current period. */
    static int count(JsonObject u, JsonObject g, int type) {
        String k = g.get("id").getAsString() + ":" + g.get("period_get").getAsString() + ":" + type;
        return u.has("extra") && u.getAsJsonObject("extra").has(k) ? u.getAsJsonObject("extra").get(k).getAsInt() : 0;
    }

    static String orderKey(LocalServer.Req r, JsonObject u) {
        return u.get("id").getAsString() + ":" + r.get("id") + ":" + r.get("period_get") + ":" + r.get("type");
    }

    static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject byId(LocalServer s, String id) {
        for (JsonObject u : s.users.values()) {
            if (u.get("id").getAsString().equals(id)) {
                return u;
            }
        }
        return null;
    }

    static List<String> list(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) {
            l.add(e.getAsString());
        }
        return l;
    }

    static JsonArray array(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }
}
