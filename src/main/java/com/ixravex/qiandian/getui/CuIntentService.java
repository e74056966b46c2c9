/*
 * Receives callbacks from the Getui push SDK by extending GTIntentService and acts on two of them.
 * A new client id is stored on the App singleton and then posted on EventBus as a PUSH_INIT event.
 * A notification whose content starts with a fixed prefix is read aloud through App.speaking. The
 * other callbacks only log the incoming message as JSON using fastjson. A private pair,
 * isAppRunning and jump, maps a string code to one of six activities when this process is found
 * running and some activity exists, and opens MainActivity in every other case.
 */
package com.ixravex.qiandian.getui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.ui.login.MainActivity;
import com.ixravex.qiandian.ui.personal.FanActivity;
import com.ixravex.qiandian.ui.personal.GiftActivity;
import com.ixravex.qiandian.ui.personal.MsgActivity;
import com.ixravex.qiandian.ui.personal.MyReplyActivity;
import com.ixravex.qiandian.ui.personal.NoticeFabulousActivity;
import com.ixravex.qiandian.ui.personal.v104.RecordCommissionActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CuIntentService extends GTIntentService {
    private static final String ID = "cu_id";

    private static final String NAME = "CU";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils.e("onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveClientId(Context context, String cId) {
        LogUtils.e("push id : " + cId);
        // The cid is stored before the event is posted, so a subscriber that reads it from App
        // while handling PUSH_INIT already sees the new value.
        App.getInstance().setCid(cId);
        EventBus.getDefault().post(new EventModel(EventType.PUSH_INIT, cId));
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        LogUtils.e("onReceiveMessageData -> " + JSON.toJSONString(msg));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        LogUtils.e("onReceiveCommandResult -> " + JSON.toJSONString(gtCmdMessage));
        // The action is an int code from the SDK that tells which command produced this result.
        int action = gtCmdMessage.getAction();
        // 10009: result of a set-tag command
        if (action == 10009) {
            // This cast is reached only for action 10009, which is what makes the message a
            // SetTagCmdMessage here.
            SetTagCmdMessage setTagCmdMsg = (SetTagCmdMessage) gtCmdMessage;
            String sn = setTagCmdMsg.getSn();
            String code = setTagCmdMsg.getCode();
            LogUtils.e(TAG, "settag result sn = " + sn + ", code = " + code);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        LogUtils.e("onNotificationMessageArrived -> " + JSON.toJSONString(gtNotificationMessage));
        // Only content that begins with the prefix is spoken, and the whole content, prefix
        // included, goes to speaking.
        if (gtNotificationMessage.getContent().startsWith("CU仟店收款到账")) {
            App.getInstance().speaking(gtNotificationMessage.getContent());
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        LogUtils.e("onNotificationMessageClicked -> " + JSON.toJSONString(gtNotificationMessage));
    }

    /**
     * Reports whether a running process has exactly this app's package name, using
     * ActivityManager's list of running app processes.
     */
    private boolean isAppRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = manager.getRunningAppProcesses();
        // getRunningAppProcesses can return null, and that case is reported as not running.
        if (list == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : list) {
            // This is an exact name match, so a process named with the package plus a suffix such
            // as ":x" does not count.
            if (process.processName.equals(getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens a page chosen by a string code, but only when the process is running and ActivityUtils
     * holds at least one activity; otherwise it opens MainActivity.
     */
    private void jump(String jumtype) {
        if (isAppRunning()) {
            List<Activity> activityList = ActivityUtils.getActivityList();
            // With no tracked activity, MainActivity opens whatever the code is.
            if (activityList.isEmpty()) {
                ActivityUtils.startActivity(MainActivity.class);
            } else {
                // The first switch turns codes "1" to "6" into indexes 0 to 5, and i stays -1 for
                // any other code, which sends the second switch to its MainActivity default. For
                // example, "3" gives 2, which opens MsgActivity.
                int i = -1;
                switch (jumtype) {
                    case "1":// 我的粉丝
                        i = 0;
                        break;
                    case "2":// 我的点赞
                        i = 1;
                        break;
                    case "3":// 我的消息
                        i = 2;
                        break;
                    case "4":// 我的评论
                        i = 3;
                        break;
                    case "5":// 礼物
                        i = 4;
                        break;
                    case "6":// 佣金明细
                        i = 5;
                        break;
                }
                switch (i) {
                    case 0:// 我的粉丝
                        ActivityUtils.startActivity(FanActivity.class);
                        break;
                    case 1:// 我的点赞
                        ActivityUtils.startActivity(NoticeFabulousActivity.class);
                        break;
                    case 2:// 我的消息
                        ActivityUtils.startActivity(MsgActivity.class);
                        break;
                    case 3:// 我的评论
                        ActivityUtils.startActivity(MyReplyActivity.class);
                        break;
                    case 4:// 礼物
                        ActivityUtils.startActivity(GiftActivity.class);
                        break;
                    case 5:// 佣金明细
                        // The commission page is started through an explicit Intent built on the
                        // application context, with the extra "type" set to -1.
                        ActivityUtils.startActivity(new Intent(App.getAppContext(), RecordCommissionActivity.class).putExtra("type", -1));
                        break;
                    default:
                        ActivityUtils.startActivity(MainActivity.class);
                        break;
                }
            }
            // The return stops a page already opened above from being followed by a second
            // MainActivity launch below.
            return;
        }

        // Reached only when isAppRunning finds no matching process.
        ActivityUtils.startActivity(MainActivity.class);
    }

}
