/*
 * Holds shared string constants: a fallback home-page settings document written as one JSON
 * literal, key strings, "1"/"0" flag text, Chinese title strings and ordered arrays of Chinese
 * labels. As interface fields, each one is implicitly public, static and final, so code reads them
 * through the interface name or by implementing it. The arrays carry meaning through position, so
 * any code that turns a chosen index back into a value depends on the order of the elements.
 */
package com.ixravex.qiandian;

public interface StrConfig {

    /**
     * Built by concatenating string pieces, with \n and \t escapes, so the result is indented
     * multi-line JSON. It must stay valid JSON: inner quotes are escaped as \", and every entry
     * but the last is followed by a comma. Each nested entry has homePageSettingsId 1, which
     * matches the top-level id 1. The four service entries run id 1 to 4 with sort 4 down to 1, so
     * sorting by sort reverses the id order. searchTextEffects repeats the three terms of
     * searchTextEffectsList as one comma-joined string, so the two must be edited together to stay
     * consistent.
     */
    String DEFAULT_HOME_SETTING = "{\n" +
            "\t\"bannerRollTime\": 5,\n" +
            "\t\"higoHeight\": 480,\n" +
            "\t\"homePageGoodsSettingEntities\": [{\n" +
            "\t\t\"content\": \"CU精选\",\n" +
            "\t\t\"createTime\": 1645867101673,\n" +
            "\t\t\"homePageSettingsId\": 1,\n" +
            "\t\t\"id\": 1,\n" +
            "\t\t\"name\": \"CU精选\",\n" +
            "\t\t\"type\": 1,\n" +
            "\t\t\"updateTime\": 1645867101673\n" +
            "\t}],\n" +
            "\t\"homePageServiceSettingEntities\": [{\n" +
            "\t\t\t\"createTime\": 1645867101669,\n" +
            "\t\t\t\"homePageSettingsId\": 1,\n" +
            "\t\t\t\"id\": 1,\n" +
            "\t\t\t\"name\": \"七天无理由\",\n" +
            "\t\t\t\"serviceIcon\": \"http://files.shop.example/202202/Cs8u6Cu2LPVqFa021645087165658.png\",\n" +
            "\t\t\t\"sort\": 4,\n" +
            "\t\t\t\"updateTime\": 1645867101669\n" +
            "\t\t},\n" +
            "\t\t{\n" +
            "\t\t\t\"createTime\": 1645867101669,\n" +
            "\t\t\t\"homePageSettingsId\": 1,\n" +
            "\t\t\t\"id\": 2,\n" +
            "\t\t\t\"name\": \"全客服在线\",\n" +
            "\t\t\t\"serviceIcon\": \"http://files.shop.example/202202/Cs8u6Cu2LPVqFa021645087165658.png\",\n" +
            "\t\t\t\"sort\": 3,\n" +
            "\t\t\t\"updateTime\": 1645867101669\n" +
            "\t\t},\n" +
            "\t\t{\n" +
            "\t\t\t\"createTime\": 1645867101669,\n" +
            "\t\t\t\"homePageSettingsId\": 1,\n" +
            "\t\t\t\"id\": 3,\n" +
            "\t\t\t\"name\": \"商品包邮\",\n" +
            "\t\t\t\"serviceIcon\": \"http://files.shop.example/202202/Cs8u6Cu2LPVqFa021645087165658.png\",\n" +
            "\t\t\t\"sort\": 2,\n" +
            "\t\t\t\"updateTime\": 1645867101669\n" +
            "\t\t},\n" +
            "\t\t{\n" +
            "\t\t\t\"createTime\": 1645867101669,\n" +
            "\t\t\t\"homePageSettingsId\": 1,\n" +
            "\t\t\t\"id\": 4,\n" +
            "\t\t\t\"name\": \"正品保障\",\n" +
            "\t\t\t\"serviceIcon\": \"http://files.shop.example/202202/Cs8u6Cu2LPVqFa021645087165658.png\",\n" +
            "\t\t\t\"sort\": 1,\n" +
            "\t\t\t\"updateTime\": 1645867101669\n" +
            "\t\t}\n" +
            "\t],\n" +
            "\t\"id\": 1,\n" +
            "\t\"marketBackgroundImage\": \"http://files.shop.example/202202/UJBGQkcnEIDofRc01645089718615.png\",\n" +
            "\t\"marketGroupEffects\": 2,\n" +
            "\t\"marketGroupEffectsTime\": 5,\n" +
            "\t\"marketGroupIcon\": \"https://files.shop.example/202202/TgPBcHjpeFLB5vO21645086886369.png\",\n" +
            "\t\"marketGroupSubTitle\": \"美好生活，就是拼！\",\n" +
            "\t\"marketSecKillEffects\": 2,\n" +
            "\t\"marketSecKillEffectsTime\": 5,\n" +
            "\t\"marketSecKillIcon\": \"http://files.shop.example/202202/FJmbxoYCGSTQxlpF1645086777768.png\",\n" +
            "\t\"marketSecKillSubTitle\": \"限时秒杀爆款，本季低价\",\n" +
            "\t\"marketSwitch\": 1,\n" +
            "\t\"name\": \"首页模板\",\n" +
            "\t\"searchButtonImage\": \"http://files.shop.example/202202/nhaPfCoGm6bm3Tc11645086437790.png\",\n" +
            "\t\"searchIcon\": \"http://files.shop.example/202202/JlQhFJhCz064v3Ac1645086358389.png\",\n" +
            "\t\"searchSwitch\": 1,\n" +
            "\t\"searchTextEffects\": \"华为mate30,iphone13,iphone12\",\n" +
            "\t\"searchTextEffectsList\": [\n" +
            "\t\t\"华为mate30\",\n" +
            "\t\t\"iphone13\",\n" +
            "\t\t\"iphone12\"\n" +
            "\t],\n" +
            "\t\"searchTextEffectsTime\": 5,\n" +
            "\t\"serviceColor\": \"#E2A970\",\n" +
            "\t\"serviceSwitch\": 1,\n" +
            "\t\"sohoBackgroundImage\": \"http://files.shop.example/202202/ixE9WL48gI9FIi0X1645086673697.png\",\n" +
            "\t\"sohoGoodsColor\": \"#E2A970\",\n" +
            "\t\"sohoGoodsEffects\": 2,\n" +
            "\t\"sohoGoodsEffectsTime\": 5,\n" +
            "\t\"sohoSwitch\": 1,\n" +
            "\t\"status\": 1,\n" +
            "\t\"topBackgroundImage\": \"http://files.shop.example/202202/qvqvFhgmm8c8n9a91645085542717.png\",\n" +
            "\t\"topBrandImage\": \"http://files.shop.example/202202/SF7ZXSKeOFvR8snc1645085904947.png\",\n" +
            "\t\"topBrandLogo\": \"http://files.shop.example/202202/Mzi7idelkibbuZXa1645085816520.png\",\n" +
            "\t\"topDefaultNewsIcon\": \"http://files.shop.example/202202/nKouaWjB5CuCEsaX1645086050235.png\",\n" +
            "\t\"topNewsIcon\": \"http://files.shop.example/202202/4AKk2GO0UYXBqegX1645086156572.png\",\n" +
            "\t\"topSignImage\": \"http://files.shop.example/202202/yaTvjHFFaHXYoEI71645085693566.gif\"\n" +
            "}";

