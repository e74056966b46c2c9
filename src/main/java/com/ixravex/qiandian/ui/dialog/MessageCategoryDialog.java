/*
 * Shows a bottom sheet of category chips in a flow layout, from which at most one TypeModel can be
 * chosen. setData supplies the list and any preselected model and rebuilds the chips. Taps go
 * through refreshSelected, which repaints every chip and updates typeModel and lastPosition. The
 * submit button passes the current typeModel, possibly null, to the listener and dismisses.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.baseui.widget.FlowLayout;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.TypeModel;

import java.util.ArrayList;

/**
 * describe 单选弹窗布局
 */
public class MessageCategoryDialog extends BaseDialog {

    @BindView(R.id.v_close)
    FrameLayout vClose;
    @BindView(R.id.fl)
    FlowLayout fl;
    @BindView(R.id.tv_submit)
    AppCompatTextView tvSubmit;
    private OnCategoryListener onCategoryListener;
    private ArrayList<TypeModel> types = null;
    /**
     * Currently chosen model, or null when nothing is selected. This is what submit reports.
     */
    TypeModel typeModel = null;
    private ArrayList<TextView> tvCategories = null;
    /**
     * Index of the chip chosen by tap, or -1 when none is. setData does not set it, so a
     * preselected model leaves it at -1.
     */
    int lastPosition = -1;

    public MessageCategoryDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
        // Width -1 is MATCH_PARENT, and the height is two thirds of the app screen height, e.g.
        // 1800 px gives 1200 px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, ScreenUtils.getAppScreenHeight() * 2 / 3);
        this.getView().setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_message_category;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void afterCreated() {

    }

    @OnClick({R.id.v_close, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_close:
                dismiss();
                break;
            case R.id.tv_submit:
                if (onCategoryListener != null) {
                    // typeModel is null when nothing is chosen, and the listener receives that
                    // null.
                    onCategoryListener.onSelect(typeModel);
                }
                dismiss();
                break;
        }
    }

    /**
     * Needs fl to be bound and types to be non-null, since setCategory clears and refills the
     * layout straight away.
     */
    public void setData(ArrayList<TypeModel> types, TypeModel typeModel) {
        this.types = types;
        this.typeModel = typeModel;
        setCategory();
    }

    private void setCategory() {
        fl.removeAllViews();
        tvCategories = new ArrayList<>();
        // Every chip starts grey. Each chip whose name equals the preset model's name is
        // highlighted, so duplicate names light up together.
        for (int i = 0; i < this.types.size(); i++) {
            View itemView = LayoutInflater.from(App.getInstance()).inflate(R.layout.item_dialog_message_spec, null);
            TextView tvCategory = itemView.findViewById(R.id.tv);
            tvCategory.setTextColor(ColorUtils.getColor(R.color.txt_gray));
            tvCategory.setBackgroundResource(R.drawable.bg_black_f7_15);
            TypeModel model = this.types.get(i);
            if (typeModel != null && typeModel.getName().equals(model.getName())) {
                tvCategory.setTextColor(ColorUtils.getColor(R.color.yellow_release));
                tvCategory.setBackgroundResource(R.drawable.bg_message_dialog_category_select);
            }
            tvCategory.setText(model.getName());
            // The index tag lets the shared click lambda find the chip's model and view by
            // position.
            tvCategory.setTag(i);
            tvCategory.setOnClickListener(v -> refreshSelected((int) v.getTag()));
            fl.addView(itemView);
            tvCategories.add(tvCategory);
        }
    }

    // 再次点击已选中项则取消选择
    private void refreshSelected(int position) {
        // Resets every chip first, so afterwards only the new choice, if any, is highlighted.
        for (int i = 0; i < this.types.size(); i++) {
            TextView tv = tvCategories.get(i);
            tv.setTextColor(ColorUtils.getColor(R.color.txt_gray));
            tv.setBackgroundResource(R.drawable.bg_black_f7_15);
        }
        // Tapping the chip at lastPosition clears the choice. After setData with a preset, the
        // first tap on that preset chip takes the else branch and keeps it chosen, because
        // lastPosition is still -1.
        if (position == lastPosition) {
            typeModel = null;
            lastPosition = -1;
        } else {
            tvCategories.get(position).setTextColor(ColorUtils.getColor(R.color.yellow_release));
            tvCategories.get(position).setBackgroundResource(R.drawable.bg_message_dialog_category_select);
            typeModel = types.get(position);
            lastPosition = position;
        }
    }

    public void setOnCategoryListener(OnCategoryListener onCategoryListener) {
        this.onCategoryListener = onCategoryListener;
    }

    public interface OnCategoryListener {
        void onSelect(TypeModel typeModel);
    }
}
