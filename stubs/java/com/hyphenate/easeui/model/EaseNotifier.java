// Stand-in for EaseUI (not served for android.support): only the members this app calls.
package com.hyphenate.easeui.model;

import android.content.Intent;

import com.hyphenate.chat.EMMessage;

public class EaseNotifier {
    private EaseNotificationInfoProvider provider;

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        // The provider is stored but never read, because this stub posts no notifications.
        this.provider = provider;
    }

    public interface EaseNotificationInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }
}
