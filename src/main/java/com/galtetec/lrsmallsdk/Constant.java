/*
 * Shared keys and status codes; every field in an interface is implicitly public static final.
 * Numeric codes repeat across groups, for example 1 means ORDER_SUCCESS, GET_GAME_SUCCESS,
 * BUY_SUCCESS and AD_SHOW, so a number means something only together with the group its caller
 * expects.
 */
package com.galtetec.lrsmallsdk;

/**
 * 所有的静态常量定义
 * 
 */
public interface Constant {

	String MESSAGE = "msg";// 接收渠道信息的数据key
	String CODE = "code";// 接收渠道信息code的数据key

	String LOCATION = "location";

	String PAY_OID = "pay_oid";// order_id
	String PAY_PID = "pay_pid";// 商品id
	String PAY_CP_OID = "pay_cp_oid";// order_id

	String APPID = "app_id";
	String EAPPID = "eapp_id";
	String ISPAD = "is_pad";//是否是平板true的是平板

	String UID = "uid";
	String SHOWTIME = "showTime";
	String LIMITTIME = "limitTime";// 限制时间
	String TIME = "time";
	String FLOAT = "float";
	String INFOFLOW = "info_flow";
	String VERSION = "version";
	String TYPE = "type";
	// 分享数据
	String RID = "rid";
	String RN = "rn";
	String RL = "rl";
	/**
	 * Order result codes; they share values with other groups, so they must not be compared
	 * against codes from another group.
	 */
	int ORDER_SUCCESS = 1;
	int ORDER_EMPTY = 2;
	String GAME_VERSION = "gameVersion";

	// 游戏
	String GAME_UID = "game_uid";
	int GET_GAME_SUCCESS = 1;
	int GET_GAME_ERROR = 0;// 游戏进度获取失败

	int SAVE_GAME_SUCCESS = 1;
	int SAVE_GAME_ERROR = 0;// 游戏进度保存失败

	// 游戏数据
	String OFFLINE_TIME = "offline_time";
	String STRENGTH = "strength";
	// 商店
	int SHOP_COLOSE = 1;
	int SHOP_ERROR = 2;
	int SHOP_LOGIN = 0;

	/**
	 * Payment results are not consecutive: 1, 2, 4, 8 and 10.
	 */
	int PAY_SUCCESS = 2;
	int PAY_ERROR = 1;
	int PAY_CANCEL = 4;
	int PAY_FINISH = 10;
	int PAY_UNKNOW = 8;

	String MONEY = "money";

	// 支付所用 key
	interface PAY {
		String AMOUNT = "amount";
		String PRODUCT_NAME = "product_name";
	}

	// 商品代码所要代表的字段
	class PRODUCT {
		// 渠道SDK中对应的商品代码
		public static final String GOOGLE_PRODUCT_ID = "ga_pid";
		// CP的系统中的商品代码
		public static final String CP_PRODUCT_ID = "cp_pid";
		public static final String PRICE = "price";
	}
	

	// 购买状态
	int BUY_ERROR = 0;
	int BUY_SUCCESS = 1;
	int BUY_CANCEL = 2;

	// 广告
	int AD_ERROR = 0;
	int AD_SHOW = 1;// 显示
	int AD_CLOSE = 2;// 关闭
	int AD_CLICK = 3;// 点击
	int AD_ENCOURAGE = 4;// 发奖
	int AD_ENCOURAGE_ERROR = 6;// 发奖失败
	int AD_LOAD = 5;// 加载
	int AD_SKIP = 7;

	// 广告固定参数
	String AD_ID = "ad_id";
	String ADPOS_ID = "adpos_id";
	String AD_FUNCTION = "ad_function";
	String AD_TYPE = "ad_type";
	/**
	 * Holds the same text as FLOAT, so the two keys can be swapped for each other.
	 */
	String AD_FC_FLOAT = "float";// 浮标
	String INTERVAL = "interval";
	String CLOSABLE = "closable";

	String WIDTH = "width";
	String HEIGHT = "height";
	String STATE = "state";
	String OFFSET_X = "offsetX";// 偏移
	String OFFSET_Y = "offsetY";

	// 触发下载
	String DL_TYPE = "dl_type";// 状态
	String DL_PROGRESS = "progress";// 进度
	String DL_MAX_SIZE = "max_size";// 总大小
	/**
	 * Download codes 0 to 3 and IS_FINISH 4 and IS_ERROR 5 do not overlap, so one DL_TYPE value
	 * can carry any of the six.
	 */
	int DL_START = 1;// 开始
	int DL_ING = 2;
	int DL_FINISH = 3;// 完成
	int DL_ERROR = 0;// 错误
	int IS_ERROR = 5;// 错误
	int IS_FINISH = 4;// 完成

	String URL = "url";// 网址
	String EVENT = "event";// 事件

	String CONTENT = "content";
	String DATE = "data";
	String EXTRA = "extra";

	int CODE_ERROR = 0;
	int CODE_SUCCESS = 1;
	int QUERY_SUB_SUCCESS = 1;
	int QUERY_SUB_ERROR = 0;

	int EXIT_SUCCESS = 1;
	String SUB_INFO = "sub_info";

	int INIT_ERROR = 0;
	int INIT_SUCCESS = 1;

}
