/*
 * Shows the wallet screen with four balance tiles and sends a tap on each tile to a withdrawal
 * screen, a real-name prompt or a prompt to complete credentials. getWallet loads the wallet from
 * afterCreated and again on every resume. When the service or supply part is open, it also starts
 * checkQualifications and withdrawableCash, whose replies set the checkService and checkSupplier
 * flags that the tap handler reads. Both flags start false and are set only when those replies
 * arrive, so a tap before then takes the credential-prompt path. The credential prompts fetch
 * supplier or service data on demand and keep it in fields, so later confirmations skip the
 * request.
 */
package com.ixravex.qiandian.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.WalletDto;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.consume.service.Service;
import com.ixravex.qiandian.ui.costco.WithdrawalAgentActivity;
import com.ixravex.qiandian.ui.costco.WithdrawalServiceActivity;
import com.ixravex.qiandian.ui.costco.WithdrawalSupplyActivity;
import com.ixravex.qiandian.ui.costco.service.ServiceMessageEditActivity;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.ui.personal.v104.IdentityActivity;
import com.ixravex.qiandian.ui.supplier.SupplierDto;
import com.ixravex.qiandian.ui.supplier.SupplierEditActivity;
import com.ixravex.qiandian.util.PriceUtil;

public class WalletNewActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv1)
    AppCompatImageView iv1;
    @BindView(R.id.tv1)
    AppCompatTextView tv1;
    @BindView(R.id.v1)
    ConstraintLayout v1;
    @BindView(R.id.v_mask1)
    LinearLayout vMask1;
    @BindView(R.id.iv2)
    AppCompatImageView iv2;
    @BindView(R.id.tv2)
    AppCompatTextView tv2;
    @BindView(R.id.v2)
    ConstraintLayout v2;
    @BindView(R.id.v_mask2)
    LinearLayout vMask2;
    @BindView(R.id.iv3)
    AppCompatImageView iv3;
    @BindView(R.id.tv3)
    AppCompatTextView tv3;
    @BindView(R.id.v3)
    ConstraintLayout v3;
    @BindView(R.id.v_mask3)
    LinearLayout vMask3;
    @BindView(R.id.iv4)
    AppCompatImageView iv4;
    @BindView(R.id.tv4)
    AppCompatTextView tv4;
    @BindView(R.id.v4)
    ConstraintLayout v4;

    /**
     * Null until a wallet reply arrives, and reset to null by a reply whose data is null; while
     * null, taps on the first three tiles do nothing.
     */
    private WalletDto walletDto;
    /**
     * Filled by serviceGet and supplierGet; once non-null, confirming a credential prompt opens
     * the edit screen directly without another request.
     */
    Service service;
    SupplierDto supplierDto;
    /**
     * Both stay false until their check replies arrive; they gate the supply (v2) and service (v3)
     * tiles ahead of the real-name check.
     */
    boolean checkService, checkSupplier;
    /**
     * Built once and reused; its confirm listener is reassigned on every show.
     */
    private NoticeDoDialog dialog;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("我的钱包");

        getWallet();
    }

    private void getWallet() {
        // The reply is assigned before the null check, so an empty reply also clears any earlier
        // wallet and blocks tile taps.
        NetWorker.tag(this).getWallet(new JsonCallback<BaseModel<WalletDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<WalletDto>> response) {
                walletDto = response.body().getData();
                if (walletDto != null) {
                    // These follow-up requests run alongside setUi and finish later; their results
                    // change only how taps behave, not what is drawn.
                    if (walletDto.IsOpenService()) {
                        checkQualifications();
                    }
                    if (walletDto.IsOpenSupply()) {
                        withdrawableCash();
                    }
                    setUi();
                }
            }
        });
    }

    /**
     * Reads getInfor rather than getData; a null infor leaves checkService unchanged, so it keeps
     * its previous value (false on first load).
     */
    private void checkQualifications() {
        NetWorker.tag(this).checkQualifications(new JsonCallback<BaseModel<WalletDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<WalletDto>> response) {
                WalletDto dto = response.body().getInfor();
                if (dto != null) {
                    checkService = dto.isCheckComplete();
                }
            }
        });
    }

    /**
     * checkSupplier becomes true only when the value is exactly 1; for example, 0 or 2 gives
     * false, and a tap on the supply tile then shows the credential prompt.
     */
    private void withdrawableCash() {
        NetWorker.tag(this).withdrawableCash(new JsonCallback<BaseModel<WalletDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<WalletDto>> response) {
                WalletDto dto = response.body().getData();
                if (dto != null) {
                    checkSupplier = dto.getWithdrawableCash() == 1;
                }
            }
        });
    }

    /**
     * Needs walletDto to be non-null. Each of the first three tiles is paired with a mask: for
     * example, IsOpenAgent false hides v1 and shows vMask1, so the agent tile can't be tapped. The
     * fourth tile has no mask and is always left visible.
     */
    private void setUi() {
        v1.setVisibility(walletDto.IsOpenAgent() ? View.VISIBLE : View.GONE);
        vMask1.setVisibility(walletDto.IsOpenAgent() ? View.GONE : View.VISIBLE);
        v2.setVisibility(walletDto.IsOpenSupply() ? View.VISIBLE : View.GONE);
        vMask2.setVisibility(walletDto.IsOpenSupply() ? View.GONE : View.VISIBLE);
        v3.setVisibility(walletDto.IsOpenService() ? View.VISIBLE : View.GONE);
        vMask3.setVisibility(walletDto.IsOpenService() ? View.GONE : View.VISIBLE);

        tv1.setText(PriceUtil.toMoney(walletDto.getAgentTotal()));
        tv2.setText(PriceUtil.toMoney(walletDto.getSupplyTotal()));
        tv3.setText(PriceUtil.toMoney(walletDto.getServiceTotal()));
        tv4.setText(PriceUtil.toMoney(walletDto.getRedEnvelopes()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the annotated fields and click methods through the generated
        // WalletNewActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_new;
    }

    /**
     * All five clickable views share this handler and are told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.v1, R.id.v2, R.id.v3, R.id.v4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v1:
                // The agent tile checks only real-name status. The supply and service tiles first
                // check their credential flag, then real-name status.
                if (walletDto == null)
                    return;
                if (!walletDto.IsRealName()) {
                    showDialog();
                } else {
                    Intent intent = new Intent(WalletNewActivity.this, WithdrawalAgentActivity.class);
                    // The agent screen gets "from" 1 and the service screen gets "from" 2; the
                    // supply screen gets no extra.
                    intent.putExtra("from", 1);
                    startActivity(intent);
                }

                break;
            case R.id.v2:
                if (walletDto == null)
                    return;
                if (!checkSupplier) {
                    showSupplier();
                } else if (!walletDto.IsRealName()) {
                    showDialog();
                } else {
                    startActivity(new Intent(WalletNewActivity.this, WithdrawalSupplyActivity.class));
                }

                break;
            case R.id.v3:
                if (walletDto == null)
                    return;
                if (!checkService) {
                    showService();
                } else if (!walletDto.IsRealName()) {
                    showDialog();
                } else {
                    startActivity(new Intent(WalletNewActivity.this, WithdrawalServiceActivity.class)
                            .putExtra("from", 2));
                }
                break;
            case R.id.v4:
                // The red-packet tile needs no wallet data, so it opens even before the wallet has
                // loaded.
                ActivityUtils.startActivity(RedPacketActivity.class);
                break;
        }
    }

    private void showDialog() {
        if (dialog == null)
            dialog = new NoticeDoDialog(WalletNewActivity.this, "为保障您钱包功能的使用，请先完成实名认证。", "去认证");
        // Confirming opens the identity screen; the wallet is reloaded in onResume when the user
        // comes back.
        dialog.setOnTipsSubmitListener(() -> ActivityUtils.startActivity(IdentityActivity.class));
        dialog.show();
    }

    private void showSupplier() {
        // A new dialog is built on every tap, unlike the cached real-name dialog.
        NoticeDoDialog dialog = new NoticeDoDialog(WalletNewActivity.this, "经核实发现您的证件信息不全", "去完善");
        dialog.setOnTipsSubmitListener(() -> {
            if (supplierDto != null) {
                startActivity(new Intent(WalletNewActivity.this, SupplierEditActivity.class)
                        .putExtra("dto", supplierDto));
            } else
                supplierGet();
        });
        dialog.show();
    }

    private void showService() {
        NoticeDoDialog dialog = new NoticeDoDialog(WalletNewActivity.this, "经核实发现您的证件信息不全", "去完善");
        dialog.setOnTipsSubmitListener(() -> {
            if (service != null) {
                startActivity(new Intent(WalletNewActivity.this, ServiceMessageEditActivity.class)
                        .putExtra("intent_data_service", service));
            } else {
                serviceGet();
            }
        });
        dialog.show();
    }

    /**
     * Shows the progress bar from request start until finish, whatever the outcome. A null infor
     * is stored as null and opens nothing, so the next confirmation requests again.
     */
    private void supplierGet() {
        NetWorker.tag(this).supplierGet(new JsonCallback<BaseModel<SupplierDto>>() {
            @Override
            public void onStart(Request<BaseModel<SupplierDto>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<SupplierDto>> response) {
                supplierDto = response.body().getInfor();
                if (supplierDto == null)
                    return;
                startActivity(new Intent(WalletNewActivity.this, SupplierEditActivity.class)
                        .putExtra("dto", supplierDto));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    private void serviceGet() {
        // Without a user or a non-empty service id it returns at once, without a spinner or a
        // message, so the confirmation does nothing.
        if (getUser_2() == null)
            return;
        if (StringUtils.isEmpty(getUser_2().getService_id()))
            return;
        NetWorker.tag(this).serviceGet(getUser_2().getService_id(), new JsonCallback<BaseModel<Service>>() {
            @Override
            public void onStart(Request<BaseModel<Service>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Service>> response) {
                service = response.body().getInfor();
                if (service != null) {
                    startActivity(new Intent(WalletNewActivity.this, ServiceMessageEditActivity.class)
                            .putExtra("intent_data_service", service));
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloads the wallet on each return to this screen, so balances and both flags reflect
        // changes made in the withdrawal, identity or edit screens.
        super.onResume();
        getWallet();
    }
}
