/*
 * Binds the countdown header holder's single timer view from its layout with ButterKnife, and
 * nulls that reference again in unbind, which may run only once.
 */
package com.ixravex.qiandian.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.TimerCustomView;

public class GoodsSecKillRvAdapter$GoodsSecKillTimeRvHolder_ViewBinding implements Unbinder {
  private GoodsSecKillRvAdapter.GoodsSecKillTimeRvHolder target;

  public GoodsSecKillRvAdapter$GoodsSecKillTimeRvHolder_ViewBinding(
      GoodsSecKillRvAdapter.GoodsSecKillTimeRvHolder target, View source) {
    this.target = target;

    target.timerKill = Utils.findRequiredViewAsType(source, R.id.timer_kill, "field 'timerKill'", TimerCustomView.class);
  }

  @Override
  public void unbind() {
    GoodsSecKillRvAdapter.GoodsSecKillTimeRvHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the field makes any later unbind call hit the exception
    // above.
    this.target = null;

    target.timerKill = null;
  }
}
