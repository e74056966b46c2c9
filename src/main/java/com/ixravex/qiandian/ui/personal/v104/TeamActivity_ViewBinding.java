/*
 * Connects TeamActivity's annotated fields to views in its layout, routes clicks on the back and
 * search views to onViewClicked, and undoes all of it in unbind. The one-argument constructor
 * searches the window's decor view, while the two-argument form searches any given root. Every
 * lookup is required, so a missing id or a wrong view type fails during construction rather than
 * later as a null field.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

@SuppressWarnings("All")
public class TeamActivity_ViewBinding implements Unbinder {
    private TeamActivity target;
    /**
     * The views holding listeners are kept so that unbind can detach their click handlers after
     * the activity fields are cleared.
     */
    private View ivBackView;
    private View vSearchView;

    @UiThread
    public TeamActivity_ViewBinding(TeamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamActivity_ViewBinding(final TeamActivity target, View source) {
        this.target = target;

        View view;
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", LinearLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.rbFan = Utils.findRequiredViewAsType(source, R.id.rb_fan, "field 'rbFan'", RadioButton.class);
        target.rbTeam = Utils.findRequiredViewAsType(source, R.id.rb_team, "field 'rbTeam'", RadioButton.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        // Both ids share one handler, which switches on the clicked view's id.
        // DebouncingOnClickListener ignores further clicks until the main thread has run a reset
        // posted by the first click.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_search, "method 'onViewClicked'");
        vSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Bindings are single use: a second unbind throws IllegalStateException because target is
        // already null. Clearing the fields here is what the null checks in setRbFan and setRbTeam
        // guard against.
        TeamActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et = null;
        target.vTitle = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvCode = null;
        target.rg = null;
        target.rbFan = null;
        target.rbTeam = null;
        target.vp = null;

        // Listeners are removed so the views stop holding the activity through the anonymous
        // listener classes.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        vSearchView.setOnClickListener(null);
        vSearchView = null;
    }
}
