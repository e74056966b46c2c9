/*
 * Holds a category with a parent category and a list of sub-categories, each of which holds its
 * own list of entries, giving three levels of TypeModel data. The list getters guard against unset
 * lists by handing back a fresh empty list.
 */
package com.ixravex.qiandian.ui.consume;

import com.ixravex.qiandian.model.TypeModel;

import java.util.ArrayList;

@SuppressWarnings({"AlibabaAvoidManuallyCreateThread", "AlibabaLockShouldWithTryFinallyUnlock"})
public class FirstSort extends TypeModel {
    // Not null-guarded like the list getters, so callers may get null here.
    private TypeModel                topCategory;
    private ArrayList<SecondSort> secondCategorys;

    public TypeModel getTopCategory() {
        return topCategory;
    }


    // When the field is null, a new empty list is returned but not stored, so anything added to it
    // is lost.
    public ArrayList<SecondSort> getSecondCategorys() {
        return secondCategorys == null ? new ArrayList<>() : secondCategorys;
    }

    public static class SecondSort extends TypeModel {

        public SecondSort(String id, String title) {
            super(id, title);
        }

        private ArrayList<TypeModel> thirdCategorys;

        public ArrayList<TypeModel> getThirdCategorys() {
            // Same fallback as the outer getter: a null field yields a throwaway empty list.
            return thirdCategorys == null ? new ArrayList<>() : thirdCategorys;
        }
    }
}
