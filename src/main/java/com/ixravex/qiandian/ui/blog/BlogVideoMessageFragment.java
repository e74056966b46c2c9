/*
 * Collects the extra choices for a new post: a category, a linked goods item, a privacy level for
 * short videos only, and a place. afterCreated reads the current goods from App, starts requests
 * for the full and the recommended category lists, applies the default privacy level, fetches
 * nearby places and registers for EventBus events. Taps, network callbacks and events write the
 * selection fields, then call the matching change…Ui method, which switches each section between
 * its add view and its show view. styleType picks the endpoints: -1 loads post categories and 2
 * loads short-video ones.
 */
package com.ixravex.qiandian.ui.blog;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.GoodsRelation;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.LocDto;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.LocationPickActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsRelationActivity;
import com.ixravex.qiandian.ui.dialog.MessageCategoryDialog;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布动态需要输入的信息。
 */
public class BlogVideoMessageFragment extends BaseFragment {


    public static int TYPE_GET_PLACE = 1111;
    /**
     * Passed by checkPermission to openService as the request code for the system location
     * settings screen.
     */
    public static int TYPE_TO_PLACE = 1112;

    Unbinder unbinder;
    int styleType;// -1 普通动态，2 短视频

    @BindView(R.id.tv_tip)
    AppCompatTextView tvTip;
    @BindView(R.id.v_tip_add)
    LinearLayout vTipAdd;
    @BindView(R.id.v_tip_show)
    LinearLayout vTipShow;
    @BindView(R.id.v_tip_close)
    AppCompatImageView vTipClose;

    @BindView(R.id.v_goods_add)
    LinearLayout vGoodsAdd;
    @BindView(R.id.v_goods_show)
    LinearLayout vGoodsShow;
    @BindView(R.id.iv_goods)
    CornerImageView ivGoods;
    @BindView(R.id.tv_goods)
    AppCompatTextView tvGoods;
    @BindView(R.id.v_goods_close)
    AppCompatImageView vGoodsClose;

    @BindView(R.id.v_secret_line)
    View vSecretLine;
    @BindView(R.id.v_secret)
    LinearLayout vSecret;
    @BindView(R.id.tv_secret1)
    AppCompatTextView tvSecret1;
    @BindView(R.id.tv_secret2)
    AppCompatTextView tvSecret2;
    @BindView(R.id.tv_secret3)
    AppCompatTextView tvSecret3;

    @BindView(R.id.v_place)
    LinearLayout vPlace;
    @BindView(R.id.v_place_show)
    LinearLayout vPlaceShow;
    @BindView(R.id.tv_place)
    AppCompatTextView tvPlace;
    @BindView(R.id.v_place_close)
    AppCompatImageView vPlaceClose;
    @BindView(R.id.v_place_add)
    LinearLayout vPlaceAdd;

    @BindView(R.id.v_tips)
    LinearLayout vTips;

