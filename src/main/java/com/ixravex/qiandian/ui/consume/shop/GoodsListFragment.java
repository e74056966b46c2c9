/*
 * Fragment form of the goods grid: shows two columns of normal goods for one type id, loaded page
 * by page with no city filter. newInstance packs the type id and title into arguments, which
 * afterCreated reads back before setting up the list and running the first refresh. onRefresh
 * resets the adapter's paging and calls onLoad, which RvLayout also calls for later pages, and
 * results go through the shared callback into RvLayout. Views are bound in onCreateView and
 * released in onDestroyView through unbinder.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.CityActivity;
import com.ixravex.qiandian.ui.adapter.ShopGoodsRvAdapter;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class GoodsListFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and used by onDestroyView to clear the view
     * fields; it stays null until the first view is created.
     */
    Unbinder unbinder;
    /**************** 从上个页面获取过来的数据 ****************/
    private String typeId;
    private String title;

    /**************** activity需要的内容 ****************/
    private ShopGoodsRvAdapter adapter;

    /**
     * The empty public constructor lets the framework recreate the fragment; data travels through
     * newInstance's arguments instead.
     */
    public GoodsListFragment() {
    }

    public static GoodsListFragment newInstance(String id, String title) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        // The keys "typeId" and "title" must match the ones afterCreated reads.
        bundle.putString("typeId", id);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // Relies on arguments set as in newInstance; without them getArguments returns null and
        // these calls throw.
        typeId = getArguments().getString("typeId");
        title = getArguments().getString("title");
        tvTitle.setText(title);
        int horizontalPadding = SizeUtils.dp2px(6);
        // Top padding is 10dp here against 6dp on the sides, and there is none at the bottom.
        int topPadding = SizeUtils.dp2px(10);
        rvLayout.rv.setPadding(horizontalPadding, topPadding, horizontalPadding, 0);
        rvLayout.setBackgroundColor(ColorUtils.getColor(R.color.page_bg_gray));
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        adapter = new ShopGoodsRvAdapter(new ArrayList<>(), getActivity());
        rvLayout.setAdapter(adapter, layoutManager);

        rvLayout.setOnLoadListener(this::onLoad);

        // This is the only refresh trigger here; the fragment does not listen for login events.
        onRefresh();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.group_rv_title;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView clears the view fields and click listeners, so the
        // fragment does not keep the destroyed views.
        unbinder.unbind();
    }


    @OnClick({R.id.tv_right, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.tv_right:
                // Request code 1 is passed with this fragment as the caller.
                ActivityUtils.startActivityForResult(this, CityActivity.class, 1);
                break;
        }
    }


    /**************** 刷新 ****************/

    private void onRefresh() {
        adapter.refreshPage();
        onLoad();
    }

    /**************** 加载 ****************/

    private void onLoad() {
        // An empty string takes the place of the city, so results are not filtered by location.
        NetWorker.tag(this).goodsNormalList("", typeId, Integer.toString(adapter.getCurrentPage()), callback);
    }

    /**
     * A field initializer, so it exists before afterCreated starts the first load.
     */
    private final JsonCallback<BaseModel<ListModel<ShopGoods>>> callback = new JsonCallback<BaseModel<ListModel<ShopGoods>>>() {

        @Override
        public void onSuccess(Response<BaseModel<ListModel<ShopGoods>>> response) {

            ArrayList<ShopGoods> listItems = response.body().getInfor().getListItems();
            rvLayout.onSuccess(adapter, listItems);
        }
    };
}
