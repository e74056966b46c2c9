/*
 * Opens PictureExternalPreviewActivity for several kinds of picture source: a list of models, a
 * string list, an array or a single path. Each source becomes a list of LocalMedia typed as
 * images, and showBig puts that list, the start index and the optional video id and cover into the
 * intent.
 */
package com.ixravex.qiandian.picture;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixravex.qiandian.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 查看大图
 *
 * @param <T> 必须实現OnPicUrlListener接口的類
 */

public class PictureUtil<T extends OnPicUrlListener> {

    /**
     * 當前選中的圖片
     */
    int position;
    /**
     * 图片列表
     */
    List<T> list;

    /**
     * Keeps the start index and the caller's list; nothing is converted until show is called.
     */
    public PictureUtil(int position, List<T> list) {
        this.position = position;
        this.list = list;
    }


    public void show(Context context) {
        show(context, null, null);
    }

    public void show(Context context, String videoId, String videoCover) {
        List<LocalMedia> data = new ArrayList<>();
        // Each model supplies its display path through getShowPicture, which is why T must
        // implement OnPicUrlListener.
        for (T model : list) {
            data.add(new LocalMedia(model.getShowPicture(), 0L, PictureMimeType.ofImage(), FileUtils.getFileExtension(model.getShowPicture())));
        }
        showBig(context, position, data, videoId, videoCover);
    }

    public static void show(Context context, int position, ArrayList<String> list) {
        show(context, position, list, null, null);
    }

    public static void show(Context context, int position, String[] list) {
        // A null array opens nothing.
        if (list == null) return;
        ArrayList<String> data = new ArrayList<>(Arrays.asList(list));
        show(context, position, data, null, null);
    }

    public static void show(Context context, int position, ArrayList<String> list, String videoId, String videoCover) {
        List<LocalMedia> data = new ArrayList<>();
        // When both video id and cover are given, the cover is added first so page 0 becomes the
        // video page and the URLs follow it.
        if (!StringUtils.isEmpty(videoId) && !StringUtils.isEmpty(videoCover)) {
            data.add(new LocalMedia(videoCover, 0L, PictureMimeType.ofImage(), FileUtils.getFileExtension(videoCover)));
        }
        for (String url : list) {
            data.add(new LocalMedia(url, 0L, PictureMimeType.ofImage(), FileUtils.getFileExtension(url)));
        }
        showBig(context, position, data, videoId, videoCover);
    }


    public static void show(Context context, String picPath) {
        show(context, picPath, null, null);
    }

    public static void show(Context context, String picPath, String videoId, String videoCover) {
        List<LocalMedia> data = new ArrayList<>();
        // A single path always opens at index 0.
        data.add(new LocalMedia(picPath, 0L, PictureMimeType.ofImage(), FileUtils.getFileExtension(picPath)));
        showBig(context, 0, data, videoId, videoCover);
    }

    /**
     * 查看大图
     *
     * @param position  当前选中的图片
     * @param images    图片列表
     */
    public static void showBig(Context context, int position, List<LocalMedia> images, String videoId, String videoCover) {
        Intent intent = new Intent(context, PictureExternalPreviewActivity.class);
        // The list is cast to Serializable and read back by the activity under the same key.
        intent.putExtra("previewSelectList", (Serializable) images);
        intent.putExtra("position", position);
        intent.putExtra("videoId", videoId);
        intent.putExtra("videoCover", videoCover);
        ActivityUtils.startActivity(intent);
        // The enter animation is applied to the current top activity right after the start
        // request, pairing with the a3 exit animation used when the preview closes.
        ActivityUtils.getTopActivity().overridePendingTransition(R.anim.a5, 0);
    }

}
