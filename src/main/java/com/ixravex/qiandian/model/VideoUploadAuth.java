/*
 * Holds three strings, ali_video_id, upload_address and upload_auth, exposed only through getters;
 * this class has no setters or constructor that fills them.
 */
package com.ixravex.qiandian.model;

public class VideoUploadAuth {

    /**
     * ali_video_id : string
     * upload_address : string
     * upload_auth : string
     */

    private String ali_video_id;
    private String upload_address;
    private String upload_auth;

    public String getAli_video_id() {
        return ali_video_id;
    }

    public String getUpload_address() {
        return upload_address;
    }

    public String getUpload_auth() {
        return upload_auth;
    }
}
