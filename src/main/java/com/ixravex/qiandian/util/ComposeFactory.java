/*
 * Enum singleton holding one AliyunVodCompose, created once when the enum initializes and returned
 * to every caller.
 */
package com.ixravex.qiandian.util;

import com.aliyun.qupai.editor.impl.AliyunComposeFactory;
import com.aliyun.qupai.editor.impl.AliyunVodCompose;

/**
 * ComposeFactory used for compose video.
 */

public enum ComposeFactory {

    INSTANCE;

    private final AliyunVodCompose aliyunVodCompose = AliyunComposeFactory.createAliyunVodCompose();

    public AliyunVodCompose getAliyunVodCompose() {
        return aliyunVodCompose;
    }
}
