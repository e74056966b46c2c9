/*
 * A ValueAnimator drives fraction from 0 to 1 every 800 ms and repeats without end. Each update
 * stores the value and invalidates the view, and onDraw turns it into a centred white bar that
 * widens and fades. start and cancel are the external controls, and detaching from the window also
 * stops the animator.
 */
package com.ixravex.qiandian.ui.video;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A thin strip shown while the player buffers: a bar that grows from the middle to both edges,
 * over and over.
 */
public class LoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float fraction;

    public LoadingView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void start() {
        // Checking isRunning means repeated start calls do not restart the sweep from the middle.
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    public void cancel() {
        animator.cancel();
        // Resetting to 0 makes the next draw a zero-width rect, so nothing shows after cancel.
        fraction = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the infinite animator so it no longer calls invalidate on a view that is off
        // screen.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a 400 px wide view at fraction 0.5 gives half = 100, a rect from 100 to 300
        // and alpha 127.
        float half = getWidth() / 2f * fraction;
        // Fades out as it widens.
        paint.setAlpha((int) (255 * (1f - fraction)));
        canvas.drawRect(getWidth() / 2f - half, 0, getWidth() / 2f + half, getHeight(), paint);
    }
}
