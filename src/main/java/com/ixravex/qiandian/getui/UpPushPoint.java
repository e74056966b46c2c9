/*
 * Sends a Getui feedback report while creating an instance. It reads the "gttask" and "gtaction"
 * extras from the Intent. When gtaction is present, it is parsed as an int and passed to
 * sendFeedbackMessage, along with the task id and an MD5 of the task id joined to this device's
 * client id. The returned object holds no state.
 */
package com.ixravex.qiandian.getui;

import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.ixravex.base.net.MD5Utils;

public class UpPushPoint {
    public static UpPushPoint newInstance(Intent intent, Context context) {
        UpPushPoint up = new UpPushPoint();
        // Any exception is swallowed, such as a NumberFormatException from a non-numeric gtaction,
        // so the instance is still returned.
        try {
            String taskid = intent.getStringExtra("gttask");
            String aoutid = intent.getStringExtra("gtaction");
            String clientid = PushManager.getInstance().getClientid(context);
            // A missing gtaction skips the report entirely.
            if (aoutid != null) {
                int mutNum = Integer.parseInt(aoutid);
                PushManager.getInstance().sendFeedbackMessage(context, taskid, MD5Utils.encode(taskid + clientid), mutNum);
            }
        } catch (Exception e) {

        }
        return up;
    }
}
