/*
 * Parcelable value object that carries one clip's path, type and timing between screens, written
 * and read field by field.
 */
package com.ixravex.ali.svideo.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One clip handed to the editor. Times are in milliseconds; mimeType starts with "video" or
 * "image".
 */
public class MediaInfo implements Parcelable {

    public String filePath;
    public String mimeType;
    public int startTime;
    public int duration;

    public MediaInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; changing one order without the other shifts
     * every later value into the wrong field.
     */
    protected MediaInfo(Parcel in) {
        filePath = in.readString();
        mimeType = in.readString();
        startTime = in.readInt();
        duration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(mimeType);
        dest.writeInt(startTime);
        dest.writeInt(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this static CREATOR to rebuild MediaInfo objects and arrays from a
     * Parcel.
     */
    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
