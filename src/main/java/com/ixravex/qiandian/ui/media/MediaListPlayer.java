/*
 * Extends the JzStd player for list rows by adding two overlaid labels, created in init: a play
 * count at the bottom left and a duration at the bottom right. The labels are visible only in the
 * normal state when currentScreen is 1. Every other UI state this class overrides hides them after
 * the base class has updated its own controls. setPlayInfo fills in the label text and is called
 * by the list adapter each time a row is bound.
 */
package com.ixravex.qiandian.ui.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.inspur.fkh.video.player.JzStd;
import com.inspur.fkh.video.player.PlayerUtil;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.R;

public class MediaListPlayer extends JzStd {
    private TextView tv_play_count;
    private TextView tv_duration;

    public MediaListPlayer(Context context) {
        this(context, null);
    }

    public MediaListPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        // The labels are created right after the base init, so they exist before any changeUiTo
        // override dereferences them.
        super.init(context);
        addView();
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // Any other screen value, including 0, hides the labels even in the normal state.
        if (currentScreen == 1) {
            tv_play_count.setVisibility(VISIBLE);
            tv_duration.setVisibility(VISIBLE);
        } else {
            tv_play_count.setVisibility(INVISIBLE);
            tv_duration.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
        tv_play_count.setVisibility(INVISIBLE);
        tv_duration.setVisibility(INVISIBLE);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        tv_play_count.setVisibility(INVISIBLE);
        tv_duration.setVisibility(INVISIBLE);
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        tv_play_count.setVisibility(INVISIBLE);
        tv_duration.setVisibility(INVISIBLE);
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        tv_play_count.setVisibility(INVISIBLE);
        tv_duration.setVisibility(INVISIBLE);
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        tv_play_count.setVisibility(INVISIBLE);
        tv_duration.setVisibility(INVISIBLE);
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
        tv_play_count.setVisibility(INVISIBLE);
        tv_duration.setVisibility(INVISIBLE);
    }
    @Override
    public void changeUiToError() {
        super.changeUiToError();
        tv_play_count.setVisibility(INVISIBLE);
        tv_duration.setVisibility(INVISIBLE);
    }

    private void addView() {
        tv_play_count = new TextView(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        // Margins are converted from dp, so the inset keeps the same physical size across screen
        // densities.
        lp.leftMargin = ConvertUtils.dp2px(10);
        lp.bottomMargin = ConvertUtils.dp2px(5f);
        addView(tv_play_count, lp);
        tv_play_count.setTextColor(ColorUtils.getColor(R.color.white));
        tv_play_count.setTextSize(12);

        tv_duration = new TextView(getContext());
        lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        lp.rightMargin = ConvertUtils.dp2px(10);
        lp.bottomMargin = ConvertUtils.dp2px(5f);
        addView(tv_duration, lp);
        tv_duration.setTextColor(ColorUtils.getColor(R.color.white));
        tv_duration.setTextSize(12);
    }

    public void setPlayInfo(String playCount, String duration) {
        // The raw count passes through BaseUtil.trans2w with its unit string before being placed
        // into the play-count text.
        tv_play_count.setText(String.format("%s次播放", BaseUtil.trans2w(playCount, "万")));
        // A null or empty duration counts as 0, while a non-numeric one makes parseLong throw
        // NumberFormatException.
        long durationL = StringUtils.isEmpty(duration) ? 0 : Long.parseLong(duration);
        // Multiplies the duration by 1000 before formatting, so "90" passes 90000 to
        // stringForTime.
        tv_duration.setText(PlayerUtil.stringForTime(1000 * durationL));
    }
}
