/*
 * Once inflation finishes, finds the first EditText among its descendants and adds a small grey
 * label TextView above it. It then pads the EditText's top by the label's line height. A
 * TextWatcher shows or hides the label according to whether the field is empty and passes each new
 * text to the OnInPutListener. Without an EditText in the layout nothing is set up, and
 * setRedStartHint does nothing.
 */
package com.ixravex.qiandian.view.ed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps an EditText from the layout and floats a small label above its text: while the field is
 * empty only the hint shows, once it has text the label names the field. The label starts as the
 * EditText's hint.
 */
public class FloatLabeledEditText extends FrameLayout {

    private TextView tvLabel;
    private EditText editText;
    private OnInPutListener onInPutListener;

    public FloatLabeledEditText(Context context) {
        super(context);
    }

    public FloatLabeledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatLabeledEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from XML exist only after inflation, so the constructors cannot do this lookup.
        editText = findEditText(this);
        if (editText == null) return;

        tvLabel = new TextView(getContext());
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvLabel.setTextColor(Color.parseColor("#999999"));
        tvLabel.setText(editText.getHint());
        // Added last, so the label is drawn over the EditText in the frame.
        addView(tvLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        // The EditText keeps room for the label at its top, so the text does not jump when the
        // label appears.
        Paint.FontMetricsInt fm = tvLabel.getPaint().getFontMetricsInt();
        // descent minus ascent is the label's line height; for example, ascent -31 and descent 8
        // add 39 px to the top padding.
        editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop() + fm.descent - fm.ascent,
                editText.getPaddingRight(), editText.getPaddingBottom());
        // Lines the label's text up with the start of the EditText's text.
        tvLabel.setPadding(editText.getPaddingLeft(), 0, 0, 0);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the label in step with the field on every change.
                updateLabel();
                if (onInPutListener != null) {
                    onInPutListener.onInPut(s.toString());
                }
            }
        });
        // Sets the label for any text already in the field, since the watcher fires only on later
        // changes.
        updateLabel();
    }

    /**
     * Searches depth-first in child order, so when there are several EditTexts the first one found
     * is used.
     */
    private static EditText findEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) return (EditText) child;
            if (child instanceof ViewGroup) {
                EditText found = findEditText((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void updateLabel() {
        // INVISIBLE rather than GONE keeps the label's space, which matches the padding kept above
        // the text.
        tvLabel.setVisibility(TextUtils.isEmpty(editText.getText()) ? INVISIBLE : VISIBLE);
    }

    /**
     * Sets the hint and the label, each led by a red star marking a required field.
     */
    public void setRedStartHint(String hint, String label) {
        if (editText == null) return;
        editText.setHint(redStar(hint));
        tvLabel.setText(redStar(label));
    }

    private static SpannableString redStar(String text) {
        // Only the star, from index 0 to 1, turns red; the rest keeps the view's own colour. A
        // null text becomes "*null".
        SpannableString s = new SpannableString("*" + text);
        s.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * Called with the whole text after every change, including text set from code.
     */
    public void setInPutListener(OnInPutListener onInPutListener) {
        this.onInPutListener = onInPutListener;
    }

    public interface OnInPutListener {
        void onInPut(String text);
    }
}
