/*
 * Drop-down popup that lists sort choices, one text row per entry, inflated from
 * item_search_goods. afterCreated fills searchGoods with two entries (order codes "1" and "4") and
 * calls setUi. setUi rebuilds every row and colours the one whose code matches order_by. Tapping a
 * row goes through refreshSelected, which records the code, redraws the rows, notifies the
 * optional listener and dismisses the popup. order_by lives on the instance, so the last choice
 * stays highlighted the next time the popup is shown.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BasePop;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.SearchGoods;

import java.util.ArrayList;

public class GoodsSearchPop extends BasePop {
    private OnSpecOpeListener onSpecOpeListener;

    public GoodsSearchPop(Context mContext) {
        super(mContext);

        // -1 is MATCH_PARENT, so the content fills both the width and the height of its parent.
        getView().setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // With focus and outside touches both off, touching outside the popup does not close it;
        // the close control or a row tap does.
        setFocusable(false);
        setTouchable(true);
        setOutsideTouchable(false);

    }

    @Override
    protected void afterCreated() {
        // setUi iterates this list, so the list must exist before setUi is called.
        searchGoods = new ArrayList<>();
        searchGoods.add(new SearchGoods("综合", "综合推荐", "1"));
        searchGoods.add(new SearchGoods("新品", "新品优先", "4"));
        setUi();


    }

    private void setUi() {
        // On the first build order_by is empty, so it defaults to "1" and the first entry starts
        // highlighted.
        if (StringUtils.isEmpty(order_by)) {
            order_by = "1";
        }
        // Old rows are cleared first, so each redraw replaces them instead of appending
        // duplicates.
        fl.removeAllViews();
        for (SearchGoods s : searchGoods) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_search_goods, null);
            v.setLayoutParams(new FrameLayout.LayoutParams(-1, SizeUtils.dp2px(40)));
            TextView tv = v.findViewById(R.id.tv);
            tv.setText(s.getDes());
            // Example: after the second entry is tapped, order_by is "4", so that row turns
            // accent-coloured and the first row turns gray.
            tv.setTextColor(ColorUtils.getColor(s.getOrder_by().equals(order_by) ? R.color.colorAccent : R.color.alivc_common_font_gray_333));
            tv.setOnClickListener(q -> {
                refreshSelected(s);
            });
            fl.addView(v);
        }
    }

    private String order_by;

    /**
     * order_by is set before setUi so the redraw highlights the new choice, and the listener runs
     * before dismiss.
     */
    private void refreshSelected(SearchGoods s) {
        order_by = s.getOrder_by();
        setUi();
        if (onSpecOpeListener != null) {
            onSpecOpeListener.onSelected(s);
        }
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_search_goods;
    }

    public void showPop(View v) {
        showAsDropDown(v);
    }

    public void setOnSpecOpeListener(OnSpecOpeListener onSpecOpeListener) {
        this.onSpecOpeListener = onSpecOpeListener;
    }

    public interface OnSpecOpeListener {
        void onSelected(SearchGoods s);
    }

    @BindView(R.id.fl)
    LinearLayout fl;

    ArrayList<SearchGoods> searchGoods;//1综合推荐   4新品优先


    @BindView(R.id.close)
    View close;
    @OnClick({R.id.close})
    public void onClick(View v) {
        dismiss();

    }

}
