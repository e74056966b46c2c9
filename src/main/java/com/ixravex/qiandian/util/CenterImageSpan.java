/*
 * Centres an inline image on the text's vertical middle instead of the baseline. getSize reports
 * the image width and, when asked for line metrics, stretches ascent and descent evenly around the
 * text centre. draw then shifts the canvas so the image's middle sits at that same centre.
 */
package com.ixravex.qiandian.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * ImageSpan drawn centred on the text line instead of sitting on the baseline. The drawable's
 * bounds must be set.
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    /**
     * A drawable taller than the text widens the line evenly above and below.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // ascent is negative and descent positive, so this is the text's middle relative to
            // the baseline; ascent -30 and descent 8 give -11.
            int centerY = (pfm.ascent + pfm.descent) / 2;
            // With that example and a 60 px tall image, ascent becomes min(-30, -41) = -41 and
            // descent max(8, 19) = 19, so the line grows by 11 above and 11 below.
            fm.ascent = Math.min(pfm.ascent, centerY - rect.height() / 2);
            fm.descent = Math.max(pfm.descent, centerY + rect.height() / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The width is the right edge of the bounds, so it equals the drawable's width only when
        // the bounds start at 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text's vertical centre is (ascent + descent) / 2 from the baseline y.
        int transY = y + (fm.ascent + fm.descent) / 2 - drawable.getBounds().height() / 2;
        // Saving and restoring keeps the translation from moving whatever is drawn later on the
        // same canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
