/*
 * Shows one page-by-page list of a service's goods, loaded from the server by projectOffShelfList
 * with the service id, the adapter's current page and a value picked from type. afterCreated reads
 * the id and type arguments, builds the adapter with item callbacks, and starts the first load
 * through lazyLoad. lazyLoad runs only when the fragment is prepared, visible and not yet loaded.
 * Tapping edit on an item opens an option dialog whose edit, shelf and delete actions call the
 * server, remove the item locally and ask the hosting ProjectListActivity to refresh both lists.
 * EventBus login and logout events reset the lazy-load flag.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.ServiceGoodsAdapter;
import com.ixravex.qiandian.ui.consume.service.ProjectDetailActivity;
import com.ixravex.qiandian.ui.consume.service.ServiceProject;
import com.ixravex.qiandian.ui.dialog.GoodsManagerOptionDialog;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectListFragment extends BaseFragment {
    @BindView (R.id.rv_layout)
    RvLayout rvLayout;
    private ServiceGoodsAdapter adapter;
    Unbinder unbinder;
    private String id;
    private int    type;

    /**
     * Uses type 1, the default list, which requests value "1".
     */
    public static ProjectListFragment newInstance(String id) {
        return newInstance(id, 1);
    }

    public static ProjectListFragment newInstance(String id, int type) {
        Bundle bundle = new Bundle();

        // Arguments survive fragment recreation, unlike plain fields; afterCreated reads them back
        // under the same keys.
        bundle.putString("id", id);
        bundle.putInt("type", type);
        ProjectListFragment fragment = new ProjectListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.group_rv;
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    @Override
    public void afterCreated() {
        id = getArguments().getString("id");
        // Falls back to 1 when no type was stored, matching the one-argument factory.
        type = getArguments().getInt("type", 1);

        adapter = new ServiceGoodsAdapter(new ArrayList<>(), getContext(), type);
        // Only toEdit and toDetail act here. The shelf, delete and shop callbacks are empty, so
        // those actions go through the option dialog instead.
        adapter.setOnServiceGoodsListener(new ServiceGoodsAdapter.OnServiceGoodsListener() {
            @Override
            public void toEdit(ServiceProject project) {
                showDialog(project);
            }

            @Override
            public void toShelf(ServiceProject project) {

            }

            @Override
            public void toDel(ServiceProject project) {
            }

            @Override
            public void toShop(String project) {
            }

            @Override
            public void toDetail(String projectID) {
                startActivity(new Intent(getContext(), ProjectDetailActivity.class).putExtra("id", projectID));
            }
        });
        rvLayout.setAdapter(adapter);
        // The list layout calls onLoad when it needs another page, and onLoad reads the adapter's
        // current page.
        rvLayout.setOnLoadListener(this::onLoad);
        // isPrepared becomes true only after the adapter exists. This keeps lazyLoad from touching
        // a null adapter when setUserVisibleHint runs before this method.
        isLazyLoaded = false;
        isPrepared = true;
        lazyLoad();
        EventBus.getDefault().register(this);
    }

    /**
     * Set once a first load has started. Login and logout events clear it again, so the next
     * visible moment reloads.
     */
    private boolean isLazyLoaded;
    /**
     * False until afterCreated has set up the adapter and list.
     */
    private boolean isPrepared;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible in the ViewPager is what triggers the first load for a tab that was
        // hidden when it was created.
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in afterCreated. unbinder is set in
        // onCreateView, so this relies on that having run.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        switch (eventModel.getType()) {
            case LOGIN:
            case LOGOUT:
                // Clearing the flag lets lazyLoad start a fresh load, but only if the tab is
                // visible now; otherwise the reload waits for setUserVisibleHint.
                isLazyLoaded = false;
                lazyLoad();
                break;
            default:
                break;
        }
    }

    private void lazyLoad() {
        // Example: a hidden second tab has a false visibility hint, so nothing loads until the
        // user swipes to it. Then all three checks pass once, and the flag blocks repeats.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            // refreshPage runs before onLoad because onLoad sends adapter.getCurrentPage(), so its
            // change to the page must be in place before the request is built.
            adapter.refreshPage();
            onLoad();
        }
    }

    /**
     * Unlike lazyLoad, this reloads at once without checking visibility or the flag. The host
     * activity calls it on both lists after a change.
     */
    public void refresh() {
        adapter.refreshPage();
        onLoad();
    }

    /**
     * Type 4 sends "2" and every other type sends "1". The shared callback below receives the
     * response.
     */
    public void onLoad() {
        NetWorker.tag(this).projectOffShelfList(
                id,
                Integer.toString(adapter.getCurrentPage()),
                type == 4 ? "2" : "1",
                callback);
    }

    /**
     * One callback instance serves every page request. It reads adapter and rvLayout only when a
     * response arrives.
     */
    private final JsonCallback<BaseModel<ListModel<ServiceProject>>>
            callback =
            new JsonCallback<BaseModel<ListModel<ServiceProject>>>() {
                @Override
                public void onSuccess(Response<BaseModel<ListModel<ServiceProject>>> response) {
                    ListModel<ServiceProject> infor = response.body().getInfor();
                    ArrayList<ServiceProject> listItems = infor.getListItems();
                    // Hands the page's items to rvLayout together with the adapter, rather than to
                    // the adapter directly.
                    rvLayout.onSuccess(adapter, listItems);
                }
            };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // The returned unbinder is kept for onDestroyView, which releases these bindings.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    public void showDialog(ServiceProject serviceProject) {
        GoodsManagerOptionDialog dialog = new GoodsManagerOptionDialog(getActivity(), type);
        dialog.setOnOptionListener(new GoodsManagerOptionDialog.OnOptionListener() {
            @Override
            public void edit() {
                Intent intent = new Intent(getActivity(), ProjectEditActivity.class);
                intent.putExtra("id", serviceProject.getId());
                intent.putExtra("state", serviceProject.getState());
                startActivity(intent);
            }

            @Override
            public void off() {
                // In the type 4 list the option puts the goods back on shelf
                if (type == 4) {
                    onShelfI(serviceProject);
                } else {
                    projectOffI(serviceProject);
                }
            }

            @Override
            public void del() {
                NoticeDoDialog dialog = new NoticeDoDialog(getActivity(), "确认要删除这个商品吗？");
                // Deletion runs only after the user confirms in the notice dialog.
                dialog.setOnTipsSubmitListener(() -> projectDeleteI(serviceProject));
                dialog.show();
            }
        });
        dialog.show();
    }

    /**
     * Public, unlike the other two actions. Each of the three shows the progress bar from onStart
     * to onFinish. On success each removes the item, shows a toast and refreshes both lists
     * through the host activity.
     */
    public void onShelfI(ServiceProject serviceProject) {
        NetWorker.tag(this).projectOnShelf(
                serviceProject.getId(),
                new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        adapter.remove(serviceProject);
                        ToastUtil.showShort("上架成功！");
                        ((ProjectListActivity) Objects.requireNonNull(getActivity())).refresh();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish dismisses the progress bar whether the request succeeded or
                        // failed.
                        progressBar.dismiss();
                    }
                });
    }

    private void projectOffI(ServiceProject serviceProject) {
        NetWorker.tag(this).projectOffShelf(
                serviceProject.getId(),
                new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        // Removing the item locally hides it at once, before the host's refresh
                        // reloads both lists.
                        adapter.remove(serviceProject);
                        ToastUtil.showShort("下架成功！");
                        ((ProjectListActivity) Objects.requireNonNull(getActivity())).refresh();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    private void projectDeleteI(ServiceProject serviceProject) {
        NetWorker.tag(this).projectDelete(
                serviceProject.getId(),
                new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        adapter.remove(serviceProject);
                        ToastUtil.showShort("删除成功！");
                        ((ProjectListActivity) Objects.requireNonNull(getActivity())).refresh();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }
}
