/*
 * Lists the gifts other users have sent to the current user, using the shared title-and-list
 * layout and paged loading. afterCreated first passes the launching intent to UpPushPoint, then
 * sets up the adapter and load callback and requests the first page. Each load sends the adapter's
 * current page as a string and hands the returned GiftRecord items to RvLayout. Tapping a record
 * opens ClientCenterActivity for the sender's client id.
 */
package com.ixravex.qiandian.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.getui.UpPushPoint;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.GiftRecordAdapter;
import com.ixravex.qiandian.ui.client.ClientCenterActivity;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class GiftActivity extends BaseActivity {

  @BindView(R.id.iv_back)
  AppCompatImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.iv_right)
  AppCompatImageView ivRight;
  @BindView(R.id.v_title)
  FrameLayout vTitle;
  @BindView(R.id.rv_layout)
  RvLayout rvLayout;

  private GiftRecordAdapter adapter;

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
    // Runs with the intent that started this screen, before the list is set up.
    UpPushPoint.newInstance(getIntent(), this);
    tvTitle.setText("礼物");
    adapter = new GiftRecordAdapter(new ArrayList<>(), this);
    // The sender's client id is passed in the "id" extra, the key FriendActivity also uses for
    // this screen.
    adapter.setOnGiftListener(client_id -> startActivity(
        new Intent(this, ClientCenterActivity.class).putExtra("id", client_id)));
    // Uses the one-argument setAdapter, so no layout manager is chosen here, unlike the grid
    // screens.
    rvLayout.setAdapter(adapter);
    rvLayout.setOnLoadListener(this::onLoad);
    onRefresh();
  }


  @OnClick(R.id.iv_back)
  public void onViewClicked() {
    finish();
  }

  private void onRefresh() {
    // refreshPage is called on the adapter before the request, so the page the request reads comes
    // after that call.
    adapter.refreshPage();
    onLoad();
  }

  private void onLoad() {
    NetWorker.tag(this).myGiftRecordList(Integer.toString(adapter.getCurrentPage()),
        new JsonCallback<BaseModel<ListModel<GiftRecord>>>() {
          @Override
          public void onSuccess(Response<BaseModel<ListModel<GiftRecord>>> response) {
            // Items are read from body → getInfor → getListItems and passed to RvLayout with no
            // extra checks.
            final ArrayList<GiftRecord> items = response.body().getInfor().getListItems();
            rvLayout.onSuccess(adapter, items);
          }
        });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds fields through GiftActivity_ViewBinding against the window's decor view.
    ButterKnife.bind(this);
  }
}
