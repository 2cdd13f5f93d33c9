/*
 * Counts down, showing the remaining seconds on a TextView and keeping it unclickable, then
 * restores a clickable retry label in the theme colour when it finishes. setChangeTextView and
 * setContext must both be called before start, because onTick and onFinish use those fields
 * without null checks.
 */
package com.garretor.sendman.utils;

import android.content.Context;
import android.widget.TextView;

import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;

public class CountDownTimer extends android.os.CountDownTimer {

	private TextView mChangeTextView;
	private Context mContext;

	/**
	 *
	 * @param millisInFuture 总时间
	 * @param countDownInterval 间隔时间
	 */
	public CountDownTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	@Override
	public void onFinish() {
		mChangeTextView.setText("重新获取");
		mChangeTextView.setClickable(true);
		mChangeTextView.setTextColor(mContext.getResources().getColor(R.color.theme_blue_dark));
	}

	@Override
	public void onTick(long millisUntilFinished) {
		mChangeTextView.setClickable(false);
		// Integer division truncates: 59500 ms remaining shows 59 followed by the seconds suffix.
		mChangeTextView.setText(DELApplication.getForeign(millisUntilFinished / 1000 + "秒"));
		// 更改文字颜色
		mChangeTextView.setTextColor(mContext.getResources().getColor(R.color.text_gray));
	}

	public void setChangeTextView(TextView textField){
		this.mChangeTextView = textField;
	}

	public void setContext(Context context){
		this.mContext = context;
	}
}
