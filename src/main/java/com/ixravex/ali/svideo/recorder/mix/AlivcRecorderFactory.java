/*
 * Creates recorders for the record view; the type and context are ignored and every call returns a
 * new AlivcRecorder.
 */
package com.ixravex.ali.svideo.recorder.mix;

import android.content.Context;

public class AlivcRecorderFactory {

    public enum RecorderType {
        GENERAL
    }

    public static AlivcRecorder createAlivcRecorderFactory(RecorderType type, Context context) {
        return new AlivcRecorder();
    }
}
