/*
 * Shows a user's profile page. The user id comes from the launching intent; clientGetI loads the
 * profile, setData fills the header views, and initFragment builds a two-tab video/blog pager.
 * When the viewer is the profile owner, the follow, settings and message controls are hidden.
 * Follow, block, report, chat and shop-service actions go through one click handler. Follow
 * changes update the screen before the request and are undone if it fails. EventBus events reload
 * the profile, close the page or refresh the blog tab. A failed profile load sets onError, after
 * which only the back button responds.
 */
package com.ixravex.qiandian.ui.client;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.util.TabVpUtil;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.blog.BlogFragment;
import com.ixravex.qiandian.ui.circle.MyReportActivity;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.ui.login.ChatActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClientCenterActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.iv_notice)
    AppCompatImageView ivNotice;
    @BindView(R.id.tv_black)
    AppCompatTextView tvBlack;
    @BindView(R.id.tv_report)
    AppCompatTextView tvReport;
    @BindView(R.id.v_title)
    LinearLayout vTitle;
    @BindView(R.id.iv_avatar)
    CornerImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    AppCompatTextView tvNickname;
    @BindView(R.id.tv_number)
    AppCompatTextView tvNumber;
    @BindView(R.id.tv_age)
    AppCompatTextView tvAge;
    @BindView(R.id.tv_city)
    AppCompatTextView tvCity;
    @BindView(R.id.tv_constellation)
    AppCompatTextView tvConstellation;
    @BindView(R.id.tv_focus)
    AppCompatTextView tvFocus;
    @BindView(R.id.tv_top)
    AppCompatTextView tvTop;
    @BindView(R.id.tv_gift)
    AppCompatTextView tvGift;
    @BindView(R.id.tv_fan)
    AppCompatTextView tvFan;
    @BindView(R.id.tv_attention)
    AppCompatTextView tvAttention;
    @BindView(R.id.tv_sign)
    AppCompatTextView tvSign;
    @BindView(R.id.v_shop)
    AppCompatTextView vShop;
    @BindView(R.id.tv_service)
    AppCompatTextView tvService;
    @BindView(R.id.v_service)
    LinearLayout vService;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.v_setting)
    LinearLayout vSetting;
    /**
     * Profile owner's id from the "id" intent extra; afterCreated calls id.equals, so the extra
     * must be present.
     */
    private String id;
    /**
     * Null until the first successful clientGetI; the click handlers and setData read it.
     */
    private ClientDto client;
    /**
     * Created in afterCreated, then cleared and refilled by each initFragment so that a reload
     * does not add duplicate tabs.
     */
    private ArrayList<String> titles = null;
    private ArrayList<Fragment> fragments = null;
    private BlogFragment blogFragment;
    /**
     * Non-null only after initFragment has run, so onMessageEvent treats it as the sign that the
     * tabs exist.
     */
    private TabVpUtil tabVpUtil;
    /**
     * Set when the profile request fails; nothing shown resets it, and while true onViewClicked
     * ignores every view except back.
     */
    boolean onError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler of this activity to its layout.
        ButterKnife.bind(this);
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        statusBarTextWhite = true;
        id = getIntent().getStringExtra("id");
        // True only when a user is logged in and their id equals the profile id; a null current
        // user counts as viewing someone else.
        boolean self = App.getInstance().getUser_2() != null && id.equals(App.getInstance().getUser_2().getId());
        vSetting.setVisibility(self?View.GONE:View.VISIBLE);
        tvAttention.setVisibility(self ? View.GONE : View.VISIBLE);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // The message icon is hidden for one's own profile; for anyone else getSetting decides
        // whether it shows.
        if(self){
            ivNotice.setVisibility(View.GONE);
        }else {
            getSetting();
        }
        clientGetI();
        // Paired with the unregister in onDestroy so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        switch (eventModel.getType()) {
            case LOGIN:
                // If the user who just logged in owns this profile, the page closes; otherwise the
                // profile is fetched again and setData and initFragment run anew.
                if(getUser_2().getId().equals(id)){
                    finish();
                }else {
                    clientGetI();
                }
                break;
            case GOODS_COLLECT:
            case GOODS_SERVICE_COLLECT:
                // Both checks ensure the tabs have been built before the blog tab is asked to
                // reload.
                if(tabVpUtil != null && blogFragment != null ) blogFragment.refresh();
                break;
            case BLOG_DELETE:
                if(tabVpUtil != null && blogFragment != null ) blogFragment.refresh();
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_notice, R.id.tv_report, R.id.tv_black, R.id.v_shop, R.id.tv_service, R.id.tv_attention,R.id.v_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                // A failed load may leave client null, so every action that needs it is skipped.
                if (onError) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_notice:
                        // Chat opens only with a loaded profile and a logged-in viewer, and passes
                        // the id, nickname and avatar on to ChatActivity.
                        if (client != null && App.getInstance().isLogin()) {
                            Intent intent = new Intent(ClientCenterActivity.this, ChatActivity.class);
                            intent.putExtra("userId", id);
                            intent.putExtra("nickname", client.getNickname());
                            intent.putExtra("avatar", client.getAvatar());
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_report:
                        Intent intent = new Intent(this, MyReportActivity.class);
                        intent.putExtra("client_id", client.getId());
                        startActivity(intent);
                        break;
                    case R.id.tv_black:
                        // The button toggles: a user already on the black list is removed, anyone
                        // else is added through showBlank.
                        if (client.isBlack()) {
                            blankRemove();
                        } else {
                            showBlank();
                        }
                        break;
                    case R.id.v_shop:
                        break;
                    case R.id.tv_service:
                    case R.id.v_service:
                        startActivity(new Intent(ClientCenterActivity.this,ClientServiceActivity.class).putExtra("id",client.getService_id()));
                        break;
                    case R.id.tv_attention:
                        if (client != null && App.getInstance().isLogin()) {
                            // Unfollowing asks for confirmation in a NoticeDoDialog first, while
                            // following runs at once.
                            if (client.isFocus()) {
                                NoticeDoDialog dialog = new NoticeDoDialog(this,R.string.tip_focus_no);
                                dialog.setOnTipsSubmitListener(()-> focusRemoveI());
                                dialog.show();
                            } else {
                                focusAddI();
                            }
                        }
                        break;
                }
                break;
        }
    }

    private void showBlank() {
        reportBlank();
    }

    /**
     * Tab titles join a label with a count, so a topic count of 12 gives "动态12". The video tab
     * comes first and the blog tab second, and blogFragment is kept so that events can refresh it.
     */
    private void initFragment() {
        titles.clear();
        fragments.clear();
        titles.add("短视频" + client.getShort_video_count());
        titles.add("动态" + client.getTopic_count());

        blogFragment = BlogFragment.newInstance(4,id);
        fragments.add(ClientVideoFragment.newInstance(id));
        fragments.add(blogFragment);
        if (titles.size() > 0) {
            tab.setTabMode(TabLayout.MODE_FIXED);
            tab.setSelectedTabIndicatorColor(ColorUtils.getColor(R.color.transparent));
            // A new TabVpUtil is built on every call, pairing titles and fragments by index.
            tabVpUtil = new TabVpUtil(this, tab, vp, R.layout.tabview_client_center, titles, fragments, getSupportFragmentManager());
        }
    }

    private void setData() {
        ImageWorker.loadCirclePic(this, client.getAvatar(), R.mipmap.default_avatar, ivAvatar);
        tvNickname.setText(client.getNickname());
        // Every counter goes through BaseUtil.trans2w with "万" as the unit argument.
        tvFocus.setText(BaseUtil.trans2w(client.getFocus_count(), "万"));
        tvTop.setText(BaseUtil.trans2w(client.getTop_count(), "万"));
        tvGift.setText(BaseUtil.trans2w(client.getGift_count(), "万"));
        tvFan.setText(BaseUtil.trans2w(client.getFans_count(), "万"));
        tvNumber.setText(String.format("CU号: %s", client.getMm_no()));
        tvBlack.setText(client.isBlack() ? "移除黑名单" : "拉黑");
        changeFollow();
        // An empty age shows "暂无". An all-digit age such as "25" becomes "25岁", and any other text
        // is shown unchanged.
        if(StringUtils.isEmpty(client.getAge())){
            tvAge.setText("暂无");
        }else{
            boolean isNumber = checkNum(client.getAge());
            if (isNumber){
                tvAge.setText(client.getAge() + "岁");
            }else {
                tvAge.setText(client.getAge());
            }
        }
        tvCity.setText(StringUtils.isEmpty(client.getCity()) ? "暂无" : client.getCity());
        tvConstellation.setText(StringUtils.isEmpty(client.getConstellation()) ? "暂无" : client.getConstellation());
        tvSign.setText(StringUtils.isEmpty(client.getSelf_sign()) ? "这个人比较懒 ~ 暂无签名" : client.getSelf_sign());

        // The shop service row shows only when the profile has the service open, but its label is
        // set either way.
        vService.setVisibility(client.isOpenService()?View.VISIBLE:View.GONE);
        tvService.setText(String.format("店铺：%s",client.getShopName()));
    }

    /**
     * Unlike following, the local state and label change only after the server confirms. BLACK_ADD
     * is posted so that other screens can react.
     */
    private void reportBlank() {
        NetWorker.tag(this).reportBlank(id, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                client.setIs_blank("1");
                tvBlack.setText(client.isBlack() ? "移除黑名单" : "拉黑");
                EventBus.getDefault().post(new EventModel(EventType.BLACK_ADD));
                ToastUtil.showShort("已加入黑名单");
            }
        });
    }
    /**
     * Counts characters from the start and stops at the first one outside '0'..'9', so the result
     * is true only when every character is a digit. For "12a", the count of 2 differs from the
     * length of 3, so it returns false. Empty or null input returns false.
     */
    private boolean checkNum(String num) {
        if (StringUtils.isEmpty(num)) {
            return false;
        }
        char[] strChar = num.toCharArray();
        int count = 0;
        for (int i = 0; i < strChar.length; i++) {
            if (strChar[i] >= 48 && strChar[i] <= 57) {// 判断是否为数字
                count++;
            } else {
                System.out.println("输入的格式有误，请重新输入：");
                break;
            }
        }
        if (count == num.length()) {
            return true;
        }
        return false;
    }

    /**
     * Mirrors reportBlank: it sets is_blank to "0" after success and posts the same BLACK_ADD
     * event type.
     */
    private void blankRemove() {
        NetWorker.tag(this).blankRemove(id, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                client.setIs_blank("0");
                tvBlack.setText(client.isBlack() ? "移除黑名单" : "拉黑");
                EventBus.getDefault().post(new EventModel(EventType.BLACK_ADD));
                ToastUtil.showShort("已移除黑名单");
            }
        });
    }

    /**
     * Loads the profile for id, with the progress bar shown on start and dismissed in onFinish
     * whether the call succeeds or fails.
     */
    private void clientGetI() {
        NetWorker.tag(this).clientGet(id, new JsonCallback<BaseModel<ClientDto>>() {
            @Override
            public void onStart(Request<BaseModel<ClientDto>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ClientDto>> response) {
                // client is assigned before setData and initFragment, because both read it.
                client = response.body().getInfor();
                setData();
                initFragment();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }

            @Override
            public void onError(Response<BaseModel<ClientDto>> response) {
                super.onError(response);
                onError = true;
            }
        });
    }

    private void changeFollow() {
        // Text, background and text color all come from isFocus, so the three always agree.
        tvAttention.setText(client.isFocus() ? R.string.str_followed : R.string.str_follow_add);
        tvAttention.setBackgroundResource(client.isFocus() ? R.drawable.client_center_follow_s : R.drawable.client_center_follow_n);
        tvAttention.setTextColor(ColorUtils.getColor(client.isFocus() ? R.color.follow_client_center_s : R.color.follow_client_center_n));
    }

    /**
     * Updates the screen first: it marks the user followed and raises the fan count through
     * BaseUtil.addString before the request. The old count string is kept in count so that onError
     * can restore it and the unfollowed state exactly.
     */
    private void focusAddI(){
        client.setIs_focus("1");
        String count = client.getFans_count();
        client.setFans_count(BaseUtil.addString(count));
        tvFan.setText(BaseUtil.trans2w(client.getFans_count(), "万"));
        changeFollow();
        NetWorker.tag(this).clientFocusAdd(id, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // The event carries the profile id, so listeners can tell which user was followed.
                EventBus.getDefault().post(new EventModel(EventType.VIDEO_PERSON_FOLLOW,id));
            }
            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                client.setIs_focus("0");
                client.setFans_count(count);
                tvFan.setText(BaseUtil.trans2w(client.getFans_count(), "万"));
                changeFollow();
            }
        });
    }
    /**
     * The reverse of focusAddI: it lowers the fan count with BaseUtil.reduceString at once, and on
     * error restores the saved count and the followed state.
     */
    private void focusRemoveI(){
        client.setIs_focus("0");
        String count = client.getFans_count();
        client.setFans_count(BaseUtil.reduceString(count));
        tvFan.setText(BaseUtil.trans2w(client.getFans_count(), "万"));
        changeFollow();
        NetWorker.tag(this).clientFocusRemove(id, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                EventBus.getDefault().post(new EventModel(EventType.VIDEO_PERSON_FOLLOW_CANCEL,id));
            }
            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                client.setIs_focus("1");
                client.setFans_count(count);
                tvFan.setText(BaseUtil.trans2w(client.getFans_count(), "万"));
                changeFollow();
            }
        });
    }
    private void getSetting(){
        // The callback's flag shows the message icon when true and hides it otherwise; this runs
        // only for other users' profiles.
        App.getInstance().getSetting(ban -> {
            ivNotice.setVisibility(ban?View.VISIBLE : View.GONE);
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_client_center;
    }

}
