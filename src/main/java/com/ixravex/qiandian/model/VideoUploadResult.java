/*
 * An immutable pair of cover and id strings; both are final and set once through the only
 * constructor.
 */
package com.ixravex.qiandian.model;

public class VideoUploadResult {

    /**
     * id : 1
     */

    private final String cover;
    private final String id;

    public VideoUploadResult(String cover, String id) {
        this.cover = cover;
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }
}
