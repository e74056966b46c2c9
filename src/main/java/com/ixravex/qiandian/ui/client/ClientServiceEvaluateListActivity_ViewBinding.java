/*
 * Connects the fields of ClientServiceEvaluateListActivity to views in its layout, and sends
 * clicks on the back button and the four filter buttons to onViewClicked. The constructor looks up
 * each view and casts it. It keeps its own references to the clickable views so unbind can remove
 * their listeners after the activity's fields have been cleared. unbind can succeed only once, and
 * a second call throws.
 */
package com.ixravex.qiandian.ui.client;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class ClientServiceEvaluateListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; unbind uses a null value to detect a repeated call.
     */
    private ClientServiceEvaluateListActivity target;

    /**
     * Kept apart from target.ivBack because unbind clears the target's fields before it removes
     * listeners.
     */
    private View viewIvBack;
    private View viewTvAll;
    private View viewTvPic;
    private View viewTvGood;
    private View viewTvBad;

    public ClientServiceEvaluateListActivity_ViewBinding(ClientServiceEvaluateListActivity target) {
        // Uses the window's decor view as the root, so all lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public ClientServiceEvaluateListActivity_ViewBinding(final ClientServiceEvaluateListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no iv_back; the description names the field and method to make
        // that error clear.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        viewIvBack = view;
        // A debouncing listener ignores a repeat click that comes before the previous one is
        // released, so a double tap cannot finish twice or reload twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views only receive fields and get no click handling.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        // The four filter buttons are wired the same way as iv_back, and each one calls
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", AppCompatRadioButton.class);
        viewTvAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pic, "field 'tvPic' and method 'onViewClicked'");
        target.tvPic = Utils.castView(view, R.id.tv_pic, "field 'tvPic'", AppCompatRadioButton.class);
        viewTvPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_good, "field 'tvGood' and method 'onViewClicked'");
        target.tvGood = Utils.castView(view, R.id.tv_good, "field 'tvGood'", AppCompatRadioButton.class);
        viewTvGood = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bad, "field 'tvBad' and method 'onViewClicked'");
        target.tvBad = Utils.castView(view, R.id.tv_bad, "field 'tvBad'", AppCompatRadioButton.class);
        viewTvBad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    }

    @Override
    public void unbind() {
        ClientServiceEvaluateListActivity target = this.target;
        // A second unbind ends here with an exception instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the stored target before clearing its fields, so that any later call fails at the
        // check above.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.vTitle = null;
        target.tvAll = null;
        target.tvPic = null;
        target.tvGood = null;
        target.tvBad = null;
        target.rvLayout = null;

        // Listeners are removed through the stored view references; the target's fields are
        // already null at this point.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvAll.setOnClickListener(null);
        viewTvAll = null;
        viewTvPic.setOnClickListener(null);
        viewTvPic = null;
        viewTvGood.setOnClickListener(null);
        viewTvGood = null;
        viewTvBad.setOnClickListener(null);
        viewTvBad = null;
    }
}
