/*
 * Declares one callback that returns a picture to show as a string.
 */
package com.ixravex.qiandian.picture;

public interface OnPicUrlListener {
    String getShowPicture();
}
