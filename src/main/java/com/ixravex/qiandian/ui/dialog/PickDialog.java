/*
 * Shows a bottom sheet with a single non-cyclic wheel of strings. The caller supplies a title, a
 * list and a listener through show(String, ArrayList, OnPickListener). Confirming passes the
 * wheel's current index and its string to the listener, and both buttons dismiss the dialog.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravex.base.base.BaseDialog;
import com.ixravex.baseui.widget.wheel.DataWheelAdapter;
import com.ixravex.baseui.widget.wheel.WheelView;
import com.ixravex.qiandian.R;

import java.util.ArrayList;

/**
 * 描述:滚轮列表选择器
 */

public class PickDialog extends BaseDialog {

    /**
     * Created in afterCreated, so show(String, ArrayList, OnPickListener) uses it only after that
     * hook has run.
     */
    private DataWheelAdapter adapter;

    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.loop)
    WheelView loop;
    private OnPickListener onPickListener;
    /**
     * The caller's list replaces this one in show. onClick reads the picked string from it by the
     * wheel index, so it must stay in step with the adapter data.
     */
    ArrayList<String> stringArray = new ArrayList<>();

    public PickDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
    }

    /**
     * Sets the listener, list and title, loads the list into the wheel, and then shows the dialog.
     */
    public void show(String title, ArrayList<String> stringArray, OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
        this.stringArray = stringArray;
        tvTitle.setText(title);
        adapter.setData(stringArray);
        show();
    }

    public void setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
    }



    @OnClick({R.id.cancel, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            // The list must hold an entry at the wheel's current index. A null entry skips the
            // callback, but the dialog is dismissed in every case.
            case R.id.next:
                if (onPickListener != null) {
                    String string = stringArray.get(loop.getCurrentItem());
                    if (string != null) onPickListener.onChoose(loop.getCurrentItem(), string);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_pick;
    }

    @Override
    protected void afterCreated() {
        adapter = new DataWheelAdapter();
        // Turning off cyclic scrolling keeps the first and last entries as hard ends of the wheel.
        loop.setCyclic(false);
        loop.setAdapter(adapter);
    }

    public interface OnPickListener {
        void onChoose(int index, String string);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
}
