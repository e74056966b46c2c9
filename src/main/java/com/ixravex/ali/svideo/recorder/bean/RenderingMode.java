/*
 * Single-value choice of rendering path, passed to the recorder through the settings and record
 * view.
 */
package com.ixravex.ali.svideo.recorder.bean;

/**
 * How the beauty and filter rendering is done.
 */
public enum RenderingMode {
    Race
}