    /**
     * Lookups match these key strings exactly, so data written under an old value no longer
     * matches once a value is changed.
     */
    String INTENT_DATA_SERVICE = "intent_data_service";
    String INTENT_DATA_AGENT = "intent_data_agent";
    String DIALOG_SHOW_NEWCOMER = "APP_NewcomerDialog";

    /**
     * Flags are carried as text, with "1" for true and "0" for false, so they are compared with
     * equals rather than as numbers.
     */
    String strTrue = "1";
    String strFalse = "0";
    String STR_TITLE_ = "";
    String STR_TITLE_ADDRESS = "地址";
    String STR_TITLE_FOLLOW = "关注";
    String STR_TITLE_FAN = "粉丝";
    String STR_TITLE_ZAN = "获赞";
    String STR_TITLE_MINE = "@我";
    String STR_TITLE_ACT = "活动";
    String STR_TITLE_EVALUATE = "评价";
    String STR_TITLE_GIFT = "礼物";
    String STR_TITLE_FOOTPRINT = "足迹";
    String STR_TITLE_IDENTITY = "身份认证";
    String STR_TITLE_REAL_NAME = "实名认证";
    String STR_TITLE_MY_COLLECT = "我的收藏";
    String STR_TITLE_COUPON = "优惠券";
    String STR_TITLE_COUPON_ADD = "添加优惠券";
    String STR_TITLE_RECORD_DATA = "交易数据明细";
    String STR_TITLE_RECORD_WITHDRAWAL = "提现记录";
    String STR_TITLE_RECORD_WITHDRAWAL0 = "提现明细";
    String STR_TITLE_RECORD_RECHARGE = "充值记录";
    String STR_TITLE_RECORD_COMMISSION = "佣金明细";
    String STR_TITLE_RECORD_YESTERDAY = "昨日收益";
    String STR_TITLE_VIP_CARD = "会员卡";
    String STR_TITLE_CONSUMER_COUPON = "消费券";
    String STR_TITLE_NEARBY_BUSINESS = "附近商家";
    String STR_TITLE_COUPON_CENTER = "领券中心";
    String STR_TITLE_MY_SERVICE = "我的商家";
    String STR_TITLE_MY_COLLECT_CODE = "我的收款码";
    String STR_TITLE_MY_EVALUATE = "我的评价";
    String STR_TITLE_PERSONAL = "个人资料";
    String STR_TITLE_INVITATION_CODE = "邀请码";
    String STR_TITLE_SETTING_PASSWORD = "设置密码";
    String STR_TITLE_SUPPLIER_APPLY = "申请货仓供应商";
    String STR_TITLE_SUPPLIER_CERTIFICATION = "查看我的认证";
    String STR_TITLE_SETTING_DEVICE = "设备管理";
    String STR_TITLE_SETTING_ACCOUNT = "账号与安全";
    String STR_TITLE_POSITION = "位置";

