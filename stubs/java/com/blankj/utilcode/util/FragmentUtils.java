// Stand-in for AndroidUtilCode com.blankj.utilcode.util (served only as AndroidX): only the members this app calls.
package com.blankj.utilcode.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/** Fragment transactions on android.support managers, committed allowing state loss. */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    public static void add(FragmentManager fm, Fragment add, int containerId) {
        fm.beginTransaction().add(containerId, add).commitAllowingStateLoss();
    }

    public static void replace(FragmentManager fm, Fragment fragment, int containerId) {
        fm.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public static List<Fragment> getFragments(FragmentManager fm) {
        return fm.getFragments();
    }

    /** Shows the fragment and hides every other one in the list. */
    public static void showHide(Fragment show, List<Fragment> hide) {
        FragmentTransaction ft = show.getFragmentManager().beginTransaction();
        for (Fragment fragment : hide) {
            if (fragment != show) {
                ft.hide(fragment);
            }
        }
        ft.show(show).commitAllowingStateLoss();
    }

    public static void remove(Fragment remove) {
        FragmentManager fm = remove.getFragmentManager();
        if (fm != null) {
            fm.beginTransaction().remove(remove).commitAllowingStateLoss();
        }
    }
}
