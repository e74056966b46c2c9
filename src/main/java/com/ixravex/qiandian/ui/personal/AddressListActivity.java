/*
 * Shows the user's saved shipping addresses in an RvLayout list and lets the user add, edit,
 * delete or mark one as default. When the screen is opened with the "back" extra set, it can also
 * pick an address and return it to the caller. afterCreated wires an AddressRvAdapter whose
 * listener callbacks route to toAdrEdit, toAdrDelete, toAdrDefault or setResult and finish, then
 * calls onLoad for the first fetch. Edits come back through onActivityResult with request code 1,
 * and both edits and default changes refetch the whole list, while a delete only removes the item
 * from the adapter.
 */
package com.ixravex.qiandian.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.AddressRvAdapter;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.util.TextUtils;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class AddressListActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;

    /**
     * Read once in afterCreated from the boolean extra "back", which defaults to false. It is
     * passed to the adapter and gates toNeedBack, so a tap ends the screen with a result only when
     * the caller asked for one.
     */
    private boolean needBack;

    private AddressRvAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.group_rv_title_white_gray;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        needBack = getIntent().getBooleanExtra("back", false);

        tvTitle.setText("收货地址");
        tvRight.setText("添加地址");
        tvRight.setVisibility(View.VISIBLE);



        // The adapter starts empty; the real items arrive from onLoad through rvLayout.onSuccess.
        adapter = new AddressRvAdapter(new ArrayList<>(),this, needBack);
        adapter.setOnAddressListener(new AddressRvAdapter.OnAddressListener() {
            @Override
            public void toEdit(AddressDto addressDto) {
                toAdrEdit(addressDto);
            }

            @Override
            public void toDelete(AddressDto addressDto) {

                // Nothing is sent at this point: toAdrDelete runs only from the dialog's submit
                // callback, so dismissing the dialog leaves the address untouched.
                final NoticeDoDialog noticeDoDialog = new NoticeDoDialog(AddressListActivity.this, "是否删除该地址");
                noticeDoDialog.setOnTipsSubmitListener(() -> {
                    toAdrDelete(addressDto);
                });
                noticeDoDialog.show();
            }

            @Override
            public void toNeedBack(AddressDto adapterItem) {
                // If needBack is false the tap does nothing here. Otherwise the chosen AddressDto
                // goes back under "address" with RESULT_OK and the screen closes.
                if(needBack) {
                    Intent intent = new Intent();
                    intent.putExtra("address", adapterItem);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void toDefault(AddressDto adapterItem) {
                toAdrDefault(adapterItem);
            }
        });
        rvLayout.setAdapter(adapter);
        rvLayout.loading.setEmptyText(TextUtils.setHtmlString("<font color='#333333'>您还没有添加地址，点击</font><font color='#F1C620'>添加地址</font>"));
        // Both the empty-state click and the retry listener open the editor with no address, which
        // is the add flow, rather than refetching.
        rvLayout.loading.setOnEmptyClickListener(() -> {
            toAdrEdit(null);
        });
        rvLayout.loading.setRetryListener(v->{
            toAdrEdit(null);
        });
        rvLayout.setOnLoadListener(this::onLoad);
        onLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 1, the code toAdrEdit uses, triggers a refetch; a
        // cancelled edit keeps the current list.
        if(resultCode == RESULT_OK && requestCode == 1){
            onLoad();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                toAdrEdit(null);
                break;
        }
    }

    /**
     * A null argument starts AddressEditActivity with no "address" extra; otherwise the given
     * address is passed along for editing.
     */
    public void toAdrEdit(AddressDto addressDto){
        Intent intent = new Intent(this, AddressEditActivity.class);
        if(addressDto != null) {
            intent.putExtra("address", addressDto);
        }
        startActivityForResult(intent, 1);
    }

    /**
     * Resends every field of the address unchanged except the default flag. That flag is set
     * opposite to its current state as judged by BaseUtil.checkTrue: an address checkTrue accepts
     * is sent with "0", any other with "1". The progress bar covers the request from onStart to
     * onFinish, and success refetches the whole list.
     */
    private void toAdrDefault(AddressDto addressDto){
        NetWorker.tag(this).myAddressEdit(addressDto.getId(), addressDto.getLinkman(),addressDto.getPhone(), BaseUtil.checkTrue(addressDto.getIs_default())?"0":"1"
                , addressDto.getProvince(), addressDto.getCity(), addressDto.getDistrict(), addressDto.getSub_district(), addressDto.getAddress(), new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        ToastUtil.showShort(R.string.tip_change_success);
                        onLoad();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    /**
     * Calls adapter.refreshPage() before each request, then hands the returned items and the
     * adapter to rvLayout.onSuccess. RvLayout's own load requests land here too.
     */
    private void onLoad(){
        adapter.refreshPage();
        NetWorker.tag(this).myAddressList(new JsonCallback<BaseModel<ListModel<AddressDto>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<AddressDto>>> response) {
                rvLayout.onSuccess(adapter, response.body().getInfor().getListItems());
            }
        });

    }

    /**
     * On success the item is removed from the adapter directly, with no refetch.
     */
    public void toAdrDelete(AddressDto addressDto){
        NetWorker.tag(this).myAddressDelete(addressDto.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                adapter.remove(addressDto);
            }
        });
    }

}
