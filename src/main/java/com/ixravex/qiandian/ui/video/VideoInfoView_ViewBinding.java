/*
 * Connects each view field of VideoInfoView to its child in the inflated layout and later clears
 * them again. The constructor looks up each id under the source view and checks its type, failing
 * at once if a view is absent or of the wrong class. unbind nulls the same twenty fields and may
 * run only once per binding object.
 */
package com.ixravex.qiandian.ui.video;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class VideoInfoView_ViewBinding implements Unbinder {
  private VideoInfoView target;

  /**
   * Uses the view as both target and source, which fits a custom view that inflates its layout
   * into itself.
   */
  public VideoInfoView_ViewBinding(VideoInfoView target) {
    this(target, target);
  }

  /**
   * Each findRequiredViewAsType call throws with the given field description in its message when
   * the id is missing or the view has another type. A layout edit that drops or retypes one of
   * these ids therefore fails here rather than leaving a null field behind.
   */
  public VideoInfoView_ViewBinding(VideoInfoView target, View source) {
    this.target = target;

    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.vShare = Utils.findRequiredViewAsType(source, R.id.v_share, "field 'vShare'", LinearLayout.class);
    target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivLove'", ImageView.class);
    target.tvLove = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'tvLove'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.vReply = Utils.findRequiredViewAsType(source, R.id.v_reply, "field 'vReply'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'tvContent'", TextView.class);
    target.tvMusic = Utils.findRequiredViewAsType(source, R.id.tv_music, "field 'tvMusic'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'ivAvatar'", ImageView.class);
    target.vFocus = Utils.findRequiredViewAsType(source, R.id.focus, "field 'vFocus'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'tvNickname'", TextView.class);
    target.vShop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'vShop'", TextView.class);
    target.vService = Utils.findRequiredViewAsType(source, R.id.service, "field 'vService'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", CornerImageView.class);
    target.goodsClose = Utils.findRequiredViewAsType(source, R.id.goods_close, "field 'goodsClose'", FrameLayout.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", AppCompatTextView.class);
    target.goodsBt = Utils.findRequiredViewAsType(source, R.id.goods_bt, "field 'goodsBt'", AppCompatTextView.class);
    target.goodsTitle = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goodsTitle'", AppCompatTextView.class);
    target.vGoods = Utils.findRequiredViewAsType(source, R.id.v_goods, "field 'vGoods'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoInfoView target = this.target;
    // target is cleared by the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the target's references to the layout's child views,
    // matching the set assigned in the constructor.
    target.tvShare = null;
    target.vShare = null;
    target.ivLove = null;
    target.tvLove = null;
    target.tvReply = null;
    target.vReply = null;
    target.tvContent = null;
    target.tvMusic = null;
    target.ivAvatar = null;
    target.vFocus = null;
    target.tvNickname = null;
    target.vShop = null;
    target.vService = null;
    target.bg = null;
    target.goodsImg = null;
    target.goodsClose = null;
    target.goodsPrice = null;
    target.goodsBt = null;
    target.goodsTitle = null;
    target.vGoods = null;
  }
}
