/*
 * Holds the clip list and encoding settings for the editor, filled only through the nested
 * Builder, which writes straight into one instance and hands that same instance back from build.
 * Fields not set through the Builder keep the defaults below; the getters give no way to change
 * them except the clip list, whose live ArrayList is returned.
 */
package com.ixravex.svideo.editor.bean;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.ixravex.ali.svideo.media.MediaInfo;

import java.util.ArrayList;

/**
 * Editor input: the clips and the encoding settings. The defaults are the ones the edit screen
 * falls back on.
 */
public class AlivcEditInputParam {

    /**
     * Defaults used when the Builder leaves a setting alone: 30 frames per second and 250 for gop;
     * ratio and resolutionMode are plain int codes that default to 3.
     */
    private int frameRate = 30;
    private int gop = 250;
    private int ratio = 3;
    private int resolutionMode = 3;
    /**
     * Quality defaults are SSD with hardware H.264 encoding and a crf of 23.
     */
    private VideoQuality videoQuality = VideoQuality.SSD;
    private VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;
    private int crf = 23;
    private float scaleRate = 1.0f;
    private VideoDisplayMode scaleMode = VideoDisplayMode.FILL;
    private boolean hasTailAnimation;
    /**
     * Music replacement is allowed by default, while tail animation, watermark and mix recording
     * start off.
     */
    private boolean canReplaceMusic = true;
    private boolean hasWaterMark;
    private boolean mixRecorder;
    /**
     * Never reassigned; addMediaInfos only appends to it.
     */
    private final ArrayList<MediaInfo> mediaInfos = new ArrayList<>();

    public int getFrameRate() {
        return frameRate;
    }

    public int getGop() {
        return gop;
    }

    public int getRatio() {
        return ratio;
    }

    public int getResolutionMode() {
        return resolutionMode;
    }

    public VideoQuality getVideoQuality() {
        return videoQuality;
    }

    public VideoCodecs getVideoCodec() {
        return videoCodec;
    }

    public int getCrf() {
        return crf;
    }

    public float getScaleRate() {
        return scaleRate;
    }

    public VideoDisplayMode getScaleMode() {
        return scaleMode;
    }

    public boolean isHasTailAnimation() {
        return hasTailAnimation;
    }

    public boolean isCanReplaceMusic() {
        return canReplaceMusic;
    }

    public boolean isHasWaterMark() {
        return hasWaterMark;
    }

    public boolean isMixRecorder() {
        return mixRecorder;
    }

    /**
     * Returns the list itself, so a caller's changes alter this parameter.
     */
    public ArrayList<MediaInfo> getMediaInfos() {
        return mediaInfos;
    }

    /**
     * The import service's video parameters; the AliyunVideoParam stand-in carries no fields, so
     * the settings above stay here.
     */
    public AliyunVideoParam generateVideoParam() {
        // Each call returns a distinct object; generateMixVideoParam does the same.
        return new AliyunVideoParam();
    }

    public AliyunVideoParam generateMixVideoParam() {
        return new AliyunVideoParam();
    }

    /**
     * Every setter returns the Builder for chaining and writes into the single param created with
     * it, so setters called after build still change the built object, and a second build returns
     * the same instance.
     */
    public static class Builder {
        private final AlivcEditInputParam param = new AlivcEditInputParam();

        public Builder setFrameRate(int frameRate) {
            param.frameRate = frameRate;
            return this;
        }

        public Builder setGop(int gop) {
            param.gop = gop;
            return this;
        }

        public Builder setRatio(int ratio) {
            param.ratio = ratio;
            return this;
        }

        public Builder setResolutionMode(int resolutionMode) {
            param.resolutionMode = resolutionMode;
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

        public Builder setCrf(int crf) {
            param.crf = crf;
            return this;
        }

        public Builder setScaleRate(float scaleRate) {
            param.scaleRate = scaleRate;
            return this;
        }

        public Builder setScaleMode(VideoDisplayMode scaleMode) {
            param.scaleMode = scaleMode;
            return this;
        }

        public Builder setHasTailAnimation(boolean hasTailAnimation) {
            param.hasTailAnimation = hasTailAnimation;
            return this;
        }

        public Builder setCanReplaceMusic(boolean canReplaceMusic) {
            param.canReplaceMusic = canReplaceMusic;
            return this;
        }

        public Builder setHasWaterMark(boolean hasWaterMark) {
            param.hasWaterMark = hasWaterMark;
            return this;
        }

        public Builder setIsMixRecorder(boolean mixRecorder) {
            param.mixRecorder = mixRecorder;
            return this;
        }

        /**
         * A null list adds nothing.
         */
        public Builder addMediaInfos(ArrayList<MediaInfo> infos) {
            if (infos != null) {
                // addAll appends, so repeated calls accumulate clips in call order and keep
                // duplicates.
                param.mediaInfos.addAll(infos);
            }
            return this;
        }

        public AlivcEditInputParam build() {
            return param;
        }
    }
}
