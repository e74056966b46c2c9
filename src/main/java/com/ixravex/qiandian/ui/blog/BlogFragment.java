/*
 * Shows a paged list of blog posts in a RecyclerView, and the integer tip picks the source: 1
 * loads posts for a given type, 4 a given client's posts, 5 the user's collected posts and 6 the
 * user's own posts. Loading is lazy: afterCreated marks the fragment prepared, and the first fetch
 * runs only once it is both prepared and visible; after that, the adapter's current page drives
 * each request. Adapter callbacks route like, follow and collect actions to network calls. The
 * like and follow calls change the row first and roll it back on error, while the goods and
 * project collect calls change it only on success. An edit mode shows a bottom bar with a
 * select-all box and a delete button, which sends the checked ids to a removal call chosen by tip.
 */
package com.ixravex.qiandian.ui.blog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.aliyun.common.utils.StringUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Blog;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.BlogRvAdapter;
import com.ixravex.qiandian.ui.client.ClientCenterActivity;
import com.ixravex.qiandian.ui.consume.service.ProjectDetailActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.ui.dialog.SimpleDialog;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BlogFragment extends BaseFragment {
    /**
     * Created on the first delete request and then reused; its listener is replaced each time it
     * is shown.
     */
    private SimpleDialog dialog;
    private BlogRvAdapter adapter;

    /**
     * Set only when tip is 1, and passed to blogList as its designId.
     */
    private String type;
    /**
     * Drives onLoad's data source, blogRemoveI's delete call, the empty-state text and whether
     * tapping a client opens its center.
     */
    private int tip;
    private String client_id;//客户ID
    /**
     * Holds the comma-joined ids between showing the dialog and its confirmation, because the
     * dialog listener runs later and reads them from here.
     */
    private String deleteIds;
    /**
     * Becomes true only after the adapter exists, so refresh and lazyLoad never touch a null
     * adapter.
     */
    private boolean isPrepared;
    /**
     * Once true, lazyLoad stops fetching, so repeated visibility changes do not reload the list.
     */
    private boolean isLazyLoaded;
    /**
     * Mirrors the last setEdit call; setData resets the select-all box only while this is true.
     */
    private boolean isEdit;
    Unbinder unbinder;
    /**
     * Passed to the adapter when it is built; it is false for tip 4, where the list already
     * belongs to one client.
     */
    boolean followShow = true;

    @BindView(R.id.v_delete)
    TextView vDelete;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    @BindView(R.id.box)
    CheckBox box;
    @BindView(R.id.v_bottom)
    FrameLayout vBottom;

    /**
     * tip is set on the field and also kept in the arguments bundle, so a recreated fragment
     * restores it.
     */
    public static BlogFragment newInstance(int tip) {
        Bundle bundle = new Bundle();
        BlogFragment blogFragment = new BlogFragment();
        blogFragment.tip = tip;
        bundle.putInt("tip", tip);
        blogFragment.setArguments(bundle);
        return blogFragment;
    }

    /**
     * For tip 1, id becomes type; for tip 4, it becomes client_id and follow buttons are hidden.
     * For any other tip, id is dropped. Each stored value also goes into the arguments so that
     * onAttach can restore it after recreation.
     */
    public static BlogFragment newInstance(int tip, String id) {
        Bundle bundle = new Bundle();
        BlogFragment blogFragment = new BlogFragment();
        blogFragment.tip = tip;
        bundle.putInt("tip", tip);
        switch (tip) {
            case 1:
                blogFragment.type = id;
                bundle.putString("type", id);
                break;
            case 4:
                blogFragment.client_id = id;
                bundle.putString("client_id", id);
                blogFragment.followShow = false;
                break;
        }
        blogFragment.setArguments(bundle);
        return blogFragment;
    }

    public String getType() {
        return type;
    }

    public void refresh() {
        // Unlike lazyLoad, this ignores isLazyLoaded, so it reloads every time it is called while
        // the fragment is visible and prepared. Setting the flag also stops a later visibility
        // change from starting a second fetch.
        if (getUserVisibleHint() && isPrepared) {
            isLazyLoaded = true;
            adapter.refreshPage();
            onLoad();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        // Restores the state that newInstance stored. type and client_id come back null when the
        // bundle lacks them, and followShow is recomputed from tip. This must run before
        // afterCreated, which reads followShow and tip to build the adapter.
        if (args != null && args.containsKey("tip")) {
            tip = args.getInt("tip");
            type = args.getString("type");
            client_id = args.getString("client_id");
            followShow = tip != 4;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rv_collect;
    }

    @Override
    public void afterCreated() {
        // The adapter starts with an empty list; rows arrive later through rvLayout.onSuccess.
        adapter = new BlogRvAdapter(new ArrayList<>(), getActivity(), followShow, tip);
        adapter.setOnBlogListener(new BlogRvAdapter.OnBlogListener() {
            @Override
            public void blogLoveAdd(Blog blog, int position) {  //动态点赞
                LoveAdd(blog, position);
            }

            @Override
            public void blogLoveRemove(Blog blog, int position) {
                LoveRemove(blog, position);
            }

            @Override
            public void focusAdd(Blog blog, int position) {
                clientFocusAdd(blog, position);
            }

            @Override
            public void focusRemove(Blog blog, int position) {
                if (getActivity() != null) {
                    // Unfollowing asks for confirmation first and runs clientFocusRemove only when
                    // the user submits; following starts at once.
                    NoticeDoDialog dialog = new NoticeDoDialog(getActivity(), R.string.tip_focus_no);
                    dialog.setOnTipsSubmitListener(() -> clientFocusRemove(blog, position));
                    dialog.show();
                }
            }

            @Override
            public void toGoodsDetail(String id) {
                startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                        .putExtra("id", id));
            }

            @Override
            public void toServiceDetail(String id) {
                startActivity(new Intent(getActivity(), ProjectDetailActivity.class)
                        .putExtra("id", id));
            }

            @Override
            public void toBlogDetail(Blog blog) {
                // The request code 30002 is matched in onActivityResult, which swaps the edited
                // blog back into the list.
                startActivityForResult(new Intent(getActivity(), BlogDetailActivity.class)
                        .putExtra("id", blog.getId()), 30002);
            }

            @Override
            public void toClientCenter(String clientId) {
                // No client center is opened from tip 4, since that list already shows one
                // client's posts.
                if (tip != 4)
                    startActivity(new Intent(getActivity(), ClientCenterActivity.class)
                            .putExtra("id", clientId));
            }

            @Override
            public void toCheck(int position) {
                // Flips the tapped item's check state, redraws only that row with payload 303,
                // then brings the select-all box in line with the items.
                Blog blog = (Blog) adapter.getData().get(position);
                blog.setChecked(!blog.isChecked());
                adapter.notifyItemChanged(position, 303);
                checkAll();
            }

            @Override
            public void goodsLoveAdd(Blog blog, int position) {
                goodsCollect(blog, position);
            }

            @Override
            public void goodsLoveRemove(Blog blog, int position) {
                productLoveRemove(blog, position);
            }

            @Override
            public void serviceLoveAdd(Blog blog, int position) {
                projectLoveAdd(blog, position);
            }

            @Override
            public void serviceLoveRemove(Blog blog, int position) {
                projectLoveRemove(blog, position);
            }
        });
        rvLayout.setAdapter(adapter);
        rvLayout.setOnLoadListener(() -> onLoad());
        // Set only after the adapter and load listener are in place, which is what the isPrepared
        // guards rely on.
        isPrepared = true;
        if (tip == 5) {
            rvLayout.loading.setEmptyText("暂无收藏哦~");
        } else if (tip == 4) {
            rvLayout.loading.setEmptyText("暂无动态");
        } else {
            rvLayout.loading.setEmptyText("暂无动态哦~");
        }
        // Handles the case where the fragment became visible before its view existed; that earlier
        // setUserVisibleHint call could not load because isPrepared was still false.
        lazyLoad();
    }

    private void checkAll() {
        // The box ends up checked only if no item is unchecked. With items A checked and B
        // unchecked, the loop stops at B and the box is cleared. With an empty list, the loop
        // never runs and the box is checked.
        boolean allCheck = true;
        for (Blog blog : adapter.getData()) {
            if (!blog.isChecked()) {
                allCheck = false;
                break;
            }
        }
        box.setChecked(allCheck);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 30002:
                if (resultCode == Activity.RESULT_OK) {
                    Blog blog = (Blog) data.getSerializableExtra("blog");
                    if (adapter != null && blog != null) {
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            // Every entry whose id matches the returned blog is replaced and
                            // redrawn, with ids compared through BaseUtil.checkTrue, so the list
                            // shows the edits made on the detail screen.
                            if (BaseUtil.checkTrue(adapter.getData().get(i).getId(), blog.getId())) {
                                adapter.getData().set(i, blog);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before afterCreated; lazyLoad's isPrepared check makes such early
        // calls do nothing.
        lazyLoad();
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    @OnClick({R.id.v_delete, R.id.box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_delete:
                StringBuilder ids = new StringBuilder();
                for (Blog blog : adapter.getData()) {
                    if (blog.isChecked()) {
                        // Each checked id is prefixed with a comma, and substring(1) drops the
                        // leading one. For checked ids 12 and 15, the builder holds ",12,15" and
                        // the dialog receives "12,15". With nothing checked, a toast is shown
                        // instead.
                        ids.append(",").append(blog.getId());
                    }
                }
                if (ids.length() > 0) {
                    showDeleteDialog(ids.substring(1));
                } else {
                    ToastUtil.showShort("请选择要删除的内容");
                }
                break;
            case R.id.box:
                // box already holds its new state when the click arrives, so every item is set to
                // match it and all rows are redrawn with payload 303.
                for (Blog blog : adapter.getData()) {
                    blog.setChecked(box.isChecked());
                }
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 303);
                break;
        }
    }

    /**
     * Needs the view to be bound, because it touches vBottom, adapter and box. All rows are
     * redrawn with payload 301 on entering edit mode or 302 on leaving it, and leaving also clears
     * the select-all box.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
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
        // Runs the first fetch exactly once, when the fragment is visible, prepared and not yet
        // loaded.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            onRefresh();
        }
    }

    private void onRefresh() {
        // refreshPage is called on the adapter before loading, so the request uses the page it
        // leaves.
        adapter.refreshPage();
        onLoad();
    }

    //删除
    private void showDeleteDialog(String ids) {
        if (getActivity() != null) {
            deleteIds = ids;
            if (dialog == null) {
                dialog = new SimpleDialog(getActivity());
            }
            // The title depends on tip, and confirming always goes through blogRemoveI, which
            // reads deleteIds.
            dialog.setTitle(tip == 5 ? "确定删除收藏" : "确定删除内容");
            dialog.setListener(result -> blogRemoveI());
            dialog.show();
        }
    }

    private void onLoad() {
        // Each tip maps to one request. Any other tip loads nothing, and rvLayout never receives a
        // result.
        switch (tip) {
            case 5:
                collectBlogList();
                break;
            case 1:
                blogList(type, null, null);
                break;
            case 4:
                clientBlogList();
                break;
            case 6:
                blog_mine();
                break;
        }
    }

    private void clientBlogList() {
        // On success this path skips setData. It hands results straight to rvLayout without the
        // box reset.
        NetWorker.tag(this).clientBlogList(client_id, Integer.toString(adapter.getCurrentPage()), new JsonCallback<BaseModel<ListModel<Blog>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<Blog>>> response) {
                ArrayList<Blog> blogs = response.body().getInfor().getListItems();
                // Guards against a response that arrives after onDestroyView has unbound the
                // views.
                if (rvLayout == null) {
                    return;
                }
                rvLayout.onSuccess(adapter, blogs);
                // Pull-to-refresh is turned off for the client list after each successful load.
                rvLayout.rf.setEnableRefresh(false);
            }

            @Override
            public void onError(Response<BaseModel<ListModel<Blog>>> response) {
                super.onError(response);
                setData(new ArrayList<>());
            }
        });
    }

    private void blog_mine() {
        NetWorker.tag(this).myBlogList(Integer.toString(adapter.getCurrentPage()), new JsonCallback<BaseModel<ListModel<Blog>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<Blog>>> response) {
                ArrayList<Blog> blogs = response.body().getInfor().getListItems();
                setData(blogs);
            }

            @Override
            public void onError(Response<BaseModel<ListModel<Blog>>> response) {
                super.onError(response);
                setData(new ArrayList<>());
            }
        });
    }

    //个人收藏
    private void collectBlogList() {
        // The collected list goes through JsonNetWorker with an OkCallBack, unlike the other
        // lists, but it ends in the same setData path.
        JsonNetWorker.tag(this).collectBlogList(Integer.toString(adapter.getCurrentPage()), new OkCallBack<BaseModel<ListModel<Blog>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<Blog>>> response) {
                ArrayList<Blog> blogs = response.body().getInfor().getListItems();
                setData(blogs);
            }

            @Override
            public void onError(Response<BaseModel<ListModel<Blog>>> response) {
                super.onError(response);
                setData(new ArrayList<>());
            }
        });
    }

    private void blogCollectCancel(String ids) {
        JsonNetWorker.tag(this).blogCollectCancel(ids, new OkCallBack<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // After removal the select-all box is cleared and the list reloads through
                // onRefresh.
                box.setChecked(false);
                onRefresh();
            }
        });
    }


    private void blogList(String designId, String productSkuId, String projectSkuId) {
        // The current city from App is sent with each request. onLoad always passes null for both
        // sku ids.
        NetWorker.tag(this).blogList(designId, App.getInstance().getCity(), Integer.toString(adapter.getCurrentPage()), productSkuId, projectSkuId, new JsonCallback<BaseModel<ListModel<Blog>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<Blog>>> response) {
                ArrayList<Blog> blogs = response.body().getInfor().getListItems();
                setData(blogs);
            }

            @Override
            public void onError(Response<BaseModel<ListModel<Blog>>> response) {
                super.onError(response);
                setData(new ArrayList<>());
            }
        });
    }

    /**
     * Every list load ends here. Error callbacks pass an empty list so rvLayout still gets an
     * outcome for the page.
     */
    private void setData(ArrayList<Blog> blogs) {
        // The box is cleared only when new items arrive in edit mode, because those items start
        // unchecked and a checked box would be wrong. The null checks cover a response that
        // arrives after the view is gone.
        if (!blogs.isEmpty() && isEdit && box != null) {
            box.setChecked(false);
        }
        if (rvLayout != null && adapter != null) {
            rvLayout.onSuccess(adapter, blogs);
        }
    }

    //删除动态
    private void blogRemoveI() {
        // Turns the stored "12,15" into an array of "12" and "15" and serializes it as JSON for
        // the removal call. Tips other than 5 and 6 send nothing.
        String ids = JsonConvert.toJson(deleteIds.split(","));
        switch (tip) {
            case 5:
                blogCollectCancel(ids);
                break;
            case 6:
                del_mine(ids);
                break;
        }
    }

    private void del_mine(String ids) {
        NetWorker.tag(this).blogRemove(ids, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                box.setChecked(false);
                onRefresh();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The binding is kept so onDestroyView can release it; unbinding sets box, vBottom,
        // vDelete and rvLayout to null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //点赞
    public void LoveAdd(Blog mBlog, final int mIndex) {  //动态点赞
        // The old count is captured before the change so that onError can restore both it and the
        // like flag. The row is updated at once with payload 204, and the count string is raised
        // through BaseUtil.addString.
        final String loveCount = mBlog.getLove_count();
        mBlog.setIs_love("1");
        mBlog.setLove_count(BaseUtil.addString(loveCount));
        adapter.notifyItemChanged(mIndex, 204);
        NetWorker.tag(this).blogLoveAdd(mBlog.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
            }

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                mBlog.setIs_love("0");
                mBlog.setLove_count(loveCount);
                adapter.notifyItemChanged(mIndex, 204);
            }
        });
    }

    public void LoveRemove(Blog mBlog, final int mIndex) {
        final String loveCount = mBlog.getLove_count();
        // The remove call takes a JSON array, so the single id is wrapped in a one-element array.
        String[] ids = new String[]{mBlog.getId()};

        mBlog.setIs_love("0");
        // The count is lowered through BaseUtil.reduceString and restored with the like flag if
        // the request fails.
        mBlog.setLove_count(BaseUtil.reduceString(loveCount));
        adapter.notifyItemChanged(mIndex, 204);

        NetWorker.tag(this).blogLoveRemove(JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
            }

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                mBlog.setIs_love("1");
                mBlog.setLove_count(loveCount);
                adapter.notifyItemChanged(mIndex, 204);
            }
        });
    }

    //关注
    public void clientFocusAdd(Blog mBlog, final int mIndex) {
        // The follow flag is set before the request and reset on error. Each row redraw uses
        // payload 206.
        mBlog.setIs_focus("1");
        adapter.notifyItemChanged(mIndex, 206);
        NetWorker.tag(this).clientFocusAdd(mBlog.getClient_id(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // A VIDEO_PERSON_FOLLOW event with the client id is posted on success so other
                // EventBus subscribers can update their follow state.
                EventBus.getDefault().post(new EventModel(EventType.VIDEO_PERSON_FOLLOW, mBlog.getClient_id()));
            }

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                mBlog.setIs_focus("0");
                adapter.notifyItemChanged(mIndex, 206);
            }
        });
    }

    public void clientFocusRemove(Blog mBlog, final int mIndex) {
        // Same pattern as clientFocusAdd in reverse: the flag is cleared first, set back on error,
        // and the event is posted on success.
        mBlog.setIs_focus("0");
        adapter.notifyItemChanged(mIndex, 206);

        NetWorker.tag(this).clientFocusRemove(mBlog.getClient_id(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                EventBus.getDefault().post(new EventModel(EventType.VIDEO_PERSON_FOLLOW, mBlog.getClient_id()));
            }

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                mBlog.setIs_focus("1");
                adapter.notifyItemChanged(mIndex, 206);
            }
        });
    }

    private void goodsCollect(Blog mBlog, final int mIndex) {
        // Unlike the like and follow calls, this changes the row only after the server succeeds,
        // so there is nothing to roll back. It uses payload 207.
        NetWorker.tag(this).goodsCollect(mBlog.getProduct_sku_id(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                mBlog.setProduct_sku_is_love("1");
                adapter.notifyItemChanged(mIndex, 207);
            }
        });
    }

    private void productLoveRemove(Blog mBlog, final int mIndex) {
        String productSkuId = mBlog.getProduct_sku_id();
        String key = productSkuId;
        // Only the part before the first "-" is sent: a sku id of "88-3" gives the key "88". An
        // empty id is sent as it is.
        if (!StringUtils.isEmpty(productSkuId)) {
            key = productSkuId.split("-")[0];
        }
        String[] ids = new String[]{key};
        NetWorker.tag(this).productLoveRemove(JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                mBlog.setProduct_sku_is_love("0");
                adapter.notifyItemChanged(mIndex, 207);
            }
        });
    }

    private void projectLoveAdd(Blog mBlog, final int mIndex) {
        NetWorker.tag(this).projectLoveAdd(mBlog.getProject_sku_id(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                mBlog.setProject_sku_is_love("1");
                adapter.notifyItemChanged(mIndex, 207);
            }
        });
    }

    private void projectLoveRemove(Blog mBlog, final int mIndex) {
        // The project sku id is sent unchanged as a one-element JSON array, with no splitting on
        // "-" as productLoveRemove does.
        String[] ids = new String[]{mBlog.getProject_sku_id()};
        NetWorker.tag(this).projectLoveRemove(JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                mBlog.setProject_sku_is_love("0");
                adapter.notifyItemChanged(mIndex, 207);
            }
        });
    }
}