    String STR_TITLE_DETAIL = "详情";
    String STR_TITLE_DETAIL_SHOP = "店铺详情";
    String STR_TITLE_DETAIL_SERVICE = "商铺详情";
    String STR_TITLE_PASSWORD_RESET = "重置密码";
    String STR_TITLE_PASSWORD_CHANGE = "修改密码";

    String STR_TITLE_MESSAGE = "消息";

    String STR_TITLE_MOBILE_CHANGE = "修改手机号";
    String STR_TITLE_MOBILE_NEW_CHANGE = "绑定新号码";
    String STR_TITLE_ORDER_AFTER = "退款/售后";
    String STR_TITLE_ORDER_CONFIRMATION = "确认订单";
    /**
     * Holds the same text as STR_TITLE_ORDER_CONFIRMATION, so both titles read the same while each
     * constant can still be changed on its own.
     */
    String STR_TITLE_ORDER_BY_MALL_CONFIRMATION = "确认订单";
    String STR_TITLE_EVALUATE_SEND = "发布评价";
    String STR_TITLE_EVALUATE_LIST = "评价列表";
    String STR_TITLE_EVALUATE_SEE = "查看评价";
    String STR_TITLE_COMMENT = "评论";
    String STR_TITLE_COMMENT_DETAIL = "评论详情";
    String STR_TITLE_REPORT = "举报";
    String STR_TITLE_MY_ORDERS = "我的订单";
    String STR_TITLE_PASSWORD_FORGET = "忘记密码";
    String STR_TITLE_TAOBAO = "淘宝";
    String STR_TITLE_FEEDBACK = "意见反馈";
    String STR_TITLE_SCAN = "扫一扫";

    String STR_TITLE_ADDRESS_ADD = "添加收货地址";
    String STR_TITLE_ADDRESS_EDIT = "编辑收货地址";
    String STR_TITLE_WAREHOUSE_ORDER = "货仓订单详情";
    String STR_TITLE_MANAGEMENT_SERVICE = "商铺管理";
    String STR_TITLE_MANAGEMENT_SHOP = "店铺管理";
    String STR_TITLE_MANAGEMENT_ORDER = "订单管理";
    String STR_TITLE_PASSWORD_CONFIRMATION = "确认密码";

    String STR_TITLE_SETTING = "设置";
    String STR_TITLE_CAR = "购物车";
    String STR_TITLE_CITY_SAME = "同城列表";

    String STR_TITLE_VIDEO = "视频";

    String STR_TITLE_FRIEND = "好友";
    String STR_TITLE_SETTING_SPEC = "设置规格";

    String STR_TITLE_ORDER_REFUND = "退款管理";
    String STR_TITLE_PRIZE_CONFIRMATION = "奖品确认";

