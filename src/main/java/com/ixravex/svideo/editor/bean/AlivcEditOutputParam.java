/*
 * Immutable pair of paths built by AlivcEditView when next is tapped; thumbnailPath is null
 * whenever no cover frame could be read or written, and configPath is null if no project was
 * loaded.
 */
package com.ixravex.svideo.editor.bean;

/**
 * What the editor hands on when the user finishes: the project file to compose and the cover
 * image.
 */
public class AlivcEditOutputParam {

    private final String configPath;
    private final String thumbnailPath;

    public AlivcEditOutputParam(String configPath, String thumbnailPath) {
        this.configPath = configPath;
        this.thumbnailPath = thumbnailPath;
    }

    public String getConfigPath() {
        return configPath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }
}
