package com.ixravex.baseui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Numeric password input drawn as a row of boxes, one per digit, with a dot in each filled box.
 */
public class PasswordView extends AppCompatEditText {

    private static final int LENGTH = 6;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordView(Context context) {
        super(context);
        init();
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        boxPaint.setColor(Color.parseColor("#DDDDDD"));
        dotPaint.setColor(Color.parseColor("#333333"));
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
    }

    /**
     * Without an exact height the view is one box tall, the boxes being square.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() / LENGTH);
        }
    }

    /**
     * Draws the boxes and dots in place of the text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float half = boxPaint.getStrokeWidth() / 2;
        float boxWidth = (float) getWidth() / LENGTH;
        float height = getHeight();
        int filled = getPassword().length();
        for (int i = 0; i < LENGTH; i++) {
            float left = i * boxWidth;
            canvas.drawRect(left + half, half, left + boxWidth - half, height - half, boxPaint);
            if (i < filled) {
                canvas.drawCircle(left + boxWidth / 2, height / 2, Math.min(boxWidth, height) / 8, dotPaint);
            }
        }
    }

    public String getPassword() {
        Editable text = getText();
        return text == null ? "" : text.toString();
    }
}
