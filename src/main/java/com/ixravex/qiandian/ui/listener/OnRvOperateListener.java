/*
 * Callback pair for a tap on an item position and for a change of the all-checked state.
 */
package com.ixravex.qiandian.ui.listener;

/**
 * Events of a list in edit mode: a tap on an item, and a change of the "all checked" state.
 */
public interface OnRvOperateListener {

    void onItemClick(int position);

    void onAllChecked(boolean isAllChecked);
}
