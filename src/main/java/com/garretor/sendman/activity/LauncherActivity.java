/*
 * Runs the start-up screen. When getAllGrantedPermission is called back, initData creates or
 * reloads a persistent device id and records the OS and app versions in DELApplication and in
 * preferences. When online, it also fetches config and an access token through the presenter.
 * openPolicyDialog compares the server agreement hashes in the config preferences with the locally
 * accepted ones, and shows the agreement dialog when they differ. After acceptance, or when no
 * agreement applies, jumpToOtherActivity either opens login or tries an automatic login with the
 * stored phone, device id and ticket. Both jump methods finish this screen after starting the next
 * one.
 */
package com.garretor.sendman.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.mvpbase.BaseView;
import com.garretor.sendman.mvpbase.PresenterProviders;
import com.garretor.sendman.presenter.LauncherPresenter;
import com.garretor.sendman.wighet.dialog.KownDialog;
import com.garretor.sendman.wighet.dialog.OnDialogClickListener;
import com.garretor.sendman.wighet.dialog.PolicyDialog;

import java.util.UUID;

public class LauncherActivity extends PermissionBaseActivity implements BaseView {
    /**
     * The permissions requested before initData can run. Reading the serial in getUUID is guarded
     * by the phone-state permission.
     */
    static final        String[] PERMISSION           =
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    /**
     * 设备唯一标识码
     */
    private              String   mDeviceIdString;
    private              LauncherPresenter    mLauncherPresenter;
    private              PolicyDialog         mPolicyDialog;
    private              KownDialog           mKownDialog;
    public static final  boolean              isReadForcePhoneState = true;

    @Override
    public int initContentID() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void getConfig() {
        mLauncherPresenter.getConfig();
    }

