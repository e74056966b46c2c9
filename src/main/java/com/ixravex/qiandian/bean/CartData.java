/*
 * Groups two SkuDto lists, products and loseProducts, with plain accessors. The getters return the
 * stored list itself, null if never set, so changes made by a caller show up here.
 */
package com.ixravex.qiandian.bean;

import com.ixravex.qiandian.ui.consume.SkuDto;

import java.util.ArrayList;

public class CartData {
    private ArrayList<SkuDto> products;
    private ArrayList<SkuDto> loseProducts;

    public ArrayList<SkuDto> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<SkuDto> products) {
        this.products = products;
    }

    public ArrayList<SkuDto> getLoseProducts() {
        return loseProducts;
    }

    public void setLoseProducts(ArrayList<SkuDto> loseProducts) {
        this.loseProducts = loseProducts;
    }
}
