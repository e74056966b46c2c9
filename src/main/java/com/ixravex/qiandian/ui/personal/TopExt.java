/*
 * Flat holder for the extended data attached to a TopDto: uploader, music, video playback,
 * counters, location and images. Almost every member is a plain getter over a String field.
 * is_love is the only field that can be changed after creation, and isLove is the only accessor
 * that interprets a flag rather than returning raw text.
 */
package com.ixravex.qiandian.ui.personal;

import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.model.ImageDto;

import java.util.ArrayList;

public class TopExt {

    /**
     * Every scalar field below is a String, including counts such as love_count and flags such as
     * is_live. Callers must parse numbers and interpret flags themselves.
     */
    private String id;
    private String client_id;
    private String shop_id;
    private String service_id;
    private String nickname;
    private String music_id;
    private String music_name;
    private String music_url;
    private String music_cover;
    private String music_use_count;
    private String at_client_nickname;
    private String at_client_id;
    private String video_count;

    private String avatar;
    private String play_url;
    /**
     * The is_* flags hold raw text. None of them except is_love is interpreted inside this class.
     */
    private String is_live;
    private String is_shop;
    private String is_love;
    private String is_service;
    private String is_top;
    private String summary;
    private String content;
    /**
     * These three values are stored and returned exactly as received, with no checks.
     */
    private String ali_video_id;
    private String ali_play_auth;
    private String ali_region;
    private String type_name;
    private String is_focus;
    private String top_count;
    private String share_count;
    private String reply_count;
    private String gift_count;
    private String love_count;
    private String cover;
    private String duration;
    private String check_state;
    private String create_at;
    private String video_cover;
    private String share_url;
    private String introduction;
    private String title;
    private String province;
    private String city;
    private String click_count;
    private String play_count;
    private String fans_count;

    /**
     * Null unless set. The getter hands out this same list instance, so any change a caller makes
     * to it is visible through this object.
     */
    private ArrayList<ImageDto> imageItems;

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

    public String getReply_count() {
        return reply_count;
    }

    public String getGift_count() {
        return gift_count;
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

    public String getPlay_url() {
        return play_url;
    }

    public String getIs_live() {
        return is_live;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public String getIs_service() {
        return is_service;
    }

    /**
     * Returns the raw text. Use isLove for a boolean reading of the same field.
     */
    public String getIs_love() {
        return is_love;
    }

    /**
     * Whether the text counts as true is decided entirely by BaseUtil.checkTrue, not by this
     * class.
     */
    public boolean isLove() {
        return BaseUtil.checkTrue(is_love);
    }

    /**
     * Lets a caller update the like state in place. isLove reflects the new value immediately,
     * because it reads the same field.
     */
    public void setIs_love(String is_love) {
        this.is_love = is_love;
    }

    public String getIs_focus() {
        return is_focus;
    }

    public String getShare_url() {
        return share_url;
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

    public String getShop_id() {
        return shop_id;
    }

    public String getService_id() {
        return service_id;
    }

    public String getTitle() {
        return title;
    }

    public String getTop_count() {
        return top_count;
    }

    public String getIs_top() {
        return is_top;
    }

    public String getPlay_count() {
        return play_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getVideo_count() {
        return video_count;
    }

    public String getDuration() {
        return duration;
    }

    public String getCheck_state() {
        return check_state;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getType_name() {
        return type_name;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getClick_count() {
        return click_count;
    }

    public ArrayList<ImageDto> getImageItems() {
        // Returns the stored reference directly.
        return imageItems;
    }
}
