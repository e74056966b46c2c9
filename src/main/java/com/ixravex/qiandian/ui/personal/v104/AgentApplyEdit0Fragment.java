/*
 * Shows and submits the editable agent application form. When it is created, it takes the
 * AgentInfo held by the hosting AgentApplyEditActivity, fills the form from it, and starts a
 * background load of the area list. The level and area pickers write their choices into the str*
 * and *Str fields. Submitting validates those fields plus the edit texts, then sends everything
 * through NetWorker.agentApply and closes the activity one second after a successful reply.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.dialog.AreaPickDialog;
import com.ixravex.qiandian.ui.dialog.PickDialog;
import com.ixravex.qiandian.ui.personal.AreaBList;
import com.ixravex.qiandian.ui.personal.AreaBean;
import com.ixravex.qiandian.util.CheckUtil;
import com.ixravex.qiandian.util.GetJsonDataUtil;
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;

public class AgentApplyEdit0Fragment extends BaseFragment {

    @BindView(R.id.v_bottom_bg)
    AppCompatImageView vBottomBg;
    @BindView(R.id.iv0)
    AppCompatImageView iv0;
    @BindView(R.id.tv1)
    TextView tv1;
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
    @BindView(R.id.et_name)
    AppCompatEditText etName;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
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
    @BindView(R.id.tv_area)
    AppCompatTextView tvArea;
    @BindView(R.id.et_per)
    AppCompatEditText etPer;
    @BindView(R.id.btn)
    AppCompatTextView btn;
    Unbinder unbinder;
    /**
     * Raw text of the "area.json" asset, read on the loader thread started by getArea.
     */
    private String JsonData;
    /**
     * Parsed province tree for AreaPickDialog; it stays null until the loader thread finishes, or
     * for good if parsing throws JSONException.
     */
    private ArrayList<AreaBean> provinces;

    private AgentInfo agentInfo;


    String strName;
    String strPhone;
    /**
     * Introducer text from etPer, read on submit and passed as the last form value to agentApply.
     */
    String strPhone1;
    String strLevel;

    /**
     * Province, city and district names come either from AgentInfo in setUi or from the area
     * dialog; submit refuses to proceed while any of the three is empty.
     */
    String provinceStr;
    String cityStr;
    String areaStr;

    /**
     * Level display names in AgentInfo order, used as the PickDialog's items; showDialog maps a
     * chosen name back to its level code.
     */
    ArrayList<String> levelArray = new ArrayList<>();
    AgentApplyEditActivity activity;


    public static AgentApplyEdit0Fragment newInstance() {
        AgentApplyEdit0Fragment fragment = new AgentApplyEdit0Fragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void afterCreated() {
        // Unchecked cast, so the host must be AgentApplyEditActivity; the activity is kept for the
        // later asset read.
        activity = (AgentApplyEditActivity) getActivity();
        agentInfo = activity.agentInfo;
        if (agentInfo != null) {
            setUi();
        }

        // Runs even without AgentInfo, so the area picker works for a blank form as well as a
        // prefilled one.
        getArea();

    }

    /**
     * Reads and parses the area asset off the main thread; a JSONException is swallowed, which
     * leaves provinces null so the area click does nothing.
     */
    private void getArea() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (activity != null) {
                        // If activity is null, JsonData stays null and the parse step below is
                        // skipped.
                        JsonData = new GetJsonDataUtil().getJson(activity, "area.json");
                    }

                    if (JsonData != null) {
                        AreaBList areaBList = JSON.parseObject(JsonData, AreaBList.class);
                        if (areaBList != null) {
                            provinces = areaBList.getList();
                        }
                    }
                } catch (JSONException e) {
                }

            }
        }.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound after the base class inflates the layout; unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references and click listeners set up by
        // AgentApplyEdit0Fragment_ViewBinding.
        unbinder.unbind();
    }

    /**
     * Prefills the form from AgentInfo and seeds strLevel, strName, strPhone and the area fields,
     * so a user who changes nothing can submit right away.
     */
    private void setUi() {
        strName = agentInfo.getRealname();
        strPhone = agentInfo.getMobile();
        // The level is compared as a string: a current level of 3 becomes "3" and matches only an
        // AgentLevel whose getAgent_level() is "3".
        strLevel = String.valueOf(agentInfo.getCurrent_agent_level());
        for (AgentInfo.AgentLevel agentLevel : agentInfo.getAgentLevels()) {
            levelArray.add(agentLevel.getAgent_level_name());
            // When no level matches, tvLevel keeps its layout text but strLevel still holds the
            // current level, so the empty-level check on submit passes.
            if (agentLevel.getAgent_level().equals(strLevel)) {
                tvLevel.setText(agentLevel.getAgent_level_name());
            }
        }
        etName.setText(strName);
        etPhone.setText(strPhone);

        btn.setText("提交");
        tTitle.setText(agentInfo.getTitle());
        tContent.setText(agentInfo.getContent());

        // The area names are kept apart from tvArea's "province/city/district" text because the
        // request takes them as separate arguments.
        provinceStr = agentInfo.getProvince();
        cityStr = agentInfo.getCity();
        areaStr = agentInfo.getDistrict();
        tvArea.setText(String.format("%s/%s/%s", agentInfo.getProvince(), agentInfo.getCity(), agentInfo.getDistrict()));


        etPer.setText(agentInfo.getIntroducer());

    }

    /**
     * Returns without any request or message when App has no user from getUser_2; otherwise it
     * sends the already validated fields.
     */
    private void submitI() {
        if (App.getInstance().getUser_2() == null) {
            return;
        }
        NetWorker.tag(this)
                .agentApply(
                        strLevel,
                        strName,
                        strPhone,
                        provinceStr,
                        cityStr,
                        areaStr,
                        strPhone1,
                        new JsonCallback<BaseModel<Void>>() {
                            @Override
                            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                                super.onStart(request);
                                // onStart and onFinish pair the progress bar show and dismiss
                                // around the request.
                                progressBar.show();
                            }

                            @Override
                            public void onSuccess(Response<BaseModel<Void>> response) {
                                ToastUtil.showShort("已提交");
                                // Posts on btn so the finish runs one second later on the main
                                // thread; the check skips it if the fragment has been detached by
                                // then.
                                btn.postDelayed(() -> {
                                    if (getActivity() != null && getActivity() instanceof AgentApplyEditActivity) {
                                        ((AgentApplyEditActivity) getActivity()).finishAct();
                                    }
                                }, 1000);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                progressBar.dismiss();
                            }
                        }
                );
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agent_apply_edit0;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @OnClick({
            R.id.btn,
            R.id.tv_level,
            R.id.tv_area
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Hides the keyboard first so validation toasts are not covered.
                KeyboardUtils.hideSoftInput(view);

                // Each check stops at the first failure, so only one toast shows; the edit texts
                // are read here, which means typed changes overwrite the values from setUi.
                if (StringUtils.isEmpty(strLevel)) {
                    ToastUtil.showShort("请选择代理商");
                    return;
                }

                strName = etName.getText().toString().trim();
                if (StringUtils.isEmpty(strName)) {
                    ToastUtil.showShort("请输入姓名");
                    return;
                }

                strPhone = etPhone.getText().toString().trim();
                if (StringUtils.isEmpty(strPhone)) {
                    ToastUtil.showShort(R.string.str_mobile_input_please);
                    return;
                }

                // An invalid number returns silently here; any message comes from CheckUtil.
                if (!CheckUtil.checkPhone(strPhone)) {
                    return;
                }

                // All three parts are needed; they can only be set together by the area dialog or
                // setUi.
                if (StringUtils.isEmpty(provinceStr)
                        || StringUtils.isEmpty(cityStr)
                        || StringUtils.isEmpty(areaStr)) {
                    ToastUtil.showShort("请选择省市区");
                    return;
                }
                // The introducer is optional; an empty string is sent when nothing is entered.
                strPhone1 = etPer.getText().toString().trim();


                submitI();
                break;
            case R.id.tv_level:
                showDialog(levelArray);
                break;
            case R.id.tv_area:
                // Ignores the click until the background parse has produced provinces.
                if (provinces != null) {
                    showAreaDialog();
                }

                break;
            default:
        }
    }

    private void showDialog(ArrayList<String> data) {
        PickDialog dialog = new PickDialog(getContext());
        // The callback gives the chosen display name s; the loop below turns it back into a level
        // code.
        dialog.show("代理商", data, (position, s) -> {
            tvLevel.setText(s);
            // If several levels share a name, the last match wins; if none matches, strLevel keeps
            // its old value.
            for (AgentInfo.AgentLevel agentLevel : agentInfo.getAgentLevels()) {
                if (agentLevel.getAgent_level_name().equals(s)) {
                    strLevel = agentLevel.getAgent_level();
                }
            }

        });
    }

    private void showAreaDialog() {
        AreaPickDialog dialog = new AreaPickDialog(getContext(), provinces);
        dialog.setOnAreaListener(new AreaPickDialog.OnAreaListener() {
            @Override
            public void onSelected(AreaBean province, AreaBean city, AreaBean district) {
                // All three levels of the selection replace the stored names together, and the
                // label is rebuilt in the same "province/city/district" form used by setUi.
                provinceStr = province.getName();
                cityStr = city.getName();
                areaStr = district.getName();
                tvArea.setText(String.format("%s/%s/%s", provinceStr, cityStr, areaStr));

            }
        });
        dialog.show();
    }


}
