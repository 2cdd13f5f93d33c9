/*
 * Handles the reset password screen in two requests: getCode asks for a code for the phone via the
 * given channel, and resetPassword submits a code with the new password and its confirmation.
 * Success of the first starts the view's countdown timer, and success of the second calls
 * resetPasswordSuccess. Failures of either show the server's message as a toast.
 */
package com.garretor.sendman.presenter;

import android.util.Log;

import com.garretor.sendman.DELApplication;
import com.garretor.sendman.activity.ResetPasswordActivity;
import com.garretor.sendman.mvpbase.BasePresenter;
import com.garretor.sendman.netmodle.BaseEntity;
import com.garretor.sendman.netmodle.HttpListResultSubscriber;
import com.garretor.sendman.netmodle.NetService;

import java.util.List;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordActivity>
{

	public void getCode(String phone,String via)
	{
		NetService.getInstance(DELApplication.getInstance()).getCode(phone, via, getView(), new HttpListResultSubscriber<BaseEntity>()
		{
			@Override
			public void onSuccess(List<BaseEntity> baseEntities)
			{
				// The countdown starts only after the server accepts the request; on failure a
				// toast is shown and the timer is not started.
				getView().startCountDownTimer();
			}

			@Override
			public void _onError(int code, String msg)
			{
				getView().showToast(msg);
			}
		});
	}

	/**
	 * On failure the message goes to the log and to the user; resetPasswordSuccess is not called.
	 */
	public void resetPassword(String code,String password, String confirmPassword)
	{
		NetService.getInstance(DELApplication.getInstance()).resetPassword(code,password, confirmPassword, getView(), new HttpListResultSubscriber<BaseEntity>()
		{
			@Override
			public void onSuccess(List<BaseEntity> baseEntities)
			{
				getView().resetPasswordSuccess();
			}

			@Override
			public void _onError(int code, String msg)
			{
				Log.i("ResetPasswordPresenter","msg = "+msg);
				getView().showToast(msg);
			}
		});
	}
}
