/*
 * Lets a user create a new goods listing or edit an existing one, collecting its name, three-level
 * category, description, banner images or one video, detail images, prices, custom title/content
 * messages and two switches, then sending everything to the server. An empty "id" extra means
 * create mode and a non-empty one means edit mode; afterCreated builds the three lists, attaches
 * text watchers and, in edit mode, loads the listing and fills the form through setUi. Text
 * watchers keep the String fields in sync with the inputs, and checkNext reads them and validates
 * in a fixed order before calling projectAdd or projectEdit. Category lists are fetched level by
 * level as the picker dialog reports selections, and an uploaded video arrives through an EventBus
 * event that is registered in afterCreated and unregistered in onDestroy.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.inspur.fkh.video.player.JzStd;
import com.inspur.fkh.video.player.JzVd;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.GoodsEditMessage;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.model.VideoUploadResult;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.picture.PictureAddGoodsAdapter;
import com.ixravex.qiandian.picture.PictureAndVideoAddGoodsAdapter;
import com.ixravex.qiandian.ui.adapter.GoodsMessageAdapter;
import com.ixravex.qiandian.ui.base.BActivity;
import com.ixravex.qiandian.ui.dialog.SortPickNewDialog;
import com.ixravex.qiandian.ui.video.VideoRecordActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.ToastUtil;

import io.dcloud.feature.weex_switch.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectEditActivity extends BActivity {
    /**
     * Request types passed to choosePic: TYPE_BANNER sends picked images to the banner list, and
     * any other value, such as TYPE_DETAIL, sends them to the detail list.
     */
    private static final int TYPE_BANNER = 101;
    private static final int TYPE_DETAIL = 102;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.et_name)
    AppCompatEditText etName;
    @BindView(R.id.et_category)
    AppCompatTextView etCategory;
    @BindView(R.id.et_content)
    AppCompatEditText etContent;
    @BindView(R.id.switch_bar1)
    SwitchButton switchBar1;
    @BindView(R.id.gv1)
    RecyclerView gv1;
    @BindView(R.id.gv2)
    RecyclerView gv2;
    @BindView(R.id.et_cost)
    AppCompatEditText etCost;
    @BindView(R.id.switch_bar2)
    SwitchButton switchBar2;
    @BindView(R.id.et_sell)
    AppCompatEditText etSell;
    @BindView(R.id.et_vip)
    AppCompatEditText etVip;
    @BindView(R.id.tv_submit)
    AppCompatTextView tvSubmit;
    @BindView(R.id.v_message)
    RecyclerView vMessage;
    @BindView(R.id.add_title)
    AppCompatEditText addTitle;
    @BindView(R.id.add_content)
    AppCompatEditText addContent;
    @BindView(R.id.tv_add)
    AppCompatTextView tvAdd;

    private String id;//商品id
    private String first_category_id;//一级分类id
    private String second_category_id;//二级分类id
    private String third_category_id;//三级分类id
    private String first_category_name;//一级分类name
    private String second_category_name;//二级分类name
    private String third_category_name;//三级分类name
    private String title;//商品标题
    private String description;//商品描述
    /**
     * Created empty by initBanner and initDetail, then replaced in edit mode by the server's lists
     * in setUi, so later picks in choosePic append to whichever list is current.
     */
    private ArrayList<String> banners = null;//商品轮播图
    private ArrayList<String> details = null;//商品详情图
    private String cost_price;//成本价
    private String price;//售价
    private String plus_price;//plus会员价
    private GoodsMessageAdapter goodsMessageAdapter;//自定义商品消息
    private String is_recommend;//是否推荐
    private String state;//项目状态

    private String msgTitle;//自定义消息标题
    private String msgContent;//自定义消息内容
    private String cover;//视频封面url
    private String ali_video_id;//视频id
    private String image;//图片url
    private String image_urls;//图片地址
    /**
     * Grid adapter for the detail images; initDetail builds it with a limit of 9.
     */
    private PictureAddGoodsAdapter detailAdapter;
    /**
     * Grid adapter for banner images plus one optional video; its videoId and videoCover are read
     * directly when validating and submitting.
     */
    private PictureAndVideoAddGoodsAdapter bannerAdapter;
    /**
     * Listing loaded by projectInfoGet in edit mode; only setUi reads it.
     */
    private ProjectInfo projectInfo;
    String SP_PROJECT_DRAFT_CODE = AppUtils.getAppVersionName() + "project_draft";

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any video playing in the banner grid so it does not keep playing while the
        // activity is hidden.
        JzVd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        // Clears the image picker's cache directory, runs the base class upload cleanup, and drops
        // the EventBus registration made at the end of afterCreated.
        PictureFileUtils.deleteCacheDirFile(this);
        setUploadDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // If the video player handles the back press, for example by leaving full screen, it is
        // consumed here and the activity stays open.
        if (JzStd.backPress()) {
            return;
        }
        super.onBackPressed();

    }

    @Override
    protected void choosePic(int w, int h, boolean s, int type) {
        // The keyboard is hidden before the picker opens so it does not cover the picker.
        KeyboardUtils.hideSoftInput(this);
        // Banner picks ignore the w, h and s arguments and always pass fixed values to
        // checkCameraP, while detail picks forward the caller's values.
        if (type == TYPE_BANNER) {
            checkCameraP(702, 329, type, (list, se, re) -> {
                // New image paths are appended, so earlier picks are kept and the adapter shows
                // the whole list.
                banners.addAll(list);
                // The adapter is refreshed through runOnUiThread, so the update runs on the main
                // thread whatever thread delivers the pick result.
                runOnUiThread(() -> {
                    if (null != bannerAdapter) {
                        bannerAdapter.setMs(banners);
                        bannerAdapter.notifyDataSetChanged();
                    }
                });
            });
        } else {
            checkCameraP(w, h, s, type, (list, se, re) -> {
                details.addAll(list);
                runOnUiThread(() -> {
                    if (null != detailAdapter) {
                        detailAdapter.setMs(details);
                        detailAdapter.notifyDataSetChanged();
                    }
                });
            });
        }

    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // Both extras may be missing; a null or empty id selects create mode below.
        id = getIntent().getStringExtra("id");
        state = getIntent().getStringExtra("state");
        initBanner();
        initMsg();
        initDetail();

        addTextChangedListener();
        // Create mode starts with both switches on, which checkNext turns into state "1" and
        // is_recommend "1" unless the user changes them.
        if (StringUtils.isEmpty(id)) {
            tvTitle.setText("发布商品");
            switchBar1.setChecked(true);
            switchBar2.setChecked(true);
            tvSubmit.setText("发布");
        } else {
            tvTitle.setText("编辑商品");
            // In edit mode the form is filled only after projectInfoGet's response arrives, so
            // values typed before then are overwritten by setUi.
            projectInfoGet();
            tvSubmit.setText("提交");
        }
        // Registration comes last, so VIDEO_UPLOADED events are only handled once bannerAdapter
        // exists.
        EventBus.getDefault().register(this);
    }


    public void checkCamera() {
        KeyboardUtils.hideSoftInput(this);
        // Called from the banner grid's camera tile; choosePic ignores these size arguments for
        // TYPE_BANNER.
        choosePic(1, 2, false, TYPE_BANNER);
    }

    public void checkCameraD() {
        KeyboardUtils.hideSoftInput(this);
        // The first argument is the number of free slots out of the 9 the detail adapter was built
        // with; with 3 detail images already chosen it is 6.
        choosePic(9 - details.size(), 2, false, TYPE_DETAIL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; the view
        // fields stay null until this runs.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.et_category, R.id.tv_add})
    public void onViewClicked(View view) {
        // Every handled click first hides the soft keyboard.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.et_category:
                // The first-level category list is fetched once and kept in sorts; later clicks
                // reuse it and only reopen the dialog.
                if (sorts == null) {
                    getFirstCategory();
                } else {
                    showSortDialog();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                // msgTitle and msgContent mirror the two message inputs through the watchers set
                // in addTextChangedListener, so an empty input stops the add here with a toast.
                if (StringUtils.isEmpty(msgTitle)) {
                    ToastUtil.showShort("请填写标题");
                    return;
                }
                if (StringUtils.isEmpty(msgContent)) {
                    ToastUtil.showShort("请填写详细介绍");
                    return;
                }
                if (goodsMessageAdapter != null) {
                    goodsMessageAdapter.loadMore(new GoodsEditMessage(msgTitle, msgContent));
                }
                // Clearing the inputs also fires their watchers, which set msgTitle and msgContent
                // to empty again, ready for the next message.
                msgTitle = msgContent = "";
                addTitle.setText("");
                addContent.setText("");
                break;
            case R.id.tv_submit:
                checkNext();
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void checkNext() {
        // Each check shows a toast and returns at the first failure, so the user fixes one field
        // at a time in this order: name, category, description, banner media, original price, sale
        // price, member price, detail images.
        if (StringUtils.isEmpty(title)) {
            ToastUtil.showShort("请填写商品名称");
            return;
        }
        if (StringUtils.isEmpty(first_category_id) || StringUtils.isEmpty(first_category_id) || StringUtils.isEmpty(first_category_id)) {
            ToastUtil.showShort("请选择商品分类");
            return;
        }
        if (StringUtils.isEmpty(description)) {
            ToastUtil.showShort("请填写商品简介");
            return;
        }
        // Passes when a video id is set or at least one banner image exists; either kind of banner
        // media is enough.
        if (StringUtils.isEmpty(bannerAdapter.videoId) && banners.size() == 0) {
            ToastUtil.showShort("请上传商品轮播图或视频");
            return;
        }
        // Price fields are read from the inputs here rather than kept current by watchers, so they
        // hold the values shown at submit time.
        cost_price = etCost.getText().toString();
        if (StringUtils.isEmpty(cost_price)) {
            ToastUtil.showShort("请填写原价");
            return;
        }
        price = etSell.getText().toString();
        if (StringUtils.isEmpty(price)) {
            ToastUtil.showShort("请填写售价");
            return;
        }
        // Rejects the input whenever BaseUtil.subtract(cost_price, price) is zero or negative, so
        // the original price must be strictly above the sale price.
        if (BaseUtil.subtract(cost_price, price) < 0 || BaseUtil.subtract(cost_price, price) == 0) {
            ToastUtil.showShort("原价需高于售价");
            return;
        }

        plus_price = etVip.getText().toString();
        if (StringUtils.isEmpty(plus_price)) {
            ToastUtil.showShort("请填写会员价");
            return;
        }
        // A member price equal to the sale price is allowed; only a positive result from
        // BaseUtil.subtract(plus_price, price) is rejected.
        if (BaseUtil.subtract(plus_price, price) > 0) {
            ToastUtil.showShort("会员价不能高于售价");
            return;
        }

        // At least one detail image is required, unlike the banner, where a video alone is
        // accepted.
        if (details.size() == 0) {
            ToastUtil.showShort("请上传图片详情");
            return;
        }
        // Both switches are mapped to the server's codes at submit time: recommend on gives "1"
        // and off gives "0"; status on gives "1" and off gives "3".
        is_recommend = switchBar2.isChecked() ? "1" : "0";
        state = switchBar1.isChecked() ? "1" : "3";

        // Which request is sent depends only on whether an id came with the intent.
        if (StringUtils.isEmpty(id)) {
            projectAdd();
        } else
            projectEdit();
    }

    private void setUi() {
        // Fills fields and views from projectInfo; setting etName and etContent also fires their
        // watchers, which set title and description again.
        title = projectInfo.getTitle();
        etName.setText(title);
        // Category ids and names are only overwritten when the server returns a non-empty value,
        // so a missing level keeps its current value, which is null in a fresh edit screen.
        if (!StringUtils.isEmpty(projectInfo.getFirst_category_id())) {
            first_category_id = projectInfo.getFirst_category_id();
        }
        if (!StringUtils.isEmpty(projectInfo.getSecond_category_id())) {
            second_category_id = projectInfo.getSecond_category_id();
        }
        if (!StringUtils.isEmpty(projectInfo.getThird_category_id())) {
            third_category_id = projectInfo.getThird_category_id();
        }

        if (!StringUtils.isEmpty(projectInfo.getFirst_category_name())) {
            first_category_name = projectInfo.getFirst_category_name();
        }
        if (!StringUtils.isEmpty(projectInfo.getSecond_category_name())) {
            second_category_name = projectInfo.getSecond_category_name();
        }
        if (!StringUtils.isEmpty(projectInfo.getThird_category_name())) {
            third_category_name = projectInfo.getThird_category_name();
        }
        setCategoryUI();
        description = projectInfo.getDescription();
        etContent.setText(description);
        // The video cover and video id go to the banner adapter, which is where checkNext and the
        // submit calls read them.
        bannerAdapter.setVideo(new VideoUploadResult(projectInfo.getCover(), projectInfo.getAli_video_id()));
        // The fields now point at the server's lists, and the adapters are handed the same lists,
        // so later additions in choosePic show up in the grids.
        banners = projectInfo.getImages();
        bannerAdapter.setMs(banners);
        goodsMessageAdapter.refresh(projectInfo.getTextList());
        details = projectInfo.getImage_detail();
        detailAdapter.setMs(details);
        cost_price = projectInfo.getCost_price();
        // Empty prices leave the input untouched instead of writing an empty string.
        if (!StringUtils.isEmpty(cost_price))
            etCost.setText(cost_price);
        price = projectInfo.getPrice();
        if (!StringUtils.isEmpty(price))
            etSell.setText(price);
        plus_price = projectInfo.getVip_price();
        if (!StringUtils.isEmpty(plus_price))
            etVip.setText(plus_price);
        state = projectInfo.getState();
        is_recommend = projectInfo.getIs_recommend();
        // A state other than "1" switches status off, and an empty state leaves the switch as it
        // is; is_recommend is handled the same way.
        if (!StringUtils.isEmpty(state))
            switchBar1.setChecked("1".equals(state));
        if (!StringUtils.isEmpty(is_recommend))
            switchBar2.setChecked("1".equals(is_recommend));
    }

    private void setCategoryUI() {
        // Joins the deepest non-empty level with the levels above it using "-"; with names A, B
        // and C the text is "A-B-C", with only A and B it is "A-B", and with no names it is empty.
        if (!StringUtils.isEmpty(third_category_name))
            sortName = first_category_name + "-" + second_category_name + "-" + third_category_name;
        else if (!StringUtils.isEmpty(second_category_name))
            sortName = first_category_name + "-" + second_category_name;
        else if (!StringUtils.isEmpty(first_category_name))
            sortName = first_category_name;
        else sortName = "";
        etCategory.setText(sortName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel messageEvent) {
        // Runs on the main thread; a VIDEO_UPLOADED event carries a VideoUploadResult, which the
        // banner adapter stores as the listing's video.
        if (messageEvent.getType() == EventType.VIDEO_UPLOADED) {
            VideoUploadResult videoUploadResult = (VideoUploadResult) messageEvent.getObject();
            if (null != bannerAdapter) {
                bannerAdapter.setVideo(videoUploadResult);
            }
        }
    }

    /**
     * First-level categories, fetched on the first click of the category field and reused
     * afterwards; sortName holds the text shown in that field.
     */
    ArrayList<TypeModel> sorts = null;
    String sortName;

    private void getFirstCategory() {
        NetWorker.tag(this).getFirstCategory(new JsonCallback<BaseModel<ListModel<TypeModel>>>() {

            @Override
            public void onStart(Request<BaseModel<ListModel<TypeModel>>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }

            @Override
            public void onSuccess(Response<BaseModel<ListModel<TypeModel>>> response) {
                // The dialog only opens when the response holds a list; on a null list sorts stays
                // null, so the next click fetches again.
                sorts = response.body().getInfor().getListItems();
                if (sorts != null) {
                    showSortDialog();
                }
            }
        });

    }

    private void getSecondCategory(TypeModel tModel) {
        // Second-level categories for the chosen first level are handed to the open dialog; if no
        // dialog exists the result is dropped.
        NetWorker.tag(this).getSecondCategory(tModel.getId(), new JsonCallback<BaseModel<ListModel<TypeModel>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<TypeModel>>> response) {
                ArrayList<TypeModel> infor = response.body().getInfor().getListItems();
                // sortPickNewDialog is the same dialog showSortDialog created, so the response
                // updates what the user is looking at.
                if (null != sortPickNewDialog) {
                    sortPickNewDialog.setSecond(infor);
                }
            }
        });
    }

    private void getThirdCategory(TypeModel tModel) {
        NetWorker.tag(this).getThirdCategory(tModel.getId(), new JsonCallback<BaseModel<ListModel<TypeModel>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<TypeModel>>> response) {
                ArrayList<TypeModel> infor = response.body().getInfor().getListItems();
                if (null != sortPickNewDialog) {
                    sortPickNewDialog.setThird(infor);
                }
            }
        });
    }

    /**
     * The dialog and the last confirmed selection at each level, together with the second- and
     * third-level lists that went with it, so a reopened dialog can restore the previous choice.
     */
    private SortPickNewDialog sortPickNewDialog;
    private TypeModel firstSortSelect;
    private TypeModel secondSortSelect;
    private TypeModel thirdSortSelect;
    public ArrayList<TypeModel> typeModels2;
    public ArrayList<TypeModel> typeModels3;

    /**
     * The dialog is rebuilt unless one exists and all three levels have been confirmed; the saved
     * selections are then reapplied level by level, each deeper level only when the one above it
     * is set.
     */
    private void showSortDialog() {
        //分类弹窗：选中一级后加载二级，选中二级后加载三级
        if (null == sortPickNewDialog || firstSortSelect == null || secondSortSelect == null || thirdSortSelect == null) {
            sortPickNewDialog = new SortPickNewDialog(this, sorts, firstSortSelect, secondSortSelect, thirdSortSelect);
        }
        if (null != firstSortSelect) {
            sortPickNewDialog.setFirstSortSelect(firstSortSelect);
            if (null != secondSortSelect) {
                sortPickNewDialog.setSecondSortSelect(secondSortSelect, typeModels2);
                if (null != thirdSortSelect) {
                    sortPickNewDialog.setThirdSortSelect(thirdSortSelect, typeModels3);
                }
            }
        }
        // The dialog reports progress through three overloads: one item loads the second level,
        // two items load the third level, and the full form with both child lists confirms the
        // choice.
        sortPickNewDialog.setOnTypeSelectedListener(new SortPickNewDialog.OnTypeSelectedListener() {
            @Override
            public void onTypeSelected(TypeModel typeModel) {
                getSecondCategory(typeModel);
            }

            @Override
            public void onTypeSelected(TypeModel typeModel1, TypeModel typeModel2) {
                getThirdCategory(typeModel2);
            }

            @Override
            public void onTypeSelected(TypeModel typeModel1, TypeModel typeModel2, TypeModel typeModel3, ArrayList<TypeModel> s, ArrayList<TypeModel> t) {
                // The child lists are saved with the selection so showSortDialog can pass them
                // back to setSecondSortSelect and setThirdSortSelect on the next open.
                typeModels2 = s;
                typeModels3 = t;
                firstSortSelect = typeModel1;
                secondSortSelect = typeModel2;
                thirdSortSelect = typeModel3;

                // A missing level is sent as id "0" and shown with an empty name, so setCategoryUI
                // stops at the last level that was actually chosen.
                first_category_id = typeModel1 == null ? "0" : typeModel1.getId();
                second_category_id = typeModel2 == null ? "0" : typeModel2.getId();
                third_category_id = typeModel3 == null ? "0" : typeModel3.getId();
                first_category_name = typeModel1 == null ? "" : typeModel1.getName();
                second_category_name = typeModel2 == null ? "" : typeModel2.getName();
                third_category_name = typeModel3 == null ? "" : typeModel3.getName();
                setCategoryUI();
            }
        });
        sortPickNewDialog.show();
    }


    /**
     * 商品添加
     */
    private void projectAdd() {
        // Image lists and the custom message list are sent as JSON strings built by JsonConvert,
        // and the video id and cover are taken from the banner adapter.
        NetWorker.tag(this).projectAdd(first_category_id, second_category_id, third_category_id,
                title, description, bannerAdapter.videoId, bannerAdapter.videoCover, JsonConvert.toJson(banners), JsonConvert.toJson(details), cost_price, price,
                plus_price, JsonConvert.toJson(goodsMessageAdapter.getData()), is_recommend, state
                , new JsonCallback<BaseModel<Void>>() {

                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        ToastUtil.showShort(R.string.tip_release_success);
                        // The one-second delay lets the success toast show before the list screen
                        // opens and this screen closes.
                        vTitle.postDelayed(() -> {
                            ActivityUtils.startActivity(ProjectListActivity.class);
                            finish();
                        }, 1000);
                        // Other screens are told about the new listing straight away, without
                        // waiting for the delayed navigation.
                        EventBus.getDefault().post(new EventModel(EventType.GOODS_ADD));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // tvRight is made clickable again and the progress bar hidden whether the
                        // request succeeded or failed.
                        tvRight.setClickable(true);
                        progressBar.dismiss();
                    }

                });
    }


    /**
     * 修改商品
     */
    private void projectEdit() {
        // Sends the same fields as projectAdd plus the id of the listing being edited.
        NetWorker.tag(this).projectEdit(id, first_category_id, second_category_id, third_category_id,
                title, description, bannerAdapter.videoId, bannerAdapter.videoCover, JsonConvert.toJson(banners), JsonConvert.toJson(details), cost_price, price,
                plus_price, JsonConvert.toJson(goodsMessageAdapter.getData()), is_recommend, state
                , new JsonCallback<BaseModel<Void>>() {

                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        ToastUtil.showShort("修改成功！");
                        // The update event carries "-1" as its payload; the screen then closes
                        // after one second without opening another screen.
                        EventBus.getDefault().post(new EventModel(EventType.GOODS_UPDATE, "-1"));
                        vTitle.postDelayed(() -> finish(), 1000);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        tvRight.setClickable(true);
                        progressBar.dismiss();
                    }

                });
    }


    private void projectInfoGet() {
        // Edit mode only: the response body's infor becomes projectInfo, and setUi then copies it
        // into the form.
        NetWorker.tag(this).projectInfoGet(id, new JsonCallback<BaseModel<ProjectInfo>>() {

            @Override
            public void onStart(Request<BaseModel<ProjectInfo>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ProjectInfo>> response) {
                projectInfo = response.body().getInfor();
                setUi();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }


    /**
     * Keeps the String fields in step with their inputs and limits the three price inputs to two
     * decimals, fixing a leading "." and removing a trailing "." when the field loses focus.
     */
    private void addTextChangedListener() {
        //记录自定义消息标题
        addTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored on every edit, so the tv_add click checks the current text without
                // reading the view.
                msgTitle = s.toString();
            }
        });
        //记录自定义消息内容
        addContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                msgContent = s.toString();
            }
        });
        //记录商品标题
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                title = s.toString();
            }
        });
        //记录商品简述
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                description = s.toString();
            }
        });
        //价格最多两位小数，以"."开头时补0
        etCost.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged and used in afterTextChanged; it records whether the newest
            // text has more than two digits after the last ".".
            boolean deleteLastChar = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Length minus the index of the last "." is at least 4 when three or more
                    // digits follow it; for "12.345" that is 6 - 2 = 4, so the flag is set. Text
                    // without a "." leaves the flag unchanged.
                    deleteLastChar = s.length() - s.toString().lastIndexOf(".") >= 4;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Removes the final character; "12.345" becomes "12.34", and the watcher runs
                // again on the new text, where 5 - 2 = 3 clears the flag.
                if (deleteLastChar) {
                    etCost.setText(s.toString().substring(0, s.toString().length() - 1));
                    etCost.setSelection(etCost.getText().length());
                }
                // Text starting with "." gets a leading zero, so ".5" becomes "0.5"; the cursor is
                // then moved to the end because setText resets it.
                if (s.toString().startsWith(".")) {
                    etCost.setText(String.format("0%s", s));
                    etCost.setSelection(etCost.getText().length());
                }
            }
        });
        //失去焦点时去掉末尾的"."
        etCost.setOnFocusChangeListener((v, hasFocus) -> {
            // On losing focus a trailing "." is removed, so "12." becomes "12" before checkNext
            // reads the field.
            EditText editText = (EditText) v;
            if (!hasFocus) {
                if (null != editText.getText() && editText.getText().toString().endsWith(".")) {
                    etCost.setText(editText.getText().subSequence(0, editText.getText().length() - 1));
                    etCost.setSelection(etCost.getText().length());
                }
            }
        });
        // Sale price input, with the same two-decimal limit, leading-zero fix and trailing-dot
        // removal as the original price input.
        etSell.addTextChangedListener(new TextWatcher() {
            boolean deleteLastChar = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    deleteLastChar = s.length() - s.toString().lastIndexOf(".") >= 4;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                if (deleteLastChar) {
                    etSell.setText(s.toString().substring(0, s.toString().length() - 1));
                    etSell.setSelection(etSell.getText().length());
                }
                if (s.toString().startsWith(".")) {
                    etSell.setText(String.format("0%s", s));
                    etSell.setSelection(etSell.getText().length());
                }
            }
        });
        etSell.setOnFocusChangeListener((v, hasFocus) -> {
            EditText editText = (EditText) v;
            if (!hasFocus) {
                if (null != editText.getText() && editText.getText().toString().endsWith(".")) {
                    etSell.setText(editText.getText().subSequence(0, editText.getText().length() - 1));
                    etSell.setSelection(etSell.getText().length());
                }
            }
        });
        // Member price input, with the same rules as the other two price inputs.
        etVip.addTextChangedListener(new TextWatcher() {
            boolean deleteLastChar = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    deleteLastChar = s.length() - s.toString().lastIndexOf(".") >= 4;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                if (deleteLastChar) {
                    etVip.setText(s.toString().substring(0, s.toString().length() - 1));
                    etVip.setSelection(etVip.getText().length());
                }
                if (s.toString().startsWith(".")) {
                    etVip.setText(String.format("0%s", s));
                    etVip.setSelection(etVip.getText().length());
                }
            }
        });
        etVip.setOnFocusChangeListener((v, hasFocus) -> {
            EditText editText = (EditText) v;
            if (!hasFocus) {
                if (null != editText.getText() && editText.getText().toString().endsWith(".")) {
                    etVip.setText(editText.getText().subSequence(0, editText.getText().length() - 1));
                    etVip.setSelection(etVip.getText().length());
                }
            }
        });
    }


    private void initBanner() {
        banners = new ArrayList<>();
        // The banner grid is built with a limit of 9 and routes camera taps to checkCamera and
        // video taps to the recording flow below.
        bannerAdapter = new PictureAndVideoAddGoodsAdapter(this, banners, 9);
        bannerAdapter.setOnEvaluateListener(new PictureAndVideoAddGoodsAdapter.OnEvaluateListener() {
            @Override
            public void toCamera() {
                checkCamera();
            }

            @Override
            public void toVideo() {
                KeyboardUtils.hideSoftInput(ProjectEditActivity.this);
                // The recording flow only starts for a logged-in user; otherwise the tap does
                // nothing.
                if (App.getInstance().isLogin()) {
                    XXPermissions.with(ProjectEditActivity.this)
                            .permission("android.permission.CAMERA")
                            .permission("android.permission.RECORD_AUDIO")
                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // Recording starts only when every requested permission is
                                    // granted, and not at all if a video is already set, so a
                                    // listing carries at most one video; the relation is cleared
                                    // before the recording screen opens.
                                    if (all) {
                                        if (!StringUtils.isEmpty(bannerAdapter.videoId))
                                            return;
                                        App.getInstance().setGoodsRelation(null);
                                        ActivityUtils.startActivity(VideoRecordActivity.class);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // When a permission is permanently denied the user is sent to
                                    // the system permission settings; otherwise only a toast is
                                    // shown.
                                    if (never) {
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(ProjectEditActivity.this, permissions);
                                    } else {
                                        ToastUtil.showShort("获取权限失败");
                                    }
                                }
                            });
                }
            }
        });
        // The adapter gets the same list object the banners field points to, so the additions made
        // in choosePic can be shown after setMs and a refresh.
        bannerAdapter.setMs(banners);
        gv1.setAdapter(bannerAdapter);
        gv1.setLayoutManager(new GridLayoutManager(this, 4));
    }

    private void initMsg() {
        //自定义消息
        ArrayList<GoodsEditMessage> msgs = new ArrayList<>();
        // The message list starts empty; tv_add appends to it through loadMore, setUi replaces it
        // through refresh, and the submit calls send its getData as JSON.
        goodsMessageAdapter = new GoodsMessageAdapter(msgs, this);
        vMessage.setAdapter(goodsMessageAdapter);
        vMessage.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initDetail() {
        details = new ArrayList<>();
        // Detail grid with a limit of 9; its add tile calls checkCameraD, which passes the number
        // of free slots to choosePic.
        detailAdapter = new PictureAddGoodsAdapter(this, details, 9);
        detailAdapter.setOnEvaluateListener(this::checkCameraD);
        gv2.setAdapter(detailAdapter);
        gv2.setLayoutManager(new GridLayoutManager(this, 4));
    }


    @Override
    protected int getLayoutId() {
        // Layout that holds every view bound with @BindView above.
        return R.layout.activity_project_edit;
    }


    @Override
    protected boolean needUpLoadImg() {
        // Returns true for the base class's needUpLoadImg check on this screen.
        return true;
    }
}
