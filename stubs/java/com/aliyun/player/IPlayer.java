// Stand-in for the Aliyun player's IPlayer (native renderer, not served): only the members this app calls.
package com.aliyun.player;

import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;

public interface IPlayer {

    /**
     * The player SDK's ScaleMode also has SCALE_ASPECT_FILL; this stub keeps only the fit and
     * fill-to-bounds values.
     */
    enum ScaleMode {
        SCALE_ASPECT_FIT, SCALE_TO_FILL
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float kbps);

        void onLoadingEnd();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    void enableHardwareDecoder(boolean enable);

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    void setCacheConfig(CacheConfig cacheConfig);

    void setLoop(boolean loop);

    void setAutoPlay(boolean autoPlay);

    MediaInfo getMediaInfo();

    void selectTrack(int index);

    void setScaleMode(ScaleMode scaleMode);

    long getDuration();

    void start();

    void pause();

    void stop();

    void seekTo(long position);

    void setSurface(Surface surface);

    void redraw();

    void release();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnRenderingStartListener(OnRenderingStartListener listener);

    void setOnLoadingStatusListener(OnLoadingStatusListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnStateChangedListener(OnStateChangedListener listener);
}