    public static BlogVideoMessageFragment newInstance(int styleType) {
        Bundle args = new Bundle();

        BlogVideoMessageFragment fragment = new BlogVideoMessageFragment();
        // Set on the field and also stored in the arguments, so a fragment recreated by the system
        // can read it back in onCreateView.
        fragment.styleType = styleType;
        args.putInt("styleType", styleType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Falls back to the current field value when the key is absent.
            styleType = getArguments().getInt("styleType", styleType);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call at the end of afterCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_blog_message;
    }

    @Override
    protected void afterCreated() {
        // The privacy row and its divider appear only for short videos (styleType 2).
        vSecret.setVisibility(styleType == 2 ? View.VISIBLE : View.GONE);
        vSecretLine.setVisibility(styleType == 2 ? View.VISIBLE : View.GONE);
        // The goods selection lives in App, so a choice made earlier or on GoodsRelationActivity
        // is shown at once.
        goodsRelation = App.getInstance().getGoodsRelation();
        changeGoodsUi();
        getType();
        getTypeRecommend();
        // With secretSelect still empty, this sets level 1 as the default.
        changeSecretUi();
        getPlaces();
        // Registered last, after the views are set up, because event handlers update those views.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.tv_tip, R.id.tv_secret1, R.id.tv_secret2, R.id.tv_secret3,
            R.id.v_goods_add, R.id.v_goods_close, R.id.v_place_add, R.id.v_place_close, R.id.v_tip_add
            , R.id.v_tip_close, R.id.v_place_show, R.id.v_goods_show})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_secret1:
                secretSelect = SECRET_LEVEL_1;
                changeSecretUi();
                break;
            case R.id.tv_secret2:
                secretSelect = SECRET_LEVEL_2;
                changeSecretUi();
                break;
            case R.id.tv_secret3:
                secretSelect = SECRET_LEVEL_3;
                changeSecretUi();
                break;
            case R.id.tv_tip://选择类型
            case R.id.v_tip_add://选择类型
                // types stays null until the types request succeeds. This tap only starts the
                // request again, so the user must tap once more to see the dialog.
                if (types == null) {
                    getType();
                } else {
                    showCategoryDialog();
                }
                break;
            case R.id.v_goods_add://添加商品
            case R.id.v_goods_show:
                ActivityUtils.startActivity(GoodsRelationActivity.class);
                break;
            case R.id.v_goods_close://商品关闭
                goodsRelation = null;
                // Also clears the App-level value, so a later RELATION_GOODS_SELECT event or a new
                // fragment does not restore it.
                App.getInstance().setGoodsRelation(goodsRelation);
                changeGoodsUi();
                break;
            case R.id.v_place_add:
            case R.id.v_place_show:
                checkPermission(TYPE_TO_PLACE);
                break;
            case R.id.v_place_close:
                locDto = null;
                changePlaceUi();
                break;
            case R.id.v_tip_close:
                typeModel = null;
                changeCategoryUi();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        if (eventModel.getType() == EventType.LOCATION_SELECTED) {
            // The location event carries the chosen LocDto. The goods event carries nothing used
            // here, so the goods are read again from App.
            locDto = (LocDto) eventModel.getObject();
            changePlaceUi();
        } else if (eventModel.getType() == EventType.RELATION_GOODS_SELECT) {
            goodsRelation = App.getInstance().getGoodsRelation();
            changeGoodsUi();
        }
    }


    private void changeGoodsUi() {
        vGoodsShow.setVisibility(goodsRelation != null ? View.VISIBLE : View.GONE);
        vGoodsAdd.setVisibility(goodsRelation != null ? View.GONE : View.VISIBLE);
        if (goodsRelation != null) {
            tvGoods.setText(goodsRelation.getName());
            ivGoods.setRadius(5);
            ImageWorker.loadPic(this, goodsRelation.getImg(), ivGoods);
        }
    }

    private void changeCategoryUi() {
        vTipShow.setVisibility(typeModel != null ? View.VISIBLE : View.GONE);
        vTipAdd.setVisibility(typeModel == null ? View.VISIBLE : View.GONE);
        // Recommended category chips show only when no category is chosen and the recommendation
        // list is non-empty.
        vTips.setVisibility(typeModel == null && typesRecommend != null && typesRecommend.size() > 0 ? View.VISIBLE : View.GONE);
        if (typeModel != null) {
            tvTip.setText(typeModel.getName());
        }
    }

    String TAG = "BlogVideoMessageFragment";

    private void changeSecretUi() {
        if (StringUtils.isEmpty(secretSelect)) {
            secretSelect = SECRET_LEVEL_1;
        }
        // Resets all three labels, then highlights the selected one. A value other than "1" to "3"
        // leaves all three plain.
        tvSecret1.setTextColor(ColorUtils.getColor(R.color.secret_normal));
        tvSecret2.setTextColor(ColorUtils.getColor(R.color.secret_normal));
        tvSecret3.setTextColor(ColorUtils.getColor(R.color.secret_normal));
        tvSecret1.setTypeface(null, Typeface.NORMAL);
        tvSecret2.setTypeface(null, Typeface.NORMAL);
        tvSecret3.setTypeface(null, Typeface.NORMAL);
        switch (secretSelect) {
            case SECRET_LEVEL_1:
                tvSecret1.setTextColor(ColorUtils.getColor(R.color.secret_select));
                tvSecret1.setTypeface(null, Typeface.BOLD);
                break;
            case SECRET_LEVEL_2:
                tvSecret2.setTextColor(ColorUtils.getColor(R.color.secret_select));
                tvSecret2.setTypeface(null, Typeface.BOLD);
                break;
            case SECRET_LEVEL_3:
                tvSecret3.setTextColor(ColorUtils.getColor(R.color.secret_select));
                tvSecret3.setTypeface(null, Typeface.BOLD);
                break;
        }
        tvSecret1.invalidate();
        tvSecret2.invalidate();
        tvSecret3.invalidate();
    }

    private void changePlaceUi() {
        vPlaceShow.setVisibility(locDto != null ? View.VISIBLE : View.GONE);
        vPlaceAdd.setVisibility(locDto == null ? View.VISIBLE : View.GONE);
        // Place suggestions are hidden once a place is chosen or while the nearby list has not
        // loaded. An empty loaded list still shows the "more" entry added by setPlace.
        vPlace.setVisibility(locDto != null || locDtos == null ? View.GONE : View.VISIBLE);
        if (locDto != null) {
            tvPlace.setText(locDto.getName());
        }
    }


    private void getType() {
        // Any styleType other than -1 or 2 sends no request, so types stays null and the category
        // tap does nothing.
        if (styleType == -1) {
            NetWorker.tag(this).blogType("2", jsonCallbackTypes);
        } else if (styleType == 2) {
            NetWorker.tag(this).shortVideoType(jsonCallbackTypes);
        }
    }

    private void getTypeRecommend() {
        if (styleType == -1) {
            NetWorker.tag(this).blogTypeRecommend(jsonCallbackTypesRecommend);
        } else if (styleType == 2) {
            NetWorker.tag(this).shortVideoRecommendType(jsonCallbackTypesRecommend);
        }
    }


    /**
     * With location services off, this only offers the system settings screen. Otherwise openGps
     * receives four callbacks, and only the second and third do anything.
     */
    public void checkPermission(int type) {
        if (!App.getInstance().isServiceLocationOpen()) {
            openService(type);
            return;
        }

        ((BaseActivity) getActivity()).openGps(() -> {
        }, () -> {
            // The second callback offers to open the permission settings page for both coarse and
            // fine location.
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            NoticeDoDialog noticeDoDialog = new NoticeDoDialog(getActivity(), "检测到您没打开位置权限，\n是否手动打开？");
            noticeDoDialog.setOnTipsSubmitListener(() -> {
                XXPermissions.startPermissionActivity(getActivity(), permissions);
            });
            noticeDoDialog.show();
        }, () -> {//有权限设置服务啊，直接定位位置。
            String city = SPUtils.getInstance().getString("loc_city");
            // If the located city differs from the stored one, the stored city is updated and
            // CITY_LOC is posted before the picker opens.
            if (!city.equals(SPUtils.getInstance().getString("city"))) {//说明是切换城市了。
                SPUtils.getInstance().put("city", city);
                EventBus.getDefault().post(new EventModel(EventType.CITY_LOC));
            }
            // Reloads nearby places now that location is usable, so the suggestions are filled
            // when the user returns from LocationPickActivity.
            getPlaces();
            ActivityUtils.startActivity(LocationPickActivity.class);
        }, () -> {
        });
    }

    private void getPlaces() {
        // Returns silently without service or permission, so locDtos stays null and changePlaceUi
        // keeps the suggestion row hidden.
        if (!App.getInstance().isServiceLocationOpen()) {
            return;
        }
        if (!App.getInstance().isPermissionLocationOpen()) {
            return;
        }
        NetWorker.tag(this).locNearList6(App.getInstance().getLng(), App.getInstance().getLat(), "1", new JsonCallback<BaseModel<ListModel<LocDto>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<LocDto>>> response) {
                // Replaces the whole list and rebuilds the suggestion row on each success.
                locDtos = response.body().getInfor().getListItems();
                setPlace();
            }
        });
    }

    void openService(int type) {
        NoticeDoDialog dialog = new NoticeDoDialog(getActivity(), "手机定位服务未开启，定位功能无法使用。请开启“访问我的位置信息”", "去开启", "暂不");
        dialog.setOnTipsSubmitListener(() -> {
            // The type argument becomes the request code, so TYPE_TO_PLACE identifies this
            // settings round trip.
            getActivity().startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), type);
        });
        dialog.show();
    }

    private void setCategory() {
        // Clears the old chips first, so a repeated response does not add a second set.
        vTips.removeAllViews();
        View v;
        TextView tv;
        for (int i = 0; i < typesRecommend.size(); i++) {
            v = LayoutInflater.from(App.getInstance()).inflate(R.layout.item_message_spec, null);
            tv = v.findViewById(R.id.tv);
            tv.setText(typesRecommend.get(i).getName());
            // The list index is stored as the tag and read back on click. For example, the third
            // chip carries 2 and selects typesRecommend.get(2).
            tv.setTag(i);
            tv.setOnClickListener(v1 -> refreshCategorySelected((Integer) v1.getTag()));
            vTips.addView(v);
        }
        // A trailing "more" item opens the full category dialog.
        v = LayoutInflater.from(App.getInstance()).inflate(R.layout.item_message_spec_more, null);
        v.setOnClickListener(view1 -> showCategoryDialog());
        vTips.addView(v);

        // Called after the rebuild so that vTips becomes visible now that typesRecommend is
        // loaded.
        changeCategoryUi();
    }

    private void refreshCategorySelected(int i) {
        typeModel = typesRecommend.get(i);
        changeCategoryUi();
    }

    private void setPlace() {
        if (locDtos == null) {
            return;
        }
        // Same pattern as setCategory: one row per nearby place, each tagged with its index, then
        // a "more" row.
        vPlace.removeAllViews();
        View v;
        TextView tv;
        for (int i = 0; i < locDtos.size(); i++) {
            v = LayoutInflater.from(App.getInstance()).inflate(R.layout.item_message_place, null);
            tv = v.findViewById(R.id.tv);
            tv.setText(locDtos.get(i).getName());
            tv.setTag(i);
            tv.setOnClickListener(v1 -> refreshPlaceSelected((Integer) v1.getTag()));
            vPlace.addView(v);
        }
        v = LayoutInflater.from(App.getInstance()).inflate(R.layout.item_message_place, null);
        tv = v.findViewById(R.id.tv);
        tv.setText("更多...");
        // The "more" row goes through the same service and permission checks as the add button
        // before the picker opens.
        v.setOnClickListener(view1 -> checkPermission(TYPE_TO_PLACE));
        vPlace.addView(v);

        changePlaceUi();
    }

    private void refreshPlaceSelected(int i) {
        locDto = locDtos.get(i);
        changePlaceUi();
    }

    MessageCategoryDialog messageCategoryDialog;

    private void showCategoryDialog() {
        // The dialog is created once and reused. Its listener and data are set again before each
        // show, so it reflects the current list and selection.
        if (messageCategoryDialog == null) {
            messageCategoryDialog = new MessageCategoryDialog(getActivity());
        }
        messageCategoryDialog.setOnCategoryListener(typeModel -> {
            this.typeModel = typeModel;
            changeCategoryUi();
        });
        // Reached from the "more" chip, this can run before the types request has succeeded, so
        // types may still be null here.
        messageCategoryDialog.setData(types, typeModel);
        messageCategoryDialog.show();
    }


    private ArrayList<TypeModel> types = null;
    private ArrayList<TypeModel> typesRecommend = null;
    public ArrayList<LocDto> locDtos = null;
    /**
     * Holds "1", "2" or "3" (SECRET_LEVEL_*), and changeSecretUi replaces an empty value with "1".
     */
    public String secretSelect;
    public TypeModel typeModel;
    public LocDto locDto;
    public GoodsRelation goodsRelation;

    /**
     * These are final fields set from literals, so they count as constants and can serve as switch
     * case labels in onClick and changeSecretUi.
     */
    final String SECRET_LEVEL_1 = "1";
    final String SECRET_LEVEL_2 = "2";
    final String SECRET_LEVEL_3 = "3";

    /**
     * Shared by both getType calls. The progress bar from the base class is shown when a request
     * starts and dismissed when it ends, whether it succeeded or failed.
     */
    JsonCallback<BaseModel<ArrayList<TypeModel>>> jsonCallbackTypes = new JsonCallback<BaseModel<ArrayList<TypeModel>>>() {
        @Override
        public void onStart(Request<BaseModel<ArrayList<TypeModel>>, ? extends Request> request) {
            super.onStart(request);
            progressBar.show();
        }

        @Override
        public void onSuccess(Response<BaseModel<ArrayList<TypeModel>>> response) {
            // Only stores the list; the dialog opens on the user's next tap.
            types = response.body().getInfor();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            progressBar.dismiss();
        }
    };

    JsonCallback<BaseModel<ArrayList<TypeModel>>> jsonCallbackTypesRecommend = new JsonCallback<BaseModel<ArrayList<TypeModel>>>() {
        @Override
        public void onStart(Request<BaseModel<ArrayList<TypeModel>>, ? extends Request> request) {
            super.onStart(request);
            progressBar.show();
        }

        @Override
        public void onSuccess(Response<BaseModel<ArrayList<TypeModel>>> response) {
            // Stores the recommendations, then builds the chip row from them.
            typesRecommend = response.body().getInfor();
            setCategory();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            progressBar.dismiss();
        }
    };
}
