/*
 * Lets a user write a review for one ordered item, described by a Comment passed in the intent.
 * The rating bar is snapped to whole stars. Up to nine pictures are picked through BActivity's
 * picker and shown in a four-column grid. On submit, the code checks for a star level and at least
 * ten characters of text, turns the picture list into JSON, and sends everything to the shop or
 * the service endpoint depending on the comment's origin. On success it posts a matching EventBus
 * event and closes the screen a second later. Both back paths ask for confirmation first.
 */
package com.ixravex.qiandian.ui.order;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.picture.PictureAddAdapter;
import com.ixravex.qiandian.ui.base.BActivity;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class OrderEvaluateAddActivity extends BActivity {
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
    @BindView(R.id.iv_goods)
    CornerImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @BindView(R.id.tv_goods_spec)
    AppCompatTextView tvGoodsSpec;
    @BindView(R.id.bar_evaluate)
    RatingBar barEvaluate;
    @BindView(R.id.et_evaluate)
    AppCompatEditText etEvaluate;
    @BindView(R.id.gv)
    RecyclerView gv;
    @BindView(R.id.v_next)
    AppCompatTextView vNext;
    /**
     * This holds the chosen pictures as returned by the picker. It is shared with the adapter, and
     * its size limits how many more can be picked, up to nine in total.
     */
    private final ArrayList<String> pictureList = new ArrayList<>();
    private PictureAddAdapter adapter;
    private Comment comment;
    /**
     * A value of 0 means no star has been chosen yet, and checkNext rejects it.
     */
    private int level;
    private String content;
    private String pics;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_evaluate_add;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        // Precondition: the intent must carry a Comment under "comment", because setUi and addI
        // dereference it.
        comment = (Comment) getIntent().getSerializableExtra("comment");
        adapter = new PictureAddAdapter(this, pictureList, 9);
        adapter.setOnEvaluateListener(this::checkCamera);
        tvTitle.setText("评价");
        gv.setAdapter(adapter);
        gv.setLayoutManager(new GridLayoutManager(this, 4));
        barEvaluate.setOnRatingBarChangeListener(((ratingBar, rating, fromUser) -> {
            // Fractions round up only above one half: 3.5 gives i=3 and v=0.5, so level is 3,
            // while 3.6 gives 4. setRating snaps the bar to that whole value. If the listener runs
            // again, it computes the same value, so the bar settles.
            int i = (int) (rating / 1);
            float v = rating % 1;
            if (v > 0.5) {
                level = i + 1;
            } else {
                level = i;
            }
            barEvaluate.setRating(level);
        }));
        setUi();
    }

    public void checkCamera() {
        KeyboardUtils.hideSoftInput(this);
        // Only the remaining slots may be picked, for example 6 more when 3 pictures are already
        // chosen.
        choosePic(9 - pictureList.size(), 2, false, 188);
    }

    private void setUi() {
        ivGoods.setRadius(5);
        ImageWorker.loadPic(this, comment.getSku_image_url(), R.mipmap.default_image, ivGoods);
        tvGoodsName.setText(comment.getSku_title());
        tvGoodsSpec.setText(comment.getSpu_content());
    }

    @Override
    public void onDestroy() {
        // The picker's cache and upload state are cleared before super.onDestroy runs.
        PictureFileUtils.deleteCacheDirFile(this);
        setUploadDestroy();
        super.onDestroy();
    }

    @Override
    protected boolean needUpLoadImg() {
        return true;
    }

    @Override
    protected void choosePic(int needCount, int type, boolean onlyVideo, int maxTime) {
        KeyboardUtils.hideSoftInput(this);
        // New paths are appended rather than replacing earlier ones. The grid refresh runs on the
        // UI thread and is skipped if the adapter does not exist yet.
        checkCameraP(needCount, type, onlyVideo, maxTime, (list1, beanList, it) -> {
            pictureList.addAll(list1);
            runOnUiThread(() -> {
                if (adapter != null) {
                    adapter.setMs(pictureList);
                }
            });
        });
    }

    @OnClick({R.id.iv_back, R.id.v_next})
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                showExitDialog();
                break;
            case R.id.v_next:
                checkNext();
                break;
        }
    }

    /**
     * The system back key gets the same confirmation as the back icon instead of closing right
     * away.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog() {
        NoticeDoDialog dialog = new NoticeDoDialog(this, R.string.tip_evaluate_exit);
        // The screen closes only if the user confirms in the dialog.
        dialog.setOnTipsSubmitListener(this::finish);
        dialog.show();
    }

    private void checkNext() {
        // Trimming makes text that is only whitespace count as empty. Empty text and text under
        // ten characters show the same message.
        content = etEvaluate.getText().toString().trim();
        if (level == 0) {
            ToastUtil.showShort("请选择星级");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            ToastUtil.showShort(R.string.tip_send_tv_10);
            return;
        } else if (content.length() < 10) {
            ToastUtil.showShort(R.string.tip_send_tv_10);
            return;
        }
        // The paths are sent as a JSON array string, for example ["a.jpg","b.jpg"], or "[]" when
        // no picture was chosen.
        pics = JSON.toJSONString(pictureList);
        addI();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void addI() {
        // When from is 1, the shop endpoint is used and also receives the comment id. Any other
        // value uses the service endpoint. Each branch posts its own reply event, so the matching
        // order lists can react.
        if (comment.getFrom() == 1) {
            NetWorker.tag(this).shopOrderCommentAdd(comment.getId(), comment.getOrder_id(), comment.getSku_id(), String.valueOf(level), content, pics, new JsonCallback<BaseModel<Void>>() {
                @Override
                public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                    super.onStart(request);
                    progressBar.show();
                }

                @Override
                public void onSuccess(Response<BaseModel<Void>> response) {
                    ToastUtil.showShort("发表成功");
                    EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_REPLY));
                    // Closing is delayed 1000 ms through vTitle's message queue, so the success
                    // toast appears before the screen goes away.
                    vTitle.postDelayed(OrderEvaluateAddActivity.this::finish, 1000);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish runs after success or failure, so the progress dialog is always
                    // dismissed.
                    progressBar.dismiss();
                }
            });
        } else {
            NetWorker.tag(this).serviceOrderCommentAdd(comment.getOrder_id(), comment.getSku_id(), String.valueOf(level), content, pics, new JsonCallback<BaseModel<Void>>() {
                @Override
                public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                    super.onStart(request);
                    progressBar.show();
                }

                @Override
                public void onSuccess(Response<BaseModel<Void>> response) {
                    ToastUtil.showShort("发表成功");
                    EventBus.getDefault().post(new EventModel(EventType.SERVICE_ORDER_REPLY));
                    vTitle.postDelayed(OrderEvaluateAddActivity.this::finish, 1000);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    progressBar.dismiss();
                }
            });
        }
    }
}
