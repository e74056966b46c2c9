/*
 * Wraps XXPermissions requests for storage, camera, audio, phone-state and location permissions,
 * and runs a caller's listener or a download once the permissions are granted. All requests and
 * the image download read one static Context set by newInstance, so the most recent newInstance
 * call decides the context for every instance. Every denial path works the same way: if the
 * library reports a permanent denial, a NoticeDoDialog offers to open the settings page for the
 * denied list; otherwise a short toast reports failure. In the save methods, savePic runs after
 * storage permission is granted, downloads the file with OkGo and then asks the media scanner to
 * index it.
 */
package com.ixravex.qiandian.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.blankj.utilcode.util.FileUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.ixravex.qiandian.AppConfig;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;

import java.io.File;
import java.util.List;

public class PermissionUtil {
    /**
     * Shared by every instance. newInstance overwrites it, and savePic and all the permission
     * callbacks read it when they run, so they use whichever Context was set last.
     */
    private static Context context;

    /**
     * Returns a new instance but stores the Context statically. Call this before any request
     * method, because the static field starts out null.
     */
    public static PermissionUtil newInstance(Context context) {
        PermissionUtil permissionUtil = new PermissionUtil();
        PermissionUtil.context = context;
        return permissionUtil;
    }

    /**
     * Uses the default success toast text; see the two-argument overload.
     */
    public void save(final String str) {
        save(str, "保存成功");
    }

