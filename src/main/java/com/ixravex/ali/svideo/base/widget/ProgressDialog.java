/*
 * Platform progress dialog that sets its fixed waiting message in the constructor, so callers only
 * create, show and dismiss it.
 */
package com.ixravex.ali.svideo.base.widget;

import android.content.Context;

/**
 * Progress dialog used while assets are copied or a video downloads.
 */
public class ProgressDialog extends android.app.ProgressDialog {

    public ProgressDialog(Context context) {
        super(context);
        setMessage("请稍候...");
    }
}
