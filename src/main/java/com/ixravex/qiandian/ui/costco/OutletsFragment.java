/*
 * Shows a vertical list of outlet categories fetched for the id given to newInstance, and hosts
 * the goods page of the selected category in the vp container as a child OutletsRFragment.
 * afterCreated builds the adapter and requests the categories. On success the first category is
 * checked and its goods page is placed in vp. Tapping a category swaps vp to that category's page
 * and moves the check mark through changeType. isPrepared and isLazyLoaded gate lazyLoad, and the
 * EventBus registration made in afterCreated is paired with the unregister in onDestroyView.
 */
package com.ixravex.qiandian.ui.costco;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.FragmentUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.OutletsRAdapter;
import com.ixravex.qiandian.ui.listener.OnRvItemViewClickListener;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.view.rv.RvEmptyLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutletsFragment extends BaseFragment {

    @BindView(R.id.tab)
    RecyclerView tab;
    @BindView(R.id.vp)
    FrameLayout vp;
    @BindView(R.id.load)
    RvEmptyLayout load;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which sets the
     * bound view fields back to null.
     */
    Unbinder unbinder;
    /**
     * Category id read from the arguments bundle; stays 0 when the fragment has no arguments.
     */
    private int id;

    /**
     * Keeps the id in the arguments bundle under "id" rather than only in a field, so it survives
     * the system re-creating the fragment; onCreate reads it back.
     */
    public static OutletsFragment newInstance(int id) {
        OutletsFragment classifyHFragment = new OutletsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        classifyHFragment.setArguments(bundle);
        return classifyHFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getInt("id");
        }
    }

    /**
     * Set only once the views and adapter exist; until then lazyLoad does nothing, so an early
     * setUserVisibleHint call cannot touch null views.
     */
    private boolean isPrepared;
    /**
     * lazyLoad sets this before fetching, and nothing in this class clears it again.
     */
    private boolean isLazyLoaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before or after afterCreated has run; the guard in lazyLoad makes
        // both orders harmless.
        lazyLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_outlets;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the views are unbound so no LOGIN or LOGOUT event reaches a fragment
        // without views; this pairs with the register in afterCreated, since EventBus throws when
        // the same subscriber is registered twice.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel t) {
        switch (t.getType()) {
            case LOGIN:
            case LOGOUT:
                lazyLoad();
                break;
            default:
        }
    }

    private void lazyLoad() {
        // Fetches only when the fragment is visible, prepared and not yet lazily loaded; the flag
        // is set before the request so repeated calls do not start more fetches.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            getCuLabe();
        }
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;    }

    private OutletsRAdapter adapter;
    @Override
    public void afterCreated() {
        adapter = new OutletsRAdapter(new ArrayList<>(),
                getActivity(), new OnRvItemViewClickListener() {
            @Override
            public void onClick(int position, Object object, int id) {

            }

            @Override
            public void onClick(int position, Object object) {
                // The adapter hands back the tapped OutBand as object; vp is switched to that
                // category's goods page before the check marks are updated.
                OutBand band = (OutBand) object;
                FragmentUtils.replace(getChildFragmentManager(), OutletsRFragment.newInstance(band.getId()), R.id.vp);
                changeType(band);
            }
        }, 1);
        tab.setLayoutManager(new LinearLayoutManager(getActivity()));
        tab.setAdapter(adapter);

        // Requests the categories right away, whatever the visibility; the lazyLoad call below can
        // start another request when the hint is already true.
        getCuLabe();
        isPrepared = true;
        lazyLoad();
        // Registered last, after the adapter and flags are ready, so an incoming event finds a
        // prepared fragment.
        EventBus.getDefault().register(this);
    }

    private void getCuLabe() {
        JsonNetWorker.tag(this).outletsCategory(id, new OkCallBack<BList<OutBand>>() {
            @Override
            public void onSuccess(Response<BList<OutBand>> response) {
                List<OutBand> list = response.body().getList();
                // The response can arrive after onDestroyView has unbound the views, when load is
                // null; returning here keeps the callback away from a dead view tree.
                if (load == null)
                    return;
                // Example: for categories [A, B], the loading view is hidden, vp shows A's goods
                // page, A is checked and the adapter gets a copy of the list; an empty list leaves
                // vp as it is and shows the empty state.
                if (list.size() > 0) {
                    load.setVisibility(View.GONE);
                    FragmentUtils.replace(getChildFragmentManager(), OutletsRFragment.newInstance(list.get(0).getId()), R.id.vp);
                    list.get(0).setCheck(true);
                    adapter.refresh(new ArrayList<>(list));
                } else
                    load.showEmpty();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Walks every row: a checked row is cleared, and an unchecked row whose id matches b is
     * checked; only changed rows are redrawn. Example: rows [A checked, B, C] with b = C clear A
     * at index 0 and check C at index 2, while B is left alone.
     */
    private void changeType(OutBand b) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            OutBand bean = (OutBand) adapter.getData().get(i);
            if (bean.isCheck()) {
                bean.setCheck(false);
                adapter.notifyItemChanged(i);
            } else {
                if (bean.getId() == b.getId()) {
                    bean.setCheck(true);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }
}
