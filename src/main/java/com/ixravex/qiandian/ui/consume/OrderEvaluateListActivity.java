/*
 * Shows the paged list of comments for one goods or project item, with tabs for all, picture, good
 * and bad comments. The intent's "from" and "id" extras choose the list request and the item. A
 * tab click records the filter code, resets paging and loads. The shared callback fills the tab
 * counts and hands the page to RvLayout. Like and unlike change the comment locally first, redraw
 * the row with a payload, and undo the change if the request fails.
 */
package com.ixravex.qiandian.ui.consume;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.OrderEvaluateAdapter;
import com.ixravex.qiandian.ui.order.Comment;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class OrderEvaluateListActivity extends BaseActivity {
    // payload for partial item refresh of the love count
    private static final int REFRESH_LOVE_COUNT = 204;

    @BindView(R.id.iv_back)
    AppCompatImageView     ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView      tvTitle;
    @BindView(R.id.tv_right)
    AppCompatTextView      tvRight;
    @BindView(R.id.iv_right)
    AppCompatImageView     ivRight;
    @BindView(R.id.v_title)
    FrameLayout            vTitle;
    @BindView(R.id.tv_all)
    AppCompatRadioButton   tvAll;
    @BindView(R.id.tv_pic)
    AppCompatRadioButton   tvPic;
    @BindView(R.id.tv_good)
    AppCompatRadioButton   tvGood;
    @BindView(R.id.tv_bad)
    AppCompatRadioButton   tvBad;
    @BindView(R.id.rv_layout)
    RvLayout               rvLayout;

    private OrderEvaluateAdapter adapter;
    /**
     * Starts at -1, which is not a real filter code, so the first clickType(0) from afterCreated
     * is not skipped by the equality check.
     */
    private int     type = -1;
    /**
     * 2 requests the project comment list; the default of 1, or any other value, requests the
     * goods list.
     */
    private int     from;
    private String  id;

    private final JsonCallback<BaseModel<CommentModel>> callback = new JsonCallback<BaseModel<CommentModel>>() {
        @Override
        public void onSuccess(Response<BaseModel<CommentModel>> response) {
            // A body with no information stops here, leaving the tab labels and the list
            // unchanged.
            CommentModel m = response.body().getInfor();
            if (m == null) return;
            ArrayList<Comment> list = m.getListItems();

            tvAll.setText("全部");
            // The count is appended to the label, so an image count of "5" displays as "图5".
            tvPic.setText(String.format("图%s", m.getImageCount()));
            tvGood.setText(String.format("好评%s", m.getGoodCount()));
            tvBad.setText(String.format("差评%s", m.getBadCount()));
            // Passes the adapter together with the page so RvLayout can add or replace the rows.
            rvLayout.onSuccess(adapter, list);
        }
    };

    @Override
    public View getViewAddMargin() {
        // Gives the base class the title bar as the view to adjust.
        return vTitle;
    }

    @Override
    public void afterCreated() {
        from = getIntent().getIntExtra("from", 1);
        id = getIntent().getStringExtra("id");
        tvTitle.setText("评价列表");

        // The adapter starts with an empty list; rows arrive through the callback after the first
        // load.
        adapter = new OrderEvaluateAdapter(new ArrayList<>(), this);
        adapter.setOnOrderEvaluateListener(new OrderEvaluateAdapter.OnOrderEvaluateListener() {
            @Override
            public void toDetail() {

            }

            @Override
            public void addLove(Comment item, int position) {
                addL(item, position);
            }

            @Override
            public void removeLove(Comment item, int position) {
                removeL(item, position);
            }
        });
        rvLayout.setAdapter(adapter);
        rvLayout.setOnLoadListener(this::onLoad);
        rvLayout.loading.setEmptyText("还没有人评价哦，快去评价吧");
        // Chooses the "all" filter (code 0) and triggers the first request.
        clickType(0);
    }

    @OnClick({R.id.iv_back, R.id.tv_all, R.id.tv_pic, R.id.tv_good, R.id.tv_bad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all:
                clickType(0);
                break;
            case R.id.tv_pic:
                // Filter codes are not in button order: all 0, good 1, bad 3, picture 4.
                clickType(4);
                break;
            case R.id.tv_good:
                clickType(1);
                break;
            case R.id.tv_bad:
                clickType(3);
                break;
            default:
                break;
        }
    }

    private void clickType(int t) {
        // Tapping the tab that is already selected neither resets the page nor reloads.
        if (this.type == t) return;
        this.type = t;
        // Called before onLoad so that onLoad reads the adapter's page after the reset.
        adapter.refreshPage();
        onLoad();
    }

    private void addL(final Comment p, final int position) {
        // The old count is kept so the error handler can restore it exactly.
        final String temp = p.getLoveCount();
        p.setIsLove("1");
        p.setLoveCount(BaseUtil.addString(temp));
        // The row is redrawn before the request returns, so the like shows at once.
        adapter.notifyItemChanged(position, REFRESH_LOVE_COUNT);
        // Both like and unlike send the same productCommentLove request with only the comment id.
        JsonNetWorker.tag(this).productCommentLove(p.getId(), new OkCallBack<BaseModel<Void>>() {

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                // Failure reverses the optimistic change: the flag goes back to "0" and the saved
                // count returns.
                p.setIsLove("0");
                p.setLoveCount(temp);
                adapter.notifyItemChanged(position, REFRESH_LOVE_COUNT);
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {

            }
        });
    }

    private void removeL(final Comment p, final int position) {
        final String temp = p.getLoveCount();
        p.setIsLove("0");
        // Mirror of addL: flag "0", count taken from BaseUtil.reduceString, and the row redrawn at
        // once.
        p.setLoveCount(BaseUtil.reduceString(temp));
        adapter.notifyItemChanged(position, REFRESH_LOVE_COUNT);

        JsonNetWorker.tag(this).productCommentLove(p.getId(), new OkCallBack<BaseModel<Void>>() {

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                // On failure the like flag and the original count are put back.
                p.setIsLove("1");
                p.setLoveCount(temp);
                adapter.notifyItemChanged(position, REFRESH_LOVE_COUNT);
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {

            }
        });
    }

    /**
     * Sends the current filter and the adapter's current page, both as strings, to the list
     * request; both branches answer to the same callback.
     */
    private void onLoad() {
        if (from == 2) {
            NetWorker.tag(this).projectCommentList(id, String.valueOf(type)
                    , Integer.toString(adapter.getCurrentPage()), callback);
        } else {
            NetWorker.tag(this).goodsCommentList(id, String.valueOf(type)
                    , Integer.toString(adapter.getCurrentPage()), callback);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_evaluate_list;
    }
}
