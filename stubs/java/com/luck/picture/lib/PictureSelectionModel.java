// Stand-in for PictureSelector 2.x (served only as AndroidX): only the members this app calls; picking uses the device's own picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

/** The picker options; the system picker honours only single or multiple choice, the others are accepted and ignored. */
public class PictureSelectionModel {
    private final Activity activity;
    private int maxSelectNum = 9;
    private int selectionMode = 2;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    /** 1 = single, 2 = multiple. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isGif(boolean enable) {
        return this;
    }

    /**
     * No cropping is done, so results always have isCut false and a null cut path.
     */
    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean enable) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel cropWH(int width, int height) {
        return this;
    }

    /** Opens the system picker for images; its result comes back to the activity's onActivityResult. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The system picker does not enforce maxSelectNum: with multiple choice allowed, the user
        // may pick more items than the limit.
        if (selectionMode != 1 && maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
