/*
 * Lets the user type a reply to a service comment and post it. The `id` comes from the launching
 * intent. Two text watchers keep `content` up to date and set the send button's look. A tap on
 * `tv_send` passes `id` and `content` to `JsonNetWorker.serviceCommentReplyAdd`. On success the
 * screen shows a toast, posts an `EVALUATE_REPLY_SUCCESS` event on the default EventBus and closes
 * itself; a tap on the blank area closes it without sending.
 */
package com.ixravex.qiandian.ui.client;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ClientServiceEvaluateReplyAddActivity extends BaseActivity {
     @BindView(R.id.blank)
     View blank;
     @BindView(R.id.tv_input)
     AppCompatEditText tvInput;
     @BindView(R.id.tv_send)
     AppCompatTextView tvSend;

     @Override
     protected int getLayoutId() {
          return R.layout.activity_client_service_evaluate_reply_add;
     }

     @Override
     protected View getViewAddMargin() {
          return null;
     }

     /**
      * Set from the intent extra "id" and passed unchanged as the first argument of the reply
      * request.
      */
     String id;
     /**
      * Written by both text watchers and read by the send click. It stays null until the first
      * edit, and because the trimming watcher is registered second, its trimmed value is the one
      * left here after each edit.
      */
     String content;

     @Override
     protected void afterCreated() {
          id = getIntent().getStringExtra("id");
          tvInput.addTextChangedListener(new TextWatcher() {
               @Override
               public void beforeTextChanged(CharSequence s, int start, int count,
                                             int after) {
               }

               @Override
               public void onTextChanged(CharSequence s, int start, int before, int count) {

               }

               @Override
               public void afterTextChanged(Editable s) {
                    content = s.toString();
               }
          });
          // Posting defers the keyboard request until the input view has been handled by its
          // message queue, rather than calling it in the middle of setup.
          tvInput.post(() -> KeyboardUtils.showSoftInput(tvInput));
          tvInput.addTextChangedListener(new TextWatcher() {
               @Override
               public void beforeTextChanged(CharSequence s, int start, int count,
                                             int after) {
               }

               @Override
               public void onTextChanged(CharSequence s, int start, int before, int count) {

               }

               @Override
               public void afterTextChanged(Editable s) {
                    // Trimming means spaces alone do not count as content: "  ok " becomes "ok"
                    // (length 2), so the button turns yellow with dark text, while "   " becomes
                    // "" and leaves it grey.
                    content = s.toString().trim();
                    tvSend.setBackground(ResourceUtils.getDrawable(content.length() > 0 ? R.drawable.bg_yellow_f1_15 : R.drawable.bg_black_f7_15));
                    tvSend.setTextColor(ColorUtils.getColor(content.length() > 0 ? R.color.black_33 :
                            R.color.black_99));
               }
          });
     }

     @Override
     public void finish() {
          super.finish();
          // No enter animation and a slide-out to the bottom on leaving, applied every time the
          // screen closes, including after a successful send.
          overridePendingTransition(0, R.anim.push_bottom_out);
     }

     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          // Fills the `@BindView` fields and attaches the `@OnClick` handler through the generated
          // binding class.
          ButterKnife.bind(this);
     }

     @OnClick({R.id.blank, R.id.tv_send})
     public void onClick(View view) {
          // The keyboard is hidden on either tap, before the screen closes or the request starts.
          KeyboardUtils.hideSoftInput(view);
          switch (view.getId()) {
               case R.id.blank:
                    finish();
                    break;
               case R.id.tv_send:
                    // Null (never edited) or empty after trimming means nothing is sent and the
                    // screen stays open.
                    if (!StringUtils.isEmpty(content))
                         serviceCommentReplyAdd();
                    break;
          }
     }

     private void serviceCommentReplyAdd() {
          // The progress bar is shown in `onStart` and dismissed in `onFinish`. Only `onSuccess`
          // is overridden beyond that, so the screen stays open unless the request succeeds.
          JsonNetWorker.tag(this).serviceCommentReplyAdd(id, content, "-1", new OkCallBack<BaseModel<Void>>() {
               @Override
               public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                    super.onStart(request);
                    progressBar.show();
               }

               @Override
               public void onFinish() {
                    super.onFinish();
                    progressBar.dismiss();
               }

               @Override
               public void onSuccess(Response<BaseModel<Void>> response) {
                    ToastUtil.showShort("评论成功");
                    // Posted before `finish` so subscribers learn of the new reply as this screen
                    // closes.
                    EventBus.getDefault().post(new EventModel(EventType.EVALUATE_REPLY_SUCCESS));
                    finish();
               }
          });
     }
}
