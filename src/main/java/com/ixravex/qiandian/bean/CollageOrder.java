/*
 * Describes one group-buy offer and its current group: goods id, image and prices as strings,
 * group name and rule, an end time, the joined members and how many more are lacking, plus status
 * and type codes. Accessors are plain except getStatus, which folds status 5 into 3. It and its
 * nested JoinPerson are Serializable, so the joined list serializes along with the order.
 */
package com.ixravex.qiandian.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CollageOrder implements Serializable {
    private String goodsId;
    private String goodsLabelImg;
    /**
     * Prices and differences here are strings; this class does no arithmetic or formatting on
     * them.
     */
    private String priceDifference;
    private long endTime;

    private String goodsPrice;
    private String groupGoodsId;
    private String groupId;
    private String groupName;
    private String groupPrice;
    private String groupRule;
    private String image;

    private String sales;
    private String title;
    private ArrayList<JoinPerson> joinList;
    /**
     * An int count read straight from the field; it is not derived from the size of joinList, so
     * the two are only consistent if they are set consistently.
     */
    private int lack;
    private int status;
    private int type;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsLabelImg() {
        return goodsLabelImg;
    }

    public void setGoodsLabelImg(String goodsLabelImg) {
        this.goodsLabelImg = goodsLabelImg;
    }

    public String getPriceDifference() {
        return priceDifference;
    }

    public void setPriceDifference(String priceDifference) {
        this.priceDifference = priceDifference;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGroupGoodsId() {
        return groupGoodsId;
    }

    public void setGroupGoodsId(String groupGoodsId) {
        this.groupGoodsId = groupGoodsId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getGroupRule() {
        return groupRule;
    }

    public void setGroupRule(String groupRule) {
        this.groupRule = groupRule;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getLack() {
        return lack;
    }

    public void setLack(int lack) {
        this.lack = lack;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    /**
     * Rewrites status 5 as 3 in the field itself before returning, so the change sticks: after
     * setStatus(5), every getStatus call returns 3, and a later serialization of the object also
     * carries 3. Other values pass through unchanged.
     */
    public int getStatus() {
        if (status == 5) {
            status = 3;
        }
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<JoinPerson> getJoinList() {
        return joinList;
    }

    public void setJoinList(ArrayList<JoinPerson> joinList) {
        this.joinList = joinList;
    }

    /**
     * One member of the group, with an avatar string and a leader int code.
     */
    public static class JoinPerson implements Serializable {

        private String avatar;
        /**
         * An int code rather than a boolean; no code here interprets it.
         */
        private int leader;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getLeader() {
            return leader;
        }

        public void setLeader(int leader) {
            this.leader = leader;
        }
    }
}
