/*
 * Subclasses the Getui PushService with no changes, so the app has its own service class.
 */
package com.ixravex.qiandian.getui;

import com.igexin.sdk.PushService;

public class CuPushService extends PushService {
}
