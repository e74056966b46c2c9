/*
 * Loads the user's supplier application once and hands it to whichever of two fragments
 * afterCreated chose. The request is made from onStart, after the fragment transaction is
 * committed, and the result is pushed into the fragment by setUi. The fragments then call the
 * public methods, which depend on state filled in earlier: the application for the two edit
 * screens, and a cached agreement for the dialog.
 */
package com.ixravex.qiandian.ui.supplier;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.StrConfig;
import com.ixravex.qiandian.bean.OnlineSign;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.dialog.RuleWebDialog;

/**
 * The user's supplier application, read with supplierGet. "type" 1 (from Mine) shows the review
 * status (SupplierReviewFragment), type 2 the submitted certification (SupplierCertificationFragment).
 * The fragments call back toEdit (full supplier information), toREdit (the quick entry form) and
 * showDialog (the supplier agreement).
 */
public class SupplierReviewActivity extends BaseActivity {

    /** The agreement's title, as the supplier forms name it. */
    private static final String BOOK_NAME = "示例店供应商申请书";

    /**
     * Looked up inside getViewAddMargin itself, so the field is set no matter whether that call
     * comes before or after afterCreated.
     */
    private FrameLayout vTitle;
    private SupplierReviewFragment reviewFragment;
    private SupplierCertificationFragment certificationFragment;
    /**
     * Stays null until a fetch succeeds with a non-null body; until then toEdit and toREdit do
     * nothing.
     */
    private SupplierDto dto;
    private OnlineSign onlineSign;
    private RuleWebDialog ruleWebDialog;
    /**
     * Set before the request goes out, so a failed fetch is not retried on a later onStart in the
     * same activity instance.
     */
    private boolean loaded;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_review;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Only 2 selects certification; a missing extra (default 1) and any other value, such as 0
        // or 3, show the review fragment.
        if (getIntent().getIntExtra("type", 1) == 2) {
            tvTitle.setText(StrConfig.STR_TITLE_SUPPLIER_CERTIFICATION);
            certificationFragment = SupplierCertificationFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.container, certificationFragment).commit();
        } else {
            tvTitle.setText(StrConfig.STR_TITLE_SUPPLIER_REVIEW);
            reviewFragment = SupplierReviewFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.container, reviewFragment).commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fragment's views exist from here on; setUi appends pictures, so load once.
        if (!loaded) {
            loaded = true;
            supplierGetI();
        }
    }

    private void supplierGetI() {
        NetWorker.tag(this).supplierGet(new JsonCallback<BaseModel<SupplierDto>>() {
            @Override
            public void onStart(Request<BaseModel<SupplierDto>, ? extends Request> request) {
                super.onStart(request);
                // Shown here and dismissed in onFinish, which OkGo calls after either success or
                // error, so the bar does not stay up on failure.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<SupplierDto>> response) {
                dto = response.body().getInfor();
                // A null infor leaves both fragments as they were, and the edit actions stay
                // disabled.
                if (dto == null) return;
                // afterCreated creates exactly one of the two fragments, so only one of these
                // calls runs.
                if (reviewFragment != null) reviewFragment.setUi(dto);
                if (certificationFragment != null) certificationFragment.setUi(dto);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /** Opens the full supplier information form with the application. */
    public void toEdit() {
        if (dto == null) return;
        startActivity(new Intent(this, SupplierEditActivity.class).putExtra("dto", dto));
    }

    /** Opens the quick entry form again with the application, to resubmit it. */
    public void toREdit() {
        if (dto == null) return;
        startActivity(new Intent(this, SupplierQuickEntryActivity.class).putExtra("dto", dto));
    }

    /** Shows the supplier agreement, fetched on first use. */
    public void showDialog() {
        // The agreement is cached after the first successful fetch, so later taps reopen it
        // without a network call.
        if (onlineSign != null) {
            showRuleWebDialog();
            return;
        }
        // No progress indicator is shown, and a failed or empty fetch leaves onlineSign null, so
        // the next tap simply tries again.
        JsonNetWorker.tag(this).getAgreement("2", new OkCallBack<OnlineSign>() {
            @Override
            public void onSuccess(Response<OnlineSign> response) {
                onlineSign = response.body();
                if (onlineSign != null) showRuleWebDialog();
            }
        });
    }

    private void showRuleWebDialog() {
        // One dialog is created lazily and reused, and its content is set again on every show.
        if (ruleWebDialog == null) {
            ruleWebDialog = new RuleWebDialog(this);
        }
        ruleWebDialog.setContent(BOOK_NAME, onlineSign.getContent());
        ruleWebDialog.show();
    }
}
