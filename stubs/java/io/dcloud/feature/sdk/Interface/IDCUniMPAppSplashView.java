// Stand-in for the uni-app SDK's splash-view interface: the two methods this app implements.
package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IDCUniMPAppSplashView {

    View getSplashView(Context context, String appid);

    void onCloseSplash(ViewGroup rootView);
}
