/*
 * Builds a non-cancelable text-entry dialog by hand around a plain Dialog. The constructor picks a
 * layout by type, inflates it and binds its views. It then wires a live character counter and the
 * Cancel and Next buttons. Next closes the dialog and passes the trimmed, non-empty text to the
 * registered listener. The type value indexes both the layout table and the length table, so the
 * two arrays must stay the same length.
 */
package com.ixravex.qiandian.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.qiandian.R;

/**
 * dialog
 */
public class SettingInputOneDialog {

    public static final int TYPE_INVITE = 0;

    /**
     * Limit shown per type, read only by the counter text; for example, 3 typed characters with
     * type 0 give "3/10".
     */
    private final int[] len = {10};
    /**
     * Layout per type; with one entry, only type 0 is a valid index, and any other type throws
     * when the layout is looked up.
     */
    private final int[] Rids = {R.layout.dialog_setting_input_one};

    private final Context context;
    private Dialog mDialog;
    private final int type;

    @BindView(R.id.dialog_et)
    EditText dialogEt;
    @BindView(R.id.dialog_count)
    TextView dialogCount;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.dialog_next)
    TextView dialogNext;
    private OnButtonOptionListener onButtonOptionListener;

    public SettingInputOneDialog(int type, Context context) {
        this.type = type;
        this.context = context;

        setDialogView();
    }

    public void setDialogView() {
        mDialog = new Dialog(context, R.style.SimpleDialog);

        // Inflated with a null parent, because the view is attached to the dialog by
        // setContentView at the end of this method.
        View view = LayoutInflater.from(context).inflate(Rids[type], null);

        // Binding must come before the listener setup below, because it fills dialogEt and the
        // button fields those lines use.
        ButterKnife.bind(this, view);

        dialogEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the count follows typing, pasting and deleting alike.
                dialogCount.setText(String.format("%s/%s", s.length(), len[type]));
            }
        });

        // Closes the dialog without notifying the listener.
        dialogCancel.setOnClickListener(v -> mDialog.cancel());

        dialogNext.setOnClickListener(v -> {
            String trim = dialogEt.getText().toString().trim();
            // Whitespace-only input trims to empty, so the click does nothing and the dialog stays
            // open.
            if (!StringUtils.isEmpty(trim)) {
                // The dialog closes before the callback, and it still closes when no listener is
                // set.
                mDialog.cancel();
                if (onButtonOptionListener != null)
                    onButtonOptionListener.onNext(trim);
            }
        });

        // The back key does not close this dialog, so only the two buttons can.
        mDialog.setCancelable(false);

        mDialog.setContentView(view);
    }

    public void show() {
        mDialog.show();
    }

    public void setOnButtonOptionListener(OnButtonOptionListener onButtonOptionListener) {
        this.onButtonOptionListener = onButtonOptionListener;
    }

    public interface OnButtonOptionListener {


        /**
         * Receives the trimmed text, which is never empty.
         */
        void onNext(String content);

    }
}
