/*
 * Fills a home-page panel with collage and seckill goods, showing one of three layouts depending
 * on which of the two lists has entries. The lists and a countdown value arrive through
 * newInstance or setData. setGoodsData renders them only after afterCreated has loaded the home
 * settings from App. The four zoom views are destroyed in onDestroyView before the view bindings
 * are released. A tap on a collage area opens CollageHomeActivity, and a tap on a seckill area
 * opens GoodsSecKillListActivity.
 */
package com.ixravex.qiandian.ui.login;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.HomeGoods;
import com.ixravex.qiandian.bean.SettingHome;
import com.ixravex.qiandian.ui.act.GoodsSecKillListActivity;
import com.ixravex.qiandian.ui.collage.CollageHomeActivity;
import com.ixravex.qiandian.view.HomeZoomGoodsView;
import com.ixravex.qiandian.view.TimerCustomView;

import java.util.ArrayList;

/**
 * Its views are bound by ButterKnife in onCreateView and released in onDestroyView.
 */
public class HomeMarketFragment extends BaseFragment {

    /**
     * Views whose names end in 1 are filled in the branch where both lists have goods; those
     * ending in 2 are filled when only one list has goods. The icon and subtitle views of both
     * sets are always set.
     */
    @BindView(R.id.bg_mark1)
    CornerImageView bgMark1;
    @BindView(R.id.iv_collage1)
    AppCompatImageView ivCollage1;
    @BindView(R.id.tv_collage1)
    AppCompatTextView tvCollage1;
    @BindView(R.id.v_collage_zoom1)
    HomeZoomGoodsView vCollageZoom1;
    @BindView(R.id.v_collage_l)
    LinearLayout vCollageL;
    @BindView(R.id.bg_mark2)
    CornerImageView bgMark2;
    @BindView(R.id.iv_skill1)
    AppCompatImageView ivSkill1;
    @BindView(R.id.tv_skill1)
    AppCompatTextView tvSkill1;
    @BindView(R.id.tv_skill_tip1)
    AppCompatTextView tvSkillTip1;
    @BindView(R.id.timer_skill1)
    TimerCustomView timerSkill1;
    @BindView(R.id.v_skill_zoom1)
    HomeZoomGoodsView vSkillZoom1;
    @BindView(R.id.v_skill_l)
    LinearLayout vSkillL;
    @BindView(R.id.v_collage)
    RelativeLayout vCollage;
    @BindView(R.id.v_skill)
    RelativeLayout vSkill;
    @BindView(R.id.v_both)
    RelativeLayout vBoth;
    @BindView(R.id.bg_mark3)
    CornerImageView bgMark3;
    @BindView(R.id.iv_collage2)
    AppCompatImageView ivCollage2;
    @BindView(R.id.tv_collage2)
    AppCompatTextView tvCollage2;
    @BindView(R.id.v_collage_zoom2)
    HomeZoomGoodsView vCollageZoom2;
    @BindView(R.id.iv_skill2)
    AppCompatImageView ivSkill2;
    @BindView(R.id.tv_skill2)
    AppCompatTextView tvSkill2;
    @BindView(R.id.tv_skill_tip2)
    AppCompatTextView tvSkillTip2;
    @BindView(R.id.timer_skill2)
    TimerCustomView timerSkill2;
    @BindView(R.id.v_skill_zoom2)
    HomeZoomGoodsView vSkillZoom2;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;

    ArrayList<HomeGoods> listCollage;
    ArrayList<HomeGoods> listSkill;
    /**
     * Multiplied by 1000 before it reaches a timer; a value of 0 or less hides the timer and shows
     * the tip instead.
     */
    long time;

    /**
     * Null until afterCreated runs; setData checks it so it never renders before settings and
     * views are ready.
     */
    private SettingHome settingHome;

