/*
 * Shows the likes received as a paged list titled 获赞 in an RvLayout. afterCreated builds a
 * TopAdapter, registers onLoad for loading more and calls onRefresh, which resets the adapter's
 * paging and then loads. Each onLoad requests the adapter's current page from myTopList and gives
 * the returned TopDto items to rvLayout.onSuccess, which fills the adapter.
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
import com.ixravex.qiandian.ui.adapter.TopAdapter;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

/**
 * 收到的点赞
 */
public class NoticeFabulousActivity extends BaseActivity {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.v_title)
  FrameLayout vTitle;
  @BindView(R.id.rv_layout)
  RvLayout rvLayout;

  private TopAdapter adapter;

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

  /**
   * Same flow as the reply list, except it uses TopAdapter, a 5dp top padding and the myTopList
   * request.
   */
  @Override
  public void afterCreated() {
    UpPushPoint.newInstance(getIntent(), this);
    tvTitle.setText("获赞");
    // Adds 5dp of top padding to the inner list; at a density of 2 that is 10px.
    rvLayout.rv.setPadding(0, SizeUtils.dp2px(5), 0, 0);
    adapter = new TopAdapter(new ArrayList<>(), this);
    // The load listener is set before the adapter here, but both are set before onRefresh, which
    // is the order onLoad needs.
    rvLayout.setOnLoadListener(this::onLoad);
    rvLayout.setAdapter(adapter);
    onRefresh();
  }

  @OnClick(R.id.iv_back)
  public void onViewClicked() {
    finish();
  }

  private void onRefresh() {
    // Resets paging so the first request asks for the starting page.
    adapter.refreshPage();
    onLoad();
  }

  private void onLoad() {
    // The page is sent as a decimal string, e.g. page 3 becomes "3". Only success is handled, so
    // after a failure the list is left unchanged.
    NetWorker.tag(this).myTopList(Integer.toString(adapter.getCurrentPage()), new JsonCallback<BaseModel<ListModel<TopDto>>>() {
      @Override
      public void onSuccess(Response<BaseModel<ListModel<TopDto>>> response) {
        ArrayList<TopDto> list = response.body().getInfor().getListItems();
        rvLayout.onSuccess(adapter, list);
      }
    });
  }
}
