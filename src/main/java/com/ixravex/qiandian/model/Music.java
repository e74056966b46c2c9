/*
 * Holds one music track with its id, cover, name, author, duration, use count, play_url, file_url
 * and a love flag, plus a clicked flag. isLove converts is_love through BaseUtil.checkTrue, so
 * setIs_love changes what it returns.
 */
package com.ixravex.qiandian.model;

import com.ixravex.base.util.BaseUtil;

public class Music {
    private String id;
    private String cover;
    private String name;
    private String author;
    private String duration;
    private String use_count;
    private String play_url;
    private String file_url;
    private String is_love;

    /**
     * Starts false, is separate from the other fields, and changes only through setClicked.
     */
    private boolean clicked;

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getDuration() {
        return duration;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getIs_love() {
        return is_love;
    }

    public boolean isLove() {
        return BaseUtil.checkTrue(is_love);
    }

    public void setIs_love(String is_love) {
        this.is_love = is_love;
    }

    public String getUse_count() {
        return use_count;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
