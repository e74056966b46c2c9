/*
 * Connects VideoHomeFragment's fields to views in its inflated layout and sends clicks on the six
 * top-bar controls to onViewClicked. The constructor looks up each view by id through
 * ButterKnife's Utils, which throws if a required view is missing or has the wrong type, using the
 * quoted field text in that message. Clickable views are also kept in this object so unbind can
 * detach their listeners. unbind then clears the fragment's bound fields and this object's
 * references, and may run only once.
 */
package com.ixravex.qiandian.ui.video;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.ixravex.qiandian.R;

public class VideoHomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set to null by unbind, which marks the bindings as cleared.
     */
    private VideoHomeFragment target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View vRecView;
    private View vChannelView;
    private View vMediaView;
    private View vSearchView;
    private View vMsgView;
    private View vSendView;

    /**
     * Non-clickable views are cast directly by findRequiredViewAsType, while clickable ones are
     * found, cast, stored and then given a listener.
     */
    public VideoHomeFragment_ViewBinding(VideoHomeFragment target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.v_rec, "field 'vRec' and method 'onViewClicked'");
        target.vRec = Utils.castView(view, R.id.v_rec, "field 'vRec'", AppCompatTextView.class);
        vRecView = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before forwarding
        // the clicked view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_channel, "field 'vChannel' and method 'onViewClicked'");
        target.vChannel = Utils.castView(view, R.id.v_channel, "field 'vChannel'", AppCompatTextView.class);
        vChannelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_media, "field 'vMedia' and method 'onViewClicked'");
        target.vMedia = Utils.castView(view, R.id.v_media, "field 'vMedia'", AppCompatTextView.class);
        vMediaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_search, "field 'vSearch' and method 'onViewClicked'");
        target.vSearch = Utils.castView(view, R.id.v_search, "field 'vSearch'", AppCompatImageView.class);
        vSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_msg, "field 'vMsg' and method 'onViewClicked'");
        target.vMsg = Utils.castView(view, R.id.v_msg, "field 'vMsg'", AppCompatImageView.class);
        vMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_send, "field 'vSend' and method 'onViewClicked'");
        target.vSend = Utils.castView(view, R.id.v_send, "field 'vSend'", AppCompatImageView.class);
        vSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The remaining views have no click handler and are only assigned to the fragment.
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", AppCompatTextView.class);
        target.vTop = Utils.findRequiredViewAsType(source, R.id.v_top, "field 'vTop'", LinearLayout.class);
        target.ivSvga = Utils.findRequiredViewAsType(source, R.id.iv_svga, "field 'ivSvga'", SVGAImageView.class);
        target.ivMarquee = Utils.findRequiredViewAsType(source, R.id.iv_marquee, "field 'ivMarquee'", AppCompatImageView.class);
        target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", AppCompatTextView.class);
    }

    /**
     * Called from VideoHomeFragment.onDestroyView after EventBus is unregistered.
     */
    @Override
    public void unbind() {
        VideoHomeFragment target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.bar = null;
        target.vRec = null;
        target.vChannel = null;
        target.vMedia = null;
        target.vSearch = null;
        target.vMsg = null;
        target.vSend = null;
        target.tvPoint = null;
        target.vTop = null;
        target.ivSvga = null;
        target.ivMarquee = null;
        target.tvCountdown = null;

        // Detaches each click listener so the views no longer reach the fragment, then drops the
        // view references.
        vRecView.setOnClickListener(null);
        vRecView = null;
        vChannelView.setOnClickListener(null);
        vChannelView = null;
        vMediaView.setOnClickListener(null);
        vMediaView = null;
        vSearchView.setOnClickListener(null);
        vSearchView = null;
        vMsgView.setOnClickListener(null);
        vMsgView = null;
        vSendView.setOnClickListener(null);
        vSendView = null;
    }
}
