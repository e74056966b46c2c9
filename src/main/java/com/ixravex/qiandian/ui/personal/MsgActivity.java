/*
 * Lists the messages that mention the current user, in the shared title-and-list layout with paged
 * loading. afterCreated first passes the launching intent to UpPushPoint, then sets the title and
 * top padding, attaches the adapter and load callback and requests the first page. Each load sends
 * the adapter's current page as a string and hands the returned MsgDto items to RvLayout. The back
 * icon finishes the activity.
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
import com.ixravex.qiandian.ui.adapter.MsgAdapter;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class MsgActivity extends BaseActivity {


  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.v_title)
  FrameLayout vTitle;
  @BindView(R.id.rv_layout)
  RvLayout rvLayout;

  private MsgAdapter adapter;

  @Override
  public View getViewAddMargin() {
    return vTitle;
  }

  @Override
  public int getLayoutId() {
    return R.layout.group_rv_title;
  }

  @Override
  public void afterCreated() {
    UpPushPoint.newInstance(getIntent(), this);
    tvTitle.setText("@我");
    adapter = new MsgAdapter(new ArrayList<>(), this);
    // Adds only 10dp at the top, so the rows still reach the sides and the bottom.
    rvLayout.rv.setPadding(0, SizeUtils.dp2px(10),0,0);
    rvLayout.setAdapter(adapter);
    rvLayout.setOnLoadListener(this::onLoad);
    onRefresh();
  }

  /**
   * iv_back has no field here; ButterKnife finds the view by id only to attach this click.
   */
  @OnClick(R.id.iv_back)
  public void onViewClicked() {
    finish();
  }


  private void onRefresh() {
    // Calls refreshPage before the load, so the page number the request reads comes after that
    // call.
    adapter.refreshPage();
    onLoad();
  }

  private void onLoad() {
    NetWorker.tag(this).msgList(Integer.toString(adapter.getCurrentPage()),
        new JsonCallback<BaseModel<ListModel<MsgDto>>>() {
          @Override
          public void onSuccess(Response<BaseModel<ListModel<MsgDto>>> response) {
            // Items come from body → getInfor → getListItems and go to RvLayout unchanged.
            final ArrayList<MsgDto> items = response.body().getInfor().getListItems();
            rvLayout.onSuccess(adapter, items);
          }
        });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds fields and the back click against the window's decor view.
    ButterKnife.bind(this);
  }
}
