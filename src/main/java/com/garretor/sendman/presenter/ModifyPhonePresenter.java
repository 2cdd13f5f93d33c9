/*
 * Backs the change-phone screen in two steps: getCode asks the server to send a verification code,
 * and changePhone submits the new number with that code. Both go through NetService with the
 * activity passed in, and both report failures through the view's showToast.
 */
package com.garretor.sendman.presenter;

import android.util.Log;

import com.garretor.sendman.DELApplication;
import com.garretor.sendman.activity.ModifyPhoneActivity;
import com.garretor.sendman.mvpbase.BasePresenter;
import com.garretor.sendman.netmodle.BaseEntity;
import com.garretor.sendman.netmodle.HttpListResultSubscriber;
import com.garretor.sendman.netmodle.NetService;

import java.util.List;

public class ModifyPhonePresenter extends BasePresenter<ModifyPhoneActivity> {

    /**
     * 发送验证码
     *
     * @param phone
     * @param mode
     */

    public void getCode(String phone, String mode) {
        // mode is passed to the code request unchanged. The countdown starts only once the server
        // accepts the request.
        NetService.getInstance(DELApplication.getInstance()).getCode(phone, mode, getView(), new HttpListResultSubscriber<BaseEntity>() {
            @Override
            public void onSuccess(List<BaseEntity> response) {
                getView().startCountDownTimer();
            }

            @Override
            public void _onError(int status, String msg) {
                getView().showToast(msg);
            }
        });
    }

    /**
     * 修改手机号
     *
     * @param phone
     * @param code
     */

    public void changePhone(String phone, String code) {
        // phone and code go to the server as given, with no local check.
        NetService.getInstance(DELApplication.getInstance()).changePhone(phone, code, getView(), new HttpListResultSubscriber<BaseEntity>() {
            @Override
            public void onSuccess(List<BaseEntity> response) {
                // The view decides what follows a successful change; nothing is stored here.
                getView().modifyPhoneSuccess();
            }

            @Override
            public void _onError(int status, String msg) {
                // Failures are logged, under the LoginPresenter tag, and shown to the user.
                Log.i("LoginPresenter", "status = " + status);
                Log.i("LoginPresenter", "msg = " + msg);
                getView().showToast(msg);
            }
        });
    }
}
