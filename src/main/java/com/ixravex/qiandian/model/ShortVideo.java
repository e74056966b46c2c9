/*
 * Describes one short-video item as a Serializable bean. It holds introduction, cover and counter
 * strings, music details, the author, an at_client id and nickname, shop and service ids, the ali_
 * video fields, a checked flag and a nested SkuDTODTO with id, image, price, title and type.
 * Yes/no values such as is_shop and is_love arrive as strings and become booleans by passing the
 * raw string to BaseUtil.checkTrue. The nested class is Serializable as well, so the whole object
 * graph can be serialized.
 */
package com.ixravex.qiandian.model;

import com.google.gson.annotations.SerializedName;
import com.ixravex.base.util.BaseUtil;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping members changes that value, and streams written before the change then fail
 * to load.
 */
public class ShortVideo implements Serializable {

    /**
     * id : string
     * introduction : string
     * cover : string
     * love_count : string
     * reply_count : string
     * gift_count : string
     * share_count : string
     * music_use_count : string
     * music_id : string
     * music_name : string
     * music_url : string
     * music_cover : string
     * is_live : 0--短视频；1--直播
     * at_client_id : string
     * at_client_nickname : string
     * client_id : string
     * avatar : string
     * nickname : string
     * is_shop : 1--有；0--没有
     * is_service : 1--有；0--没有
     * is_love : 1--主播点赞；0--没有
     * is_focus : 1--主播关注；0--没有
     * shop_id : string
     * service_id : string
     */

    private String id;
    private String introduction;
    private String cover;
    /**
     * The counts are strings, not numbers. Love, reply and gift counts have setters and can be
     * replaced in place, but share and music-use counts cannot be changed through this class.
     */
    private String love_count;
    private String reply_count;
    private String gift_count;
    private String share_count;
    private String music_use_count;
    private String music_id;
    private String music_name;
    private String music_url;
    private String music_cover;
    /**
     * Unlike the other yes/no strings, is_live has only its raw getter and no boolean helper.
     */
    private String is_live;
    private String at_client_id;
    private String at_client_nickname;
    private String client_id;
    private String avatar;
    private String nickname;
    private String is_shop;
    private String is_service;
    private String is_love;
    private String is_focus;
    private String shop_id;
    private String service_id;
    private String ali_video_id;
    private String ali_play_auth;
    private String ali_region;
    /**
     * This is a primitive, so it stays false until setChecked is called.
     */
    private boolean checked;
    /**
     * Null until set. SkuDTODTO must stay Serializable, or serializing a ShortVideo whose skuDTO
     * is not null throws NotSerializableException.
     */
    private SkuDTODTO skuDTO;

    public String getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getCover() {
        return cover;
    }

    public String getLove_count() {
        return love_count;
    }

    public void setLove_count(String love_count) {
        this.love_count = love_count;
    }

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public String getGift_count() {
        return gift_count;
    }

    public void setGift_count(String gift_count) {
        this.gift_count = gift_count;
    }

    public String getShare_count() {
        return share_count;
    }

    public String getMusic_id() {
        return music_id;
    }

    public String getMusic_name() {
        return music_name;
    }

    public String getMusic_url() {
        return music_url;
    }

    public String getMusic_cover() {
        return music_cover;
    }

    public String getMusic_use_count() {
        return music_use_count;
    }

    public String getAt_client_id() {
        return at_client_id;
    }

    public String getAt_client_nickname() {
        return at_client_nickname;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIs_live() {
        return is_live;
    }

    public String getIs_shop() {
        return is_shop;
    }

    /**
     * Passes the raw is_shop string to BaseUtil.checkTrue. isService, isLove and isFocus work the
     * same way on their own fields, so all four results depend on that helper.
     */
    public boolean isShop() {
        return BaseUtil.checkTrue(is_shop);
    }

    public String getIs_service() {
        return is_service;
    }

    public boolean isService() {
        return BaseUtil.checkTrue(is_service);
    }

    public String getIs_love() {
        return is_love;
    }

    public boolean isLove() {
        return BaseUtil.checkTrue(is_love);
    }

    /**
     * Setting is_love or is_focus changes what isLove and isFocus return, because those helpers
     * read the field on every call.
     */
    public void setIs_love(String is_love) {
        this.is_love = is_love;
    }

    public String getIs_focus() {
        return is_focus;
    }

    public boolean isFocus() {
        return BaseUtil.checkTrue(is_focus);
    }

    public void setIs_focus(String is_focus) {
        this.is_focus = is_focus;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getService_id() {
        return service_id;
    }

    public String getAli_video_id() {
        return ali_video_id;
    }

    public String getAli_play_auth() {
        return ali_play_auth;
    }

    public String getAli_region() {
        return ali_region;
    }

    public void setAli_video_id(String ali_video_id) {
        this.ali_video_id = ali_video_id;
    }

    public void setAli_play_auth(String ali_play_auth) {
        this.ali_play_auth = ali_play_auth;
    }

    public void setAli_region(String ali_region) {
        this.ali_region = ali_region;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public SkuDTODTO getSkuDTO() {
        return skuDTO;
    }

    public void setSkuDTO(SkuDTODTO skuDTO) {
        this.skuDTO = skuDTO;
    }

    /**
     * Static nested, so it holds no reference to an enclosing ShortVideo and serializes on its
     * own.
     */
    public static class SkuDTODTO implements Serializable {
        /**
         * id : 16
         * price : 0.13
         * title : test1231233
         * type : 2
         */

        @SerializedName("id")
        private String idX;
        private String image;
        /**
         * The sample 0.13 parses straight into this double, and an absent price leaves it at 0.0.
         */
        private double price;
        private String title;
        private int type;

        public String getIdX() {
            return idX;
        }

        public void setIdX(String idX) {
            this.idX = idX;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
