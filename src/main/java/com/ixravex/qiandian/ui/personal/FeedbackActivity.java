/*
 * Collects free-text feedback and submits it with NetWorker.adviceAdd. A tap on v_next trims the
 * EditText text into content, hides the keyboard and calls addI. The request callback shows the
 * inherited progressBar while the request runs, toasts a thank-you on success and closes the
 * screen a second later. The back button hides the keyboard and finishes at once.
 */
package com.ixravex.qiandian.ui.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.util.ToastUtil;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.et)
    EditText et;

    /**
     * Holds the last trimmed text read on submit. addI sends this field, so it must be set before
     * addI is called.
     */
    private String content;

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        tvTitle.setText("意见反馈");
    }

    @OnClick({R.id.iv_back, R.id.v_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(view);
                finish();
                break;
            case R.id.v_next:
                content = et.getText().toString().trim();
                // Blank or whitespace-only input is dropped silently: nothing is sent and no
                // message is shown.
                if (!StringUtils.isEmpty(content)) {
                    KeyboardUtils.hideSoftInput(view);
                    addI();
                }
                break;
        }
    }

    private void addI() {
        NetWorker.tag(this).adviceAdd(content, new JsonCallback<BaseModel<Void>>() {
            // onStart and onFinish come as a pair, so the progressBar is dismissed whether the
            // request succeeds or fails.
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort("感谢您的反馈");
                // Finishing waits 1000 ms on the title view's handler so the toast is seen first.
                // There is no onError override, so a failed request leaves the screen open.
                vTitle.postDelayed(() -> finish(), 1000);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
