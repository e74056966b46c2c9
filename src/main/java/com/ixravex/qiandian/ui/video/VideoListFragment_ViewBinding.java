/*
 * Connects VideoListFragment's rvLayout field to the R.id.rv_layout view in the fragment's layout,
 * and clears the field when unbind is called.
 */
package com.ixravex.qiandian.ui.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    this.target = target;

    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
  }

  @Override
  public void unbind() {
    VideoListFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLayout = null;
  }
}
