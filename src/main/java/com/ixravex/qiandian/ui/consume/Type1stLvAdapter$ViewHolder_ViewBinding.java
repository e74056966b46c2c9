/*
 * Connects a Type1stLvAdapter.ViewHolder to its row: the constructor looks up the name, line and
 * bg views by id, assigns them to the holder and fails if any is missing. unbind nulls them again
 * and may run only once, because target is already null on a second call.
 */
package com.ixravex.qiandian.ui.consume;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class Type1stLvAdapter$ViewHolder_ViewBinding implements Unbinder {
    private Type1stLvAdapter.ViewHolder target;

    public Type1stLvAdapter$ViewHolder_ViewBinding(Type1stLvAdapter.ViewHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        Type1stLvAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.line = null;
        target.bg = null;
    }
}
