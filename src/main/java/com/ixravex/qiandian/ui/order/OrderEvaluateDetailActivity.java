/*
 * Shows a review that has already been posted, loaded from the server by the "id" extra. The
 * "type" extra picks the service endpoint when it is 2 and the shop endpoint otherwise. On success
 * the returned Comment is stored and the product, text, stars and pictures are filled in. Tapping
 * the product opens its detail page only for the shop type and only after loading.
 */
package com.ixravex.qiandian.ui.order;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ImageDto;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.picture.PictureAdapter;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.util.StartUtil;

import java.util.ArrayList;

public class OrderEvaluateDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv_cover)
    CornerImageView ivCover;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bar_point)
    RatingBar barPoint;
    @BindView(R.id.ll_pic)
    NoScrollGridView gv;
    /**
     * This stays null until a fetch succeeds. onClick checks it before using it.
     */
    private Comment comment;
    private String id;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_evaluate_detail;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        // A missing "type" extra defaults to 1, which takes the shop branch.
        type = getIntent().getIntExtra("type", 1);
        id = getIntent().getStringExtra("id");
        tvTitle.setText("评价");
        ivCover.setRadius(5);
        commentGetI();
    }

    @OnClick({R.id.iv_back, R.id.v_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_goods:
                // Service reviews (type 2) do not link to a product page, and taps made before the
                // comment loads are ignored.
                if (type != 2 && comment != null) {
                    startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("id", comment.getSku_id()));
                }
                break;
        }
    }

    private void setUi() {
        ImageWorker.loadPic(this, comment.getSku_image_url(), R.mipmap.default_image, ivCover);
        tvName.setText(comment.getSku_title());
        tvSpec.setText(comment.getSpu_content());
        tvContent.setText(comment.getContent());
        // The stored star level is converted by StartUtil before it is shown on the bar.
        barPoint.setRating(StartUtil.getStartTCount(comment.getStar_level()));
        ArrayList<ImageDto> list = new ArrayList<>();
        // Each image URL fills both string fields of its ImageDto. getImages must not be null
        // here.
        for (String s : comment.getImages()) {
            list.add(new ImageDto(s, s, false));
        }
        // A new adapter is created on each call, so a repeated load replaces the grid's contents.
        PictureAdapter adapter = new PictureAdapter(this, null, null, list, 0, 4, 0);
        gv.setAdapter(adapter);
    }

    private void commentGetI() {
        if (type == 2) {
            NetWorker.tag(this).serviceOrderCommentGet(id, new JsonCallback<BaseModel<Comment>>() {
                @Override
                public void onStart(Request<BaseModel<Comment>, ? extends Request> request) {
                    super.onStart(request);
                    progressBar.show();
                }

                @Override
                public void onSuccess(Response<BaseModel<Comment>> response) {
                    // The comment is taken from the response body's info field and drawn at once.
                    comment = response.body().getInfor();
                    setUi();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // The progress dialog is dismissed in onFinish, so it closes whether the
                    // request succeeds or fails.
                    progressBar.dismiss();
                }
            });
        } else {
            NetWorker.tag(this).shopOrderCommentGet(id, new JsonCallback<BaseModel<Comment>>() {
                @Override
                public void onStart(Request<BaseModel<Comment>, ? extends Request> request) {
                    super.onStart(request);
                    progressBar.show();
                }

                @Override
                public void onSuccess(Response<BaseModel<Comment>> response) {
                    comment = response.body().getInfor();
                    setUi();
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
