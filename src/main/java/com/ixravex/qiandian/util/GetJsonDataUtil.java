/*
 * Reads a text file from the app's assets line by line and returns its contents as one string, or
 * whatever was read before an IOException.
 */
package com.ixravex.qiandian.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

// 获取assets本地文件
public class GetJsonDataUtil {
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine drops line terminators and none are appended back, so multi-line JSON
                // comes out joined on one line, which a JSON parser still accepts.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a missing asset or read error the partial text is returned, which is an empty
            // string if the file could not be opened.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
