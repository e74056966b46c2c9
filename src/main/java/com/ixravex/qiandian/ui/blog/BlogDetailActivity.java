/*
 * Shows one blog post with its paged comments, and lets the user like, collect or delete it,
 * follow its author, collect the goods or service it links to, and add comments and replies. The
 * post id comes from the launching intent; onRefresh calls getDetail to load the post into the
 * shared blog field and calls onLoad to page in comments, and both feed the shared
 * CommentLvAdapter, whose row 0 shows the post header. The post like and follow actions update the
 * screen before the request and roll back on error, while collect actions wait for success.
 * EventBus events and activity results trigger reloads or partial header updates, and leaving
 * returns the current blog to the caller.
 */
package com.ixravex.qiandian.ui.blog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.inspur.fkh.video.player.JzStd;
import com.inspur.fkh.video.player.JzVd;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Blog;
import com.ixravex.qiandian.model.Comment;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.CommentLvAdapter;
import com.ixravex.qiandian.ui.circle.MyReportActivity;
import com.ixravex.qiandian.ui.client.ClientCenterActivity;
import com.ixravex.qiandian.ui.consume.service.ProjectDetailActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.view.rv.RvLayout;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlogDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    @BindView(R.id.iv_good)
    AppCompatImageView ivGood;
    @BindView(R.id.tv_good)
    AppCompatTextView tvGood;
    @BindView(R.id.v_good)
    FrameLayout vGood;
    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.v_reply)
    FrameLayout vReply;
    @BindView(R.id.iv_collect)
    AppCompatImageView ivCollect;
    @BindView(R.id.v_collect)
    FrameLayout vCollect;
    /**
     * Post id from the "id" extra; getDetail, onLoad and the comment requests all use it, so it
     * must be set before onRefresh runs.
     */
    private String id;
    /**
     * Holds both the post header (row 0) and the comment list; its current page and refresh flag
     * drive onLoad.
     */
    private CommentLvAdapter adapter;
    /**
     * Null until the first getDetail response arrives; click handlers check it before acting.
     */
    private Blog blog;

    /**
     * Gives the title bar to the base class as the view whose margin it adjusts.
     */
    @Override
    public View getViewAddMargin() {
        return vTitle;
    }


    /**
     * When an existing instance gets a new intent, it switches to the new post id and reloads the
     * header and the comments from the first page.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        id = intent.getStringExtra("id");
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blog_detail;
    }

    @Override
    public void afterCreated() {
        id = getIntent().getStringExtra("id");
        tvTitle.setText("详情");
        // Scrolling to the end asks onLoad for the next comment page, using the page number the
        // adapter tracks.
        rvLayout.setOnLoadListener(this::onLoad);
        // Starts with an empty list; the first onLoad response fills it through adapter.refresh.
        adapter = new CommentLvAdapter(new ArrayList<>(), this, null);
        adapter.setOnCommentOperateListener(new CommentLvAdapter.OnCommentOperateListener() {
            @Override
            public void goodAdd(Comment comment) {
                commentGoodAddI(comment);
            }

            @Override
            public void goodRemove(Comment comment) {
                commentGoodRemoveI(comment);
            }

            @Override
            public void addNewReply(Comment comment) {
                // Type 2 opens the dialog as a reply to this comment: it passes the comment id and
                // no post id, which is the reverse of the type 1 call in onViewClicked.
                showReply(2, comment.getNickname(), null, comment.getId());
            }

            @Override
            public void toReplyList(Comment comment) {
                // Request code 2 is handled in onActivityResult, which copies the returned
                // reply_count into the header.
                startActivityForResult(new Intent(BlogDetailActivity.this, BlogReplyListActivity.class)
                        .putExtra("comment", comment), 2);
            }

            @Override
            public void removeThis(Comment comment) {
                NoticeDoDialog offDialog = new NoticeDoDialog(BlogDetailActivity.this, R.string.tip_delete_comment);
                offDialog.setOnTipsSubmitListener(() -> commentRemoveI(comment));
                offDialog.show();
            }
        });
        adapter.setOnBlogDetailListener(new CommentLvAdapter.OnBlogDetailListener() {
            @Override
            public void focusAdd(Blog blog) {
                clientFocusAdd();
            }

            @Override
            public void focusRemove(Blog blog) {
                // Unfollowing needs confirmation in a dialog, but following in focusAdd runs at
                // once.
                NoticeDoDialog offDialog = new NoticeDoDialog(BlogDetailActivity.this, R.string.tip_focus_no);
                offDialog.setOnTipsSubmitListener(() -> clientFocusRemove());
                offDialog.show();
            }

            @Override
            public void toGoodsDetail(String id) {
                startActivity(new Intent(BlogDetailActivity.this, GoodsDetailActivity.class)
                        .putExtra("id", id));
            }

            @Override
            public void toServiceDetail(String id) {
                startActivity(new Intent(BlogDetailActivity.this, ProjectDetailActivity.class)
                        .putExtra("id", id));
            }

            @Override
            public void toClientCenter(String id) {
                startActivity(new Intent(BlogDetailActivity.this, ClientCenterActivity.class)
                        .putExtra("id", id));
            }

            @Override
            public void goodsLoveAdd(Blog blog) {
                goodsCollect();
            }

            @Override
            public void goodsLoveRemove(Blog blog) {
                productLoveRemove();
            }

            @Override
            public void serviceLoveAdd(Blog blog) {
                projectLoveAdd();
            }

            @Override
            public void serviceLoveRemove(Blog blog) {
                projectLoveRemove();
            }

            @Override
            public void toReport(String id) {
                startActivity(new Intent(BlogDetailActivity.this, MyReportActivity.class)
                        .putExtra("topic_id", id));
            }

            @Override
            public void toDelete(String id) {
                NoticeDoDialog offDialog = new NoticeDoDialog(BlogDetailActivity.this, "确认删除动态内容？");
                offDialog.setOnTipsSubmitListener(() -> delBlog(id));
                offDialog.show();
            }
        });
        rvLayout.setAdapter(adapter);
        // Loads the first data; the call needs the adapter built just above, because onRefresh and
        // onLoad use it directly.
        onRefresh();

        // Registered last and unregistered in onDestroy; onMessageEvent can therefore assume the
        // adapter exists.
        EventBus.getDefault().register(this);
    }

    /**
     * The id is sent as a JSON array of one element, the same shape used by the other remove
     * calls.
     */
    private void delBlog(String id) {
        NetWorker.tag(this).blogRemove(JsonConvert.toJson(new String[]{id}), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Waits 1000 ms after success before showing the toast, posting BLOG_DELETE so
                // other screens can drop the post, and closing; vGood is only used as a handler to
                // post the delayed task.
                vGood.postDelayed(() -> {
                    ToastUtil.showShort(R.string.tip_delete_success);
                    EventBus.getDefault().post(new EventModel(EventType.BLOG_DELETE));
                    finish();
                }, 1000);
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video so that playback does not continue after the activity leaves the
        // foreground.
        JzVd.releaseAllVideos();
    }


    @Override
    public void onDestroy() {
        //注销EventBus
        EventBus.getDefault().unregister(this);
        // Releases the share SDK that onActivityResult forwards results to.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // If the video player consumes the back press itself, the activity neither finishes nor
        // sets a result.
        if (JzStd.backPress()) {
            return;
        }
        Intent intent = new Intent();
        // Returns the current blog, including local like, collect and reply-count changes, so the
        // caller can update its copy; the extra is null if the detail never loaded.
        intent.putExtra("blog", blog);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays true only for results this class does not handle; those go to the share SDK at the
        // end.
        boolean onActivityResult = true;
        if (resultCode == RESULT_OK) {
            // A RESULT_OK for request code 1 reloads the whole page.
            if (requestCode == 1) {
                onRefresh();
                onActivityResult = false;
            } else if (requestCode == 2) {
                // Request 2 comes from the reply list; only the reply count changes, so just row 0
                // is redrawn, with the same 208 payload used by replyCall.
                if (blog != null && data != null) {
                    String reply_count = data.getExtras().getString("reply_count");
                    // An empty or missing count leaves the header untouched, but the result still
                    // counts as handled.
                    if (!StringUtils.isEmpty(reply_count)) {
                        blog.setReply_count(reply_count);
                        if (adapter != null) {
                            adapter.setBlog(blog);
                            adapter.notifyItemChanged(0, 208);
                        }
                    }
                }
                onActivityResult = false;
            }
        }
        if (onActivityResult) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_collect, R.id.v_collect, R.id.iv_good, R.id.tv_good,
            R.id.v_good, R.id.tv_input, R.id.v_reply})
    public void onViewClicked(View view) {
        // iv_back repeats the result handling of onBackPressed but skips the video check.
        switch (view.getId()) {
            case R.id.iv_back:
                Intent intent = new Intent();
                intent.putExtra("blog", blog);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.v_good:
            case R.id.tv_good:
            case R.id.iv_good:
                // Does nothing when logged out or before the detail has loaded.
                if (App.getInstance().isLogin() && blog != null) {
                    if (blog.isLove()) {
                        // Unliking is allowed only while BaseUtil.largerZero accepts the count:
                        // with isLove true and love_count "0", a tap does nothing.
                        if (BaseUtil.largerZero(blog.getLove_count())) {
                            blogLoveRemoveI();
                        }
                    } else {
                        blogLoveAddI();
                    }
                }
                break;
            case R.id.v_reply:
            case R.id.tv_input:
                if (App.getInstance().isLogin() && blog != null) {
                    // Type 1 opens the dialog as a comment on the post, passing the post id as
                    // replyId and no comment id.
                    showReply(1, blog.getNickname(), blog.getId(), null);
                }
                break;
            case R.id.v_collect:
            case R.id.iv_collect:
                if (App.getInstance().isLogin() && blog != null) {
                    if (blog.isCollect()) {
                        blogCollectCancel();
                    } else {
                        blogCollect();
                    }
                }
                break;
        }
    }


    /**
     * Reloads the post detail whenever the activity comes back to the foreground, so changes made
     * on other screens appear; the comment list is not reloaded here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDetail();
    }

    /**
     * 主线程执行该方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            // A login or any new comment or reply, including one this activity posted through
            // replyCall, reloads both the header and the comments.
            case LOGIN:
            case BLOG_REPLY_ADD:
                onRefresh();
                break;
            case GOODS_COLLECT:
                // The event object is expected to be a Boolean; it becomes "1" or "0" for the
                // product flag and row 0 is redrawn with payload 207.
                boolean isGoodsCollect = (boolean) event.getObject();
                blog.setProduct_sku_is_love(isGoodsCollect ? "1" : "0");
                adapter.setBlog(blog);
                adapter.notifyItemChanged(0, 207);
                break;
            case GOODS_SERVICE_COLLECT:
                boolean isServiceCollect = (boolean) event.getObject();
                blog.setProject_sku_is_love(isServiceCollect ? "1" : "0");
                adapter.setBlog(blog);
                adapter.notifyItemChanged(0, 207);
                break;
        }
    }


    /**
     * Package-private and runs on every onResume; each success replaces the blog field with a new
     * object, so local edits to the old object are dropped.
     */
    void getDetail() {
        JsonNetWorker.tag(this).getBlogDetail(id, new OkCallBack<BaseModel<Blog>>() {
            @Override
            public void onSuccess(Response<BaseModel<Blog>> response) {
                blog = response.body().getInfor();
                if (adapter != null) {
                    // The bottom bar is refreshed from the new data even when no adapter exists.
                    adapter.setBlog(blog);
                }
                freshCount();
            }
        });
    }

    /**
     * Needs blog to be non-null; it redraws only the bottom bar, meaning the like count with its
     * color and icon, and the collect icon, not the adapter header.
     */
    private void freshCount() {
        // BaseUtil.trans2w formats the count for display with a "w" suffix.
        tvGood.setText(BaseUtil.trans2w(blog.getLove_count(), "w"));
        tvGood.setTextColor(ColorUtils.getColor(blog.isLove() ? R.color.colorAccent : R.color.txt_black));
        ImageWorker.loadPic(this, blog.isLove() ? R.mipmap.bg_blog_reply_follow_s : R.mipmap.bg_blog_reply_follow_n, ivGood);
        ImageWorker.loadPic(this, blog.isCollect() ? R.mipmap.bg_blog_reply_collocy_s : R.mipmap.bg_blog_reply_colloct_n, ivCollect);
    }

    /**
     * Order matters: adapter.refreshPage resets the adapter's paging before onLoad reads
     * getCurrentPage, so the request asks for the first page and the result replaces the list.
     */
    private void onRefresh() {
        getDetail();
        adapter.refreshPage();
        onLoad();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * One request serves both refresh and load-more; adapter.IsRefresh decides whether the
     * response replaces or extends the list.
     */
    private void onLoad() {
        NetWorker.tag(this).blogCommentList(id, Integer.toString(adapter.getCurrentPage()), new JsonCallback<BaseModel<ListModel<Comment>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<Comment>>> response) {
                ArrayList<Comment> comments = response.body().getInfor().getListItems();

                if (adapter.IsRefresh()) {
                    rvLayout.rf.finishRefresh();
                    rvLayout.loading.showContent();

                    adapter.refresh(comments);
                    // A short page means the end: with a system page size of 10 and 7 comments
                    // returned, pull-up loading is turned off.
                    rvLayout.rf.setNoMoreData(comments.size() < App.getSysPageSize());
                } else {
                    adapter.loadMore(comments);
                    // Same rule when loading more: a page of 10 keeps paging, while a page of 7
                    // ends it.
                    if (comments.size() < App.getSysPageSize()) {
                        rvLayout.rf.finishLoadMoreWithNoMoreData();
                    } else {
                        rvLayout.rf.finishLoadMore();
                    }
                }
            }
        });
    }

    private void blogLoveAddI() {
        // Keeps the original count string so onError can restore it exactly, whatever
        // BaseUtil.addString produced.
        String love_count = blog.getLove_count();
        // Optimistic update: the bar shows the like before the server answers.
        blog.setIs_love("1");
        blog.setLove_count(BaseUtil.addString(love_count));
        freshCount();

        // Success needs no action because the local state already matches.
        NetWorker.tag(this).blogLoveAdd(blog.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                blog.setIs_love("0");
                blog.setLove_count(love_count);
                freshCount();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {

            }
        });
    }


    private void blogLoveRemoveI() {
        // As in blogLoveAddI, the original count is saved for rollback before
        // BaseUtil.reduceString changes it.
        String love_count = blog.getLove_count();
        String[] ids = new String[]{blog.getId()};
        blog.setIs_love("0");
        blog.setLove_count(BaseUtil.reduceString(love_count));
        freshCount();
        NetWorker.tag(this).blogLoveRemove(JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                blog.setIs_love("1");
                blog.setLove_count(love_count);
                freshCount();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {

            }
        });
    }


    /**
     * 添加关注
     */
    public void clientFocusAdd() {
        // Optimistic follow: header row 0 is redrawn with payload 206, the value every follow
        // change in this class uses, and onError reverts to "0".
        blog.setIs_focus("1");
        adapter.setBlog(blog);
        adapter.notifyItemChanged(0, 206);

        NetWorker.tag(this).clientFocusAdd(blog.getClient_id(), new JsonCallback<BaseModel<Void>>() {

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Only a confirmed follow posts VIDEO_PERSON_FOLLOW with the author's client id,
                // so other screens can sync.
                EventBus.getDefault().post(new EventModel(EventType.VIDEO_PERSON_FOLLOW, blog.getClient_id()));
            }

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                blog.setIs_focus("0");
                adapter.setBlog(blog);
                adapter.notifyItemChanged(0, 206);

            }
        });

    }


    /**
     * 取消关注
     */
    public void clientFocusRemove() {
        // Mirror of clientFocusAdd: shows the unfollow at once and restores "1" if the request
        // fails.
        blog.setIs_focus("0");
        adapter.setBlog(blog);
        adapter.notifyItemChanged(0, 206);

        NetWorker.tag(this).clientFocusRemove(blog.getClient_id(), new JsonCallback<BaseModel<Void>>() {

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                EventBus.getDefault().post(new EventModel(EventType.VIDEO_PERSON_FOLLOW, blog.getClient_id()));
            }

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                blog.setIs_focus("1");
                adapter.setBlog(blog);
                adapter.notifyItemChanged(0, 206);
            }
        });
    }


    /**
     * 收藏动态商品
     */
    private void goodsCollect() {
        // Unlike the post like, the goods flag changes only after the server confirms; failures
        // leave the header unchanged.
        NetWorker.tag(this).goodsCollect(blog.getProduct_sku_id(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                blog.setProduct_sku_is_love("1");
                adapter.setBlog(blog);
                adapter.notifyItemChanged(0, 207);
            }
        });
    }

    /**
     * 取消收藏动态商品
     */
    private void productLoveRemove() {
        // The remove call sends only the part of the SKU id before the first "-": "123-45" becomes
        // "123". An empty or null id is sent unchanged; the add call in goodsCollect sends the
        // full id.
        String product_sku = blog.getProduct_sku_id();
        if (!StringUtils.isEmpty(product_sku)) {
            product_sku = product_sku.split("-")[0];
        }
        String[] ids = new String[]{product_sku};
        NetWorker.tag(this).productLoveRemove(JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                blog.setProduct_sku_is_love("0");
                adapter.setBlog(blog);
                adapter.notifyItemChanged(0, 207);
            }
        });
    }


    /**
     * 收藏动态服务
     */
    private void projectLoveAdd() {
        NetWorker.tag(this).projectLoveAdd(blog.getProject_sku_id(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                blog.setProject_sku_is_love("1");
                adapter.setBlog(blog);
                adapter.notifyItemChanged(0, 207);
            }
        });
    }

    /**
     * 取消收藏动态服务
     */
    private void projectLoveRemove() {
        // The service SKU id is sent whole, as a one-element JSON array, with no splitting.
        String[] ids = new String[]{blog.getProject_sku_id()};
        NetWorker.tag(this).projectLoveRemove(JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                blog.setProject_sku_is_love("0");
                adapter.setBlog(blog);
                adapter.notifyItemChanged(0, 207);
            }
        });
    }


    /**
     * 删除评论
     */
    private void commentRemoveI(Comment comment) {
        // The server answers with a Comment carrying the post's new reply_count, which is copied
        // into the blog before the local list is changed.
        NetWorker.tag(this).blogCommentRemove(comment.getId(), new JsonCallback<BaseModel<Comment>>() {
            @Override
            public void onSuccess(Response<BaseModel<Comment>> response) {
                ToastUtil.showShort(R.string.tip_delete_success);
                Comment returnComment = response.body().getInfor();
                if (blog != null) {
                    blog.setReply_count(returnComment.getReply_count());
                    if (adapter != null) {
                        // Removes the same Comment object that the adapter delivered, then redraws
                        // the whole list.
                        adapter.getData().remove(comment);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 添加评论点赞
     */
    private void commentGoodAddI(Comment sub) {
        // The like icon and count change only after success; there is no optimistic update here.
        NetWorker.tag(this).blogCommentGoodAdd(sub.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                sub.setIs_top("1");
                // Adjusts the comment's own top_count in place; notifyDataSetChanged then redraws
                // every row.
                sub.setTop_count(BaseUtil.addString(sub.getTop_count()));
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 动态收藏
     */
    private void blogCollect() {
        JsonNetWorker.tag(this).blogCollect(blog.getId(), new OkCallBack<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort(response.body().getMsg());
                // Tells other screens the post is now collected, with a true flag; the local flag
                // and the bottom bar update after that.
                EventBus.getDefault().post(new EventModel(EventType.BLOG_COLLECT, true));
                blog.setIs_collect("1");
                freshCount();
            }
        });
    }

    /**
     * 取消动态收藏
     */
    private void blogCollectCancel() {
        String[] ids = new String[]{blog.getId()};
        JsonNetWorker.tag(this).blogCollectCancel(JsonConvert.toJson(ids), new OkCallBack<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort(response.body().getMsg());
                blog.setIs_collect("0");
                // Posts BLOG_COLLECT with false, matching the true sent by blogCollect.
                EventBus.getDefault().post(new EventModel(EventType.BLOG_COLLECT, false));
                freshCount();
            }
        });
    }


    /**
     * 删除评论点赞
     */
    private void commentGoodRemoveI(Comment sub) {
        NetWorker.tag(this).blogCommentGoodRemove(sub.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                sub.setIs_top("0");
                // Reverse of commentGoodAddI: the flag becomes "0" and the count goes through
                // BaseUtil.reduceString after success.
                sub.setTop_count(BaseUtil.reduceString(sub.getTop_count()));
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 显示回复dialog
     */
    private void showReply(int type, String toNickName, String replyId, String commentId) {
        // The dialog gets the mode (1 for a post comment, 2 for a reply) and the ids from the
        // caller; it reports back through onComment or onReply, and both routes end in replyCall.
        BlogReplyDialog dialog = new BlogReplyDialog(this,
                type, toNickName, replyId, commentId, null, null);
        dialog.setOnReplyListener(new BlogReplyDialog.OnReplyListener() {
            @Override
            public void onReply(String replyId, String commentId, String replyToId, String content) {
                replyAdd(replyId, commentId, replyToId, content);
            }

            @Override
            public void onComment(String replyId, String content) {
                commentAdd(replyId, content);
            }
        });
        dialog.show();
    }


    private void commentAdd(String id, String content) {
        // Here id is the post id that showReply passed as replyId for a type 1 comment.
        NetWorker.tag(this).blogCommentAdd(id, content, replyCall);
    }

    private void replyAdd(String blogId, String commentId, String replyToId, String content) {
        NetWorker.tag(this).blogReplyAdd(blogId, commentId, replyToId, content, replyCall);
    }


    /**
     * Shared by commentAdd and replyAdd, so both paths end the same way: a toast, a BLOG_REPLY_ADD
     * event and a header reply-count update.
     */
    private JsonCallback<BaseModel<Comment>> replyCall = new JsonCallback<BaseModel<Comment>>() {

        @Override
        public void onSuccess(Response<BaseModel<Comment>> response) {
            ToastUtil.showShort("评论成功！");
            Comment comment = response.body().getInfor();
            // This activity receives the event too, so onMessageEvent reloads the header and the
            // first comment page.
            EventBus.getDefault().post(new EventModel(EventType.BLOG_REPLY_ADD));
            // A missing Comment in the response stores an empty reply_count, not the old value.
            String reply_count = comment != null ? comment.getReply_count() : "";
            if (blog != null) {
                blog.setReply_count(reply_count);
            }
            if (adapter != null) {
                adapter.setBlog(blog);
                // Redraws only header row 0 with payload 208, the value also used for reply counts
                // in onActivityResult.
                adapter.notifyItemChanged(0, 208);
            }
        }
    };

}
