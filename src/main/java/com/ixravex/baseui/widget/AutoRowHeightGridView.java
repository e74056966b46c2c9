/*
 * Evens out row heights in a grid. After each layout, and whenever scrolling changes the first
 * visible position, it finds the tallest visible cell in each row and raises the other cells'
 * minimum height to match.
 */
package com.ixravex.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.blankj.utilcode.util.LogUtils;

public class AutoRowHeightGridView extends GridView {

    /**
     * First visible position at the last height pass; it detects scrolling to new rows and is
     * restored after a column change.
     */
    private int previousFirstVisible;
    private int numColumns;

    public AutoRowHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.numColumns = getNumColumns();
        LogUtils.e("column num : " + numColumns);
    }

    public AutoRowHeightGridView(Context context) {
        super(context);
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        this.numColumns = numColumns;
        // Scrolls back to the item that was first visible, so changing the column count keeps the
        // user's place.
        setSelection(previousFirstVisible);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        setHeights();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        int first = getFirstVisiblePosition();
        if (previousFirstVisible != first) {
            previousFirstVisible = first;
            setHeights();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    // Gives every cell of a row the height of the tallest cell in that row
    private void setHeights() {
        // Read again on each pass because the grid's column count can differ from the stored
        // value.
        numColumns = getNumColumns();
        if (getAdapter() == null || numColumns <= 0) {
            return;
        }

        // Children are only the visible cells, taken in chunks of numColumns. For example, 7
        // children in 3 columns give rows 0-2, 3-5 and 6, and getChildAt returns null for the
        // missing 7 and 8.
        for (int i = 0; i < getChildCount(); i += numColumns) {
            int maxHeight = 0;
            for (int colId = i; colId < numColumns + i; colId++) {
                View lstViewItem = getChildAt(colId);
                if (lstViewItem != null && lstViewItem.getHeight() > maxHeight) {
                    maxHeight = lstViewItem.getHeight();

                }
            }

            if (maxHeight > 0) {
                for (int colId = i; colId < numColumns + i; colId++) {
                    View lstViewItem = getChildAt(colId);
                    if (lstViewItem != null && lstViewItem.getHeight() != maxHeight) {
                        // Raises only the minimum height, so shorter cells grow on their next
                        // measure while the tallest is left alone.
                        lstViewItem.setMinimumHeight(maxHeight);
                    }
                }
            }

        }
    }

}
