/*
 * Key names for values kept in SharedPreferences, collected as implicit static final interface
 * constants so every screen reads and writes the same entries. Of these, only the login key is
 * used in the code shown, by BaseApplication.
 */
package com.ixravex.base;

public interface SpApi {
    String SP_SHARE_GOODS = "SP_SHARE_GOODS";
    /**
     * Holds the LoginInfo object as JSON text. BaseApplication writes an empty string here when
     * logged out rather than removing the key.
     */
    String SP_LOGIN_INFO_CODE = "login_info";
    String SP_AGREE_CODE = "agreementGuide";
    String SP_VIDEO_GUIDE_SHOW_CODE = "guideShowed";
    String SP_INTRODUCTION_SHOW_CODE = "introductionShowed";
    String SP_LAST_VERSION_CODE = "lastVersion";
    String SP_PUSH_SWITCH = "push_switch";

    String SP_SEARCH_HISTORY_CODE = "search_history";
    String SP_SEARCH_HISTORY_VIDEO_CODE = "search_history_video";
    String SP_SEARCH_HISTORY_SHOP_CODE = "search_history_shop";
    String SP_SEARCH_HISTORY_GOODS_CODE = "search_history_goods";
    String SP_SEARCH_HISTORY_GOODS__CODE = "search_history_goods_";
    String SP_GOODS_DRAFT_CODE = "goods_draft";
    String SP_PROJECT_DRAFT_CODE = "project_draft";
    String SP_CHAT_INIT_CODE = "chat_init";
    String SP_CHAT_MSG_COUNT_CODE = "chat_msg_count";
    String SP_INVITE_CODE = "invite_code";
    String SP_PERMISSION_LOCATION = "permission_location";


    /**
     * The last known position and each address part are stored as separate entries.
     */
    String SP_LAT_CODE = "lat";
    String SP_LNG_CODE = "lng";
    String SP_LOCAL_ADDRESS_CODE = "loc_address";
    String SP_CITY_CODE = "city";
    String SP_LOCAL_PROVINCE_CODE = "loc_province";
    String SP_LOCAL_CITY_CODE = "loc_city";
    String SP_LOCAL_DISTRICT_CODE = "loc_district";
    String SP_LOCAL_STREET_CODE = "loc_street";
    String SP_CITY_HISTORY_CODE = "city_history";

    String SP_SEARCH_HISTORY_CITY_CODE = "search_history_city";
}
