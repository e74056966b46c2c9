// Stand-in for the Aliyun short-video clip base type: a source path, written into the project JSON.
package com.aliyun.svideo.sdk.external.struct.common;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AliyunClip {

    final String source;

    AliyunClip(String source) {
        this.source = source;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("source", source);
    }
}
