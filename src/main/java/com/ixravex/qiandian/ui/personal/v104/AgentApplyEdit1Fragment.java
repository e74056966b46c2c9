/*
 * Shows a submitted agent application read-only, using the AgentInfo held by
 * AgentApplyEditActivity. setUi copies the stored name, phone, level, area and introducer into
 * text views, and its check-status switch decides the submit button's text and whether it is
 * clickable. Only a rejected application, status "2", shows the reason panel and lets the button
 * call the activity's toEdit to reopen editing.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixravex.base.base.BaseFragment;
import com.ixravex.qiandian.R;

import java.util.ArrayList;

public class AgentApplyEdit1Fragment extends BaseFragment {


    private AgentApplyEditActivity activity;
    private AgentInfo agentInfo;
    private final ArrayList<String> levelArray = new ArrayList<>();

    public static AgentApplyEdit1Fragment newInstance() {
        AgentApplyEdit1Fragment fragment = new AgentApplyEdit1Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void afterCreated() {
        // Unlike the edit form, it checks the host type before casting, so under another activity
        // agentInfo stays null and the view is left unfilled.
        if (getActivity() != null && getActivity() instanceof AgentApplyEditActivity) {
            activity = (AgentApplyEditActivity) getActivity();
            agentInfo = activity.agentInfo;
        }

        // When there is no AgentInfo, the layout's default texts remain and the button does
        // nothing, because onViewClicked also requires agentInfo.
        if (agentInfo != null) {
            setUi();
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Fills the read-only fields the same way as the edit form's setUi, including the "%s/%s/%s"
     * area label, but it never writes any value back.
     */
    private void setUi() {
        strName = agentInfo.getRealname();
        strPhone = agentInfo.getMobile();
        strLevel = String.valueOf(agentInfo.getCurrent_agent_level());
        // levelArray is filled while the current level's display name is looked up; a level that
        // matches nothing leaves tvLevel unchanged.
        for (AgentInfo.AgentLevel agentLevel : agentInfo.getAgentLevels()) {
            levelArray.add(agentLevel.getAgent_level_name());
            if (agentLevel.getAgent_level().equals(strLevel)) {
                tvLevel.setText(agentLevel.getAgent_level_name());
            }
        }
        etName.setText(strName);
        etPhone.setText(strPhone);
        tvArea.setText(String.format("%s/%s/%s", agentInfo.getProvince(), agentInfo.getCity(), agentInfo.getDistrict()));
        etPer.setText(agentInfo.getIntroducer());

        // The status is matched as a string; any value other than "2" or "0" leaves the button
        // text and clickability as the layout defines them.
        switch (agentInfo.getCheck_status()) {
            // A rejected application shows panel v3 with the check reason and makes the button
            // clickable, which opens the path to toEdit.
            case "2":
                v3.setVisibility(View.VISIBLE);
                btn.setText("已驳回，去重新填写");
                tContent2.setText(agentInfo.getCheck_reason());
                btn.setClickable(true);
                break;
            // Under review the button is made non-clickable; the case runs into the empty default
            // with no effect.
            case "0":
                btn.setText("审核中...");
                btn.setClickable(false);
            default:
        }

        tTitle.setText(agentInfo.getTitle());
        tContent.setText(agentInfo.getContent());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agent_apply_edit1;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @BindView(R.id.v_bottom_bg)
    AppCompatImageView vBottomBg;
    @BindView(R.id.iv0)
    AppCompatImageView iv0;
    @BindView(R.id.iv1)
    AppCompatImageView iv1;
    @BindView(R.id.t_title)
    TextView tTitle;
    @BindView(R.id.t_content)
    TextView tContent;
    @BindView(R.id.lv2)
    LinearLayout lv2;
    @BindView(R.id.v1)
    ConstraintLayout v1;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.v2)
    ConstraintLayout v2;
    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.t_content2)
    TextView tContent2;
    @BindView(R.id.v3)
    ConstraintLayout v3;
    @BindView(R.id.tv_04)
    AppCompatTextView tv04;
    @BindView(R.id.tv_area)
    AppCompatTextView tvArea;
    @BindView(R.id.tv_05)
    AppCompatTextView tv05;
    @BindView(R.id.et_per)
    AppCompatTextView etPer;
    @BindView(R.id.btn)
    AppCompatTextView btn;
    String strName;
    String strPhone;
    String strLevel;

    @OnClick({
            R.id.btn
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The status is checked again here, so a click under any status other than "2"
                // does nothing even if the button is clickable.
                if (agentInfo != null && "2".equals(agentInfo.getCheck_status())) {
                    if (activity != null) {
                        activity.toEdit();
                    }
                }

                break;
            default:
        }
    }
}
