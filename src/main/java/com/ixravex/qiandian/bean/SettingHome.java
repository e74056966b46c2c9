/*
 * Holds home-page display settings for Java serialization. It has dozens of flat fields grouped by
 * prefix (top, search, market, soho, service) and three lists. Two static nested classes,
 * HomePageService and HomePageGoodsSetting, are the element types of the two entity lists. Each
 * nested class carries its own id, a homePageSettingsId and two long timestamps. Every accessor is
 * a plain get or set with no default, check or copy, so nulls and list references pass through
 * unchanged.
 */
package com.ixravex.qiandian.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SettingHome implements Serializable {

    private long bannerRollTime;
    private int higoHeight;
    private int id;
    private String marketBackgroundImage;
    /**
     * Like every primitive field here, this defaults to 0 when never set, so a caller cannot tell
     * an explicit 0 from a missing value.
     */
    private int marketGroupEffects;
    private int marketGroupEffectsTime;
    private String marketGroupIcon;
    private String marketGroupSubTitle;
    private int marketSecKillEffects;
    /**
     * Each *EffectsTime field pairs with the *Effects field beside it. The two are stored as
     * separate ints, and no relation between them is checked.
     */
    private int marketSecKillEffectsTime;
    private String marketSecKillIcon;
    private String marketSecKillSubTitle;
    /**
     * The switch fields marketSwitch, searchSwitch, serviceSwitch and sohoSwitch are plain ints
     * with no boolean helper like RedEnvelopeDto's IsOpen(), so callers decide which values mean
     * on.
     */
    private int marketSwitch;
    private String name;
    private String searchButtonImage;
    private String searchIcon;
    private int searchSwitch;
    /**
     * This holds a single string, while searchTextEffectsList holds several. The class keeps the
     * two independent and never derives one from the other.
     */
    private String searchTextEffects;
    private int searchTextEffectsTime;
    private String serviceColor;
    private int serviceSwitch;
    private String sohoBackgroundImage;
    /**
     * The color strings get no format check and no fallback, unlike SettingHomeTab, whose color
     * getters substitute defaults for empty values.
     */
    private String sohoGoodsColor;
    private int sohoGoodsEffects;
    private int sohoGoodsEffectsTime;
    private int sohoSwitch;
    private int status;
    /**
     * The image fields from here down are strings returned as set, and an empty or null value is
     * not replaced.
     */
    private String topBackgroundImage;
    private String topBrandImage;
    private String topBrandLogo;
    private String topDefaultNewsIcon;
    private String topNewsIcon;
    private String topSignImage;

    /**
     * This is null until set, so callers that iterate it must check for null first.
     */
    private ArrayList<HomePageService> homePageServiceSettingEntities;

    /**
     * Also null on a new object. Setting it replaces the reference rather than merging entries.
     */
    private ArrayList<HomePageGoodsSetting> homePageGoodsSettingEntities;

    /**
     * The getter returns the stored list itself, so changes a caller makes through it show in this
     * object.
     */
    private ArrayList<String> searchTextEffectsList;

    public ArrayList<String> getSearchTextEffectsList() {
        return searchTextEffectsList;
    }

    public void setSearchTextEffectsList(ArrayList<String> searchTextEffectsList) {
        this.searchTextEffectsList = searchTextEffectsList;
    }

    /**
     * 轮播间隔
     */
    public long getBannerRollTime() {
        // Returned as stored with no lower bound applied, so 0 or a negative value reaches the
        // caller unchanged.
        return bannerRollTime;
    }

    public void setBannerRollTime(long bannerRollTime) {
        this.bannerRollTime = bannerRollTime;
    }


    public int getHigoHeight() {
        return higoHeight;
    }

    public void setHigoHeight(int higoHeight) {
        this.higoHeight = higoHeight;
    }

    /**
     * This id is separate from the id fields inside the nested classes, and nothing here links
     * them.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 超市 商城背景图
     */
    public String getMarketBackgroundImage() {
        return marketBackgroundImage;
    }

    public void setMarketBackgroundImage(String marketBackgroundImage) {
        this.marketBackgroundImage = marketBackgroundImage;
    }

    public int getMarketGroupEffects() {
        return marketGroupEffects;
    }

    public void setMarketGroupEffects(int marketGroupEffects) {
        this.marketGroupEffects = marketGroupEffects;
    }

    /**
     * 拼团
     */
    public int getMarketGroupEffectsTime() {
        return marketGroupEffectsTime;
    }

    public void setMarketGroupEffectsTime(int marketGroupEffectsTime) {
        this.marketGroupEffectsTime = marketGroupEffectsTime;
    }

    public String getMarketGroupIcon() {
        return marketGroupIcon;
    }

    public void setMarketGroupIcon(String marketGroupIcon) {
        this.marketGroupIcon = marketGroupIcon;
    }

    public String getMarketGroupSubTitle() {
        return marketGroupSubTitle;
    }

    public void setMarketGroupSubTitle(String marketGroupSubTitle) {
        this.marketGroupSubTitle = marketGroupSubTitle;
    }

    /**
     * 秒杀特效
     */
    public int getMarketSecKillEffects() {
        return marketSecKillEffects;
    }

    public void setMarketSecKillEffects(int marketSecKillEffects) {
        this.marketSecKillEffects = marketSecKillEffects;
    }

    /**
     * 秒杀
     */
    public int getMarketSecKillEffectsTime() {
        return marketSecKillEffectsTime;
    }

    public void setMarketSecKillEffectsTime(int marketSecKillEffectsTime) {
        this.marketSecKillEffectsTime = marketSecKillEffectsTime;
    }

    public String getMarketSecKillIcon() {
        return marketSecKillIcon;
    }

    public void setMarketSecKillIcon(String marketSecKillIcon) {
        this.marketSecKillIcon = marketSecKillIcon;
    }

    public String getMarketSecKillSubTitle() {
        return marketSecKillSubTitle;
    }

    public void setMarketSecKillSubTitle(String marketSecKillSubTitle) {
        this.marketSecKillSubTitle = marketSecKillSubTitle;
    }

    public int getMarketSwitch() {
        return marketSwitch;
    }

    public void setMarketSwitch(int marketSwitch) {
        this.marketSwitch = marketSwitch;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSearchButtonImage() {
        return searchButtonImage;
    }

    public void setSearchButtonImage(String searchButtonImage) {
        this.searchButtonImage = searchButtonImage;
    }

    public String getSearchIcon() {
        return searchIcon;
    }

    public void setSearchIcon(String searchIcon) {
        this.searchIcon = searchIcon;
    }

    public int getSearchSwitch() {
        return searchSwitch;
    }

    public void setSearchSwitch(int searchSwitch) {
        this.searchSwitch = searchSwitch;
    }

    public String getSearchTextEffects() {
        return searchTextEffects;
    }

    public void setSearchTextEffects(String searchTextEffects) {
        this.searchTextEffects = searchTextEffects;
    }

    public int getSearchTextEffectsTime() {
        return searchTextEffectsTime;
    }

    public void setSearchTextEffectsTime(int searchTextEffectsTime) {
        this.searchTextEffectsTime = searchTextEffectsTime;
    }

    public String getServiceColor() {
        return serviceColor;
    }

    public void setServiceColor(String serviceColor) {
        this.serviceColor = serviceColor;
    }

    public int getServiceSwitch() {
        return serviceSwitch;
    }

    public void setServiceSwitch(int serviceSwitch) {
        this.serviceSwitch = serviceSwitch;
    }

    public String getSohoBackgroundImage() {
        return sohoBackgroundImage;
    }

    public void setSohoBackgroundImage(String sohoBackgroundImage) {
        this.sohoBackgroundImage = sohoBackgroundImage;
    }

    public String getSohoGoodsColor() {
        return sohoGoodsColor;
    }

    public void setSohoGoodsColor(String sohoGoodsColor) {
        this.sohoGoodsColor = sohoGoodsColor;
    }

    public int getSohoGoodsEffects() {
        return sohoGoodsEffects;
    }

    public void setSohoGoodsEffects(int sohoGoodsEffects) {
        this.sohoGoodsEffects = sohoGoodsEffects;
    }

    public int getSohoGoodsEffectsTime() {
        return sohoGoodsEffectsTime;
    }

    public void setSohoGoodsEffectsTime(int sohoGoodsEffectsTime) {
        this.sohoGoodsEffectsTime = sohoGoodsEffectsTime;
    }

    public int getSohoSwitch() {
        return sohoSwitch;
    }

    public void setSohoSwitch(int sohoSwitch) {
        this.sohoSwitch = sohoSwitch;
    }

    /**
     * The status is an int with no helper, so its meaning is left to callers.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTopBackgroundImage() {
        return topBackgroundImage;
    }

    public void setTopBackgroundImage(String topBackgroundImage) {
        this.topBackgroundImage = topBackgroundImage;
    }

    public String getTopBrandImage() {
        return topBrandImage;
    }

    public void setTopBrandImage(String topBrandImage) {
        this.topBrandImage = topBrandImage;
    }

    /**
     * 品牌中心Logo
     */
    public String getTopBrandLogo() {
        return topBrandLogo;
    }

    public void setTopBrandLogo(String topBrandLogo) {
        this.topBrandLogo = topBrandLogo;
    }

    public String getTopDefaultNewsIcon() {
        return topDefaultNewsIcon;
    }

    public void setTopDefaultNewsIcon(String topDefaultNewsIcon) {
        this.topDefaultNewsIcon = topDefaultNewsIcon;
    }

    public String getTopNewsIcon() {
        return topNewsIcon;
    }

    public void setTopNewsIcon(String topNewsIcon) {
        this.topNewsIcon = topNewsIcon;
    }

    public String getTopSignImage() {
        return topSignImage;
    }

    public void setTopSignImage(String topSignImage) {
        this.topSignImage = topSignImage;
    }

    /**
     * Returns the live list, not a copy, and returns null if nothing was set.
     */
    public ArrayList<HomePageGoodsSetting> getHomePageGoodsSettingEntities() {
        return homePageGoodsSettingEntities;
    }

    public void setHomePageGoodsSettingEntities(ArrayList<HomePageGoodsSetting> homePageGoodsSettingEntities) {
        this.homePageGoodsSettingEntities = homePageGoodsSettingEntities;
    }

    public ArrayList<HomePageService> getHomePageServiceSettingEntities() {
        return homePageServiceSettingEntities;
    }

    public void setHomePageServiceSettingEntities(ArrayList<HomePageService> homePageServiceSettingEntities) {
        this.homePageServiceSettingEntities = homePageServiceSettingEntities;
    }

    /**
     * Element type of homePageServiceSettingEntities: a flat record with its own id, a
     * homePageSettingsId, a name, an icon string, an int sort value and two long timestamps.
     * Nothing in this class orders entries by sort, so the list keeps whatever order it was given.
     */
    public static class HomePageService implements Serializable {

        /**
         * No unit is stated for the timestamps here, and they are stored and returned unchanged.
         */
        private long createTime;
        private int homePageSettingsId;
        private int id;
        private String name;
        private String serviceIcon;
        /**
         * Only stored: this class never sorts by it.
         */
        private int sort;
        private long updateTime;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getHomePageSettingsId() {
            return homePageSettingsId;
        }

        public void setHomePageSettingsId(int homePageSettingsId) {
            this.homePageSettingsId = homePageSettingsId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getServiceIcon() {
            return serviceIcon;
        }

        public void setServiceIcon(String serviceIcon) {
            this.serviceIcon = serviceIcon;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Element type of homePageGoodsSettingEntities. It is shaped like HomePageService but has a
     * free-text content string and an int type where that class has the icon and sort value.
     */
    public static class HomePageGoodsSetting implements Serializable {

        private String content;
        /**
         * The same long timestamp pair as in HomePageService, and both default to 0 when absent.
         */
        private long createTime;
        private int homePageSettingsId;
        private int id;
        private String name;
        /**
         * The type is an int and the content is a String, and this class does not tie how content
         * is read to the type value.
         */
        private int type;
        private long updateTime;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getHomePageSettingsId() {
            return homePageSettingsId;
        }

        public void setHomePageSettingsId(int homePageSettingsId) {
            this.homePageSettingsId = homePageSettingsId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
