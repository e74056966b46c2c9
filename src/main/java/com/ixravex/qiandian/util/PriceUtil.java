/*
 * Formats price strings for display: prefixes and labels around two-place amounts, splitting an
 * amount into integer and decimal parts, optional digit grouping, and RelativeSizeSpan styling so
 * the currency sign, integer and decimals can each get their own size. getMoney and getMoneySplit
 * both round half up to two places before splitting, and the setPrice overloads use the lengths of
 * the split parts as span boundaries.
 */
package com.ixravex.qiandian.util;

import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.BaseUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class PriceUtil {
    public static String toRMB(String str) {
        return "￥" + toMoney(str);
    }

    public static String toRMB(double d) {
        return "￥" + toMoney(d);
    }

    public static String toMoney(String str) {
        return BaseUtil.round(str, 2);
    }

    public static String toMoney(BigDecimal bigDecimal) {
        return BaseUtil.round(bigDecimal, 2);
    }

    public static String toMoney(double d) {
        return BaseUtil.round(d, 2);
    }

    /**
     * Null or empty input gives an empty string. Otherwise the yen sign is added once, and text
     * that already contains it anywhere is returned unchanged.
     */
    public static String getPp(String str) {
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        if (!str.contains("￥")) {
            return "￥" + str;
        }
        return str;
    }

    public static String getVip(String str) {
        return "会员价" + toMoney(str);
    }

    public static String getC(String str) {
        return "佣金" + toMoney(str);
    }

    public static String getSale(String str) {
        return "已售 " + str + "件";
    }

    public static String getX(String str) {
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        return "x" + str;
    }

    /**
     * Rounding to two places guarantees a '.' for the split; for example, "12.345" becomes "12.35"
     * and returns {"12", ".35"}. Input that BigDecimal cannot parse throws.
     */
    public static String[] getMoney(String str) {
        String plainString = new BigDecimal(str).setScale(2, RoundingMode.HALF_UP).toPlainString();
        int indexOf = plainString.indexOf(46);
        return new String[]{plainString.substring(0, indexOf), plainString.substring(indexOf)};
    }

    public static String[] getMoneySplit(String str, String str2) {
        int i;
        String plainString = new BigDecimal(str).setScale(2, RoundingMode.HALF_UP).toPlainString();
        int indexOf = plainString.indexOf(46);
        String substring = plainString.substring(0, indexOf);
        String substring2 = plainString.substring(indexOf);
        ArrayList arrayList = new ArrayList();
        int i2 = 0;
        // Counts the three-digit groups, rounded up: an integer part of length 7 gives 3 groups.
        if (substring.length() % 3 == 0) {
            i = substring.length() / 3;
        } else {
            i = (substring.length() / 3) + 1;
        }
        // Cut the integer part into groups of three digits, starting from the right
        while (i2 < i) {
            int length = substring.length();
            // For "1234567", group 0 is [4,7) = 567, group 1 is [1,4) = 234, and group 2 clamps
            // its start to 0, giving [0,1) = 1.
            arrayList.add(substring.substring(Math.max(0, length - ((i2 + 1) * 3)), substring.length() - (i2 * 3)));
            i2++;
        }
        // The groups were collected right to left, so reversing them and joining with str2 gives
        // 1,234,567. The fraction part keeps its leading dot.
        Collections.reverse(arrayList);
        String str3 = "";
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str4 = (String) it.next();
            if (StringUtils.isEmpty(str3)) {
                str3 = str4;
            } else {
                str3 = str3 + str2 + str4;
            }
        }
        return new String[]{str3, substring2};
    }

    public static void setPrice(AppCompatTextView appCompatTextView, String str, float f, float f2, float f3) {
        String str2 = "￥" + str;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str2);
        // Index 0 is the yen sign; flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
        spannableStringBuilder.setSpan(new RelativeSizeSpan(f), 0, 1, 18);
        // When the two sizes are equal, the digits keep the view's normal size. The split uses the
        // rounded value while the text shown is the raw str, so the spans line up only when str's
        // integer part is written the same way; for example, "99.9" gives an integer span of [1,3)
        // and a decimal span of [3,5).
        if (f2 != f3) {
            String[] money = getMoney(str);
            spannableStringBuilder.setSpan(new RelativeSizeSpan(f2), 1, money[0].length() + 1, 18);
            spannableStringBuilder.setSpan(new RelativeSizeSpan(f3), money[0].length() + 1, str2.length(), 18);
        }
        if (appCompatTextView != null) {
            appCompatTextView.setText(spannableStringBuilder);
        }
    }

    public static void setPrice(AppCompatTextView appCompatTextView, String str, String str2, float f, float f2, float f3) {
        String str3;
        // An empty separator falls back to a comma. Here the text shown is the rounded, grouped
        // value, so the span boundaries always match it.
        if (StringUtils.isEmpty(str2)) {
            str3 = ",";
        } else {
            str3 = str2;
        }
        String[] moneySplit = getMoneySplit(str, str3);
        String str4 = "￥" + moneySplit[0] + moneySplit[1];
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str4);
        spannableStringBuilder.setSpan(new RelativeSizeSpan(f), 0, 1, 18);
        spannableStringBuilder.setSpan(new RelativeSizeSpan(f2), 1, moneySplit[0].length() + 1, 18);
        spannableStringBuilder.setSpan(new RelativeSizeSpan(f3), moneySplit[0].length() + 1, str4.length(), 18);
        if (appCompatTextView != null) {
            appCompatTextView.setText(spannableStringBuilder);
        }
    }

    public static void setDeleteLine(AppCompatTextView appCompatTextView) {
        // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG; setFlags replaces the whole flag set instead of
        // adding to it.
        appCompatTextView.getPaint().setFlags(16);
    }
}
