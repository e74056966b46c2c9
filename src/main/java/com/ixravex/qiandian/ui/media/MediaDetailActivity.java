/*
 * Shows one media item passed in the launching intent under the "media" extra: a video player in a
 * 16:9 strip, the author's details and counts, and a paged comment list. afterCreated fills the
 * views from the MediaDto, sets up the list and its adapter, loads page one of comments and
 * records a view with countI. Each network call is tagged with the activity, and on success it
 * updates both mediaDto and the matching views, so the DTO's flags decide what the next follow or
 * like tap sends. Comment actions come from CommentRvAdapter's listener and work on
 * adapter.mComment, keeping the reply popup in step through listPop.
 */
package com.ixravex.qiandian.ui.media;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.inspur.fkh.video.player.JzStd;
import com.inspur.fkh.video.player.JzVd;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Comment;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.MediaDto;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.CommentRvAdapter;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;

public class MediaDetailActivity extends BaseActivity{

    @BindView(R.id.player)
    MediaDetailPlayer player;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_fan)
    TextView tvFan;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_focus)
    TextView tvFocus;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * The item being shown, read from the intent in afterCreated; its focus and love flags choose
     * which request a tap sends, so every success callback writes them back.
     */
    private MediaDto mediaDto;
    private MediaReplyAddPop addPop;
    /**
     * Keeps the end-of-list toast to one showing until a page-one load resets it.
     */
    private boolean noMoreShowed;
    /**
     * True when the last page came back full, with at least App.getSysPageSize() items; with a
     * page size of 10, a page of 10 allows another request and a page of 7 does not.
     */
    private boolean canLoadMore;
    /**
     * Set before a load-more request and cleared in onFinish, so repeated idle events at the
     * bottom cannot send overlapping page requests.
     */
    private boolean isLoading;
    /**
     * Page number sent to the server; 1 means the result replaces the adapter data instead of
     * being appended.
     */
    private int page = 1;
    /**
     * The page value before the latest change, put back into page when a request fails. Example:
     * on page 3 a load-more sets aidPage to 3 and page to 4; if page 4 fails, page returns to 3
     * and the next scroll asks for 4 again.
     */
    private int aidPage = 1;
    private LinearLayoutManager manager;
    private CommentRvAdapter adapter;
    private MediaReplyListPop listPop;

    @Override
    public int getLayoutId() {
        return R.layout.activity_media_detail;
    }

    @Override
    public View getViewAddMargin() {
        return ivBack;
    }

    @Override
    public void afterCreated() {
        statusBarTextWhite = true;
        // mediaDto must be set before initData, which reads it for every view.
        mediaDto = ((MediaDto) getIntent().getSerializableExtra("media"));
        initData();

        manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so paging is checked only once
                // scrolling stops with the last item fully visible; with no items both sides are
                // -1 and the check also passes.
                if (newState == 0 && manager.findLastCompletelyVisibleItemPosition() == (manager.getItemCount() - 1)) {
                    if (isLoading) {
                        return;
                    }
                    if (canLoadMore) {
                        // Saves the current page first so onError can undo the increment.
                        aidPage = page;
                        page++;
                        isLoading = true;
                        commentListI();
                    } else {
                        // When the last page has been reached, each later scroll to the bottom is
                        // silent after the first toast.
                        if (!noMoreShowed) {
                            ToastUtil.showShort("没有更多了");
                            noMoreShowed = true;
                        }
                    }
                }
            }
        });
        adapter = new CommentRvAdapter(this);
        // Each callback acts on adapter.mComment, the comment the adapter last reported an action
        // on.
        adapter.setOnCommentOperateListener(new CommentRvAdapter.OnCommentOperateListener() {
            @Override
            public void goodAdd() {
                commentGoodAddI();
            }

            @Override
            public void goodRemove() {
                commentGoodRemoveI();
            }

            @Override
            public void addNewReply() {
                // Replying to the comment itself passes empty reply id and reply client id, and
                // names the comment's author.
                toReplyAdd(adapter.mComment.getId(),"","",adapter.mComment.getNickname());
            }

            @Override
            public void toReplyList() {
                listPop.showPop(adapter.mComment);
            }

            @Override
            public void removeThis() {
                commentRemoveI();
            }
        });
        rv.setAdapter(adapter);
        // getComments runs after setAdapter because a page-one result goes straight to
        // adapter.refreshData.
        getComments();
        countI();
        addPop = new MediaReplyAddPop(this);
        listPop = new MediaReplyListPop(this, player);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every JzVd player, so playback stops while the activity is hidden.
        JzVd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        // Cancels the reply popup's pending requests before the activity is torn down.
        listPop.cancelNetWork();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (JzStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.tv_focus, R.id.tv_input,R.id.v_top,R.id.v_share,R.id.iv_back})
    public void onViewClicked(View view) {
        // Following, commenting and liking act only when App reports a logged-in user.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_focus:
                if (App.getInstance().isLogin()) {
                    // Unfollowing asks for confirmation through NoticeDoDialog first; following is
                    // sent at once.
                    if (mediaDto.isFocus()) {
                        NoticeDoDialog noticeDoDialog = new NoticeDoDialog(this, R.string.tip_focus_no);
                        noticeDoDialog.setOnTipsSubmitListener(this::focusRemoveI);
                        noticeDoDialog.show();
                    } else focusAddI();
                }
                break;
            case R.id.tv_input:
                if (App.getInstance().isLogin()) {
                    addPop.addCommentShow();
                }
                break;
            case R.id.v_top:
                if (App.getInstance().isLogin()) {
                    // isLove picks between removing and adding the like, and each success callback
                    // flips the flag so the next tap sends the other request.
                    if (mediaDto.isLove()) {
                        videoLikeRemoveI();
                    } else videoLikeAddI();
                }
                break;
            default:
                break;
        }
    }


    private void initData() {
        //视频player
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) player.getLayoutParams());
        // Height is width * 9 / 16 in integer math, so a 1080-pixel-wide screen gives 607.
        layoutParams.height = ScreenUtils.getScreenWidth() * 9 / 16;
        player.setUp(mediaDto.getAli_video_id(),
                mediaDto.getTitle(), 0);
        ImageWorker.loadPic(this, mediaDto.getCover(), player.thumbImageView);
        tvTitle.setText(mediaDto.getTitle());
        tvCount.setText(String.format("%s次播放", BaseUtil.trans2w(mediaDto.getPlay_count(), "万")));
        //头像和昵称之类
        ImageWorker.loadCirclePic(this, mediaDto.getAvatar(), R.mipmap.default_avatar, ivAvatar);
        tvNickname.setText(mediaDto.getNickname());
        tvFan.setText(BaseUtil.trans2w(mediaDto.getFans_count(), "万"));
        tvVideo.setText(BaseUtil.trans2w(mediaDto.getVideo_count(), "万"));
        tvFocus.setText(mediaDto.isFocus() ? R.string.str_followed : R.string.str_follow_add);
        tvFocus.setTextColor(ColorUtils.getColor(mediaDto.isFocus() ? R.color.txt_hint : R.color.white));
        tvFocus.setBackgroundResource(mediaDto.isFocus() ? R.drawable.media_list_focus_y : R.drawable.bg_pink_e0_4);
        // The follow button is hidden, while still taking its space, when the logged-in user is
        // the author.
        if (getUser_2() != null && getUser_2().getId().equals(mediaDto.getClient_id()))
            tvFocus.setVisibility(View.INVISIBLE);
        tvTop.setText(BaseUtil.trans2w(mediaDto.getLove_count(), "万"));
        ivTop.setImageResource(mediaDto.isLove() ? R.mipmap.media_detail_like_y :
                R.mipmap.media_detail_like_n);
        tvTop.setTextColor(ColorUtils.getColor(mediaDto.isLove()
                ? R.color.txt_red : R.color.txt_black));
        tvShare.setText(BaseUtil.trans2w(mediaDto.getShare_count(), "万"));
    }

    /**
     * Reloads from page one, keeping the old page in aidPage so a failed refresh puts it back.
     */
    private void getComments() {
        aidPage = page;
        page = 1;
        commentListI();
    }

    public void toReplyAdd(String comment_id, String replyId, String replyClientId, String refer_name) {
        addPop.addReplyShow(comment_id, replyId, replyClientId, refer_name);
    }

    /**
     * <p>评论列表(按页加载)</p>
     */
    private void commentListI() {
        NetWorker
                .tag(this)
                .mediaCommentList(mediaDto.getId(), Integer.toString(page), new JsonCallback<BaseModel<ListModel<Comment>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<Comment>>> response) {
                        ArrayList<Comment> dataList = response.body().getInfor().getListItems();
                        // Page one replaces the adapter data and re-arms the end-of-list toast;
                        // later pages are appended.
                        if (page == 1) {
                            adapter.refreshData(dataList);
                            canLoadMore = dataList.size() >= App.getSysPageSize();
                            noMoreShowed = false;
                        } else {
                            // An empty later page stops further paging and shows the end-of-list
                            // toast directly.
                            if (dataList.size() > 0) {
                                adapter.addMoreData(dataList);
                                canLoadMore = dataList.size() >= App.getSysPageSize();
                            } else {
                                canLoadMore = false;
                                ToastUtil.showShort("没有更多了");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<ListModel<Comment>>> response) {
                        super.onError(response);
                        // Rolls back the page change made by the scroll listener or getComments.
                        page = aidPage;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so the ProgressBar hides and paging unlocks
                        // either way.
                        bar.setVisibility(View.GONE);
                        isLoading = false;
                    }
                });
    }
    /**
     * <p>关注作者</p>
     */
    private void focusAddI() {
        NetWorker
                .tag(this)
                .clientFocusAdd(mediaDto.getClient_id(), new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        // The flag is stored as the string "1" and read back through isFocus on
                        // the next tap.
                        mediaDto.setIs_focus("1");
                        tvFocus.setText(R.string.str_followed);
                        tvFocus.setBackground(null);
                        tvFocus.setTextColor(ColorUtils.getColor(R.color.txt_hint));
                    }
                });
    }
    /**
     * <p>取消关注作者</p>
     */
    private void focusRemoveI() {
        NetWorker
                .tag(this)
                .clientFocusRemove(mediaDto.getClient_id(), new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        mediaDto.setIs_focus("0");
                        tvFocus.setText(R.string.str_follow_add);
                        tvFocus.setBackgroundResource(R.drawable.bg_pink_e0_4);
                        tvFocus.setTextColor(ColorUtils.getColor(R.color.white));
                    }
                });
    }
    
    /**
     * <p>点赞视频</p>
     */
    private void videoLikeAddI() {
        NetWorker
                .tag(this)
                .mediaLoveAdd(mediaDto.getId(), new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        mediaDto.setIs_love("1");
                        // The love count is adjusted locally through BaseUtil.addString and
                        // redisplayed, without fetching the item again.
                        mediaDto.setLove_count(BaseUtil.addString(mediaDto.getLove_count()));
                        tvTop.setText(BaseUtil.trans2w(mediaDto.getLove_count(),"万"));
                        ivTop.setImageResource(R.mipmap.media_detail_like_y);
                        tvTop.setTextColor(ColorUtils.getColor(R.color.txt_red));
                    }
                });
    }
    
    /**
     * <p>删除点赞(取消)</p>
     */
    private void videoLikeRemoveI() {
        // The remove endpoint takes a JSON array of ids, here with one element.
        String[] ids = new String[]{mediaDto.getId()};
        NetWorker
                .tag(this)
                .mediaLoveRemove(JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        mediaDto.setIs_love("0");
                        mediaDto.setLove_count(BaseUtil.reduceString(mediaDto.getLove_count()));
                        tvTop.setText(BaseUtil.trans2w(mediaDto.getLove_count(),"万"));
                        ivTop.setImageResource(R.mipmap.media_detail_like_n);
                        tvTop.setTextColor(ColorUtils.getColor(R.color.txt_black));
                    }
                });
    }
    /**
     * <p>媒体次数+1</p>
     */
    private void countI() {
        // Sent once per activity creation; the response is not used.
        NetWorker
                .tag(this)
                .mediaCount(mediaDto.getId(), new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                    }
                });
    }
    /**
     * <p>点赞评论</p>
     */
    public void commentGoodAddI() {
        NetWorker
                .tag(this)
                .mediaCommentGoodAdd(adapter.mComment.getId(), new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        adapter.mComment.setIs_top("1");
                        adapter.mComment.setTop_count(BaseUtil.addString(adapter.mComment.getTop_count()));
                        // Passing payload 1 lets the adapter rebind only part of the row; the
                        // reply popup is then refreshed with the same comment.
                        adapter.notifyItemChanged(adapter.getList().indexOf(adapter.mComment),1);
                        listPop.freshDetail(adapter.mComment);
                    }
                });
    }
    /**
     * <p>取消点赞评论</p>
     */
    public void commentGoodRemoveI() {
        NetWorker
                .tag(this)
                .mediaCommentGoodRemove(adapter.mComment.getId(), new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        adapter.mComment.setIs_top("0");
                        adapter.mComment.setTop_count(BaseUtil.reduceString(adapter.mComment.getTop_count()));
                        adapter.notifyItemChanged(adapter.getList().indexOf(adapter.mComment),1);
                        listPop.freshDetail(adapter.mComment);
                    }
                });
    }
    /**
     * <p>删除评论</p>
     */
    public void commentRemoveI() {
        NetWorker
                .tag(this)
                .mediaCommentRemove(adapter.mComment.getId(), new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        // progressBar belongs to BaseActivity; it shows for the length of the
                        // request and is dismissed in onFinish whether or not the call succeeded.
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        // The position is found before removal; notifyItemRangeChanged from that
                        // index rebinds the rows whose positions moved up.
                        int indexOf = adapter.getList().indexOf(adapter.mComment);
                        adapter.notifyItemRemoved(indexOf);
                        adapter.getList().remove(indexOf);
                        adapter.notifyItemRangeChanged(indexOf,adapter.getList().size()-1);
                        // Tells the reply popup that its comment was removed.
                        listPop.deleteComment();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }
    /**
     * <p>添加评论</p>
     */
    public void commentAddI(String content) {
        NetWorker
                .tag(this)
                .mediaCommentAdd(mediaDto.getId(), content, new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        // After posting, the input popup is cleared and closed, and comments
                        // reload from page one so the new comment appears.
                        ToastUtil.showShort(R.string.tip_release_success);
                        addPop.clearEditFocus();
                        addPop.dismiss();
                        getComments();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }
    /**
     * <p>添加评论回复</p>
     */
    public void replyAddI(String comment_id, String replyId, String replyClientId, String refer_name) {
        NetWorker
                .tag(this)
                .mediaReplyAdd(comment_id,refer_name,replyClientId,replyId, new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        ToastUtil.showShort(R.string.tip_release_success);
                        addPop.clearEditFocus();
                        addPop.dismiss();
                        // Refreshes the reply popup's list as well as the main comment list.
                        listPop.refreshData();
                        getComments();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }
}
