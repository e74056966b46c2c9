/*
 * Defines integer codes as interface constants, implicitly public, static and final, for styles,
 * page request codes, view actions and type modes. Values repeat across groups and sometimes
 * within a group, so a code only means something next to the group it is compared against.
 */
package com.ixravex.qiandian;

public interface StyleConfig {

    int STYLE_RED = 1;
    int STYLE_YELLOW = 0;

    int TYPE_GPS_LOCATION = 1;
    int TYPE_GPS_NAVIGATION = 2;

    int PAGE_LOCATION_PICK_CODE = 30001;

    int PAGE_CITY_LIST_CODE = 30002;
    /**
     * Has the same value, 30002, as PAGE_CITY_LIST_CODE, so a comparison cannot tell the two apart
     * and one switch cannot list both as separate case labels.
     */
    int PAGE_BLOG_LIST_CODE = 30002;

    int VIEW_CHECK_VISIBLE = 301;
    int VIEW_CHECK_GONE = 302;
    int VIEW_CHECK_CHANGE = 303;

    int VIEW_CART_COUNT = 304;
    int VIEW_CART_SPEC = 305;

    int TYPE_SPEC_CAR = 0;
    int TYPE_SPEC_BUY = 1;
    int TYPE_SPEC_CAR_LIST = 3;
    int TYPE_SPEC_COUPON_LIST = 4;

    int TYPE_SERVICE_MAIN = 1;

    int TYPE_ORDER_SHOP = 1;
    int TYPE_ORDER_SERVICE = 2;

    int VIEW_GOOD = 204;//点赞
    int VIEW_SHARE = 205;//分享
    int VIEW_FOCUS = 206;//关注
    int VIEW_COLLECT = 207;
    int VIEW_REPLY_COUNT = 208;//回复评论

    int TYPE_RANK_ZAN = 1;
    int TYPE_RANK_REGISTER = 2;

    int STYLE_MINE_HEAD = 1;
    int STYLE_MINE_VIP = 2;
    int STYLE_MINE_ORDER = 3;

    //详情类型
    int TYPE_DETAIL_GOODS = 1;
    int TYPE_DETAIL_SERVICE = 2;
    int TYPE_DETAIL_WAREHOUSE = 3;

    //搜索类型
    int TYPE_SEARCH_SHOP_ORDER = 1;
    int TYPE_SEARCH_SHOP = 2;
    /**
     * Shares 2 with TYPE_SEARCH_SHOP, while TYPE_SEARCH_SHOP_ORDER, TYPE_SEARCH_GOODS_COUPON and
     * TYPE_SEARCH_GOODS all share 1, so matching on value alone cannot separate them.
     */
    int TYPE_SEARCH_SERVICE_ORDER = 2;
    int TYPE_SEARCH_REFUND_ORDER = 3;
    int TYPE_SEARCH_GOODS_COUPON = 1;
    int TYPE_SEARCH_GOODS = 1;
    int TYPE_SEARCH_VIDEO = 4;
    int TYPE_SEARCH_CITY = 3;//城市同城列表

    int TYPE_EVALUATE_DETAIL = 1;//评价详情
    int TYPE_EVALUATE_LIST = 3;//评价列表

    int TYPE_SERVICE = 101;
    int TYPE_SUPPLIER = 102;

    //服务类型
    int TYPE_SERVICE_HOME = 2;
    /**
     * Equal to TYPE_SERVICE_HOME, both 2, so the two cannot both appear as case labels in one
     * switch.
     */
    int TYPE_SERVICE_DETAIL = 2;
    int TYPE_SERVICE_SEARCH = 5;
    int TYPE_SERVICE_HOME_180 = 6;
    int TYPE_SERVICE_CITY = 3;
    int TYPE_SERVICE_OFF = 4;

    //动态页 类型
    int TYPE_BLOG_HOME = 1;
    int TYPE_BLOG_COLLECT = 5;
    int TYPE_BLOG_PERSONAL = 4;
    int TYPE_BLOG_MINE = 6;
    int TYPE_BLOG_LIST = 7;

    int TYPE_COLLAGE_OPEN = 10001;
    int TYPE_COLLAGE_JOIN = 10002;

    //商品 类型
    int TYPE_GOODS_DEFAULT = 0;
    int TYPE_GOODS_COUPON = 1;
    int TYPE_GOODS_OUTLETS = 2;
    int TYPE_GOODS_SEARCH = 3;
    /**
     * The negative values here and in TYPE_GOODS_HOME lie outside the 0 to 5 range of the other
     * goods types, so a check such as type >= 0 leaves them out.
     */
    int TYPE_GOODS_COUPON_NEW = -1;
    int TYPE_GOODS_HOME = -2; /*首页*/
    int TYPE_GOODS_ACTIVITY_H = 4;
    int TYPE_GOODS_ACTIVITY_V = 5;

    int TYPE_DIALOG_VOUCHER_NORMAL = 0;
    int TYPE_DIALOG_VOUCHER_SCAN_PAY = 1;
    int TYPE_DIALOG_VOUCHER_H5_PAY = 2;

}
