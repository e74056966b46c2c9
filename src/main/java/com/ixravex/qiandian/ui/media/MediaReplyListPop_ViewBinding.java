/*
 * Assigns each @BindView field of MediaReplyListPop from the inflated popup layout and sets them
 * back to null in unbind. ButterKnife.bind(this, root) in the popup's constructor creates this
 * binding, so lookups search the popup's own root rather than an activity window. There are no
 * click bindings here, because the popup attaches its listeners itself after binding.
 */
package com.ixravex.qiandian.ui.media;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class MediaReplyListPop_ViewBinding implements Unbinder {
    private MediaReplyListPop target;

    public MediaReplyListPop_ViewBinding(MediaReplyListPop target, View source) {
        this.target = target;

        // A lookup fails if the id is missing or the view is of another type, and the message
        // names the field.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AppCompatImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", AppCompatTextView.class);
        target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", AppCompatTextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", AppCompatTextView.class);
        target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", AppCompatTextView.class);
        target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    }

    @Override
    public void unbind() {
        MediaReplyListPop target = this.target;
        // Null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, setDetail and onLoad would hit null views, so the popup must not be used
        // again.
        target.ivClose = null;
        target.avatar = null;
        target.nickname = null;
        target.tvGood = null;
        target.content = null;
        target.time = null;
        target.count = null;
        target.remove = null;
        target.rvLayout = null;
    }
}
