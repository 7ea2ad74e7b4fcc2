/*
 * Holds the SDK's shared constants: endpoint URLs built from two hosts that system properties can
 * override, cache file and config path names, key strings for request parameters and stored
 * records, and small integer codes for ad, shop, verification, vibration, request and channel
 * states. Other classes read these directly. The String and int fields marked final are
 * compile-time constants, so Java inlines them into the classes that use them, and changing one
 * means recompiling those classes. The URL fields and FILENAME_BASE are not final and can be
 * reassigned at runtime.
 */
package com.galtetec.lrsmallsdk.small;

public class Constant {

    /**
     * Read once, when the class initializes, from the system property lr.sdk.host, with a built-in
     * default. Every URL below except the two log URLs is concatenated from this value at that
     * moment, so reassigning it later leaves them pointing at the old host.
     */
    public static String URL_HTTP_BASE = System.getProperty("lr.sdk.host", "https://api.sdk.example");
    /**
     * Separate host used only by URL_LOG_AD and URL_LOG_COMMON, and overridable with the
     * lr.sdk.log.host property.
     */
    public static String URL_LOG_HTTP_BASE = System.getProperty("lr.sdk.log.host", "https://log.sdk.example");
    /**
     * Static initializers run in declaration order, so both base fields must stay above every URL
     * that is built from them.
     */
    public static String URL_HELP_HTTP_BASE = URL_HTTP_BASE + "/v1/help";

    public static String URL_INIT = URL_HTTP_BASE + "/v1/initial";
    public static String URL_REAL_NAME = URL_HTTP_BASE+"/v1/user/real-name-verification";
    /**
     * URL_SAVE_SERIALIZE and URL_GET_SERIALIZE hold the identical string, so nothing in the URL
     * itself tells saving apart from reading.
     */
    public static String URL_SAVE_SERIALIZE = URL_HTTP_BASE +"/v1/date-persistence";
    public static String URL_GET_SERIALIZE = URL_HTTP_BASE +"/v1/date-persistence";
    public static String URL_GET_SERVICETIME = URL_HTTP_BASE+"/v1/service-time";

    public static String URL_PRODUCT_LIST = URL_HTTP_BASE + "/v1/get-currency";

    public static String URL_USER_RECORD = URL_HTTP_BASE + "/v1/renew/user-record";
    public static String URL_ORDER = URL_HTTP_BASE + "/v1/unified-order";

    public static String URL_SEND_PRODUCT = URL_HTTP_BASE + "/v1/notify-order";
    public static String URL_QUERY_ORDER = URL_HTTP_BASE + "/v1/push-olog-v2";

    public static String URL_LOG_AD = URL_LOG_HTTP_BASE + "/v1/log/ad";

    public static String URL_LOG_COMMON = URL_LOG_HTTP_BASE + "/v1/log/common";

    public static String URL_LOGIN_PHONE = URL_HTTP_BASE + "/v1/plogin";

    public static String URL_LOGIN_QUICK = URL_HTTP_BASE + "/v1/qlogin";

    public static String URL_GET_ACCOUNT = URL_HTTP_BASE + "/v1/random";
    public static String URL_GET_CODE = URL_HTTP_BASE + "/v1/verifycode";

    public static String URL_LOGIN = URL_HTTP_BASE + "/v1/login";
    public static String URL_REGIST = URL_HTTP_BASE + "/v1/reg";

    public static String URL_BIND = URL_HTTP_BASE + "/v1/bindphone";

    public static String URL_REALNAME_AUTH = URL_HTTP_BASE + "/v1/realname";

    public static String URL_ONLINE = URL_HTTP_BASE + "/v1/online";

    /**
     * These are static pages on the API host rather than versioned endpoints. They follow an
     * lr.sdk.host override only if it is set before this class initializes.
     */
    public static String URL_PRIVACY = URL_HTTP_BASE + "/privacy_policy.html";
    public static String URL_AGREEMENT = URL_HTTP_BASE + "/user_agreement.html";

    /*基础服务*/
    public static final String USERINFO = "userinfo";
    /**
     * Names that begin with "/" can be appended straight onto a directory path. USERINFO,
     * FILENAME_USERINFO, FILENAME_LOG, FILENAME_UPDATE and FILENAME_BASE carry no separator, and
     * DataManager passes USERINFO as a directory name to FileUtils.getOutsideFilePath.
     */
    public static final String FILENAME_DAILY = "/daily";
    public static final String FILENAME_DATA = "/data";
    public static final String FILENAME_USER = "/user";
    /**
     * Same string as USERINFO, so the two are interchangeable wherever the value is compared or
     * used as a path.
     */
    public static final String FILENAME_USERINFO = "userinfo";
    public static final String FILENAME_LOG = "log";
    public static final String FILENAME_USER_DB = "/db";
    /**
     * Not final, unlike its neighbours, so it is not inlined into other classes and can be
     * reassigned at runtime.
     */
    public static String FILENAME_BASE = "qdsdk";
    public static final String FILENAME_SYNCACHE = "/syncache";
    public static final String FILENAME_UPDATE = "update";
    /**
     * Both are relative paths under config/ with no leading slash.
     */
    public static final String PATH_PERMISSION_CONFIG = "config/permission_config.json";
    public static final String PATH_CONFIG = "config/config";

