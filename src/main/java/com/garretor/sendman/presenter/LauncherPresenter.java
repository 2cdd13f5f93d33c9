/*
 * Drives the launch screen: it fetches the app config, can renew a platform token tracked in the
 * config preferences, and can log in before fetching config again. Config results go into
 * DELApplication statics and the config preferences. configAfterLogin then picks the next screen:
 * the main activity after a login, the policy dialog otherwise. Login sets that flag before
 * calling getConfig, and a failed login sends the user to the login activity.
 */
package com.garretor.sendman.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.activity.LauncherActivity;
import com.garretor.sendman.bean.ConfigBean;
import com.garretor.sendman.bean.LoginUserBean;
import com.garretor.sendman.mvpbase.BasePresenter;
import com.garretor.sendman.netmodle.HttpResultSubscriber;
import com.garretor.sendman.netmodle.NetService;
import com.garretor.sendman.utils.AuthService;

/**
 * 启动的Presenter
 */

public class LauncherPresenter extends BasePresenter<LauncherActivity> {

    /**
     * Token renewal window in seconds: 30 × 24 × 60 × 60 = 2,592,000, that is 30 days, compared
     * with the elapsed seconds in getAccessToken.
     */
    private final int interval = 30 * 24 * 60 * 60;
    private boolean configAfterLogin = false;       //该标志位指明是否再login之后获取config，默认false,注意！！！
    //该标志位防止了两次启动config

    public LauncherPresenter() {
    }

    public void getConfig() {
        NetService.getInstance(DELApplication.getInstance()).getConfig(getView(), new HttpResultSubscriber<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean sConfigBean) {
                saveConfigInfo(sConfigBean);
                // Example: after login sets the flag true, this success opens MainActivity. A
                // plain startup call leaves it false and shows the policy dialog.
                if (configAfterLogin) {
                    getView().jumpToMainActivity();
                } else {
                    getView().openPolicyDialog();
                }
            }

            @Override
            public void _onError(int status, String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }

    /**
     * 获取平台token
     */
    public void getAccessToken() {
        SPUtils spConfig = SPUtils.getInstance("config");
        String access_token = spConfig.getString("access_token");
        // With no stored token, AuthService.getAuth is called and no timestamp is written here.
        if (TextUtils.isEmpty(access_token)) {
            AuthService.getAuth();
        } else {
            long timeStamp = spConfig.getLong("time_stamp");
            // Elapsed time is converted to seconds to match interval. Example: a stamp 10 days old
            // gives 864,000, which is within 2,592,000, so the method returns. A zero stamp always
            // forces renewal.
            long space = (System.currentTimeMillis() - timeStamp) / 1000;
            if (timeStamp != 0 && space <= interval) {
                return;
            } else {
                AuthService.getAuth();
                // After renewal the stamp is reset to the current time, which restarts the 30-day
                // window.
                spConfig.put("access_token", access_token);
                spConfig.put("time_stamp", System.currentTimeMillis());
            }
        }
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
        //导航是否有语音
        spConfig.put("open_navigation_sound", sConfigBean.isOpen_navigation_sound());
        spConfig.put("register_agreement_url", sConfigBean.getRegister_agreement_url());
        spConfig.put("register_url", sConfigBean.getRegister_url());
        spConfig.put("open_register", sConfigBean.isOpen_register());
        spConfig.put("wallet_url", sConfigBean.getWallet_url());
        spConfig.put("open_wallet", sConfigBean.getOpen_wallet());
        // Update details are written only when android_vcode parses as an integer above the
        // installed version code. A non-numeric value throws NumberFormatException. Otherwise
        // earlier stored values stay and the update flag is not cleared here.
        if (!TextUtils.isEmpty(sConfigBean.getAndroid_version()) && Integer.parseInt(sConfigBean.getAndroid_vcode()) > DELApplication.sVersionCode) {
            DELApplication.sIsNeedUpdateVersion = true;
            spConfig.put("android_vdes", sConfigBean.getAndroid_vdes());
            spConfig.put("android_vcode", sConfigBean.getAndroid_vcode());
            spConfig.put("android_version", sConfigBean.getAndroid_version());
            spConfig.put("android_url", sConfigBean.getAndroid_url());
        }
        // Site phone numbers are stored with one space after each, so two numbers A and B become
        // "A B ".
        String phone = "";
        for (int i = 0; i < sConfigBean.getSite_phone().size(); i++) {
            phone += sConfigBean.getSite_phone().get(i) + " ";
        }
        spConfig.put("site_phone", phone);
        DELApplication.sIsMustUpdate = sConfigBean.isAndroid_must_upgrade();
    }

    /**
     * 登录并获取config.
     *
     * @param phone
     * @param password
     * @param code
     * @param client
     */
    public void login(String phone, String password, String code, int client) {
        NetService.getInstance(DELApplication.getInstance()).doLogin(phone, password, code, client, getView(), new HttpResultSubscriber<LoginUserBean>() {
            @Override
            public void onSuccess(LoginUserBean response) {
                getView().hideWaitDialog();
                // setUserInfo reloads the ticket and device id from the users preferences; the
                // login response itself is not read.
                setUserInfo();
                // The flag must be set before getConfig so that its success callback jumps to the
                // main activity instead of showing the policy dialog.
                configAfterLogin = true;
                getConfig();
            }

            @Override
            public void _onError(int status, String msg) {
                getView().hideWaitDialog();
                ToastUtils.showLong(msg);
                getView().jumpToLoginActivity();
            }
        });
    }

    /**
     * 初始化用户信息
     */
    private void setUserInfo() {
        SPUtils spUsers = SPUtils.getInstance("users");
        // These are the keys LoginPresenter.storeUserInfo writes, so this only restores what an
        // earlier login saved.
        DELApplication.sDeviceId = spUsers.getString("device_id");
        DELApplication.sTicket = spUsers.getString("ticket");
    }


}
