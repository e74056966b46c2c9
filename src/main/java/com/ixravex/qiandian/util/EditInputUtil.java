/*
 * Configures EditText input through InputFilter arrays and a digits-only key listener. Each filter
 * returns "" to drop the inserted text, or null to accept it unchanged. Android applies the
 * filters in array order, and the length cap comes last.
 */
package com.ixravex.qiandian.util;

import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditInputUtil {

    /**
     * Drops the whole inserted chunk if any character is outside ASCII letters, digits, the CJK
     * range 4E00–9FA5, hyphen or underscore. For example, pasting "ab!" inserts nothing.
     */
    private static final InputFilter filter_ = (source, start, end, dest, dstart, dend) -> {

        Pattern emoji = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5\\-\\_]");
        Matcher emojiMatcher = emoji.matcher(source.toString());

        if (emojiMatcher.find()) {
            return "";
        } else {
            return null;
        }
    };

    private static final InputFilter FILTER_SPACE = (source, start, end, dest, dstart, dend) -> {

        // Compares the inserted text as a whole, so only a single typed space is dropped; pasting
        // "a b" passes.
        if (" " .equals(source)){
            return "";
        } else {
            return null;
        }
    };

    /**
     * Drops any chunk that contains one of the listed ASCII or full-width punctuation marks.
     */
    private static final InputFilter FILTER_SPE_CHAT = (source, start, end, dest, dstart, dend) -> {
        Pattern emoji = Pattern.compile("[`~!@#$%^&*()+\\-=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
        Matcher emojiMatcher = emoji.matcher(source.toString());

        if (emojiMatcher.find()) {
            return "";
        } else {
            return null;
        }
    };

    /**
     * setFilters replaces any filters already set on the EditText.
     */
    public static void setNickname(EditText editText, int length){

        editText.setFilters(new InputFilter[]{filter_, new InputFilter.LengthFilter(length)});
    }

    public static void setPassword(EditText editText, int length){

        editText.setFilters(new InputFilter[]{FILTER_SPACE, FILTER_SPE_CHAT, new InputFilter.LengthFilter(length)});
    }

    public static void setPhoneNumber(EditText editText){
        setNumber(editText);
    }

    public static void setMoney(EditText editText){

    }

    public static void setCode(EditText editText){
        setNumber(editText);
    }

    /**
     * Limits key input to the digits 0–9; setPhoneNumber and setCode use this unchanged.
     */
    public static void setNumber(EditText editText){
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    }

}
