package com.ixravex.baseui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * TabLayout bound to a ViewPager whose tab titles take their own text size and colour, with a
 * separate size and colour for the selected tab. The setters may be called before setViewPager;
 * every tab added later is styled with the current values.
 */
public class PagerTabLayout extends TabLayout {

    private int textSize;
    private int selectedTextSize;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    // Below 0 the tab views keep their own padding
    private int tabPaddingLeftRight = -1;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public PagerTabLayout(Context context) {
        super(context);
        init();
    }

    public PagerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagerTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        selectedTextSize = textSize;
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                styleTab(tab, true);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                styleTab(tab, false);
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    /**
     * Tabs follow the pager's adapter titles; a listener given to setOnPageChangeListener is added
     * to this pager.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null && onPageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(onPageChangeListener);
        }
        this.viewPager = viewPager;
        setupWithViewPager(viewPager);
        if (onPageChangeListener != null) {
            viewPager.addOnPageChangeListener(onPageChangeListener);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (viewPager != null) {
            if (onPageChangeListener != null) viewPager.removeOnPageChangeListener(onPageChangeListener);
            viewPager.addOnPageChangeListener(listener);
        }
        this.onPageChangeListener = listener;
    }

    /**
     * Sizes are in pixels.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        styleAllTabs();
    }

    public void setSelectedTextSize(int selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
        styleAllTabs();
    }

    public void setTextColorResource(int colorRes) {
        this.textColor = ContextCompat.getColor(getContext(), colorRes);
        styleAllTabs();
    }

    public void setSelectedTextColorResource(int colorRes) {
        this.selectedTextColor = ContextCompat.getColor(getContext(), colorRes);
        styleAllTabs();
    }

    /**
     * Left and right padding of every tab, in pixels.
     */
    public void setTabPaddingLeftRight(int padding) {
        this.tabPaddingLeftRight = padding;
        styleAllTabs();
    }

    /**
     * Every tab gets a plain TextView as its custom view, so the size and colour set here are not
     * reset by TabLayout's own text styling.
     */
    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        if (tab.getCustomView() == null) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine();
            tv.setText(tab.getText());
            tab.setCustomView(tv);
        }
        super.addTab(tab, position, setSelected);
        styleTab(tab, tab.isSelected());
    }

    private void styleAllTabs() {
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab != null) styleTab(tab, tab.isSelected());
        }
    }

    private void styleTab(Tab tab, boolean selected) {
        View custom = tab.getCustomView();
        if (custom instanceof TextView) {
            TextView tv = (TextView) custom;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? selectedTextSize : textSize);
            tv.setTextColor(selected ? selectedTextColor : textColor);
        }
        // The tab views are the children of the strip that TabLayout holds as its only child.
        if (tabPaddingLeftRight >= 0 && getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            View tabView = ((ViewGroup) getChildAt(0)).getChildAt(tab.getPosition());
            if (tabView != null) {
                tabView.setPadding(tabPaddingLeftRight, tabView.getPaddingTop(),
                        tabPaddingLeftRight, tabView.getPaddingBottom());
            }
        }
    }
}
