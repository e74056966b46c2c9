/*
 * Holds the data of one goods detail as a mutable bean of plain getters and setters, with a few
 * getters that derive a value instead of returning a field. getStock_num chooses between two stock
 * fields by secondKill, getTagStr turns tagType into a label and falls back on getWarehouseName,
 * and isLove, showVip and isSpecs turn flag fields into booleans. Setters validate nothing, so any
 * object field stays null until assigned.
 */
package com.ixravex.qiandian.ui.consume.shop;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.bean.GoodsOptions;
import com.ixravex.qiandian.model.ImageDto;
import com.ixravex.qiandian.ui.consume.SkuDto;
import com.ixravex.qiandian.ui.order.Comment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance needs each non-null field value to be serializable too,
 * including SkuDto, ImageDto, GoodsOptions, Comment and the entries of exitSysGoodsOptions.
 */
public class GoodsDetail implements Serializable {

    private String title;
    private String buy_price;
    private String buy_price_desc;
    private String cost_price;
    private String cost_price_desc;
    private String coupon_desc;
    private String cover;
    private String description;
    private String detail_content;
    private String download_url;
    private String duration;
    /**
     * Read by isSpecs only as zero or non-zero.
     */
    private int hasOption;
    private String id;
    private String invitation_code;
    /**
     * Kept as a string; isLove converts it through BaseUtil.checkTrue rather than comparing it
     * here.
     */
    private String is_love;
    private String item_id;
    private String love_count;
    private String number;
    private String play_time;
    private String play_url;
    private String plus_price;
    private String plus_price_desc;
    private String price;
    private String price_desc;
    private String shop_client_id;
    private String spu_desciption;
    /**
     * Returned by getStock_num only while secondKill is false.
     */
    private String stock_num;
    private String commission;
    private String video;
    private String videoImg;
    private String ali_video_id;
    /**
     * Stored apart from products and shopProducts; nothing here ties it to either list.
     */
    private SkuDto currentProduct;
    private String secondKillPriceDes;
    private String secondKillPrice;
    private String dis_price;
    /**
     * Stored and returned unchanged; nothing in this class counts it down.
     */
    private long residueSecond;
    /**
     * Decides which of the two stock fields getStock_num returns.
     */
    private boolean secondKill;
    private boolean secondKillNotice;
    private String secondKillNoticeTime;
    private String is_show_open_plus;
    /**
     * Read by showVip through BaseUtil.checkTrue.
     */
    private String is_show_plus_price;
    private String sell_num;
    private ArrayList<ImageDto> detail_images;
    /**
     * With a wildcard element type, callers can read entries only as Object and can add nothing
     * but null through this type.
     */
    private ArrayList<?> exitSysGoodsOptions;
    private ArrayList<String> images;
    /**
     * products and shopProducts are independent lists; neither setter touches the other.
     */
    private ArrayList<SkuDto> products;
    private ArrayList<SkuDto> shopProducts;
    private ArrayList<GoodsOptions> sysGoodsOptions;
    private String content;
    private ArrayList<Comment> newComments;
    private String comment_num;
    private String icon;
    /**
     * Only 1, 2 and 3 give a non-empty label in getTagStr; every other value gives an empty
     * string.
     */
    private int tagType;
    /**
     * Shown as the label only when tagType is 3.
     */
    private String warehouseName;

    private int isGroupGoods;
    private String groupGoodsId;
    /**
     * Takes the place of stock_num in getStock_num while secondKill is true.
     */
    private String secondKillStock;


    /**
     * Returned as stored; no method here interprets its value.
     */
    public int getIsGroupGoods() {
        return isGroupGoods;
    }

    public void setIsGroupGoods(int isGroupGoods) {
        this.isGroupGoods = isGroupGoods;
    }

    public String getGroupGoodsId() {
        return groupGoodsId;
    }

    public void setGroupGoodsId(String groupGoodsId) {
        this.groupGoodsId = groupGoodsId;
    }

    public String getSecondKillStock() {
        return secondKillStock;
    }

    public void setSecondKillStock(String secondKillStock) {
        this.secondKillStock = secondKillStock;
    }

