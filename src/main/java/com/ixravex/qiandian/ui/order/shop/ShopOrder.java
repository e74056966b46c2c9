/*
 * Holds one shop order as plain fields, nearly all of them strings, and adds derived reads on top
 * of the getters and setters. Display getters put placeholders in for missing values: "--" for
 * order number and times, "0" for a null pay price and 未支付 for an unknown payment type. The
 * delivery company and delivery number each merge two field spellings into one value. The boolean
 * helpers turn string flags into yes or no through BaseUtil, parse the voucher discount as a
 * BigDecimal, and combine refund, invitation, remaining time, group method and state into the
 * single showTimer decision. No method needs another to be called first.
 */
package com.ixravex.qiandian.ui.order.shop;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.BaseUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class ShopOrder implements Serializable
{
    private String id;

    //10 未付款，1-已取消, 3-待发货,4-待收货,5-待评价, 15 团购失败退款中，16团购失败已退款
    private String state;
    private String state_desc;
    private String state_time;      //订单状态更新时间

    private String address_linkman;
    private String address_phone;
    private String address;

    private String total_price; //会员价*购买数量合计
    private String freight_price;
    private String coupon_price;
    /**
     * Prices, like the other amounts here, stay as strings. Only vouchersDiscount is ever parsed,
     * in usedXfq, and getPay_price turns a null pay_price into "0".
     */
    private String pay_price;

    private String number;     //订单号
    private String create_time;    //下单时间
    private String pay_type;   //1 支付宝，2微信
    private String pay_time;    //付款时间
    private String pay_no;      //第三方支付流水

    /**
     * deliveryNo and deliveryCompany hold the same kind of value as delivery_no and
     * delivery_company under another spelling. getDelivery_no and getDelivery_company return the
     * underscore field when it is non-empty and fall back to these otherwise.
     */
    private String deliveryNo;
    private String deliveryCompany;

    private String delivery_type;     //发货类型 1 商家配送，2 物流快递

    private String receive_time;    //收货时间
    private String buyer_remark;    //买家备注
    private String seller_remark;    //卖家备注

    private String shop_id;
    private String shop_name;     //门店名字
    private String shop_client_id;    //店主的id
    private String shop_phone;    //店主的电话

    private String buy_num;         //购买商品的件数
    private String is_comment;      //是否已评价 1 是 0 否
    private String delivery_company;   //物流公司
    private String delivery_no; //物流单号
    private String is_self_pick;//是否自提 1 是 0 否

    // 推广会员所购商品(门店信息)
    private String shop_client_nickname;
    private String shop_client_avatar;

    //门店服务
    private String client_id;
    private String client_nickname;
    private String client_avatar;

    /**
     * This can stay null when it is never set. getSkus then hands out a new empty list on each
     * call instead of storing one, so items added to that list are not kept on the order.
     */
    private ArrayList<OrderGoods> skus;

    private String current_state;  //售后时的订单状态
    private String is_settlement;   //是否结算
    private String is_refund;       //是否售后  1为申请过售后

    private String url;         // 售后的type
    private String refund_id;         // 售后服务单id

    // 是否使用了消费券
    private String useVouchers;
    /**
     * usedXfq parses this numerically, while useVouchers is only stored and returned.
     */
    private String vouchersDiscount;

    private String cash_image;


    /**
     * 单双攻划算
     */
    private int invitation_status;    //0 单 1 双

    /** 团购方式 */
    private int group_method;
    /** 团购订单状态 */
    private String group_status;    // 团状态 1-已参团, 2-组团中, 3-已成功, 4-已失败 0-没有拼团
    /** 团购退款类型 */
    private int group_refund_type;//1 仅退款 0 退款退货

    /**
     * 参团后 找一个人帮忙
     */
    // 是否展示计时条
    public boolean showTimer() {
        //售后的状态
        if (IsRefund()) {
            // Any order whose refund flag passes never shows the countdown, whatever its timing
            // fields hold.
            return false;
        }

        //找人帮忙
        if (invitation_status != 0) {
            // Only invitation_status 0 gets past this check. With 1, where IsInvitation is true,
            // or with any other value, the bar stays hidden.
            return false;
        }

        //时间
        if (residueSecond < 0 || residueSecond == 0) {
            // A residueSecond of 0 or less hides the bar. An unset long is 0, so an order whose
            // remaining time was never set hides it too.
            return false;
        }

        //开团
        if (group_method != 0) {
            // group_method must be 0, and after that a state of "0" alone still hides the bar.
            // Example: an order that is not refunded, with invitation_status 0, residueSecond 120,
            // group_method 0 and state "3", passes every check and shows the timer. The same order
            // with residueSecond 0 stops at the check above.
            return false;
        }

        //交易关闭
        return !"0".equals(state);
    }

    public String getCash_image() {
        return cash_image;
    }

    public void setCash_image(String cash_image) {
        this.cash_image = cash_image;
    }
    /** 拼团剩余时间 */
    private long residueSecond;
    /**
     * This is the number of seconds showTimer tests. group_residue is a separate field, and
     * showTimer does not read it.
     */
    public long getResidueSecond() {
        return residueSecond;
    }

    public void setResidueSecond(long residueSecond) {
        this.residueSecond = residueSecond;
    }


    /**
     * This raw value sits behind both IsInvitation, which needs 1, and showTimer, which needs 0.
     */
    public int getInvitation_status() {
        return invitation_status;
    }

    public void setInvitation_status(int invitation_status) {
        this.invitation_status = invitation_status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRefund_id() {
        return refund_id;
    }

    public void setRefund_id(String refund_id) {
        this.refund_id = refund_id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setState_desc(String state_desc) {
        this.state_desc = state_desc;
    }

    public void setState_time(String state_time) {
        this.state_time = state_time;
    }

    public String getAddress_linkman() {
        return address_linkman;
    }

    public void setAddress_linkman(String address_linkman) {
        this.address_linkman = address_linkman;
    }

    public void setAddress_phone(String address_phone) {
        this.address_phone = address_phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setFreight_price(String freight_price) {
        this.freight_price = freight_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setPay_no(String pay_no) {
        this.pay_no = pay_no;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public void setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public void setBuyer_remark(String buyer_remark) {
        this.buyer_remark = buyer_remark;
    }

    public void setSeller_remark(String seller_remark) {
        this.seller_remark = seller_remark;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setShop_client_id(String shop_client_id) {
        this.shop_client_id = shop_client_id;
    }

    public void setShop_phone(String shop_phone) {
        this.shop_phone = shop_phone;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public void setDelivery_company(String delivery_company) {
        this.delivery_company = delivery_company;
    }

    public void setDelivery_no(String delivery_no) {
        this.delivery_no = delivery_no;
    }

    public void setIs_self_pick(String is_self_pick) {
        this.is_self_pick = is_self_pick;
    }

    public void setShop_client_nickname(String shop_client_nickname) {
        this.shop_client_nickname = shop_client_nickname;
    }

    public void setShop_client_avatar(String shop_client_avatar) {
        this.shop_client_avatar = shop_client_avatar;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setClient_nickname(String client_nickname) {
        this.client_nickname = client_nickname;
    }

    public void setClient_avatar(String client_avatar) {
        this.client_avatar = client_avatar;
    }

    public void setSkus(ArrayList<OrderGoods> skus) {
        this.skus = skus;
    }

    public String getCurrent_state() {
        return current_state;
    }

    public void setCurrent_state(String current_state) {
        this.current_state = current_state;
    }

    public String getIs_settlement() {
        return is_settlement;
    }

    public void setIs_settlement(String is_settlement) {
        this.is_settlement = is_settlement;
    }

    /**
     * Passes the raw is_comment string to BaseUtil.checkTrue. isComment below makes the same call
     * on the same field, so both give the same answer.
     */
    public boolean IsComment() {
        return BaseUtil.checkTrue(this.is_comment);
    }

    public boolean IsSettlement() {
        return BaseUtil.checkTrue(this.is_settlement);
    }

    /**
     * showTimer checks this first, so a refunded order hides the timer whatever its other fields
     * hold.
     */
    public boolean IsRefund() {
        return BaseUtil.checkTrue(this.is_refund);
    }

    /**
     * True only when the refund flag passes and group_refund_type is not 1. Example: a refunded
     * order with group_refund_type 0 gives true, and 0 is also the value of an unset int; with 1
     * it gives false.
     */
    public boolean IsRefundAndCollage() {
        return BaseUtil.checkTrue(this.is_refund)
                && group_refund_type != 1;
    }

    // 是否一单双攻
    public boolean IsInvitation() {
        // Only exactly 1 counts. showTimer needs invitation_status 0, so an order for which this
        // returns true never shows the timer.
        return invitation_status == 1;
    }

    public String getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(String is_refund) {
        this.is_refund = is_refund;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUseVouchers() {
        return useVouchers;
    }

    public void setUseVouchers(String useVouchers) {
        this.useVouchers = useVouchers;
    }

    public String getVouchersDiscount() {
        return vouchersDiscount;
    }

    public void setVouchersDiscount(String vouchersDiscount) {
        this.vouchersDiscount = vouchersDiscount;
    }

    /**
     * A null or empty discount means no voucher was used. Otherwise the string is compared
     * numerically, and BigDecimal.compareTo ignores scale. Example: "0.00" equals zero and gives
     * false, while "5" or "0.01" gives true. A negative amount also gives false.
     */
    public boolean usedXfq() {
        if (StringUtils.isEmpty(vouchersDiscount)) {
            return false;
        }

        // A string that is not a plain number, such as one with a space or a currency sign, makes
        // the BigDecimal constructor throw NumberFormatException out of this method.
        return new BigDecimal(vouchersDiscount)
                .compareTo(BigDecimal.ZERO) > 0;
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getState_desc() {
        return state_desc;
    }

    public String getState_time() {
        return state_time;
    }

    /**
     * Reads address_linkman, the same value getAddress_linkman returns.
     */
    public String getAddress_linkname() {
        return address_linkman;
    }

    public String getAddress_phone() {
        return address_phone;
    }

    public String getAddress() {
        return address;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getPay_price() {
        // Only null becomes "0". An empty string is returned as it is.
        return pay_price == null ? "0" : pay_price;
    }

    public String getNumber() {
        // Null or empty becomes the "--" placeholder. getCreate_time and getPay_time follow the
        // same rule, while most other getters return the field unchanged.
        return StringUtils.isEmpty(number) ? "--" : number;
    }

    public String getCreate_time() {
        return StringUtils.isEmpty(create_time) ? "--" : create_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    /**
     * Maps "1" to 支付宝 and "2" to 微信. Null, empty or any other code falls through to 未支付; for
     * example, pay_type "3" gives 未支付.
     */
    public String getPayTypeStr() {
        if (StringUtils.isEmpty(pay_type)) {
            return "未支付";
        }

        if ("2".equals(pay_type)) {
            return "微信";
        }

        if ("1".equals(pay_type)) {
            return "支付宝";
        }

        return "未支付";
    }

    public String getPay_time() {
        return StringUtils.isEmpty(pay_time) ? "--" : pay_time;
    }

    public String getPay_no() {
        return pay_no;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public String getBuyer_remark() {
        return buyer_remark;
    }

    public String getSeller_remark() {
        return seller_remark;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_client_id() {
        return shop_client_id;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public String getIs_comment() {
        return is_comment;
    }

    /**
     * 是否已评价
     */
    public boolean isComment()
    {
        return BaseUtil.checkTrue(is_comment);
    }

    public String getShop_phone() {
        return shop_phone;
    }

    public String getDelivery_company() {
        // Prefers delivery_company, and when it is null or empty returns deliveryCompany, which
        // may itself be null. Example: delivery_company "" with deliveryCompany "X" returns "X".
        return StringUtils.isEmpty(delivery_company)
                ? deliveryCompany
                : delivery_company;
    }

    public String getDelivery_no() {
        // Uses the same fallback for the tracking number, going from delivery_no to deliveryNo.
        return StringUtils.isEmpty(delivery_no)
                ? deliveryNo
                : delivery_no;
    }

    public String getIs_self_pick() {
        return is_self_pick;
    }

    /**
     * 是否自提
     */
    public boolean isSelfPick()
    {
        // Uses BaseUtil.checkTrue0, unlike the other flag methods here, which use checkTrue.
        return BaseUtil.checkTrue0(is_self_pick);
    }

    public ArrayList<OrderGoods> getSkus() {
        // Callers can iterate the result without checking it for null.
        if (skus == null) {
            return new ArrayList<>();
        }
        return skus;
    }

    public String getShop_client_nickname() {
        return shop_client_nickname;
    }

    public String getShop_client_avatar() {
        return shop_client_avatar;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getClient_nickname() {
        return client_nickname;
    }

    public String getClient_avatar() {
        return client_avatar;
    }

    private boolean isNewGroup() {
        // True only for group_method 1, whereas showTimer's check needs 0.
        return group_method == 1;
    }

    public int getLeader() {
        return leader;
    }

    public void setLeader(int leader) {
        this.leader = leader;
    }

    /** 是否是团长 */
    private int leader; // 1 团长 0 团员

    public boolean isLeader() {
        // The field comment marks 1 as the group leader. Any other value, including the unset 0,
        // counts as a member.
        return leader == 1;
    }

    private String deduction;
    public String getDeduction() {
        return deduction;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    public String getGroup_icon() {
        return group_icon;
    }

    public void setGroup_icon(String group_icon) {
        this.group_icon = group_icon;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    /** 参团人数 + */
    private int joinNum;  // 参团人数
    /** 团头像 */
    private String group_icon;

    public String getGroup_goods_id() {
        return group_goods_id;
    }

    public void setGroup_goods_id(String group_goods_id) {
        this.group_goods_id = group_goods_id;
    }

    /** 团购商品id */
    private String group_goods_id;

    public long getGroup_residue() {
        return group_residue;
    }

    public void setGroup_residue(long group_residue) {
        this.group_residue = group_residue;
    }

    /** 拼团剩余时间 */
    private long group_residue;

    public int getGroup_num_residue() {
        return group_num_residue;
    }

    public void setGroup_num_residue(int group_num_residue) {
        this.group_num_residue = group_num_residue;
    }

    /** 拼团剩余人数 */
    private int group_num_residue;

    public boolean isIs_many_people() {
        return is_many_people;
    }

    public void setIs_many_people(boolean is_many_people) {
        this.is_many_people = is_many_people;
    }

    /** 是否是多人团 */
    private boolean is_many_people;

    public String getGroup_member_id() {
        return group_member_id;
    }

    public void setGroup_member_id(String group_member_id) {
        this.group_member_id = group_member_id;
    }

    /** 退款时 需要用到这个id */
    private String group_member_id; // 拼团 -团员id  普通 团长id

    public int getGroup_method() {
        return group_method;
    }

    public void setGroup_method(int group_method) {
        this.group_method = group_method;
    }

    public String getGroup_status() {
        return group_status;
    }

    public void setGroup_status(String group_status) {
        this.group_status = group_status;
    }

    public int getGroup_refund_type() {
        return group_refund_type;
    }

    public void setGroup_refund_type(int group_refund_type) {
        this.group_refund_type = group_refund_type;
    }


    /**
     * 当前状态是是否可以加入购物车
     */
    public boolean showAddCar()
    {
        // True only for state "3" or "4", which the state field comment lists as awaiting shipment
        // and awaiting receipt. Null and every other state give false.
        return "3".equals(state) || "4".equals(state);
    }
}
