/*
 * Copies text to the system clipboard under the label "cu", then shows a success toast.
 */
package com.ixravex.qiandian.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CopyUtil {
    Context context;

    /**
     * This is how a usable instance is obtained, since clip relies on the context stored here.
     */
    public static CopyUtil newInstance(Context context){
        CopyUtil copyUtil = new CopyUtil();
        copyUtil.context = context;
        return copyUtil;
    }

    public void clip(String str){
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("cu", str));
        ToastUtil.showShort("复制成功");
    }
}
