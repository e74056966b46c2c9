/*
 * Shows a two-column grid of shop goods fetched page by page, titled and filtered by the "title",
 * "id" and "isActivity" intent extras. afterCreated sets up the list and starts the first load.
 * onRefresh resets the adapter's paging and calls onLoad, which is also the RvLayout load listener
 * for later pages. Every request reports to the shared callback, which hands the items to RvLayout
 * together with the adapter. A refresh runs at startup, after a city is picked in CityActivity,
 * and on login or logout events received while registered on EventBus between afterCreated and
 * onDestroy.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.CityActivity;
import com.ixravex.qiandian.ui.adapter.ShopGoodsRvAdapter;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    /**************** 从上个页面获取过来的数据 ****************/
    private String type_id;
    /**
     * Chooses the request in onLoad: true asks for activity goods, false asks for the normal list
     * filtered by city.
     */
    boolean isActivity = false;

    /**************** 城市 ****************/
    private String city;

    /**************** activity需要的内容 ****************/
    private ShopGoodsRvAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.group_rv_title;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        // The extras must be read before the first onRefresh below, since onLoad sends type_id and
        // uses isActivity to pick the endpoint.
        type_id = getIntent().getStringExtra("id");
        isActivity = getIntent().getBooleanExtra("isActivity", false);
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        int padding = SizeUtils.dp2px(6);
        // 6dp on the left, top and right, but none at the bottom of the grid.
        rvLayout.rv.setPadding(padding, padding, padding, 0);
        rvLayout.setBackgroundColor(ColorUtils.getColor(R.color.page_bg_gray));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        adapter = new ShopGoodsRvAdapter(new ArrayList<>(), this);
        rvLayout.setAdapter(adapter, layoutManager);

        // Later pages come through the same onLoad as the first, which reads the adapter's current
        // page each time.
        rvLayout.setOnLoadListener(this::onLoad);

        onRefresh();

        // Registered last, so a login or logout event can only trigger a refresh once the adapter
        // exists.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from calling onRefresh on a
        // destroyed activity and from holding a reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.tv_right, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Request code 1 is the one onActivityResult checks before reading the chosen
                // city.
                ActivityUtils.startActivityForResult(this, CityActivity.class, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes leave the city unchanged; on success, data is
        // read for its "city" extra.
        if (resultCode == RESULT_OK && requestCode == 1) {
            city = data.getStringExtra("city");
            tvRight.setText(city);
            onRefresh();
        }
    }


    /**
     * MAIN delivery keeps onRefresh and its adapter calls on the UI thread, whatever thread posts
     * the event; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        switch (eventModel.getType()) {
            case LOGIN:
            case LOGOUT:
                onRefresh();
                break;
        }
    }

    /**************** 刷新 ****************/

    private void onRefresh() {
        // refreshPage runs first, so the page number onLoad reads from the adapter is the reset
        // one rather than the next page.
        adapter.refreshPage();
        onLoad();
    }

    /**************** 加载 ****************/

    private void onLoad() {
        if (isActivity) {
            // This branch sends an empty first argument and "1" as the fourth, and ignores city.
            NetWorker.tag(this).getActivityGoods("", type_id, Integer.toString(adapter.getCurrentPage()), "1", callback);
        } else {
            NetWorker.tag(this).goodsNormalList(city, type_id, Integer.toString(adapter.getCurrentPage()), callback);
        }
    }

    /**
     * Created with the instance, so it already exists when afterCreated triggers the first load;
     * one instance serves both endpoints.
     */
    private final JsonCallback<BaseModel<ListModel<ShopGoods>>> callback = new JsonCallback<BaseModel<ListModel<ShopGoods>>>() {

        @Override
        public void onSuccess(Response<BaseModel<ListModel<ShopGoods>>> response) {

            ArrayList<ShopGoods> listItems = response.body().getInfor().getListItems();
            rvLayout.onSuccess(adapter, listItems);
        }
    };
}
