/*
 * Lets the rider change the sign-in phone number. The rider types a new number, asks
 * ModifyPhonePresenter to send an SMS code for it, then submits the number and the code together.
 * The finish button becomes clickable only while both fields hold text. When the change succeeds,
 * the "users" preferences are cleared and the launcher is started, so the app opens as signed out.
 */
package com.garretor.sendman.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.mvpbase.BaseView;
import com.garretor.sendman.mvpbase.PresenterProviders;
import com.garretor.sendman.presenter.ModifyPhonePresenter;
import com.garretor.sendman.utils.CountDownTimer;
import com.garretor.sendman.utils.TextUtil;

/**
 * 更换登录手机号：新手机号收短信验证码，提交后用新手机号重新登录
 */
public class ModifyPhoneActivity extends BaseActivity implements BaseView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_current_phone)
    TextView mTvCurrentPhone;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.btn_finish)
    Button mBtnFinish;

    private ModifyPhonePresenter mPresenter;
    private CountDownTimer mCountDownTimer;
    private String mCurrentPhone;

    /**
     * super.onCreate already runs initLayout, so the views are bound by the time the timer gets
     * mTvGetCode. During initLayout, however, mPresenter and mCountDownTimer are still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = PresenterProviders.of(this, ModifyPhonePresenter.class);
        // 60000 ms counted in steps of 1000 ms, which makes 60 ticks.
        mCountDownTimer = new CountDownTimer(60000, 1000);
        mCountDownTimer.setChangeTextView(mTvGetCode);
        mCountDownTimer.setContext(ModifyPhoneActivity.this);
    }

    @Override
    public void initLayout() {
        ButterKnife.bind(this);
        // Without the user_phone extra, mCurrentPhone is null and setTexts leaves tv_current_phone
        // as the layout has it.
        mCurrentPhone = getIntent().getStringExtra("user_phone");
        setTexts();
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change in either field checks both again, so clearing one field turns the
                // button off again.
                changeBtnStatus(!TextUtils.isEmpty(getPhone()) && !TextUtils.isEmpty(getCode()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        mEtPhone.addTextChangedListener(watcher);
        mEtCode.addTextChangedListener(watcher);
        // Both fields start empty, and the watcher fires only on a change, so the button is turned
        // off here by hand.
        changeBtnStatus(false);
    }

    private void setTexts() {
        mTvTitle.setText(DELApplication.getForeign("更换手机号"));
        if (!TextUtils.isEmpty(mCurrentPhone)) {
            String currentPhone = DELApplication.getForeign("当前已绑定手机号") + mCurrentPhone;
            // Passes the theme_blue_dark color, the whole sentence and the bare number to
            // TextUtil.changeColorByWord.
            mTvCurrentPhone.setText(TextUtil.changeColorByWord(getResources().getColor(R.color.theme_blue_dark), currentPhone, mCurrentPhone));
        }
        mTvPhone.setText(DELApplication.getForeign("新手机号"));
        mEtPhone.setHint(DELApplication.getForeign("请输入新手机号"));
        mTvCode.setText(DELApplication.getForeign("验证码"));
        mEtCode.setHint(DELApplication.getForeign("请输入短信验证码"));
        mTvGetCode.setText(DELApplication.getForeign("获取验证码"));
        mBtnFinish.setText(DELApplication.getForeign("完成"));
    }

    private String getPhone() {
        // Trims the text, then removes every space, for example "138 0000 0000 " becomes
        // "13800000000".
        return mEtPhone.getText().toString().trim().replace(" ", "");
    }

    private String getCode() {
        return mEtCode.getText().toString().trim().replace(" ", "");
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(getPhone())) {
                    showToast(DELApplication.getForeign("请输入手机号"));
                } else {
                    // "change_phone" goes along with the number as the purpose of the code
                    // request.
                    mPresenter.getCode(getPhone(), "change_phone");
                }
                break;
            case R.id.btn_finish:
                // Only the phone is checked here. The button is clickable only after the watcher
                // has seen text in both fields.
                if (TextUtils.isEmpty(getPhone())) {
                    showToast(DELApplication.getForeign("请输入手机号"));
                } else {
                    mPresenter.changePhone(getPhone(), getCode());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 验证码已发出，开始 60 秒倒计时
     */
    public void startCountDownTimer() {
        mCountDownTimer.start();
    }

    /**
     * 手机号已更换：清除登录信息，回到启动页用新手机号登录
     */
    public void modifyPhoneSuccess() {
        showToast(DELApplication.getForeign("手机号更换成功，请重新登录"));
        // Clears every key in the "users" preferences file, not just the phone.
        SPUtils.getInstance("users").clear();
        finish();
        // The launcher is started from this finishing screen and with no intent flags, so other
        // screens on AppManager's stack stay open.
        startActivity(new Intent(this, LauncherActivity.class));
    }

    private void changeBtnStatus(boolean enable) {
        // The button is turned off through clickable and selected, not setEnabled, so it is never
        // disabled.
        mBtnFinish.setClickable(enable);
        mBtnFinish.setSelected(enable);
    }

    @Override
    protected void onDestroy() {
        // Stops the 60-tick countdown so it does not go on after the screen is destroyed.
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_modify_phone;
    }

    @Override
    public void showToast(String _message) {
        // Uses the activity as the context and shows each message for the long toast duration.
        Toast.makeText(this, _message, Toast.LENGTH_LONG).show();
    }

    /**
     * This screen shows no wait dialog: each of the BaseView wait-dialog methods does nothing.
     */
    @Override
    public void showWaitDialog() {

    }

    @Override
    public void showWaitDialog(int _resId) {

    }

    @Override
    public void showWaitDialog(String _message) {

    }

    @Override
    public void hideWaitDialog() {

    }
}
