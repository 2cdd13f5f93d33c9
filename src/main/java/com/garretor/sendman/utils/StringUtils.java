/*
 * Builds a SpannableString from two strings joined end to end, giving each part its own text size
 * and colour.
 */
package com.garretor.sendman.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 获取一个不同字号、颜色的 SpannableString
 */
public class StringUtils {

    /**
     * @param str1   第一个字符串
     * @param str2   第二个字符串
     * @param size1  第一个字符串的大小（单位：dp）
     * @param color1 第一个字符串的颜色（例如：getResources().getColor(R.color.password_security_text_color_middle)），为0时不设置
     * @param size2  第二个字符串的大小（单位：dp）
     * @param color2 第二个字符串的颜色（例如：getResources().getColor(R.color.password_security_text_color_high)）
     */
    public static SpannableString getString(String str1, String str2, int size1, int color1, int size2, int color2) {
        // The first part covers indices 0 to str1.length() and the second part covers the rest;
        // for example "12" + "min" gives spans 0–2 and 3 characters from 2 to 5.
        String sumString = str1 + str2;
        SpannableString spannableString = new SpannableString(sumString);
        // Any exception while setting spans is swallowed, so the string is still returned with
        // whatever spans were set before it.
        try {
            // A color1 of 0 leaves the first part's colour unchanged; color2 is applied without
            // this check.
            if (color1 != 0) {
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
                spannableString.setSpan(colorSpan1, 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The true flag makes the size a dip value rather than pixels.
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(size1, true);
            spannableString.setSpan(sizeSpan1, 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
            spannableString.setSpan(colorSpan2, str1.length(), sumString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(size2, true);
            spannableString.setSpan(sizeSpan2, str1.length(), sumString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception ignored) {
        }
        return spannableString;
    }
}
