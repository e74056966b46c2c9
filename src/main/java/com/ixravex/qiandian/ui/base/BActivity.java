/*
 * Lets subclasses pick images with the PictureSelector gallery, upload them, and get the uploaded
 * URLs back through OnImgSelectListener. A subclass calls checkCameraP, whose permission callback
 * stores pic_type and the listener and opens the gallery with request code 188. onActivityResult
 * collects the compressed paths and starts the upload while progressBar is showing. The upload
 * listener built in initAliYun then dismisses progressBar and reports the URLs. That listener is
 * built only when needUpLoadImg returns true.
 */
package com.ixravex.qiandian.ui.base;

import android.content.Intent;

import com.aliyun.qupai.editor.AliyunIVodCompose;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.PermissionUtil;
import com.ixravex.qiandian.util.UploadUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BActivity extends BaseActivity {

    /**
     * Built once in initAliYun and passed to every upload started from onActivityResult; it stays
     * null when needUpLoadImg returns false.
     */
    UploadUtil.OnUploadFinishListener listener;
    /**
     * Set by the latest checkCameraP callback and passed back with the URLs, so the caller can
     * tell which picker they belong to.
     */
    private int pic_type;
    protected OnImgSelectListener onImgSelectListener;

    @Override
    protected void initAliYun() {
        super.initAliYun();
        if (needUpLoadImg()) {
            getUploadUtil(null, null);
            // The upload reports one comma-joined string. For example, "a.jpg,b.jpg" becomes the
            // list a.jpg, b.jpg, with a.jpg passed as the single url.
            listener = urls -> {
                progressBar.dismiss();
                String[] strs = urls.split(",");
                ArrayList<String> imgs = new ArrayList<>(Arrays.asList(strs));
                if (onImgSelectListener != null) {
                    // The size check matters when split yields no elements, as it does for the
                    // string "," alone.
                    if (imgs.size() > 0) {
                        onImgSelectListener.getUrls(imgs, imgs.get(0), pic_type);
                    }
                }
            };
        }
    }

    protected abstract boolean needUpLoadImg();

    protected void checkCameraP(int min, int selectionMode, boolean showCamera,
                                int pic_type, OnImgSelectListener onImgSelectListener) {
        PermissionUtil.newInstance(BActivity.this).toCheckCamera(() -> {
            // Stored inside the callback just before the gallery opens, so the later upload result
            // is tagged with this call's values.
            this.pic_type = pic_type;
            this.onImgSelectListener = onImgSelectListener;
            // min is passed as the maximum selection count with at least one image required;
            // showCamera switches cropping, while the camera entry is always enabled.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)
                    .maxSelectNum(min)
                    .minSelectNum(1)
                    .selectionMode(selectionMode)
                    .isCamera(true)
                    .previewImage(false)
                    .isGif(false)
                    .enableCrop(showCamera)
                    .compress(true)
                    .freeStyleCropEnabled(false)
                    .scaleEnabled(true)
                    .rotateEnabled(false)
                    .isDragFrame(false)
                    .withAspectRatio(1, 1)
                    .forResult(188);
        });
    }

    protected void checkCameraP(int w, int h, int pic_type, OnImgSelectListener onImgSelectListener) {
        PermissionUtil.newInstance(BActivity.this).toCheckCamera(() -> {
            this.pic_type = pic_type;
            this.onImgSelectListener = onImgSelectListener;
            // Allows a single image, always cropped to the w:h ratio, so for example w 16 and h 9
            // crops to 16 by 9.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_white_style)
                    .selectionMode(1)
                    .isCamera(true)
                    .previewImage(false)
                    .isGif(false)
                    .enableCrop(true)
                    .compress(true)
                    .freeStyleCropEnabled(false)
                    .scaleEnabled(true)
                    .rotateEnabled(false)
                    .isDragFrame(false)
                    .cropWH(w, h)
                    .withAspectRatio(w, h)
                    .forResult(188);
        });
    }

    protected abstract void choosePic(int min, int selectionMode, boolean showCamera, int pic_type);


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK return here, before super.onActivityResult is reached.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0) return;
            ArrayList<String> list = new ArrayList<>();
            for (LocalMedia m : selectList) {
                // The compressed path is taken, which relies on compress(true) being set in both
                // pickers.
                list.add(m.getCompressPath());
            }
            if (list.size() > 0) {
                startUpload(list, listener);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void getUploadUtil(UploadUtil.OnUploadFinishListener listener,
                                 AliyunIVodCompose.AliyunIVodUploadCallBack uploadCallBack) {
        App.getUploadUtil(listener, uploadCallBack);
    }

    protected void setUploadDestroy() {
        App.setUploadDestroy();
    }

    protected void startUpload(ArrayList<String> files, UploadUtil.OnUploadFinishListener listener) {
        // Shows the progress bar that the upload listener from initAliYun dismisses when the
        // upload reports back.
        progressBar.show();
        App.startUpload(files, listener);
    }

    protected void savePicI(String url) {
        PermissionUtil.newInstance(BActivity.this).save(url);
    }

    public interface OnImgSelectListener {
        /**
         * @param urls        多图片
         * @param url         一张图
         * @param path_choice 用来区别图片属于哪个类型的, 因为我们会有很多图片选择的地方
         */
        void getUrls(ArrayList<String> urls, String url, int path_choice);
    }
}
