/*
 * Hosts a ScaleViewPager with a row of radio-button dots. setBannerList and setActList fill two
 * parallel lists, image URLs and click listeners, which the inner adapter reads by position. Both
 * then call refresh, which rebuilds the pages and dots and returns to page 0. The autoPlay
 * runnable moves on one page and wraps to 0. A page change, a new list or attaching reposts it
 * after INTERVAL, and detaching cancels it.
 */
package com.ixravex.qiandian.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.ScaleViewPager;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.consume.ActDto;
import com.ixravex.qiandian.ui.consume.BannerDto;
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;

/**
 * Image banner with one dot per page. With more than one page it moves on by itself every few
 * seconds while attached. Taps go through BannerClickUtil.
 */
public class BannerView extends FrameLayout {

    /**
     * Milliseconds between automatic page turns.
     */
    private static final long INTERVAL = 3000;

    @BindView(R.id.banner)
    ScaleViewPager banner;
    @BindView(R.id.radios)
    RadioGroup radios;
    @BindView(R.id.v_radio)
    FrameLayout vRadio;

    /**
     * images and clicks always have the same length and order, since both setters clear them
     * together and add one entry to each per item.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<OnClickListener> clicks = new ArrayList<>();
    private final BannerAdapter adapter = new BannerAdapter();
    /**
     * For example, with 3 images, page 2 goes to (2 + 1) % 3 = 0. The page change fires
     * onPageSelected, which posts this runnable again, so the cycle goes on with no loop here.
     */
    private final Runnable autoPlay = () -> {
        if (images.size() > 1) {
            banner.setCurrentItem((banner.getCurrentItem() + 1) % images.size());
        }
    };

    public BannerView(Context context) {
        super(context);
        init();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_banner, this);
        // Fills the BindView fields from the inflated layout, so banner, radios and vRadio can be
        // used only after this line.
        ButterKnife.bind(this, view);
        banner.setAdapter(adapter);
        banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Dots may not match the pages yet: refresh selects page 0 before it rebuilds the
                // dots, so a list going from empty to filled selects a page that has no dot.
                if (position < radios.getChildCount()) {
                    ((RadioButton) radios.getChildAt(position)).setChecked(true);
                }
                // A page turned by hand waits the full interval too.
                restartAutoPlay();
            }
        });
    }

    /**
     * Banners without a link only show their image.
     */
    public void setBannerList(ArrayList<BannerDto> bannerList) {
        images.clear();
        clicks.clear();
        if (bannerList != null) {
            for (BannerDto dto : bannerList) {
                images.add(dto.getImage_url());
                // The lambda captures dto, so each page keeps its own banner's link, title and
                // project id.
                clicks.add(v -> {
                    if (!TextUtils.isEmpty(dto.getLink())) {
                        BannerClickUtil.bannerClick(getContext(), dto.getLink(), dto.getTitle(), dto.getProject_id(), null);
                    }
                });
            }
        }
        refresh();
    }

    /**
     * Activities that are not open yet answer a tap with a notice.
     */
    public void setActList(ArrayList<ActDto> actList) {
        images.clear();
        clicks.clear();
        if (actList != null) {
            for (ActDto dto : actList) {
                images.add(dto.getImg());
                clicks.add(v -> {
                    if (!dto.isOpen()) {
                        ToastUtil.showShort("暂未开放");
                        return;
                    }
                    BannerClickUtil.higoClick(getContext(), "" + dto.getAction(), dto.getTitle(), dto.getExtra(), dto.getUrl());
                });
            }
        }
        refresh();
    }

    public void setCoverWidth(int coverWidth) {
        banner.setCoverWidth(coverWidth);
    }

    public void setMinScale(float minScale) {
        banner.setMinScale(minScale);
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        // Jumps to the first page without animation, so a new list always starts at its first
        // item.
        banner.setCurrentItem(0, false);
        radios.removeAllViews();
        // Each dot is 6 dp square with 3 dp on each side, so neighbouring dots sit 6 dp apart.
        int size = dp(6);
        for (int i = 0; i < images.size(); i++) {
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            radios.addView(createDot(), lp);
        }
        if (radios.getChildCount() > 0) {
            ((RadioButton) radios.getChildAt(0)).setChecked(true);
        }
        // One page or none hides the dot row, and autoPlay likewise needs more than one page.
        vRadio.setVisibility(images.size() > 1 ? VISIBLE : GONE);
        restartAutoPlay();
    }

    private RadioButton createDot() {
        RadioButton dot = new RadioButton(getContext());
        // Without the button drawable only the background draws the dot: opaque white when
        // checked, half-transparent white otherwise.
        dot.setButtonDrawable(null);
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_checked}, oval(Color.WHITE));
        bg.addState(new int[]{}, oval(0x80FFFFFF));
        dot.setBackground(bg);
        // Dots only show the current page and do not take taps.
        dot.setClickable(false);
        return dot;
    }

    private static GradientDrawable oval(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        return d;
    }

    private int dp(float value) {
        // The result is cut to an int, so 6 dp at density 2.75 gives 16 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void restartAutoPlay() {
        // Removing first keeps at most one autoPlay waiting, however often this is called.
        removeCallbacks(autoPlay);
        // Nothing is posted while the view is detached; onAttachedToWindow starts it again.
        if (images.size() > 1 && isAttachedToWindow()) {
            postDelayed(autoPlay, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled so no page turn runs while the view is off the window.
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = new ImageView(container.getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageWorker.loadPic(container.getContext(), images.get(position), iv);
            // clicks is read at the same position as images, so each page opens its own item.
            iv.setOnClickListener(clicks.get(position));
            container.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object returned by instantiateItem is the ImageView itself, which
            // isViewFromObject relies on.
            container.removeView((View) object);
        }

        // Pages are rebuilt whenever the list changes
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
