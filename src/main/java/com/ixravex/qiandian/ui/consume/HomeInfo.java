/*
 * Carries the home screen's banner, main channel and top channel lists as read-only fields.
 */
package com.ixravex.qiandian.ui.consume;

import com.ixravex.qiandian.model.TypeModel;

import java.util.ArrayList;

public class HomeInfo {
    private ArrayList<BannerDto> banners;
    private ArrayList<TypeModel> mainChannels;
    private ArrayList<BannerDto> topChannels;


    /**
     * Unlike FirstSort, these getters do no null check, so an unset list comes back as null.
     */
    public ArrayList<BannerDto> getBanners() {
        return banners;
    }

    public ArrayList<TypeModel> getMainChannels() {
        return mainChannels;
    }

    public ArrayList<BannerDto> getTopChannels() {
        return topChannels;
    }
}