    public String getWarehouseName() {
        // Null and the empty string both come back as "", so callers always get a non-null value.
        return StringUtils.isEmpty(warehouseName) ? "" : warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getTagType() {
        return tagType;
    }

    /**
     * Types 1 and 2 return fixed label text, 3 returns the warehouse name, and any other value
     * such as 0 or 4 returns "". The type 3 branch goes through getWarehouseName, so the result is
     * never null: tagType 3 with warehouseName null gives "".
     */
    public String getTagStr() {
        if (tagType == 1) {
            return "好礼仓";
        } else if (tagType == 2) {
            return "奥莱仓";
        } else if (tagType == 3) {
            return getWarehouseName();
        }
        return "";
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<Comment> getNewComments() {
        return newComments;
    }

    public void setNewComments(ArrayList<Comment> newComments) {
        this.newComments = newComments;
    }

    public String getSecondKillPriceDes() {
        return secondKillPriceDes;
    }

    public void setSecondKillPriceDes(String secondKillPriceDes) {
        this.secondKillPriceDes = secondKillPriceDes;
    }

    public String getDis_price() {
        return dis_price;
    }

    public void setDis_price(String dis_price) {
        this.dis_price = dis_price;
    }


    public String getSecondKillNoticeTime() {
        return secondKillNoticeTime;
    }

    public void setSecondKillNoticeTime(String secondKillNoticeTime) {
        this.secondKillNoticeTime = secondKillNoticeTime;
    }

    public String getAli_video_id() {
        return ali_video_id;
    }

    public void setAli_video_id(String ali_video_id) {
        this.ali_video_id = ali_video_id;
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

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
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

    public String getCoupon_desc() {
        return coupon_desc;
    }

    public void setCoupon_desc(String coupon_desc) {
        this.coupon_desc = coupon_desc;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetail_content() {
        return detail_content;
    }

    public void setDetail_content(String detail_content) {
        this.detail_content = detail_content;
    }

    public ArrayList<ImageDto> getDetail_images() {
        return detail_images;
    }

    public void setDetail_images(ArrayList<ImageDto> detail_images) {
        this.detail_images = detail_images;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public ArrayList<?> getExitSysGoodsOptions() {
        return exitSysGoodsOptions;
    }

    public void setExitSysGoodsOptions(ArrayList<?> exitSysGoodsOptions) {
        this.exitSysGoodsOptions = exitSysGoodsOptions;
    }

    public int getHasOption() {
        return hasOption;
    }

    public void setHasOption(int hasOption) {
        this.hasOption = hasOption;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public String getIs_love() {
        return is_love;
    }

    public void setIs_love(String is_love) {
        this.is_love = is_love;
    }

    public String getIs_show_open_plus() {
        return is_show_open_plus;
    }

    public void setIs_show_open_plus(String is_show_open_plus) {
        this.is_show_open_plus = is_show_open_plus;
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

    public String getPlay_time() {
        return play_time;
    }

    public void setPlay_time(String play_time) {
        this.play_time = play_time;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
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

    public ArrayList<SkuDto> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<SkuDto> products) {
        this.products = products;
    }

    public long getResidueSecond() {
        return residueSecond;
    }

    public void setResidueSecond(long residueSecond) {
        this.residueSecond = residueSecond;
    }

    /**
     * Besides this flag's own meaning, it switches getStock_num over to secondKillStock.
     */
    public boolean isSecondKill() {
        return secondKill;
    }

    public void setSecondKill(boolean secondKill) {
        this.secondKill = secondKill;
    }

    public boolean isSecondKillNotice() {
        return secondKillNotice;
    }

    public void setSecondKillNotice(boolean secondKillNotice) {
        this.secondKillNotice = secondKillNotice;
    }

    public String getSecondKillPrice() {
        return secondKillPrice;
    }

    public void setSecondKillPrice(String secondKillPrice) {
        this.secondKillPrice = secondKillPrice;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public ArrayList<SkuDto> getShopProducts() {
        return shopProducts;
    }

    public void setShopProducts(ArrayList<SkuDto> shopProducts) {
        this.shopProducts = shopProducts;
    }

    public String getShop_client_id() {
        return shop_client_id;
    }

    public void setShop_client_id(String shop_client_id) {
        this.shop_client_id = shop_client_id;
    }

    public String getSpu_desciption() {
        return spu_desciption;
    }

    public void setSpu_desciption(String spu_desciption) {
        this.spu_desciption = spu_desciption;
    }

    /**
     * While secondKill is true this returns secondKillStock and ignores stock_num: with stock_num
     * "10", secondKillStock "3" and secondKill true the result is "3", and after
     * setSecondKill(false) it is "10". The value read back can therefore differ from the one
     * passed to setStock_num, and it is null if secondKillStock was never set.
     */
    public String getStock_num() {
        if (secondKill) {
            return secondKillStock;
        }
        return stock_num;
    }

    /**
     * Sets only the normal stock, which getStock_num reports only while secondKill is false.
     */
    public void setStock_num(String stock_num) {
        this.stock_num = stock_num;
    }

    public ArrayList<GoodsOptions> getSysGoodsOptions() {
        return sysGoodsOptions;
    }

    public void setSysGoodsOptions(ArrayList<GoodsOptions> sysGoodsOptions) {
        this.sysGoodsOptions = sysGoodsOptions;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SkuDto getCurrentProduct() {
        return currentProduct;
    }

    public void setCurrentProduct(SkuDto currentProduct) {
        this.currentProduct = currentProduct;
    }

    /**
     * How the string is read is left wholly to BaseUtil.checkTrue, so this result follows whatever
     * that method accepts.
     */
    public boolean isLove() {
        return BaseUtil.checkTrue(is_love);
    }

    /**
     * Any non-zero value counts, negative ones included: 1 and -1 give true, and only 0 gives
     * false.
     */
    public boolean isSpecs() {
        return hasOption != 0;
    }

    /**
     * Depends only on is_show_plus_price; whether plus_price is set does not affect the result.
     */
    public boolean showVip() {
        return BaseUtil.checkTrue(is_show_plus_price);
    }
}
