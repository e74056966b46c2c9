/*
 * Callbacks a gift cell makes on click to clear, record and redraw selection.
 */
package com.ixravex.qiandian.ui.video;

import com.ixravex.qiandian.model.Gift;

public interface GiftPickListener {
    void clearCheck();
    
    void pickGift(Gift gift);
    
    void refreshAll();
}
