/*
 * Builds a checklist dialog that reports whether location permission, GPS, media volume and
 * notification permission are in order. For phone brands found in the application's white-list
 * map, it also offers a tutorial link. init inflates the layout, binds views with ButterKnife and
 * sizes the card to 80 percent of screen width. For each item it shows either the ok icon or a
 * red-bordered action button. showVoice does the same for volume, and onViewClicked sends each
 * action button to its settings screen, GPS toggle or web page.
 */
package com.garretor.sendman.wighet.dialog;

import android.Manifest;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.activity.SettingActivity;
import com.garretor.sendman.activity.WebViewActivity;
import com.garretor.sendman.utils.PermissionUtility;
import com.garretor.sendman.utils.VoiceUtils;
import com.garretor.sendman.wighet.CornerRoundTextView;

import java.util.Map;

public class PermissionDialog extends Dialog {

    private Context mContext;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.tv_setting_note)
    TextView mTvSettingNote;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.cr_location)
    CornerRoundTextView mCrLocation;
    @BindView(R.id.iv_gps)
    ImageView mIvGps;
    @BindView(R.id.tv_gps)
    TextView mTvGps;
    @BindView(R.id.cr_gps)
    CornerRoundTextView mCrGps;
    @BindView(R.id.iv_voice)
    ImageView mIvVoice;
    @BindView(R.id.tv_voice)
    TextView mTvVoice;
    @BindView(R.id.tv_current_voice)
    TextView mTvCurrentVoice;
    @BindView(R.id.cr_voice)
    CornerRoundTextView mCrVoice;
    @BindView(R.id.iv_notice)
    ImageView mIvNotice;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.cr_notice)
    CornerRoundTextView mCrNotice;
    @BindView(R.id.rl_white_list)
    RelativeLayout mRlWhiteList;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    /**
     * Tutorial link for the phone brand, set by init only when the white-list map has an entry for
     * that brand, then sent to WebViewActivity as the url extra.
     */
    private String mUrl;

    public PermissionDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        // init runs in the constructor, so every row reflects the state when the dialog was built,
        // not when it is shown.
        init();
    }

    public void init(){
        setContentView(R.layout.dialog_permission);
        // Binding must follow setContentView, because ButterKnife looks the annotated ids up in
        // the inflated layout; the bound fields are null until then.
        ButterKnife.bind(this);
        // The cast requires the root view to sit in a FrameLayout. The width becomes 80 percent of
        // the screen, truncated, so a 1080 px screen gives 864.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        mRootView.setLayoutParams(layoutParams);
        mRootView.setBackgroundResource(R.drawable.white_corner_rec_r5);

        mTvSetting.setText(DELApplication.getForeign("接单提醒设置"));
        mTvSettingNote.setText(DELApplication.getForeign("请按要求设置以下项目，保证正常接单提醒"));
        LocationManager locationManager =
                (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        mTvLocation.setText(DELApplication.getForeign("手机定位权限"));
        // Only fine location is checked; without that grant, the red button opens the app
        // settings.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mIvLocation.setVisibility(View.GONE);
            mCrLocation.setVisibility(View.VISIBLE);
            mCrLocation.setBorder(mContext.getResources().getColor(R.color.text_red), 1);
        }else {
            mIvLocation.setVisibility(View.VISIBLE);
            mCrLocation.setVisibility(View.GONE);
        }
        mTvGps.setText(DELApplication.getForeign("手机GPS定位"));

       // Checks the GPS provider only; network location alone still shows the red button.
       if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
           mIvGps.setVisibility(View.GONE);
           mCrGps.setVisibility(View.VISIBLE);
           mCrGps.setBorder(mContext.getResources().getColor(R.color.text_red), 1);
        }else {
           mIvGps.setVisibility(View.VISIBLE);
           mCrGps.setVisibility(View.GONE);
        }
        mTvVoice.setText(DELApplication.getForeign("需要调高手机音量"));
        showVoice();
        mTvNotice.setText(DELApplication.getForeign("通知权限状态"));
        // A closed notification permission shows the red button, which also opens app settings.
        if (!PermissionUtility.isNotificationPermissionOpen(mContext)) {
            mIvNotice.setVisibility(View.GONE);
            mCrNotice.setVisibility(View.VISIBLE);
            mCrNotice.setBorder(mContext.getResources().getColor(R.color.text_red), 1);
        }else {
            mIvNotice.setVisibility(View.VISIBLE);
            mCrNotice.setVisibility(View.GONE);
        }
        // The key is the phone brand held by DELApplication, and the value is read as the tutorial
        // URL string.
        Map<String, Object> whiteMap = DELApplication.getWhiteMap();
        if (whiteMap.containsKey(DELApplication.sPhoneBrand)){
            mUrl = (String) whiteMap.get(DELApplication.sPhoneBrand);
            mRlWhiteList.setVisibility(View.VISIBLE);
            mTvWhiteList.setText(DELApplication.getForeign("系统白名单设置教程"));
            mCrWhiteList.setBorder(mContext.getResources().getColor(R.color.text_gray), 1);
            mTvNote.setText(DELApplication.getForeign("如已设置，请忽略该条信息"));
        }else {
            mRlWhiteList.setVisibility(View.GONE);
        }
    }
    /**
     * Can be called again after init to refresh the volume row.
     */
    public void showVoice(){
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Service.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Percent of the media stream maximum, truncated by the int cast: volume 7 of 15 gives
        // 46.66, shown as 46%. The figure is for display only, and the ok or red state comes from
        // VoiceUtils.isSoundLoudEnough.
        int progress =
                (int) ((audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 1.0) / maxVolume * 100);
        if (VoiceUtils.isSoundLoudEnough(mContext)) {
            mIvVoice.setVisibility(View.VISIBLE);
            mCrVoice.setVisibility(View.GONE);
        }else {
            mIvVoice.setVisibility(View.GONE);
            mCrVoice.setVisibility(View.VISIBLE);
            mCrVoice.setBorder(mContext.getResources().getColor(R.color.text_red), 1);
        }
        mTvCurrentVoice.setText(DELApplication.getForeign("当前手机音量") + progress + "%");

    }
    /**
     * Bound by ButterKnife like the fields above even though declared here, and used by init for
     * the white-list row.
     */
    @BindView(R.id.tv_white_list)
    TextView mTvWhiteList;
    @BindView(R.id.cr_white_list)
    CornerRoundTextView mCrWhiteList;
    /**
     * ButterKnife.bind in init wires all six ids to this method; ll_close only dismisses.
     */
    @OnClick({R.id.ll_close, R.id.cr_location, R.id.cr_gps, R.id.cr_notice, R.id.cr_voice, R.id.cr_white_list})
    public void onViewClicked(View view) {
        // The app's settings open for the location permission without dismissing the dialog. Every
        // other action dismisses it.
        switch (view.getId()) {
            case R.id.ll_close:
                this.dismiss();
                break;
            case R.id.cr_location:
                // The location and notification rows open the same app settings screen.
                PermissionUtility.startAppSettings(mContext);
                break;
            case R.id.cr_gps:
                PermissionUtility.toggleGPS(mContext);
                dismiss();
                break;
            case R.id.cr_notice:
                PermissionUtility.startAppSettings(mContext);
                dismiss();
                break;
            case R.id.cr_voice:
                this.dismiss();
               Intent intent = new Intent(mContext, SettingActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.cr_white_list:
                Intent intent1 = new Intent(mContext, WebViewActivity.class);
                // Passes the brand's tutorial link captured by init.
                intent1.putExtra("url", mUrl);
                mContext.startActivity(intent1);
                this.dismiss();
                break;
            default:
                break;
        }

    }
}
