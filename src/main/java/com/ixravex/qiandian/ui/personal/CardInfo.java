/*
 * Serializable card data, passed between screens as an intent extra and parsed from server
 * responses. All four fields are strings, including price and the is_plus flag.
 */
package com.ixravex.qiandian.ui.personal;

import java.io.Serializable;

public class CardInfo implements Serializable {

    //is_plus : 是否是权限卡，1是
    //expire_date : 过期时间

    private String content;
    private String price;
    private String is_plus;
    private String expire_date;

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }

    public String getIs_plus() {
        return is_plus;
    }

    public String getExpire_date() {
        return expire_date;
    }
}
