// Stand-in for the Aliyun common MySystemParams: only getInstance().init(Context); nothing here reads the params.
package com.aliyun.common.utils;

import android.content.Context;

public class MySystemParams {

    private static final MySystemParams INSTANCE = new MySystemParams();

    public static MySystemParams getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
