/*
 * Lets a user fill in a shop's name, region, address, phone, licence image, logo, optional video
 * and pictures, then submits them as a new shop or as an edit of the Shop passed in the intent
 * under "shop". afterCreated sizes the media tiles, prefills from that Shop, binds the picture
 * grid to the shared pds list and registers on EventBus. A picked region and a finished video
 * upload arrive later through onMessageEvent, and picked images come back through choosePic.
 * checkNext validates the required fields before choosing shopAddI or shopEditI. A successful add
 * refreshes the stored user with clientGetI and returns to MainActivity, while a successful edit
 * just closes the screen.
 */
package com.ixravex.qiandian.ui.costco.shop;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.inspur.fkh.video.player.JzStd;
import com.inspur.fkh.video.player.JzVd;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.LocDto;
import com.ixravex.qiandian.model.VideoUploadResult;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.picture.PictureUtil;
import com.ixravex.qiandian.ui.LocationPickActivity;
import com.ixravex.qiandian.ui.base.BActivity;
import com.ixravex.qiandian.ui.consume.shop.Shop;
import com.ixravex.qiandian.ui.costco.CostcoEditPicGvAdapter;
import com.ixravex.qiandian.ui.login.MainActivity;
import com.ixravex.qiandian.ui.video.VideoRecordActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopEditActivity extends BActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_license)
    CornerImageView ivLicense;
    @BindView(R.id.iv_license_remove)
    ImageView ivLicenseRemove;
    @BindView(R.id.iv_logo)
    CornerImageView ivLogo;
    @BindView(R.id.iv_logo_remove)
    ImageView ivLogoRemove;
    @BindView(R.id.iv_video)
    CornerImageView ivVideo;
    @BindView(R.id.iv_video_remove)
    ImageView ivVideoRemove;
    @BindView(R.id.gv)
    NoScrollGridView gv;
    @BindView(R.id.v_next)
    TextView vNext;
    /**
     * Wraps pds directly, so after any change to the list the adapter must be told with
     * notifyDataSetChanged.
     */
    private CostcoEditPicGvAdapter adapter;
    /**
     * Picture urls shown in the grid and sent as picJson; the adapter holds this same instance, so
     * the list is never replaced, and this class only appends to it.
     */
    private final ArrayList<String> pds = new ArrayList<>();
    /**
     * Passed to choosePic as what and handed back to its callback as whating, which selects the
     * slot that receives the picked result.
     */
    private static final int TYPE_LOGO = 1;
    private static final int TYPE_PIC = 2;
    private static final int TYPE_LICENSE = 3;
    /**
     * Filled by checkNext just before a request; logoUrl, licenseUrl, videoId and videoCover also
     * change as media is picked or removed, and a null or empty value means that slot is empty.
     */
    private String name, logoUrl, licenseUrl, videoId, videoCover, picJson;
    /**
     * Non-null only when an existing shop was passed in; checkNext uses this to choose between
     * shopEditI and shopAddI.
     */
    private Shop shop;
    /**
     * province, city and district come from the prefilled shop or a LOCATION_SELECTED event, but
     * lng and lat only ever come from the shop or from App.
     */
    private String province, city, district, address, lng, lat, phone;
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
        tvTitle.setText("店铺资料编辑");
        etName.setHint("输入店铺名称");
        ivLicense.setRadius(5);
        ivLogo.setRadius(5);
        ivVideo.setRadius(5);
        // Three tiles share the screen width minus 50dp; on a 1080 px screen at density 3, w =
        // (1080 - 150) / 3 = 310 and margin = 15, giving tiles 295 wide and 310 * 4 / 5 - 15 = 233
        // high.
        int w = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50)) / 3;
        int margin = SizeUtils.dp2px(5);
        ivLicense.getLayoutParams().width = w - margin;
        // p is the licence tile's LayoutParams from the line above, so this sets that tile's
        // height.
        ViewGroup.LayoutParams p = ivLicense.getLayoutParams();
        p.height = w * 4/5 - margin;
        ivLogo.getLayoutParams().width = w - margin;
        ivLogo.getLayoutParams().height = w * 4/5 - margin;
        ivVideo.getLayoutParams().width = w - margin;
        ivVideo.getLayoutParams().height = w * 4/5 - margin;

        // Prefilling happens before the adapter is built, so pds already holds the shop's pictures
        // when the grid first binds and no notify is needed.
        shop = (Shop) getIntent().getSerializableExtra("shop");
        if (shop != null) {
            initUI();
        }


        adapter = new CostcoEditPicGvAdapter(this, pds);
        adapter.setOnPicAddListener(
                () -> choosePic(9 - pds.size(), TYPE_PIC, false, TYPE_PIC));
        gv.setAdapter(adapter);
        // Registered only after the views and adapter exist, because onMessageEvent touches them;
        // the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_costco_edit;
    }
    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops any video preview once the screen leaves the foreground.
        JzVd.releaseAllVideos();
    }
    @Override
    public void onDestroy() {
        PictureFileUtils.deleteCacheDirFile(this);
        setUploadDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected boolean needUpLoadImg() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // When the player reports that it handled the back press, the activity stays open.
        if (JzStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void choosePic(int maxSelectNum, int itype, boolean isVideo, int what) {
        // The callback gets the picked list, a single url string and the what code given here;
        // view updates go through runOnUiThread so they run on the main thread whichever thread
        // delivers the result.
        checkCameraP(maxSelectNum, itype, isVideo, what, (list, urls, whating) -> {
            switch (whating) {
                case TYPE_LOGO:
                    logoUrl = urls;
                    runOnUiThread(() -> {
                        ImageWorker.loadPic(ShopEditActivity.this, logoUrl, R.mipmap.default_image, ivLogo);
                        ivLogoRemove.setVisibility(View.VISIBLE);
                    });
                    break;
                case TYPE_PIC:
                    // Appends, so repeated picks accumulate; the count passed from the add
                    // listener caps each pick at the free slots.
                    pds.addAll(list);
                    runOnUiThread(() -> adapter.notifyDataSetChanged());
                    break;
                case TYPE_LICENSE:
                    licenseUrl = urls;
                    runOnUiThread(() -> {
                        ImageWorker.loadPic(ShopEditActivity.this, licenseUrl, R.mipmap.default_image, ivLicense);
                        ivLicenseRemove.setVisibility(View.VISIBLE);
                    });
                    break;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_place, R.id.iv_license, R.id.iv_license_remove, R.id.iv_logo, R.id.iv_logo_remove, R.id.iv_video, R.id.iv_video_remove, R.id.v_next})
    public void onViewClicked(View view) {
        // Any tap on a bound view hides the soft keyboard first.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_place:
                ActivityUtils.startActivity(LocationPickActivity.class);
                break;
            case R.id.iv_video:
                // With no video, this clears App's goods relation and opens recording, and the
                // screen picks up a finished upload through the VIDEO_UPLOADED event; with a
                // video, it plays videoId fullscreen.
                if (StringUtils.isEmpty(videoId)) {
                    App.getInstance().setGoodsRelation(null);
                    ActivityUtils.startActivity(VideoRecordActivity.class);
                } else
                    JzStd.startFullscreen(this, JzStd.class, videoId, "");
                break;
            case R.id.iv_video_remove:
                // null here and "" for logo and licence both count as empty for
                // StringUtils.isEmpty, so a later tap on the tile records or picks again.
                videoId = null;
                videoCover = null;
                ivVideo.setImageBitmap(null);
                ivVideoRemove.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_logo:
                // An empty slot opens the picker for one image and a filled slot previews the
                // current url instead, so replacing an image means removing it first.
                if (StringUtils.isEmpty(logoUrl))
                    choosePic(1, 1, false, TYPE_LOGO);
                else
                    PictureUtil.show(this, logoUrl);
                break;
            case R.id.iv_logo_remove:
                logoUrl = "";
                ivLogo.setImageBitmap(null);
                ivLogoRemove.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_license:
                if (StringUtils.isEmpty(licenseUrl))
                    choosePic(1, 1, false, TYPE_LICENSE);
                else
                    PictureUtil.show(this, licenseUrl);
                break;
            case R.id.iv_license_remove:
                licenseUrl = "";
                ivLicense.setImageBitmap(null);
                ivLicenseRemove.setVisibility(View.INVISIBLE);
                break;
            case R.id.v_next:
                checkNext();
                break;
        }
    }

    /**
     * Delivered on the main thread, so views are updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            case LOCATION_SELECTED:
                // Only the region fields and the address text change here; lng and lat keep their
                // previous values.
                LocDto dto = (LocDto)event.getObject();
                province = dto.getProvince();
                city = dto.getCity();
                district = dto.getDistrict();
                // Shows city followed by district with no separator, e.g. "X" and "Y" become "XY";
                // province is stored but not shown.
                tvPlace.setText(String.format("%s%s", city, district));
                etAddress.setText(dto.getAddress());
                break;
            case VIDEO_UPLOADED:
                VideoUploadResult rs = (VideoUploadResult)event.getObject();
                videoId = rs.getId();
                videoCover = rs.getCover();
                ImageWorker.loadPic(this, videoCover, R.mipmap.default_image, ivVideo);
                ivVideoRemove.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Copies the shop into fields and views. licenseUrl is not taken from the shop, so an edit
     * passes checkNext only after a licence image has been picked.
     */
    private void initUI() {
        etName.setText(shop.getName());

        province = shop.getProvince();
        city = shop.getCity();
        district = shop.getDistrict();
        tvPlace.setText(String.format("%s%s", city, district));
        etAddress.setText(shop.getAddress());
        lng = shop.getLng();
        lat = shop.getLat();

        etPhone.setText(shop.getPhone());
        logoUrl = shop.getLogo();
        ImageWorker.loadPic(ShopEditActivity.this, logoUrl, R.mipmap.default_image, ivLogo);
        ivLogoRemove.setVisibility(View.VISIBLE);

        videoId = shop.getAli_video_id();
        videoCover = shop.getVideo_cover();
        // The video tile and its remove button are filled only when the shop has a video id.
        if (!StringUtils.isEmpty(videoId)) {
            ImageWorker.loadPic(this, videoCover, R.mipmap.default_image, ivVideo);
            ivVideoRemove.setVisibility(View.VISIBLE);
        }

        // The shop may carry no picture list, so null is skipped rather than added.
        if (shop.getImage_urls() != null)
            pds.addAll(shop.getImage_urls());
    }
    /**
     * Checks the fields in on-screen order and stops at the first missing one with a toast.
     * province stands in for the whole location because it is set together with city and district.
     * The video is optional.
     */
    private void checkNext() {
        name = etName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtil.showShort("请输入名称");
            return;
        }
        if (StringUtils.isEmpty(province)) {
            ToastUtil.showShort("请添加位置");
            return;
        }
        address = etAddress.getText().toString().trim();
        if (StringUtils.isEmpty(address)) {
            ToastUtil.showShort("请输入地址");
            return;
        }
        phone = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.showShort("请输入电话");
            return;
        }
        if (StringUtils.isEmpty(licenseUrl)) {
            ToastUtil.showShort("请上传营业执照");
            return;
        }
        if (StringUtils.isEmpty(logoUrl)) {
            ToastUtil.showShort("请上传店铺LOGO");
            return;
        }
        if (pds.size() == 0) {
            ToastUtil.showShort("请上传图片");
            return;
        }
        // Serialises the urls as a JSON array, e.g. two urls become a two-element array string.
        picJson = JsonConvert.toJson(pds);
        if (shop == null)
            shopAddI();
        else
            shopEditI();
    }

    /**
     * A new shop always takes App's current coordinates, not the picked location. The dialog shown
     * on start stays up after success until clientGetI finishes, and is dismissed here on error.
     */
    private void shopAddI() {
        lng = App.getInstance().getLng();
        lat = App.getInstance().getLat();
        NetWorker.tag(this).shopAdd(name, logoUrl, videoId, videoCover, picJson, province, city, district,
                address, lat, lng, phone, new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        clientGetI();
                    }

                    @Override
                    public void onError(Response<BaseModel<Void>> response) {
                        super.onError(response);
                        progressBar.dismiss();
                    }
                });
    }
    /**
     * After a successful add, this reloads the User into App and then, one second later, finishes
     * the activities above MainActivity while keeping MainActivity itself; the toast shows during
     * that delay.
     */
    private void clientGetI() {
        NetWorker.tag(this).myInfoGet(new JsonCallback<BaseModel<User>>() {
            @Override
            public void onSuccess(Response<BaseModel<User>> response) {
                ToastUtil.showShort("已提交，等待审核");
                User user = response.body().getInfor();
                App.getInstance().setUser(user);
                vTitle.postDelayed(() -> ActivityUtils.finishToActivity(MainActivity.class, false), 1000);
            }

            @Override
            public void onFinish() {
                // Dismissing in onFinish covers both success and failure of the user reload.
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }
    /**
     * Keeps the shop's stored coordinates and falls back to App's only where they are empty; the
     * arguments pass lat before lng, as shopAdd does.
     */
    private void shopEditI() {
        if (StringUtils.isEmpty(lng)) lng = App.getInstance().getLng();
        if (StringUtils.isEmpty(lat)) lat = App.getInstance().getLat();
        NetWorker.tag(this).shopEdit(shop.getId(), name, logoUrl, videoId, videoCover, picJson, province, city, district,
                        address, lat, lng, phone, new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        ToastUtil.showShort("更新成功");
                        // Closes after one second so the toast appears first; onFinish dismisses
                        // the progress dialog whether the request succeeded or failed.
                        vTitle.postDelayed(() -> finish(), 1000);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

}
