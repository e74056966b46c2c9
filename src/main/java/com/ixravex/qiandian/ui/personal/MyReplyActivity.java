/*
 * Shows a paged list of reply items titled 评论 in an RvLayout. afterCreated builds the adapter,
 * registers onLoad as the layout's load listener and calls onRefresh, which resets the adapter's
 * paging before the first request. Each onLoad asks the server for the adapter's current page and
 * hands the returned items to rvLayout.onSuccess, which fills the adapter.
 */
package com.ixravex.qiandian.ui.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.getui.UpPushPoint;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.MyReplyAdapter;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class MyReplyActivity extends BaseActivity {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.v_title)
  FrameLayout vTitle;
  @BindView(R.id.rv_layout)
  RvLayout rvLayout;

  private MyReplyAdapter adapter;

  @Override
  public View getViewAddMargin() {
    return vTitle;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the annotated views and the back-button click to this activity.
    ButterKnife.bind(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.group_rv_title;
  }

  @Override
  public void afterCreated() {
    UpPushPoint.newInstance(getIntent(), this);
    tvTitle.setText("评论");
    // Adds 10dp of top padding to the inner list; at a density of 3 that is 30px.
    rvLayout.rv.setPadding(0, SizeUtils.dp2px(10), 0, 0);
    // The adapter must exist before onRefresh runs, because onLoad reads its current page.
    adapter = new MyReplyAdapter(new ArrayList<>(), this);
    rvLayout.setAdapter(adapter);
    rvLayout.setOnLoadListener(this::onLoad);
    onRefresh();
  }

  @OnClick(R.id.iv_back)
  public void onViewClicked() {
    finish();
  }

  private void onRefresh() {
    // Resets paging, so the first request asks for the adapter's starting page rather than a later
    // one.
    adapter.refreshPage();
    onLoad();
  }

  private void onLoad() {
    // The page goes out as a decimal string, e.g. page 2 becomes "2". Only success is handled
    // here, so after a failed request the list stays as it was.
    NetWorker.tag(this).myReplyList(Integer.toString(adapter.getCurrentPage()), new JsonCallback<BaseModel<ListModel<TopDto>>>() {
      @Override
      public void onSuccess(Response<BaseModel<ListModel<TopDto>>> response) {
        // The body, infor and item list are all read without null checks.
        ArrayList<TopDto> list = response.body().getInfor().getListItems();
        rvLayout.onSuccess(adapter, list);
      }
    });
  }
}
