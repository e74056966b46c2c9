// Stand-in for PictureSelector 2.x (served only as AndroidX): only the members this app calls; picking uses the device's own picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * The mime type is ignored: forResult always asks the system picker for images.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    /** The picked Uri(s) of the system picker's result, each as a LocalMedia whose path is the uri string. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                result.add(LocalMedia.picked(String.valueOf(clip.getItemAt(i).getUri())));
            }
        } else if (data.getData() != null) {
            result.add(LocalMedia.picked(data.getData().toString()));
        }
        return result;
    }
}
