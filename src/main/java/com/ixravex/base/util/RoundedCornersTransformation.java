/*
 * Glide bitmap transformation that draws the source into a same-size bitmap with one rounded top
 * corner. The shader paints source pixels at their own coordinates, and three shapes together
 * cover the area inside margin, leaving the margin strip and the area outside the rounded corner
 * transparent. equals, hashCode and the disk-cache key all use radius, margin and corner type, so
 * Glide treats transformations with equal values as the same and reuses their cached results.
 */
package com.ixravex.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds one corner of the bitmap with the given radius; the rest of it, inset by margin, stays
 * square.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        TOP_LEFT, TOP_RIGHT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output has the source's size; outWidth and outHeight are not used.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // A pooled bitmap may be opaque or hold old pixels; alpha is turned on so the undrawn
        // margin and corner can be transparent.
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP repeats edge pixels if drawing ever goes beyond the source, which the shapes below
        // never do when margin is 0 or more.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float right = width - margin;
        float bottom = height - margin;
        float diameter = radius * 2;
        // For TOP_LEFT with width 100, height 100, radius 10, margin 0: a round rect over 0..20
        // square rounds the corner, the rect 0,10 to 10,100 fills the left strip below it, and
        // 10,0 to 100,100 fills the rest.
        if (cornerType == CornerType.TOP_LEFT) {
            canvas.drawRoundRect(new RectF(margin, margin, margin + diameter, margin + diameter), radius, radius, paint);
            canvas.drawRect(new RectF(margin, margin + radius, margin + radius, bottom), paint);
            canvas.drawRect(new RectF(margin + radius, margin, right, bottom), paint);
        } else {
            canvas.drawRoundRect(new RectF(right - diameter, margin, right, margin + diameter), radius, radius, paint);
            canvas.drawRect(new RectF(margin, margin, right - radius, bottom), paint);
            canvas.drawRect(new RectF(right - radius, margin + radius, right, bottom), paint);
        }
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Must change whenever the drawn result changes, or Glide would reuse a disk-cached bitmap
        // made with other values.
        messageDigest.update(("RoundedCornersTransformation" + radius + margin + cornerType).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin && ((RoundedCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Built from the same values equals compares, so equal transformations get equal hash
        // codes.
        return ("RoundedCornersTransformation" + radius + margin + cornerType).hashCode();
    }
}
