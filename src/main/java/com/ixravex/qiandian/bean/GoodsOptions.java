/*
 * Serializable holder for one spec group of a goods item: a title and its list of option items,
 * each with an id, title and image URL. Only the per-option selected and showQ flags have setters,
 * so those two are the only values changed through this class.
 */
package com.ixravex.qiandian.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One spec group of a goods item and its options.
 */
public class GoodsOptions implements Serializable {

    private String title;
    /**
     * Returned as held by its getter; if the field is never filled it stays null, so callers must
     * handle null rather than an empty list.
     */
    private List<Options> sysGoodsOptionItemResponses;

    public String getTitle() {
        return title;
    }

    public List<Options> getSysGoodsOptionItemResponses() {
        return sysGoodsOptionItemResponses;
    }

    /**
     * selected and showQ are the spec dialog's state for this option.
     */
    public static class Options implements Serializable {

        private String id;
        private String title;
        private String imgUrl;
        /**
         * Both flags default to false until setSelected or setShowQ is called.
         */
        private boolean selected;
        private boolean showQ;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isShowQ() {
            return showQ;
        }

        public void setShowQ(boolean showQ) {
            this.showQ = showQ;
        }
    }
}
