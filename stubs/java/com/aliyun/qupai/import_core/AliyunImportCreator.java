// Stand-in for the Aliyun short-video AliyunImportCreator. The import service does its small real part:
// generateProjectConfigure writes the added clips as a JSON project file in the cache directory and
// returns its path (null if it cannot be written).
package com.aliyun.qupai.import_core;

import android.content.Context;

import com.aliyun.svideo.sdk.external.struct.common.AliyunClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AliyunImportCreator {

    public static AliyunIImport getImportInstance(Context context) {
        return new Import(context.getApplicationContext());
    }

    private static class Import implements AliyunIImport {

        private final Context context;
        private final List<AliyunClip> clips = new ArrayList<>();

        Import(Context context) {
            this.context = context;
        }

        /**
         * The video param is ignored in this stub, so no resolution, quality or codec setting
         * reaches the project file.
         */
        @Override
        public void setVideoParam(AliyunVideoParam param) {
        }

        @Override
        public int addMediaClip(AliyunClip clip) {
            clips.add(clip);
            return 0;
        }

        @Override
        public String generateProjectConfigure() {
            // The file holds just a "clips" array of each clip's toJson output, written in the
            // order they were added.
            File file = new File(context.getCacheDir(), "project_" + System.currentTimeMillis() + ".json");
            try (FileOutputStream out = new FileOutputStream(file)) {
                JSONArray array = new JSONArray();
                for (AliyunClip clip : clips) {
                    array.put(clip.toJson());
                }
                out.write(new JSONObject().put("clips", array).toString().getBytes(StandardCharsets.UTF_8));
                return file.getAbsolutePath();
            } catch (IOException | JSONException e) {
                return null;
            }
        }

        @Override
        public void release() {
            clips.clear();
        }
    }
}
