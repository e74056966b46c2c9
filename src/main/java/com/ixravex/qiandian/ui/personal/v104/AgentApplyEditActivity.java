/*
 * Hosts the agent application screen: it sets the title and puts one of two fragments into the
 * container. The choice depends on the AgentInfo passed in the intent. An edit form is shown
 * first; an existing application is then switched to its result view unless its check status is
 * "-1". finishAct and toEdit let code outside this class close the screen or return to the edit
 * form.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.qiandian.R;

//代理商申请
public class AgentApplyEditActivity extends BaseActivity {
    /**
     * Read from the "intent_data_agent" extra in afterCreated; stays null when the extra is
     * absent.
     */
    public AgentInfo agentInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.group_f_title;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("申请代理商");
        // With no extra, this first replace is the only one, so a new applicant sees the edit
        // form.
        FragmentUtils.replace(getSupportFragmentManager(), AgentApplyEdit0Fragment.newInstance(), R.id.container);
        agentInfo = (AgentInfo) getIntent().getSerializableExtra("intent_data_agent");
        if (agentInfo != null) {
            // A status of "-1" reopens the edit form; any other status, including null, shows the
            // result fragment. Calling equals on the literal keeps a null status from throwing.
            if ("-1".equals(agentInfo.getCheck_status())) {
                FragmentUtils.replace(getSupportFragmentManager(), AgentApplyEdit0Fragment.newInstance(), R.id.container);
            } else {
                FragmentUtils.replace(getSupportFragmentManager(), AgentApplyEdit1Fragment.newInstance(), R.id.container);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Hides the soft keyboard before closing so it does not stay up over the previous
                // screen.
                KeyboardUtils.hideSoftInput(view);
                finish();
                break;
            default:
        }
    }

    protected void finishAct() {
        finish();
    }

    /**
     * Replaces whichever fragment is showing with a fresh edit form.
     */
    protected void toEdit() {
        FragmentUtils.replace(getSupportFragmentManager(), AgentApplyEdit0Fragment.newInstance(), R.id.container);
    }
}