    /**
     * The lists and time are kept only in fields; the argument Bundle is empty. afterCreated skips
     * rendering if either list is null.
     */
    public static HomeMarketFragment newInstance(ArrayList<HomeGoods> listCollage, ArrayList<HomeGoods> listSkill, long time){
        HomeMarketFragment fragment = new HomeMarketFragment();
        fragment.listCollage = listCollage;
        fragment.listSkill = listSkill;
        fragment.time = time;
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * When called before afterCreated, it only stores the values, and afterCreated renders them
     * later. After that, it re-renders at once with the new lists.
     */
    public void setData(ArrayList<HomeGoods> listCollage, ArrayList<HomeGoods> listSkill, long time){
        this.listCollage = listCollage;
        this.listSkill = listSkill;
        this.time = time;
        if(settingHome == null) return;
        setGoodsData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_market;
    }

    @Override
    protected void afterCreated() {
        bgMark1.setRadius(10,10,0,0);
        bgMark2.setRadius(10,10,0,0);
        bgMark3.setRadius(10,10,0,0);
        settingHome = App.getInstance().getSettingHome();
        if(settingHome == null || listCollage == null || listSkill == null) return;
        // The work is posted through the parent fragment's activity, so this fragment must be
        // nested in another fragment.
        getParentFragment().getActivity().runOnUiThread(() -> {
                    setGoodsData();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super has inflated the layout so the annotated fields refer to this view
        // tree.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Expects settingHome and both lists to be non-null and the views to be bound. Backgrounds,
     * icons with built-in fallbacks, and subtitles are set on both view sets, then the goods go
     * only to the visible panel.
     */
    public void setGoodsData() {
        ImageWorker.loadPic(getContext(),settingHome.getMarketBackgroundImage(),bgMark1);
        ImageWorker.loadPic(getContext(),settingHome.getMarketBackgroundImage(),bgMark2);
        ImageWorker.loadPic(getContext(),settingHome.getMarketBackgroundImage(),bgMark3);
        ImageWorker.loadPic(getContext(),settingHome.getMarketGroupIcon(),R.mipmap.home_collage,ivCollage1);
        ImageWorker.loadPic(getContext(),settingHome.getMarketGroupIcon(),R.mipmap.home_collage,ivCollage2);
        tvCollage1.setText(settingHome.getMarketGroupSubTitle());
        tvCollage2.setText(settingHome.getMarketGroupSubTitle());
        ImageWorker.loadPic(getContext(),settingHome.getMarketSecKillIcon(),R.mipmap.home_sckill,ivSkill1);
        ImageWorker.loadPic(getContext(),settingHome.getMarketSecKillIcon(),R.mipmap.home_sckill,ivSkill2);
        tvSkill1.setText(settingHome.getMarketSecKillSubTitle());
        tvSkill2.setText(settingHome.getMarketSecKillSubTitle());
        // At most one panel is visible. For example, 0 collage and 3 seckill goods shows vSkill, 3
        // and 0 shows vCollage, and 2 and 5 shows vBoth. Two empty lists hide all three.
        vSkill.setVisibility(listCollage.size() == 0&&listSkill.size()>0?View.VISIBLE:View.GONE);
        vCollage.setVisibility(listCollage.size()>0&&listSkill.size()==0?View.VISIBLE:View.GONE);
        vBoth.setVisibility(listCollage.size()>0&&listSkill.size()>0?View.VISIBLE:View.GONE);
        // With one list empty, only the non-empty list is sent, with 4 as the first argument. When
        // both have goods, each zoom view gets 2.
        if (listCollage.size()==0||listSkill.size()==0){
            if (listCollage.size()!=0){
                vCollageZoom2.setData(4,listCollage,settingHome.getMarketGroupEffects(),settingHome.getMarketGroupEffectsTime());
            }else if (listSkill.size()!=0){
                // For example, time 90 shows timerSkill2 set to 90000, while time 0 hides the
                // timer and shows tvSkillTip2.
                tvSkillTip2.setVisibility(time>0?View.GONE:View.VISIBLE);
                timerSkill2.setVisibility(time>0?View.VISIBLE:View.GONE);
                timerSkill2.setData(time*1000);
                vSkillZoom2.setData(4,listSkill,settingHome.getMarketSecKillEffects(),settingHome.getMarketSecKillEffectsTime());
            }
        }else {
            tvSkillTip1.setVisibility(time>0?View.GONE:View.VISIBLE);
            timerSkill1.setVisibility(time>0?View.VISIBLE:View.GONE);
            timerSkill1.setData(time*1000);
            vCollageZoom1.setData(2,listCollage,settingHome.getMarketGroupEffects(),settingHome.getMarketGroupEffectsTime());
            vSkillZoom1.setData(2,listSkill,settingHome.getMarketSecKillEffects(),settingHome.getMarketSecKillEffectsTime());
        }
    }

    @Override
    public void onDestroyView() {
        if(vCollageZoom1 != null)
            vCollageZoom1.destroy();
        if(vSkillZoom1 != null)
            vSkillZoom1.destroy();
        if(vCollageZoom2 != null)
            vCollageZoom2.destroy();
        if(vSkillZoom2 != null)
            vSkillZoom2.destroy();
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The outer panel and the inner row of each kind open the same activity, so both ids share one
     * case.
     */
    @OnClick({R.id.v_collage, R.id.v_collage_l, R.id.v_skill, R.id.v_skill_l})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_collage:
            case R.id.v_collage_l:
                ActivityUtils.startActivity(CollageHomeActivity.class);
                break;
            case R.id.v_skill:
            case R.id.v_skill_l:
                ActivityUtils.startActivity(GoodsSecKillListActivity.class);
                break;
        }
    }

    /**
     * Returns null on every call.
     */
    @Override
    protected View getViewAddMargin() {
        return null;
    }
}
