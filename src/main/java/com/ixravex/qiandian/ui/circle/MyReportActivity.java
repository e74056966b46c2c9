/*
 * Report screen: the user toggles any of the preset reasons shown as chips, may type extra text,
 * and then submits one comma-joined reason string for a single target. setReasons reads four
 * possible target ids from the launching intent and builds the chips. Taps keep reasonsCheck and
 * the chip colours in step through refreshSelected. submit is reached from the title bar's right
 * button. It picks the first non-empty id in the order topic, short video, video, client and sends
 * the matching report request, closing the screen one second after a success.
 */
package com.ixravex.qiandian.ui.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.common.utils.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.baseui.widget.FlowLayout1;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.StrConfig;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyReportActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_report;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @Override
    public View getViewAddMargin() {
        return vTitle;
    }
    @BindView(R.id.fl)
    FlowLayout1 fl;
    @BindView(R.id.content)
    EditText content;

    String client_id;
    String short_video_id;
    String video_id;
    String topic_id;

    @Override
    public void afterCreated() {
        tvTitle.setText("举报");
        tvRight.setText(R.string.str_submit);
        tvRight.setVisibility(View.VISIBLE);
        setReasons();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns, so the @BindView fields stay null
        // until this line.
        ButterKnife.bind(this);
    }

    /**
     * Selected reasons, kept in tap order. A reason that is removed and tapped again moves to the
     * end, which changes its place in the submitted string.
     */
    List<String> reasonsCheck = new ArrayList<>();
    /**
     * Chip text views in the same order as the preset reason list, kept so refreshSelected can
     * repaint all of them.
     */
    private ArrayList<TextView> tvs;

    private void setReasons() {
        client_id = getIntent().getStringExtra("client_id");
        short_video_id = getIntent().getStringExtra("short_video_id");
        video_id = getIntent().getStringExtra("video_id");
        topic_id = getIntent().getStringExtra("topic_id");
        // With no target id at all the screen is closed. finish does not return from this method,
        // so the chips below are still built.
        if (StringUtils.isEmpty(client_id) && StringUtils.isEmpty(short_video_id) && StringUtils.isEmpty(video_id) && StringUtils.isEmpty(topic_id)) {
            finish();
        }
        // Clearing the flow layout first means a second call rebuilds the chips rather than adding
        // a duplicate set.
        fl.removeAllViews();
        tvs = new ArrayList<>();
        for (String reason : StrConfig.STR_REASONS_REPORT) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_lable_report, null);
            TextView tv = view.findViewById(R.id.tv);
            tv.setText(reason);
            // Colour and background depend on whether the reason is already selected. On the first
            // call reasonsCheck is empty, so every chip starts unselected.
            tv.setTextColor(ColorUtils.getColor(reasonsCheck.contains(reason) ? R.color.tv_report_s : R.color.tv_report_n));
            tv.setBackground(ResourceUtils.getDrawable(reasonsCheck.contains(reason) ? R.drawable.bg_yellow_f1_14_ : R.drawable.bg_black_f7_15));
            // The tag carries the reason text that the click handler toggles in reasonsCheck.
            tv.setTag(reason);
            tv.setOnClickListener(v -> {
                String str = (String) v.getTag();
                if (reasonsCheck!=null){
                    if (!reasonsCheck.contains(str)){
                        reasonsCheck.add(str);
                    }else{
                        reasonsCheck.remove(str);
                    }
                    refreshSelected(str);
                }
            });
            fl.addView(view);
            tvs.add(tv);
        }

    }

    /**
     * Repaints every chip from reasonsCheck, not just the tapped one, by comparing each chip's
     * trimmed text with the selected entries. The str argument is not read.
     */
    private void refreshSelected(String str) {
        for (int i = 0; i < tvs.size(); i++) {
            TextView textView = tvs.get(i);
            textView.setTextColor(ColorUtils.getColor(reasonsCheck.contains(textView.getText().toString().trim()) ? R.color.tv_report_s : R.color.tv_report_n));
            textView.setBackground(ResourceUtils.getDrawable(reasonsCheck.contains(textView.getText().toString().trim()) ? R.drawable.bg_yellow_f1_14_ : R.drawable.bg_black_f7_15));
        }
    }

    String reason;
    public void submit() {
        String s = content.getText().toString().trim();
        // Submitting needs at least one selected chip or some typed text. With neither, a toast
        // asks for a reason and nothing is sent.
        if (reasonsCheck.size()==0 && StringUtils.isEmpty(s)){
            ToastUtil.showShort("请选择举报理由");
            return;
        }
        // rebuild from the current selection on every submit
        reason = null;
        // Selected reasons are joined in tap order and the typed text is appended last. For
        // example, chips tapped as A then B plus typed C give A,B,C; only C typed gives just C.
        if (reasonsCheck.size()>0){
            for (String str : reasonsCheck){
                if (StringUtils.isEmpty(reason)){
                    reason = str;
                }else{
                    reason = reason+","+str;
                }
            }
        }
        if (!StringUtils.isEmpty(s)){
            if (StringUtils.isEmpty(reason)){
                reason = s;
            }else{
                reason = reason +","+s;
            }
        }

        // Exactly one request is sent, chosen by priority: topic, short video, video, client. An
        // intent carrying several ids reports only the first of these.
        if (!StringUtils.isEmpty(topic_id)){
            NetWorker.tag(this).reportTopic(topic_id,reason,new JsonCallback<BaseModel<Void>>() {
                @Override
                public void onSuccess(Response<BaseModel<Void>> response) {
                    ToastUtil.showShort("提交成功");
                    // The finish is posted one second later on a view's queue so the success toast
                    // shows before the screen closes. No failure handling is done here.
                    vTitle.postDelayed(() -> finish(),1000);
                }
            });
        }else if (!StringUtils.isEmpty(short_video_id)){
            NetWorker.tag(this).reportShortVideo(short_video_id,reason,new JsonCallback<BaseModel<Void>>() {
                @Override
                public void onSuccess(Response<BaseModel<Void>> response) {
                    ToastUtil.showShort("提交成功");
                    vTitle.postDelayed(() -> finish(),1000);
                }
            });
        }else if (!StringUtils.isEmpty(video_id)){
            NetWorker.tag(this).reportVideo(video_id,reason,new JsonCallback<BaseModel<Void>>() {
                @Override
                public void onSuccess(Response<BaseModel<Void>> response) {
                    ToastUtil.showShort("提交成功");
                    vTitle.postDelayed(() -> finish(),1000);
                }
            });
        }else if (!StringUtils.isEmpty(client_id)){
            NetWorker.tag(this).reportClient(client_id,reason,new JsonCallback<BaseModel<Void>>() {
                @Override
                public void onSuccess(Response<BaseModel<Void>> response) {
                    ToastUtil.showShort("提交成功");
                    vTitle.postDelayed(() -> finish(),1000);
                }
            });
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_right:
                submit();
                break;
        }
    }
}
