/*
 * Binds three views of the media main screen into MediaMainActivity's fields and sends clicks on
 * the back and search icons to the activity's onViewClicked. unbind undoes both. The constructor
 * expects the layout to be set already, because each lookup is required. unbind may run only once
 * per binding.
 */
package com.ixravex.qiandian.ui.media;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.PagerTabLayout;
import com.ixravex.qiandian.R;

/** 媒体主页 */
public class MediaMainActivity_ViewBinding implements Unbinder {
    private MediaMainActivity target;
    /**
     * Kept only so that unbind can detach their listeners. These two views are not fields of the
     * activity.
     */
    private View ivBackView;
    private View ivSearchView;

    /**
     * Searches from the window's decor view, so the activity must have set its content view before
     * this runs.
     */
    public MediaMainActivity_ViewBinding(MediaMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MediaMainActivity_ViewBinding(final MediaMainActivity target, View source) {
        this.target = target;

        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", LinearLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // Rapid repeat clicks on the icon are dropped by the debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both icons share one handler. It receives the clicked view, so the activity can
                // tell back and search apart.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MediaMainActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vTitle = null;
        target.tab = null;
        target.vp = null;

        // Clearing the listeners matters because the anonymous classes hold the activity, which
        // the views would otherwise keep reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}