    /**
     * The fully qualified class name is kept only as a string, so this class has no compile-time
     * link to that class.
     */
    public static final String CHANNEL_CLASS_NAME = "com.ibingniao.channel.ChannelSdkManager";
    public static final String CHANNEL = "ld";

    //SDK核心参数
    public static final String PLATFORM = "platform";
    public static final String VIEW = "view";
    public static final String AND_ID = "and_id";
    public static final String EAPP_ID = "eapp_id";
    public static final String AppID = "AppID";
    public static final String AppName = "AppName";
    public static final String SYCVERSION = "SYCVERSION";

    public static final String OS = "os";
    public static final String DN = "model";
    /**
     * DATE maps to the key "data" and DN to "model", so match on the constant rather than on its
     * name.
     */
    public static final String DATE = "data";
    public static final String VIDEO = "video";
    public static final String REWARD = "reward";
    public static final String COVER = "cover";
    public static final String GOLD = "gold";
    public static final String SKIP = "skip";
    public static final String CLICK = "click";
    public static final String LOAD = "load";
    public static final String LOGIN = "login";
    public static final String ICON = "icon";
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String TEXT = "text";
    public static final String TEL = "tel";
    public static final String MSG = "msg";
    public static final String SIGN = "sign";
    public static final String TIME = "time";
    public static final String TYPE = "type";
    public static final String UID = "uid";
    public static final String EVENT = "event";
    public static final String EXTEND = "extend";
    public static final String EXTRA = "extra";
    public static final String AD_ID = "ad_id";

    /**
     * DB_UID and DB_TIME share their strings with USER_ID and TIME, so the same keys appear both
     * in stored order records and in request maps.
     */
    public static final String DB_PRODUCT_ID = "product_id";
    public static final String DB_ORDER_ID = "order_id";
    public static final String DB_ORDER_STATE = "order_state";
    public static final String DB_UID = "user_id";
    public static final String DB_TIME = "time";

    /**
     * The strings sent differ from the constant names, for example PRODUCT_ID is sent as
     * "commodity_id", AMOUNT as "money" and SERVER_ID as "server".
     */
    public static final String CP_ORDER_ID = "cp_trade_sn";
    public static final String ORDER_SN = "order_sn";
    public static final String PRODUCT_ID = "commodity_id";
    public static final String PRODUCT_NAME = "commodity";
    public static final String AMOUNT = "money";
    public static final String DEVICE_ID = "device_id";
    public static final String USER_ID = "user_id";
    public static final String USERNAME = "username";
    public static final String ROLE_ID = "role_id";
    public static final String ROLE_NAME = "role_name";
    public static final String SERVER_ID = "server";

    public static final String PAY_TYPE = "pay_type";
    public static final String NOTIFY_URL = "notify_url";

    /**
     * These are camel-case keys, unlike the snake-case order keys above, so N_ORDER_ID ("orderId")
     * and DB_ORDER_ID ("order_id") are different strings.
     */
    public static final String N_PRODUCT_ID = "productId";
    public static final String N_PACKAGE_NAME = "packageName";
    public static final String N_TOKEN = "token";
    public static final String N_ORDER_ID = "orderId";

    //查询订单
    public static final String ST = "st";

    public static final String RID = "rid";
    public static final String RN = "rn";

    public static final String UNIT_ID = "unit_id";

    public static final String SA_GR = "sa_gr";

    public static final String STATE = "state";

    public static final String ERR = "err" ;

    public static final String REQ = "req";


    //广告回调状态
    public static final int AD_ERROR = 0;
    /**
     * Ad callback states 0 to 6 are all distinct, but AD_SKIP (6) is declared before AD_LOAD (5),
     * so declaration order is not numeric order.
     */
    public static final int AD_START = 1;
    public static final int AD_FINISH = 2;
    public static final int AD_CLICK = 3;
    public static final int AD_ENCOURAGE = 4;
    public static final int AD_SKIP = 6;
    public static final int AD_LOAD = 5;


    /**
     * These groups reuse small values: SHOP_LOGIN, CP_ERROR and VN_ERROR are all 0. A code only
     * has meaning together with the group or callback it came from.
     */
    public static final int SHOP_LOGIN = 0;
    public static final int CP_ERROR = 0;
    public static final int CP_SUCCESS = 1;
    public static final int CP_CHILD = 2;

    public static final int VN_ERROR = 0;
    public static final int VN_SUCCESS = 1;
    public static final int VN_CLOSE = 2;

    //商店类型
    public static final int SHOP_COLOSE = 1;
    /**
     * Shop codes start at 1, so neither equals SHOP_LOGIN (0).
     */
    public static final int SHOP_ERROR = 2;

    //震动强度
    public static final int VIBRATE_WEAK = 1;
    /**
     * Strengths span 1 to 255, with 127 near the midpoint.
     */
    public static final int VIBRATE_JUST = 127;
    public static final int VIBRATE_STRONG = 255;

