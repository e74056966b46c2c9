/*
 * Immutable-looking settings bag for the recorder, filled only through the nested Builder. The
 * Builder writes straight into one instance and build returns that same object, so values set
 * after build still change it and repeated build calls return the same instance. Fields never set
 * keep Java defaults: 0 for the numbers, null for quality, codec and rendering mode, false for the
 * flags.
 */
package com.ixravex.ali.svideo.recorder.bean;

import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

/**
 * Recorder settings. Durations are in milliseconds.
 */
public class AlivcRecordInputParam {

    private int resolutionMode;
    private int ratioMode;
    private int maxDuration;
    private int minDuration;
    private int gop;
    private int frame;
    private VideoQuality videoQuality;
    private VideoCodecs videoCodec;
    private RenderingMode mRenderingMode;
    private boolean useFlip;
    private boolean svideoRace;

    public int getResolutionMode() {
        return resolutionMode;
    }

    public int getRatioMode() {
        return ratioMode;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public int getGop() {
        return gop;
    }

    public int getFrame() {
        return frame;
    }

    public VideoQuality getVideoQuality() {
        return videoQuality;
    }

    public VideoCodecs getVideoCodec() {
        return videoCodec;
    }

    public RenderingMode getmRenderingMode() {
        return mRenderingMode;
    }

    public boolean isUseFlip() {
        return useFlip;
    }

    public boolean isSvideoRace() {
        return svideoRace;
    }

    /**
     * Each setter returns this so calls can be chained, for example new
     * Builder().setMaxDuration(15000).setMinDuration(2000).build(); setters may come in any order
     * and a later call overwrites an earlier one.
     */
    public static class Builder {
        /**
         * Created once per Builder; build hands out this instance rather than a copy, so one
         * Builder should produce one param.
         */
        private final AlivcRecordInputParam param = new AlivcRecordInputParam();

        public Builder setResolutionMode(int resolutionMode) {
            param.resolutionMode = resolutionMode;
            return this;
        }

        public Builder setRatioMode(int ratioMode) {
            param.ratioMode = ratioMode;
            return this;
        }

        public Builder setMaxDuration(int maxDuration) {
            param.maxDuration = maxDuration;
            return this;
        }

        public Builder setMinDuration(int minDuration) {
            param.minDuration = minDuration;
            return this;
        }

        public Builder setGop(int gop) {
            param.gop = gop;
            return this;
        }

        public Builder setFrame(int frame) {
            param.frame = frame;
            return this;
        }

        public Builder setVideoQuality(VideoQuality videoQuality) {
            param.videoQuality = videoQuality;
            return this;
        }

        public Builder setVideoCodec(VideoCodecs videoCodec) {
            param.videoCodec = videoCodec;
            return this;
        }

        public Builder setVideoRenderingMode(RenderingMode renderingMode) {
            param.mRenderingMode = renderingMode;
            return this;
        }

        public Builder setIsUseFlip(boolean useFlip) {
            param.useFlip = useFlip;
            return this;
        }

        public Builder setSvideoRace(boolean svideoRace) {
            param.svideoRace = svideoRace;
            return this;
        }

        /**
         * No checks run here, so a minDuration above maxDuration or a null codec passes through
         * unchanged.
         */
        public AlivcRecordInputParam build() {
            return param;
        }
    }
}
