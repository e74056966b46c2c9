/*
 * Binds the six view fields of ClientServiceAdapter.RvDHolder (title, more link, empty-state and
 * nested list views) from a source view by id, and nulls them on unbind. Lookups run in the
 * constructor and fail with an error naming the field if an id is absent or has another view type.
 * unbind is allowed once.
 */
package com.ixravex.qiandian.ui.client;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class ClientServiceAdapter$RvDHolder_ViewBinding implements Unbinder {
  private ClientServiceAdapter.RvDHolder target;

  public ClientServiceAdapter$RvDHolder_ViewBinding(ClientServiceAdapter.RvDHolder target,
      View source) {
    this.target = target;

    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", AppCompatTextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", AppCompatTextView.class);
    target.vMore = Utils.findRequiredViewAsType(source, R.id.v_more, "field 'vMore'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", AppCompatTextView.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", LinearLayout.class);
    target.rys = Utils.findRequiredViewAsType(source, R.id.rys, "field 'rys'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClientServiceAdapter.RvDHolder target = this.target;
    // Throws on a repeated unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle1 = null;
    target.tvMore = null;
    target.vMore = null;
    target.tvEmpty = null;
    target.vEmpty = null;
    target.rys = null;
  }
}
