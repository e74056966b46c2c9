// Stand-in for the Aliyun common StorageUtils: only getCacheDirectory (external cache, else internal cache).
package com.aliyun.common.utils;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    public static File getCacheDirectory(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
