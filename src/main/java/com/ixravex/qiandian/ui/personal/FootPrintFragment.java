/*
 * Shows the user's footprint marks in a three-column grid that loads page by page from the
 * network, with an edit mode for checking marks and deleting them in bulk. The first load waits
 * until the fragment is visible to the user and its views are set up; onDestroyView clears both
 * flags, so a recreated view loads again. Outside code switches edit mode with setEdit, which
 * shows the bottom bar and sends payloads to the adapter. Deletion joins the checked ids with
 * commas, asks for confirmation, sends the request and then reloads through onRefresh.
 */
package com.ixravex.qiandian.ui.personal;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.FootMark;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.MyFootRvAdapter;
import com.ixravex.qiandian.ui.dialog.SimpleDialog;
import com.ixravex.qiandian.ui.listener.OnRvOperateListener;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;
import java.util.List;

public class FootPrintFragment extends BaseFragment {

  // Payloads passed to the adapter for partial item updates
  private static final int EDIT = 301;
  private static final int CANCEL = 302;
  /**
   * Sent after select-all, so the adapter can redraw only each item's check state instead of
   * rebinding whole rows.
   */
  private static final int IS_CHECKED = 303;

  @BindView(R.id.rv_layout)
  RvLayout rvLayout;
  @BindView(R.id.box)
  CheckBox box;
  @BindView(R.id.v_delete)
  TextView vDelete;
  @BindView(R.id.v_bottom)
  FrameLayout vBottom;
  /**
   * Set in onCreateView and released in onDestroyView, so the bound views are valid only between
   * those two calls.
   */
  Unbinder unbinder;

  private MyFootRvAdapter adapter;
  /**
   * Read when a page arrives, so a new page can reset the select-all box while editing.
   */
  private boolean isEdit;
  /**
   * Ensures the lazy first load runs once per created view; both flags are reset in onDestroyView.
   */
  private boolean isLazyLoaded;
  private boolean isPrepared;
  /**
   * Comma-separated ids of the checked marks, stored when the dialog opens and read when the user
   * confirms.
   */
  private String deleteIds;

  @Override
  protected View getViewAddMargin() {
    return null;
  }

  @Override
  protected void afterCreated() {
    // The bottom padding is 8dp halved, i.e. 4dp, against 8dp sides and 10dp on top.
    rvLayout.rv.setPadding(SizeUtils.dp2px(8), SizeUtils.dp2px(10), SizeUtils.dp2px(8), SizeUtils.dp2px(8) / 2);
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
    layoutManager.setOrientation(GridLayoutManager.VERTICAL);
    adapter = new MyFootRvAdapter(new ArrayList<>(), getContext());
    adapter.setOnRvOperateListener(new OnRvOperateListener() {
      @Override
      public void onItemClick(int position) {

      }

      @Override
      public void onAllChecked(boolean isChecked) {
        box.setChecked(isChecked);
      }
    });
    rvLayout.setAdapter(adapter, layoutManager);
    rvLayout.setOnLoadListener(this::onLoad);
    rvLayout.loading.setEmptyText("暂无足迹哦~");
    // isPrepared is set before lazyLoad, so a fragment that is already visible loads here;
    // otherwise the later visibility callback starts the load.
    isPrepared = true;
    lazyLoad();
  }


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_rv_collect;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // This can run before afterCreated, while the adapter is still null; the isPrepared check in
    // lazyLoad stops any load until then.
    lazyLoad();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    isPrepared = false;
    isLazyLoaded = false;
    unbinder.unbind();
  }

  @OnClick({R.id.box, R.id.v_delete})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.box:
        List<FootMark> list = adapter.getMarks();
        // By the time this runs the box has already toggled, so its new state is copied to every
        // mark before the grid is redrawn.
        for (FootMark item : list) {
          item.setChecked(box.isChecked());
        }
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), IS_CHECKED);
        break;
      case R.id.v_delete:
        // With marks 12 and 34 checked the builder holds ",12,34" and substring(1) gives "12,34";
        // if none are checked it stays empty and no dialog opens.
        StringBuilder sb = new StringBuilder();
        for (FootMark item : adapter.getMarks()) {
          if (item.isChecked()) {
            sb.append(",").append(item.getId());
          }
        }
        if (sb.length() > 0) showDeleteDialog(sb.substring(1));
        break;
    }
  }

  /**
   * Uses vBottom, box and the adapter, so it must not be called before afterCreated or after
   * onDestroyView.
   */
  public void setEdit(boolean edit) {
    isEdit = edit;
    if (edit) {
      vBottom.setVisibility(View.VISIBLE);
      adapter.notifyItemRangeChanged(0, adapter.getItemCount(), EDIT);
    } else {
      vBottom.setVisibility(View.GONE);
      adapter.notifyItemRangeChanged(0, adapter.getItemCount(), CANCEL);
      box.setChecked(false);
    }
  }

  private void lazyLoad() {
    // Loads only when all three hold: the fragment is visible, its views are prepared, and no load
    // has run yet for this view.
    if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
      isLazyLoaded = true;
      onRefresh();
    }
  }

  private void onRefresh() {
    adapter.refreshPage();
    onLoad();
  }

  /**
   * Created on the first delete and reused afterwards; the title and listener are set again on
   * each show.
   */
  private SimpleDialog dialog;

  private void showDeleteDialog(String deleteIds) {
    this.deleteIds = deleteIds;
    if (dialog == null) {
      dialog = new SimpleDialog(getContext());
    }
    dialog.setTitle("确定删除足迹");
    // The listener reads deleteIds when the user confirms, so it always acts on the most recent
    // selection.
    dialog.setListener(v -> {
      delFootMarkList();
    });
    dialog.show();
  }

  private void onLoad() {
    getFootMarkList();
  }

  private void getFootMarkList() {
    // Requests the page the adapter reports as current; rvLayout.onSuccess receives the items
    // together with the value 15.
    JsonNetWorker.tag(this).getFootMarkList(adapter.getCurrentPage(),
        new OkCallBack<BList<FootMark>>() {
          @Override
          public void onSuccess(Response<BList<FootMark>> response) {
            final ArrayList<FootMark> items = response.body().getList();
            if (!items.isEmpty()) {
              // In edit mode a non-empty page clears the select-all box, since the list has grown
              // by items the box did not cover.
              if (isEdit) {
                box.setChecked(false);
              }
            }
            rvLayout.onSuccess(adapter, 15, items);
          }
        });
  }

  private void delFootMarkList() {
    deleteIds.split(",");
    // Sends every checked id in one request as the comma-joined string built in onViewClicked.
    JsonNetWorker.tag(this).delFootMarkList(deleteIds, new OkCallBack<BaseModel<Void>>() {
      @Override
      public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
        super.onStart(request);
        // The progress bar shown at start is dismissed in onFinish, which runs however the request
        // ends.
        progressBar.show();
      }

      @Override
      public void onSuccess(Response<BaseModel<Void>> response) {
        // After a successful delete the select-all box is cleared and the list reloads through
        // onRefresh.
        box.setChecked(false);
        onRefresh();
      }

      @Override
      public void onFinish() {
        super.onFinish();
        progressBar.dismiss();
      }
    });
  }


}
