/*
 * Shows a help-manual list fetched by type and opens a tapped entry's full text in a web screen.
 * afterCreated wires the list layout and adapter, then starts onLoad. onLoad fills the adapter
 * from one request. The adapter's tap callback passes an id to detailI, which fetches that entry
 * and forwards its title and content to WebActivity as intent extras. type is read once from the
 * intent and reused on every reload.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BEntry;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.model.HelpDto;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.HelpRvAdapter;
import com.ixravex.qiandian.ui.login.WebActivity;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

/**
 * Merchant help manual: the manual entries of one kind ("type" extra, 2 from ServiceManageActivity),
 * listed with icon and title. The list comes in one piece, without paging. A tapped entry is read
 * with its content and shown in WebActivity.
 */
public class HelpManualActivity extends BaseActivity {

    private FrameLayout vTitle;
    private RvLayout rvLayout;
    private HelpRvAdapter adapter;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_manual;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // Without a "type" extra the request asks for kind 1.
        type = getIntent().getIntExtra("type", 1);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("帮助手册");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        rvLayout = (RvLayout) findViewById(R.id.rv_layout);
        adapter = new HelpRvAdapter(new ArrayList<>(), this);
        rvLayout.setAdapter(adapter);
        // onLoad is handed to the list layout as its load callback; the first load is started by
        // hand at the end of this method.
        rvLayout.setOnLoadListener(this::onLoad);
        rvLayout.loading.setEmptyText("暂无内容");
        adapter.setOnHelpListener(dto -> detailI(dto.getId()));
        adapter.refreshPage();
        onLoad();
    }

    private void detailI(String id) {
        // Each tap sends its own request, so the content shown comes from this detail call and not
        // from the list item.
        JsonNetWorker.tag(this).getHelpManualDetail(id, new OkCallBack<BEntry<HelpDto>>() {
            @Override
            public void onSuccess(Response<BEntry<HelpDto>> response) {
                HelpDto dto = response.body().getData();
                // A reply with no data opens nothing and the user stays on the list.
                if (dto == null) return;
                startActivity(new Intent(HelpManualActivity.this, WebActivity.class)
                        .putExtra("title", dto.getTitle())
                        .putExtra("content", dto.getContent()));
            }
        });
    }

    private void onLoad() {
        JsonNetWorker.tag(this).getHelpManual(type, new OkCallBack<BList<HelpDto>>() {
            @Override
            public void onSuccess(Response<BList<HelpDto>> response) {
                ArrayList<HelpDto> list = response.body().getList();
                // A null list is swapped for an empty one so the list layout always gets a list
                // and can show the empty text set in afterCreated.
                rvLayout.onSuccess(adapter, list == null ? new ArrayList<>() : list, true);
            }

            @Override
            public void onError(Response<BList<HelpDto>> response) {
                super.onError(response);
                // Tells the list layout the load failed, after the shared error handling in super
                // has run.
                rvLayout.onError();
            }
        });
    }
}
