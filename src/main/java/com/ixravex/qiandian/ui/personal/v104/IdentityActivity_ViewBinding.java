/*
 * Connects IdentityActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required view in the source view and casts it to the field's type. It
 * then stores the four clickable views and gives each a debouncing listener that calls the
 * activity's onViewClicked. unbind reverses this: it clears every field and listener and allows
 * only one call.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

/**
 * Holds the target until unbind, so a second unbind can be detected.
 */
public class IdentityActivity_ViewBinding implements Unbinder {
    private IdentityActivity target;

    /**
     * The four clickable views are kept here only so that unbind can detach their listeners.
     */
    private View view7f0902b2;
    private View view7f0902b0;
    private View view7f090586;
    private View view7f0902a4;

    public IdentityActivity_ViewBinding(IdentityActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public IdentityActivity_ViewBinding(IdentityActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view is not of
        // the requested type. The quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.ivPre = Utils.findRequiredViewAsType(source, R.id.iv_pre, "field 'ivPre'", ImageView.class);
        target.vLeft = Utils.findRequiredView(source, R.id.v_left, "field 'vLeft'");
        target.ivIng = Utils.findRequiredViewAsType(source, R.id.iv_ing, "field 'ivIng'", ImageView.class);
        target.vRight = Utils.findRequiredView(source, R.id.v_right, "field 'vRight'");
        target.ivPost = Utils.findRequiredViewAsType(source, R.id.iv_post, "field 'ivPost'", ImageView.class);
        target.tvPre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'tvPre'", TextView.class);
        target.tvIng = Utils.findRequiredViewAsType(source, R.id.tv_ing, "field 'tvIng'", TextView.class);
        target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
        // A view that is both a field and a click source is looked up once. It is then cast for
        // the field and used again as the listener target.
        View view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onViewClicked'");
        target.ivCardFront = Utils.castView(view, R.id.iv_card_front, "field 'ivCardFront'", ImageView.class);
        view7f0902b2 = view;
        // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onViewClicked'");
        target.ivCardBack = Utils.castView(view, R.id.iv_card_back, "field 'ivCardBack'", ImageView.class);
        view7f0902b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tvFail'", TextView.class);
        target.vFail = Utils.findRequiredViewAsType(source, R.id.v_fail, "field 'vFail'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
        target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        view7f090586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The back button has no field on the activity. It is bound here only for its click.
        view7f0902a4 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0902a4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IdentityActivity target = this.target;
        // Calling unbind a second time fails here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.tvTitle = null;
        target.vTitle = null;
        target.ivPre = null;
        target.vLeft = null;
        target.ivIng = null;
        target.vRight = null;
        target.ivPost = null;
        target.tvPre = null;
        target.tvIng = null;
        target.tvPost = null;
        target.etName = null;
        target.etCard = null;
        target.ivCardFront = null;
        target.ivCardBack = null;
        target.tvFail = null;
        target.vFail = null;
        target.tvBtn = null;

        // Detaching the listeners stops clicks from reaching an activity whose fields are now
        // null.
        view7f0902b2.setOnClickListener(null);
        view7f0902b2 = null;
        view7f0902b0.setOnClickListener(null);
        view7f0902b0 = null;
        view7f090586.setOnClickListener(null);
        view7f090586 = null;
        view7f0902a4.setOnClickListener(null);
        view7f0902a4 = null;
    }
}
