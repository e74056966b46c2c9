/*
 * One goods item or service project that can be linked to a post or video, with a check flag for
 * selection.
 */
package com.ixravex.qiandian.model;

/**
 * Goods or service project linked to a post or video. goodsType: 1 goods, 2 service project.
 */
public class GoodsRelation {

    private String id;
    private String name;
    private String img;
    private String price;
    private int goodsType;
    /**
     * check is selection state; it stays false until setCheck changes it.
     */
    private boolean check;

    /**
     * Builds an entry in code from type, name, image and id; this constructor never sets price and
     * there is no setter for it, so such an entry always has a null price.
     */
    public GoodsRelation(int goodsType, String name, String img, String id) {
        this.goodsType = goodsType;
        this.name = name;
        this.img = img;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
