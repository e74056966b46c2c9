/*
 * Fetches logistics data for the id passed in the launching intent's "id" extra and shows it in
 * two places: a trail URL loaded into the web view and a list rendered by LogisticAdapter.
 * onCreate binds the views, afterCreated sets the title, installs an empty adapter and starts
 * queryMap. On success, the web view and the adapter are filled from the same response. On error,
 * the screen closes itself two seconds later.
 */
package com.ixravex.qiandian.ui.order.shop;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.LogisticsDto;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.LogisticAdapter;
import com.ixravex.qiandian.view.CollapsingWebView;

import java.util.ArrayList;

public class LogisticsActivity extends BaseActivity {

  /**
   * Data from the last successful response. It stays null until queryMap succeeds, and also stays
   * null when the body carries no data.
   */
  LogisticsDto logisticsDto;

  LogisticAdapter adapter;

  /**
   * Read from the intent in afterCreated and passed unchanged to queryMap. It is null if the extra
   * is missing.
   */
  String id;
  @BindView(R.id.iv_back)
  AppCompatImageView ivBack;
  @BindView(R.id.tv_title)
  AppCompatTextView tvTitle;
  @BindView(R.id.tv_right)
  AppCompatTextView tvRight;
  @BindView(R.id.iv_right)
  AppCompatImageView ivRight;
  @BindView(R.id.v_title)
  FrameLayout vTitle;
  @BindView(R.id.web)
  CollapsingWebView web;
  @BindView(R.id.rv_layout)
  RecyclerView rvLayout;

  @Override
  protected View getViewAddMargin() {
    return vTitle;
  }

  @Override
  protected void afterCreated() {
    tvTitle.setText("查看物流");

    id = getIntent().getStringExtra("id");
    // Starts with an empty list so the RecyclerView has an adapter before any data arrives.
    adapter = new LogisticAdapter(new ArrayList<>(), this);
    rvLayout.setAdapter(adapter);
    rvLayout.setLayoutManager(new LinearLayoutManager(this));
    queryMap();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields and the iv_back click handler after the base class's onCreate has
    // run.
    ButterKnife.bind(this);
  }

  @OnClick(R.id.iv_back)
  public void onViewClicked(View view) {
    finish();
  }

  private void queryMap() {
    JsonNetWorker.tag(this)
        .queryMap(id, new OkCallBack<BaseModel<LogisticsDto>>() {
          @Override
          public void onSuccess(Response<BaseModel<LogisticsDto>> response) {
            logisticsDto = response.body().getData();
            // A response with null data leaves the web view and the list untouched, and the screen
            // stays open.
            if (logisticsDto != null) {
              web.loadUrl(logisticsDto.getTrailUrl());
              // Installs a chrome client whose progress callback does nothing, so progress updates
              // are received and ignored.
              web.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                }
              });

              // The adapter receives the whole object first, and then refresh receives the list
              // from getData.
              adapter.setLogisticsDto(logisticsDto);
              adapter.refresh(logisticsDto.getData());
            }
          }

          @Override
          public void onError(Response<BaseModel<LogisticsDto>> response) {
            super.onError(response);
            // The finish is posted through tvTitle with a 2000 ms delay instead of running at
            // once, so the screen stays visible briefly after the error.
            tvTitle.postDelayed(() -> LogisticsActivity.this.finish(), 2000);
          }
        });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_logistics;
  }
}
