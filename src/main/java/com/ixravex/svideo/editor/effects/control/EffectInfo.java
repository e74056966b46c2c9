/*
 * Plain holder with public fields; of these, AlivcEditView reads only type, to pick AUDIO_MIX
 * effects, and path, whose file name labels the music button.
 */
package com.ixravex.svideo.editor.effects.control;

/**
 * One effect added in the editor, e.g. a background music. Times are in milliseconds.
 */
public class EffectInfo {

    public UIEditorPage type;
    public int musicWeight;
    public long startTime;
    public long endTime;
    public long streamStartTime;
    public long streamEndTime;
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
