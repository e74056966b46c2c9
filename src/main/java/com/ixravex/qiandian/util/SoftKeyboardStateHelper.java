/*
 * Registers itself as a global layout listener on the view's tree in the constructor. On every
 * layout pass it compares the root view's height with the bottom of the visible window frame.
 * Listeners hear only a change of state, so repeated layouts with the keyboard open report it
 * once. Listeners are called in the order they were added.
 */
package com.ixravex.qiandian.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Tells when the soft keyboard opens or closes, judged from how much of the window the keyboard
 * covers at each layout pass of the given view's window.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View view;
    private final ArrayList<SoftKeyboardStateListener> listeners = new ArrayList<>();
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View view) {
        this.view = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * The keyboard counts as open when the space below the visible frame is more than a quarter
     * of the window height; a navigation bar alone stays below that.
     */
    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        int rootHeight = view.getRootView().getHeight();
        // For example, a 2000 px root whose visible frame ends at 1200 gives 800 px, above the 500
        // px threshold, so the keyboard counts as open.
        int keyboardHeight = rootHeight - visible.bottom;
        if (!isSoftKeyboardOpened && keyboardHeight > rootHeight / 4) {
            isSoftKeyboardOpened = true;
            // Looping over a copy lets a listener add another listener during the callback without
            // a ConcurrentModificationException.
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardOpened(keyboardHeight);
            }
        } else if (isSoftKeyboardOpened && keyboardHeight <= rootHeight / 4) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : new ArrayList<>(listeners)) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }
}
