/*
 * Carries one row of the comment list as strings, exposed only through getters. CommentListDto is
 * read by CommentLvAdapter: the SKU fields draw and open the item, comment_id shows an existing
 * review, and order_id with the SKU data starts a new one.
 */
package com.ixravex.qiandian.ui.personal;

public class CommentListDto {
    private String sku_id;
    private String sku_title;
    private String sku_image_url;
    private String buy_num;
    private String buy_price;
    private String spu_content;
    private String comment_id;
    private String order_id;

    public String getSku_id() {
        return sku_id;
    }

    public String getSku_title() {
        return sku_title;
    }

    public String getSku_image_url() {
        return sku_image_url;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public String getSpu_content() {
        return spu_content;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getOrder_id() {
        return order_id;
    }
}
