// Stand-in for AndroidUtilCode com.blankj.utilcode.util (served only as AndroidX): only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** Finds the running Application and keeps its activities, top first, through lifecycle callbacks. */
final class Utils {

    private static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();
    private static Method currentApplication;
    private static Application app;

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            toTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            toTop(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            toTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            keep(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            keep(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            keep(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (ACTIVITIES) {
                ACTIVITIES.remove(activity);
            }
        }
    };

    private Utils() {
    }

    /** The current Application; registers the callbacks on it the first time it is seen. */
    static synchronized Application getApp() {
        // getApp is package-private here, so only these util classes reach it, while the library's
        // Utils.getApp is public.
        Application current;
        try {
            if (currentApplication == null) {
                currentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            }
            current = (Application) currentApplication.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (current == null) {
            throw new IllegalStateException("No Application has been created yet");
        }
        if (current != app) {
            app = current;
            synchronized (ACTIVITIES) {
                ACTIVITIES.clear();
            }
            current.registerActivityLifecycleCallbacks(CALLBACKS);
        }
        return app;
    }

    /** A copy of the activity stack, top first. */
    static List<Activity> getActivities() {
        getApp();
        synchronized (ACTIVITIES) {
            return new ArrayList<>(ACTIVITIES);
        }
    }

    private static void toTop(Activity activity) {
        synchronized (ACTIVITIES) {
            ACTIVITIES.remove(activity);
            ACTIVITIES.addFirst(activity);
        }
    }

    private static void keep(Activity activity) {
        synchronized (ACTIVITIES) {
            if (!ACTIVITIES.contains(activity)) {
                ACTIVITIES.addLast(activity);
            }
        }
    }
}
