/*
 * Drives a TextView as an SMS code resend button through CountDownTimer callbacks. onTick runs
 * every second: it greys the view out, blocks taps and shows the seconds left. onFinish restores
 * the accent colour and makes the view clickable again.
 */
package com.ixravex.qiandian.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.ixravex.qiandian.R;

/**
 * The resend countdown of an SMS code button: grey and not clickable while it runs, showing the
 * seconds left, then "验证码" again.
 */
public class CodeCountDown extends CountDownTimer {
    private final TextView tvSecond;

    public CodeCountDown(TextView tvSecond, long future) {
        // future is the total length in milliseconds, and a tick comes every 1000 ms.
        super(future, 1000);
        this.tvSecond = tvSecond;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down, so 59 999 ms left shows 59.
        tvSecond.setText(String.format("重新获取（%s）", millisUntilFinished / 1000));
        tvSecond.setTextColor(ColorUtils.getColor(R.color.black_99));
        tvSecond.setClickable(false);
    }

    @Override
    public void onFinish() {
        tvSecond.setText("验证码");
        tvSecond.setTextColor(ColorUtils.getColor(R.color.colorAccent));
        tvSecond.setClickable(true);
    }
}
