/*
 * AUDIO_MIX is the only constant and the only type onEffectChange handles.
 */
package com.ixravex.svideo.editor.effects.control;

/**
 * Editor panels an effect belongs to.
 */
public enum UIEditorPage {
    AUDIO_MIX
}
