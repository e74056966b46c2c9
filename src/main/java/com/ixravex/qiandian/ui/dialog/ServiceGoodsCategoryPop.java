/*
 * Two-pane drop-down for picking a FirstSort and, where it has any, one of its SecondSort
 * children. showPop stores the list, the current pair and the listener. initUI then fills the left
 * pane and, for the current first-level entry, the right pane through initUIR. A left tap recolors
 * the left rows and rebuilds the right pane; an entry with no children is reported at once with a
 * null second value. A right tap stores sort2, reports both values and dismisses. tvs1 and tvs2
 * mirror the row order, so index tags address them.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ixravex.base.base.BasePop;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.consume.FirstSort;

import java.util.ArrayList;

public class ServiceGoodsCategoryPop extends BasePop {

    @BindView(R.id.close)
    View close;
    @BindView(R.id.s1)
    LinearLayout s1;
    @BindView(R.id.fl)
    LinearLayout fl;
    @BindView(R.id.fl2)
    LinearLayout fl2;
    @BindView(R.id.v_right)
    NestedScrollView vRight;

    private OnSpecOpeListener onSpecOpeListener;

    private ArrayList<TextView> tvs1 = new ArrayList<>();
    private ArrayList<TextView> tvs2 = new ArrayList<>();

    private ArrayList<FirstSort> sorts;
    private FirstSort sort1;
    private FirstSort.SecondSort sort2;

    public ServiceGoodsCategoryPop(Context context) {
        super(context);
    }

    @Override
    protected void afterCreated() {

        setFocusable(false);
        setTouchable(true);
        setOutsideTouchable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_service_category_mine;
    }

    /**
     * The right pane is shown only when a sort2 is passed. Otherwise it stays hidden, though
     * initUI still fills it, until a left row with children is tapped. The left pane's height is
     * fixed to half of the screen height minus 50 dp.
     */
    public void showPop(ArrayList<FirstSort> sorts, View view, OnSpecOpeListener onSpecOpeListener, FirstSort sort1, FirstSort.SecondSort sort2) {
        this.sorts = sorts;
        this.onSpecOpeListener = onSpecOpeListener;
        this.sort1 = sort1;
        this.sort2 = sort2;
        vRight.setVisibility(sort2 == null ? View.GONE: View.VISIBLE);
        s1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtils.getAppScreenHeight()- SizeUtils.dp2px(50))/2));
        initUI();
        showAsDropDown(view);
    }

    @OnClick({R.id.close})
    public void onViewClicked(View view) {
        dismiss();
    }

    private void initUI() {
        fl.removeAllViews();
        tvs1 = new ArrayList<>();
        tvs2 = new ArrayList<>();

        // Falls back to the first entry when sort1 is null. With an empty list, target is null,
        // but the loop body never runs.
        FirstSort target = sort1 != null? sort1 : (sorts.size()>0 ? sorts.get(0) : null);
        for (int i = 0; i < sorts.size(); i++) {
            final FirstSort sort = sorts.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_category_goods_left, null);

            TextView tv1 = view.findViewById(R.id.tv1);

            boolean selected = target.getId().equals(sort.getId());
            // Only the matching row builds the right pane, passing true so a matching sort2 is
            // highlighted.
            if(selected) initUIR(sort.getSecondCategorys(), selected);

            tv1.setText(sort.getName());
            tv1.setTextColor(ColorUtils.getColor(selected ? R.color.colorAccent : R.color.black_33));
            tv1.setBackgroundColor(ColorUtils.getColor(selected ? R.color.black_f9 : R.color.white));
            tv1.setTag(i);
            // Captures the entry highlighted when the list was built, not the latest tap.
            // Returning to that entry later restores the sort2 highlight, while tapping another
            // entry passes false.
            final FirstSort finalTarget = target;
            tv1.setOnClickListener(v -> {
                int tag = (int) v.getTag();
                this.sort1 = sort;
                refreshSelectedL(tag, finalTarget.getId().equals(this.sort1.getId()));
            });

            fl.addView(view);
            tvs1.add(tv1);
        }
    }

    /**
     * Example: the pop is opened with A and its child a2. Tapping B shows B's children uncolored.
     * Tapping A again shows A's children with a2 colored, since left taps do not clear sort2.
     */
    private void refreshSelectedL(int which, boolean selected) {
        for (int i = 0; i < sorts.size(); i++) {
            TextView tv = tvs1.get(i);
            tv.setTextColor(ColorUtils.getColor(R.color.black_33));
            tv.setBackgroundColor(ColorUtils.getColor(R.color.white));
        }
        tvs1.get(which).setTextColor(ColorUtils.getColor(R.color.colorAccent));
        tvs1.get(which).setBackgroundColor(ColorUtils.getColor(R.color.black_f9));

        vRight.setVisibility(sorts.get(which).getSecondCategorys().size() == 0 ? View.GONE : View.VISIBLE);

        // An entry without children is reported as (sort1, null), but the pop stays open.
        if(sorts.get(which).getSecondCategorys().size() == 0 && onSpecOpeListener != null) onSpecOpeListener.onSelected(sort1, null);

        initUIR(sorts.get(which).getSecondCategorys(), selected);
    }

    /**
     * The loop runs over the passed list, which has the same size as tvs2 because initUIR built
     * both together.
     */
    private void refreshSelectedR(final ArrayList<FirstSort.SecondSort> sorts, int which) {
        for (int i = 0; i < sorts.size(); i++) {
            tvs2.get(i).setTextColor(ColorUtils.getColor(R.color.black_33));
        }
        tvs2.get(which).setTextColor(ColorUtils.getColor(R.color.colorAccent));
        if (onSpecOpeListener != null) {
            onSpecOpeListener.onSelected(sort1, sort2);
        }
        dismiss();
    }

    private void initUIR(final ArrayList<FirstSort.SecondSort> sorts, boolean selected) {
        fl2.removeAllViews();
        // tvs2 is replaced on every rebuild, so refreshSelectedR indexes only the current right
        // rows.
        tvs2 = new ArrayList<>();
        for (int i = 0; i < sorts.size(); i++) {
            final FirstSort.SecondSort sort = sorts.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_category_select_right, null);

            TextView tv2 = view.findViewById(R.id.tv2);
            tv2.setText(sort.getName());
            tv2.setTextColor(ColorUtils.getColor(R.color.black_33));
            if(sort2 != null && sort2.getId().equals(sort.getId()) && selected) tv2.setTextColor(ColorUtils.getColor(R.color.colorAccent));
            tv2.setTag(i);
            tv2.setOnClickListener(v -> {
                int tag = (int) v.getTag();
                sort2 = sort;
                refreshSelectedR(sorts, tag);
            });

            fl2.addView(view);
            tvs2.add(tv2);
        }
    }

    public interface OnSpecOpeListener {
        void onSelected(FirstSort sort1, FirstSort.SecondSort sort2);
    }
}
