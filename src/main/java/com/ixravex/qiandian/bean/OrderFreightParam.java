/*
 * Request body for freight: the delivery province, city and district plus one Freight entry per
 * sku. Both classes set their fields once in the constructor and expose only getters, so no field
 * is reassigned after creation.
 */
package com.ixravex.qiandian.bean;

import java.util.List;

/**
 * Freight request body; its getters become the JSON fields.
 */
public class OrderFreightParam {

    private String province;
    private String city;
    private String district;
    private List<Freight> skuList;

    public OrderFreightParam(String province, String city, String district, List<Freight> skuList) {
        this.province = province;
        this.city = city;
        this.district = district;
        // Stores the caller's list reference, so later changes to that list show up in the body.
        this.skuList = skuList;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public List<Freight> getSkuList() {
        return skuList;
    }

    public static class Freight {

        private String productId;
        private String skuId;
        /**
         * buyNum and weight are strings, for example "2" and "0.5", so formatting the numbers is
         * up to the caller.
         */
        private String buyNum;
        private String weight;

        /**
         * Arguments are positional. Swapping productId and skuId still compiles because both are
         * strings.
         */
        public Freight(String productId, String skuId, String buyNum, String weight) {
            this.productId = productId;
            this.skuId = skuId;
            this.buyNum = buyNum;
            this.weight = weight;
        }

        public String getProductId() {
            return productId;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getBuyNum() {
            return buyNum;
        }

        public String getWeight() {
            return weight;
        }
    }
}
