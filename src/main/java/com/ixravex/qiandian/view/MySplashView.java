/*
 * Supplies a splash screen to the SDK: getSplashView inflates the layout and keeps it in the view
 * field, and onCloseSplash later removes that stored view from whatever container it is given.
 */
package com.ixravex.qiandian.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixravex.qiandian.R;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

public class MySplashView implements IDCUniMPAppSplashView {
  View view;
  public MySplashView(){

  }

    @Override
    public View getSplashView(Context context, String option) {
        view = LayoutInflater.from(context).inflate(R.layout.view_splash,null);
        // The empty listener makes this child clickable, so taps on it are consumed and go no
        // further.
        view.findViewById(R.id.v_bt).setOnClickListener(view -> {});
        return view;
    }

    @Override
    public void onCloseSplash(ViewGroup viewGroup) {
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
    }
}
