/*
 * Static helpers that keep no shared state. They cover RecyclerView scroll checks, a reflective
 * PopupWindow tweak, and decimal rounding and arithmetic done in BigDecimal after turning doubles
 * into their decimal strings. They also provide a ten-thousands unit formatter, an EditText
 * numeric input filter, installed-app checks, string-to-flag and string-to-number parsing, empty
 * checks that show a toast, and list/string joining and splitting. callPhone, isAvailable and
 * isInstallApp get their Context from BaseApplication.getInstance(), so they assume the
 * application object already exists.
 */
package com.ixravex.base.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseApplication;
import com.ixravex.qiandian.util.ToastUtil;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseUtil {


    /**
     * Passes direction 1 (positive, toward the end of the content) to canScrollVertically. The
     * result is true while items remain below the visible bottom edge.
     */
    public static boolean canScrollUp(RecyclerView recyclerView) {
        return recyclerView.canScrollVertically(1);
    }

    /**
     * Direction -1 checks toward the start of the content, so this is false once the list is at
     * its very top.
     */
    public static boolean canScrollDown(RecyclerView recyclerView) {
        return recyclerView.canScrollVertically(-1);
    }



    /**
     * 5.0及以上版本开启状态栏透明化后解决PopupWindow被状态栏遮挡问题
     *
     * @param popupWindow        PopupWindow
     * @param fitToScreenInsets 是否适配通知栏
     */
    public static void fitPopupWindowOverStatusBar(PopupWindow popupWindow, boolean fitToScreenInsets) {
        // Below Lollipop the call does nothing. On newer versions the private PopupWindow field is
        // written by reflection. If the field is absent, the exception is printed and the popup is
        // left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(popupWindow, fitToScreenInsets);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 根据常量的长度选择保留的小数点
     *
     * @param d      数字
     * @param length 长度
     */
    public static String round(double d, int length) {
        if (length < 0) {
            length = 0;
        }
        // Going through Double.toString keeps the short decimal form: 2.345 becomes BigDecimal
        // "2.345", not its long binary expansion. With HALF_UP, round(2.345, 2) therefore gives
        // "2.35", and round(2.5, 0) gives "3".
        BigDecimal b = new BigDecimal(Double.toString(d));
        return b.setScale(length, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 根据常量的长度选择保留的小数点
     *
     * @param d      数字
     * @param length 长度
     */
    public static String round(BigDecimal d, int length) {
        if (length < 0) {
            length = 0;
        }
        // d must be non-null. setScale pads as well as rounds, so round(new BigDecimal("2"), 2)
        // returns "2.00".
        return d.setScale(length, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 根据常量的长度选择保留的小数点
     *
     * @param s      数字
     * @param length 长度
     */
    public static String round(String s, int length) {
        if (length < 0) {
            length = 0;
        }
        // Blank input is treated as zero, so round("", 2) gives "0.00". Text that is not a number
        // still makes the BigDecimal constructor throw NumberFormatException.
        if (StringUtils.isTrimEmpty(s)) {
            s = "0";
        }
        BigDecimal b = new BigDecimal(s);
        return b.setScale(length, BigDecimal.ROUND_HALF_UP).toString();
    }


    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // Adding the decimal-string forms gives add(0.1, 0.2) == 0.3 instead of the plain double
        // sum 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * v1 is used as passed and must be non-null. The sum keeps full BigDecimal precision because
     * it is not converted back to double.
     */
    public static BigDecimal add(BigDecimal v1, double v2) {
        BigDecimal b1 = v1;
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2);
    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(String v1, String v2) {
        // Both strings must be numeric text. Null, blank or non-numeric input throws from the
        // BigDecimal constructor, with no zero fallback as in round(String, int).
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double subtract(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).doubleValue();
    }


    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double multiply(String v1, String v2) {
        // The exact product is converted back to double at the end: multiply("0.1", "3") returns
        // 0.3.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    private static double divide(double v1, double v2, int scale) {
        // A zero divisor or a negative scale returns 0 instead of letting BigDecimal throw
        // ArithmeticException. Otherwise the quotient is rounded HALF_UP to scale digits:
        // divide(12345, 10000, 1) gives 1.2345, which rounds to 1.2.
        if (v2 == 0 || scale < 0) {
            return 0f;
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * 只显示小数点后一位，并加单位
     */
    public static String trans2w(String str, String w1) {
        if (StringUtils.isTrimEmpty(str))
            return "0";
        int a;
        // str must be plain integer text within int range, or parseInt throws
        // NumberFormatException. Values below 10000 are returned as the original text.
        a = Integer.parseInt(str);
        if (a < 10000) {
            return str;
        }
        // The double result is concatenated directly. 12345 gives "1.2" + w1, and 20000 gives
        // "2.0" + w1, because a double always prints at least one decimal.
        return divide(a, 10000, 1) + w1;
    }


    /**
     * 隐式执行拨打电话
     */
    public static void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call and needs
        // no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        // The activity is started from the application Context, not from an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is required.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }


    /**
     * 输入框限制小数点输入最大9位整数和2位小数
     */
    public static void afterDot2(EditText editText) {
        // All filtering happens in onTextChanged. Each setText call re-enters this watcher, and
        // the corrected text passes every check on that nested pass, so the nesting stops there.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // First step caps the integer part at 9 digits, whether or not a dot is present.
                // The cursor is then put at position 9.
                if (s.toString().contains(".")) {
                    if (s.toString().indexOf(".") > 9) {
                        // Example: "1234567890.5" has its dot at index 10, which is more than 9.
                        // It becomes "123456789" + ".5".
                        s = s.toString().subSequence(0, 9) + s.toString().substring(s.toString().indexOf("."));
                        editText.setText(s);
                        editText.setSelection(9);
                    }
                } else {
                    if (s.toString().length() > 9) {
                        s = s.toString().subSequence(0, 9);
                        editText.setText(s);
                        editText.setSelection(9);
                    }
                }

                if (s.toString().contains(".")) {
                    // The digits after the dot are (length - 1) - dotIndex. For "3.456" that is 4
                    // - 1 = 3, which is more than 2, so the text is cut to substring(0, 1 + 3) =
                    // "3.45".
                    if ((s.length() - 1) - (s.toString().indexOf(".")) > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A leading zero may only be followed by a dot. For "05", the character after the
                // zero is "5", so the field is reduced to "0", while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                    }
                }
                // Input that starts with a dot is replaced entirely by "0.", with the cursor after
                // it.
                if (s.toString().startsWith(".")) {
                    editText.setText("0.");
                    editText.setSelection(2);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 判断app是否安装
     */
    private static boolean isAvailable(String packageName) {
        // Scans every installed package and returns true on an exact package-name match.
        final PackageManager packageManager = BaseApplication.getInstance().getPackageManager();// 获取packagemanager
        List<PackageInfo> infos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        for (int i = 0; i < infos.size(); i++) {
            if (infos.get(i).packageName.equals(packageName))
                return true;
        }
        return false;
    }


    /**
     * 判断app是否安装
     */
    public static boolean isInstallApp(String packageName) {
        PackageInfo packageInfo;
        PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
        try {
            // getPackageInfo throws when the package is not installed. Any exception is printed
            // and mapped to false.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }


    }

    /**
     * 支付宝是否安装
     */
    public static boolean isAvailableAliPay(Context context) {
        // Builds an ACTION_VIEW intent for a fixed scheme URI. The result is true when some
        // installed activity can resolve it. Nothing is launched.
        final String ALIPAY_SCHEME = "alipays://platformapi/startApp";
        Uri uri = Uri.parse(ALIPAY_SCHEME);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 微信是否安装
     */
    public static boolean isAvailableWX() {
        // This wrapper and the four after it each pass one fixed package name to isInstallApp.
        return isInstallApp("com.tencent.mm");
    }

    /**
     * QQ是否安装
     */
    public static boolean isAvailableQQ() {
        return isInstallApp("com.tencent.mobileqq");
    }

    /**
     * 微博是否安装
     */
    public static boolean isAvailableWB() {
        return isInstallApp("com.sina.weibo");
    }

    /**
     * 企业微信是否安装
     */
    public static boolean isAvailableWXX() {
        return isInstallApp("com.tencent.wework");
    }


    /**
     * qq空间是否安装
     */
    public static boolean isAvailableQqZone() {
        return isInstallApp("com.qzone");
    }


    /**
     * it为1则返回true，其他情况返回false
     */
    public static boolean checkTrue(String it) {
        // Only the trimmed value "1" counts: " 1 " gives true, while "01" and "true" give false.
        if (StringUtils.isEmpty(it)) {
            return false;
        } else {
            return it.trim().equals("1");
        }


    }

    /**
     * it不为空，并且不为0，
     */
    public static boolean checkTrue0(String it) {
        if (StringUtils.isEmpty(it)) {
            return false;
        } else {
            // Any non-empty value other than a trimmed "0" is true. "abc" is true, and a
            // whitespace-only string passes isEmpty, trims to "" and is also true.
            return !it.trim().equals("0");
        }


    }


    /**
     * it跟checkString相等则返回true，其他情况返回false
     */
    public static boolean checkTrue(String it, String checkString) {
        if (StringUtils.isEmpty(it)) {
            return false;
        } else {
            // Both sides are trimmed before comparing. An empty value on either side gives false,
            // so two empty strings are never treated as equal.
            if (StringUtils.isEmpty(checkString)) {
                return false;
            }
            return it.trim().equals(checkString.trim());
        }
    }


    /**
     * it不为空，设置值
     */
    public static void setText(EditText editText, String it) {
        // Blank input leaves the field's current text unchanged instead of clearing it.
        if (!StringUtils.isTrimEmpty(it)) {
            editText.setText(it);
        }
    }

    /**
     * 是否大于0
     */
    public static boolean largerZero(String value) {
        if (StringUtils.isTrimEmpty(value)) {
            return false;
        }
        // Non-numeric text throws NumberFormatException. "0.00" and "-1" give false, and "0.01"
        // gives true.
        BigDecimal bigDecimal = new BigDecimal(value.trim());
        return bigDecimal.compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * String转int
     */
    public static int parseInt(String s) {
        if (StringUtils.isTrimEmpty(s)) {
            return 0;
        }
        // The match covers the whole string: either an optional minus sign with a digit 1-9 and
        // more digits, or exactly "0". "007", "12.5" and " 5" all give 0. A matching value beyond
        // int range, such as "99999999999", still throws from Integer.parseInt.
        if (RegexUtils.isMatch("^(-?[1-9]\\d*)|0$", s)) {
            return Integer.parseInt(s);
        } else {
            return 0;
        }

    }

    /**
     * s+1 并转换成字符串
     */
    public static String addString(String s) {
        // Text that is invalid or blank counts as 0, so addString("abc") returns "1".
        int b = parseInt(s) + 1;
        return String.valueOf(b);
    }

    /**
     * s-1 并转换成字符串
     */
    public static String reduceString(String s) {
        // Same parsing as addString, so reduceString("") returns "-1".
        int b = parseInt(s) - 1;
        return String.valueOf(b);
    }

    /**
     * String转long
     */
    public static long parseLong(String s) {
        if (StringUtils.isTrimEmpty(s)) {
            return 0;
        }
        // Unlike parseInt, there is no format check, so "12a" or "1.5" throws
        // NumberFormatException.
        return Long.parseLong(s);
    }

    /**
     * Boolean转""(true返回1，false返回0)
     */
    public static String b2s(boolean it) {
        return it ? "1" : "0";
    }


    /**
     * 判断数据是否为空，toast msg提示消息
     */
    public static boolean checkValueToNext(final String value, String msg) {
        // Returns true when the value is blank, meaning the caller should stop. The toast has
        // already been shown by then.
        if (StringUtils.isTrimEmpty(value)) {
            ToastUtil.showShort(msg);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断数据是否为空，toast msg提示消息
     */
    public static boolean checkValueToNext(final String value, int msg) {
        if (StringUtils.isTrimEmpty(value)) {
            ToastUtil.showShort(msg);
            return true;
        } else {
            return false;
        }
    }


    /**
     * list转String   用symbol分割
     */
    public static String list2Str(ArrayList<String> list, String symbol) {
        String value = "";
        if (list == null) {
            return "";
        }
        for (String s : list
        ) {
            // The separator is added only once the accumulated text is non-empty, so leading empty
            // elements add no separators. ["", "a", "b"] with "," gives "a,b".
            if (StringUtils.isEmpty(value)) {
                value = value + s;
            } else {
                value = value + symbol + s;
            }
        }
        return value;
    }


    public static String list2Str(ArrayList<String> list) {
        return list2Str(list, ",");
    }

    /**
     * String转list
     */
    public static ArrayList<String> Str2list(String str, String symbol) {
        if (StringUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        // split treats symbol as a regular expression and drops trailing empty strings. "a,b,"
        // gives [a, b]. The result is a new ArrayList, so callers may modify it.
        String[] strings = str.split(symbol);
        ArrayList<String> stringList = new ArrayList<>(Arrays.asList(strings));
        return stringList;
    }

    public static ArrayList<String> Str2list(String str) {
        return Str2list(str, ",");
    }


}
