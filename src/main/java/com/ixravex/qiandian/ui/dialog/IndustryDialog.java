/*
 * Shows a dialog at the bottom of the screen with a non-cyclic wheel of SelectTypeBean items. When
 * next is tapped, it reports the wheel's current item to an optional OnSpecOpeListener.
 * afterCreated creates the adapter, setContent then fills in the title and the items, and onClick
 * picks the selection by index from the list that setContent stored.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravex.base.base.BaseDialog;
import com.ixravex.baseui.widget.wheel.WheelView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.SelectTypeBean;
import com.ixravex.qiandian.ui.adapter.IndustryWheelAdapter;

import java.util.ArrayList;

public class IndustryDialog extends BaseDialog {

    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.loop)
    WheelView loop;
    IndustryWheelAdapter adapter;
    private OnSpecOpeListener onSpecOpeListener;
    private ArrayList<SelectTypeBean> stringArray = new ArrayList<>();


    public IndustryDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
    }

    @Override
    protected void afterCreated() {
        adapter = new IndustryWheelAdapter();
        loop.setCyclic(false);
        loop.setAdapter(adapter);

    }

    /**
     * Must run after afterCreated, because adapter is null until then.
     */
    public void setContent(String title, ArrayList<SelectTypeBean> stringArray, SelectTypeBean current) {
        // The same list backs both the adapter and the index lookup in onClick, so a wheel
        // position and a list index refer to the same item.
        this.stringArray = stringArray;
        tvTitle.setText(title);
        adapter.setData(stringArray);
    }


    public void setOnSpecOpeListener(OnSpecOpeListener onSpecOpeListener) {
        this.onSpecOpeListener = onSpecOpeListener;
    }

    @OnClick({R.id.cancel, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                this.dismiss();
                break;
            case R.id.next:
                if (onSpecOpeListener != null) {
                    // The list must have an item at the wheel's position. With an empty list, get
                    // throws IndexOutOfBoundsException here.
                    SelectTypeBean bean = stringArray.get(loop.getCurrentItem());
                    if (bean != null) {
                        onSpecOpeListener.onSelected(bean);
                    }
                }
                // The dialog closes whether or not a bean was reported.
                this.dismiss();
                break;
        }
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_pick;
    }

    public interface OnSpecOpeListener {
        void onSelected(SelectTypeBean bean);
    }
}
