/*
 * Replacement span that paints a gradient-filled rounded rectangle behind its text and then draws
 * the text on top. getSize and draw measure the text the same way and add padding on both sides,
 * so the space kept in the line matches the drawn background. The one LinearGradient is shifted on
 * every draw. The paint's shader and colour are put back afterwards, since the rest of the text
 * uses the same paint.
 */
package com.ixravex.qiandian.util;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;

/**
 * Draws the spanned text in its own colour on a rounded background filled with a gradient, like a
 * tag in front of a title. The text keeps the paint's size.
 */
public class RoundBackgroundGradiantColorSp extends ReplacementSpan {

    private final LinearGradient gradient;
    private final int textColor;
    private final int radius;
    private final int padding;
    private final int height;

    /**
     * @param radius  corner radius in px; half the height or more gives round ends
     * @param padding space left and right of the text in px
     * @param height  background height in px, centred on the text
     */
    public RoundBackgroundGradiantColorSp(LinearGradient gradient, int textColor, int radius, int padding, int height) {
        this.gradient = gradient;
        this.textColor = textColor;
        this.radius = radius;
        this.padding = padding;
        this.height = height;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // For example, text measuring 40.4 px with padding 8 takes round(56.4) = 56 px. fm is not
        // changed, so the line keeps the text's own height.
        return Math.round(paint.measureText(text, start, end) + 2 * padding);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        float width = paint.measureText(text, start, end) + 2 * padding;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Middle of the text relative to the baseline; the background of the given height is
        // centred on it.
        float centerY = y + (fm.ascent + fm.descent) / 2;
        RectF rect = new RectF(x, centerY - height / 2f, x + width, centerY + height / 2f);

        // The gradient is defined from (0, 0), so it is moved to the background's corner.
        Matrix matrix = new Matrix();
        matrix.setTranslate(rect.left, rect.top);
        gradient.setLocalMatrix(matrix);

        Shader oldShader = paint.getShader();
        int oldColor = paint.getColor();
        paint.setShader(gradient);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Putting the old shader back before the text is drawn keeps the text a solid colour and
        // leaves the paint as it was.
        paint.setShader(oldShader);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
        paint.setColor(oldColor);
    }
}
