// Stand-in for the Aliyun AliPlayerFactory (native renderer, not served). The players it makes cannot
// decode or render here: they keep their config and do nothing when started or moved, so no listener
// is ever called (no prepare, no error); the duration is 0 and the track list is empty.
package com.aliyun.player;

import android.content.Context;
import android.view.Surface;

import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.StsInfo;

public class AliPlayerFactory {

    /**
     * Context and traceId are ignored; Aliyun's factory builds a native player from the context.
     */
    public static AliPlayer createAliPlayer(Context context, String traceId) {
        return new Player();
    }

    /**
     * Returns the same no-op `Player` as `createAliPlayer`, so any player made here is also a list
     * player.
     */
    public static AliListPlayer createAliListPlayer(Context context, String traceId) {
        return new Player();
    }

    private static class Player implements AliListPlayer {

        /**
         * `getConfig` returns the object `setConfig` last stored, but it is never applied to
         * playback, unlike Aliyun's player.
         */
        private PlayerConfig config = new PlayerConfig();
        private final MediaInfo mediaInfo = new MediaInfo();

        @Override
        public void enableHardwareDecoder(boolean enable) {
        }

        @Override
        public PlayerConfig getConfig() {
            return config;
        }

        @Override
        public void setConfig(PlayerConfig config) {
            this.config = config;
        }

        @Override
        public void setCacheConfig(CacheConfig cacheConfig) {
        }

        @Override
        public void setLoop(boolean loop) {
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
        }

        @Override
        public MediaInfo getMediaInfo() {
            return mediaInfo;
        }

        @Override
        public void selectTrack(int index) {
        }

        @Override
        public void setScaleMode(ScaleMode scaleMode) {
        }

        @Override
        public long getDuration() {
            return 0;
        }

        @Override
        public void start() {
        }

        @Override
        public void pause() {
        }

        @Override
        public void stop() {
        }

        @Override
        public void seekTo(long position) {
        }

        /**
         * The surface is dropped, so nothing is ever drawn to it.
         */
        @Override
        public void setSurface(Surface surface) {
        }

        @Override
        public void redraw() {
        }

        @Override
        public void release() {
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
        }

        @Override
        public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        }

        @Override
        public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
        }

        @Override
        public void setPreloadCount(int count) {
        }

        @Override
        public void clear() {
        }

        @Override
        public void addVid(String vid, String uid) {
        }

        @Override
        public void moveToNext(StsInfo stsInfo) {
        }

        @Override
        public void moveToPrev(StsInfo stsInfo) {
        }

        @Override
        public void moveTo(String uid, StsInfo stsInfo) {
        }
    }
}
