/*
 * Two click callbacks for list items. The second adds an int that tells which part of the item was
 * tapped.
 */
package com.ixravex.qiandian.ui.listener;

/**
 * Click on a list item; object is the item's data.
 */
public interface OnRvItemViewClickListener {

    void onClick(int position, Object object);

    /**
     * Click on a part of the item; type tells which part.
     */
    void onClick(int position, Object object, int type);
}
