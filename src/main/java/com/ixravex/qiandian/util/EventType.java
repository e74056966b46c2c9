/*
 * Names the app's event kinds, each carrying a numeric id and a Chinese description readable
 * through the getters. Ids run from 0 to 9, then from 100 upward.
 */
package com.ixravex.qiandian.util;

public enum EventType {
    LOGIN(0, "登录"),
    LOGOUT(1, "退出"),
    PUSH_INIT(2, "个推id"),
    PUSH_MSG(3, "推送"),
    INFO_SHOW(4, "信息显示"),
    INFO_HIDE(5, "信息隐藏"),
    MUSIC_SELECTED(6, "选择音乐"),
    CITY_LOC(7, "城市定位"),
    LOCATION_SELECTED(8, "位置选择"),
    VIDEO_UPLOADED(9, "视频上传成功"),
    /**
     * Ids jump from 9 to 100 here; the gap holds no constants.
     */
    STS_OVERTIME(100, "sts过时"),
    KEYWORD_UPDATE(101, "更新搜索记录"),
    BLOG_REPLY_ADD(102, "帖子添加回复"),
    SHOP_ORDER_PAY(103, "商品订单支付"),
    SERVICE_ORDER_PAY(104, "服务订单支付"),
    SHOP_ORDER_CANCEL(105, "取消商品订单"),
    SERVICE_ORDER_CANCEL(106, "取消服务订单"),
    WX_PAY(107, "微信支付"),
    SHOP_ORDER_REFUND(108, "商品订单退款"),
    SERVICE_ORDER_REFUND(109, "服务订单退款"),
    SHOP_ORDER_RECEIVE(110, "商品订单收货"),
    SERVICE_ORDER_REPLY(111, "服务订单评价"),
    SHOP_ORDER_REPLY(112, "商品订单评价"),
    SERVICE_REFUND_CANCEL(113, "服务取消退款"),
    SHOP_REFUND_CANCEL(114, "商品取消退款"),
    SERVICE_ORDER_DONE(115, "服务订单完成"),
    SHOP_ORDER_SEND(116, "商品订单商家发货"),
    RECHARGE_PAY(117, "充值支付"),
    COIN_EXCHANGE(118, "划转"),
    MANAGE_REFUND_STATE_REFRESH(119, "退款管理状态更新"),
    SERVICE_ORDER_ACCEPT(120, "服务订单商家接单"),
    SHOP_ORDER_ADD(121, "商品订单添加"),
    SERVICE_ORDER_ADD(122, "服务订单添加"),
    CHAT_INIT(123, "聊天初始化"),
    REWARD_GRAB(124, "奖品领取"),
    SERVICE_UPDATE(125, "商家信息更新"),
    BLOG_ADD(126, "动态发布成功"),
    BLACK_ADD(127, "拉黑"),
    WX_LOGIN(128, "微信登录"),
    EVALUATE_ADD(129, "好店评价发布成功"),
    EVALUATE_REPLY_SUCCESS(130, "好店评价回复发布成功"),
    EVALUATE_DELETE_SUCCESS(131, "好店评价删除成功"),
    EVALUATE_FOLLOW_SUCCESS(132, "好店评价点赞成功失败"),
    BLOG_DELETE(133, "动态删除成功"),
    CITY_CHANGE(134, "城市切换"),
    GOODS_SHELF(135, "上架成功"),
    GOODS_ADD(136, "好店添加商品"),
    GOODS_UPDATE(137, "好店修改商品"),
    GOODS_COLLECT(138, "商品收藏"),
    /**
     * GOODS_COLLECT, GOODS_SERVICE_COLLECT, BLOG_COLLECT and VIDEO_COLLECT all use id 138. An id
     * therefore does not identify one constant, and code that must tell these apart has to compare
     * the constants themselves.
     */
    GOODS_SERVICE_COLLECT(138, "仟店商品收藏"),
    BLOG_COLLECT(138, "动态收藏"),
    VIDEO_COLLECT(138, "短视频收藏"),
    COUPON_RECEIVE(139, "领取优惠券"),
    SHOP_ORDER_REFUND_RECALL(140, "撤回退款"),
    APP_HOME(141, "返回首页"),
    MESSAGE_NONE(142, "没有未读消息"),
    MESSAGE_HAS(143, "有未读消息"),
    CART_ADD(144, "添加购物车成功"),
    CART_EDIT(145, "删除/修改规格/修改数量/结算"),
    CART_SELECT(146, "勾选"),
    VIDEO_BOLG(147, "微圈拍摄视频"),
    RELATION_GOODS_SELECT(148, "关联商品勾选"),
    VIDEO_PERSON_FOLLOW(149, "关注"),
    VIDEO_PERSON_FOLLOW_CANCEL(150, "关注取消"),
    VIDEO_FOLLOW(151, "短视频收藏"),
    VIDEO_FOLLOW_CANCEL(152, "短视频取消收藏");


    /**
     * Set once in the constructor and never changed. Two constants may share an id, so id is not a
     * unique key.
     */
    private final int id;
    private final String description;

    /**
     * Enum constructors are implicitly private, so the set of constants above is fixed.
     */
    EventType(int id, String description) {
        this.id = id;
        this.description = description;
    }

    /**
     * Returns the id given at declaration. A lookup by this value for 138 matches four constants.
     */
    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

}
