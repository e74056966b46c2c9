/*
 * Holds one product specification as plain data: prices, descriptions, stock, counts and flags,
 * mostly as strings, plus group-buy, plus-price, flash-sale and warehouse fields. Most members are
 * plain getter and setter pairs that share no logic; a few getters derive their value when read.
 * String flags become booleans through BaseUtil.checkTrue, some getters turn null or empty text
 * into "", and the stock getter switches to the flash-sale stock whenever the flash-sale flag is
 * set. No call order is enforced, so each getter returns whatever was last set, including null for
 * a string that was never set.
 */
package com.ixravex.qiandian.ui.consume;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.BaseUtil;

import java.io.Serializable;

/**
 * Every field is a String or a primitive, so the whole object can go through Java serialization
 * with no extra handling.
 */
public class SkuDto implements Serializable {
    private String group_goods_sku_id;//拼团商品ID
    private String group_price;//拼团商品价格
    private String group_price_desc;//拼团商品价格描述
    private String buy_price;//购买价格
    private String buy_price_desc;//购买价格描述
    private String commission;//分佣
    private String cost_price;//成本价
    private String cost_price_desc;//成本价描述
    private String dis_price;//市场价
    /**
     * Kept as an int, unlike the price fields, so it reads 0 when never set rather than null.
     */
    private int discount;//折扣
    private String id;//规格id
    private String image_url;//图片
    private String is_love;//是否喜欢
    private String is_select;//是否选中
    private String is_show_plus_price;//是否显示plus价
    private String item_id;//商品id
    private String love_count;//喜欢数量
    private String number;//数量
    private String option_item_ids;//规格id
    private String plus_price;//plus价格
    private String plus_price_desc;//plus价格描述
    private String price;//价格
    private String price_desc;//价格描述
    private String sell_num;//销售数量
    private String spu_content;//规格内容
    private String stock_num;//库存
    private String title;//规格名称
    private String buy_num;//购买数量
    /**
     * Kept apart from is_select: setting one never changes the other, and isSelect reads only the
     * string.
     */
    private boolean checked;//选中状态

    private int goodsStatus;//商品状态
    private String warehouseName;//商品待发货 相关仓库名称
    private int tagType;//用来区分当前属于什么仓库 1好礼仓,2奥莱仓,3待发货仓:仓库名称
    private int hasoption;//是否有规格
    private int secKillId;//秒杀id
    private int secKillGoodsId;// 秒杀goodsId
    /**
     * Only stored; nothing in this class counts it down, so it keeps the value last set.
     */
    private long residueSecond;//秒杀剩余秒数
    /**
     * The only getter that reads this flag is getStock_num, where it switches the stock source.
     */
    private boolean secondKill;//是否秒杀
    private String secondKillPriceDes;//秒杀价格描述
    private String secondKillPrice;//秒杀价格
    private String secondKillStock;//秒杀剩余库存
    private String secondKillNoticePriceDesc;//秒杀提醒描述
    private String secondKillNoticePrice;//秒杀提醒价格
    private String secondKillNoticeTime;//秒杀提醒时间
    private boolean secondKillNotice;//秒杀是否提醒
    /**
     * Separate from secondKillPrice; each has its own getter and setter, and neither falls back to
     * the other.
     */
    private String secKillPrice;//秒杀价格
    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public int getHasoption() {
        return hasoption;
    }

    public void setHasoption(int hasoption) {
        this.hasoption = hasoption;
    }

    /**
     * Maps tagType to a label: 1 and 2 give fixed warehouse names, 3 gives getWarehouseName(), and
     * any other value, including the default 0, gives "". Example: tagType 3 with warehouseName
     * null also gives "", because getWarehouseName replaces null.
     */
    public String getTagStr() {
        if (tagType == 1) return "好礼仓";
        else if (tagType == 2) return "奥莱仓";
        else if (tagType == 3) return getWarehouseName();
        return "";
    }


