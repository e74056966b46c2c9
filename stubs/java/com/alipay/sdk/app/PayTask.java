// Stand-in for the Alipay SDK PayTask (billing; cannot run here): only the members this app calls. Nothing is paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String RESULT_STATUS = "6001";

    /**
     * The activity is ignored here, unlike Alipay's, which uses it for its payment pages.
     */
    public PayTask(Activity activity) {
    }

    /** Answers "6001" (not paid) with an empty result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_STATUS);
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