    String STR_TITLE_PRODUCT_EDIT = "编辑商品";
    String STR_TITLE_PRODUCT_RELEASE = "发布商品";
    String STR_TITLE_PRODUCT_OFF = "下架商品";

    String STR_TITLE_SELECT_MUSIC = "选择音乐";
    String STR_TITLE_SELECT_COVER = "选择封面";
    String STR_TITLE_TIME_SELECT = "选择时间";

    String STR_TITLE_SUPPLIER_REVIEW = "供应商审核";
    String STR_TITLE_DATA_INPUT = "资料填写";
    String STR_TITLE_SERVICE_DATA_INPUT = "店商资料填写";
    String STR_TITLE_SERVICE_DATA_REVIEW = "店商资料审核";
    String STR_TITLE_VIDEO_SEND = "发布视频";
    String STR_TITLE_TOPIC = "动态";
    String STR_TITLE_RELEASE = "发布动态";
    String STR_TITLE_SERVICE_DATA_EDIT = "店铺资料编辑";

    /**
     * Twelve zodiac names in calendar order starting from Capricorn, so index 0 is 摩羯座 and index
     * 11 is 射手座.
     */
    String[] STR_START = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    /**
     * Index 0 is male and index 1 is female, so a stored 0/1 value maps straight to a label.
     */
    String[] STR_SEX = {"男", "女"};
    /**
     * Index 0 means off and index 1 means on, the same order as strFalse "0" and strTrue "1".
     */
    String[] STR_SWITCH = {"关闭", "打开"};
    /**
     * Index 0 is 1月, so month number n is found at index n - 1, and December is at 11.
     */
    String[] STR_MONTHS = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
    /**
     * The week starts on Monday at index 0 and ends on Sunday at index 6. java.util.Calendar
     * numbers Sunday as 1 and Monday as 2, so its DAY_OF_WEEK needs converting before it can index
     * this array.
     */
    String[] STR_WEEKS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * Nine report reasons, with the catch-all 其他 last at index 8, so any new reason goes before it
     * to keep "other" at the end.
     */
    String[] STR_REASONS_REPORT = {"政治敏感", "低俗色情", "垃圾广告", "造谣传谣", "诲辱谩骂", "引人不适", "诱惑点选、分享、关注", "侵权（抄袭、侵犯名誉等）", "其他"};
    String[] STR_RED_PACKET_DETAIL = {"红包收益", "提现明细"};

    String[] STR_MINE_FOCUS = {"用户", "店商"};

    /**
     * Every order status list here opens with 全部 at index 0, so index 0 stands for no status
     * filter and the real statuses start at 1.
     */
    String[] STR_ORDER_SERVICES_MANAGER = {"全部", "已付款", "进行中", "已完成", "已取消"};
    String[] STR_ORDER_REFUND_MANAGER = {"全部", "待审核", "处理中", "已完成", "已取消"};
    String[] STR_ORDER_SHOP = {"全部", "待付款", "待发货", "待收货", "已完成"};
    /**
     * Two entries only: index 0 not yet reviewed and index 1 reviewed.
     */
    String[] STR_ORDER_EVALUATE = {"未评价", "已评价"};
    /**
     * Index 0 unused, 1 used, 2 expired.
     */
    String[] STR_ORDER_COUPON = {"未使用", "已使用", "已过期"};

    /**
     * Four collection categories. STR_SEARCH below keeps the same order but drops 动态, so the same
     * index can name different categories in the two arrays.
     */
    String[] STR_COLLECT = {"商品", "仟店商铺", "动态", "短视频"};
    String[] STR_CART = {"商城"};
    String[] STR_SERVICE_GOODS_MANAGER = {"已上架商品", "已下架商品"};

    /**
     * After index 1 this differs from STR_COLLECT: index 2 here is 短视频, while in STR_COLLECT it is
     * 动态.
     */
    String[] STR_SEARCH = {"商品", "仟店商铺", "短视频"};
    String STR_RULE_TITLE_VOUCHER = "消费券须知";
    String STR_RULE_TITLE_RED_ENVELOPE = "红包须知";
    String STR_RULE_TITLE_COMMISSION = "佣金说明";

    /**
     * Five refund rejection reasons, with the catch-all 其他 last at index 4.
     */
    String[] STR_REASONS_ORDER_REFUND_REFUND = {"已经影响到产品完好", "运费未协调一致", "退款原因未协调一致", "已过退款日期", "其他"};
}
