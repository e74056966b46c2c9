/*
 * Shows a bottom sheet with a paged list of invitation records, of one of two kinds chosen by the
 * type passed to the constructor. The constructor sizes the sheet to two thirds of the app screen
 * height and picks the title and tip label for the type. It then puts a RedPacketRecordAdapter
 * into the RvLayout and starts the first load. onLoad requests the page the adapter reports as
 * current from the endpoint for the type, and rvLayout calls onLoad again through its load
 * listener when it wants more.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.InvitationDto;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.RedPacketRecordAdapter;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class WalletRecordDialog extends BaseDialog {


    /**
     * Type codes. Any other value leaves the title and tip unset, and onLoad then sends no
     * request.
     */
    public static final int TYPE_RECORD_VOUCHER = 1;
    public static final int TYPE_RECORD_RED = 2;
    private final int type;
    private String tip;
    RedPacketRecordAdapter adapter;

    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;

    public WalletRecordDialog(Context context, int type) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
        this.type = type;
        // Height is two thirds of the app screen height in integer math, so 1920 px gives 1280 px;
        // the width fills the parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getAppScreenHeight() * 2 / 3);
        getView().setLayoutParams(layoutParams);
        // dialogTitle and rvLayout are already used in this constructor, so the bound views must
        // be set by the time the BaseDialog constructor returns.
        switch (type) {
            case TYPE_RECORD_VOUCHER:
                dialogTitle.setText("消费券明细");
                tip = "消费券";
                break;
            case TYPE_RECORD_RED:
                dialogTitle.setText("红包明细");
                tip = "红包";
                break;
        }
        adapter = new RedPacketRecordAdapter(new ArrayList(), mContext);
        // tip stays null for an unknown type, and setTip is then skipped.
        if (!StringUtils.isEmpty(tip)) {
            adapter.setTip(tip);
        }
        rvLayout.setAdapter(adapter);
        // rvLayout invokes this when it needs the next page; each call reads the page number from
        // the adapter again.
        rvLayout.setOnLoadListener(() -> WalletRecordDialog.this.onLoad());
        onRefresh();
    }

    /**
     * Calls refreshPage before loading. The order matters because onLoad reads
     * adapter.getCurrentPage() for the request.
     */
    private void onRefresh() {
        adapter.refreshPage();
        onLoad();
    }


    @Override
    protected void afterCreated() {

    }

    @OnClick({R.id.dialog_close})
    public void onClick(View view) {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_list;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Sends the adapter's current page as a decimal string to the list endpoint for the type. Both
     * callbacks replace a null list with an empty one, so rvLayout.onSuccess always receives a
     * list.
     */
    private void onLoad() {
        switch (type) {
            case TYPE_RECORD_VOUCHER:
                JsonNetWorker.tag(mContext).getInvitationVoucherList(String.valueOf(adapter.getCurrentPage()), new OkCallBack<BList<InvitationDto>>() {
                    @Override
                    public void onSuccess(Response<BList<InvitationDto>> response) {
                        ArrayList<InvitationDto> list = response.body().getList();
                        if (list == null) list = new ArrayList<>();
                        rvLayout.onSuccess(adapter, list);
                    }
                });
                break;
            case TYPE_RECORD_RED:
                JsonNetWorker.tag(mContext).getInvitationRedList(String.valueOf(adapter.getCurrentPage()), new OkCallBack<BList<InvitationDto>>() {
                    @Override
                    public void onSuccess(Response<BList<InvitationDto>> response) {
                        ArrayList<InvitationDto> list = response.body().getList();
                        if (list == null) list = new ArrayList<>();
                        rvLayout.onSuccess(adapter, list);
                    }
                });
                break;

        }
    }
}