    /**
     * 跳转至下一界面
     */
    private void jumpToOtherActivity() {
        //判断登录状态
        SPUtils spUtils = SPUtils.getInstance("users");
        String phone = spUtils.getString("phone");
        String deviceId = spUtils.getString("device_id");
        String ticket = spUtils.getString("ticket");
        // Auto-login needs all three of phone, device id and ticket in the users preferences. If
        // any one is empty, the user goes to the login screen.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(deviceId) ||
                TextUtils.isEmpty(ticket)) {
            jumpToLoginActivity();
        } else {
            // The stored device id and ticket are copied into the app-wide statics before login is
            // requested.
            DELApplication.sDeviceId = deviceId;
            DELApplication.sTicket = ticket;
            // Only the phone is sent. The two other string arguments are empty, and the last
            // argument is the fixed value 2.
            mLauncherPresenter.login(phone, "", "",2);
        }
    }


    /**
     * 跳转至登录界面
     */
    public void jumpToLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // finish removes the launcher from the back stack, so Back does not return to it.
        finish();
    }

    /**
     * 跳转至主页
     */
    public void jumpToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public String[] getPermissions() {
        return PERMISSION;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void getAllGrantedPermission() {
        initData();
    }

    public void initData() {
        SPUtils spUtils = SPUtils.getInstance("users");
        // The device id is created only once. When it is absent, getUUID derives one, its hyphens
        // are stripped and it is saved, so later runs reuse the stored value. A 36-character UUID
        // string becomes 32 hex characters.
        String device = spUtils.getString("device_id", null);
        if (TextUtils.isEmpty(device)) {
            String deviceString = getUUID();
            deviceString = deviceString.replaceAll("-", "");
            spUtils.put("device_id", deviceString);
            device = deviceString;
        }
        DELApplication.sDeviceId = device;
        DELApplication.sBuildCode = Build.VERSION.RELEASE;
        PackageManager pm = getPackageManager();
        try {
            // The version code and name go both to DELApplication and to the users preferences. If
            // the package lookup fails, only the stack trace is printed and neither is updated.
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            DELApplication.sVersionCode = packageInfo.versionCode;
            DELApplication.sVersionName = packageInfo.versionName;
            spUtils.put("android_version", DELApplication.sVersionName);
            spUtils.put("android_vcode", DELApplication.sVersionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //判断网络连接
        boolean connected = NetworkUtils.isConnected();
        // The presenter is created only when connected. When offline, only a toast is shown and
        // nothing else follows from here.
        if (connected) {
            mLauncherPresenter = PresenterProviders.of(this, LauncherPresenter.class);
            getConfig();
            mLauncherPresenter.getAccessToken();
        } else {
            showToast("网络未连接");
        }
    }

    /**
     * Builds a device-derived UUID. The id string is a fixed two-character prefix plus one digit
     * per Build field, each digit being that field's length modulo 10: a 12-character BOARD gives
     * 2, a 7-character one gives 7. The string's hashCode fills the high 64 bits and the serial's
     * hashCode fills the low 64 bits; both are ints widened to long, so negative hashes
     * sign-extend. Unchanged Build values give the same id on each call.
     */
    @SuppressLint("MissingPermission")
    public static String getUUID() {
        // 13 digits
        String longId = "35" + (Build.BOARD.length() % 10)
                + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10)
                + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
                + (Build.HOST.length() % 10) + (Build.ID.length() % 10)
                + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10)
                + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)
                + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
        String serial;
        try {

            // API 26 and above read the serial through the permission-checked getSerial, while
            // older versions use the static SERIAL field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                serial = Build.getSerial();
            } else {
                serial = Build.SERIAL;
            }
            return new UUID(longId.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            // Reached on any exception while reading or hashing the serial. The fixed fallback
            // keeps the id determined by the Build fields alone.
            serial = "serial";
            return new UUID(longId.hashCode(), serial.hashCode()).toString();
        }
    }

    @Override
    public void showWaitDialog(int resid) {

    }

    @Override
    public void showWaitDialog(String msg) {

    }

    @Override
    public void showWaitDialog() {

    }

    @Override
    public void hideWaitDialog() {

    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    public void openPolicyDialog() {
        // Server values come from the config preferences, and the keys ending in Local hold the
        // hashes the user last accepted.
        final SPUtils sp = SPUtils.getInstance("config");
        final String register_agreement_md5 = sp.getString("register_agreement_md5", null);
        final String privacy_policy_md5 = sp.getString("privacy_policy_md5", null);
        final String localRegisterAgreementMd5 = sp.getString("register_agreement_md5Local", null);
        final String localPrivacyPolicyMd5 = sp.getString("privacy_policy_md5Local", null);
        final String privacy_policy_url = sp.getString("privacy_policy_url", null);
        // A missing policy url or server hash leaves nothing to agree to, so start-up proceeds
        // straight on. Otherwise the dialog is needed when either local hash is missing or differs
        // from its server value.
        if (TextUtils.isEmpty(privacy_policy_url) || TextUtils.isEmpty(register_agreement_md5) || TextUtils
                .isEmpty(privacy_policy_md5)) {
            jumpToOtherActivity();
        } else if (TextUtils.isEmpty(localRegisterAgreementMd5) || TextUtils.isEmpty(localPrivacyPolicyMd5) ||
                !localRegisterAgreementMd5.equals(register_agreement_md5) ||
                !privacy_policy_md5.equals(localPrivacyPolicyMd5)) {
            //弹出用户协议
            if (mPolicyDialog == null) {
                // The dialog and its listener are built once. Later calls reuse them and call show
                // only when the dialog is not already showing.
                mPolicyDialog = new PolicyDialog(this, privacy_policy_url);
                mPolicyDialog.setGravity();
                mPolicyDialog.setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onOk() {
                        mPolicyDialog.dismiss();
                        //点击了同意，保存登录协议的md5和政策法规的md5
                        sp.put("register_agreement_md5Local", register_agreement_md5);
                        sp.put("privacy_policy_md5Local", privacy_policy_md5);
                        jumpToOtherActivity();
                    }

                    @Override
                    public void onCancel() {
                        //点击不同意
                        showKownDialog();
                    }
                });
            }
            if (!mPolicyDialog.isShowing())
                mPolicyDialog.show();

        } else {
            // Both local hashes match the server ones, so the agreements count as already
            // accepted.
            jumpToOtherActivity();
        }
    }

    /**
     * 选择不同意协议的提示弹窗
     */
    private void showKownDialog() {
        // Built once and reused. Neither button callback navigates or changes any state.
        if (mKownDialog == null) {
            mKownDialog = new KownDialog(this);
            mKownDialog.setSummary(DELApplication.getForeign("若不同意协议则无法使用本软件！"));
            mKownDialog.setGravity();
            mKownDialog.setOnDialogClickListener(new OnDialogClickListener() {
                @Override
                public void onOk() {

                }

                @Override
                public void onCancel() {

                }
            });

        }
        if (!mKownDialog.isShowing()) {
            mKownDialog.show();
        }
    }

}
