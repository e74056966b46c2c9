// Stand-in for PictureSelector 2.x (served only as AndroidX): only the members this app calls; picking uses the device's own picker.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PictureFileUtils {
    /**
     * The path of fileName inside directory (created if missing); with no directory, the app's
     * external pictures folder, or its files folder when there is no external storage.
     */
    public static String createDir(Context context, String fileName, String directory) {
        File dir;
        if (directory != null && !directory.isEmpty()) {
            dir = new File(directory);
        } else {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = context.getFilesDir();
            }
        }
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }

    /** The system picker leaves no crop or compress cache behind, so there is nothing to delete. */
    public static void deleteCacheDirFile(Context context) {
    }
}
