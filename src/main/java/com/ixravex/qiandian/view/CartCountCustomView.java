/*
 * A quantity stepper made of a minus button, an editable count and a plus button. The buttons do
 * not change the shown count; they only pass the requested count to OnCountListener.onPlus. The
 * shown value changes through setNumCurrent or through typing. A text watcher is attached only
 * while the edit field has focus and keeps NumCurrent and the icons in step with the typed digits.
 * When focus is lost the text falls back to num unless the app-wide cart-submit flag is set.
 */
package com.ixravex.qiandian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.SoftKeyboardStateHelper;
import com.ixravex.qiandian.util.ToastUtil;

/**
 * 购物车
 */
public class CartCountCustomView extends FrameLayout implements View.OnClickListener, View.OnTouchListener, View.OnFocusChangeListener {

    /**
     * Receives every requested count from the buttons and the Done key; while it is null those
     * requests are dropped.
     */
    private OnCountListener onCountListener;
    /**
     * Lower bound for the minus button; at or below it the button shows a toast and sends no
     * request.
     */
    private final int NumMin = 1;
    /**
     * Combined with NumMax only to pick the plus icon; the plus button itself still sends a
     * request.
     */
    private final int default_max = 200;
    public AppCompatImageView ivMinus;
    public FrameLayout vMinus;
    public AppCompatImageView ivPlus;
    public FrameLayout vPlus;
    public CartCountCustomEditView etCount;

    public CartCountCustomView(Context context) {
        super(context);
        init(context, null);
    }

    public CartCountCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimerCustomView);
            a.recycle();
        }
        View view = inflate(context, R.layout.view_cart_count, this);
        ivMinus = view.findViewById(R.id.iv_minus);
        vMinus = view.findViewById(R.id.v_minus);
        etCount = view.findViewById(R.id.et_count);
        ivPlus = view.findViewById(R.id.iv_plus);
        vPlus = view.findViewById(R.id.v_plus);
        // With a single line, Enter triggers the editor action handled below instead of inserting
        // a newline.
        etCount.setSingleLine(true);

        //处理软键盘的完成键
        etCount.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(this);
                if (NumCurrent == 0) {
                    etCount.setText(String.valueOf(num));
                }
                if (onCountListener != null) {
                    onCountListener.onPlus(NumCurrent);
                }
                // Setting the app-wide flag stops onFocusChange from reverting the typed value to
                // num when focus leaves.
                App.getInstance().setCartSubmit(true);
                return true;
            }
            return false;
        });
        vMinus.setOnClickListener(v -> {
            // For example, a count of 3 requests 2, while a count of 1 only shows the toast.
            if (NumCurrent > NumMin) {
                if (onCountListener != null) {
                    onCountListener.onPlus(NumCurrent - 1);
                }
            } else {
                ToastUtil.showShort("最少购买" + NumMin + "件哦");
            }

        });
        // Requests NumCurrent + 1; the upper limit only shows in the plus icon chosen by setUi.
        vPlus.setOnClickListener(v -> {
            if (onCountListener != null) {
                onCountListener.onPlus(NumCurrent + 1);
            }
        });

        etCount.setOnTouchListener(this);
        etCount.setOnFocusChangeListener(this);
        setUi();
    }

    private void initListener() {
        SoftKeyboardStateHelper helper = new SoftKeyboardStateHelper(this);
        helper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }

            @Override
            public void onSoftKeyboardClosed() {
                etCount.clearFocus();
            }
        });
    }

    /**
     * Last value given to setNumCurrent, restored into the text when editing ends without the
     * submit flag.
     */
    private int num;
    /**
     * Live count, set by setNumCurrent and, while the field has focus, by the text watcher.
     */
    private int NumCurrent;
    private int NumMax;
    /**
     * Raw text from the latest edit.
     */
    String NUM;

    /**
     * Sets both the live count and the fallback num, so a later revert in onFocusChange shows this
     * value.
     */
    public void setNumCurrent(int numCurrent, int numMax) {
        NumCurrent = numCurrent;
        num = numCurrent;
        NumMax = numMax;
        etCount.setText(String.valueOf(NumCurrent));
        setUi();
    }

    /**
     * An empty string keeps the previous value; text that is not an integer makes parseInt throw
     * NumberFormatException.
     */
    public void setNumCurrent(String numCurrent, String numMax) {
        if (!StringUtils.isEmpty(numCurrent)) {
            NumCurrent = Integer.parseInt(numCurrent);
            num = NumCurrent;
        }
        if (!StringUtils.isEmpty(numMax)) {
            NumMax = Integer.parseInt(numMax);
        }
        etCount.setText(String.valueOf(NumCurrent));
        setUi();
    }

    /**
     * Minus turns light below 2. Plus turns light at min(NumMax, 200); for example NumMax 500 with
     * count 200 gives a light plus, and NumMax still 0 gives a light plus for any count of 0 or
     * more.
     */
    private void setUi() {
        if (ivMinus == null) {
            return;
        }
        int resId = R.mipmap.cart_minus_dark;
        if (NumCurrent < 2) {
            resId = R.mipmap.cart_minus_light;
        }
        ImageWorker.loadPic(App.getInstance(), resId, ivMinus);
        resId = R.mipmap.cart_plus_dark;
        if (NumCurrent >= Math.min(NumMax, default_max)) {
            resId = R.mipmap.cart_plus_light;
        }
        ImageWorker.loadPic(App.getInstance(), resId, ivPlus);

    }

    /**
     * Empty text leaves NumCurrent unchanged, so clearing "5" keeps the count at 5 until a digit
     * is typed.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            NUM = s.toString();
            if (!StringUtils.isEmpty(NUM)) {
                NumCurrent = Integer.parseInt(NUM);
            }
            setUi();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public void setOnCountListener(OnCountListener onCountListener) {
        this.onCountListener = onCountListener;
    }

    public interface OnCountListener {
        void onPlus(int count);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The watcher lives only during editing. On blur it is removed before the revert, so the
     * reverted text does not pass through the watcher.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            etCount.addTextChangedListener(mTextWatcher);
        } else {
            etCount.removeTextChangedListener(mTextWatcher);
            if (!App.getInstance().isCartSubmit()) {
                etCount.setText(String.valueOf(num));
            }

        }

    }

    /**
     * Touch pulls focus, which attaches the watcher; returning false lets the edit field still
     * handle the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        etCount.requestFocus();
        return false;
    }
}
