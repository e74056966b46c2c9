/*
 * Shows a short video's overlay (author, caption, music line, counters, action icons and an
 * optional product card) and lets the whole overlay be dragged sideways out of view. setInfo fills
 * every view from a ShortVideo and routes taps to OnIconClickListener, while freshStatus redraws
 * only the like icon, counters and follow button from the same stored object. A GestureDetector on
 * this view turns horizontal drags into scrollBy calls. startFling then animates to fully shown
 * (scrollX 0) or fully hidden (scrollX equal to the screen width). computeScroll records the
 * settled state and posts an EventBus event whenever that state changes.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ShortVideo;
import com.ixravex.qiandian.ui.consume.service.ProjectDetailActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.TextUtils;

import org.greenrobot.eventbus.EventBus;

public class VideoInfoView extends LinearLayout {
    private Scroller mScroller;
    /**
     * Scroll offset of the hidden position, set to the full screen width in init; drags and flings
     * keep scrollX within 0..mMenuWidth.
     */
    private int mMenuWidth;
    /**
     * Set once a horizontal drag has moved the content. startFling does nothing while it is false,
     * and computeScroll clears it when the animation reaches either end.
     */
    private boolean mMoving;

    public static final int STATE_NORMAL = 0;
    public static final int STATE_FULLSCREEN = 1;
    /**
     * lastState holds the state last reported over EventBus, so computeScroll posts only when
     * curState really changes.
     */
    private int lastState = STATE_NORMAL;
    private int curState = STATE_NORMAL;
    //分享
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.v_share)
    LinearLayout vShare;
    //感兴趣
    @BindView(R.id.iv_love)
    ImageView ivLove;
    @BindView(R.id.tv_love)
    TextView tvLove;
    //评论
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.v_reply)
    LinearLayout vReply;
    //内容
    @BindView(R.id.content)
    TextView tvContent;
    @BindView(R.id.tv_music)
    TextView tvMusic;
    //头像
    @BindView(R.id.avatar)
    ImageView ivAvatar;
    @BindView(R.id.focus)
    ImageView vFocus;
    @BindView(R.id.nickname)
    TextView tvNickname;
    //附属
    @BindView(R.id.shop)
    TextView vShop;
    @BindView(R.id.service)
    TextView vService;

    @BindView(R.id.bg)
    LinearLayout bg;

    @BindView(R.id.goods_img)
    CornerImageView goodsImg;
    @BindView(R.id.goods_close)
    FrameLayout goodsClose;
    @BindView(R.id.goods_price)
    AppCompatTextView goodsPrice;
    @BindView(R.id.goods_bt)
    AppCompatTextView goodsBt;
    @BindView(R.id.goods_title)
    AppCompatTextView goodsTitle;
    @BindView(R.id.v_goods)
    LinearLayout vGoods;

    /**
     * The video last passed to setInfo. Every click handler and freshStatus read this field at the
     * moment they run, so calling setInfo again redirects them all to the new video.
     */
    private ShortVideo shortVideo;
    private OnOutGestureListener onOutGestureListener;
    private OnIconClickListener onIconClickListener;
    private OnBgLongClickListener onBgLongClickListener;

    public VideoInfoView(Context context) {
        this(context,null);
    }

    public VideoInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        gestureDetector = new GestureDetector(context,simpleOnGestureListener);
        // Touches that reach this view go straight to the detector; onDown returning true is what
        // keeps the rest of the gesture arriving here.
        setOnTouchListener((v,event)-> {
            return gestureDetector.onTouchEvent(event);
        });
    }

    private void init(){
        // With attachToRoot true, inflate returns this view itself, so the binding below fills the
        // fields of this instance.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_info,this,true);
        ButterKnife.bind(v);
        // With a 1080 px wide screen the overlay slides between scrollX 0 and 1080.
        mMenuWidth = ScreenUtils.getScreenWidth();
        mScroller = new Scroller(getContext());
    }


    public void setInfo(ShortVideo shortVideo){
        this.shortVideo = shortVideo;

        ShortVideo.SkuDTODTO skudto = shortVideo.getSkuDTO();
        // The product card appears only when the video carries a SKU. It hides itself 10 seconds
        // after being shown unless it is closed or tapped first.
        if (skudto != null){
            vGoods.setVisibility(VISIBLE);
            vGoods.postDelayed(()-> vGoods.setVisibility(GONE),10000);
            goodsTitle.setText(skudto.getTitle());
            goodsPrice.setText(String.format("￥%s",skudto.getPrice()));
            goodsImg.setRadius(5);
            ImageWorker.loadPic(vGoods, skudto.getImage(), goodsImg);
            // Type 1 gets the buy label; every other type gets the view label.
            goodsBt.setText(skudto.getType() == 1 ? "立即购买":"立即查看");
            goodsClose.setOnClickListener(v-> vGoods.setVisibility(GONE));
            // Type 1 opens the goods detail screen and type 2 the service project detail, both
            // with the SKU id passed as a string extra named id. Any other type leaves the card
            // shown and does nothing.
            vGoods.setOnClickListener(v->{
                if (skudto.getType() == 1){
                    //商品
                    ActivityUtils.startActivity(new Intent(getContext(), GoodsDetailActivity.class).putExtra("id",String.valueOf(skudto.getIdX())));
                    vGoods.setVisibility(GONE);
                }
                else if (skudto.getType() == 2){
                    //服务项目
                    ActivityUtils.startActivity(new Intent(getContext(), ProjectDetailActivity.class).putExtra("id",String.valueOf(skudto.getIdX())));
                    vGoods.setVisibility(GONE);
                }
            });
        }else {
            vGoods.setVisibility(GONE);
        }

        vShop.setVisibility(shortVideo.isShop() ? VISIBLE : GONE);
        vShop.setOnClickListener(v-> { if (onIconClickListener != null) onIconClickListener.shopClick(this.shortVideo);});

        vService.setVisibility(shortVideo.isService() ? VISIBLE : GONE);
        vService.setOnClickListener(v-> { if (onIconClickListener != null) onIconClickListener.serviceClick(this.shortVideo);});

        String content = shortVideo.getIntroduction();

        // A mention is appended only for a real id: null, empty and "0" all mean no mentioned
        // user. For example, caption "Hi" with mentioned nickname N becomes "Hi@N".
        if (!StringUtils.isEmpty(shortVideo.getAt_client_id()) && !"0".equals(shortVideo.getAt_client_id())) {
            content = content + "@" + shortVideo.getAt_client_nickname();
        }
        tvContent.setText(content);

        String music = shortVideo.getMusic_name();
        StringBuilder music_name = new StringBuilder();
        // Without a music name, the line credits the author's nickname with a fixed suffix. The
        // name is wrapped in white, followed by a blue second phrase, and rendered from HTML.
        if (StringUtils.isEmpty(music)){
            music = shortVideo.getNickname() + "的原创";
        }
        music_name.append("<font color='#ffffff'>")
                .append(music)
                .append(" . ")
                .append("</font>")
                .append("<font color='#7CCCFF'>拍同款</font>");
        tvMusic.setText(TextUtils.setHtmlString(music_name.toString()));
        tvMusic.setOnClickListener(v-> { if (onIconClickListener != null) onIconClickListener.musicClick(this.shortVideo);});

        ImageWorker.loadCirclePic(VideoInfoView.this,shortVideo.getAvatar(),R.mipmap.default_avatar,ivAvatar);
        ivAvatar.setOnClickListener(v-> { if (onIconClickListener != null) onIconClickListener.avatarClick(this.shortVideo);});

        // The follow icon is made invisible, keeping its layout space, when the user already
        // follows the author or when the logged-in user's id equals the author's client id.
        vFocus.setVisibility(shortVideo.isFocus() ? INVISIBLE : VISIBLE);
        if (App.getInstance().getUser_2() != null && App.getInstance().getUser_2().getId().equals(shortVideo.getClient_id())){
            vFocus.setVisibility(INVISIBLE);
        }
        vFocus.setOnClickListener(v-> { if (onIconClickListener != null) onIconClickListener.focusClick(this.shortVideo);});

        tvNickname.setText(String.format("@%s", shortVideo.getNickname()));

        vShare.setOnClickListener(v-> { if (onIconClickListener != null) onIconClickListener.shareClick(this.shortVideo);});
        vReply.setOnClickListener(v-> { if (onIconClickListener != null) onIconClickListener.replyClick(this.shortVideo);});
        // The gift icon opens the gifts to send.
        findViewById(R.id.v_gift).setOnClickListener(v-> { if (onIconClickListener != null) onIconClickListener.giftClick(this.shortVideo);});
        ivLove.setImageResource(shortVideo.isLove() ? R.mipmap.radio_video_like_check : R.mipmap.radio_video_like);
        ivLove.setOnClickListener(v-> { if (onIconClickListener != null) onIconClickListener.loveClick(this.shortVideo);});

        // Returning false leaves the long press unconsumed, so Android still runs the click
        // listener below, and with it resume, when the finger lifts.
        bg.setOnLongClickListener(v->{
            if (onBgLongClickListener != null) onBgLongClickListener.report(this.shortVideo);
            return false;
        });

        bg.setOnClickListener(v->{ if (onIconClickListener != null) onIconClickListener.resume(this.shortVideo);});

        tvShare.setText(BaseUtil.trans2w(shortVideo.getShare_count(),"w"));
        tvReply.setText(BaseUtil.trans2w(shortVideo.getReply_count(),"w"));
        tvLove.setText(BaseUtil.trans2w(shortVideo.getLove_count(),"w"));
    }

    /**
     * Call this after the stored ShortVideo has been changed in place. It repeats only the parts
     * of setInfo that such changes affect, and it needs setInfo to have run first because it reads
     * shortVideo.
     */
    public void freshStatus(){
        ivLove.setImageResource(shortVideo.isLove() ? R.mipmap.radio_video_like_check : R.mipmap.radio_video_like);
        tvShare.setText(BaseUtil.trans2w(shortVideo.getShare_count(),"w"));
        tvReply.setText(BaseUtil.trans2w(shortVideo.getReply_count(),"w"));
        tvLove.setText(BaseUtil.trans2w(shortVideo.getLove_count(),"w"));
        vFocus.setVisibility(shortVideo.isFocus() ? INVISIBLE : VISIBLE);
        if (App.getInstance().getUser_2() != null && App.getInstance().getUser_2().getId().equals(shortVideo.getClient_id())){
            vFocus.setVisibility(INVISIBLE);
        }
    }

    private final GestureDetector gestureDetector;

    public void setOnOutGestureListener(OnOutGestureListener onOutGestureListener) {
        this.onOutGestureListener = onOutGestureListener;
    }

    private final GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (onOutGestureListener != null) onOutGestureListener.onPlayClick();
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Only mostly horizontal drags move the overlay, and the listener hears onStopScroll
            // on each such step; vertical drags leave the scroll position untouched.
            if (Math.abs(distanceX) > Math.abs(distanceY)){
                if (onOutGestureListener != null) onOutGestureListener.onStopScroll();
                // distanceX is the previous x minus the current x, so moving the finger left gives
                // a positive value that raises scrollX and slides the content left. A step is
                // dropped if it would leave 0..mMenuWidth, e.g. scrollX 1050 plus 40 on a 1080 px
                // screen.
                int realDistanceX = (int)distanceX;
                if ((getScrollX() + realDistanceX) >= 0 && (getScrollX() + realDistanceX) <= mMenuWidth){
                    scrollBy(realDistanceX, 0);
                    mMoving = true;
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    };

    /**
     * Settles the overlay after a drag. From the shown state, passing a quarter of the width
     * commits to hiding; from the hidden state, it stays hidden only while scrollX is above three
     * quarters. On a 1080 px screen, a drag to 300 from normal animates +780 to 1080 over 780 ms,
     * while a drag back to 700 from fullscreen animates to 0 over 700 ms.
     */
    public void startFling(){
        if (mMoving){
            int sx = getScrollX();
            int dx;
            if (curState == STATE_NORMAL){
                if (sx > mMenuWidth/4){
                    dx = mMenuWidth - sx;
                    mScroller.startScroll(sx, 0, dx, 0, Math.abs(dx));
                }else{
                    dx = - sx;
                    mScroller.startScroll(sx, 0, dx, 0, Math.abs(dx));
                }
            }else {
                if (sx > mMenuWidth*3/4){
                    dx = mMenuWidth - sx;
                    mScroller.startScroll(sx, 0, dx, 0, Math.abs(dx));
                }else{
                    dx = - sx;
                    mScroller.startScroll(sx, 0, dx, 0, Math.abs(dx));
                }
            }
            // invalidate leads to computeScroll on the next frame, which drives the animation.
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // Each frame jumps to the scroller's current x and asks for another frame until the
        // animation ends.
        if (mScroller.computeScrollOffset()){
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();

            // The state changes only when an end point is reached exactly; intermediate frames
            // keep the previous state and leave mMoving true.
            if (mScroller.getCurrX() == mMenuWidth){
                curState = STATE_FULLSCREEN;
                mMoving = false;
            }else if (mScroller.getCurrX() == 0){
                curState = STATE_NORMAL;
                mMoving = false;
            }
            // INFO_SHOW is posted on arriving at scrollX 0 and INFO_HIDE on arriving at the full
            // width, once per change.
            if (curState != lastState){
                lastState = curState;
                if (curState == STATE_NORMAL){
                    EventBus.getDefault().post(new EventModel(EventType.INFO_SHOW));
                }else {
                    EventBus.getDefault().post(new EventModel(EventType.INFO_HIDE));
                }

            }

        }
    }

    public int getCurState() {
        return curState;
    }

    /**
     * Setting both fields means no event is posted for this change; the scroll position is not
     * moved.
     */
    public void setCurState(int curState) {
        this.curState = curState;
        this.lastState = curState;
    }

    public void setOnIconClickListener(OnIconClickListener onIconClickListener) {
        this.onIconClickListener = onIconClickListener;
    }

    public void setOnBgLongClickListener(OnBgLongClickListener onBgLongClickListener) {
        this.onBgLongClickListener = onBgLongClickListener;
    }

    public interface OnOutGestureListener{
        void onStopScroll();
        void onPlayClick();
    }

    public interface OnIconClickListener{
        void shopClick(ShortVideo shortVideo);
        void serviceClick(ShortVideo shortVideo);
        void musicClick(ShortVideo shortVideo);
        void avatarClick(ShortVideo shortVideo);
        void focusClick(ShortVideo shortVideo);
        void shareClick(ShortVideo shortVideo);
        void replyClick(ShortVideo shortVideo);
        void loveClick(ShortVideo shortVideo);
        void giftClick(ShortVideo shortVideo);
        void resume(ShortVideo shortVideo);
    }

    public interface OnBgLongClickListener{
        void report(ShortVideo shortVideo);
    }
}
