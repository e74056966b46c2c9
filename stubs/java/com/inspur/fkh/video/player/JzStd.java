// Stand-in for the com.inspur.fkh player widget's JzStd: the standard skin, built in code (no library
// resources): a thumbnail that starts the video when tapped, a top bar with the title, an error label,
// and the eight changeUiTo* steps this app's subclasses override.
package com.inspur.fkh.video.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JzStd extends JzVd {

    // No initializers: these are set in init(), which runs inside the JzVd constructor.
    public ImageView thumbImageView;
    private TextView titleTextView;
    private TextView errorTextView;

    public JzStd(Context context) {
        super(context);
    }

    public JzStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        // Only the thumbnail, title bar and error label are built; there is no play button,
        // progress bar or bottom control bar as in the full standard skin.
        super.init(context);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Tapping the thumbnail is the only way to start playback in this skin, and in this stub
        // it leads straight to the error label.
        thumbImageView.setOnClickListener(v -> startVideo());
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        top.addView(titleTextView);
        topContainer = top;
        addView(topContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        errorTextView = new TextView(context);
        errorTextView.setTextColor(Color.WHITE);
        errorTextView.setText("视频无法播放");
        addView(errorTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorTextView.setVisibility(GONE);
    }

    @Override
    public void setUp(String videoId, String title, int screen) {
        titleTextView.setText(title);
        super.setUp(videoId, title, screen);
    }

    /**
     * Each step only switches the visibility of the thumbnail, top bar and error label; JzVd
     * itself calls only changeUiToNormal and changeUiToError.
     */
    @Override
    public void changeUiToNormal() {
        show(VISIBLE, VISIBLE, GONE);
    }

    public void changeUiToPreparing() {
        show(VISIBLE, INVISIBLE, GONE);
    }

    public void changeUiToPlayingShow() {
        show(INVISIBLE, VISIBLE, GONE);
    }

    public void changeUiToPlayingClear() {
        show(INVISIBLE, INVISIBLE, GONE);
    }

    public void changeUiToPauseShow() {
        show(INVISIBLE, VISIBLE, GONE);
    }

    public void changeUiToPauseClear() {
        show(INVISIBLE, INVISIBLE, GONE);
    }

    public void changeUiToComplete() {
        show(VISIBLE, VISIBLE, GONE);
    }

    @Override
    public void changeUiToError() {
        show(VISIBLE, VISIBLE, VISIBLE);
    }

    private void show(int thumb, int top, int error) {
        thumbImageView.setVisibility(thumb);
        topContainer.setVisibility(top);
        errorTextView.setVisibility(error);
    }
}
