/*
 * Carries a payment result: the payment request strings (app id, nonce, package, partner, prepay
 * id, sign, timestamp), the order id and number, and group fields such as the group type, a
 * remaining-seconds countdown and the invitation status. Instances move between Android components
 * as a Parcelable. writeToParcel flattens every field in a fixed order, and CREATOR rebuilds an
 * object by passing the Parcel to the protected constructor, which reads the fields back in that
 * same order. The accessors read and replace single fields without checks.
 */
package com.ixravex.qiandian.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PayResultDto implements Parcelable {

    /**
     * form : app
     * package_info : Sign=WXPay
     * group_member_id:0,         //创建阅读团id
     * group_type:1     // 0非分享阅读团订单 1分享阅读团订单
     * residueSecond:432000,          // 倒计时结束时间 秒
     * isGroup: false                 // 是否参团店铺 true 可参团   not  false
     * invitation_status:0      // 当前用户是否是参团 0 不是 1是
     */

    public int getGroup_type() {
        return group_type;
    }

    public void setGroup_type(int group_type) {
        this.group_type = group_type;
    }

    /**
     * Written with writeInt right after group_member_id and read back at the same position; it is
     * 0 when never set.
     */
    int group_type;

    private String form;
    private String app_id;
    private String nonce_str;
    private String package_info;
    private String partner_id;
    private String prepay_id;
    private String sign;
    private String timestamp;
    private String order_id;
    private String order_number;
    private String group_member_id;

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getGroup_member_id() {
        return group_member_id;
    }

    public void setGroup_member_id(String group_member_id) {
        this.group_member_id = group_member_id;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    /**
     * Crosses the Parcel as a single byte, because the writer encodes it as 1 or 0 rather than as
     * a boolean.
     */
    private boolean isGroup;

    public long getResidueSecond() {
        return residueSecond;
    }

    public void setResidueSecond(long residueSecond) {
        this.residueSecond = residueSecond;
    }

    /**
     * Because this is a long it uses writeLong and readLong; reading it with readInt would
     * misalign every field after it.
     */
    private long residueSecond;
    private String cash_image;

    public String getCash_image() {
        return cash_image;
    }

    public void setCash_image(String cash_image) {
        this.cash_image = cash_image;
    }

    public int getInvitation_status() {
        return invitation_status;
    }

    public void setInvitation_status(int invitation_status) {
        this.invitation_status = invitation_status;
    }

    /**
     * This is the last value in the Parcel, so anything appended later has to come after it in
     * both the writer and the constructor.
     */
    private int invitation_status;



    /**
     * Rebuilds an instance from a Parcel that writeToParcel filled. A Parcel carries only values
     * in sequence, with no field names, so each read must match the type and position of its
     * write. For example, reading order_number before order_id would silently swap the two
     * strings, and reading group_type as a String would shift every later value.
     */
    protected PayResultDto(Parcel in) {
        form = in.readString();
        app_id = in.readString();
        nonce_str = in.readString();
        package_info = in.readString();
        partner_id = in.readString();
        prepay_id = in.readString();
        sign = in.readString();
        timestamp = in.readString();
        order_id = in.readString();
        order_number = in.readString();
        group_member_id = in.readString();
        group_type = in.readInt();
        // Any nonzero byte decodes to true. The writer emits only 1 or 0, so a true value
        // round-trips as 1 and comes back as true.
        isGroup = in.readByte() != 0;
        residueSecond = in.readLong();
        cash_image = in.readString();
        invitation_status = in.readInt();
    }

    /**
     * Writes form first, then the payment strings, order_id, the order number and the group
     * fields, with invitation_status last. Keep this sequence in step with the
     * Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(form);
        dest.writeString(app_id);
        dest.writeString(nonce_str);
        dest.writeString(package_info);
        dest.writeString(partner_id);
        dest.writeString(prepay_id);
        dest.writeString(sign);
        dest.writeString(timestamp);
        dest.writeString(order_id);
        dest.writeString(order_number);
        dest.writeString(group_member_id);
        dest.writeInt(group_type);
        dest.writeByte((byte) (isGroup ? 1 : 0));
        dest.writeLong(residueSecond);
        dest.writeString(cash_image);
        dest.writeInt(invitation_status);
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the Parcel needs no special content
     * flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<PayResultDto> CREATOR = new Creator<PayResultDto>() {
        @Override
        public PayResultDto createFromParcel(Parcel in) {
            return new PayResultDto(in);
        }

        @Override
        public PayResultDto[] newArray(int size) {
            return new PayResultDto[size];
        }
    };

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getPackage_info() {
        return package_info;
    }

    public void setPackage_info(String package_info) {
        this.package_info = package_info;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
