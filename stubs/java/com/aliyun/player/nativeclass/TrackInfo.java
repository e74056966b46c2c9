// Stand-in for the Aliyun player's TrackInfo: only the getters this app calls.
package com.aliyun.player.nativeclass;

public class TrackInfo {

    private int index;
    private int videoWidth;
    private int videoHeight;

    public int getIndex() {
        return index;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }
}
