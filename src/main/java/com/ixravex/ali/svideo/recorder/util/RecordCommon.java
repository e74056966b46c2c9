/*
 * Recursively copies the asset tree under AliyunDemo into the cache directory, mirroring folder
 * names. copyAll is the entry point and swallows the first IOException, which stops the rest of
 * the walk; copy descends into directories and streams each leaf file once.
 */
package com.ixravex.ali.svideo.recorder.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.aliyun.common.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the recorder resources (filters, face-track models) from assets/AliyunDemo into
 * the cache directory's AliyunDemo folder, where the record screen looks for them.
 */
public class RecordCommon {

    private static final String ASSET_DIR = "AliyunDemo";

    /**
     * Target is <cache dir>/AliyunDemo, the same folder setFaceTrackModePath in the record view
     * points at.
     */
    public static void copyAll(Context context) {
        File target = new File(StorageUtils.getCacheDirectory(context), ASSET_DIR);
        try {
            copy(context.getAssets(), ASSET_DIR, target);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void copy(AssetManager assets, String path, File target) throws IOException {
        // AssetManager.list returns the entries of a directory and an empty array for a file,
        // which is how directories and files are told apart here.
        String[] children = assets.list(path);
        if (children != null && children.length > 0) {
            target.mkdirs();
            for (String child : children) {
                copy(assets, path + "/" + child, new File(target, child));
            }
            return;
        }
        // The root check stops an empty or absent AliyunDemo asset folder from being opened as a
        // file; existing targets are skipped, so a second run copies only missing files and never
        // overwrites.
        if (path.equals(ASSET_DIR) || target.exists()) {
            return;
        }
        // Both streams close on exit from the block, including when read or write throws.
        try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
