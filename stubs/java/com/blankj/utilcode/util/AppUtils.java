// Stand-in for AndroidUtilCode com.blankj.utilcode.util (served only as AndroidX): only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public final class AppUtils {

    private AppUtils() {
    }

    /** Finishes every tracked activity. */
    public static void exitApp() {
        // AndroidUtilCode's exitApp also ends the process after this; here the activities are only
        // finished.
        ActivityUtils.finishAllActivities();
    }

    /** The manifest's versionName, or "" when the package cannot be read. */
    public static String getAppVersionName() {
        Application app = Utils.getApp();
        try {
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Hands the apk file to the system installer through an ACTION_VIEW intent. */
    public static void installApp(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // On Android 7 and later AndroidUtilCode hands the installer a FileProvider Uri, not a
        // file Uri as here.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    public static boolean isAppDebug() {
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
