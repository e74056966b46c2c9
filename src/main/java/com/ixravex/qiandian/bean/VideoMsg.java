/*
 * Bundles a video result: a thumbnail path, its duration, an optional music file path and the
 * output path. The constructor sets all four, and setters can change them later.
 */
package com.ixravex.qiandian.bean;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;

public class VideoMsg {
    /**
     * These fields have package access, so classes in this package can read or change them without
     * going through the accessors.
     */
    String      mThumbnailPath;
    long duration;
    String musicPath;
    String mOutputPath;
    String musicId;

    public VideoMsg(String mThumbnailPath, long duration, String musicPath, String mOutputPath) {
        this.mThumbnailPath = mThumbnailPath;
        this.duration = duration;
        this.musicPath = musicPath;
        this.mOutputPath = mOutputPath;
    }

    public String getmThumbnailPath() {
        return mThumbnailPath;
    }

    public void setmThumbnailPath(String mThumbnailPath) {
        this.mThumbnailPath = mThumbnailPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }


    public String getmOutputPath() {
        return mOutputPath;
    }

    public void setmOutputPath(String mOutputPath) {
        this.mOutputPath = mOutputPath;
    }

    /**
     * Works out the value from musicPath on each call. It returns "0" when musicPath is null or
     * empty, and otherwise returns the file name without its extension, so "/a/b/123.mp3" gives
     * "123".
     */
    public String getMusicId() {
        return StringUtils.isEmpty(musicPath) ? "0" : FileUtils.getFileNameNoExtension(musicPath);
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }
}
