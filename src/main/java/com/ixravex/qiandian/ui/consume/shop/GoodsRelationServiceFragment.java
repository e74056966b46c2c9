/*
 * Shows a paged, keyword-searchable list of goods relations fetched through getServiceRelation,
 * and lets the user confirm or clear a choice. afterCreated builds the adapter with goods type 2,
 * wires RvLayout's load-more to onLoad and starts the first load through lazyLoad. setKeyword
 * resets the loaded flag so the list is fetched again for the new keyword. Each response goes into
 * RvLayout, and the bottom button bar is shown only while the adapter holds items. Both buttons
 * store a result (the selection or null) in the App singleton, post RELATION_GOODS_SELECT and
 * finish the hosting activity.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ColorUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.GoodsRelation;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.GoodsRelationAdapter;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsRelationServiceFragment extends BaseFragment {

    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    @BindView(R.id.bt_cancel)
    AppCompatTextView btCancel;
    @BindView(R.id.bt_sure)
    AppCompatTextView btSure;
    @BindView(R.id.v_bt)
    LinearLayout vBt;
    Unbinder unbinder;
    /**
     * Created in afterCreated, so it is null before that; onClick checks for this.
     */
    private GoodsRelationAdapter adapter;
    /**
     * isPrepared becomes true once the adapter exists; isLazyLoaded stops lazyLoad from starting a
     * second refresh until setLoadRefresh clears it.
     */
    private boolean isPrepared, isLazyLoaded;
    /**
     * Sent with every page request; stays null until setKeyword is called.
     */
    private String keyword;
    /**
     * Set by newInstance on the instance itself, while the arguments Bundle stays empty;
     * afterCreated passes it to the adapter.
     */
    GoodsRelation goodsRelation;


    public static GoodsRelationServiceFragment newInstance(GoodsRelation goodsRelation) {
        Bundle args = new Bundle();
        GoodsRelationServiceFragment fragment = new GoodsRelationServiceFragment();
        fragment.setArguments(args);
        fragment.goodsRelation=goodsRelation;
        return fragment;
    }


    @Override
    public void afterCreated() {
        rvLayout.setBackgroundColor(ColorUtils.getColor(R.color.white));
        rvLayout.loading.setEmptyImage(R.mipmap.goods_search_empty);
        rvLayout.loading.setEmptyText("没有搜索到内容");
        // The list starts empty; this fragment uses goods type 2 where the shop fragment uses 1.
        adapter = new GoodsRelationAdapter(new ArrayList(),goodsRelation,getActivity());
        adapter.setGoodsType(2);
        rvLayout.setAdapter(adapter);
        // Load-more calls onLoad directly, so it requests the adapter's current page without the
        // reset that onRefresh does.
        rvLayout.setOnLoadListener(this::onLoad);
        // Must be set before lazyLoad, which otherwise returns without loading.
        isPrepared = true;
        lazyLoad();
        EventBus.getDefault().register(this);
    }

    /**
     * If called before afterCreated, isPrepared is still false: the keyword is kept and the first
     * load in afterCreated uses it.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        setLoadRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {

        }
    }


    private void lazyLoad() {
        // Loads only when all three hold. For example, visible, prepared and not yet loaded sets
        // the flag and refreshes; if the fragment is hidden, it returns and nothing here retries.
        if (!getUserVisibleHint() || !isPrepared || isLazyLoaded) return;

        isLazyLoaded = true;
        onRefresh();
    }

    public void setLoadRefresh() {
        isLazyLoaded = false;
        lazyLoad();
    }

    /**
     * refreshPage runs before onLoad because onLoad reads adapter.getCurrentPage() for the
     * request.
     */
    private void onRefresh() {
        adapter.refreshPage();
        onLoad();
    }

    private void onLoad() {
        // The page number goes out as a decimal string, for example 3 becomes "3".
        JsonNetWorker.tag(this).getServiceRelation(Integer.toString(adapter.getCurrentPage()), keyword, new OkCallBack<ListModel<GoodsRelation>>() {
            @Override
            public void onSuccess(Response<ListModel<GoodsRelation>> response) {
                ArrayList<GoodsRelation> list = response.body().getList();
                rvLayout.onSuccess(adapter, list);
                // Visibility depends on all of the adapter's data, not on this page, so an empty
                // later page still leaves the bar shown.
                changBtUi(adapter.getData().size()>0);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are stopped after every request, success or error, because the
                // same onLoad serves both refresh and load-more.
                rvLayout.rf.finishRefresh();
                rvLayout.rf.finishLoadMore();
            }

            @Override
            public void onError(Response<ListModel<GoodsRelation>> response) {
                super.onError(response);
                // An error is shown as an empty result; the buttons stay shown only while earlier
                // items are still listed.
                rvLayout.onSuccess(adapter, new ArrayList());
                changBtUi(adapter.getData().size()>0);
            }
        });
    }


    private void changBtUi(boolean have) {
        // GONE also removes the bar from layout, so the list can use that space.
        vBt.setVisibility(have ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_relation_goods;
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        // Binding right after the view exists fills the @BindView fields that afterCreated uses.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in afterCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.bt_cancel, R.id.bt_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                // Cancel clears the shared selection before posting, so subscribers read null.
                App.getInstance().setGoodsRelation(null);
                EventBus.getDefault().post(new EventModel(EventType.RELATION_GOODS_SELECT));
                getActivity().finish();
                break;
            case R.id.bt_sure:
                // With no adapter, null is stored, the same result as cancel.
                GoodsRelation goodsRelation=adapter!=null?adapter.getGoodsRelationSelect():null;
                App.getInstance().setGoodsRelation(goodsRelation);
                EventBus.getDefault().post(new EventModel(EventType.RELATION_GOODS_SELECT));
                getActivity().finish();
                break;
        }
    }
}
