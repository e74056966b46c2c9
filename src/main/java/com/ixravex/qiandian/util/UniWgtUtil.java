/*
 * Opens an embedded uni mini-program at a chosen page and keeps its package up to date. A caller
 * builds an instance with newInstance, then calls upgradePack with a target type and an optional
 * order id. The server is asked whether a newer package exists for the stored version, and that
 * package is downloaded to local storage when the storage permissions are held. The downloaded
 * version is saved under the preference key UNI_VER. toUnApp compares it with the AppConfig
 * version to decide whether to release the downloaded file before starting the mini-program.
 */
package com.ixravex.qiandian.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.ixravex.base.model.BaseModel;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.AppConfig;
import com.ixravex.qiandian.bean.UniWgt;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.view.MySplashView;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.io.File;

import org.json.JSONObject;

public class UniWgtUtil {

    private final FragmentActivity activity;
    /**
     * Static and shared by all instances. It is refreshed from the UNI_VER preference, or
     * AppConfig.getUniVersion() when that is absent, only in newInstance; an instance built with
     * the constructor sends whatever value was last loaded.
     */
    private static String version;

    private UniWgt wgt;
    private String orderId;

    private int type;
    public static final int TYPE_UNI_SUPPLIER_MAIN = 0;
    public static final int TYPE_UNI_SUPPLIER_ORDER_DETAIL = 9;
    public static final int TYPE_UNI_DEFAULT = -1;

    /**
     * Preference key recording that the storage permission request has already been made once;
     * later calls that still lack the permission skip the server check and launch directly.
     */
    private final String PERMISSION_READ_WRITE_EXTERNAL_STORAGE = "permission_main_read_write_external_storage";
    private final String[] mPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public UniWgtUtil(FragmentActivity activity) {
        this.activity = activity;
    }

    public static UniWgtUtil newInstance(FragmentActivity activity) {
        version = SPUtils.getInstance().getString("UNI_VER", AppConfig.getUniVersion());
        return new UniWgtUtil(activity);
    }

    public void upgradePack() {
        upgradePack(TYPE_UNI_DEFAULT);
    }

    public void upgradePack(int type) {
        upgradePack(type, "");
    }

    public void upgradePack(int type, String orderId) {
        this.type = type;
        this.orderId = orderId;
        chekUploadWgt();
    }

    private void chekUploadWgt() {
        // The permissions are missing but were already requested, so the installed package is
        // launched without asking the server again.
        if (!checkPermission() && SPUtils.getInstance().getBoolean(PERMISSION_READ_WRITE_EXTERNAL_STORAGE)) {
            try {
                toDo();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        JsonNetWorker.tag(this)
                .upgradePack(version, new OkCallBack<BaseModel<UniWgt>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<UniWgt>> response) {
                        try {
                            wgt = response.body().getData();
                            if (wgt != null) {
                                // With an upgrade and the permissions held, the current package is
                                // launched first and the new one is then downloaded; toUnApp
                                // releases it on a later launch once UNI_VER has been raised.
                                if (wgt.isUpgrade()) {
                                    if (checkPermission()) {
                                        toDo();
                                        upLoadWgt();
                                    } else {
                                        boolean b = SPUtils.getInstance().getBoolean(PERMISSION_READ_WRITE_EXTERNAL_STORAGE);
                                        if (b) {
                                            toDo();
                                        } else {
                                            applyPermission();
                                        }
                                    }
                                } else {
                                    toDo();
                                }
                            } else {
                                // A null payload is handled like a response with no upgrade.
                                toDo();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void applyPermission() {
        // The flag is set before asking, so it holds even if the request is refused.
        SPUtils.getInstance().put(PERMISSION_READ_WRITE_EXTERNAL_STORAGE, true);
        PermissionUtil.newInstance(activity).toCheckSave(() -> UniWgtUtil.this.upLoadWgt());
    }

    private void upLoadWgt() {
        // The download always goes to the same fixed file name, so an old file is removed first;
        // if the deletion fails, no download starts.
        if (FileUtils.isFileExists(AppConfig.DOWNLOAD_STORAGE_DIR + "__UNI__APP_ID.wgt")) {
            if (FileUtils.delete(AppConfig.DOWNLOAD_STORAGE_DIR + "__UNI__APP_ID.wgt")) {
                saveFile(wgt.getInstPkgUrl(), wgt.getVersion());
            }
        } else {
            saveFile(wgt.getInstPkgUrl(), wgt.getVersion());
        }
    }

    private void toDo() throws Exception {
        // TYPE_UNI_DEFAULT and any other unlisted value match no case, so upgradePack() with no
        // arguments only checks or downloads the package and opens nothing.
        switch (type) {
            case TYPE_UNI_SUPPLIER_MAIN:
                toSupplier();
                break;
            case TYPE_UNI_SUPPLIER_ORDER_DETAIL:
                toSupplierOrder(orderId);
                break;
        }

    }

    private void toSupplier() throws Exception {
        toUnApp("pagesA/cang/cang?action=cu_app_redirect");
    }

    private void toSupplierOrder(String orderId) throws Exception {
        toUnApp("pagesA/cang/cangOrderDetail?action=cu_app_redirect&id=" + orderId);
    }

    private void toUnApp(String appUrl) throws Exception {
        // The login token is passed to the mini-program in its launch argument object.
        JSONObject object = new JSONObject();
        object.put("token", App.getInstance().getToken());
        String uniVer = SPUtils.getInstance().getString("UNI_VER", AppConfig.getUniVersion());
        // Without the storage permissions, the downloaded package is never considered and the
        // installed one starts as it is.
        if (!checkPermission()) {
            DCUniMPSDK.getInstance().startApp(App.getInstance(), "__UNI__APP_ID", MySplashView.class, appUrl, object);
        } else {
            // compareVersion returns 1 only when the stored version is newer than the AppConfig
            // version. For example, stored "1.3.0" against "1.2.5" gives 1 and takes the release
            // branch, while equal or older values start directly.
            if (VersionCompareUtil.compareVersion(uniVer, AppConfig.getUniVersion()) != 1) {
                DCUniMPSDK.getInstance().startApp(App.getInstance(), "__UNI__APP_ID", MySplashView.class, appUrl, object);
            } else {
                // A newer downloaded package exists: release it before starting
                DCUniMPSDK.getInstance().releaseWgtToRunPathFromePath("__UNI__APP_ID", AppConfig.DOWNLOAD_STORAGE_DIR + "__UNI__APP_ID.wgt", (int type, Object data) -> {
                    // Only a release callback of type 1 launches the mini-program; any other type
                    // leaves it unopened.
                    if (type == 1) {
                        try {
                            DCUniMPSDK.getInstance().startApp(App.getInstance(), "__UNI__APP_ID", MySplashView.class, appUrl, object);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                });
            }
        }
    }

    public void saveFile(String url, String version) {
        // Downloads into DOWNLOAD_STORAGE_DIR under the fixed package name that upLoadWgt cleared
        // and that toUnApp later releases.
        OkGo.<File>get(url).tag(this)
                .execute(new FileCallback(AppConfig.DOWNLOAD_STORAGE_DIR, "__UNI__APP_ID.wgt") {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // The version is recorded only after the file is saved, so a failed
                        // download leaves UNI_VER unchanged and no release is attempted.
                        SPUtils.getInstance().put("UNI_VER", version);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                    }
                });
    }

    private static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * Returns false at the first denied permission and true only when all of them are granted; an
     * empty array gives true.
     */
    public boolean lacksPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True means both storage permissions are granted.
     */
    private boolean checkPermission() {
        return lacksPermissions(activity, mPermissions);
    }
}
