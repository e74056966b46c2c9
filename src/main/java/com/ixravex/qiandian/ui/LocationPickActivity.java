/*
 * Lets the user pick a place from a paged list. The list comes either from a nearby query using
 * the device coordinates or from a keyword search within a chosen city. Typing, the search button,
 * a city returned from CityActivity and the list's load-more all end in onLoad, which picks the
 * request type, and one shared callback hands every result page to the RvLayout. The fields city,
 * keyword and mLocationCity hold the state those paths share. Picking an item posts a
 * LOCATION_SELECTED event carrying the chosen LocDto on EventBus and closes the screen.
 */
package com.ixravex.qiandian.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.AppConfig;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.LocDto;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.LocationAdapter;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class LocationPickActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    /**
     * City read from preferences at start-up; onLoad queries nearby places only while the city
     * label still shows exactly this text.
     */
    private String mLocationCity;
    private LocationAdapter adapter;
    /**
     * Trimmed search text; it stays null until autoSearch first runs, so the first load sends null
     * as the keyword.
     */
    private String keyword;

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        tvTitle.setText("位置");
        // A stored "loc_city" wins, and AppConfig.LOCAL_AREA is the default when none is stored;
        // the App's city is used only when that result is empty.
        mLocationCity = SPUtils.getInstance().getString("loc_city", AppConfig.LOCAL_AREA);
        if (StringUtils.isEmpty(mLocationCity)){
            city = App.getInstance().getCity();
        }else {
            city = mLocationCity;
        }
        tvCity.setText(city);
        // Every edit re-runs the search, so each typed or deleted character refreshes the list and
        // issues a new request.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                autoSearch();
            }
        });
        // Load-more calls onLoad directly, without refreshPage, so it requests whatever page the
        // adapter reports at that moment.
        rvLayout.setOnLoadListener(() -> {
            onLoad();
        });
        rvLayout.rv.setPadding(0, SizeUtils.dp2px(15), 0, 0);
        adapter = new LocationAdapter(new ArrayList<>(),this);
        // The choice is handed back as an EventBus event rather than an activity result, and the
        // screen then closes.
        adapter.setOnLocationListener(model -> {
            EventBus.getDefault().post(new EventModel(EventType.LOCATION_SELECTED,model));
            finish();
        });
        rvLayout.setAdapter(adapter);
        onRefresh();
    }

    /**
     * City sent with keyword searches. It is set at start-up, replaced by a CityActivity result,
     * and overwritten from preferences whenever a nearby query runs.
     */
    private String city;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 30001 matches the request code used when tv_city opens CityActivity. The result must
        // carry a "city" extra, and the new city triggers a fresh search with the current text.
        if (resultCode == RESULT_OK && requestCode == 30001) {
            city = data.getStringExtra("city");
            tvCity.setText(city);
            autoSearch();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_city, R.id.v_search})
    public void onViewClicked(View view) {
        // The keyboard is hidden first, whichever of the three views was clicked.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_city:
                Intent intent = new Intent(this, CityActivity.class);
                intent.putExtra("from", 1);
                startActivityForResult(intent, 30001);
                break;
            case R.id.v_search:
                autoSearch();
                break;
        }
    }

    /**
     * Captures the text at call time and restarts the list through onRefresh, so both typing and
     * the search button share one path.
     */
    private void autoSearch() {
        keyword = et.getText().toString().trim();
        onRefresh();
    }

    /**
     * refreshPage runs before onLoad so the request carries the page number the adapter reports
     * after refreshing.
     */
    private void onRefresh() {
        adapter.refreshPage();
        onLoad();
    }


    private void onLoad() {
        // Nearby results are used only when location permission is on, the label still equals
        // mLocationCity and the keyword is null or empty. For example, typing "cafe" or picking
        // another city switches to locSearchList. In the nearby case the request is deferred to
        // the callback given to the base class's setLocationListener.
        if (App.getInstance().isPermissionLocationOpen() &&
                tvCity.getText().toString().equals(mLocationCity)
                && (keyword==null|| keyword.isEmpty())) {
            setLocationListener(()-> {
                nearbyList();
            });
        } else {
            locListI();
        }

    }

    private void nearbyList() {
        // Re-reads the stored city so the label and the search city match the nearby data.
        city = SPUtils.getInstance().getString("loc_city", AppConfig.LOCAL_AREA);
        tvCity.setText(city);
        // Coordinates come from App, and the page number is sent as a string.
        NetWorker.tag(this).locNearList(App.getInstance().getLng(),
                App.getInstance().getLat(), Integer.toString(adapter.getCurrentPage()), callback);
    }

    private void locListI() {
        NetWorker.tag(this).locSearchList(city, keyword, Integer.toString(adapter.getCurrentPage()), callback);
    }

    /**
     * Shared by both request kinds; it takes the list from body().getInfor().getListItems() and
     * passes it with the adapter to RvLayout.onSuccess.
     */
    private final JsonCallback<BaseModel<ListModel<LocDto>>> callback = new JsonCallback<BaseModel<ListModel<LocDto>>>() {


        @Override
        public void onSuccess(Response<BaseModel<ListModel<LocDto>>> response) {
            ArrayList<LocDto> list = response.body().getInfor().getListItems();
            rvLayout.onSuccess(adapter, list);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_list;
    }
}
