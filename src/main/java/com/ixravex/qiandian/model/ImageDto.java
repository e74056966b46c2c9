/*
 * Describes one media item by url and img_url, optional size strings and an isVideo flag, and
 * supplies the picture to display through OnPicUrlListener. The constructor sets only url, img_url
 * and isVideo, and none of the size fields has a setter here.
 */
package com.ixravex.qiandian.model;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.qiandian.picture.OnPicUrlListener;

import java.io.Serializable;

public class ImageDto implements Serializable, OnPicUrlListener {

    private final String url;
    private String width;
    private String height;
    private final String img_url;
    private String img_width;
    private String img_height;
    private final boolean isVideo;

    public String getUrl() {
        return url;
    }

    /**
     * A null or empty width reads as "0", so callers that parse it get 0 rather than a null;
     * getHeight works the same way, but img_width and img_height have no such default.
     */
    public String getWidth() {
        return StringUtils.isEmpty(width) ? "0" : width;
    }

    public String getHeight() {
        return StringUtils.isEmpty(height) ? "0" : height;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getImg_width() {
        return img_width;
    }

    public String getImg_height() {
        return img_height;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public ImageDto(String url, String img_url, boolean isVideo) {
        this.url = url;
        this.img_url = img_url;
        this.isVideo = isVideo;
    }

    /**
     * Prefers img_url, falls back to url, and returns "" when both are null or empty. For example,
     * img_url "" with url "a.jpg" gives "a.jpg".
     */
    @Override
    public String getShowPicture() {
        if (!StringUtils.isEmpty(img_url)) {
            return img_url;
        }
        if (!StringUtils.isEmpty(url)) {
            return url;
        }
        return "";
    }
}
