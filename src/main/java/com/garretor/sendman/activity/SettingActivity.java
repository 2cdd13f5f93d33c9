/*
 * Settings screen that sets its labels through DELApplication.getForeign, mirrors the music stream
 * volume in a seek bar, and sends row clicks to the password, phone, white-list, version, account
 * and logout flows. Volume stays in sync both ways: the seek bar writes STREAM_MUSIC, and the
 * volume keys adjust it through VoiceUtils and then reread it into the bar. An app update starts
 * in updateVersion. Accepting that dialog starts UpdateIntentService and creates mProgressDialog,
 * which the broadcast receiver then updates; the receiver is registered in onCreate and removed in
 * onDestroy. Logout goes through SettingPresenter, and logoutSuccess ends the session and restarts
 * at LauncherActivity.
 */
package com.garretor.sendman.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.garretor.sendman.AppManager;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.interFace.InterFaces;
import com.garretor.sendman.mvpbase.BaseView;
import com.garretor.sendman.mvpbase.PresenterProviders;
import com.garretor.sendman.presenter.SettingPresenter;
import com.garretor.sendman.service.PollingService;
import com.garretor.sendman.service.UpdateIntentService;
import com.garretor.sendman.utils.UpdateAPPUtils;
import com.garretor.sendman.utils.VoiceUtils;
import com.garretor.sendman.wighet.CornerRoundTextView;
import com.garretor.sendman.wighet.ShowKefuPopupWindow;
import com.garretor.sendman.wighet.dialog.InteractiveDialog;
import com.garretor.sendman.wighet.dialog.OnDialogClickListener;
import com.garretor.sendman.wighet.dialog.UpdateDialog;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity implements BaseView {


    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_reset_password)
    TextView mTvResetPassword;

    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @BindView(R.id.tv_phone_num)
    TextView mTvPhoneNum;

    @BindView(R.id.tv_voice)
    TextView mTvVoice;

    @BindView(R.id.tv_voice_low)
    TextView mTvVoiceLow;

    @BindView(R.id.sb_voice)
    SeekBar mSbVoice;

    @BindView(R.id.cr_logout)
    CornerRoundTextView mCrLogout;

    @BindView(R.id.tv_cancel_account)
    TextView mTvCancelAccount;

    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @BindView(R.id.parent)
    LinearLayout mParent;

    @BindView(R.id.tv_white_list)
    TextView mTvWhiteList;

    @BindView(R.id.rl_white_list)
    RelativeLayout mRlWhiteList;

    @BindView(R.id.tv_current_version)
    TextView mTvCurrentVersion;


    /**
     * Rebuilt on each updateVersion call; the dialog's own onOk dismisses it through this field.
     */
    private UpdateDialog mUpdateDialog;
    private SettingPresenter mPresenter;
    /**
     * Comes from the "user_phone" extra of the starting intent. It is shown only when non-empty
     * and is passed unchanged to the reset-password and change-phone screens.
     */
    private String mUserPhone;
    private AudioManager mAudioManager;
    /**
     * Replaced by a new dialog each time an update is accepted, so the receiver always reports to
     * the latest one.
     */
    private InteractiveDialog mProgressDialog;
    /**
     * Comes from the "customer_phones" extra and is handed as-is to ShowKefuPopupWindow when the
     * user asks to contact support.
     */
    private String mCustomerPhones;
    /**
     * White-list page URL for this device brand; a null or empty value hides the row and makes its
     * click do nothing.
     */
    private String mUrl;

    /**
     * Passes each "com.update.huidiao" broadcast to UpdateAPPUtils with the current
     * mProgressDialog, and a "com.update.failed" one makes that dialog offer 重新下载. That field
     * stays null until the user accepts the update dialog in updateVersion.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.update.huidiao")) {
                UpdateAPPUtils.updateAPP(intent, context, mProgressDialog);
            } else if (mProgressDialog != null) {
                mProgressDialog.showOkBtn();
                mProgressDialog.setOkTitle(DELApplication.getForeign("重新下载"));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so each activity instance holds one
        // registration covering both update actions.
        registerBroadcastReceiver();
        // The presenter is bound to this view; logout is the only request this class makes through
        // it.
        mPresenter = PresenterProviders.of(this, SettingPresenter.class);
    }

    @Override
    public void initLayout() {
        ButterKnife.bind(this);
        mUserPhone = getIntent().getStringExtra("user_phone");
        mCustomerPhones = getIntent().getStringExtra("customer_phones");
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        setAllWidgetText();
        // setVoice runs before the listener below is attached, so its initial setProgress does not
        // write the volume back.
        setVoice();
        /**
         * 调节音量
         */
        mSbVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mAudioManager == null) {
                    mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                }
                int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Progress is used directly as the stream's volume index, because setVoice gave
                // the bar the stream's maximum. With a maximum of 15, dragging to 7 sets volume 7
                // of 15. fromUser is not checked, so setProgress calls made after this listener
                // exists also write the volume back, and FLAG_PLAY_SOUND asks for a feedback
                // sound.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_PLAY_SOUND);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Looked up by DELApplication.sPhoneBrand in DELApplication's white-list map; the row
        // below is shown only for a non-empty result.
        mUrl = (String) DELApplication.getWhiteMap().get(DELApplication.sPhoneBrand);

        if (!TextUtils.isEmpty(mUrl)) {
            mRlWhiteList.setVisibility(View.VISIBLE);
            mTvWhiteList.setText(DELApplication.getForeign("白名单设置"));
        } else {

            mRlWhiteList.setVisibility(View.GONE);


        }


    }

    /**
     * Copies the stream's maximum and current index into the seek bar, giving it a range of 0 to
     * max. It runs at setup and after each volume-key press, so the bar follows changes made
     * outside it.
     */
    private void setVoice() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int progress = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        mSbVoice.setMax(max);
        mSbVoice.setProgress(progress);
    }

    private void setAllWidgetText() {

        // Each label is the result of DELApplication.getForeign for its Chinese text.
        mTvTitle.setText(DELApplication.getForeign("设置"));
        mTvResetPassword.setText(DELApplication.getForeign("重置密码"));
        mTvPhone.setText(DELApplication.getForeign("登录手机号"));
        mTvCancelAccount.setText(DELApplication.getForeign("注销账号"));
        mTvVoice.setText(DELApplication.getForeign("铃声提醒音量"));
        mTvVoiceLow.setText(DELApplication.getForeign("音量过小，可能会影响接单"));
        mTvVersion.setText(DELApplication.getForeign("当前版本"));
        mCrLogout.setText(DELApplication.getForeign("退出登录"));

        // Without a phone extra, the number view keeps its text from the layout.
        if (!TextUtils.isEmpty(mUserPhone)) {
            mTvPhoneNum.setText(mUserPhone);
        }
        // Prefixes the version name with v, so "1.2.3" is shown as "v1.2.3".
        String versionString = String.format("v%s", DELApplication.sVersionName);
        mTvCurrentVersion.setText(versionString);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_setting;
    }


    @OnClick({R.id.iv_back, R.id.rl_reset_password, R.id.rl_phone, R.id.rl_cancel_account, R.id.cr_logout, R.id.rl_white_list,
            R.id.rl_version})
    public void onViewClicked(View view) {
        // Single handler for every click that SettingActivity_ViewBinding wires up; the case is
        // chosen by view id.
        switch (view.getId()) {
            case R.id.iv_back://返回

                finish();
                break;
            case R.id.rl_reset_password://重置密码
                Intent intent = new Intent(this, ResetPasswordActivity.class);
                intent.putExtra("user_phone", mUserPhone);
                startActivity(intent);
                break;
            case R.id.rl_phone://登录手机号
                Intent intent2 = new Intent(this, ModifyPhoneActivity.class);
                intent2.putExtra("user_phone", mUserPhone);
                startActivity(intent2);
                break;
            case R.id.rl_cancel_account://注销账号
                showCancelAccountDialog();

                break;
            case R.id.cr_logout://退出登录
                showLogoutDialog();
                break;
            case R.id.rl_white_list://白名单设置
                if (!TextUtils.isEmpty(mUrl)) {

                    // Opens the brand's white-list page in WebViewActivity, passing it as the
                    // "url" extra.
                    Intent intent1 = new Intent(this, WebViewActivity.class);
                    intent1.putExtra("url", mUrl);
                    startActivity(intent1);
                }
                break;

            case R.id.rl_version://当前版本
                checkVersion();
                break;

            default:
                break;
        }
    }

    private void showLogoutDialog() {
        // OK calls logout and then dismisses at once without waiting for the request, so the
        // dialog closes whatever the outcome.
        final InteractiveDialog dialog = new InteractiveDialog(this, InteractiveDialog.TYPE.line);
        dialog.setTitle(DELApplication.getForeign("提示"));
        dialog.setSummary(DELApplication.getForeign("是否真的要退出？"));
        dialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onOk() {
                logout();
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void checkVersion() {
        // The progress dialog is shown and hidden within this one call. Between the two steps the
        // code only checks the cached DELApplication.sIsNeedUpdateVersion flag and makes no
        // request.
        showProgressDialog(DELApplication.getForeign("加载中..."), true);
        if (DELApplication.sIsNeedUpdateVersion) {
            updateVersion();
        } else {
            Toast.makeText(this, "你的版本已经是最新！", Toast.LENGTH_LONG).show();
        }
        hideProgressDialog();
    }


    /**
     * 版本更新
     */
    public void updateVersion() {
        // All three values come from the "config" preferences with "" as the default. Missing keys
        // therefore give an update dialog with empty text and an empty download URL.
        SPUtils spUtils = SPUtils.getInstance("config");
        String content = spUtils.getString("android_vdes", "");
        String versionCode = spUtils.getString("android_vcode", "");
        final String downloadUrl = spUtils.getString("android_url", "");
        mUpdateDialog = new UpdateDialog(SettingActivity.this, versionCode, content);
        if (!mUpdateDialog.isShowing())
            mUpdateDialog.show();
        mUpdateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mUpdateDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onOk() {
                mUpdateDialog.dismiss();
                Toast.makeText(SettingActivity.this, DELApplication.getForeign("正在下载新版本，请稍后!"), Toast.LENGTH_LONG).show();

                // The download runs in UpdateIntentService, which gets the app name and URL as
                // extras. mBroadcastReceiver listens for the "com.update.huidiao" and
                // "com.update.failed" actions and updates mProgressDialog from them.
                Intent intent = new Intent(SettingActivity.this, UpdateIntentService.class);
                intent.putExtra("name", SettingActivity.this.getResources().getString(R.string.app_name));
                intent.putExtra("loadUrl", downloadUrl);
                SettingActivity.this.startService(intent);
                mProgressDialog = new InteractiveDialog(SettingActivity.this, InteractiveDialog.TYPE.PROGRESS);
                // The progress dialog's 取消下载 reaches this listener's onCancel: the stop flag.
                mProgressDialog.setOnDialogClickListener(this);
                if (!mProgressDialog.isShowing())
                    mProgressDialog.show();

            }

            @Override
            public void onCancel() {
                // Cancelling the update dialog also sets this shared stop flag, even when no
                // download has started.
                DELApplication.isStopUpdateThread = true;
            }
        });


    }

    /**
     * 注册广播接收器
     */

    public void registerBroadcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.update.huidiao");
        myIntentFilter.addAction("com.update.failed");
        //注册广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, myIntentFilter);
        }
    }


    private void logout() {
        // Only sends the request; ending the session is left to logoutSuccess.
        mPresenter.logout();
    }

    /**
     * Not called within this class. Stops PollingService and empties the "users" preferences,
     * clears sTicket, and finishes every activity AppManager tracks. startActivity still works
     * after finish, because finish only schedules the activity's end.
     */
    public void logoutSuccess() {
        stopService(new Intent(SettingActivity.this, PollingService.class));
        SPUtils.getInstance("users").clear();
        finish();
        DELApplication.sTicket = "";
        AppManager.getAppManager().finishAllActivity();
        Intent intent = new Intent(SettingActivity.this, LauncherActivity.class);
        startActivity(intent);
    }

    /**
     * OK leaves this dialog open and shows the support popup over it; only Cancel dismisses it.
     */
    private void showCancelAccountDialog() {
        final InteractiveDialog dialog = new InteractiveDialog(this, InteractiveDialog.TYPE.line);
        dialog.setTitle(DELApplication.getForeign("提示"));
        dialog.setCancelTitle(DELApplication.getForeign("取消"));
        dialog.setOkTitle(DELApplication.getForeign("联系客服"));
        dialog.setSummary(DELApplication.getForeign("如要注销账号，请联系平台管理员进行操作哦~"));
        dialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onOk() {
                showKefuDialog(mCustomerPhones);

            }

            @Override
            public void onCancel() {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    private void showKefuDialog(String phoneList) {
        ShowKefuPopupWindow popupWindow = new ShowKefuPopupWindow(this, phoneList, null);
        popupWindow.setOnDialogClickListener(new InterFaces.OnDialogClickListenerKeFu() {
            @Override
            public void onPhone(String phone) {//拨打电话

                // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather
                // than placing the call.
                Intent phoneIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("tel:" + phone));
                //启动
                startActivity(phoneIntent);
            }

            @Override
            public void jumpWeb(String url) {

            }

            @Override
            public void onCancel() {


            }
        });
        popupWindow.setTitle(DELApplication.getForeign("请选择联系方式"));
        if (!popupWindow.isShowing()) {
            // Anchored to the root layout at its bottom centre.
            popupWindow.showAtLocation(mParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * The BaseView wait-dialog callbacks do nothing here; showToast is the only one with visible
     * output.
     */
    @Override
    public void showWaitDialog() {

    }

    @Override
    public void showWaitDialog(String msg) {

    }

    @Override
    public void showWaitDialog(int resId) {

    }

    @Override
    public void hideWaitDialog() {

    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are consumed by returning true, so the system's own volume handling does not
        // also run. setVoice then rereads the bar, and the seek-bar listener writes that same
        // index back.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP://增大音量键
                VoiceUtils.adjustStreamVolume(SettingActivity.this, AudioManager
                        .ADJUST_RAISE);
                setVoice();
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN://减小音量键
                VoiceUtils.adjustStreamVolume(SettingActivity.this, AudioManager
                        .ADJUST_LOWER);
                setVoice();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

}
