/*
 * Describes an invitation tied to an order: a status code, the order id, a number, rules text, a
 * remaining-seconds value and a list of Goods. Accessors are plain except getGoodsDTOList, which
 * never returns null, and IsOpenStatus, which reads status 0 as open.
 */
package com.ixravex.qiandian.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderInvitation {

    /**
     * Defaults to 0 when never set, which IsOpenStatus reports as open.
     */
    private int invitation_status;
    private List<Goods> goodsDTOList;
    private String number;
    private String orderId;
    private String rules;
    private long residueSecond;

    /**
     * With a null field it returns a new empty ArrayList on each call without storing it, so items
     * a caller adds to that list are lost; when the field is set, the stored list itself is
     * returned.
     */
    public List<Goods> getGoodsDTOList() {
        return goodsDTOList == null ? new ArrayList<>() : goodsDTOList;
    }

    public void setGoodsDTOList(List<Goods> goodsDTOList) {
        this.goodsDTOList = goodsDTOList;
    }

    /**
     * True only for status 0; any other value, for example 1, gives false.
     */
    public boolean IsOpenStatus(){
        return invitation_status == 0;
    }
    public int getInvitation_status() {
        return invitation_status;
    }

    public void setInvitation_status(int invitation_status) {
        this.invitation_status = invitation_status;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getResidueSecond() {
        return residueSecond;
    }

    public void setResidueSecond(long residueSecond) {
        this.residueSecond = residueSecond;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    /**
     * One goods item of the invitation, with a name, id, image url, two description strings and
     * its own number field, separate from the outer number.
     */
    public static class Goods {

        private String consumerCouponDes;
        private String goodsId;
        private String goodsName;
        private String redEnvelopesDes;
        private String skuImageUrl;
        private String number;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getConsumerCouponDes() {
            return consumerCouponDes;
        }

        public void setConsumerCouponDes(String consumerCouponDes) {
            this.consumerCouponDes = consumerCouponDes;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getRedEnvelopesDes() {
            return redEnvelopesDes;
        }

        public void setRedEnvelopesDes(String redEnvelopesDes) {
            this.redEnvelopesDes = redEnvelopesDes;
        }

        public String getSkuImageUrl() {
            return skuImageUrl;
        }

        public void setSkuImageUrl(String skuImageUrl) {
            this.skuImageUrl = skuImageUrl;
        }
    }
}
