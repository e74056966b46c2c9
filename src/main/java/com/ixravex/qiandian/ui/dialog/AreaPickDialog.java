/*
 * Bottom dialog with three linked wheels for picking a province, a city and an area from a tree of
 * AreaBean nodes. Picking a province rebuilds the city wheel, which in turn rebuilds the area
 * wheel, each time selecting the first child. The province, city and area fields hold the current
 * picks, and a lower level is cleared whenever a higher one changes. OK passes all three picks to
 * the listener only when none is null.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.listener.PickWheelView;
import com.ixravex.qiandian.ui.personal.AreaBean;
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;

public class AreaPickDialog extends BaseDialog {
    @BindView(R.id.loop_1st)
    PickWheelView loop1;
    @BindView(R.id.loop_2nd)
    PickWheelView loop2;
    @BindView(R.id.loop_3rd)
    PickWheelView loop3;

    /**
     * Root of the tree; each province's children are cities, and each city's children are areas.
     */
    private final ArrayList<AreaBean> provinces;
    /**
     * Current picks; null means nothing is chosen at that level.
     */
    private AreaBean province;
    private AreaBean city;
    private AreaBean area;

    public AreaPickDialog(Context context, ArrayList<AreaBean> provinces) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
        // Full width and half the app screen height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getAppScreenHeight() / 2);
        getView().setLayoutParams(layoutParams);
        this.provinces = provinces;
        // The wheels are used right after super(...), so they must already be bound by then.
        loop1.setCyclic(false);
        loop2.setCyclic(false);
        loop3.setCyclic(false);
        // With no provinces, province stays null, updateCity returns early, and only the first
        // wheel gets an adapter.
        if (provinces.size() > 0) {
            province = provinces.get(0);
        }
        // Picking a province rebuilds both lower wheels and resets city and area to the new first
        // entries.
        loop1.setOnItemSelectedListener(index -> {
            province = provinces.get(index);
            getCity();
        });
        loop2.setOnItemSelectedListener(integer -> {
            // The index is read from the current province's children, which is the list shown on
            // the city wheel.
            city = province.getChildren().get(integer);
            getArea();
        });
        loop3.setOnItemSelectedListener(integer -> {
            area = city.getChildren().get(integer);
        });
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_area_pick;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Left empty because all setup runs in the constructor.
     */
    @Override
    protected void afterCreated() {
    }


    private void initData() {
        AreaWheelAdapter adapter = new AreaWheelAdapter();
        adapter.setData(provinces);
        loop1.setAdapter(adapter);
        getCity();
    }

    private void getCity() {
        updateCity();
    }

    public void updateCity() {
        // Clearing first keeps an old city or area from surviving a change of province.
        city = null;
        area = null;
        if (province == null) {
            return;
        }
        AreaWheelAdapter adapter = new AreaWheelAdapter();
        adapter.setData(province.getChildren());
        loop2.setAdapter(adapter);
        if (province.getChildren().size() > 0) {
            // Shows the first city and sets it as the pick, and then rebuilds the area wheel from
            // it.
            loop2.setCurrentItem(0);
            city = province.getChildren().get(0);
            getArea();
        } else {
            // No cities: the area wheel gets the same empty list.
            loop3.setAdapter(adapter);
        }
    }

    private void getArea() {
        updateArea();
    }

    /**
     * city must not be null here; it is set just before every call in this class.
     */
    public void updateArea() {
        area = null;
        AreaWheelAdapter adapter = new AreaWheelAdapter();
        adapter.setData(city.getChildren());
        loop3.setAdapter(adapter);
        // A city with no areas leaves area null, so OK shows the prompt toast.
        if (city.getChildren().size() > 0) {
            loop3.setCurrentItem(0);
            area = city.getChildren().get(0);
        }
    }

    private void clickOk() {
        // Example: a province with no cities leaves city and area null, so the toast asks for all
        // three and the dialog stays open.
        if (province != null && city != null && area != null) {
            if (onAreaListener != null) {
                onAreaListener.onSelected(province, city, area);
            }
            // Dismisses after the listener runs; with no listener set, OK only closes the dialog.
            AreaPickDialog.this.dismiss();
        } else {
            ToastUtil.showShort("请选择省市区");
        }
    }

    private OnAreaListener onAreaListener;

    public void setOnAreaListener(OnAreaListener onAreaListener) {
        this.onAreaListener = onAreaListener;
    }

    @OnClick({R.id.next, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                clickOk();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    /**
     * Receives the three non-null picks when OK is pressed.
     */
    public interface OnAreaListener {
        void onSelected(AreaBean province, AreaBean city, AreaBean area);
    }
}
