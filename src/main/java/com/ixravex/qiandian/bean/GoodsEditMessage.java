/*
 * An editable title/content pair. Both values are set by the constructor and can be replaced later
 * through setters.
 */
package com.ixravex.qiandian.bean;

/**
 * One title/content block of a project description; edit is the row's editing state.
 */
public class GoodsEditMessage {

    private String title;
    private String content;
    private boolean edit;

    /**
     * edit is not a parameter, so every new block starts out of editing state until setEdit(true)
     * is called.
     */
    public GoodsEditMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
