// Stand-in for the Aliyun short-video image clip: only the builder calls this app makes.
package com.aliyun.svideo.sdk.external.struct.common;

import org.json.JSONException;
import org.json.JSONObject;

public class AliyunImageClip extends AliyunClip {

    private final long duration;

    private AliyunImageClip(String source, long duration) {
        super(source);
        this.duration = duration;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return super.toJson().put("type", "image").put("duration", duration);
    }

    public static class Builder {

        private String source;
        private long duration;

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * No check runs here: a null source or a zero duration still builds a clip.
         */
        public AliyunImageClip build() {
            return new AliyunImageClip(source, duration);
        }
    }
}
