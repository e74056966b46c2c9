// Stand-in for the uni-app mini-program host DCUniMPSDK (a JS host program, not served). It runs no
// mini-program: startApp opens nothing and only logs the call; releaseWgt... reports 1 through its
// callback when the package file exists, else -1.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;
import io.dcloud.feature.uniapp.common.UniModule;

import java.io.File;

public class DCUniMPSDK {

    private static final String TAG = "DCUniMPSDK";
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    /**
     * The body is empty, so no module is registered; the real SDK makes a registered module
     * callable from mini-program JavaScript.
     */
    public void registerUniModule(String name, Class<? extends UniModule> moduleClass) {
    }

    public void startApp(Context context, String appid, Class<? extends IDCUniMPAppSplashView> splashClass,
                         String redirectPath, JSONObject arguments) {
        Log.i(TAG, "startApp " + appid + " " + redirectPath + ": no mini-program host here, nothing opened");
    }

    public void releaseWgtToRunPathFromePath(String appid, String wgtPath, ICallBack callBack) {
        callBack.onCallBack(new File(wgtPath).isFile() ? 1 : -1, null);
    }
}
