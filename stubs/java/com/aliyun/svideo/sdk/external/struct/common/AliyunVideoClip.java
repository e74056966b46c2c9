// Stand-in for the Aliyun short-video video clip: only the builder calls this app makes.
package com.aliyun.svideo.sdk.external.struct.common;

import org.json.JSONException;
import org.json.JSONObject;

public class AliyunVideoClip extends AliyunClip {

    private final long startTime;
    private final long endTime;

    private AliyunVideoClip(String source, long startTime, long endTime) {
        super(source);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return super.toJson().put("type", "video").put("startTime", startTime).put("endTime", endTime);
    }

    public static class Builder {

        private String source;
        private long startTime;
        private long endTime;

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder startTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder endTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * No check runs here: a null source, or an endTime below startTime, still builds a clip.
         */
        public AliyunVideoClip build() {
            return new AliyunVideoClip(source, startTime, endTime);
        }
    }
}
