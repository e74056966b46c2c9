// Stand-in for AndroidUtilCode com.blankj.utilcode.util (served only as AndroidX): only the members this app calls.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class ImageUtils {

    private ImageUtils() {
    }

    public static Bitmap getBitmap(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }

    /** A circle cut from the middle of the bitmap, with a ring of borderSize pixels in borderColor. */
    public static Bitmap toRound(Bitmap src, int borderSize, int borderColor) {
        // A null src throws here, and a zero-sized one makes createBitmap throw, where the
        // library's toRound returns null for an empty bitmap.
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.translate(-(src.getWidth() - size) / 2f, -(src.getHeight() - size) / 2f);
        paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = size / 2f;
        canvas.drawCircle(src.getWidth() / 2f, src.getHeight() / 2f, r, paint);
        if (borderSize > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderSize);
            border.setColor(borderColor);
            canvas.drawCircle(src.getWidth() / 2f, src.getHeight() / 2f, r - borderSize / 2f, border);
        }
        return out;
    }

    /** A BitmapDrawable of the bitmap. */
    public static Drawable bitmap2Drawable(Bitmap bitmap) {
        // A null bitmap still gives a drawable here, while the library returns null.
        return new BitmapDrawable(Utils.getApp().getResources(), bitmap);
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
