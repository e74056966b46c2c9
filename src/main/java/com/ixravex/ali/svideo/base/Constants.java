/*
 * Builds the single output folder for recordings, a CuPost/Record folder under external storage,
 * once when the nested class loads, ready for file names to be appended.
 */
package com.ixravex.ali.svideo.base;

import android.os.Environment;

import java.io.File;

/**
 * Paths shared by the recorder, the editor and the publish screens.
 */
public class Constants {

    public static class SDCardConstants {
        /**
         * Recorded clips, composed videos and thumbnails; ends with a separator.
         */
        public static final String OUTPUT_PATH_DIR = Environment.getExternalStorageDirectory()
                + File.separator + "CuPost" + File.separator + "Record" + File.separator;
    }
}
