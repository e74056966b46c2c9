/*
 * Shows the user's collected items in a paged three-column grid and lets the user select items and
 * delete them. When type is 2 it fetches projects, and for any other type it fetches goods.
 * afterCreated builds the adapter and marks the fragment prepared, and lazyLoad then starts the
 * first load once the fragment is both prepared and visible. Each load asks for the adapter's
 * current page and passes the result through listCallback to rvLayout. In edit mode, switched by a
 * caller through setEdit, the delete button joins the checked ids into deleteIds, the confirm
 * dialog calls removeI, and a successful removal reloads from the first page.
 */
package com.ixravex.qiandian.ui.personal;

import android.content.Intent;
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
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.CollectConsumeRvAdapter;
import com.ixravex.qiandian.ui.consume.service.ProjectDetailActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.ui.dialog.SimpleDialog;
import com.ixravex.qiandian.ui.listener.OnRvOperateListener;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class CollectConsumeFragment extends BaseFragment {

    /**
     * Chooses the endpoints and the detail screen: 2 means projects and any other value means
     * goods, and afterCreated falls back to 1 when the argument is missing.
     */
    private int type;
    @BindView(R.id.rv_layout)
    RvLayout                           rvLayout;
    @BindView(R.id.box)
    CheckBox                           box;
    @BindView(R.id.v_delete)
    TextView                           vDelete;
    @BindView(R.id.v_bottom)
    FrameLayout vBottom;

    /**
     * Set only at the end of afterCreated, so lazyLoad never reaches the adapter before it exists.
     */
    private boolean isPrepared;
    /**
     * Makes the visibility-driven first load run once; later loads come from paging, refresh or
     * deletion.
     */
    private boolean isLazyLoaded;
    private boolean isEdit;

    Unbinder unbinder;
    private CollectConsumeRvAdapter adapter;

    private SimpleDialog dialog;
    /**
     * Holds the comma-joined ids between opening the dialog and the user confirming it.
     */
    private String deleteIds;


    public static CollectConsumeFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CollectConsumeFragment fragment = new CollectConsumeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    @Override
    public void afterCreated() {
        // Read before the listeners below are set, because item clicks and onLoad both branch on
        // type.
        if (getArguments() != null) type = getArguments().getInt("type", 1);
        rvLayout.rv.setPadding(SizeUtils.dp2px(7), SizeUtils.dp2px(5), SizeUtils.dp2px(7), 0);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        adapter = new CollectConsumeRvAdapter(new ArrayList<>(), getContext());
        adapter.setOnRvOperateListener(new OnRvOperateListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes adapter.getData(); the item's id goes to the detail screen as
                // the "id" extra.
                CollectConsume consume = adapter.getData().get(position);
                startActivity(new Intent(getActivity(), type == 2 ? ProjectDetailActivity.class
                        : GoodsDetailActivity.class).putExtra("id", consume.getId()));
            }

            @Override
            public void onAllChecked(boolean isAllChecked) {
                // The adapter reports whether every item is checked, so the select-all box follows
                // checking done item by item.
                box.setChecked(isAllChecked);
            }
        });
        rvLayout.setAdapter(adapter, layoutManager);
        // RvLayout calls back here for further pages, and onLoad always reads the page number from
        // the adapter.
        rvLayout.setOnLoadListener(() -> onLoad());
        rvLayout.loading.setEmptyText("暂无收藏哦~");
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before afterCreated, and then the isPrepared check in lazyLoad turns the
        // call into a no-op.
        lazyLoad();
    }

    @OnClick({R.id.box, R.id.v_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.box:
                // The box has already toggled when the click arrives, so its new state is copied
                // to every item and then all rows are rebound with payload 303.
                for (CollectConsume consume : adapter.getData()) {
                    consume.setChecked(box.isChecked());
                }
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 303);
                break;
            case R.id.v_delete:
                StringBuilder sb = new StringBuilder();
                for (CollectConsume consume : adapter.getData()) {
                    if (consume.isChecked()) {
                        sb.append(",").append(consume.getId());
                    }
                }
                // Checked ids 12 and 34 build ",12,34", and substring(1) drops the leading comma
                // to give "12,34". With nothing checked, no dialog opens.
                if (sb.length() > 0) showDeleteDialog(sb.substring(1));
                break;
        }
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Rows are rebound with payload 301 on entering edit mode and 302 on leaving it, and
        // leaving also unchecks the select-all box.
        if (edit) {
            vBottom.setVisibility(View.VISIBLE);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 301);
        } else {
            vBottom.setVisibility(View.GONE);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 302);
            box.setChecked(false);
        }
    }

    private void lazyLoad() {
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            onRefresh();
        }
    }

    public void onRefresh() {
        // Resets the adapter's page before loading, so the request asks for the first page again.
        adapter.refreshPage();
        onLoad();
    }

    private void showDeleteDialog(String ids) {
        if (getContext() == null) return;
        deleteIds = ids;
        // The dialog is created once and reused, and its confirm listener is replaced on every
        // call.
        if (dialog == null) dialog = new SimpleDialog(getContext());
        dialog.setTitle("确定删除收藏吗");
        dialog.setListener((x) -> removeI());
        dialog.show();
    }

    private void onLoad() {
        if (type == 2) {
            NetWorker.tag(this).myLoveProjectList(Integer.toString(adapter.getCurrentPage()), listCallback);
        } else {
            NetWorker.tag(this).myLoveGoodsList(Integer.toString(adapter.getCurrentPage()), listCallback);
        }
    }

    private void removeI() {
        // Splits "12,34" back into ["12","34"], which is sent as a JSON array.
        String[] ids = deleteIds.split(",");
        if (type == 2) { //服务：项目收藏
            NetWorker.tag(this).projectLoveRemove(JsonConvert.toJson(ids), cancelCallback);
        } else {
            NetWorker.tag(this).productLoveRemove(JsonConvert.toJson(ids), cancelCallback);
        }
    }

    /**
     * One callback serves both list endpoints and every page.
     */
    private final JsonCallback<BaseModel<ListModel<CollectConsume>>> listCallback
            = new JsonCallback<BaseModel<ListModel<CollectConsume>>>() {
        @Override
        public void onSuccess(Response<BaseModel<ListModel<CollectConsume>>> response) {
            ArrayList<CollectConsume> detailList = response.body().getInfor()
                                                                  .getListItems();
            // A new page arriving in edit mode brings unchecked items, so the select-all box is
            // cleared.
            if (!detailList.isEmpty() && isEdit) box.setChecked(false);
            rvLayout.onSuccess(adapter, detailList);
        }
    };

    private final JsonCallback<BaseModel<Void>> cancelCallback = new JsonCallback<BaseModel<Void>>() {
        @Override
        public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
            super.onStart(request);
            // The progress bar is shown when the request starts and dismissed in onFinish, which
            // follows either success or failure.
            progressBar.show();
        }

        @Override
        public void onSuccess(Response<BaseModel<Void>> response) {
            // Clears the selection box and reloads from the first page so the removed items drop
            // out of the list.
            box.setChecked(false);
            onRefresh();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            progressBar.dismiss();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class inflates the layout, and the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rv_collect;
    }
}
