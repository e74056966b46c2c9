// Stand-in for PictureSelector 2.x (served only as AndroidX): only the members this app calls; picking uses the device's own picker.
package com.luck.picture.lib;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class PictureBaseActivity extends AppCompatActivity {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /** No loading dialog is shown by this stand-in, so there is nothing to dismiss. */
    protected void dismissDialog() {
    }
}
