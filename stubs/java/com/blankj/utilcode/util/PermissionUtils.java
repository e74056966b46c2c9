// Stand-in for AndroidUtilCode com.blankj.utilcode.util (served only as AndroidX): only the members this app calls.
package com.blankj.utilcode.util;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Asks the user nothing: request() reports whether every permission is already granted. */
public final class PermissionUtils {

    private final List<String> permissions = new ArrayList<>();
    private SimpleCallback callback;

    private PermissionUtils(String... permissions) {
        for (String p : permissions) {
            if ("CONTACTS".equals(p)) {
                // The group name stands for the permissions of Android's contacts group.
                Collections.addAll(this.permissions, Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS);
            } else {
                this.permissions.add(p);
            }
        }
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        Application app = Utils.getApp();
        boolean granted = true;
        for (String p : permissions) {
            // The loop stops at the first missing permission and only reports it, while
            // AndroidUtilCode would then show the system prompt for the missing ones.
            if (ContextCompat.checkSelfPermission(app, p) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (callback == null) {
            return;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }
}
