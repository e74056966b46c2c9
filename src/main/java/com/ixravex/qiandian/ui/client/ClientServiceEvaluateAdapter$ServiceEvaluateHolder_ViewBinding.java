/*
 * Wires each view field of a ServiceEvaluateHolder to the matching view under its root view, and
 * clears those fields again on unbind. The constructor looks up all fifteen ids with Butter
 * Knife's Utils. Those lookups throw if a required view is missing or has the wrong class, so the
 * row layout must contain every id. The stored target shows whether bindings are still live, which
 * is why unbind can succeed only once.
 */
package com.ixravex.qiandian.ui.client;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.R;

public class ClientServiceEvaluateAdapter$ServiceEvaluateHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here. unbind sets it to null, which lets a second unbind call
     * be detected.
     */
    private ClientServiceEvaluateAdapter.ServiceEvaluateHolder target;

    public ClientServiceEvaluateAdapter$ServiceEvaluateHolder_ViewBinding(ClientServiceEvaluateAdapter.ServiceEvaluateHolder target, View source) {
        this.target = target;

        // The two top dividers and the bottom divider are fetched as plain View, while the other
        // fields are cast to the class given as the last argument.
        target.lineTop1 = Utils.findRequiredView(source, R.id.line_top1, "field 'lineTop1'");
        target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AppCompatImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", AppCompatTextView.class);
        target.barPoint = Utils.findRequiredViewAsType(source, R.id.bar_point, "field 'barPoint'", RatingBar.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
        target.imgSelected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'imgSelected'", AppCompatImageView.class);
        target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", AppCompatTextView.class);
        target.vFocus = Utils.findRequiredViewAsType(source, R.id.v_focus, "field 'vFocus'", LinearLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", AppCompatTextView.class);
        target.tvFabulous = Utils.findRequiredViewAsType(source, R.id.tv_fabulous, "field 'tvFabulous'", AppCompatTextView.class);
        target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
        target.vClient = Utils.findRequiredViewAsType(source, R.id.v_client, "field 'vClient'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClientServiceEvaluateAdapter.ServiceEvaluateHolder target = this.target;
        // A second unbind fails loudly here instead of nulling an already cleared holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the holder from keeping the row's views reachable after
        // unbinding.
        target.lineTop1 = null;
        target.lineTop = null;
        target.avatar = null;
        target.nickname = null;
        target.barPoint = null;
        target.tvTime = null;
        target.imgSelected = null;
        target.tvFocus = null;
        target.vFocus = null;
        target.content = null;
        target.gv = null;
        target.tvReply = null;
        target.tvFabulous = null;
        target.lineBottom = null;
        target.vClient = null;
    }
}
