/*
 * Runs the real-name identity check screen. It loads the user's current check record from the
 * server into info, and setUi then draws a three-step progress indicator and locks or unlocks the
 * name, ID number and two ID image fields to match the check state. Picked images set frontUrl and
 * backUrl through the choosePic callback. The bottom button runs checkNext, which validates the
 * form. showTipDialog then asks for confirmation, and checkI submits name, number and both URLs.
 * After a successful submit the screen may open a follow-on application screen chosen by jumpType,
 * then closes. The button does nothing until the first info response has arrived.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.base.BActivity;
import com.ixravex.qiandian.ui.costco.service.ServiceApplyActivity;
import com.ixravex.qiandian.ui.dialog.SimpleDialog;
import com.ixravex.qiandian.ui.supplier.SupplierApplyActivity;
import com.ixravex.qiandian.util.ToastUtil;

/**
 * 实名认证
 * <p>
 * jumpType 101 提交后跳转服务申请
 * jumpType 102 提交后跳转供应商申请
 */
public class IdentityActivity extends BActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;

    @BindView(R.id.iv_pre)
    ImageView ivPre;
    @BindView(R.id.v_left)
    View vLeft;
    @BindView(R.id.iv_ing)
    ImageView ivIng;
    @BindView(R.id.v_right)
    View vRight;
    @BindView(R.id.iv_post)
    ImageView ivPost;
    @BindView(R.id.tv_pre)
    TextView tvPre;
    @BindView(R.id.tv_ing)
    TextView tvIng;
    @BindView(R.id.tv_post)
    TextView tvPost;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.iv_card_front)
    ImageView ivCardFront;
    @BindView(R.id.iv_card_back)
    ImageView ivCardBack;
    @BindView(R.id.tv_fail)
    TextView tvFail;
    @BindView(R.id.v_fail)
    LinearLayout vFail;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    /**
     * Latest check record from the server. It stays null until infoGetI succeeds, and the button
     * handler relies on that to ignore taps before then.
     */
    private IdentityInfo info;

    /**
     * name and number are written by checkNext only after they pass validation, and checkI and the
     * follow-on intent read them later. frontUrl and backUrl come either from the server record in
     * setUi or from the image picker.
     */
    private String name, number, frontUrl, backUrl;

    /**
     * Tags passed into choosePic and returned as picType in the picker callback, so one callback
     * can tell the front image from the back.
     */
    private final int TYPE_FRONT = 1;
    private final int TYPE_BACK = 2;


    /**
     * Read from the launching intent and 0 when absent. Any value other than 101 or 102 just
     * finishes the screen after a submit.
     */
    private int jumpType;

    /**
     * Created on first use in showTipDialog and reused after that.
     */
    SimpleDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity;
    }

    @Override
    protected boolean needUpLoadImg() {
        return true;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {

        jumpType = getIntent().getIntExtra("jumpType", 0);
        tvTitle.setText("身份认证");

        // Fetches the record at once. Until it returns, info is null and the form shows its layout
        // defaults.
        infoGetI();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Removes the picture picker's cache files before the base class tears down.
        PictureFileUtils.deleteCacheDirFile(this);
        setUploadDestroy();
        super.onDestroy();
    }

    /**
     * 选择图片
     *
     * @param width
     * @param height
     * @param init
     * @param type
     */
    @Override
    protected void choosePic(int width, int height, boolean init, int type) {
        // The callback receives the picked image's url and the type tag. The image load is posted
        // with runOnUiThread so the ImageView is touched on the main thread whichever thread
        // delivers the callback.
        checkCameraP(width, height, init, type, (list, url, picType) -> {
            switch (picType) {
                case TYPE_FRONT:
                    frontUrl = url;
                    runOnUiThread(() -> {ImageWorker.loadPic(this,frontUrl,ivCardFront);});
                    break;

                case TYPE_BACK:
                    backUrl = url;
                    runOnUiThread(() -> {ImageWorker.loadPic(this,backUrl,ivCardBack);});
                    break;
            }
        });
    }


    /**
     * Every bound click first hides the soft keyboard, then acts by view id. Both card images ask
     * the picker for the same 1 by 1 size and differ only in the type tag.
     */
    @OnClick({R.id.iv_back, R.id.iv_card_back,R.id.iv_card_front, R.id.tv_btn})
    public void onViewClicked(View view) {
        //隐藏软键盘
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:      //退出当前页面
                finish();
                break;
            case R.id.iv_card_back:   //反面
                choosePic(1, 1, false, TYPE_BACK);
                break;
            case R.id.iv_card_front:    //正面
                choosePic(1, 1, false, TYPE_FRONT);
                break;
            case R.id.tv_btn:   //提交审核或重新上传
                // Taps that come before the first server response are dropped.
                if (info == null)break;
                // The check state must not be null here, because switching on a null String throws
                // NullPointerException.
                switch (info.getRealname_check_state()) {
                    case "0":   //签前 提交审核
                        checkNext();
                        break;

                    case "1": //审核中  不能更改
                        break;

                    case "3": //审核失败, 重新提交
                        // For state "3", the fields and images are unlocked and the state is set
                        // to "0" only in the local copy. The next tap then goes through checkNext,
                        // even though the progress indicator is not redrawn.
                        EditTextEnable(true, etCard);
                        EditTextEnable(true, etName);
                        ivCardFront.setClickable(true);
                        ivCardBack.setClickable(true);
                        tvBtn.setClickable(true);
                        info.setRealname_check_state("0");
                        tvBtn.setText("提交审核");
                        break;

                    case "2": //审核成功
                        break;
                }
                break;
        }
    }

    /**
     * 根据审核状态刷新界面
     */
    private void setUi() {
        // The URLs are seeded from the server record, so a record that already has images passes
        // checkNext's image checks without a new pick.
        frontUrl = info.getFront_id_card();
        backUrl = info.getBack_id_card();

        // The default branch covers "0" and any state not listed below. Unlike the other branches,
        // it leaves whatever is typed in the text fields in place.
        switch (info.getRealname_check_state()) {
            default:   //签前 提交审核
                ivPre.setVisibility(View.VISIBLE);
                ivIng.setVisibility(View.INVISIBLE);
                ivPost.setVisibility(View.INVISIBLE);
                vLeft.setBackgroundColor(ColorUtils.getColor(R.color.line));
                vRight.setBackgroundColor(ColorUtils.getColor(R.color.line));
                tvPre.setTextColor(ColorUtils.getColor(R.color.txt_black));
                tvIng.setTextColor(ColorUtils.getColor(R.color.txt_gray));
                tvPost.setTextColor(ColorUtils.getColor(R.color.txt_gray));

                EditTextEnable(true, etCard);
                EditTextEnable(true, etName);
                ivCardFront.setClickable(true);
                ivCardBack.setClickable(true);

                vFail.setVisibility(View.GONE);

                tvBtn.setText("提交审核");
                tvBtn.setVisibility(View.VISIBLE);
                break;

            case "1": //审核中  不能更改
                ivPre.setVisibility(View.VISIBLE);
                ivIng.setVisibility(View.VISIBLE);
                ivPost.setVisibility(View.INVISIBLE);
                vLeft.setBackgroundColor(ColorUtils.getColor(R.color.bg_red));
                vRight.setBackgroundColor(ColorUtils.getColor(R.color.line));
                tvPre.setTextColor(ColorUtils.getColor(R.color.txt_black));
                tvIng.setTextColor(ColorUtils.getColor(R.color.txt_black));
                tvPost.setTextColor(ColorUtils.getColor(R.color.txt_gray));

                // In states "1", "3" and "2", the server's name, number and images are shown and
                // all inputs are locked. Only "3" also shows the failure reason, and only "2"
                // hides the button.
                etName.setText(info.getRealname());
                etCard.setText(info.getId_number());
                EditTextEnable(false,etCard);
                EditTextEnable(false,etName);
                ivCardFront.setClickable(false);
                ivCardBack.setClickable(false);

                vFail.setVisibility(View.GONE);

                ImageWorker.loadPic(this, info.getFront_id_card(), ivCardFront); //加载图片
                ImageWorker.loadPic(this, info.getBack_id_card(), ivCardBack);

                tvBtn.setText("审核中");
                tvBtn.setVisibility(View.VISIBLE);
                break;

            case "3": //审核失败, 重新审核
                ivPre.setVisibility(View.VISIBLE);
                ivIng.setVisibility(View.VISIBLE);
                ivPost.setVisibility(View.VISIBLE);
                vLeft.setBackgroundColor(ColorUtils.getColor(R.color.bg_red));
                vRight.setBackgroundColor(ColorUtils.getColor(R.color.bg_red));
                tvPre.setTextColor(ColorUtils.getColor(R.color.txt_black));
                tvIng.setTextColor(ColorUtils.getColor(R.color.txt_black));
                tvPost.setTextColor(ColorUtils.getColor(R.color.txt_black));

                etName.setText(info.getRealname());
                etCard.setText(info.getId_number());
                EditTextEnable(false,etCard);
                EditTextEnable(false,etName);
                ivCardFront.setClickable(false);
                ivCardBack.setClickable(false);

                vFail.setVisibility(View.VISIBLE);
                tvFail.setText(info.getRealname_check_reason());

                ImageWorker.loadPic(this, info.getFront_id_card(), ivCardFront); //加载图片
                ImageWorker.loadPic(this, info.getBack_id_card(), ivCardBack);

                tvBtn.setVisibility(View.VISIBLE);
                tvBtn.setText("重新上传");
                break;

            case "2": //审核成功
                ivPre.setVisibility(View.VISIBLE);
                ivIng.setVisibility(View.VISIBLE);
                ivPost.setVisibility(View.VISIBLE);
                vLeft.setBackgroundColor(ColorUtils.getColor(R.color.bg_red));
                vRight.setBackgroundColor(ColorUtils.getColor(R.color.bg_red));
                tvPre.setTextColor(ColorUtils.getColor(R.color.txt_black));
                tvIng.setTextColor(ColorUtils.getColor(R.color.txt_black));
                tvPost.setTextColor(ColorUtils.getColor(R.color.txt_black));

                etName.setText(info.getRealname());
                etCard.setText(info.getId_number());
                EditTextEnable(false,etCard);
                EditTextEnable(false,etName);
                ivCardFront.setClickable(false);
                ivCardBack.setClickable(false);

                vFail.setVisibility(View.GONE);
                ImageWorker.loadPic(this, info.getFront_id_card(), ivCardFront); //加载图片
                ImageWorker.loadPic(this, info.getBack_id_card(), ivCardBack);

                tvBtn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Checks run in order: name, ID number, front image, back image. The first failure shows its
     * toast and stops. Text is trimmed first, so an entry of only spaces, such as "  ", becomes ""
     * and is rejected. The dialog appears only when all four pass.
     */
    private void checkNext() {
        name = etName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtil.showShort("请输入姓名");
            return;
        }
        number = etCard.getText().toString().trim();
        if (StringUtils.isEmpty(number)) {
            ToastUtil.showShort("请输入身份证号");
            return;
        }
        if (StringUtils.isEmpty(frontUrl)) {
            ToastUtil.showShort("请上传身份证正面");
            return;
        }
        if (StringUtils.isEmpty(backUrl)) {
            ToastUtil.showShort("请上传身份证反面");
            return;
        }

        showTipDialog();
    }


    //实名信息查询
    private void infoGetI() {

        // The progress bar is shown on start and dismissed in onFinish. On success the record is
        // stored and the whole UI is redrawn from it.
        NetWorker.tag(this).identityInfoGet(new JsonCallback<BaseModel<IdentityInfo>>() {
            @Override
            public void onStart(Request<BaseModel<IdentityInfo>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<IdentityInfo>> response) {
                info = response.body().getInfor();

                setUi();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }


    //实名信息认证
    private void checkI() {

        // Sends the values captured by the last successful checkNext, not the current text of the
        // fields.
        NetWorker.tag(this).identityCheck(name, number, frontUrl, backUrl, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort("提交成功，请等待审核");

                // Waits 1000 ms, posted on the title view, so the success toast shows before the
                // screen changes.
                vTitle.postDelayed(() -> {
                    // 101 opens ServiceApplyActivity and 102 opens SupplierApplyActivity, each
                    // with the submitted name. With any other value, for example the default 0,
                    // the screen only finishes.
                    if (jumpType == 101) {
                        startActivity(new Intent(IdentityActivity.this, ServiceApplyActivity.class).putExtra("name", name));

                    } else if (jumpType == 102) {
                        startActivity(new Intent(IdentityActivity.this, SupplierApplyActivity.class).putExtra("name", name));

                    }
                    finish();
                }, 1000);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Locks or unlocks an EditText by turning focus, focus on touch and long click on or off
     * together. With InputType.TYPE_NULL the field accepts no keyboard text, and TYPE_CLASS_TEXT
     * brings back plain text entry.
     */
    public static void EditTextEnable(boolean enable, EditText editText) {
        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setLongClickable(enable);
        editText.setInputType(enable?InputType.TYPE_CLASS_TEXT:InputType.TYPE_NULL);
    }

    private void showTipDialog() {
        // The title and listener are set again on each show. The listener is replaced each time,
        // not added, so one confirmation leads to one checkI call.
        if (dialog == null) dialog = new SimpleDialog(this);
        dialog.setTitle("请核对您的身份信息，\n确认提交实名审核吗？");
        dialog.setListener(dialog1 -> {
            checkI();
        });
        dialog.show();
    }
}
