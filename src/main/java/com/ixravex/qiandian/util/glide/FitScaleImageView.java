/*
 * Draws an image scaled as FIT_CENTER but never enlarged past its own size, then moves it to one
 * of nine anchor positions inside the view. setFitScaleType stores the chosen anchor in a field.
 * On each draw, onDraw reads that field and rewrites the translation entries of the image matrix
 * before the superclass draws.
 */
package com.ixravex.qiandian.util.glide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class FitScaleImageView extends android.support.v7.widget.AppCompatImageView {
    private final String TAG=this.getClass().getName();
    /**
     * Anchor read by onDraw; by default the image is centred on both axes.
     */
    private FitScaleType mFitScaleType=FitScaleType.FIT_CENTER;

    public FitScaleImageView(Context context) {
        this(context, null);
    }

    public FitScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset on every draw, so a scale type set elsewhere, in XML or in code, does not persist.
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        Drawable drawable=getDrawable();
        Matrix imageMatrix = getImageMatrix();
        if(drawable!=null && imageMatrix!=null){
            // Indices follow android.graphics.Matrix: 0 and 4 are the x and y scale, and 2 and 5
            // are the x and y translation.
            float[] values=new float[9];
            imageMatrix.getValues(values);
            Rect bound=drawable.getBounds();
            // When the view is both wider and taller than the drawable, the scale is forced to 1
            // so a small image keeps its size. Example: a 100x50 drawable in a 300x200 view stays
            // 100x50.
            if(getWidth()>bound.width() && getHeight()>bound.height()){
                values[0]=1;
                values[4]=1;
            }
            float scaleWidth=bound.width()*values[0];
            float scaleHeight=bound.height()*values[4];
            // Each case sets only the translation; scaleWidth and scaleHeight are the drawn size.
            // Example: a 100x50 image in a 300x200 view gives x 200, y 150 for FIT_RIGHT_BOTTOM
            // and x 100, y 75 for FIT_CENTER. A 600x400 drawable whose matrix holds scale 0.5
            // fills 300x200, so every anchor gives zero offsets.
            switch(mFitScaleType){
                case FIT_LEFT_TOP:
                    values[2]=0;
                    values[5]=0;
                    imageMatrix.setValues(values);
                    break;
                case FIT_LEFT_BOTTOM:
                    values[2]=0;
                    values[5]=getHeight()-scaleHeight;
                    imageMatrix.setValues(values);
                    break;
                case FIT_RIGHT_TOP:
                    values[2]=getWidth()-scaleWidth;
                    values[5]=0;
                    imageMatrix.setValues(values);
                    break;
                case FIT_RIGHT_BOTTOM:
                    values[2]=getWidth()-scaleWidth;
                    values[5]=getHeight()-scaleHeight;
                    imageMatrix.setValues(values);
                    break;
                case FIT_CENTER_HORIZONTAL_TOP:
                    values[2]=(getWidth()-scaleWidth)/2;
                    values[5]=0;
                    imageMatrix.setValues(values);
                    break;
                case FIT_CENTER_HORIZONTAL_BOTTOM:
                    values[2]=(getWidth()-scaleWidth)/2;
                    values[5]=getHeight()-scaleHeight;
                    imageMatrix.setValues(values);
                    break;
                case FIT_CENTER_VERTICAL_LEFT:
                    values[2]=0;
                    values[5]=(getHeight()-scaleHeight)/2;
                    imageMatrix.setValues(values);
                    break;
                case FIT_CENTER_VERTICAL_RIGHT:
                    values[2]=getWidth()-scaleWidth;
                    values[5]=(getHeight()-scaleHeight)/2;
                    imageMatrix.setValues(values);
                    break;
                case FIT_CENTER:
                    values[2]=(getWidth()-scaleWidth)/2;
                    values[5]=(getHeight()-scaleHeight)/2;
                    imageMatrix.setValues(values);
                    break;
                default:
                    break;
            }
            Log.e(TAG,"MSCALE_X="+values[0]+",MSCALE_Y="+values[4]+",MTRANS_X="+values[2]
                    +",MTRANS_Y="+values[5]+",,bd="+bound.toString()+",cw="+getWidth()
                    +",ch="+getHeight()+",scaleWidth="+scaleWidth+",scaleHeight="+scaleHeight);
        }
        super.onDraw(canvas);
    }

    /**
     * Takes effect on the next onDraw; this setter does not request a redraw itself.
     */
    public void setFitScaleType(FitScaleType fitScaleType){
        this.mFitScaleType=fitScaleType;
    }

    public enum FitScaleType{
        FIT_LEFT_TOP(0),
        FIT_LEFT_BOTTOM(1),
        FIT_RIGHT_TOP(2),
        FIT_RIGHT_BOTTOM(3),
        FIT_CENTER_HORIZONTAL_TOP(4),
        FIT_CENTER_HORIZONTAL_BOTTOM(5),
        FIT_CENTER_VERTICAL_LEFT(6),
        FIT_CENTER_VERTICAL_RIGHT(7),
        FIT_CENTER(8);

        /**
         * Holds the constant's position, 0 to 8, in declaration order.
         */
        final int nativeInt;

        FitScaleType(int ni){
            nativeInt=ni;
        }
    }
}
