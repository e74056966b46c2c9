// Stand-in for the com.inspur.fkh player widget's JzVd (a renamed video-player fork, not served): only the
// members this app uses. It does not decode video: startVideo goes straight to the error state.
// init(Context) runs from both constructors, as the app's subclasses expect.
package com.inspur.fkh.video.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

public abstract class JzVd extends FrameLayout {

    public static final int SCREEN_WINDOW_NORMAL = 0;
    public static final int SCREEN_WINDOW_LIST = 1;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_ERROR = 7;

    public static JzVd CURRENT_JZVD;
    private static JzVd fullscreenJzvd;

    public int currentScreen = -1;
    public int currentState = -1;
    public int positionInList = -1;
    public ViewGroup topContainer;

    public JzVd(Context context) {
        super(context);
        init(context);
    }

    public JzVd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        setBackgroundColor(Color.BLACK);
    }

    /**
     * The video id is ignored: nothing is loaded from it, so no source is ever prepared for
     * playback.
     */
    public void setUp(String videoId, String title, int screen) {
        currentScreen = screen;
        currentState = CURRENT_STATE_NORMAL;
        changeUiToNormal();
    }

    /** Nothing can be decoded here, so starting reports the error state. */
    public void startVideo() {
        if (CURRENT_JZVD != null && CURRENT_JZVD != this) {
            CURRENT_JZVD.reset();
        }
        CURRENT_JZVD = this;
        currentState = CURRENT_STATE_ERROR;
        changeUiToError();
    }

    private void reset() {
        currentState = CURRENT_STATE_NORMAL;
        changeUiToNormal();
    }

    public abstract void changeUiToNormal();

    public abstract void changeUiToError();

    public static void releaseAllVideos() {
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.reset();
            CURRENT_JZVD = null;
        }
    }

    /** Closes a player opened by startFullscreen; returns false when there is none. */
    public static boolean backPress() {
        if (fullscreenJzvd == null) {
            return false;
        }
        ViewGroup parent = (ViewGroup) fullscreenJzvd.getParent();
        if (parent != null) {
            parent.removeView(fullscreenJzvd);
        }
        if (CURRENT_JZVD == fullscreenJzvd) {
            CURRENT_JZVD = null;
        }
        fullscreenJzvd = null;
        return true;
    }

    /** Nothing ever plays here, so there is nothing to pause. */
    public static void goOnPlayOnPause() {
    }

    /** A list player that scrolls out of sight is released. */
    public static void onScrollAutoTiny(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        JzVd current = CURRENT_JZVD;
        if (current != null && current.currentScreen == SCREEN_WINDOW_LIST
                && (current.positionInList < firstVisibleItem || current.positionInList >= firstVisibleItem + visibleItemCount)) {
            releaseAllVideos();
        }
    }

    /** Opens a new player of the given class over the activity's content and starts it. */
    public static void startFullscreen(Context context, Class<? extends JzVd> playerClass, String videoId, String title) {
        backPress();
        JzVd player;
        try {
            player = playerClass.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullscreenJzvd = player;
        player.setUp(videoId, title, SCREEN_WINDOW_FULLSCREEN);
        player.startVideo();
    }
}
