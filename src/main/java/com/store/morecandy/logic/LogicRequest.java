/*
 * Sends each client request to the store server. Every static method packs its arguments into a
 * new map of string form fields and passes it to the HttpHelper the caller supplies. Along with
 * the map go a fixed relative path and a Gson TypeToken that names the reply shape to parse, such
 * as a single bean, a plain List or a BaseListResult page. The class has no fields and no method
 * returns a value. The caller's integer request id is handed on unchanged as the first helper
 * argument, and every call passes false as the fifth. getSMSCode and getUserinfo use helper.get
 * and all other methods use helper.post.
 */
package com.store.morecandy.logic;

import com.google.gson.reflect.TypeToken;
import com.store.morecandy.bean.AboutInfo;
import com.store.morecandy.bean.AchievementInfo;
import com.store.morecandy.bean.AddressInfo;
import com.store.morecandy.bean.AssemblyInfo;
import com.store.morecandy.bean.BannerInfo;
import com.store.morecandy.bean.BetCodeInfo;
import com.store.morecandy.bean.CFMissionInfo;
import com.store.morecandy.bean.CandyRecordInfo;
import com.store.morecandy.bean.CashOutInfo;
import com.store.morecandy.bean.CashOutRecordInfo;
import com.store.morecandy.bean.CategoryInfo;
import com.store.morecandy.bean.ChooseTypeInfo;
import com.store.morecandy.bean.CollectionInfo;
import com.store.morecandy.bean.CommentInfo;
import com.store.morecandy.bean.DropTypeInfo;
import com.store.morecandy.bean.GoodsDetailInfo;
import com.store.morecandy.bean.GoodsInfo;
import com.store.morecandy.bean.GoodsTypeInfo;
import com.store.morecandy.bean.HistoryWinInfo;
import com.store.morecandy.bean.HomeInfo;
import com.store.morecandy.bean.HotWordInfo;
import com.store.morecandy.bean.LatestInfo;
import com.store.morecandy.bean.LotteryInfo;
import com.store.morecandy.bean.MessageInfo;
import com.store.morecandy.bean.MissionInfo;
import com.store.morecandy.bean.NotifyInfo;
import com.store.morecandy.bean.PersonalInfo;
import com.store.morecandy.bean.QuestionInfo;
import com.store.morecandy.bean.RecentInfo;
import com.store.morecandy.bean.RuleInfo;
import com.store.morecandy.bean.SearchResultInfo;
import com.store.morecandy.bean.SheetInfo;
import com.store.morecandy.bean.SignInfo;
import com.store.morecandy.bean.SubscribeInfo;
import com.store.morecandy.bean.TaskInfo;
import com.store.morecandy.bean.TurnableInfo;
import com.store.morecandy.bean.TurnableNotifyInfo;
import com.store.morecandy.bean.TurnableRecordInfo;
import com.store.morecandy.bean.UserInfo;
import com.store.morecandy.bean.VersionInfo;
import com.store.morecandy.bean.WelfareDetailInfo;
import com.store.morecandy.bean.WelfareDialogInfo;
import com.store.morecandy.bean.WelfareInfo;
import com.store.morecandy.bean.WinInfo;
import com.store.morecandy.http.BaseListResult;
import com.store.morecandy.http.HttpResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.frame.module.http.HttpHelper;

/**
 * Only static request builders live here, and each call creates its own HashMap, so two calls
 * never share a parameter map. Each TypeToken is an anonymous subclass. The empty braces are what
 * let Gson keep a full generic type such as HttpResult<BaseListResult<GoodsInfo>> at run time,
 * which a plain class literal could not express.
 */
public class LogicRequest {
    /**
     * Sends the phone as mobile and the second string as type, not as a code field. The reply is
     * parsed as HttpResult<String>.
     */
    public static void getSMSCode(int HttpId, String phone, String code, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phone);// 手机号
        params.put("type", code);
        // One of only two GET calls here; the request id, path and field map are passed in the
        // same order as in the post calls.
        helper.get(HttpId, "/phone-code", params, null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    /**
     * Sends an empty field map, so nothing in this request names the user. The reply is parsed as
     * a single UserInfo.
     */
    public static void getUserinfo(int HttpId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        helper.get(HttpId, "/user-info", params, null, false, new TypeToken<HttpResult<UserInfo>>() {
        });
    }

    /**
     * Posts mobile and sms_code. It is the one call that passes the phone itself as the fourth
     * helper argument where the other non-paged calls pass null.
     */
    public static void login(int HttpId, String phone, String code, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phone);// 手机号
        params.put("sms_code", code);
        helper.post(HttpId, "/login", params, phone, false, new TypeToken<HttpResult<UserInfo>>() {
        });
    }

