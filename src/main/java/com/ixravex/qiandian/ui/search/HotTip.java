/*
 * Carries a hot search tip, with its id and content, from the server to the result page.
 */
package com.ixravex.qiandian.ui.search;

import java.io.Serializable;

/**
 * A suggested search. Serializable: it travels as the "hotTip" intent extra.
 */
public class HotTip implements Serializable {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
