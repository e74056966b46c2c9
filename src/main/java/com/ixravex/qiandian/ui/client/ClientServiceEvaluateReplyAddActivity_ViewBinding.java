/*
 * Binds the reply screen's views to its fields and routes taps on the blank area and the send
 * button to its `onClick`. The constructor looks up each view by id from the given root. `unbind`
 * nulls the fields and removes the click listeners, and may run only once.
 */
package com.ixravex.qiandian.ui.client;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class ClientServiceEvaluateReplyAddActivity_ViewBinding implements Unbinder {
     private ClientServiceEvaluateReplyAddActivity target;

     private View blankView;
     private View tvSendView;

     public ClientServiceEvaluateReplyAddActivity_ViewBinding(ClientServiceEvaluateReplyAddActivity target) {
          // An activity has no root view of its own here, so its window's decor view serves as the
          // root for every lookup.
          this(target, target.getWindow().getDecorView());
     }

     public ClientServiceEvaluateReplyAddActivity_ViewBinding(
             final ClientServiceEvaluateReplyAddActivity target, View source) {
          this.target = target;

          View view;
          // Throws if the id is missing; the description string names the field and method for the
          // error message.
          view = Utils.findRequiredView(source, R.id.blank, "field 'blank' and method 'onClick'");
          target.blank = view;
          blankView = view;
          // The debouncing wrapper drops rapid repeated taps before they reach `onClick`, so one
          // tap on send normally yields one request.
          view.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View p0) {
                    target.onClick(p0);
               }
          });
          target.tvInput = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'tvInput'", AppCompatEditText.class);
          view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
          target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", AppCompatTextView.class);
          tvSendView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View p0) {
                    target.onClick(p0);
               }
          });
     }

     @Override
     public void unbind() {
          ClientServiceEvaluateReplyAddActivity target = this.target;
          // A second call finds `target` already cleared and throws instead of unbinding again.
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          this.target = null;

          target.blank = null;
          target.tvInput = null;
          target.tvSend = null;

          // Removing the listeners stops the views from keeping a reference to the activity
          // through the anonymous click classes.
          blankView.setOnClickListener(null);
          blankView = null;
          tvSendView.setOnClickListener(null);
          tvSendView = null;
     }
}
