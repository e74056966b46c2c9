// Stand-in for PictureSelector 2.x (served only as AndroidX): only the members this app calls; picking uses the device's own picker.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    /** True for a gif picture type, given as a mime type ("image/gif") or an extension ("gif"). */
    public static boolean isGif(String pictureType) {
        return pictureType != null && pictureType.toLowerCase().endsWith("gif");
    }

    public static boolean isHttp(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }
}
