/*
 * Validates a phone number by length alone: 8, 10, 11 or 13 characters pass, so 11 digits passes
 * and 12 fails. Characters are not checked.
 */
package com.ixravex.qiandian.util;

import com.blankj.utilcode.util.ArrayUtils;

public class CheckUtil {

    private static final int[] PHONE_LENGTH = new int[]{8, 10, 11, 13};

    /**
     * Shows a toast on failure, while checkPhoneNum returns the same result silently. A null num
     * throws.
     */
    public static boolean checkPhone(String num) {
        if (ArrayUtils.contains(PHONE_LENGTH, num.length())) {
            return true;
        } else {
            ToastUtil.showShort("请输入正确的联系电话");
            return false;
        }
    }


    public static boolean checkPhoneNum(String num) {
        if (ArrayUtils.contains(PHONE_LENGTH, num.length())) {
            return true;
        } else {
            return false;

        }
    }

}
