/*
 * Customises a JzStd video player so that the top container is hidden whenever currentScreen is 0,
 * after each of the UI-state changes it overrides: normal, playing, paused, complete and error.
 * Each override calls the superclass first, so the hiding applies on top of whatever the base
 * layout has just set.
 */
package com.ixravex.qiandian.ui.media;

import android.content.Context;
import android.util.AttributeSet;

import com.inspur.fkh.video.player.JzStd;

public class MediaDetailPlayer extends JzStd {
    public MediaDetailPlayer(Context context) {
        this(context, null);
    }

    public MediaDetailPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // INVISIBLE keeps the container's space in the layout, unlike GONE, so the rest of the
        // player keeps its position.
        if (currentScreen == 0) {
            topContainer.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if (currentScreen == 0) {
            topContainer.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        if (currentScreen == 0) {
            topContainer.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
        if (currentScreen == 0) {
            topContainer.setVisibility(INVISIBLE);
        }
    }
    @Override
    public void changeUiToError() {
        super.changeUiToError();
        if (currentScreen == 0) {
            topContainer.setVisibility(INVISIBLE);
        }
    }
}
