/*
 * Connects a CollageDetailActivity to its inflated layout. The constructor finds each required
 * view by id, casts it to the expected widget type and stores it in the matching field of the
 * activity. For twelve of those views it also installs a click listener that forwards the click to
 * the activity's single onClick(View) method. The binder keeps the activity and each clickable
 * view so that unbind can later null all the view fields and detach the listeners. unbind may run
 * only once.
 */
package com.ixravex.qiandian.ui.collage;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.FlowLayout;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.VerticalScrollView;

public class CollageDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it becomes null after unbind, and that is how a repeated unbind is
     * detected.
     */
    private CollageDetailActivity target;

    /**
     * Views that were given click listeners, kept only so unbind can remove them; each is the same
     * object stored in the activity's matching field.
     */
    private View invitationClickView;
    private View specClickView;
    private View serviceClickView;
    private View ruleClickView;
    private View replyAllClickView;
    private View backClickView;
    private View moveClickView;
    private View homeClickView;
    private View contactClickView;
    private View collectClickView;
    private View normalClickView;
    private View buyClickView;

    /**
     * Searches from the window's decor view, so every id must exist in the activity's content;
     * call this only after setContentView has inflated the layout.
     */
    public CollageDetailActivity_ViewBinding(CollageDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root, so the views can be found in any tree that contains these ids;
     * target is final because the anonymous click listeners capture it.
     */
    public CollageDetailActivity_ViewBinding(final CollageDetailActivity target, View source) {
        this.target = target;

        // Holds each clickable view through its lookup, cast, storage and listener registration.
        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has another type. A layout change that drops or retypes any of these views
        // therefore fails at bind time instead of later.
        target.vTop = Utils.findRequiredViewAsType(source, R.id.v_top, "field 'vTop'", FrameLayout.class);
        target.vBanner = Utils.findRequiredViewAsType(source, R.id.v_banner, "field 'vBanner'", ViewPager.class);
        target.tvBannerCount = Utils.findRequiredViewAsType(source, R.id.tv_banner_count, "field 'tvBannerCount'", AppCompatTextView.class);
        target.tvGroupTip = Utils.findRequiredViewAsType(source, R.id.tv_group_tip, "field 'tvGroupTip'", AppCompatTextView.class);
        target.tvGroupNumber = Utils.findRequiredViewAsType(source, R.id.tv_group_number, "field 'tvGroupNumber'", AppCompatTextView.class);
        target.vPrice = Utils.findRequiredViewAsType(source, R.id.v_price, "field 'vPrice'", AppCompatTextView.class);
        target.ivWarehouse = Utils.findRequiredViewAsType(source, R.id.iv_warehouse, "field 'ivWarehouse'", AppCompatImageView.class);
        target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", AppCompatTextView.class);
        target.vWarehouse = Utils.findRequiredViewAsType(source, R.id.v_warehouse, "field 'vWarehouse'", LinearLayout.class);
        // Clickable views are looked up untyped first, so the same View object can be cast into
        // the field and also kept for listener removal.
        view = Utils.findRequiredView(source, R.id.v_invitation, "field 'vInvitation' and method 'onClick'");
        target.vInvitation = Utils.castView(view, R.id.v_invitation, "field 'vInvitation'", AppCompatImageView.class);
        invitationClickView = view;
        // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All twelve clickable views share this one handler, so onClick can tell them
                // apart only by v's id.
                target.onClick(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", AppCompatTextView.class);
        target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.v_spec, "field 'vSpec' and method 'onClick'");
        target.vSpec = Utils.castView(view, R.id.v_spec, "field 'vSpec'", LinearLayout.class);
        specClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvParam = Utils.findRequiredViewAsType(source, R.id.tv_param, "field 'tvParam'", AppCompatTextView.class);
        target.vParam = Utils.findRequiredViewAsType(source, R.id.v_param, "field 'vParam'", LinearLayout.class);
        target.fvService = Utils.findRequiredViewAsType(source, R.id.fv_service, "field 'fvService'", FlowLayout.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.v_service, "field 'vService' and method 'onClick'");
        target.vService = Utils.castView(view, R.id.v_service, "field 'vService'", LinearLayout.class);
        serviceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvRuleName = Utils.findRequiredViewAsType(source, R.id.tv_rule_name, "field 'tvRuleName'", AppCompatTextView.class);
        // Here the clickable view is the text view tv_rule, while the tvRuleName label above it is
        // bound with no listener.
        view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onClick'");
        target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", AppCompatTextView.class);
        ruleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvRuleName1 = Utils.findRequiredViewAsType(source, R.id.tv_rule_name1, "field 'tvRuleName1'", AppCompatTextView.class);
        target.titleEvaluate = Utils.findRequiredViewAsType(source, R.id.title_evaluate, "field 'titleEvaluate'", AppCompatTextView.class);
        // vReplyAll takes clicks; the list vReply bound just after it is stored as a field only.
        view = Utils.findRequiredView(source, R.id.v_reply_all, "field 'vReplyAll' and method 'onClick'");
        target.vReplyAll = Utils.castView(view, R.id.v_reply_all, "field 'vReplyAll'", AppCompatTextView.class);
        replyAllClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.vReply = Utils.findRequiredViewAsType(source, R.id.v_reply, "field 'vReply'", RecyclerView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_move, "field 'ivMove' and method 'onClick'");
        target.ivMove = Utils.castView(view, R.id.iv_move, "field 'ivMove'", AppCompatImageView.class);
        moveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", ConstraintLayout.class);
        target.vBar = Utils.findRequiredViewAsType(source, R.id.v_bar, "field 'vBar'", FrameLayout.class);
        // Each listener calls the captured target directly rather than reading this.target, so it
        // would still reach the activity after unbind nulls the binder's field; unbind therefore
        // removes the listeners as well.
        view = Utils.findRequiredView(source, R.id.v_home, "field 'vHome' and method 'onClick'");
        target.vHome = Utils.castView(view, R.id.v_home, "field 'vHome'", LinearLayout.class);
        homeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_contact, "field 'vContact' and method 'onClick'");
        target.vContact = Utils.castView(view, R.id.v_contact, "field 'vContact'", LinearLayout.class);
        contactClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_collect, "field 'vCollect' and method 'onClick'");
        target.vCollect = Utils.castView(view, R.id.v_collect, "field 'vCollect'", LinearLayout.class);
        collectClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_normal, "field 'vNormal' and method 'onClick'");
        target.vNormal = Utils.castView(view, R.id.v_normal, "field 'vNormal'", AppCompatTextView.class);
        normalClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_buy, "field 'vBuy' and method 'onClick'");
        target.vBuy = Utils.castView(view, R.id.v_buy, "field 'vBuy'", AppCompatTextView.class);
        buyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining views are stored as fields only and get no listener from this class.
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", AppCompatImageView.class);
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", AppCompatTextView.class);
        target.vs2 = Utils.findRequiredViewAsType(source, R.id.vs2, "field 'vs2'", VerticalScrollView.class);
        // findRequiredView does no cast, so lvGroupSize accepts whatever widget type carries this
        // id.
        target.lvGroupSize = Utils.findRequiredView(source, R.id.lv_group_size, "field 'lvGroupSize'");
        target.tvGroupSize = Utils.findRequiredViewAsType(source, R.id.tv_group_size, "field 'tvGroupSize'", AppCompatTextView.class);
        target.vGroupSize = Utils.findRequiredViewAsType(source, R.id.v_group_size, "field 'vGroupSize'", LinearLayout.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
        target.tvTimer1 = Utils.findRequiredViewAsType(source, R.id.tv_timer1, "field 'tvTimer1'", AppCompatTextView.class);
        target.tvTimer2 = Utils.findRequiredViewAsType(source, R.id.tv_timer2, "field 'tvTimer2'", AppCompatTextView.class);
        target.tvTimer3 = Utils.findRequiredViewAsType(source, R.id.tv_timer3, "field 'tvTimer3'", AppCompatTextView.class);
        target.tvTimer4 = Utils.findRequiredViewAsType(source, R.id.tv_timer4, "field 'tvTimer4'", AppCompatTextView.class);
        // If any lookup above throws, the constructor aborts with the fields and listeners set
        // before it already in place.
        target.vBt = Utils.findRequiredViewAsType(source, R.id.v_bt, "field 'vBt'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CollageDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binder stops referencing the activity and any later
        // unbind fails at the check above.
        this.target = null;

        // Every field set in the constructor is nulled here; a field added to the constructor
        // needs a matching line here, or it keeps its view after unbind.
        target.vTop = null;
        target.vBanner = null;
        target.tvBannerCount = null;
        target.tvGroupTip = null;
        target.tvGroupNumber = null;
        target.vPrice = null;
        target.ivWarehouse = null;
        target.tvWarehouse = null;
        target.vWarehouse = null;
        target.vInvitation = null;
        target.tvName = null;
        target.tvDes = null;
        target.tvSpec = null;
        target.vSpec = null;
        target.tvParam = null;
        target.vParam = null;
        target.fvService = null;
        target.tvService = null;
        target.vService = null;
        target.tvRuleName = null;
        target.tvRule = null;
        target.tvRuleName1 = null;
        target.titleEvaluate = null;
        target.vReplyAll = null;
        target.vReply = null;
        target.ll = null;
        target.ivBack = null;
        target.ivMove = null;
        target.vTitle = null;
        target.vBar = null;
        target.vHome = null;
        target.vContact = null;
        target.vCollect = null;
        target.vNormal = null;
        target.vBuy = null;
        target.ivCollect = null;
        target.tvCollect = null;
        target.vs2 = null;
        target.lvGroupSize = null;
        target.tvGroupSize = null;
        target.vGroupSize = null;
        target.sv = null;
        target.tvTimer1 = null;
        target.tvTimer2 = null;
        target.tvTimer3 = null;
        target.tvTimer4 = null;
        target.vBt = null;

        // Listeners are removed through the kept views, since the activity fields were just
        // nulled; this drops each listener's captured reference to the activity.
        invitationClickView.setOnClickListener(null);
        invitationClickView = null;
        specClickView.setOnClickListener(null);
        specClickView = null;
        serviceClickView.setOnClickListener(null);
        serviceClickView = null;
        ruleClickView.setOnClickListener(null);
        ruleClickView = null;
        replyAllClickView.setOnClickListener(null);
        replyAllClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        moveClickView.setOnClickListener(null);
        moveClickView = null;
        homeClickView.setOnClickListener(null);
        homeClickView = null;
        contactClickView.setOnClickListener(null);
        contactClickView = null;
        collectClickView.setOnClickListener(null);
        collectClickView = null;
        normalClickView.setOnClickListener(null);
        normalClickView = null;
        buyClickView.setOnClickListener(null);
        // After this the binder holds no references and cannot be bound again.
        buyClickView = null;
    }
}
