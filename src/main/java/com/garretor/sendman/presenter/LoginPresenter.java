/*
 * Backs the login screen: it requests verification codes, logs in, and after a successful login
 * fetches the app config before moving on. The order is fixed. Login saves the ticket, device id
 * and user profile, then getConfig stores the config. Only that success starts MainActivity and
 * finishes the login activity. Config storage writes the same keys to the same config preferences
 * as LauncherPresenter does, so both paths leave the same stored state.
 */
package com.garretor.sendman.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.activity.LoginActivity;
import com.garretor.sendman.activity.MainActivity;
import com.garretor.sendman.bean.ConfigBean;
import com.garretor.sendman.bean.LoginUserBean;
import com.garretor.sendman.mvpbase.BasePresenter;
import com.garretor.sendman.netmodle.BaseEntity;
import com.garretor.sendman.netmodle.HttpListResultSubscriber;
import com.garretor.sendman.netmodle.HttpResultSubscriber;
import com.garretor.sendman.netmodle.NetService;

import java.util.List;

public class LoginPresenter extends BasePresenter<LoginActivity> {

    public void getCode(String phone, String mode) {
        NetService.getInstance(DELApplication.getInstance()).getCode(phone, mode, getView(), new HttpListResultSubscriber<BaseEntity>() {
            @Override
            public void onSuccess(List<BaseEntity> response) {
                Log.i("LoginPresenter", "onSuccess");
                // The countdown starts only after the server accepts the request. On failure the
                // message goes to the view's own showToast instead of ToastUtils.
                getView().startCountDownTimer();
            }

            @Override
            public void _onError(int status, String msg) {
                getView().showToast(msg);
            }
        });
    }

    public void login(String phone, String password, String code, int client) {
        NetService.getInstance(DELApplication.getInstance()).doLogin(phone, password, code, client, getView(), new HttpResultSubscriber<LoginUserBean>() {
            @Override
            public void onSuccess(LoginUserBean response) {
                getView().hideWaitDialog();
                storeUserInfo(response);
                // Config is requested only after storeUserInfo has put the ticket and device id
                // into DELApplication and the users preferences.
                getConfig();
            }

            @Override
            public void _onError(int status, String msg) {
                Log.i("_onError", "status = " + status);
                Log.i("_onError", "msg = " + msg);
                getView().hideWaitDialog();
                // On failure the user stays on the login screen, and the status is only logged.
                ToastUtils.showLong(msg);

            }
        });
    }

    public void getConfig() {

        NetService.getInstance(DELApplication.getInstance()).getConfig(getView(), new HttpResultSubscriber<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean sConfigBean) {
                saveConfigInfo(sConfigBean);
                Intent intent = new Intent(mMvpView, MainActivity.class);
                getView().startActivity(intent);
                // Finishing removes the login screen from the back stack, so going back from
                // MainActivity does not return to it.
                getView().finish();
            }

            @Override
            public void _onError(int status, String msg) {
                // If config fails after a successful login, the user data stays saved but the
                // screen does not change.
                ToastUtils.showLong(msg);
            }
        });

    }

    private void saveConfigInfo(ConfigBean sConfigBean) {
        DELApplication.sNowLangValue = sConfigBean.getLang_config().getNow_lang();
        DELApplication.sConfigBean = sConfigBean;
        SPUtils spConfig = SPUtils.getInstance("config");
        spConfig.put("now_lang", sConfigBean.getLang_config().getNow_lang());
        spConfig.put("register_agreement_md5", sConfigBean.getRegister_agreement_md5());
        spConfig.put("privacy_policy_md5", sConfigBean.getPrivacy_policy_md5());
        spConfig.put("privacy_policy_url", sConfigBean.getPrivacy_policy_url());
        spConfig.put("open_route_plan", sConfigBean.isOpen_route_plan());
        spConfig.put("open_scan_order", sConfigBean.isOpen_scan_order());
        spConfig.put("open_navigation_sound", sConfigBean.isOpen_navigation_sound());
        spConfig.put("register_agreement_url", sConfigBean.getRegister_agreement_url());
        spConfig.put("register_url", sConfigBean.getRegister_url());
        spConfig.put("open_register", sConfigBean.isOpen_register());
        spConfig.put("wallet_url", sConfigBean.getWallet_url());
        spConfig.put("open_wallet", sConfigBean.getOpen_wallet());
        // Update details are written only when android_vcode parses as an integer above the
        // installed version code. A non-numeric value throws NumberFormatException.
        if (!TextUtils.isEmpty(sConfigBean.getAndroid_version()) && Integer.parseInt(sConfigBean.getAndroid_vcode()) > DELApplication.sVersionCode) {
            DELApplication.sIsNeedUpdateVersion = true;
            spConfig.put("android_vdes", sConfigBean.getAndroid_vdes());
            spConfig.put("android_vcode", sConfigBean.getAndroid_vcode());
            spConfig.put("android_version", sConfigBean.getAndroid_version());
            spConfig.put("android_url", sConfigBean.getAndroid_url());
        }
        // Phones are joined with one space after each, so two numbers A and B become "A B ".
        String phone = "";
        for (int i = 0; i < sConfigBean.getSite_phone().size(); i++) {
            phone += sConfigBean.getSite_phone().get(i) + " ";
        }
        spConfig.put("site_phone", phone);
        DELApplication.sIsMustUpdate = sConfigBean.isAndroid_must_upgrade();
    }

    private void storeUserInfo(LoginUserBean loginUserBean) {
        // The ticket and device id go both into DELApplication for the running process and into
        // the users preferences. LauncherPresenter.setUserInfo reads them back from there on a
        // later start.
        DELApplication.sTicket = loginUserBean.getTicket();
        DELApplication.sDeviceId = loginUserBean.getDevice_id();
        SPUtils spUsers = SPUtils.getInstance("users");
        spUsers.put("device_id", loginUserBean.getDevice_id());
        spUsers.put("ticket", loginUserBean.getTicket());
        // Profile fields are read from the nested user bean and saved in the users store. That
        // store is separate from the config store that saveConfigInfo fills.
        spUsers.put("uid", loginUserBean.getUserBean().getUid());
        spUsers.put("name", loginUserBean.getUserBean().getName());
        spUsers.put("openid", loginUserBean.getUserBean().getOpenid());
        spUsers.put("is_notice", loginUserBean.getUserBean().getIs_notice());
        spUsers.put("phone", loginUserBean.getUserBean().getPhone());
        spUsers.put("show_phone", loginUserBean.getUserBean().getShow_phone());
        spUsers.put("status", loginUserBean.getUserBean().getStatus());
        spUsers.put("user_type", loginUserBean.getUserBean().getUser_type());
        // This open_wallet key lives in the users store; the config store has its own open_wallet
        // entry, written by saveConfigInfo.
        spUsers.put("open_wallet", loginUserBean.getUserBean().isOpen_wallet());

    }

}
