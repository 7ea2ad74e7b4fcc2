/*
 * Part of the local server (see LocalServer): the personal centre's endpoints (LogicRequest's paths) for shipping
 * addresses, lottery records and won prizes, review sheets with likes and comments, uploaded sheet images and the
 * goods collection. State starts from seed.json's "personal_*" keys and "sheets" and belongs to each user (found by the
 * token). The one store of records and of sheets: ShopApi reads and adds to them through LocalServer.personal.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

final class PersonalApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] ADDR_KEYS = {"receive_name", "phone", "province_name", "city_name", "area_name", "street"};

    private final LocalServer s;
    private final JsonArray addresses;
    final JsonArray records;
    final JsonArray sheets;
    private final JsonArray comments;
    private final JsonArray collections;
    /** "uid:like" / "uid:comment" -> the day that task's reward was last given. */
    private final Map<String, String> rewarded = new HashMap<>();
    int nextId = 100;

    private PersonalApi(LocalServer s) {
        this.s = s;
        addresses = s.addresses;
        addresses.addAll(s.seed.getAsJsonArray("personal_addresses").deepCopy());
        records = s.seed.getAsJsonArray("personal_records").deepCopy();
        sheets = s.seed.getAsJsonArray("sheets").deepCopy();
        comments = s.seed.getAsJsonArray("personal_comments").deepCopy();
        collections = s.collections;
        collections.addAll(s.seed.getAsJsonArray("personal_collections").deepCopy());
    }

    static void install(LocalServer s) {
        s.personal = new PersonalApi(s);
        s.personal.routes();
    }

    private void routes() {
        s.route("/addr/list", AppApi.user(s, (r, u) -> {
            JsonArray list = new JsonArray();
            for (int def = 1; def >= 0; def--) {
                for (JsonElement e : addresses) {
                    JsonObject a = e.getAsJsonObject();
                    if (mine(a, u) && a.get("is_defult").getAsInt() == def) {
                        list.add(a);
                    }
                }
            }
            return s.app(0, "success", AppApi.page(list, 1, r.num("limit", 20)));
        }));
        s.route("/addr/add-addr", AppApi.user(s, (r, u) -> {
            String bad = badAddress(r);
            if (bad != null) {
                return s.app(1, bad, null);
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", nextId++);
            a.add("user_id", u.get("id"));
            addresses.add(a);
            fillAddress(a, r, u);
            return s.app(0, "添加成功", a.get("id").getAsString());
        }));
        s.route("/addr/edit-addr", AppApi.user(s, (r, u) -> {
            JsonObject a = find(addresses, "id", r.get("id"), u);
            String bad = a == null ? "地址不存在" : badAddress(r);
            if (bad != null) {
                return s.app(1, bad, null);
            }
            fillAddress(a, r, u);
            return s.app(0, "修改成功", a);
        }));
        s.route("/addr/del-addr", AppApi.user(s, (r, u) -> {
            JsonObject a = find(addresses, "id", r.get("id"), u);
            if (a == null) {
                return s.app(1, "地址不存在", null);
            }
            addresses.remove(a);
            return s.app(0, "删除成功", a);
        }));
        // type 1: every participation; type 2: only the wins
        s.route("/record/all-record", AppApi.user(s, (r, u) -> {
            int type = r.num("type", 1);
            if (type != 1 && type != 2) {
                return s.app(1, "记录类型错误", null);
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : records) {
                if (mine(e.getAsJsonObject(), u) && (type == 1 || e.getAsJsonObject().get("win").getAsInt() == 1)) {
                    list.add(e);
                }
            }
            return s.app(0, "success", AppApi.page(list, r.num("page", 1), r.num("limit", 10)));
        }));
        s.route("/record/winrecord-info", AppApi.user(s, (r, u) -> {
            JsonObject w = win(r, u);
            return w == null ? s.app(1, "记录不存在", null) : s.app(0, "success", w);
        }));
        // status 2 claims a prize (goods need one of the user's addresses, cash prizes a bound WeChat), 3 confirms receipt
        s.route("/record/change-status", AppApi.user(s, (r, u) -> {
            JsonObject w = win(r, u);
            int to = r.num("status", 0);
            if (w == null || w.get("status").getAsInt() != to - 1 || (to != 2 && to != 3)) {
                return s.app(1, "状态错误", null);
            }
            if (to == 2) {
                int type = w.get("type").getAsInt();
                if (type == 3 && u.get("is_wxbind").getAsInt() == 0) {
                    return s.app(4, "请先绑定微信", null);
                }
                if (type == 1) {
                    JsonObject a = find(addresses, "id", r.get("addr_id"), u);
                    if (a == null) {
                        return s.app(1, "请选择收货地址", null);
                    }
                    String[] recordKeys = {"name", "phone", "province", "city", "area", "address"};
                    for (int i = 0; i < recordKeys.length; i++) {
                        w.add(recordKeys[i], a.get(ADDR_KEYS[i]));
                    }
                } else {
                    to = 3;
                }
            }
            w.addProperty("status", to);
            return s.app(0, "操作成功", String.valueOf(to));
        }));
        s.route("/record/winrecord-del", AppApi.user(s, (r, u) -> {
            JsonObject w = win(r, u);
            if (w == null || w.get("status").getAsInt() < 3) {
                return s.app(1, "该记录不能删除", null);
            }
            records.remove(w);
            return s.app(0, "删除成功", "");
        }));
        s.route("/sheet/sheet-add", AppApi.user(s, (r, u) -> {
            JsonObject w = win(r.get("winid"), u);
            if (r.get("content").trim().isEmpty() || w == null || w.get("win").getAsInt() != 1 || w.get("is_sheet").getAsInt() != 0) {
                return s.app(1, w != null && w.get("is_sheet").getAsInt() != 0 ? "已晒单" : "晒单内容错误", null);
            }
            for (String img : r.get("image").split(",")) {
                if (!img.isEmpty() && !s.files.containsKey(img)) {
                    return s.app(1, "图片未上传", null);
                }
            }
            JsonObject sh = new JsonObject();
            sh.addProperty("id", nextId++);
            sh.add("user_id", u.get("id"));
            sh.add("nickname", u.get("nickname"));
            sh.add("avatar", u.get("avatar"));
            sh.addProperty("content", r.get("content"));
            sh.addProperty("image", r.get("image"));
            sh.addProperty("create_time", LocalDateTime.now().format(TIME));
            sh.add("shop_id", w.get("shop_id"));
            sh.add("period_get", w.get("period"));
            sh.add("period", w.get("period"));
            for (String k : new String[]{"good_type", "title", "cover", "price"}) {
                sh.add(k, w.get(k));
            }
            sh.addProperty("status", 1);
            sh.add("likes", new JsonArray());
            sheets.add(sh);
            w.addProperty("is_sheet", 1);
            return s.app(0, "晒单成功", sh.get("id").getAsString());
        }));
        // type 2: the user's own sheets; otherwise all
        s.route("/sheet/get-sheet", r -> {
            JsonObject u = s.user(r.token);
            if (r.num("type", 0) == 2 && u == null) {
                return s.app(1, "请先登录", null);
            }
            JsonArray list = new JsonArray();
            for (int i = sheets.size() - 1; i >= 0; i--) {
                JsonObject sh = sheets.get(i).getAsJsonObject();
                if (r.num("type", 0) != 2 || mine(sh, u)) {
                    list.add(sheetFor(sh, u));
                }
            }
            return s.app(0, "success", AppApi.page(list, r.num("page", 1), r.num("limit", 10)));
        });
        s.route("/sheet/sheet-info", r -> {
            JsonObject sh = find(sheets, "id", r.get("id"), null);
            return sh == null ? s.app(1, "晒单不存在", null) : s.app(0, "success", sheetFor(sh, s.user(r.token)));
        });
        s.route("/sheet/comment-list", r -> {
            JsonArray list = new JsonArray();
            for (int i = comments.size() - 1; i >= 0; i--) {
                if (comments.get(i).getAsJsonObject().get("sheet_id").getAsString().equals(r.get("id"))) {
                    list.add(comments.get(i));
                }
            }
            return s.app(0, "success", AppApi.page(list, r.num("page", 1), r.num("limit", 10)));
        });
        // a toggle; the first like (comment) of a day earns the task's reward
        s.route("/sheet/fabulous", AppApi.user(s, (r, u) -> {
            JsonObject sh = find(sheets, "id", r.get("id"), null);
            if (sh == null) {
                return s.app(1, "晒单不存在", null);
            }
            JsonArray likes = sh.getAsJsonArray("likes");
            boolean on = !likes.remove(u.get("id"));
            if (on) {
                likes.add(u.get("id"));
            }
            return s.app(0, on ? "点赞成功" : "已取消", reward(u, "like", on));
        }));
        s.route("/sheet/comment-add", AppApi.user(s, (r, u) -> {
            JsonObject sh = find(sheets, "id", r.get("id"), null);
            if (sh == null || r.get("content").trim().isEmpty()) {
                return s.app(1, sh == null ? "晒单不存在" : "请输入评论内容", null);
            }
            JsonObject c = new JsonObject();
            c.add("sheet_id", sh.get("id"));
            c.add("user_id", u.get("id"));
            c.add("nickname", u.get("nickname"));
            c.add("avatar", u.get("avatar"));
            c.addProperty("content", r.get("content"));
            c.addProperty("create_time", LocalDateTime.now().format(TIME));
            comments.add(c);
            return s.app(0, "评论成功", reward(u, "comment", true));
        }));
        // the like or comment task still open today for this sheet, or none
        s.route("/duty/alerttask-info", AppApi.user(s, (r, u) -> {
            String today = LocalDate.now().toString();
            String task = !today.equals(rewarded.get(u.get("id") + ":like")) && r.num("fabu", 0) == 0 ? "like"
                    : !today.equals(rewarded.get(u.get("id") + ":comment")) && r.num("comment", 0) == 0 ? "comment" : null;
            if (task == null) {
                return s.app(0, "success", JsonNull.INSTANCE);
            }
            JsonObject o = new JsonObject();
            o.addProperty("rest", 1);
            o.addProperty("taskname", task.equals("like") ? "点赞" : "评论");
            o.add("reward", s.seed.getAsJsonObject("personal_rewards").get(task));
            o.addProperty("class", "1");
            return s.app(0, "success", o);
        }));
        s.route("/collect/collect-list", AppApi.user(s, (r, u) -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : collections) {
                if (mine(e.getAsJsonObject(), u)) {
                    list.add(e);
                }
            }
            return s.app(0, "success", AppApi.page(list, r.num("page", 1), r.num("limit", 10)));
        }));
        // a toggle: collecting needs a goods of the store
        s.route("/collect/collect-set", AppApi.user(s, (r, u) -> {
            JsonObject c = find(collections, "shop_id", r.get("id"), u);
            if (c != null) {
                collections.remove(c);
                return s.app(0, "已取消收藏", "0");
            }
            JsonObject g = goods(r.get("id"));
            if (g == null) {
                return s.app(1, "商品不存在", null);
            }
            c = new JsonObject();
            c.add("user_id", u.get("id"));
            for (String k : new String[]{"shop_id", "period_get", "title", "cover", "price"}) {
                c.add(k, g.get(k));
            }
            collections.add(c);
            return s.app(0, "收藏成功", "1");
        }));
    }

    static boolean mine(JsonObject o, JsonObject u) {
        return u != null && o.get("user_id").getAsInt() == u.get("id").getAsInt();
    }

    /** The element whose key equals value (and which belongs to u, when u is given), or null. */
    static JsonObject find(JsonArray a, String key, String value, JsonObject u) {
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (o.get(key).getAsString().equals(value) && (u == null || mine(o, u))) {
                return o;
            }
        }
        return null;
    }

    private JsonObject win(LocalServer.Req r, JsonObject u) {
        return win(r.get("id"), u);
    }

    private JsonObject win(String id, JsonObject u) {
        JsonObject w = find(records, "id", id, u);
        return w != null && w.get("win").getAsInt() == 1 ? w : null;
    }

    /** Every field is required; the phone is a mainland mobile number. */
    private static String badAddress(LocalServer.Req r) {
        for (String k : ADDR_KEYS) {
            if (r.get(k).trim().isEmpty()) {
                return "请填写完整的收货信息";
            }
        }
        return r.get("phone").matches("1[3-9]\\d{9}") ? null : "手机号格式不正确";
    }

    private void fillAddress(JsonObject a, LocalServer.Req r, JsonObject u) {
        for (String k : ADDR_KEYS) {
            a.addProperty(k, r.get(k).trim());
        }
        boolean def = r.num("is_defult", 0) == 1;
        if (def) {
            for (JsonElement e : addresses) {
                if (mine(e.getAsJsonObject(), u)) {
                    e.getAsJsonObject().addProperty("is_defult", 0);
                }
            }
        }
        a.addProperty("is_defult", def ? 1 : 0);
    }

    /** A sheet as the user sees it: like count, own like, comment count and own comment. */
    JsonObject sheetFor(JsonObject sh, JsonObject u) {
        JsonObject o = sh.deepCopy();
        JsonArray likes = (JsonArray) o.remove("likes");
        int n = 0;
        boolean commented = false;
        for (JsonElement e : comments) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("sheet_id").getAsInt() == sh.get("id").getAsInt()) {
                n++;
                commented |= mine(c, u);
            }
        }
        boolean liked = u != null && likes.contains(u.get("id"));
        o.addProperty("fabulous", likes.size());
        o.addProperty("is_fabu", liked ? 1 : 0);
        o.addProperty("is_past_fabu", liked ? 1 : 0);
        o.addProperty("comment", n);
        o.addProperty("is_comment", commented ? 1 : 0);
        return o;
    }

    /** WinInfo: the task's candy once a day, added to the user's gold. */
    private JsonObject reward(JsonObject u, String task, boolean done) {
        JsonArray win = new JsonArray();
        String key = u.get("id") + ":" + task;
        String today = LocalDate.now().toString();
        if (done && !today.equals(rewarded.get(key))) {
            rewarded.put(key, today);
            int gold = s.seed.getAsJsonObject("personal_rewards").get(task).getAsInt();
            AppApi.addGold(u, gold, task.equals("like") ? "点赞奖励" : "评论奖励");
            win.add(gold);
        }
        JsonObject o = new JsonObject();
        o.add("win", win);
        return o;
    }

    /** A goods of the store, as a collection holds it. */
    private JsonObject goods(String shopId) {
        for (JsonElement e : s.seed.getAsJsonArray("goods")) {
            JsonObject n = e.getAsJsonObject();
            if (n.get("id").getAsString().equals(shopId)) {
                JsonObject g = n.deepCopy();
                g.add("shop_id", n.get("id"));
                g.addProperty("cover", "goods/" + shopId + ".png");
                return g;
            }
        }
        return null;
    }
}
