/*
 * Task card screen: a background image whose title bar fades in as the page scrolls, a voucher
 * total, and a list of task rows built from the server's TaskCard. afterCreated loads the
 * background, measures the fade distance, installs the scroll listener, fetches the card and
 * registers with EventBus. onResume fetches the card again, so returning to this screen refreshes
 * the rows. Each row's label, styling and click target are chosen by its task type, 1 to 8. The
 * voucher rule from the latest response feeds the help dialog.
 */
package com.ixravex.qiandian.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.PushYScrollView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.TaskCard;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.act.InvitationActivity;
import com.ixravex.qiandian.ui.blog.BlogAddActivity;
import com.ixravex.qiandian.ui.circle.ServiceListActivity;
import com.ixravex.qiandian.ui.consume.shop.CuCouponActivity;
import com.ixravex.qiandian.ui.dialog.OrderReportDialog;
import com.ixravex.qiandian.ui.personal.v104.PointActivity;
import com.ixravex.qiandian.ui.video.VideoRecordActivity;
import com.ixravex.qiandian.util.Applet;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务卡页
 */
public class TaskCardActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    AppCompatImageView ivBg;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.v_tl)
    FrameLayout vTl;
    @BindView(R.id.sv)
    PushYScrollView sv;
    @BindView(R.id.tv_voucher)
    AppCompatTextView tvVoucher;
    @BindView(R.id.v_tasks)
    LinearLayout vTasks;

    /**
     * Scroll distance over which the title bar goes from transparent to opaque white. It is
     * written asynchronously by getHeight and stays 0 until the first layout pass.
     */
    int barBgHeight;
    /**
     * Taken from the latest successful response and null before one arrives. onClick checks it
     * before opening the help dialog.
     */
    String voucherRule;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        ImageWorker.loadPic(this, R.mipmap.task_card_bg, ivBg);
        getHeight();
        // Example: background 900 px and title bar 120 px give barBgHeight 260. At scrollY 130 the
        // alpha is 130*255/260 = 127, and past 260 the bar is opaque. Math.abs also covers
        // negative push offsets, and multiplying before dividing keeps integer precision.
        sv.setOnScrollPushYListener(scrollY -> {
            if (scrollY == 0) {// 全透明
                vTl.setBackgroundColor(Color.argb(0, 255, 255, 255));
                ImageWorker.loadPic(this, R.drawable.icon_arrow_back_white, ivBack);
                tvTitle.setTextColor(ColorUtils.getColor(R.color.white));
            } else {
                // 滑动渐变
                if (Math.abs(scrollY) > barBgHeight) {
                    vTl.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    ImageWorker.loadPic(this, R.drawable.icon_arrow_back, ivBack);
                    tvTitle.setTextColor(ColorUtils.getColor(R.color.black_2c));
                } else {
                    ImageWorker.loadPic(this, R.drawable.icon_arrow_back, ivBack);
                    int alpha = Math.abs(scrollY * 255 / barBgHeight);
                    vTl.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    tvTitle.setTextColor(ColorUtils.getColor(R.color.black_2c));
                }
            }
        });
        getTaskCard();

        // 注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getTaskCard();
    }

    private void getHeight() {
        // Posted so that it runs after layout, when both heights are real. The fade distance is
        // one third of the background height left below the title bar.
        vTitle.post(() -> {
            int bgHeight = ivBg.getHeight();
            int tlHeight = vTitle.getHeight();
            barBgHeight = (bgHeight - tlHeight) / 3;
        });
    }

    private void getTaskCard() {
        // Runs from both afterCreated and onResume, so opening the screen sends two requests. Null
        // data keeps the current rows, and setUi is pushed to the UI thread.
        JsonNetWorker.tag(this).getTaskCard(new OkCallBack<BaseModel<TaskCard>>() {
            @Override
            public void onSuccess(Response<BaseModel<TaskCard>> response) {
                TaskCard data = response.body().getData();
                if (data != null) {
                    runOnUiThread(() -> setUi(data));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        //解绑事件
        EventBus.getDefault().unregister(this);
        // Unregisters before super.onDestroy, pairing with the registration in afterCreated.
        super.onDestroy();
    }

    // 在主线程接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel createEvent) {
    }

    /**
     * Replaces the rows on each call. removeAllViews runs first, so repeated responses do not
     * append duplicates.
     */
    private void setUi(TaskCard data) {
        // 消费券中心数值
        tvVoucher.setText(data.getVoucher());
        voucherRule = data.getVoucherRule();
        ArrayList<TaskCard.TaskListDTO> taskList = data.getTaskList();
        vTasks.removeAllViews();
        for (TaskCard.TaskListDTO item : taskList) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_task_card, null);
            AppCompatImageView ivTask = view.findViewById(R.id.iv_task);// icon
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvDetail = view.findViewById(R.id.tv_detail);// 内容
            TextView btAction = view.findViewById(R.id.v_bt);// 跳转按钮
            ImageWorker.loadPic(this, item.getIcon(), ivTask);
            tvTitle.setText(item.getTitle());
            tvDetail.setText(item.getContent());
            // Types map as 1 invite, 2 spend, 3 share, 4 follow, 5 sign in, 6 post, 7 video, 8
            // claim, and any other type gets an empty label. For example, type 5 shows 已签到 when
            // IsSign is true and 去签到 otherwise.
            btAction.setText(item.getType() == 1 ? "去邀请" : item.getType() == 3 ? "去分享" :
                    item.getType() == 2 ? "去消费" : item.getType() == 4 ? "+ 关注" :
                            item.getType() == 5 ? (data.IsSign() ? "已签到" : "去签到")
                                    : item.getType() == 6 ? "发动态" : item.getType() == 7 ? "发视频" :
                                    item.getType() == 8 ? "去领取" : "");
            // Only the sign-in row changes its background and text colour. All other types keep
            // the layout defaults.
            if (item.getType() == 5) {
                btAction.setBackground(ResourceUtils.getDrawable(data.IsSign() ? R.drawable.bg_sign : R.drawable.bg_yellow_f1_15));
                btAction.setTextColor(ColorUtils.getColor(data.IsSign() ? R.color.task_sign : R.color.black_33));
            }
            // Types 7 and 6 clear App's goods relation before opening the editors. Type 5 does
            // nothing once signed in. Type 2 posts APP_HOME with 2 and finishes everything above
            // MainActivity while keeping MainActivity itself.
            btAction.setOnClickListener(v -> {
                switch (item.getType()) {
                    case 8:
                        // 加群
                        Applet.joinGroup();
                        break;
                    case 7:
                        App.getInstance().setGoodsRelation(null);
                        startActivity(new Intent(this, VideoRecordActivity.class)
                                .putExtra("from", 2));
                        break;
                    case 6:
                        App.getInstance().setGoodsRelation(null);
                        ActivityUtils.startActivity(BlogAddActivity.class);
                        break;
                    case 5:
                        // 跳转签到页面
                        if (!data.IsSign()) {
                            Applet.openSign();
                        }
                        break;
                    case 4:
                        // 拉起关注页
                        Applet.openOfficial();
                        break;
                    case 3:
                        // 跳转列表页，展示分享
                        startActivity(new Intent(this, ServiceListActivity.class)
                                .putExtra("type", 1));
                        break;
                    case 2:
                        // 回到首页
                        EventBus.getDefault().post(new EventModel(EventType.APP_HOME, 2));
                        ActivityUtils.finishToActivity(MainActivity.class, false);
                        break;
                    case 1:
                        // 跳转邀请页
                        ActivityUtils.startActivity(InvitationActivity.class);
                        break;
                    default:
                        break;
                }
            });
            vTasks.addView(view);
        }
    }

    /**
     * Binds the fields and click handlers declared with ButterKnife annotations after
     * super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.v_record, R.id.v_go, R.id.v_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_record:
                // 消费券记录页
                ActivityUtils.startActivity(PointActivity.class);
                break;
            case R.id.v_go:
                // 去兑换,消费券商城
                ActivityUtils.startActivity(CuCouponActivity.class);
                break;
            case R.id.v_question:
                // 说明弹窗
                if (!StringUtils.isEmpty(voucherRule)) {
                    showDialog();
                }
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        new OrderReportDialog(this, "消费券使用说明", voucherRule).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_card;
    }
}
