/*
 * Lets the user create or edit a shipping address: name, phone, a four-level region, a street
 * address and a default flag. An AddressDto in the "address" extra selects edit mode and fills the
 * fields; without it the id is "0" and the address is sent as a new one. Region lists are fetched
 * one level at a time through getAreaList. When names were filled in, it matches each name in the
 * returned list and requests the next level's children, so the picker dialog can open on the
 * current selection. The dialog writes its picks back into the shared selection fields and region
 * strings, which checkNext validates before addI or editI submits them and closes the screen with
 * RESULT_OK.
 */
package com.ixravex.qiandian.ui.personal;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.dialog.AreaPickNewDialog;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressEditActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.et_name)
    AppCompatEditText etName;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.tv_area)
    AppCompatTextView tvArea;
    @BindView(R.id.et_address)
    AppCompatEditText etAddress;
    @BindView(R.id.box)
    CheckBox box;


    /**
     * Address id sent with both save requests: "0" in add mode, the dto's id in edit mode.
     */
    private String id;
    private String name;
    private String phone;
    /**
     * Region names as plain strings. They come from the dto or the picker, and they are what both
     * save calls send; the TypeModel picks further down only drive the picker.
     */
    private String province;
    private String city;
    private String district;
    private String sub_district;
    private String address;
    /**
     * Non-null means edit mode: setUi shows the edit title and fills the fields, and checkNext
     * calls editI instead of addI.
     */
    private AddressDto addressDto;

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        addressDto = (AddressDto) intent.getSerializableExtra("address");
        setUi();
    }

    @Override
    public void afterCreated() {
        addressDto = (AddressDto) getIntent().getSerializableExtra("address");
        // setUi must run before getAreaList(null): the first region response is compared against
        // province, which setUi fills in edit mode.
        runOnUiThread(() -> {
            setUi();
            getAreaList(null);
        });
        EventBus.getDefault().register(this);
    }

    /**
     * The region label joins the four names with spaces, e.g. "A B C D". The checkbox is only ever
     * set to checked here, never cleared.
     */
    private void setUi() {
        if (addressDto == null) {
            id = "0";
            tvTitle.setText("添加收货地址");
        } else {
            tvTitle.setText("编辑收货地址");
            id = addressDto.getId();
            etName.setText(addressDto.getLinkman());
            etPhone.setText(addressDto.getPhone());
            province = addressDto.getProvince();
            city = addressDto.getCity();
            district = addressDto.getDistrict();
            sub_district = addressDto.getSub_district();
            tvArea.setText(String.format("%s %s %s %s", province, city, district, sub_district));
            etAddress.setText(addressDto.getAddress());
            if (addressDto.isDefault()) {
                box.setChecked(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, so EventBus holds no reference to this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && requestCode == 1 && data != null) {
            ContentResolver reContentResolverol = getContentResolver();
            Uri contactData = data.getData();
            String name = null;
            String num = null;
            Cursor cursor;
            if (contactData != null) {
                cursor = reContentResolverol.query(contactData, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                        null, null, null);
                while (cursor.moveToNext()) {
                    name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    num = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));// 获取联系人的电话号码
                }
                cursor.close();
            }
            if (num != null) {
                // Dashes become spaces first, and the next line removes all spaces, so both
                // separators disappear.
                num = num.replaceAll("-", " ");
                num = num.replaceAll(" ", "");
            }
            etName.setText(name);
            etPhone.setText(num);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_book, R.id.tv_area, R.id.v_next})
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_book:
                checkContacts();
                break;
            case R.id.tv_area:
                // If the top-level list has not arrived yet, a tap only requests it again; the
                // dialog opens on a later tap, once typeModels1 is set.
                if (typeModels1 == null) {
                    getAreaList(null);
                } else {
                    showSortDialog();
                }
                break;
            case R.id.v_next:
                checkNext();
                break;
            default:
                break;
        }
    }

    /**
     * Candidate lists for province, city, district and sub-district. typeModels1 comes from every
     * level-1 response; the other lists come from the dialog callback, or from getAreaList when a
     * name matched.
     */
    public ArrayList<TypeModel> typeModels1, typeModels2, typeModels3, typeModels4;
    private AreaPickNewDialog areaPickNewDialog;
    /**
     * Current pick for each level. Non-null picks are passed into the dialog so it opens on them.
     */
    private TypeModel firstSortSelect, secondSortSelect, thirdSortSelect, fourthSortSelect;

    private void showSortDialog() {
        // The dialog is rebuilt whenever any of the first three picks is missing and reused
        // otherwise. In both cases the picks and lists are then pushed in top-down, each level
        // only if the level above is set.
        if (areaPickNewDialog == null || firstSortSelect == null || secondSortSelect == null || thirdSortSelect == null) {
            areaPickNewDialog = new AreaPickNewDialog(this, typeModels1, firstSortSelect, secondSortSelect, thirdSortSelect, fourthSortSelect);
        }
        if (firstSortSelect != null) {
            areaPickNewDialog.setFirstSortSelect(firstSortSelect);
            if (secondSortSelect != null) {
                areaPickNewDialog.setSecondSortSelect(secondSortSelect, typeModels2);
                if (thirdSortSelect != null) {
                    areaPickNewDialog.setThirdSortSelect(thirdSortSelect, typeModels3);
                    if (fourthSortSelect != null) {
                        areaPickNewDialog.setFourthSortSelect(fourthSortSelect, typeModels4);
                    }
                }
            }
        }
        areaPickNewDialog.setOnTypeSelectedListener(new AreaPickNewDialog.OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(TypeModel typeModel1) {
                getAreaList(typeModel1);
            }

            @Override
            public void onTypeSelected(TypeModel firstSortSelect, TypeModel secondSortSelect, TypeModel thirdSortSelect, TypeModel fourthSortSelect, ArrayList<TypeModel> typeModels2, ArrayList<TypeModel> typeModels3, ArrayList<TypeModel> typeModels4) {
                AddressEditActivity.this.typeModels2 = typeModels2;
                AddressEditActivity.this.typeModels3 = typeModels3;
                AddressEditActivity.this.typeModels4 = typeModels4;
                AddressEditActivity.this.firstSortSelect = firstSortSelect;
                AddressEditActivity.this.secondSortSelect = secondSortSelect;
                AddressEditActivity.this.thirdSortSelect = thirdSortSelect;
                AddressEditActivity.this.fourthSortSelect = fourthSortSelect;
                // The first three picks are dereferenced directly, so the dialog must supply them.
                // A missing fourth pick becomes an empty sub_district.
                province = AddressEditActivity.this.firstSortSelect.getName();
                city = AddressEditActivity.this.secondSortSelect.getName();
                district = AddressEditActivity.this.thirdSortSelect.getName();
                sub_district = AddressEditActivity.this.fourthSortSelect != null ? AddressEditActivity.this.fourthSortSelect.getName() : "";
                // For the "暂不选择" (no selection) option, the label omits the fourth part, but
                // sub_district keeps that text and is sent on save.
                if ("暂不选择".equals(sub_district)) {
                    tvArea.setText(String.format("%s %s %s", province, city, district));
                } else {
                    tvArea.setText(String.format("%s %s %s %s", province, city, district, sub_district));
                }
            }
        });
        areaPickNewDialog.show();
    }

    private void getAreaList(TypeModel model1final) {
        // Requests the children of the given region, or the top level with "0" when the argument
        // is null. The first item's level decides which slot the whole list fills: "1" to "4" map
        // to 0 to 3. Any other value maps to -1, which no case handles, so the reply is dropped.
        JsonNetWorker.tag(this).getAreaList(model1final == null ? "0" : model1final.getId(), new OkCallBack<BList<TypeModel>>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BList<TypeModel>> response) {
                ArrayList<TypeModel> positions = response.body().getList();
                // An empty or null list is ignored, and no slot or dialog tab changes.
                if (positions != null && positions.size() > 0) {
                    String level = positions.get(0).getLevel();
                    int levelI = 0;
                    switch (level) {
                        case "1":
                            levelI = 0;
                            break;
                        case "2":
                            levelI = 1;
                            break;
                        case "3":
                            levelI = 2;
                            break;
                        case "4":
                            levelI = 3;
                            break;
                        default:
                            levelI = -1;
                            break;
                    }
                    switch (levelI) {
                        case 0:
                            typeModels1 = positions;
                            // This name-matching pass runs only while no pick exists and a name is
                            // known, so picks the user made are never overwritten. The match is by
                            // exact name, and with duplicates the last one wins. A match requests
                            // the next level, chaining one response at a time from province down
                            // to sub-district.
                            if (firstSortSelect == null && !StringUtils.isEmpty(province)) {
                                for (TypeModel model : positions) {
                                    if (model.getName().equals(province)) {
                                        firstSortSelect = model;
                                    }
                                }
                                if (firstSortSelect != null) {
                                    getAreaList(firstSortSelect);
                                }
                            }
                            // An open dialog gets each list as it arrives, so data loaded after it
                            // was shown still reaches it.
                            if (areaPickNewDialog != null) {
                                areaPickNewDialog.setSorts1(positions);
                            }
                            break;
                        case 1:
                            // Unlike level 1, the list is stored only when a name matches;
                            // otherwise only the dialog receives it.
                            if (secondSortSelect == null && !StringUtils.isEmpty(city)) {
                                for (TypeModel model : positions) {
                                    if (model.getName().equals(city)) {
                                        secondSortSelect = model;
                                        typeModels2 = positions;
                                    }
                                }
                                if (secondSortSelect != null) {
                                    getAreaList(secondSortSelect);
                                }
                            }
                            if (areaPickNewDialog != null) {
                                areaPickNewDialog.setSorts2(positions);
                            }
                            break;
                        case 2:
                            if (thirdSortSelect == null && !StringUtils.isEmpty(district)) {
                                for (TypeModel model : positions) {
                                    if (model.getName().equals(district)) {
                                        thirdSortSelect = model;
                                        typeModels3 = positions;
                                    }
                                }
                                if (thirdSortSelect != null) {
                                    getAreaList(thirdSortSelect);
                                }
                            }
                            if (areaPickNewDialog != null) {
                                areaPickNewDialog.setSorts3(positions);
                            }
                            break;
                        case 3:
                            if (fourthSortSelect == null && !StringUtils.isEmpty(sub_district)) {
                                for (TypeModel model : positions) {
                                    if (model.getName().equals(sub_district)) {
                                        fourthSortSelect = model;
                                        typeModels4 = positions;
                                    }
                                }
                                if (fourthSortSelect != null) {
                                    // The matched sub-district's children are requested too; only
                                    // a reply whose first item has level "1" to "4" changes
                                    // anything.
                                    getAreaList(fourthSortSelect);
                                }
                            }
                            if (areaPickNewDialog != null) {
                                areaPickNewDialog.setSorts4(positions);
                            }
                            break;
                    }
                }
            }
        });
    }


    /**
     * Requests the CONTACTS permission group. Only when it is granted does the phone-number picker
     * open with request code 1, which onActivityResult matches. A denial does nothing.
     */
    private void checkContacts() {
        PermissionUtils utils = PermissionUtils.permission("CONTACTS");
        utils.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent, 1);
            }

            @Override
            public void onDenied() {

            }
        });
        utils.request();
    }

    /**
     * Stops at the first failed check with a toast, in this order: name, non-empty phone, phone of
     * at least 6 characters ("12345" fails), province, city and district, then street address. The
     * sub-district may be empty.
     */
    private void checkNext() {
        name = etName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtil.showShort("请输入收货人姓名");
            return;
        }
        phone = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.showShort("请输入收货人手机号");
            return;
        }
        if (phone.length() < 6) {
            ToastUtil.showShort("请输入6-20位联系电话");
            return;
        }
        if (StringUtils.isEmpty(province) || StringUtils.isEmpty(city) || StringUtils.isEmpty(district)) {
            ToastUtil.showShort("请选择所在地区");
            return;
        }
        address = etAddress.getText().toString().trim();
        if (StringUtils.isEmpty(address)) {
            ToastUtil.showShort("请输入详细地址");
            return;
        }
        // The default flag is sent as "1" when the box is checked and "0" otherwise.
        String default_s = "0";
        if (box.isChecked()) {
            default_s = "1";
        }
        if (addressDto == null) {
            addI(default_s);
        } else {
            editI(default_s);
        }
    }

    /**
     * Posts the form with id "0". The progress bar is shown in onStart and dismissed in onFinish.
     * On success the screen finishes 1000 ms later with RESULT_OK; if the request fails, no result
     * is set and the screen stays open.
     */
    private void addI(String default_s) {
        NetWorker.tag(this).myAddressAdd(id, name, phone, default_s, province, city, district, sub_district, address, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseModel<Void>> response) {
                ToastUtil.showShort(R.string.str_save_success);
                vTitle.postDelayed(() -> {
                    setResult(Activity.RESULT_OK);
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

    private void editI(String default_s) {
        // Same flow as addI but calls myAddressEdit with the dto's id, so the existing address is
        // updated.
        NetWorker.tag(this).myAddressEdit(id, name, phone, default_s, province, city, district, sub_district, address, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseModel<Void>> response) {
                ToastUtil.showShort(R.string.str_save_success);
                vTitle.postDelayed(() -> {
                    setResult(Activity.RESULT_OK);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs after the base onCreate, attaching the @BindView fields and the
        // onViewClicked handler.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_edit;
    }
}
