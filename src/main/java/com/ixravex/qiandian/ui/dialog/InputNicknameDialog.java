/*
 * Shows a centered, cancelable dialog for editing a nickname, with a live character count beside
 * the field. setSign fills in the current value and installs the watcher that keeps sign and the
 * count in step with the text, so it has to be called once views are bound. Confirming requires at
 * least two characters, then dismisses and passes the text to the OnDialogListener.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.base.listener.OnDialogListener;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.EditInputUtil;
import com.ixravex.qiandian.util.ToastUtil;

/**
 * Describe: 输入昵称
 */
public class InputNicknameDialog extends BaseDialog {
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.next)
    TextView next;
    /**
     * Current nickname text. It stays null until setSign receives a non-empty value or the watcher
     * sees an edit.
     */
    private String sign;
    private OnDialogListener onDialogListener;


    public InputNicknameDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
    }

    public void setSign(String sign) {
        // A null or empty argument leaves the field and count untouched, but the input rules and
        // watcher below are still set up.
        if (!StringUtils.isEmpty(sign)) {
            this.sign = sign;
            et.setText(sign);
            count.setText(String.valueOf(sign.length()));
        }
        EditInputUtil.setNickname(et, 10);
        // Each call adds another watcher. Every watcher rewrites sign and the count from the whole
        // text after each edit.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                InputNicknameDialog.this.sign = s.toString();
                InputNicknameDialog.this.count.setText(String.valueOf(InputNicknameDialog.this.sign.length()));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_nickname;
    }


    public void setListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }


    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
    @Override
    protected void afterCreated() {

    }

    @OnClick({R.id.cancel, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.next:
                // With no non-empty setSign value and no edit, sign is null and the toast shows. A
                // single character such as "a" fails too.
                if (sign == null || sign.length() < 2) {
                    ToastUtil.showShort("请输入2-10个字符");
                    return;
                }
                // dismiss() is called before the listener, so onSubmit runs with the dialog
                // already being closed.
                dismiss();
                if (this.onDialogListener != null) {
                    onDialogListener.onSubmit(sign);
                }
                break;
        }
    }
}
