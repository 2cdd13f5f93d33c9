/*
 * Reset-password page where the user asks for a verification code for the phone stored in the
 * users preferences. The user then enters the code and a new password twice and submits through
 * ResetPasswordPresenter. Three text watchers keep Finish enabled only while all three fields hold
 * text. The click handler checks that the two passwords match before calling the presenter. A
 * countdown timer drives the get-code label, and the eye toggle shows or hides the new password.
 * resetPasswordSuccess wipes the stored user data and opens LauncherActivity. Layout and binding
 * come through the BaseActivity hooks getContentLayout and initLayout.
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
import android.widget.ImageView;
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
import com.garretor.sendman.presenter.ResetPasswordPresenter;
import com.garretor.sendman.utils.CountDownTimer;
import com.garretor.sendman.utils.PasswordUtils;
import com.garretor.sendman.utils.TextUtil;

/**
 * 重置密码页面
 */
public class ResetPasswordActivity extends BaseActivity implements BaseView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_new_password)
    TextView mTvNewPassword;
    @BindView(R.id.et_new_password)
    EditText mEtNewPassword;
    @BindView(R.id.iv_eye)
    ImageView mIvEye;
    @BindView(R.id.tv_confirm_password)
    TextView mTvConfirmPassword;
    @BindView(R.id.et_confirm_password)
    EditText mEtConfirmPassword;
    @BindView(R.id.tv_current_phone)
    TextView mTvCurrentPhone;
    @BindView(R.id.btn_finish)
    Button mBtnFinish;

    private ResetPasswordPresenter mPresenter;

    private CountDownTimer mCountDownTimer;
    /**
     * True means the new password is hidden; flipped by the eye button and reapplied in onResume.
     */
    private boolean mCloseEye = true;
    /**
     * Phone read from the users preferences under "phone"; this is the number a code is requested
     * for.
     */
    private String mPhoneNum;
    /**
     * Phone passed in the user_phone extra; in this class it is only displayed.
     */
    private String mCurrentPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = PresenterProviders.of(this, ResetPasswordPresenter.class);
        mCountDownTimer = new CountDownTimer(60000, 1000);
        // mTvGetCode is read right after super.onCreate, so this relies on initLayout having bound
        // the views during that call.
        mCountDownTimer.setChangeTextView(mTvGetCode);
        mCountDownTimer.setContext(ResetPasswordActivity.this);
    }

    @Override
    public void initLayout() {
        ButterKnife.bind(this);
        mCurrentPhone = getIntent().getStringExtra("user_phone");
        setTexts();
        addEditTextWatcher();
        mPhoneNum = SPUtils.getInstance("users").getString("phone");
    }

    /**
     * 给输入框添加监听
     */
    private void addEditTextWatcher() {
        mEtNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Finish is enabled only when new password, confirm password and code are all
                // non-empty. Spaces are stripped from the other two fields, but the field being
                // edited is checked raw. The code field's watcher applies the same rule.
                if (!TextUtils.isEmpty(charSequence.toString()) && !TextUtils.isEmpty(mEtConfirmPassword.getText().toString().trim().replace(" ", "")) && !TextUtils.isEmpty(mEtCode.getText().toString().trim().replace(" ", ""))) {
                    changeBtnLoginStatus(true);
                } else {
                    changeBtnLoginStatus(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same rule as the new-password watcher with the two password fields swapped: with new
        // password "ab" and code "1234", the first character typed here enables Finish.
        mEtConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())
                        && !TextUtils.isEmpty(mEtNewPassword.getText().toString().trim().replace(" ", ""))
                        && !TextUtils.isEmpty(mEtCode.getText().toString().trim().replace(" ", ""))) {
                    changeBtnLoginStatus(true);
                } else {
                    changeBtnLoginStatus(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())
                        && !TextUtils.isEmpty(mEtNewPassword.getText().toString().trim().replace(" ", ""))
                        && !TextUtils.isEmpty(mEtConfirmPassword.getText().toString().trim().replace(" ", ""))) {
                    changeBtnLoginStatus(true);
                } else {
                    changeBtnLoginStatus(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setTexts() {
        mTvTitle.setText(DELApplication.getForeign("重置密码"));
        String currentPhone = DELApplication.getForeign("当前已绑定手机号") + mCurrentPhone;
        // The label is the translated prefix followed directly by mCurrentPhone, and the number is
        // also passed on its own as the word to color with theme_blue_dark.
        mTvCurrentPhone.setText(TextUtil.changeColorByWord(getResources().getColor(R.color.theme_blue_dark), currentPhone, mCurrentPhone));
        mTvCode.setText(DELApplication.getForeign("验证码"));
        mTvGetCode.setText(DELApplication.getForeign("获取验证码"));
        mTvNewPassword.setText(DELApplication.getForeign("新密码"));
        mTvConfirmPassword.setText(DELApplication.getForeign("确认密码"));
        mBtnFinish.setText(DELApplication.getForeign("完成"));
    }

    @OnClick({R.id.btn_finish, R.id.tv_get_code, R.id.rl_eye, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                // Both fields are trimmed before comparing, so "abc " and "abc" count as equal,
                // and the presenter receives the trimmed values; a mismatch only shows a toast.
                if (mEtNewPassword.getText().toString().trim().equals(mEtConfirmPassword.getText().toString().trim())) {
                    mPresenter.resetPassword(mEtCode.getText().toString().trim(), mEtNewPassword.getText().toString().trim(), mEtConfirmPassword.getText().toString().trim());
                } else {
                    showToast(DELApplication.getForeign("两次输入的密码不一致"));
                }
                break;
            case R.id.tv_get_code:
                // The code goes to the stored mPhoneNum, not the displayed mCurrentPhone, with the
                // fixed tag reset_password; the countdown is not started here.
                if (isMobilePhone(mPhoneNum))
                    mPresenter.getCode(mPhoneNum, "reset_password");
                break;
            case R.id.rl_eye:
                // The flag is flipped first, then changePwd applies the new state. onResume
                // reapplies the current state without flipping.
                mCloseEye = !mCloseEye;
                PasswordUtils.changePwd(mCloseEye, mEtNewPassword, mIvEye);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Not called inside this class; it is public so code outside it can start the countdown.
     */
    public void startCountDownTimer() {
        mCountDownTimer.start();
    }

    /**
     * 手机号码校验
     */
    private boolean isMobilePhone(String _phone) {
        // Only emptiness is checked: null or "" shows a toast and returns false, and any other
        // string passes.
        if (TextUtils.isEmpty(_phone)) {
            showToast("手机号不能为空");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 改变按钮的状态
     */
    private void changeBtnLoginStatus(boolean btnStatus) {
        // setClickable gates taps on Finish, and setSelected switches its selected look in step
        // with it.
        mBtnFinish.setClickable(btnStatus);
        mBtnFinish.setSelected(btnStatus);
    }

    /**
     * 重置密码成功
     */
    public void resetPasswordSuccess() {
        // Clears every entry in the users preferences, including the stored phone, then closes
        // this page and opens LauncherActivity.
        SPUtils.getInstance("users").clear();
        finish();
        startActivity(new Intent(this, LauncherActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        PasswordUtils.changePwd(mCloseEye, mEtNewPassword, mIvEye);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before teardown so it stops updating mTvGetCode once the page is
        // gone.
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void showToast(String _message) {
        Toast.makeText(this, _message, Toast.LENGTH_LONG).show();
    }

    /**
     * The wait-dialog methods required by BaseView do nothing here, so no progress indicator
     * appears while the presenter works.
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
