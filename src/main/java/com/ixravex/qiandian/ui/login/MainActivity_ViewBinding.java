package com.ixravex.qiandian.ui.login;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f0907b9;

  private View view7f0907ba;

  private View view7f0907b8;

  private View view7f0907bb;

  private View view7f0907bc;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.ivTabHome = Utils.findRequiredViewAsType(source, R.id.iv_tab_home, "field 'ivTabHome'", AppCompatImageView.class);
    target.tvTabHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'", AppCompatTextView.class);
    target.ivTabCircle = Utils.findRequiredViewAsType(source, R.id.iv_tab_circle, "field 'ivTabCircle'", AppCompatImageView.class);
    target.tvTabCircle = Utils.findRequiredViewAsType(source, R.id.tv_tab_circle, "field 'tvTabCircle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_tab_circle, "field 'vTabCircle' and method 'onViewClicked'");
    target.vTabCircle = Utils.castView(view, R.id.v_tab_circle, "field 'vTabCircle'", LinearLayout.class);
    view7f0907b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTabVideo = Utils.findRequiredViewAsType(source, R.id.iv_tab_video, "field 'ivTabVideo'", AppCompatImageView.class);
    target.tvTabVideo = Utils.findRequiredViewAsType(source, R.id.tv_tab_video, "field 'tvTabVideo'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_tab_video, "field 'vTabVideo' and method 'onViewClicked'");
    target.vTabVideo = Utils.castView(view, R.id.v_tab_video, "field 'vTabVideo'", LinearLayout.class);
    view7f0907bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTabCart = Utils.findRequiredViewAsType(source, R.id.iv_tab_cart, "field 'ivTabCart'", AppCompatImageView.class);
    target.tvTabCart = Utils.findRequiredViewAsType(source, R.id.tv_tab_cart, "field 'tvTabCart'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_tab_cart, "field 'vTabCart' and method 'onViewClicked'");
    target.vTabCart = Utils.castView(view, R.id.v_tab_cart, "field 'vTabCart'", LinearLayout.class);
    view7f0907b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTabMine = Utils.findRequiredViewAsType(source, R.id.iv_tab_mine, "field 'ivTabMine'", AppCompatImageView.class);
    target.tvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tvTabMine'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_tab_mine, "field 'vTabMine' and method 'onViewClicked'");
    target.vTabMine = Utils.castView(view, R.id.v_tab_mine, "field 'vTabMine'", LinearLayout.class);
    view7f0907bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", LinearLayout.class);
    target.ivTabHomeBig1 = Utils.findRequiredViewAsType(source, R.id.iv_tab_home_big1, "field 'ivTabHomeBig1'", AppCompatImageView.class);
    target.ivTabHomeBig2 = Utils.findRequiredViewAsType(source, R.id.iv_tab_home_big2, "field 'ivTabHomeBig2'", AppCompatImageView.class);
    target.ivTabHomeBig = Utils.findRequiredViewAsType(source, R.id.iv_tab_home_big, "field 'ivTabHomeBig'", ScrollView.class);
    target.ivTabHomeL = Utils.findRequiredViewAsType(source, R.id.iv_tab_home_l, "field 'ivTabHomeL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_tab_home, "method 'onViewClicked'");
    view7f0907ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.ivTabHome = null;
    target.tvTabHome = null;
    target.ivTabCircle = null;
    target.tvTabCircle = null;
    target.vTabCircle = null;
    target.ivTabVideo = null;
    target.tvTabVideo = null;
    target.vTabVideo = null;
    target.ivTabCart = null;
    target.tvTabCart = null;
    target.vTabCart = null;
    target.ivTabMine = null;
    target.tvTabMine = null;
    target.vTabMine = null;
    target.vBottom = null;
    target.ivTabHomeBig1 = null;
    target.ivTabHomeBig2 = null;
    target.ivTabHomeBig = null;
    target.ivTabHomeL = null;

    view7f0907b9.setOnClickListener(null);
    view7f0907b9 = null;
    view7f0907bc.setOnClickListener(null);
    view7f0907bc = null;
    view7f0907b8.setOnClickListener(null);
    view7f0907b8 = null;
    view7f0907bb.setOnClickListener(null);
    view7f0907bb = null;
    view7f0907ba.setOnClickListener(null);
    view7f0907ba = null;
  }
}
