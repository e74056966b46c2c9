/*
 * Binds the views of an editable goods-message row into the holder by id. These are a preview
 * group with title and content text, edit and delete buttons, and an edit group with title and
 * content inputs and a finish button. unbind nulls every bound field so the holder drops its view
 * references, and it may be called only once.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class GoodsMessageAdapter$GoodsMessageHolder_ViewBinding implements Unbinder {
  private GoodsMessageAdapter.GoodsMessageHolder target;

  @UiThread
  public GoodsMessageAdapter$GoodsMessageHolder_ViewBinding(GoodsMessageAdapter.GoodsMessageHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if its id is missing from the inflated layout or holds a view of another
    // class, naming the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.vEdit = Utils.findRequiredViewAsType(source, R.id.v_edit, "field 'vEdit'", FrameLayout.class);
    target.vDelete = Utils.findRequiredViewAsType(source, R.id.v_delete, "field 'vDelete'", FrameLayout.class);
    target.vvPreview = Utils.findRequiredViewAsType(source, R.id.vv_preview, "field 'vvPreview'", LinearLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", AppCompatEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
    target.vFinish = Utils.findRequiredViewAsType(source, R.id.v_finish, "field 'vFinish'", AppCompatTextView.class);
    target.vvEdit = Utils.findRequiredViewAsType(source, R.id.vv_edit, "field 'vvEdit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsMessageAdapter.GoodsMessageHolder target = this.target;
    // target becomes null after the first unbind, so repeating the call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.vEdit = null;
    target.vDelete = null;
    target.vvPreview = null;
    target.etTitle = null;
    target.etContent = null;
    target.vFinish = null;
    target.vvEdit = null;
  }
}
