/*
 * Shows the user's invite code, description and a row of selectable poster images, and lets the
 * user copy the code or link, share or save a poster, and view a QR code. afterCreated starts a
 * network fetch; its success callback stores the InviteInfo and calls setUi, which builds the UI
 * and sets the shared fields mCurPic and linkContent. Every click action except back reads that
 * state, so each one is ignored until the fetch has succeeded. The Umeng share API is initialized
 * on create, receives activity results and is released on destroy.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.dialog.QrCodeAgentDialog;
import com.ixravex.qiandian.ui.dialog.ShareDialog;
import com.ixravex.qiandian.ui.listener.OnShareListener;
import com.ixravex.qiandian.util.CopyUtil;
import com.ixravex.qiandian.util.PermissionUtil;
import com.ixravex.qiandian.util.ShareUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

/**
 * 说明:邀请码
 */
public class InviteActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Text copied by the link button; setUi fills it from the qrcode field.
     */
    private String linkContent;
    /**
     * Null until the fetch succeeds; every action except back checks it first.
     */
    private InviteInfo inviteInfo;
    /**
     * One holder per image, in the same order as the image list, so a tapped image's index points
     * into both lists.
     */
    private ArrayList<ViewHolder> holders;
    /**
     * URL of the selected poster image, used by the poster share and save buttons; it stays null
     * if the image list is absent or empty.
     */
    private String mCurPic;
    /**
     * Built on the first poster share and reused after that.
     */
    private ShareDialog shareDialog;

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        // Sets up the share SDK before any share dialog can be opened.
        App.getInstance().initUm();
        tvTitle.setText("邀请码");
        infoGetI();
    }

    @Override
    public void onDestroy() {
        // Releases this activity's share SDK resources before teardown.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on so the share SDK can finish shares that went through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_back, R.id.v_copy, R.id.v_link, R.id.v_poster, R.id.v_qr, R.id.v_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_copy:
                if (inviteInfo != null) {
                    CopyUtil.newInstance(this).clip(inviteInfo.getMm_no());
                }
                break;
            case R.id.v_link:
                if (inviteInfo != null) {
                    CopyUtil.newInstance(this).clip(linkContent);
                }
                break;
            case R.id.v_poster:
                // Sharing and saving both need a selected image, which exists only when the info
                // had at least one image.
                if (inviteInfo != null && !StringUtils.isEmpty(mCurPic)) {
                    showShare();
                }
                break;
            case R.id.v_qr:
                if (inviteInfo != null) {
                    showQrDialog();
                }
                break;
            case R.id.v_save:
                if (inviteInfo != null && !StringUtils.isEmpty(mCurPic)) {
                    PermissionUtil.newInstance(this).save(mCurPic, "图片已保存到相册");
                }
                break;
        }
    }

    /**
     * Fills in the code and description, then rebuilds the image row; removeAllViews and a fresh
     * holder list stop a repeated call from adding duplicate items. The first image starts
     * selected, with a checked box and mCurPic pointing to it. For example, with three images,
     * tapping the third (tag 2) grays all three boxes, checks holders.get(2).box and sets mCurPic
     * to images.get(2).
     */
    private void setUi() {
        tvCode.setText(inviteInfo.getMm_no());
        tvContent.setText(inviteInfo.getDescription());
        ll.removeAllViews();

        if (inviteInfo.getImages() != null) {
            holders = new ArrayList<>();
            for (int i = 0; i < inviteInfo.getImages().size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_invite_pic, null);
                final ViewHolder holder = new ViewHolder(view);

                if (i == 0) {
                    // Only the first item shows its blank view.
                    holder.blank.setVisibility(View.VISIBLE);
                    mCurPic = inviteInfo.getImages().get(i);
                } else {
                    holder.blank.setVisibility(View.GONE);
                }

                ImageWorker.loadPic(this, i == 0 ? R.mipmap.radio_box_check : R.mipmap.radio_box_gray, holder.box);
                ImageWorker.loadPic(this, inviteInfo.getImages().get(i), holder.iv);
                // Stores the index so the click handler knows which image was tapped.
                holder.iv.setTag(R.id.TAG_VIEW, i);
                holder.iv.setOnClickListener(view1 -> {
                    int tag = (int) view1.getTag(R.id.TAG_VIEW);
                    mCurPic = inviteInfo.getImages().get(tag);
                    for (ViewHolder holder1 : holders) {
                        ImageWorker.loadPic(this, R.mipmap.radio_box_gray, holder1.box);
                    }
                    ImageWorker.loadPic(this, R.mipmap.radio_box_check, holders.get(tag).box);
                });

                ll.addView(view);
                holders.add(holder);
            }
        }

        // Set even when there are no images, so the link button still works.
        linkContent = inviteInfo.getQrcode();
    }

    /**
     * The listeners read mCurPic when tapped, so a reused dialog shares whichever image is
     * selected at that moment.
     */
    private void showShare() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareDialog.setOnShareListener(new OnShareListener() {
                @Override
                public void onWx() {
                    ShareUtil.newInstance(InviteActivity.this)
                            .toShareImage(SHARE_MEDIA.WEIXIN, mCurPic);
                }

                @Override
                public void onCircle() {
                    ShareUtil.newInstance(InviteActivity.this)
                            .toShareImage(SHARE_MEDIA.WEIXIN_CIRCLE, mCurPic);
                }
            });
        }
        shareDialog.setSimple();
    }

    private void showQrDialog() {
        // A new dialog is built on each tap; it shows the qrcode_link value, and its save action
        // saves that same value.
        QrCodeAgentDialog dialog = new QrCodeAgentDialog(this, inviteInfo.getQrcode_link());
        dialog.setOnQrSaveListener(() -> PermissionUtil.newInstance(this).save(inviteInfo.getQrcode_link()));
        dialog.show();
    }

    /**
     * Looks up the three views of one image item and rounds the image's corners with radius 5.
     */
    static class ViewHolder {
        View blank;
        CornerImageView iv;
        AppCompatImageView box;

        public ViewHolder(View view) {
            blank = view.findViewById(R.id.blank);
            iv = (CornerImageView) view.findViewById(R.id.iv);
            iv.setRadius(5);
            box = (AppCompatImageView) view.findViewById(R.id.box);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    /**
     * 获取
     */
    private void infoGetI() {
        // The progress bar shows from the start of the request until it finishes, whether it
        // succeeds or not. Only onSuccess sets inviteInfo, so a failed fetch leaves every action
        // except back disabled.
        NetWorker.tag(this).inviteInfoGet(new JsonCallback<BaseModel<InviteInfo>>() {
            @Override
            public void onStart(Request<BaseModel<InviteInfo>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<InviteInfo>> response) {
                inviteInfo = response.body().getInfor();
                setUi();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }
}
