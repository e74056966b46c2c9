/*
 * Shows one type of blog post as a two-column staggered grid and loads its pages from the network.
 * The type comes through newInstance and the argument bundle. afterCreated builds the adapter and
 * grid, and the first load waits until the fragment is both visible and prepared, checked from
 * both setUserVisibleHint and afterCreated. onLoad fetches the adapter's current page and hands
 * the items to rvLayout, which also calls it for further pages. Love toggles change the blog and
 * its row at once, and returning from the detail screen replaces matching rows.
 */
package com.ixravex.qiandian.ui.blog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Blog;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.BlogCircleRvAdapter;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class BlogCircleFragment extends BaseFragment {

    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    Unbinder unbinder;
    private String type;
    private BlogCircleRvAdapter adapter;

    /**
     * Set at the end of afterCreated, once the adapter exists; loading before that would use a
     * null adapter.
     */
    private boolean isPrepared;

    /**
     * Limits the first load to one run, since setUserVisibleHint can fire many times.
     */
    private boolean isLazyLoaded;

    public static BlogCircleFragment newInstance(String args) {
        Bundle args2 = new Bundle();
        args2.putString("type", args);
        BlogCircleFragment fragment = new BlogCircleFragment();
        // The type goes into both the field and the arguments, so onAttach can restore it when the
        // system recreates the fragment without this factory.
        fragment.type = args;
        fragment.setArguments(args2);
        return fragment;
    }

    public String getType() {
        return type;
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    /**
     * Reloads from the first page only while visible and set up; marking it lazy-loaded stops
     * lazyLoad from starting a second first load.
     */
    public void refresh() {
        if (getUserVisibleHint()) {
            if (isPrepared) {
                isLazyLoaded = true;
                adapter.refreshPage();
                onLoad();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to the current field value when the bundle holds no type.
        if (getArguments() != null) type = getArguments().getString("type", type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.group_rv;
    }

    @Override
    public void afterCreated() {
        adapter = new BlogCircleRvAdapter(new ArrayList<>(), getActivity());
        adapter.setOnBlogListener(new BlogCircleRvAdapter.OnBlogListener() {
            @Override
            public void blogLoveAdd(Blog blog, int index) {
                LoveAdd(blog, index);
            }

            @Override
            public void blogLoveRemove(Blog blog, int index) {
                LoveRemove(blog, index);
            }

            @Override
            public void toBlogDetail(Blog blog) {
                startActivityForResult(new Intent(getActivity(), BlogDetailActivity.class).
                        putExtra("id", blog.getId()), 30002);
            }
        });
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        rvLayout.setAdapter(adapter, layoutManager);
        rvLayout.rv.setPadding(SizeUtils.dp2px(7), SizeUtils.dp2px(7),
                SizeUtils.dp2px(7), 0);
        // With no item animator, changed rows such as love toggles redraw in place.
        rvLayout.rv.setItemAnimator(null);
        rvLayout.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Lets the grid reassign items to columns when scrolling changes state, closing
                // gaps left by items moving between the two columns.
                layoutManager.invalidateSpanAssignments();
            }
        });
        rvLayout.setOnLoadListener(this::onLoad);
        // The visibility hint may have arrived before the adapter existed, so this call makes up
        // for a first load that was put off.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 30002 matches the request code used in toBlogDetail, and the detail screen returns the
        // updated blog under "blog".
        if (requestCode == 30002 && resultCode == Activity.RESULT_OK) {
            Blog blog = (Blog) data.getSerializableExtra("blog");
            if (adapter != null && blog != null)
                for (int i = 0; i < adapter.getData().size(); i++) {
                    // Every row with the same id is replaced, not only the first.
                    if (BaseUtil.checkTrue(adapter.getData().get(i).getId(), blog.getId())) {
                        adapter.getData().set(i, blog);
                        adapter.notifyItemChanged(i);
                    }
                }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before afterCreated, in which case lazyLoad waits for isPrepared.
        lazyLoad();
    }

    private void lazyLoad() {
        if (getUserVisibleHint()) {
            if (isPrepared) {
                if (!isLazyLoaded) {
                    isLazyLoaded = true;
                    onFresh();
                }
            }
        }
    }

    private void onFresh() {
        adapter.refreshPage();
        onLoad();
    }

    private void onLoad() {
        // The page number comes from the adapter, so calling refreshPage just before makes this
        // fetch the first page; rvLayout.onSuccess puts the returned items into the adapter.
        NetWorker.tag(this)
                .blogList(type, Integer.toString(adapter.getCurrentPage()),
                        null, null,
                        new JsonCallback<BaseModel<ListModel<Blog>>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<ListModel<Blog>>> response) {
                                ArrayList<Blog> listItems = response.body().getInfor().getListItems();
                                rvLayout.onSuccess(adapter, listItems);
                            }
                        });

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
        // Clears rvLayout through the binding created in onCreateView.
        unbinder.unbind();
    }

    // Updates the love state at once and reverts it if the request fails
    public void LoveAdd(Blog mBlog, int mIndex) {
        // The old count string is kept so a failed request restores it exactly, e.g. "5" becomes
        // "6" and goes back to "5".
        String count = mBlog.getLove_count();
        mBlog.setIs_love("1");
        mBlog.setLove_count(BaseUtil.addString(count));
        // The 204 payload asks the adapter for a partial rebind of this row; the rollback uses the
        // same payload.
        adapter.notifyItemChanged(mIndex, 204);
        NetWorker.tag(this)
                .blogLoveAdd(mBlog.getId(), new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                    }

                    @Override
                    public void onError(Response<BaseModel<Void>> response) {
                        super.onError(response);
                        mBlog.setIs_love("0");
                        mBlog.setLove_count(count);
                        adapter.notifyItemChanged(mIndex, 204);
                    }
                });
    }

    public void LoveRemove(Blog mBlog, int mIndex) {
        String count = mBlog.getLove_count();
        // The remove request takes a JSON array of ids, here holding only this blog's id.
        String[] ids = new String[1];
        ids[0]=mBlog.getId();
        mBlog.setIs_love("0");
        mBlog.setLove_count(BaseUtil.reduceString(count));
        adapter.notifyItemChanged(mIndex, 204);
        NetWorker.tag(this)
                .blogLoveRemove(JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {

                    }

                    @Override
                    public void onError(Response<BaseModel<Void>> response) {
                        super.onError(response);
                        mBlog.setIs_love("1");
                        mBlog.setLove_count(count);
                        adapter.notifyItemChanged(mIndex, 204);

                    }
                });
    }
}
