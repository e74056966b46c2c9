/*
 * Lists service projects in a two-column grid. With a category passed in the intent it shows that
 * category; with none it shows a same-city list whose city can be changed. afterCreated sets the
 * title and type_id, builds the adapter, has RvLayout call onLoad for further pages and then
 * starts with onRefresh. onRefresh resets the adapter's paging and loads the current page. Picking
 * a new city in CityActivity updates city and refreshes again, and taps on an item or its shop
 * open the project detail or the shop's service screen.
 */
package com.ixravex.qiandian.ui.circle;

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
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.CityActivity;
import com.ixravex.qiandian.ui.adapter.ServiceGoodsAdapter;
import com.ixravex.qiandian.ui.client.ClientServiceActivity;
import com.ixravex.qiandian.ui.consume.service.ProjectDetailActivity;
import com.ixravex.qiandian.ui.consume.service.ServiceProject;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class ProjectRvActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.group_rv_title;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @Override
    public View getViewAddMargin() {
        return vTitle;
    }
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;

    /**
     * Category sent with each list request. It stays null in the same-city mode.
     */
    private String type_id;
    /**
     * City sent with each request. It starts as the app's current city and is replaced by the one
     * chosen in CityActivity.
     */
    private String city;

    @Override
    public void afterCreated() {
        TypeModel data = (TypeModel) getIntent().getSerializableExtra("type");
        city = App.getInstance().getCity();
        if (data == null){//都没有 是查同城列表
            tvTitle.setText("同城列表");
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(city);
        }else{
            // The title falls back to the name when the title is empty, and type_id falls back to
            // the id when content is empty. For example, empty content and id 7 send 7.
            tvTitle.setText(StringUtils.isEmpty(data.getTitle())?data.getName():data.getTitle());
            type_id = StringUtils.isEmpty(data.getContent())?data.getId():data.getContent();
        }
        int margin = SizeUtils.dp2px(5);
        rvLayout.rv.setPadding(margin,margin,margin,0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        adapter = new ServiceGoodsAdapter(new ArrayList<>(), this,3);
        adapter.setOnServiceGoodsListener(new ServiceGoodsAdapter.OnServiceGoodsListener() {
            @Override
            public void toDetail(String id) {
                // The detail screen receives the project id under the key id.
                startActivity(new Intent(ProjectRvActivity.this, ProjectDetailActivity.class)
                        .putExtra("id", id));
            }

            @Override
            public void toEdit(ServiceProject serviceProject) {

            }

            @Override
            public void toDel(ServiceProject serviceProject) {

            }

            @Override
            public void toShelf(ServiceProject serviceProject) {

            }

            @Override
            public void toShop(String client_id) {
                startActivity(new Intent(ProjectRvActivity.this, ClientServiceActivity.class)
                        .putExtra("id", client_id));
            }
        });
        rvLayout.setAdapter(adapter, gridLayoutManager);
        // RvLayout calls onLoad when more items are needed, so later pages use whatever page
        // number the adapter holds at that time.
        rvLayout.setOnLoadListener(()->onLoad());
        onRefresh();
    }


    private ServiceGoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                ActivityUtils.startActivityForResult(this, CityActivity.class,1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the CityActivity launch in onViewClicked. Any other result code
        // leaves city unchanged.
        if (resultCode == RESULT_OK && requestCode == 1){
            city = data.getStringExtra("city");
            tvRight.setText(city);
            onRefresh();
        }
    }

    /**
     * Order matters: refreshPage resets the adapter's page state before onLoad reads
     * getCurrentPage for the request.
     */
    private void onRefresh() {
        adapter.refreshPage();
        onLoad();
    }
    private void onLoad() {
        // Sends longitude, latitude, city, type_id and the adapter's current page as a string. The
        // returned items go to rvLayout.onSuccess together with the adapter, for both first and
        // later pages.
        NetWorker.tag(this)
                .projectNormalList(App.getInstance().getLng(),App.getInstance().getLat(),city,type_id, Integer.toString(adapter.getCurrentPage()),new JsonCallback<BaseModel<ListModel<ServiceProject>>>(){
                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<ServiceProject>>> response) {
                        ArrayList<ServiceProject> listItems = response.body().getInfor().getListItems();
                        rvLayout.onSuccess(adapter,listItems);
                    }
                });
    }

}