    //Http
    public static final String HTTP = "http";
    /**
     * Bare scheme names without "://".
     */
    public static final String HTTPS = "https";

    public static final int CODE_ERROR = 0;
    /**
     * CODE_ERROR 0 and CODE_SUCCESS 1 follow the same 0-for-failure, 1-for-success pattern as the
     * CP_ and VN_ codes.
     */
    public static final int CODE_SUCCESS = 1;
    public static final String INTERCEPT = "f23ed13e";
    /**
     * Request codes 50 to 53 are consecutive and distinct. INSTALL_CP_REQUEST is hex 0x1a1, which
     * is decimal 417, well outside that range.
     */
    public static final int INSTALL_REQUEST = 50;
    public static final int INTENT_WX = 51;
    public static final int INTENT_PHOTO = 52;
    public static final int INTENT_OUT = 53;
    public static final int INSTALL_CP_REQUEST = 0x1a1;
    public static final String PLACEMENT_ID = "placement_id";
    public static final String PWD = "pwd";
    public static final String CHGPWD_WEB = "chgpwd";
    public static final String COLOSE_WEB = "pclose";
    public static final String COPY_WEB = "copy";
    public static final String FLY_WEB = "fly";
    public static final String WEIXIN = "weixin";
    public static final String GO_WEB = "go";
    public static final String WFTMINI = "wftmini";


    //http被调参数
    public static final String RL = "rl";
    public static final String GV = "gv";
    public static final String SKDV = "sdkv";
    public static final String IMEI = "imei";
    public static final String LIFEID = "lifeid";
    public static final String PACKGENAME = "packgeName";
    public static final String PHONE = "phone";
    public static final String REG_TYPE = "reg_type";
    public static final String ID_CARD = "id_card";
    public static final String CONTENT = "content";
    public static final String OAID = "oaid";
    public static final String OSV = "osv";
    public static final String APP_ID = "app_id";

    /**
     * DUR and UPLOAD_DUR both hold "dur". Likewise UPLOAD_EVENT, UPLOAD_TYPE and UPLOAD_EXTRA
     * duplicate EVENT, TYPE and EXTRA, so either constant yields the same key.
     */
    public static final String DUR = "dur";
    public static final String AD_DATA = "ad_data";
    public static final String REWARD_AD_DATA = "reward_ad_data";
    public static final String CODE = "code";
    public static final String CODE_ID = "code_id";
    public static final String U_ORDER_INFO = "u_order_info";
    public static final String PLAY_TIMES = "play_times";
    public static final String LEAVE_TIME = "leave_time";
    public static final String LIMITTIME = "limitTime" ;
    public static final String SHOWTIME = "showTime" ;
    public static final String USERAGENT = "ua" ;
    public static final String ADPOS_ID = "adpos_id" ;
    public static final String ADUNION_ID = "adunion_id" ;
    public static final String ADUNION_ADID = "adunion_adid" ;
    /**
     * 广告类型
     */
    public static final String AD_TYPE = "ad_type" ;
    /**
     * 上传参数-事件
     */
    public static final String UPLOAD_EVENT = "event" ;
    /**
     * 上传类型
     */
    public static final String UPLOAD_TYPE = "type" ;
    /**
     * 额外参数
     */
    public static final String UPLOAD_EXTRA = "extra" ;
    /**
     * 时长
     */
    public static final String UPLOAD_DUR = "dur" ;
    /**
     * 广告-上传事件名称
     */
    public static final String UPLOAD_AD = "ad" ;
    /**
     * 请求时间
     */
    public static final String UPLOAD_REQ_TIME = "req_time" ;
    /**
     * 发送上报时间
     */
    public static final String UPLOAD_REPORT_TIME = "report_time" ;
    public static final int UPLOAD_AD_TYPE_MOVE = 1;//聚合广告类型-插屏
    public static final int UPLOAD_AD_TYPE_SPLASH = 2;//聚合广告类型-开屏
    /**
     * 聚合广告-上传事件名称
     */
    public static final String UPLOAD_ADUNION = "adunion" ;
    /**
     * 聚合广告-上传事件名称
     */
    public static final String UPLOAD_ADUNIONAD = "adunionad" ;
    /**
     * 聚合分享-请求事件名称
     */
    public static final String UPLOAD_SHAREREQ = "sharereq" ;
    public static final String UPLOAD_SHARESUCC = "sharesucc" ;

    public static final String SMALL_UID_SIGN = "a";
    public static final String SMALL_UID_KEYS = "10,6,10,3,5,8,6,4,6,7,7,8,4,5,9,4";

    //渠道初始化状态
    public interface Channel{
        /**
         * Fields of an interface are public static final whatever modifiers are written.
         * NO_CHANNEL is -2, which keeps it apart from the 0 and 1 init results.
         */
        public static final int C_INIT_ERROR = 0;
        public static final int C_INIT_SUCCESS = 1;
        public static final int NO_CHANNEL = -2;
    }
}
