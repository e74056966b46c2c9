// Stand-in for AndroidUtilCode com.blankj.utilcode.util (served only as AndroidX): only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.List;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> clz) {
        Context context = startContext();
        Intent intent = new Intent(context, clz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean startActivity(Intent intent) {
        Context context = startContext();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> clz, int requestCode) {
        activity.startActivityForResult(new Intent(activity, clz), requestCode);
    }

    public static void startActivityForResult(Fragment fragment, Class<? extends Activity> clz, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), clz), requestCode);
    }

    /** Finishes every activity of this class in the stack. */
    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : Utils.getActivities()) {
            if (activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }

    public static void finishAllActivities() {
        for (Activity activity : Utils.getActivities()) {
            activity.finish();
        }
    }

    public static void finishOtherActivities(Class<? extends Activity> clz) {
        for (Activity activity : Utils.getActivities()) {
            if (!activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes the activities above the topmost one of this class, and that one too if
     * isIncludeSelf. Returns false, finishing nothing, when no activity of the class is in the stack.
     */
    public static boolean finishToActivity(Class<? extends Activity> clz, boolean isIncludeSelf) {
        List<Activity> activities = Utils.getActivities();
        int index = -1;
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i).getClass().equals(clz)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return false;
        }
        for (int i = 0; i < (isIncludeSelf ? index + 1 : index); i++) {
            activities.get(i).finish();
        }
        return true;
    }

    /** The tracked activities, top first. */
    public static List<Activity> getActivityList() {
        return Utils.getActivities();
    }

    /** The topmost activity that is neither finishing nor destroyed, or null. */
    public static Activity getTopActivity() {
        for (Activity activity : Utils.getActivities()) {
            if (isActivityAlive(activity)) {
                return activity;
            }
        }
        return null;
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private static Context startContext() {
        Activity top = getTopActivity();
        return top != null ? top : Utils.getApp();
    }
}
