/*
 * Drop-down list of service categories whose entries and current choice are read from a
 * ServiceListFragment according to its tipType. Each showPop rebuilds the rows, colors the one
 * whose name matches the current choice, and anchors the list below the given view. Tapping a row
 * recolors the list, hands the chosen SelectTypeBean to the optional listener and dismisses. The
 * row TextViews are kept in tvs in the same order as types, so a row's index tag addresses both
 * lists.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ixravex.base.base.BasePop;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.SelectTypeBean;
import com.ixravex.qiandian.ui.circle.ServiceListFragment;

import java.util.ArrayList;

public class ServiceCategoryPop extends BasePop {
    ArrayList<SelectTypeBean> types;
    private ArrayList<TextView> tvs;

    @BindView(R.id.close)
    View close;
    @BindView(R.id.fl)
    LinearLayout fl;
    @BindView(R.id.s1)
    ScrollView s1;
    @BindView(R.id.bg)
    LinearLayout bg;

    SelectTypeBean selectedType;
    ServiceListFragment serviceListFragment;
    private OnSpecOpeListener onSpecOpeListener;

    /**
     * Not focusable, and outside touches are not taken, so a tap outside the list does not dismiss
     * it.
     */
    public ServiceCategoryPop(Context context, ServiceListFragment fragment) {
        super(context);
        setFocusable(false);
        setTouchable(true);
        setOutsideTouchable(false);
        serviceListFragment = fragment;
    }

    @Override
    protected void afterCreated() {
        // Gives types an empty list until initUI replaces it.
        types = new ArrayList<>();
        bg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_service_category;
    }

    public void setOnSpecOpeListener(OnSpecOpeListener onSpecOpeListener) {
        this.onSpecOpeListener = onSpecOpeListener;
    }

    public void showPop(View view) {

        initUI();

        showAsDropDown(view);
    }

    @OnClick({R.id.close})
    public void onViewClicked(View view) {
        dismiss();
    }

    private void initUI() {
        // A tipType other than 1, 2 or 3 keeps the previous types and selectedType.
        switch (serviceListFragment.tipType){
            case 1:
                types = serviceListFragment.s1;
                selectedType = serviceListFragment.ss1;
                break;
            case 2:
                types = serviceListFragment.s2;
                selectedType = serviceListFragment.ss2;
                break;
            case 3:
                types = serviceListFragment.s3;
                selectedType = serviceListFragment.ss3;
                break;
        }
        fl.removeAllViews();
        tvs = new ArrayList<>();
        // Above eight rows, the scroll view is capped at half of the screen height minus 50 dp.
        // With a 1920 px screen and 50 dp = 150 px, the cap is 885 px.
        if(types.size()>8) s1.setLayoutParams(new LinearLayout.LayoutParams(bg.getLayoutParams().width, (ScreenUtils.getAppScreenHeight()- SizeUtils.dp2px(50))/2));
        for (int i = 0; i < types.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_category_selection_pop, null);
            view.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));

            TextView tvType = view.findViewById(R.id.tv_service_type);
            String content = types.get(i).getName();
            final SelectTypeBean selectTypeBean = types.get(i);
            tvType.setText(content);
            // Highlighting compares names, not object identity, so any entry with the same name as
            // the current choice is colored.
            tvType.setTextColor(ColorUtils.getColor(content.equals(selectedType.getName()) ? R.color.colorAccent : R.color.alivc_common_font_gray_333));
            tvType.setTag(i);
            tvType.setOnClickListener(v -> {
                int tag = (int) v.getTag();
                this.selectedType = selectTypeBean;
                refreshSelected(tag);
            });

            fl.addView(view);
            tvs.add(tvType);
        }
    }


    /**
     * Resets every row to gray, colors the chosen index, passes that entry to the listener and
     * dismisses. which must be a valid index into both types and tvs.
     */
    private void refreshSelected(int which) {
        for (int i = 0; i < types.size(); i++) {
            tvs.get(i).setTextColor(ColorUtils.getColor(R.color.alivc_common_font_gray_333));
        }
        tvs.get(which).setTextColor(ColorUtils.getColor(R.color.colorAccent));
        if (onSpecOpeListener != null) {
            onSpecOpeListener.onSelected(types.get(which));
        }
        dismiss();
    }


    public interface OnSpecOpeListener {
        void onSelected(SelectTypeBean selectedType);
    }
}