    /**
     * Gives "" for null or empty text, so getTagStr and other callers can use the result without a
     * null check.
     */
    public String getWarehouseName() {
        return StringUtils.isEmpty(warehouseName) ? "" : warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getGroup_goods_sku_id() {
        return group_goods_sku_id;
    }

    public void setGroup_goods_sku_id(String group_goods_sku_id) {
        this.group_goods_sku_id = group_goods_sku_id;
    }

    public String getGroup_price_desc() {
        return group_price_desc;
    }

    public void setGroup_price_desc(String group_price_desc) {
        this.group_price_desc = group_price_desc;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getSecondKillNoticePriceDesc() {
        return secondKillNoticePriceDesc;
    }

    public void setSecondKillNoticePriceDesc(String secondKillNoticePriceDesc) {
        this.secondKillNoticePriceDesc = secondKillNoticePriceDesc;
    }

    public String getSecondKillNoticePrice() {
        return secondKillNoticePrice;
    }

    public void setSecondKillNoticePrice(String secondKillNoticePrice) {
        this.secondKillNoticePrice = secondKillNoticePrice;
    }

    public String getSecondKillStock() {
        return secondKillStock;
    }

    public void setSecondKillStock(String secondKillStock) {
        this.secondKillStock = secondKillStock;
    }

    public String getSecondKillPrice() {
        return secondKillPrice;
    }

    public void setSecondKillPrice(String secondKillPrice) {
        this.secondKillPrice = secondKillPrice;
    }

    public String getSecondKillPriceDes() {
        return secondKillPriceDes;
    }

    public void setSecondKillPriceDes(String secondKillPriceDes) {
        this.secondKillPriceDes = secondKillPriceDes;
    }

    public int getSecKillId() {
        return secKillId;
    }

    public void setSecKillId(int secKillId) {
        this.secKillId = secKillId;
    }

    public String getSecKillPrice() {
        return secKillPrice;
    }

    public void setSecKillPrice(String secKillPrice) {
        this.secKillPrice = secKillPrice;
    }

    public boolean isSecondKillNotice() {
        return secondKillNotice;
    }

    public void setSecondKillNotice(boolean secondKillNotice) {
        this.secondKillNotice = secondKillNotice;
    }

    public String getSecondKillNoticeTime() {
        return secondKillNoticeTime;
    }

    public void setSecondKillNoticeTime(String secondKillNoticeTime) {
        this.secondKillNoticeTime = secondKillNoticeTime;
    }

    public int getSecKillGoodsId() {
        return secKillGoodsId;
    }

    public void setSecKillGoodsId(int secKillGoodsId) {
        this.secKillGoodsId = secKillGoodsId;
    }

    public boolean isSecondKill() {
        return secondKill;
    }

    public void setSecondKill(boolean secondKill) {
        this.secondKill = secondKill;
    }

    public long getResidueSecond() {
        return residueSecond;
    }

    public void setResidueSecond(long residueSecond) {
        this.residueSecond = residueSecond;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public String getBuy_price_desc() {
        return buy_price_desc;
    }

    public void setBuy_price_desc(String buy_price_desc) {
        this.buy_price_desc = buy_price_desc;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public String getCost_price_desc() {
        return cost_price_desc;
    }

    public void setCost_price_desc(String cost_price_desc) {
        this.cost_price_desc = cost_price_desc;
    }

    public String getDis_price() {
        return dis_price;
    }

    public void setDis_price(String dis_price) {
        this.dis_price = dis_price;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getIs_love() {
        return is_love;
    }

    /**
     * Reads the is_love string through BaseUtil.checkTrue; getIs_love still returns the raw
     * string.
     */
    public boolean isLove() {
        return BaseUtil.checkTrue(is_love);
    }

    public void setIs_love(String is_love) {
        this.is_love = is_love;
    }

    public String getIs_select() {
        return is_select;
    }

    /**
     * Same conversion as isLove, applied to is_select; it does not look at the checked field.
     */
    public boolean isSelect() {
        return BaseUtil.checkTrue(is_select);
    }

    public void setIs_select(String is_select) {
        this.is_select = is_select;
    }

    /**
     * Reads is_show_plus_price through BaseUtil.checkTrue, even though the method name differs
     * from the field name.
     */
    public boolean showVip() {
        return BaseUtil.checkTrue(is_show_plus_price);
    }

    public String getIs_show_plus_price() {
        return is_show_plus_price;
    }

    public void setIs_show_plus_price(String is_show_plus_price) {
        this.is_show_plus_price = is_show_plus_price;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getLove_count() {
        return love_count;
    }

    public void setLove_count(String love_count) {
        this.love_count = love_count;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Turns a null or empty id list into "", so callers can concatenate or compare the result
     * directly; the setter still stores whatever it is given, null included.
     */
    public String getOption_item_ids() {
        if (StringUtils.isEmpty(option_item_ids)) {
            return "";
        }
        return option_item_ids;
    }

    public void setOption_item_ids(String option_item_ids) {
        this.option_item_ids = option_item_ids;
    }

    public String getPlus_price() {
        return plus_price;
    }

    public void setPlus_price(String plus_price) {
        this.plus_price = plus_price;
    }

    public String getPlus_price_desc() {
        return plus_price_desc;
    }

    public void setPlus_price_desc(String plus_price_desc) {
        this.plus_price_desc = plus_price_desc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_desc() {
        return price_desc;
    }

    public void setPrice_desc(String price_desc) {
        this.price_desc = price_desc;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public String getSpu_content() {
        return spu_content;
    }

    public void setSpu_content(String spu_content) {
        this.spu_content = spu_content;
    }

    /**
     * While secondKill is true this returns secondKillStock, even when that is null, and ignores
     * stock_num. Example: stock_num "100" and secondKillStock "5" give "5" with secondKill true
     * and "100" with it false.
     */
    public String getStock_num() {
        if (secondKill) {
            return secondKillStock;
        }
        return stock_num;
    }

    /**
     * The stored value stays hidden behind secondKillStock while secondKill is true, so setting it
     * during a flash sale shows no change until the flag is cleared.
     */
    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }
}
