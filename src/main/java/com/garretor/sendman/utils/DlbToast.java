/*
 * Shows toasts built from the common_view_dlb_toast layout, centred with a 50-pixel vertical
 * offset, using the application context so no Activity is needed. Plain text toasts go through
 * initToast, which hides the icon and uses the caller's duration. Image toasts go through
 * showImageToastBySrc, which sets the given icon and is always short. Each call inflates a fresh
 * view and a new Toast, so no state is shared between calls.
 */
package com.garretor.sendman.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;

public class DlbToast {
	/**
	 * 显示Toast(默认2秒)
	 *
	 * @param content 内容
	 */
	public static void showToast(String content) {
		// Text-only form: the icon is hidden.
		initToast(content, false, Toast.LENGTH_SHORT);
	}

	/**
	 * 显示Toast
	 *
	 * @param content  内容
	 * @param duration Toast长短
	 */
	public static void showToast(String content, int duration) {
		initToast(content, false, duration);
	}

	public static void showImageToastSuccess(CharSequence message) {
		// The success, failed and alert variants differ only in the icon resource they pass.
		showImageToastBySrc(message, R.mipmap.icon_toast_success);
	}

	public static void showImageToastFailed(CharSequence message) {
		showImageToastBySrc(message, R.mipmap.icon_toast_failed);
	}

	public static void showImageToastAlert(CharSequence message) {
		showImageToastBySrc(message, R.mipmap.icon_toast_alert);
	}

	public static void showImageToastBySrc(CharSequence message, int resId) {
		LayoutInflater inflater = (LayoutInflater) DELApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// getSystemService may return null; the toast is then skipped without any message.
		if (inflater == null) {
			return;
		}
		// Inflated with no parent because the Toast, not a view hierarchy, owns the view.
		View rootView = inflater.inflate(R.layout.common_view_dlb_toast, null);

		TextView textView = rootView.findViewById(R.id.common_tv_content);
		ImageView desView = rootView.findViewById(R.id.common_iv_des);
		desView.setImageResource(resId);
		// nullToEmpty turns a null message into an empty string before it reaches setText.
		textView.setText(DataUtils.nullToEmpty(message));
		Toast mToast = new Toast(DELApplication.getInstance().getApplicationContext());
		mToast.setGravity(Gravity.CENTER, 0, 50);
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.setView(rootView);
		mToast.show();
	}

	/**
	 * @param message   内容
	 * @param isShowDes 是否显示图片
	 * @param duration  显示时间 Toast.LENGTH_LONG Toast.LENGTH_SHORT
	 */
	private static void initToast(CharSequence message, boolean isShowDes, int duration) {
		LayoutInflater inflater = (LayoutInflater) DELApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (inflater == null) {
			return;
		}
		View rootView = inflater.inflate(R.layout.common_view_dlb_toast, null);

		//获取控件并设置
		TextView textView = rootView.findViewById(R.id.common_tv_content);
		ImageView desView = rootView.findViewById(R.id.common_iv_des);
		desView.setVisibility(isShowDes ? View.VISIBLE : View.GONE);

		textView.setText(DataUtils.nullToEmpty(message));
		Toast mToast = new Toast(DELApplication.getInstance().getApplicationContext());
		mToast.setGravity(Gravity.CENTER, 0, 50);
		// The duration is passed through unchecked; callers supply Toast.LENGTH_SHORT or
		// Toast.LENGTH_LONG.
		mToast.setDuration(duration);
		mToast.setView(rootView);
		mToast.show();
	}
}
