// Stand-in for Umeng U-Share (not served): only the members this app calls; nothing is shared or signed in.
package com.umeng.socialize.media;

public class UMMin {
    private final String url;
    private String title;
    private String description;
    private String path;
    private String userName;
    private UMImage thumb;

    public UMMin(String url) {
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