    /**
     * Posts wxcode under the key code and expects the same UserInfo shape that login returns.
     */
    public static void wxlogin(int HttpId, String wxcode, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("code", wxcode);
        helper.post(HttpId, "/adapp-login", params, null, false, new TypeToken<HttpResult<UserInfo>>() {
        });
    }

    /**
     * Uses the same mobile and sms_code keys as login but posts them to /bind-phone, again
     * expecting a UserInfo.
     */
    public static void bindphone(int HttpId, String phone, String code, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phone);// 手机号
        params.put("sms_code", code);
        helper.post(HttpId, "/bind-phone", params, null, false, new TypeToken<HttpResult<UserInfo>>() {
        });

    }

    /**
     * Both keys are always put, even when an argument is null. HashMap stores a null value, and
     * how it is then sent is up to the helper. The reply is parsed as PersonalInfo rather than
     * UserInfo.
     */
    public static void changeInfo(int HttpId, String avatar, String nickName, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("avatar", avatar);// 头像
        params.put("nickname", nickName);// 昵称
        helper.post(HttpId, "/user/change-info", params, null, false, new TypeToken<HttpResult<PersonalInfo>>() {
        });
    }

    /**
     * The endpoint takes no fields, so a throwaway empty map is passed. The reply is a plain List
     * of BannerInfo, not a BaseListResult.
     */
    public static void banner(int HttpId, HttpHelper helper) {
        helper.post(HttpId, "/index/banner", new HashMap<String, String>(), null, false, new TypeToken<HttpResult<List<BannerInfo>>>() {
        });
    }

    public static void notifyList(int HttpId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        // The fixed limit of 1000 asks for the whole list at once; there is no page field, so this
        // list cannot be paged from here.
        params.put("limit", "1000");
        helper.post(HttpId, "/index/user-win", params, null, false, new TypeToken<HttpResult<BaseListResult<NotifyInfo>>>() {
        });
    }

    public static void getHotWord(int HttpId, int type, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        // The int is turned into its decimal text, so 2 becomes "2".
        params.put("type", String.valueOf(type));
        helper.post(HttpId, "/index/hotword", params, null, false, new TypeToken<HttpResult<BaseListResult<HotWordInfo>>>() {
        });
    }

    /**
     * Sends keyword and page, plus an optional brand filter; the reply is a plain List of
     * SearchResultInfo.
     */
    public static void search(int HttpId, int brandId, int page, String searchWord, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("keyword", searchWord);
        params.put("page", String.valueOf(page));
        // The type key is left out entirely when brandId is 0. For example, search(id, 0, 1,
        // "tea", h) sends only keyword=tea and page=1, while brandId 5 also adds type=5.
        if (brandId != 0)
            params.put("type", String.valueOf(brandId));
        // page goes both into the fields and into the fourth helper argument, as in most paged
        // calls here.
        helper.post(HttpId, "/index/search-result", params, page, false, new TypeToken<HttpResult<List<SearchResultInfo>>>() {
        });
    }

    public static void newest(int HttpId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        // Hard-coded limit of 20 and no page field, so only one batch is ever requested.
        params.put("limit", "20");
        helper.post(HttpId, "/index/newest", params, null, false, new TypeToken<HttpResult<BaseListResult<RecentInfo>>>() {
        });

    }

    public static void getGoodsType(int HttpId, HttpHelper helper) {
        helper.post(HttpId, "/index/good-type", new HashMap<String, String>(), null, false, new TypeToken<HttpResult<List<GoodsTypeInfo>>>() {
        });
    }

    /**
     * Requests one page of goods of a type with a page size fixed at 10, plus up to three optional
     * sort or filter fields.
     */
    public static void getGoodsList(int HttpId, int typeId, int page, int price, int pregress, int desc, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", String.valueOf(typeId));
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        // Each optional value of 0 leaves its key out. price fills priceorder, pregress fills
        // progressorder and desc fills chance. For example, getGoodsList(id, 3, 2, 0, 1, 0, h)
        // sends type=3, page=2, limit=10 and progressorder=1 only.
        if (price != 0)
            params.put("priceorder", String.valueOf(price));
        if (pregress != 0)
            params.put("progressorder", String.valueOf(pregress));
        if (desc != 0)
            params.put("chance", String.valueOf(desc));
        helper.post(HttpId, "/index/goods-list", params, page, false, new TypeToken<HttpResult<BaseListResult<GoodsInfo>>>() {
        });
    }

    /**
     * Sends the seven address values under the server's key names, with detailAddress as street
     * and name as receive_name. The reply is parsed as a bare String, not as an AddressInfo.
     */
    public static void addAddress(int HttpId, String name, String phoneNum, String detailAddress, String province, String city, String area, boolean isDefault, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("street", detailAddress);
        params.put("receive_name", name);
        params.put("phone", phoneNum);
        params.put("province_name", province);
        params.put("city_name", city);
        params.put("area_name", area);
        // The boolean becomes "1" for true and "0" for false, under the key is_defult exactly as
        // spelled here.
        params.put("is_defult", String.valueOf(isDefault ? 1 : 0));
        helper.post(HttpId, "/addr/add-addr", params, null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    /**
     * Builds the same fields as addAddress plus id, which picks the record to change; the reply is
     * parsed as an AddressInfo.
     */
    public static void editAddress(int HttpId, int id, String name, String phoneNum, String detailAddress, String province, String city, String area, boolean isDefault, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        params.put("street", detailAddress);
        params.put("receive_name", name);
        params.put("phone", phoneNum);
        params.put("province_name", province);
        params.put("city_name", city);
        params.put("area_name", area);
        params.put("is_defult", String.valueOf(isDefault ? 1 : 0));
        helper.post(HttpId, "/addr/edit-addr", params, null, false, new TypeToken<HttpResult<AddressInfo>>() {
        });
    }

    public static void getTurnableInfo(int HttpId, HttpHelper helper) {
        helper.post(HttpId, "/turntable/get-allow", new HashMap<String, String>(), null, false, new TypeToken<HttpResult<TurnableInfo>>() {
        });
    }

    /**
     * type is sent as its decimal text; the reply has the same TurnableRecordInfo type that
     * getTurnableDetail and the my-prize list use.
     */
    public static void doTurnable(int HttpId, int type, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", String.valueOf(type));
        helper.post(HttpId, "/turntable/get-result", params, null, false, new TypeToken<HttpResult<TurnableRecordInfo>>() {
        });

    }

    public static void getTurnableNotify(int HttpId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        // Fixed limit of 20 and no page field.
        params.put("limit", "20");
        helper.post(HttpId, "/turntable/all-prize", params, null, false, new TypeToken<HttpResult<BaseListResult<TurnableNotifyInfo>>>() {
        });
    }

    /**
     * An empty map is built and sent, with no limit or page, so the list size is whatever the
     * server returns.
     */
    public static void getMyTurnableRecorder(int HttpId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        helper.post(HttpId, "/turntable/my-prize", params, null, false, new TypeToken<HttpResult<BaseListResult<TurnableRecordInfo>>>() {
        });
    }

    /**
     * Deletes one record by id; the reply is parsed as an Integer, unlike most other deletes here,
     * which expect a String.
     */
    public static void delTurnableRecorder(int HttpId, int id, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        helper.post(HttpId, "/turntable/del", params, null, false, new TypeToken<HttpResult<Integer>>() {
        });
    }

    /**
     * Both ints are sent as decimal text, id for the record and addr_id for the chosen address.
     */
    public static void changeTurnableStatus(int HttpId, int id, int addrId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        params.put("addr_id", String.valueOf(addrId));
        helper.post(HttpId, "/turntable/addr", params, null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    /**
     * Looks up one record by id and parses it as the same TurnableRecordInfo type used for list
     * items.
     */
    public static void getTurnableDetail(int HttpId, int id, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        helper.post(HttpId, "/turntable/info", params, null, false, new TypeToken<HttpResult<TurnableRecordInfo>>() {
        });

    }

    /**
     * Sends only the address id; the reply type is AddressInfo.
     */
    public static void deleteAddress(int HttpId, int id, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        helper.post(HttpId, "/addr/del-addr", params, null, false, new TypeToken<HttpResult<AddressInfo>>() {
        });
    }

    /**
     * No fields; the reply is a BaseListResult of QuestionInfo.
     */
    public static void getQuestionList(int HttpId, HttpHelper helper) {
        helper.post(HttpId, "/question/get-allow", new HashMap<String, String>(), null, false, new TypeToken<HttpResult<BaseListResult<QuestionInfo>>>() {
        });
    }

    public static void commitFeedback(int HttpId, int typeId, String desc, HttpHelper helper) {

        Map<String, String> params = new HashMap<String, String>();
        // String concatenation gives the same text as String.valueOf, so typeId 3 is sent as "3".
        params.put("type", "" + typeId);
        params.put("content", desc);
        helper.post(HttpId, "/question/feed-back", params, null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    /**
     * Fixed limit of 20 with no page field, so only one batch of addresses is asked for.
     */
    public static void getAddressList(int HttpId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("limit", "20");
        helper.post(HttpId, "/addr/list", params, null, false, new TypeToken<HttpResult<BaseListResult<AddressInfo>>>() {
        });
    }

    /**
     * Sends the given id and expects a BaseListResult of QuestionInfo, the same shape as
     * getQuestionList.
     */
    public static void getOtherQuestion(int HttpId, int id, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        helper.post(HttpId, "/question/get-other", params, null, false, new TypeToken<HttpResult<BaseListResult<QuestionInfo>>>() {
        });
    }

    /**
     * Posts an empty map to /achieve/achieve-info and expects one AchievementInfo, not a list.
     */
    public static void getTaskList(int HttpId, HttpHelper helper) {
        helper.post(HttpId, "/achieve/achieve-info", new HashMap<String, String>(), null, false, new TypeToken<HttpResult<AchievementInfo>>() {
        });
    }

    /**
     * Page size is fixed at 10 and page is also passed as the fourth helper argument.
     */
    public static void getHotGoodsList(int HttpId, int page, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        helper.post(HttpId, "/good/goods-hot", params, page, false, new TypeToken<HttpResult<BaseListResult<GoodsInfo>>>() {
        });
    }

    public static void getGoodsDetail(int HttpId, int goodsId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(goodsId));
        helper.post(HttpId, "/good/detail", params, null, false, new TypeToken<HttpResult<GoodsDetailInfo>>() {
        });
    }

    /**
     * shopId is sent under the key id, whereas getPastGoods sends a shop id as shop_id.
     */
    public static void getGoodsSheet(int HttpId, int shopId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(shopId));
        helper.post(HttpId, "/sheet/getshop-sheet", params, null, false, new TypeToken<HttpResult<BaseListResult<SheetInfo>>>() {
        });
    }

    /**
     * Sends id, page and a fixed limit of 10. The reply is a single HistoryWinInfo, not a
     * BaseListResult, though page is still passed as the fourth helper argument.
     */
    public static void getGoodsHistoryWin(int HttpId, int goodsId, int page, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(goodsId));
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        helper.post(HttpId, "/good/shop-record", params, page, false, new TypeToken<HttpResult<HistoryWinInfo>>() {
        });
    }

    public static void getRule(int HttpId, HttpHelper helper) {
        helper.post(HttpId, "/index/rule", new HashMap<String, String>(), null, false, new TypeToken<HttpResult<List<RuleInfo>>>() {
        });
    }

    /**
     * Only the goods id is sent; nothing in the request says whether the item is being added or
     * removed.
     */
    public static void collect(int HttpId, int goodsId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(goodsId));
        helper.post(HttpId, "/collect/collect-set", params, null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    /**
     * The arguments map to keys as follows: goodsId to id, period to pool_num and index to
     * period_get. So the argument named period is not the one sent as period_get. The reply is
     * parsed as a BetCodeInfo.
     */
    public static void bet(int HttpId, int goodsId, int period, int index, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(goodsId));
        params.put("pool_num", String.valueOf(period));
        params.put("period_get", String.valueOf(index));
        helper.post(HttpId, "/good/goods-bet", params, null, false, new TypeToken<HttpResult<BetCodeInfo>>() {
        });

    }

    /**
     * Sends shop_id and parses the reply as a GoodsDetailInfo, the same type getGoodsDetail
     * returns.
     */
    public static void getPastGoods(int HttpId, int shopId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("shop_id", String.valueOf(shopId));
        helper.post(HttpId, "/good/pastshop-info", params, null, false, new TypeToken<HttpResult<GoodsDetailInfo>>() {
        });
    }

    public static void getUserCashInfo(int HttpId, HttpHelper helper) {
        helper.post(HttpId, "/getcash/available-cash", new HashMap<String, String>(), null, false, new TypeToken<HttpResult<CashOutInfo>>() {
        });
    }

    /**
     * String.valueOf on a float gives Java's float text: 10f becomes "10.0", 0.5f becomes "0.5",
     * and very large or small values can come out in exponent form such as "1.0E10".
     */
    public static void getQuota(int HttpId, float money, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("money", String.valueOf(money));
        helper.post(HttpId, "/getcash/get-quota", params, null, false, new TypeToken<HttpResult<Integer>>() {
        });
    }

    /**
     * codeValue is sent under the key id; the reply is parsed as a String.
     */
    public static void getCashCode(int HttpId, int codeValue, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(codeValue));
        helper.post(HttpId, "/getcash/getcash-code", params, null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    /**
     * Page size is fixed at 10. The reply is one CandyRecordInfo rather than a BaseListResult.
     */
    public static void getAccountDetail(int HttpId, int page, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        helper.post(HttpId, "/account/account-record", params, page, false, new TypeToken<HttpResult<CandyRecordInfo>>() {
        });
    }

    /**
     * Sends type, page and a fixed limit of 10; each item is a LotteryInfo, the same type
     * getOrderInfo returns.
     */
    public static void getLotteryRecord(int HttpId, int type, int page, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        helper.post(HttpId, "/record/all-record", params, page, false, new TypeToken<HttpResult<BaseListResult<LotteryInfo>>>() {
        });
    }

    /**
     * All eight filter fields are always sent, with zeros included. This differs from
     * getGoodsList, which drops zero-valued fields. The page size is fixed at 20.
     */
    public static void getWelfareList(int HttpId, int type, int recom, int status, String order, int subStatus, int justRecom, int page, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("limit", "20");
        params.put("recom", String.valueOf(recom));
        params.put("justRecom", String.valueOf(justRecom));
        params.put("status", String.valueOf(status));
        // order is a String, so String.valueOf returns its text unchanged. A null order becomes
        // the four-letter text "null". It is sent as category.
        params.put("category", String.valueOf(order));
        // subStatus is sent under the key unSubscribe, and justRecom and recom are sent as
        // separate fields.
        params.put("unSubscribe", String.valueOf(subStatus));
        helper.post(HttpId, "/welfare/welfare-list", params, page, false, new TypeToken<HttpResult<BaseListResult<WelfareInfo>>>() {
        });
    }

    public static void getCollection(int HttpId, int page, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        // Fixed limit of 10, with page passed as a field and as the fourth helper argument.
        helper.post(HttpId, "/collect/collect-list", params, page, false, new TypeToken<HttpResult<BaseListResult<CollectionInfo>>>() {
        });
    }

    public static void getMessageList(int HttpId, int page, int messageType, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        // messageType is sent as type, beside page and a fixed limit of 10.
        params.put("type", String.valueOf(messageType));
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        helper.post(HttpId, "/message/all-message", params, page, false, new TypeToken<HttpResult<BaseListResult<MessageInfo>>>() {
        });
    }

    /**
     * lotteryType is sent as status, together with the record id and addr_id; the reply is parsed
     * as a String.
     */
    public static void changeOrderStatus(int HttpId, int lotteryType, int id, int addrId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("status", String.valueOf(lotteryType));
        params.put("id", String.valueOf(id));
        params.put("addr_id", String.valueOf(addrId));
        helper.post(HttpId, "/record/change-status", params, null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    public static void deleteLotteryRecord(int HttpId, int id, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        // Only the record id is sent to /record/winrecord-del.
        helper.post(HttpId, "/record/winrecord-del", params, null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    public static void getCashoutDetail(int HttpId, int page, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        // The page size here is 2, far smaller than the 10 or 20 used by the other lists, so each
        // page asks for two cash records.
        params.put("limit", "2");
        helper.post(HttpId, "/getcash/cash-record", params, page, false, new TypeToken<HttpResult<BaseListResult<CashOutRecordInfo>>>() {
        });
    }

    /**
     * Sends page, a fixed limit of 10 and the goods id under id.
     */
    public static void getWelfareComment(int HttpId, int page, int goodsId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        params.put("id", String.valueOf(goodsId));
        helper.post(HttpId, "/welfare/comment-list", params, page, false, new TypeToken<HttpResult<BaseListResult<CommentInfo>>>() {
        });
    }

    /**
     * Sends goods id and content. A null comment is stored in the map as null, and the reply is
     * parsed as a String.
     */
    public static void submitComment(int HttpId, int goodsId, String comment, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(goodsId));
        params.put("content", comment);
        helper.post(HttpId, "/welfare/comment-add", params, null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    public static void getWelfareDetail(int HttpId, int goodsId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(goodsId));
        helper.post(HttpId, "/welfare/welfare-info", params, null, false, new TypeToken<HttpResult<WelfareDetailInfo>>() {
        });
    }

    /**
     * Only the id is sent; the reply is parsed as WinInfo, the same type sheetFabulous and
     * submitSheetComment expect.
     */
    public static void fabulous(int HttpId, int goodsId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(goodsId));
        helper.post(HttpId, "/welfare/fabulous", params, null, false, new TypeToken<HttpResult<WinInfo>>() {
        });
    }

    /**
     * No fields; the reply is one MissionInfo.
     */
    public static void getMissionList(int HttpId, HttpHelper helper) {
        helper.post(HttpId, "/duty/task-info", new HashMap<String, String>(), null, false, new TypeToken<HttpResult<MissionInfo>>() {
        });
    }

    public static void getSignList(int HttpId, HttpHelper helper) {
        helper.post(HttpId, "/sign/sign-list", new HashMap<String, String>(), null, false, new TypeToken<HttpResult<SignInfo>>() {
        });
    }

    /**
     * status is sent under the key type, with page and a fixed limit of 10.
     */
    public static void getMySheet(int HttpId, int page, int status, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        params.put("type", String.valueOf(status));
        helper.post(HttpId, "/sheet/get-sheet", params, page, false, new TypeToken<HttpResult<BaseListResult<SheetInfo>>>() {
        });
    }

    /**
     * shettId is sent as id, beside page and a fixed limit of 10, and each item is a CommentInfo.
     */
    public static void getSheetComment(int HttpId, int page, int shettId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        params.put("id", String.valueOf(shettId));
        helper.post(HttpId, "/sheet/comment-list", params, page, false, new TypeToken<HttpResult<BaseListResult<CommentInfo>>>() {
        });
    }

    /**
     * Posts the same single id field as fabulous but to the sheet path.
     */
    public static void sheetFabulous(int HttpId, int sheetId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(sheetId));
        helper.post(HttpId, "/sheet/fabulous", params, null, false, new TypeToken<HttpResult<WinInfo>>() {
        });
    }

    /**
     * Posts id and content like submitComment, but the reply is parsed as WinInfo instead of
     * String.
     */
    public static void submitSheetComment(int HttpId, int sheetId, String comment, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(sheetId));
        params.put("content", comment);
        helper.post(HttpId, "/sheet/comment-add", params, null, false, new TypeToken<HttpResult<WinInfo>>() {
        });
    }

    /**
     * fabuStatus is sent as fabu and commentStatus as comment, both as decimal text.
     */
    public static void getCFMission(int HttpId, int fabuStatus, int commentStatus, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("fabu", String.valueOf(fabuStatus));
        params.put("comment", String.valueOf(commentStatus));
        helper.post(HttpId, "/duty/alerttask-info", params, null, false, new TypeToken<HttpResult<CFMissionInfo>>() {
        });
    }

    public static void getSheetDetail(int HttpId, int sheetId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(sheetId));
        helper.post(HttpId, "/sheet/sheet-info", params, null, false, new TypeToken<HttpResult<SheetInfo>>() {
        });
    }

    /**
     * desc goes to content, winId to winid and image to image; the strings are passed through
     * untouched.
     */
    public static void submitSheet(int HttpId, String desc, int winId, String image, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("content", desc);
        params.put("winid", String.valueOf(winId));
        params.put("image", image);
        helper.post(HttpId, "/sheet/sheet-add", params, null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    /**
     * sign is sent as time and doubleStatus as double, both unchanged.
     */
    public static void signIn(int HttpId, String sign, String doubleStatus, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("time", sign);
        params.put("double", doubleStatus);
        helper.post(HttpId, "/sign/sign-add", params, null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    public static void getLatestInfo(int HttpId, HttpHelper helper) {
        helper.post(HttpId, "/account/new-account", new HashMap<String, String>(), null, false, new TypeToken<HttpResult<LatestInfo>>() {
        });
    }

    /**
     * Posts an empty map to /index/check-count and parses the reply as a HomeInfo.
     */
    public static void getUnreadMessage(int HttpId, HttpHelper helper) {
        helper.post(HttpId, "/index/check-count", new HashMap<String, String>(), null, false, new TypeToken<HttpResult<HomeInfo>>() {
        });
    }

    /**
     * The arguments map to keys as follows: topZhiduizhushu to time, orderId to sign, success_sum
     * to id, period to period_get and orderType to type. The two strings are sent unchanged.
     */
    public static void goodBetOrder(int HttpId, String topZhiduizhushu, String orderId, int success_sum, int period, int orderType, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("time", topZhiduizhushu);
        params.put("sign", orderId);
        params.put("id", String.valueOf(success_sum));
        params.put("period_get", String.valueOf(period));
        params.put("type", String.valueOf(orderType));
        helper.post(HttpId, "/good/goodbet-order", params, null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    /**
     * Uses the same five keys as goodBetOrder: timeStr to time, sign to sign, goodsId to id,
     * poolNum to period_get and type to type.
     */
    public static void goodBetIncrease(int HttpId, String timeStr, String sign, int goodsId, int poolNum, int type, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("time", timeStr);
        params.put("sign", sign);
        params.put("id", String.valueOf(goodsId));
        params.put("period_get", String.valueOf(poolNum));
        params.put("type", String.valueOf(type));
        helper.post(HttpId, "/good/goodbet-increase", params, null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    public static void getOrderInfo(int HttpId, int orderId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        // orderId is sent as id; the reply is parsed as one LotteryInfo.
        params.put("id", String.valueOf(orderId));
        helper.post(HttpId, "/record/winrecord-info", params, null, false, new TypeToken<HttpResult<LotteryInfo>>() {
        });
    }

    public static void getNewUserWelfareList(int HttpId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        // The page is fixed at "1" with no limit and no page argument, so only that one page is
        // ever requested.
        params.put("page", "1");
        helper.post(HttpId, "/index/new-goods-list", params, null, false, new TypeToken<HttpResult<BaseListResult<WelfareDialogInfo>>>() {
        });
    }

    /**
     * Sends only the goods id and expects the same BetCodeInfo type as bet.
     */
    public static void newBet(int HttpId, int goodsId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(goodsId));
        helper.post(HttpId, "/good/newgoods-bet", params, null, false, new TypeToken<HttpResult<BetCodeInfo>>() {
        });

    }

    /**
     * timeStr and sign are sent unchanged as time and sign.
     */
    public static void videoCallback(int HttpId, String timeStr, String sign, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("time", timeStr);
        params.put("sign", sign);
        helper.post(HttpId, "/duty/wetch-video", params, null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    /**
     * messageId is sent as id and status as type.
     */
    public static void readMessage(int HttpId, int messageId, int status, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(messageId));
        params.put("type", String.valueOf(status));
        helper.post(HttpId, "/message/message-read", params, null, false, new TypeToken<HttpResult<String>>() {
        });

    }

    /**
     * An empty map is sent, so this request names no message.
     */
    public static void delMessage(int HttpId, HttpHelper helper) {
        helper.post(HttpId, "/message/message-del", new HashMap<String, String>(), null, false, new TypeToken<HttpResult<String>>() {
        });

    }

    public static void getVersion(int HttpId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        // type is fixed at "1" for every version check.
        params.put("type", "1");
        helper.post(HttpId, "/upgrade/check-version", params, null, false, new TypeToken<HttpResult<VersionInfo>>() {
        });
    }

    /**
     * Unlike the int page fields elsewhere, page here is a String passed through as is; type is
     * fixed at "1".
     */
    public static void userShare(int HttpId, String page, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "1");
        params.put("page", page);
        helper.post(HttpId, "/action/user-share", params, null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    /**
     * index is sent under the key location.
     */
    public static void adClick(int HttpId, int index, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("location", String.valueOf(index));
        helper.post(HttpId, "/action/ad-click", params, null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    public static void getAboutInfo(int HttpId, HttpHelper helper) {
        helper.post(HttpId, "/upgrade/about", new HashMap<String, String>(), null, false, new TypeToken<HttpResult<AboutInfo>>() {
        });
    }

    public static void getCashAllow(int HttpId, HttpHelper helper) {
        helper.post(HttpId, "/getcash/cash-allow", new HashMap<String, String>(), null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    /**
     * No fields; the reply is a plain List of ChooseTypeInfo, not a BaseListResult.
     */
    public static void getFeedbackType(int HttpId, HttpHelper helper) {
        helper.post(HttpId, "/question/get-type", new HashMap<String, String>(), null, false, new TypeToken<HttpResult<List<ChooseTypeInfo>>>() {
        });
    }

    /**
     * page goes into the fields, but the fourth helper argument is null, unlike the other paged
     * calls. The reply is a plain List of the nested DropTypeInfo.DropTypeInfoBean.
     */
    public static void getWelfareTagList(int HttpId, int page, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("limit", "10");
        params.put("page", String.valueOf(page));
        helper.post(HttpId, "/welfare/tag-list", params, null, false, new TypeToken<HttpResult<List<DropTypeInfo.DropTypeInfoBean>>>() {
        });

    }

    public static void subscribeWelfare(int HttpId, int welfareId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(welfareId));
        helper.post(HttpId, "/welfare/subscribe", params, null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    /**
     * subStatus is sent as status and welfareStatus as is_end.
     */
    public static void getMySubscribe(int HttpId, int subStatus, int welfareStatus, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("status", String.valueOf(subStatus));
        params.put("is_end", String.valueOf(welfareStatus));
        helper.post(HttpId, "/user/welfare-subscribe", params, null, false, new TypeToken<HttpResult<BaseListResult<SubscribeInfo>>>() {
        });
    }

    public static void getHomeCategory(int HttpId, HttpHelper helper) {
        helper.post(HttpId, "/index/get-category", new HashMap<String, String>(), null, false, new TypeToken<HttpResult<List<CategoryInfo>>>() {
        });
    }

    /**
     * Posts the welfare id to /welfare/hide.
     */
    public static void deleteSubscribeRecord(int HttpId, int welfareId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(welfareId));
        helper.post(HttpId, "/welfare/hide", params, null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    public static void reportWelfareJoin(int HttpId, int welfareId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(welfareId));
        helper.post(HttpId, "/welfare/join", params, null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    /**
     * taskId is sent under the key task_id, and the reply is parsed as a TaskInfo.
     */
    public static void taskFinish(int HttpId, int taskId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("task_id", String.valueOf(taskId));
        helper.post(HttpId, "/duty/task-finish", params, null, false, new TypeToken<HttpResult<TaskInfo>>() {
        });
    }

    /**
     * Sends page_id and total_time as decimal text, with pageName passed unchanged.
     */
    public static void reportVisit(int HttpId, int pageId, String pageName, int totalTime, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page_id", String.valueOf(pageId));
        params.put("page_name", pageName);
        params.put("total_time", String.valueOf(totalTime));
        helper.post(HttpId, "/action/visit-record", params, null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    public static void getAssembly(int HttpId, HttpHelper helper) {
        helper.post(HttpId, "/upgrade/get-assembly", new HashMap<String, String>(), null, false, new TypeToken<HttpResult<List<AssemblyInfo>>>() {
        });
    }

    public static void removeAlert(int HttpId, HttpHelper helper) {
        helper.post(HttpId, "/action/remove-alert", new HashMap<String, String>(), null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    /**
     * Sends only the welfare id; the reply is parsed as a String.
     */
    public static void welfareBet(int HttpId, int welfareId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(welfareId));
        helper.post(HttpId, "/welfare/welfare-bet", params, null, false, new TypeToken<HttpResult<String>>() {
        });
    }

    /**
     * Same single id field and String reply as welfareBet, posted to /welfare/follow.
     */
    public static void welfareFollow(int HttpId, int welfareId, HttpHelper helper) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(welfareId));
        helper.post(HttpId, "/welfare/follow", params, null, false, new TypeToken<HttpResult<String>>() {
        });

    }
}
