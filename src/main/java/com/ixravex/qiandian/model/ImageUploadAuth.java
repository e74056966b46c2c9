/*
 * Holds three strings for an upload: image_url, upload_address and upload_auth, read through
 * getters only.
 */
package com.ixravex.qiandian.model;

public class ImageUploadAuth {
    private String image_url;
    private String upload_address;
    private String upload_auth;

    public String getImage_url() {
        return image_url;
    }

    public String getUpload_address() {
        return upload_address;
    }

    public String getUpload_auth() {
        return upload_auth;
    }
}
