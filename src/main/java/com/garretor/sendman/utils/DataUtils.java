package com.garretor.sendman.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class DataUtils {
	/**
	 * 列表是否为空
	 * @param list 列表
	 * @param <T>  类型不限
	 * @return true 为空
	 *        false 不为空
	 */
	public static <T> boolean isEmptyList(List<T> list) {
		return list == null || list.isEmpty();
	}

	/**
	 * 保留两位小数
	 * @param number 数字
	 * @return 保留两位小数
	 */
	public static String formatTwoNum(String number) {
		// Throws NumberFormatException for non-numeric text. Rounds half up: "3.455" gives 3.46,
		// "5" gives 5.00.
		BigDecimal bigDecimal = new BigDecimal(number).setScale(2, BigDecimal.ROUND_HALF_UP);
		// No grouping separators: 12345.6 formats as "12345.60".
		NumberFormat nf = new DecimalFormat("###0.00");
		return nf.format(bigDecimal);
	}

	/**
	 * 格式化大号字体价格，小数点之前用大号字体表示
	 * @param price 价格
	 * @return 改变部分字体大小后的spannable
	 */
	public static Spannable handlerPriceSpannable(@NonNull String price) {
		// The result always ends in a separator and two digits, so the last 3 characters form the
		// small part. For example, "12.50" shows "12" large and ".50" small.
		CharSequence tempPrice = formatTwoNum(price);
		Spannable spanText = new SpannableString(tempPrice);
		// 大号字体
		spanText.setSpan(new AbsoluteSizeSpan(34, true), 0,
				tempPrice.length() - 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		//小号字体
		spanText.setSpan(new AbsoluteSizeSpan(16, true), tempPrice.length() - 3,
				tempPrice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return spanText;
	}

	/**
	 * 格式化大号字体价格，小数点之前用大号字体表示
	 * @param price 价格
	 * @return 改变部分字体大小后的spannable
	 */
	public static Spannable handlerPriceSpannable2(@NonNull String price) {
		// Same split as handlerPriceSpannable, but with a 22dp integer part.
		CharSequence tempPrice = formatTwoNum(price);
		Spannable spanText = new SpannableString(tempPrice);
		// 大号字体
		spanText.setSpan(new AbsoluteSizeSpan(22, true), 0,
				tempPrice.length() - 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		//小号字体
		spanText.setSpan(new AbsoluteSizeSpan(16, true), tempPrice.length() - 3,
				tempPrice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return spanText;
	}

	/**
	 * 判断UId是否为空
	 * @param uId 用户id
	 * @return true userId为空
	 *         false 不为空
	 */
	public static boolean isEmptyId(@Nullable String uId) {
		// "0" counts as no user, the same as null or empty.
		return TextUtils.isEmpty(uId) || "0".equals(uId);
	}

	public static CharSequence nullToEmpty(@Nullable CharSequence string){
		return string == null ? "" : string;
	}
}
