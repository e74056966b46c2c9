/*
 * Describes a coupon: amounts and dates kept as strings, descriptive texts, several boolean state
 * flags and int codes for type, range, user and business type. Every accessor is plain except
 * getEffectiveDate, which prefers a ready-made effectiveDate and otherwise joins effectTime and
 * failureTime with 至. Nothing here checks that the flags, codes and times agree with each other.
 */
package com.ixravex.qiandian.bean;

import com.blankj.utilcode.util.StringUtils;

public class Coupon {
    private String id;
    /**
     * The amount fields meetPrice, discount and proportionPrice are strings and are never parsed
     * or compared here.
     */
    private String meetPrice;
    private String discount;
    private String effectTime;
    private String failureTime;


    private int type;
    private String description;
    private String name;
    private String meetPriceName;
    private String proportionPrice;

    private String effectiveDate;
    private String rangeName;
    /**
     * Boolean flags default to false when never set; each is read and written on its own, and none
     * is derived from the others or from the time fields.
     */
    private boolean open;
    private boolean tips;
    private boolean used;
    private boolean checked;
    private boolean canStack;
    /**
     * Not tied to effectTime: it keeps whatever was set even if effectTime is null or empty.
     */
    private boolean hasEffectTime;
    private int range;
    private int userType;
    private int bussinessType;
    /**
     * An int code rather than a boolean; no code here maps its values.
     */
    private int isReceive;

    /**
     * A long count kept apart from the time strings; this class neither computes nor decrements
     * it.
     */
    private long residueSecond;
    /**
     * Kept separate from id; the class does not relate the two.
     */
    private String templateId;

    public long getResidueSecond() {
        return residueSecond;
    }

    public void setResidueSecond(long residueSecond) {
        this.residueSecond = residueSecond;
    }

    public int getBussinessType() {
        return bussinessType;
    }

    public void setBussinessType(int bussinessType) {
        this.bussinessType = bussinessType;
    }

    public String getMeetPriceName() {
        return meetPriceName;
    }

    public void setMeetPriceName(String meetPriceName) {
        this.meetPriceName = meetPriceName;
    }

    /**
     * Returns effectiveDate when StringUtils.isEmpty says it is neither null nor ""; otherwise
     * builds the range by concatenation, so effectTime "A" and failureTime "B" give "A至B".
     * Concatenation does not check the parts, so a null one appears as the text null. The built
     * text is not stored back into effectiveDate.
     */
    public String getEffectiveDate() {
        if (!StringUtils.isEmpty(effectiveDate)) {
            return effectiveDate;
        }
        return effectTime + "至" + failureTime;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getProportionPrice() {
        return proportionPrice;
    }

    public void setProportionPrice(String proportionPrice) {
        this.proportionPrice = proportionPrice;
    }

    public String getRangeName() {
        return rangeName;
    }

    public void setRangeName(String rangeName) {
        this.rangeName = rangeName;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isCanStack() {
        return canStack;
    }

    public void setCanStack(boolean canStack) {
        this.canStack = canStack;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(String effectTime) {
        this.effectTime = effectTime;
    }

    public String getFailureTime() {
        return failureTime;
    }

    public void setFailureTime(String failureTime) {
        this.failureTime = failureTime;
    }

    public boolean isHasEffectTime() {
        return hasEffectTime;
    }

    public void setHasEffectTime(boolean hasEffectTime) {
        this.hasEffectTime = hasEffectTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMeetPrice() {
        return meetPrice;
    }

    public void setMeetPrice(String meetPrice) {
        this.meetPrice = meetPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public boolean isTips() {
        return tips;
    }

    public void setTips(boolean tips) {
        this.tips = tips;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