    /**
     * Asks for storage-management permission, then downloads the URL str through savePic, which
     * shows str2 as its success toast.
     */
    public void save(final String str, final String str2) {
        XXPermissions.with(context).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {

            @Override // com.hjq.permissions.OnPermissionCallback
            public void onGranted(List<String> list, boolean z) {
                // Runs on any grant report without checking the all-granted flag z; only one
                // permission is requested here.
                PermissionUtil.savePic(str, str2);
            }

            @Override // com.hjq.permissions.OnPermissionCallback
            public void onDenied(final List<String> list, boolean z) {
                // A true z means the library treats the denial as permanent, so the dialog's
                // confirm action opens the settings page for the denied list. A denial that is not
                // permanent only shows a toast.
                if (z) {
                    NoticeDoDialog noticeDoDialog = new NoticeDoDialog(PermissionUtil.context, "检测到需要存储权限\n是否手动打开相应权限");
                    noticeDoDialog.setOnTipsSubmitListener(() -> XXPermissions.startPermissionActivity(PermissionUtil.context, list));
                    noticeDoDialog.show();
                    return;
                }
                ToastUtil.showShort("获取权限失败");
            }
        });
    }

    public interface OnPermissionListener {
        void todo();
    }

    /**
     * Makes the same request as save but hands the granted case to the listener. The listener is
     * called with no null check, so callers must pass one.
     */
    public void toCheckSave(final OnPermissionListener onPermissionListener) {
        XXPermissions.with(context).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {

            @Override // com.hjq.permissions.OnPermissionCallback
            public void onGranted(List<String> list, boolean z) {
                onPermissionListener.todo();
            }

            @Override // com.hjq.permissions.OnPermissionCallback
            public void onDenied(final List<String> list, boolean z) {
                if (z) {
                    NoticeDoDialog noticeDoDialog = new NoticeDoDialog(PermissionUtil.context, "检测到需要更存储权限\n是否手动打开相应权限");
                    noticeDoDialog.setOnTipsSubmitListener(() -> XXPermissions.startPermissionActivity(PermissionUtil.context, list));
                    noticeDoDialog.show();
                    return;
                }
                ToastUtil.showShort("获取权限失败");
            }
        });
    }

    public void toCheckShot(final OnPermissionListener onPermissionListener) {
        XXPermissions.with(context).permission("android.permission.CAMERA").permission("android.permission.RECORD_AUDIO").permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {

            @Override // com.hjq.permissions.OnPermissionCallback
            public void onGranted(List<String> list, boolean z) {
                if (z) {
                    OnPermissionListener listener = onPermissionListener;
                    if (listener != null) {
                        listener.todo();
                    }
                }
            }

            @Override // com.hjq.permissions.OnPermissionCallback
            public void onDenied(final List<String> list, boolean z) {
                if (z) {
                    NoticeDoDialog noticeDoDialog = new NoticeDoDialog(PermissionUtil.context, "检测到需要相机、录音、存储等权限\n是否手动打开相应权限");
                    noticeDoDialog.setOnTipsSubmitListener(() -> XXPermissions.startPermissionActivity(PermissionUtil.context, list));
                    noticeDoDialog.show();
                    return;
                }
                ToastUtil.showShort("获取权限失败");
            }
        });
    }

    /**
     * Camera plus storage, with the same all-granted rule as toCheckShot before the listener runs.
     */
    public void toCheckCamera(final OnPermissionListener onPermissionListener) {
        XXPermissions.with(context).permission("android.permission.CAMERA").permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {

            @Override // com.hjq.permissions.OnPermissionCallback
            public void onGranted(List<String> list, boolean z) {
                if (z) {
                    OnPermissionListener listener = onPermissionListener;
                    if (listener != null) {
                        listener.todo();
                    }
                }
            }

            @Override // com.hjq.permissions.OnPermissionCallback
            public void onDenied(final List<String> list, boolean z) {
                if (z) {
                    NoticeDoDialog noticeDoDialog = new NoticeDoDialog(PermissionUtil.context, "检测到需要相机、存储权限\n是否手动打开相应权限");
                    noticeDoDialog.setOnTipsSubmitListener(() -> XXPermissions.startPermissionActivity(PermissionUtil.context, list));
                    noticeDoDialog.show();
                    return;
                }
                ToastUtil.showShort("获取权限失败");
            }
        });
    }

    /**
     * Phone-state, storage and both location permissions; the listener runs only when all four are
     * granted.
     */
    public void toCheckRoute(final OnPermissionListener onPermissionListener) {
        XXPermissions.with(context).permission("android.permission.READ_PHONE_STATE").permission("android.permission.MANAGE_EXTERNAL_STORAGE").permission("android.permission.ACCESS_COARSE_LOCATION").permission("android.permission.ACCESS_FINE_LOCATION").request(new OnPermissionCallback() {

            @Override // com.hjq.permissions.OnPermissionCallback
            public void onGranted(List<String> list, boolean z) {
                if (z) {
                    OnPermissionListener listener = onPermissionListener;
                    if (listener != null) {
                        listener.todo();
                    }
                }
            }

            @Override // com.hjq.permissions.OnPermissionCallback
            public void onDenied(final List<String> list, boolean z) {
                if (z) {
                    NoticeDoDialog noticeDoDialog = new NoticeDoDialog(PermissionUtil.context, "检测到需要位置信息\n是否手动打开相应权限");
                    noticeDoDialog.setOnTipsSubmitListener(() -> XXPermissions.startPermissionActivity(PermissionUtil.context, list));
                    noticeDoDialog.show();
                    return;
                }
                ToastUtil.showShort("获取权限失败");
            }
        });
    }

    /**
     * Requests only coarse and fine location, and runs the listener when both are granted. The
     * code itself changes no device setting.
     */
    public void openGps(final OnPermissionListener onPermissionListener) {
        XXPermissions.with(context).permission("android.permission.ACCESS_COARSE_LOCATION").permission("android.permission.ACCESS_FINE_LOCATION").request(new OnPermissionCallback() {

            @Override // com.hjq.permissions.OnPermissionCallback
            public void onGranted(List<String> list, boolean z) {
                if (z) {
                    OnPermissionListener listener = onPermissionListener;
                    if (listener != null) {
                        listener.todo();
                    }
                }
            }

            @Override // com.hjq.permissions.OnPermissionCallback
            public void onDenied(final List<String> list, boolean z) {
                if (z) {
                    NoticeDoDialog noticeDoDialog = new NoticeDoDialog(PermissionUtil.context, "检测到需要位置信息\n是否手动打开相应权限");
                    noticeDoDialog.setOnTipsSubmitListener(() -> XXPermissions.startPermissionActivity(PermissionUtil.context, list));
                    noticeDoDialog.show();
                    return;
                }
                ToastUtil.showShort("获取权限失败");
            }
        });
    }

    /**
     * Downloads str with OkGo into AppConfig.DOWNLOAD_STORAGE_DIR under the URL's own file name.
     * The request is tagged with the shared context, so it can be cancelled through OkGo by that
     * tag.
     */
    private static void savePic(String str, final String str2) {
        // The last path segment becomes the local name. For example, a URL ending in /img/a.png is
        // saved as a.png, so two URLs with the same last segment map to the same file.
        final String fileName = FileUtils.getFileName(str);
        ((GetRequest) OkGo.get(str).tag(context)).execute(new FileCallback(AppConfig.DOWNLOAD_STORAGE_DIR, fileName) {

            @Override
            public void onSuccess(Response<File> response) {
                ToastUtil.showShort(str2);
                // The scan path is the directory and the name joined with no separator added, so
                // it matches the saved file only when DOWNLOAD_STORAGE_DIR ends with one.
                MediaScannerConnection.scanFile(PermissionUtil.context, new String[]{AppConfig.DOWNLOAD_STORAGE_DIR + fileName}, new String[]{"image/png", "image/jpeg"}, null);
            }

            @Override // com.lzy.okgo.callback.AbsCallback
            public void onError(Response<File> response) {
                // Keeps OkGo's default error handling, then shows the save-failure string resource
                // as a toast.
                super.onError(response);
                ToastUtil.showShort(R.string.str_save_fail);
            }
        });
    }
}
