/*
 * Turns a count of seconds into Chinese time text for either an overdue period or a remaining one,
 * and colours the text through TextUtil.changeColorByWord.
 */
package com.garretor.sendman.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.garretor.sendman.R;

/**
 * 时间计算
 */
public class TimeUtils {
    /**
     * @param tag     文本提示
     * @param balance 时间（秒）
     * @备注 文本提示时间 已超过 还剩 时间是否超过
     */
    public static SpannableString showTime(Context context, String tag, long balance) {
        // A zero or negative balance counts as overdue: its absolute value is formatted and the
        // whole sentence is coloured, not just the time.
        if (balance <= 0) {
            String timeSpan = ConvertUtils.millis2FitTimeSpan(Math.abs(balance) * 1000, 4);
            // When the span has both minutes and seconds, the seconds are cut off after "分钟"; for
            // example "1小时5分钟30秒" becomes "1小时5分钟", while "30秒" stays as it is.
            if (!TextUtils.isEmpty(timeSpan) && timeSpan.contains("秒") && timeSpan.contains("分钟")) {
                timeSpan = timeSpan.substring(0, timeSpan.indexOf("分钟") + 2);
            }
            tag = "已超过" + tag + "时间 " + (timeSpan == null ? "" : timeSpan);
            // 超时时整段文本着色
            return TextUtil.changeColorByWord(context.getResources().getColor(R.color.text_orange), tag, tag);
        } else {
            String timeSpan = ConvertUtils.millis2FitTimeSpan(balance * 1000, 4);
            if (!TextUtils.isEmpty(timeSpan) && timeSpan.contains("秒") && timeSpan.contains("分钟")) {
                timeSpan = timeSpan.substring(0, timeSpan.indexOf("分钟") + 2);
            }
            // For the "送达" tag the text reads like "5分钟内 送达"; other tags read like "还剩 5分钟 tag".
            // Only the time part is coloured.
            if (tag.equals("送达")) {
                timeSpan += "内";
                tag = timeSpan + " 送达";
            } else {
                tag = "还剩 " + timeSpan + " " + tag;
            }
            return TextUtil.changeColorByWord(context.getResources().getColor(R.color.text_orange), tag, timeSpan);
        }
    }

    public static String getHourAndMinute(String date) {
        // Takes the part after the first space, or the whole string if there is none, and returns
        // its first two colon-separated fields; for example "x 12:30:45" gives "12:30".
        String time = date.substring(date.indexOf(" ") + 1);
        String[] strings = new String[3];
        if (!TextUtils.isEmpty(time)) {
            strings = time.split(":");
        }
        return strings[0] + ":" + strings[1];
    }

}
