/*
 * Formats a distance given in metres: blank gives "0m", under 1000 keeps the input with "m" ("850"
 * → "850m"), otherwise km to one decimal ("1530" → 1.53 → "1.5km").
 */
package com.ixravex.qiandian.util;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.BaseUtil;

public class DistanceUtil {
    static double kmThreshold = 1000;

    public static String getFitDistance(String str){
        if(StringUtils.isTrimEmpty(str))
            return "0m";
        // Non-numeric input throws NumberFormatException.
        double distance = Double.parseDouble(str);
        if(distance < kmThreshold)
            return str+"m";

        return BaseUtil.round(distance/kmThreshold,1)+"km";
    }

}
