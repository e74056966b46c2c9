// Stand-in for PictureSelector 2.x (served only as AndroidX): only the members this app calls; picking uses the device's own picker.
package com.luck.picture.lib.entity;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final long duration;
    private final int mimeType;
    private final String pictureType;
    private String compressPath;
    private String cutPath;
    /**
     * These flags are never set in this stub, so isCut and isCompressed are always false and
     * getCutPath returns null.
     */
    private boolean cut;
    private boolean compressed;

    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    /**
     * A picture from the system picker. It is neither cut nor compressed; its compress path is the
     * picked path itself, since callers that asked for compression read the compress path.
     */
    public static LocalMedia picked(String path) {
        LocalMedia media = new LocalMedia(path, 0L, PictureMimeType.ofImage(), "image/*");
        media.compressPath = path;
        return media;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getPictureType() {
        return pictureType;
    }

    public boolean isCut() {
        return cut;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
