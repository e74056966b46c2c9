/*
 * Fills each of BlogRvHolder's eighteen public view fields from a source view, checking that each
 * id exists and has the right type, and clears them all on unbind. It attaches no click listeners,
 * so unbind only nulls the fields and the stored target.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.R;

public class BlogRvHolder_ViewBinding implements Unbinder {
    private BlogRvHolder target;

    @UiThread
    public BlogRvHolder_ViewBinding(BlogRvHolder target, View source) {
        this.target = target;

        // line is only checked for presence, so any View subtype works. The other views must be
        // instances of the declared class, or the lookup throws.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AppCompatImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", AppCompatTextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
        target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", AppCompatImageView.class);
        target.focus = Utils.findRequiredViewAsType(source, R.id.focus, "field 'focus'", AppCompatTextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
        // gv and pImg must be declared in the layout as these baseui widget classes or their
        // subclasses.
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
        target.pImg = Utils.findRequiredViewAsType(source, R.id.p_img, "field 'pImg'", CornerImageView.class);
        target.pName = Utils.findRequiredViewAsType(source, R.id.p_name, "field 'pName'", AppCompatTextView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", AppCompatImageView.class);
        target.vCollect = Utils.findRequiredViewAsType(source, R.id.v_collect, "field 'vCollect'", FrameLayout.class);
        target.vProduct = Utils.findRequiredViewAsType(source, R.id.v_product, "field 'vProduct'", LinearLayout.class);
        target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", AppCompatTextView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", AppCompatTextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", AppCompatTextView.class);
        target.vvProduct = Utils.findRequiredViewAsType(source, R.id.vv_product, "field 'vvProduct'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BlogRvHolder target = this.target;
        // A repeat unbind throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the bound views be released even while the holder object is
        // still referenced.
        target.line = null;
        target.avatar = null;
        target.nickname = null;
        target.time = null;
        target.type = null;
        target.box = null;
        target.focus = null;
        target.content = null;
        target.gv = null;
        target.pImg = null;
        target.pName = null;
        target.ivCollect = null;
        target.vCollect = null;
        target.vProduct = null;
        target.tvGood = null;
        target.tvReply = null;
        target.tvShare = null;
        target.vvProduct = null;
    }
}
