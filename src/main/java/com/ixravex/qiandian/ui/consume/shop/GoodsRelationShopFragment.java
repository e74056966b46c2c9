/*
 * Lists goods relations from getShopRelation, page by page and filtered by keyword, and lets the
 * user pick one or clear the choice. afterCreated prepares the adapter with goods type 1, routes
 * RvLayout load-more to onLoad and triggers the first fetch through lazyLoad. Setting a keyword
 * clears the loaded flag and fetches again. Results are handed to RvLayout, and the button bar
 * shows only while the adapter has data. Cancel stores null in the App singleton, while confirm
 * stores the adapter's selection. Either way the fragment posts RELATION_GOODS_SELECT and finishes
 * the activity.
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

public class GoodsRelationShopFragment extends BaseFragment {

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
     * Null until afterCreated runs; the confirm branch of onClick guards against that.
     */
    private GoodsRelationAdapter adapter;
    /**
     * isPrepared marks that the adapter is ready; isLazyLoaded blocks a repeat refresh until
     * setLoadRefresh resets it.
     */
    private boolean isPrepared, isLazyLoaded;
    /**
     * Passed with each request; null until a keyword is set.
     */
    private String keyword;
    /**
     * Assigned directly by newInstance, not through the arguments Bundle, and given to the adapter
     * in afterCreated.
     */
    GoodsRelation goodsRelation;


    public static GoodsRelationShopFragment newInstance(GoodsRelation goodsRelation) {
        Bundle args = new Bundle();
        GoodsRelationShopFragment fragment = new GoodsRelationShopFragment();
        fragment.setArguments(args);
        fragment.goodsRelation=goodsRelation;
        return fragment;
    }

    @Override
    public void afterCreated() {
        rvLayout.setBackgroundColor(ColorUtils.getColor(R.color.white));
        rvLayout.loading.setEmptyImage(R.mipmap.goods_search_empty);
        rvLayout.loading.setEmptyText("没有搜索到内容");
        // Starts with an empty list; goods type 1 here, 2 in the service fragment.
        adapter = new GoodsRelationAdapter(new ArrayList(),goodsRelation,getActivity());
        adapter.setGoodsType(1);
        rvLayout.setAdapter(adapter);
        // Paging from RvLayout goes straight to onLoad, so the adapter's current page is used as
        // is.
        rvLayout.setOnLoadListener(this::onLoad);
        // Has to be true before lazyLoad, which otherwise does nothing.
        isPrepared = true;
        lazyLoad();
        EventBus.getDefault().register(this);
    }

    /**
     * Before afterCreated this only stores the keyword, because lazyLoad sees isPrepared false and
     * the later first load picks it up.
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
        // Any one failed check skips the load. For example, a fragment that is not user-visible
        // returns here, and this class does not call lazyLoad again on its own.
        if (!getUserVisibleHint() || !isPrepared || isLazyLoaded) return;

        isLazyLoaded = true;
        onRefresh();
    }

    public void setLoadRefresh() {
        isLazyLoaded = false;
        lazyLoad();
    }

    /**
     * The page reset must come first, since onLoad reads getCurrentPage when it builds the
     * request.
     */
    private void onRefresh() {
        adapter.refreshPage();
        onLoad();
    }

    private void onLoad() {
        // The page number is sent as its decimal text, so page 2 becomes "2".
        JsonNetWorker.tag(this).getShopRelation(Integer.toString(adapter.getCurrentPage()), keyword, new OkCallBack<ListModel<GoodsRelation>>() {
            @Override
            public void onSuccess(Response<ListModel<GoodsRelation>> response) {
                ArrayList<GoodsRelation> list = response.body().getList();
                rvLayout.onSuccess(adapter, list);
                // Visibility comes from the adapter's total data, so an empty next page leaves the
                // bar visible.
                changBtUi(adapter.getData().size()>0);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both the refresh and the load-more indicator are finished, whichever started
                // this request and however it ended.
                rvLayout.rf.finishRefresh();
                rvLayout.rf.finishLoadMore();
            }

            @Override
            public void onError(Response<ListModel<GoodsRelation>> response) {
                super.onError(response);
                // Failure is handled like a search with no hits; the buttons stay while items
                // remain.
                rvLayout.onSuccess(adapter, new ArrayList());
                changBtUi(adapter.getData().size()>0);
            }
        });
    }


    private void changBtUi(boolean have) {
        // With GONE the bar takes no space in the layout.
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
        // The @BindView fields are filled here, before afterCreated uses rvLayout and vBt.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in afterCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.bt_cancel, R.id.bt_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                // Cancel stores null before posting, so listeners see no selection.
                App.getInstance().setGoodsRelation(null);
                EventBus.getDefault().post(new EventModel(EventType.RELATION_GOODS_SELECT));
                getActivity().finish();
                break;
            case R.id.bt_sure:
                // If the adapter was never built, null is stored, as cancel does.
                GoodsRelation goodsRelation=adapter!=null?adapter.getGoodsRelationSelect():null;
                App.getInstance().setGoodsRelation(goodsRelation);
                EventBus.getDefault().post(new EventModel(EventType.RELATION_GOODS_SELECT));
                getActivity().finish();
                break;
        }
    }
}
