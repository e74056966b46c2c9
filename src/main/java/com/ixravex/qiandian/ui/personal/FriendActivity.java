/*
 * Lists the user's friends in a two-column grid with a title bar, loading pages from the friend
 * list endpoint. afterCreated builds the adapter, hooks RvLayout's load-more callback to onLoad
 * and starts the first load through onRefresh. onRefresh calls the adapter's refreshPage and then
 * loads; each load sends the adapter's current page number and hands the returned items to
 * RvLayout. Tapping a friend opens ClientCenterActivity with that friend's id; the back icon
 * finishes the activity.
 */
package com.ixravex.qiandian.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.FriendAdapter;
import com.ixravex.qiandian.ui.client.ClientCenterActivity;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class FriendActivity extends BaseActivity {


  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.v_title)
  FrameLayout vTitle;
  @BindView(R.id.rv_layout)
  RvLayout rvLayout;

  private FriendAdapter adapter;

  @Override
  public View getViewAddMargin() {
    // Hands the title bar to the base class through its getViewAddMargin hook.
    return vTitle;
  }

  @Override
  public int getLayoutId() {
    return R.layout.group_rv_title;
  }

  @Override
  public void afterCreated() {
    tvTitle.setText("好友");
    // Padding is 8dp on the sides and 10dp on top and bottom.
    rvLayout.rv.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(10), SizeUtils.dp2px(8), SizeUtils.dp2px(10));
    adapter = new FriendAdapter(this, new ArrayList<>());
    adapter.setOnFriendListener(new FriendAdapter.OnFriendListener() {
      @Override
      public void toClientCenter(String id) {
        // The id goes in the "id" extra, the same key GiftActivity uses to open this screen.
        startActivity(new Intent(FriendActivity.this, ClientCenterActivity.class)
            .putExtra("id", id));
      }

      @Override
      public void toChat(String nick, String avatar, String id) {

      }
    });
    // Two columns; layout orientation is not set here.
    GridLayoutManager manager = new GridLayoutManager(this, 2);
    rvLayout.setAdapter(adapter, manager);
    rvLayout.setOnLoadListener(this::onLoad);
    rvLayout.loading.setEmptyText("暂无好友哦~");
    // Starts the first page at once instead of waiting for a pull or scroll.
    onRefresh();
  }

  @OnClick(R.id.iv_back)
  public void onViewClicked() {
    finish();
  }


  private void onRefresh() {
    adapter.refreshPage();
    onLoad();
  }

  private void onLoad() {
    // The page number is sent as a string, converted from the adapter's int.
    NetWorker.tag(this).friendList(Integer.toString(adapter.getCurrentPage()),
        new JsonCallback<BaseModel<ListModel<FriendDto>>>() {
          @Override
          public void onSuccess(Response<BaseModel<ListModel<FriendDto>>> response) {
            // The list is found at body → getInfor → getListItems, and RvLayout takes it from
            // there.
            final ArrayList<FriendDto> items = response.body().getInfor().getListItems();
            rvLayout.onSuccess(adapter, items);
          }
        });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields and the back click through FriendActivity_ViewBinding, using the
    // window's decor view.
    ButterKnife.bind(this);

  }
}
