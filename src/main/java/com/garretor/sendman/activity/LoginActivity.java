/*
 * Drives a phone login screen with two modes, password or SMS code, switched by the two tab
 * labels. onViewClicked, the three text watchers and freshUI all read and write the same state:
 * the mode flag, phone, password and code. Together they keep the login button's clickable and
 * selected state in step with whether the phone and the active secret field are non-empty. A login
 * click must first pass the policy checkbox and a non-empty phone check; it then shows a progress
 * dialog and hands phone, password, code and mClient to LoginPresenter. Code requests go to the
 * same presenter, and a 60-second countdown locks the get-code label once startCountDownTimer is
 * called.
 */
package com.garretor.sendman.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.mvpbase.BaseView;
import com.garretor.sendman.mvpbase.PresenterProviders;
import com.garretor.sendman.presenter.LoginPresenter;
import com.garretor.sendman.utils.PasswordUtils;
import com.garretor.sendman.utils.TextUtil;
import com.garretor.sendman.wighet.dialog.CustomProgress;

public class LoginActivity extends BaseActivity implements BaseView {


    @BindView(R.id.login_by_password)
    TextView mLoginByPassword;
    @BindView(R.id.login_by_code)
    TextView mLoginByCode;
    @BindView(R.id.ll_code)
    LinearLayout mLlCode;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.ll_password)
    LinearLayout mLlPassword;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_password)
    TextView mTvPassword;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.iv_eye)
    ImageView mIvEye;
    @BindView(R.id.rl_eye)
    RelativeLayout mRlEye;
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    private boolean mIsLoginByPassword = true;//是否为密码登录
    private String mPassword = "";//登录密码
    private String mCode = "";//收到的验证码
    /**
     * Phone number with all spaces removed. It is set only by the get-code click and by isLogin,
     * so it can lag behind what the field shows.
     */
    private String mPhone;
    private LoginPresenter mLoginPresenter;
    /**
     * Client value passed unchanged to every login call; nothing in this class changes it.
     */
    private int mClient = 2;
    private CustomProgress mCustomProgress;
    /**
     * Built once in onCreate and reused for every countdown.
     */
    private CodeCountDownTimer mCountDownTimer;
    /**
     * Length of the phone text after the last formatting pass. The phone watcher compares against
     * it to tell typing from deleting.
     */
    private int mLastContentLength = 0;//上一个文本框输入长度
    private boolean isDelete = false;//用来判断是否刚刚删除过

    private boolean mCloseEye = true;//眼睛是否闭着
    /**
     * Registration page URL, reloaded from the config preferences on each freshUI and passed to
     * the web view activity as the url extra.
     */
    private String mRegister;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.cb_policy)
    CheckBox mCbPolicy;

    @Override
    public int getContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initLayout() {
        ButterKnife.bind(this);
    }

    /**
     * The views must be bound by the time super.onCreate returns, because setWidgetText and the
     * watchers use them straight after. The timer gets 60000 ms in total with 1000 ms ticks, so a
     * started countdown runs for about 60 one-second steps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWidgetText();
        mLoginPresenter = PresenterProviders.of(this, LoginPresenter.class);
        mCustomProgress=new CustomProgress(this);
        addEditTextWatcher();
        mCountDownTimer = new CodeCountDownTimer(60000, 1000);
        showBottomView();

        // The density value is only written to the log.
        int screenDensityDpi = ScreenUtils.getScreenDensityDpi();
        Log.i("loginActivity",String.valueOf(screenDensityDpi));
    }

    /**
     * One handler for all seven bound clickable views, dispatched by view id. Tab clicks only flip
     * the mode and redraw through freshUI. The login and get-code clicks both read the phone field
     * afresh and strip the spaces the phone watcher inserted.
     */
    @OnClick({R.id.login_by_password, R.id.login_by_code, R.id.btn_login, R.id.tv_get_code, R.id.tv_forget_password, R.id.rl_eye, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_by_password:
                mIsLoginByPassword = true;
                freshUI();
                break;
            case R.id.login_by_code:   //获取验证码登录
                mIsLoginByPassword = false;
                freshUI();
                break;
            case R.id.btn_login:
                // The checkbox is tested before any field, so an unchecked box blocks login even
                // with full input, and no dialog appears.
                if(!mCbPolicy.isChecked()){
                    ToastUtils.showLong("请先阅读并勾选页面底部协议");
                    return;
                }
                if(isLogin()){
                    // Both password and code go to the presenter in either mode. The one isLogin
                    // did not read keeps its last value, which freshUI may have loaded from its
                    // field.
                    mLoginPresenter.login(mPhone,mPassword,mCode,mClient);
                }
                break;
            case R.id.tv_get_code:
                // Removes the display spaces, e.g. "123 4567 8901" becomes "12345678901".
                mPhone = mEtPhone.getText().toString().trim().replaceAll(" ", "");
                if (isMobilePhone(mPhone)) {
                    // The countdown is not started here; it starts only through
                    // startCountDownTimer.
                    mLoginPresenter.getCode(mPhone, "login");
                }
                break;
            case R.id.rl_eye:
                // The flag is flipped first, then changePwd applies the new state.
                mCloseEye = !mCloseEye;
                PasswordUtils.changePwd(mCloseEye, mEtPassword, mIvEye);
                break;
            case R.id.tv_register://立即注册
                Intent intent=new Intent(this, WebViewNoTitleActivity.class);
                intent.putExtra("url",mRegister);
                startActivity(intent);
                break;
            case R.id.tv_forget_password://忘记密码
                showToast("如忘记密码，请使用手机验证码登录后，到【我的-设置-修改密码】中即可修改");

        }
    }

    /**
     * Starts the shared timer. Its ticks make the get-code label unclickable until onFinish
     * enables it again.
     */
    public void startCountDownTimer() {
        mCountDownTimer.start();
    }

    /**
     * Rejects only null or empty text. Any non-empty string passes, and a rejection shows a toast
     * and returns false.
     */
    private boolean isMobilePhone(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            showToast("请输入手机号");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Both branches refresh mPhone from the field and read only the secret for the active mode.
     * The secret itself may be empty, since only the phone is checked. The wait dialog is already
     * showing when true is returned, so it is up before the presenter call starts.
     */
    private boolean isLogin() {
        if (mIsLoginByPassword) {
            mPhone = mEtPhone.getText().toString().trim().replace(" ","");
            mPassword = mEtPassword.getText().toString().trim();
            if(!isMobilePhone(mPhone)){
                return false;
            }
            showWaitDialog(DELApplication.getForeign("正在登录..."));
            return true;
        }
        else{//验证码登录
            mPhone = mEtPhone.getText().toString().trim().replace(" ","");
            mCode = mEtCode.getText().toString().trim();
            if(!isMobilePhone(mPhone)){
                return false;
            }
            showWaitDialog(DELApplication.getForeign("正在登录..."));
            return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so register settings stored while the screen was away take effect
        // when it returns.
        freshUI();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so that no tick touches the label after
        // teardown.
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    @SuppressLint("ResourceAsColor")
    private void freshUI() {
        SPUtils config = SPUtils.getInstance("config");
        mRegister = config.getString("register_url");
        boolean openRegister = config.getBoolean("open_register");
        if(openRegister){
            mTvRegister.setVisibility(View.VISIBLE);
            mTvRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
        else{
            mTvRegister.setVisibility(View.GONE);
        }
        // Reapplies the current eye flag so the password field's visibility matches mCloseEye
        // after a resume.
        PasswordUtils.changePwd(mCloseEye,mEtPassword,mIvEye);
        if (mIsLoginByPassword) {//密码登录
            mLlPassword.setVisibility(View.VISIBLE);    //显示密码登录UI
            mLlCode.setVisibility(View.GONE);
            mLoginByPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            mLoginByPassword.setTextColor(getResources().getColor(R.color.text_black));
            mLoginByCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mLoginByCode.setTextColor(getResources().getColor(R.color.text_gray));
            mPassword = mEtPassword.getText().toString().trim();
            // The button is disabled when either value is empty. mPhone comes from the last
            // click rather than from the field.
            if (TextUtils.isEmpty(mPhone)||TextUtils.isEmpty(mPassword)) {
                changeBtnLoginStatus(false);    //手机号和密码都为空
            } else {
                changeBtnLoginStatus(true);
            }
        } else {//验证码登录UI
            mLlPassword.setVisibility(View.GONE);
            mLlCode.setVisibility(View.VISIBLE);
            mLoginByCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            mLoginByCode.setTextColor(getResources().getColor(R.color.text_black));
            mLoginByPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mLoginByPassword.setTextColor(getResources().getColor(R.color.text_gray));
            mCode = mEtCode.getText().toString().trim();
            if (TextUtils.isEmpty(mPhone)||TextUtils.isEmpty(mCode)) {
               changeBtnLoginStatus(false);
            } else {
                changeBtnLoginStatus(true);
            }
        }
    }

    /**
     * Clickable and selected are always set to the same value, so they never disagree.
     */
    private void changeBtnLoginStatus(boolean can) {
        mBtnLogin.setClickable(can);
        mBtnLogin.setSelected(can);
    }

    /**
     * Installs one watcher per field. Each recomputes the button state from its own field and the
     * other field the mode needs, so the button follows typing without waiting for freshUI.
     */
    private void addEditTextWatcher() {
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edits are made on this copy and written back with setText.
                StringBuffer stringBuffer = new StringBuffer(s);//将传入的文本转换成可变的文本

                // An equal length also counts as deleting, so a one-for-one replacement is treated
                // as a deletion.
                if (s.length() <= mLastContentLength) {//如果输入的长度小于之前的长度，即处于删除状态
                    isDelete = true;
                } else {
                    isDelete = false;
                }

                //如果输入长度等于4或9，且之前没有刚删除过字符，则自动添加空格
                if (!isDelete && (s.length() == 4 || s.length() == 9)) {
                    if (s.length() == 4) {//如果是输入4位，在第3位插入空格
                        stringBuffer.insert(3, " ");
                    } else {//如果输入9位，在第8位插入空格
                        stringBuffer.insert(8, " ");
                    }

                    // setText runs this watcher again before it returns. The nested pass sees
                    // length 5 or 10, matches neither branch and records that length; the outer
                    // pass then records the same value at the end.
                    mEtPhone.setText(stringBuffer.toString());//将修改后的文本填入文本框
                    mEtPhone.setSelection(stringBuffer.length());//把光标放到文本的最后
                }

                //如果输入的长度等于4或9，且之前刚刚删除过，则删除一个字符
                if (isDelete && (s.length() == 4 || s.length() == 9)) {
                    // Deleting back to "123 " (length 4) also removes the trailing space and
                    // leaves "123", so a separator never has to be deleted on its own.
                    stringBuffer.deleteCharAt(stringBuffer.length() - 1);//删除最后一个字符
                    mEtPhone.setText(stringBuffer.toString());
                    mEtPhone.setSelection(stringBuffer.length());
                }
                mLastContentLength = stringBuffer.length(); //记录一下上次文本框的文本长度

                // Tests the raw text s, spaces included, for emptiness; the other field is trimmed
                // first.
                if(mIsLoginByPassword){
                    if (!TextUtils.isEmpty(s.toString())&&!TextUtils.isEmpty(mEtPassword.getText().toString().trim())) {
                        changeBtnLoginStatus(true);
                    } else {
                        changeBtnLoginStatus(false);
                    }
                }
                else{
                    if (!TextUtils.isEmpty(s.toString())&&!TextUtils.isEmpty(mEtCode.getText().toString().trim())) {
                        changeBtnLoginStatus(true);
                    } else {
                        changeBtnLoginStatus(false);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The phone is stripped of spaces before the emptiness test, matching how mPhone
                // is read elsewhere.
                if (!TextUtils.isEmpty(s.toString())&&!TextUtils.isEmpty(mEtPhone.getText().toString().trim().replace(" ", ""))) {
                    changeBtnLoginStatus(true);
                } else {
                    changeBtnLoginStatus(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the password watcher, applied to the code field.
                if (!TextUtils.isEmpty(s.toString())&&!TextUtils.isEmpty(mEtPhone.getText().toString().trim().replace(" ", ""))) {
                    changeBtnLoginStatus(true);
                } else {
                    changeBtnLoginStatus(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Every label and hint goes through DELApplication.getForeign with its source text, so the
     * shown words come from that lookup.
     */
    private void setWidgetText() {
        mLoginByPassword.setText(DELApplication.getForeign("密码登录"));
        mLoginByCode.setText(DELApplication.getForeign("验证码登录"));
        mBtnLogin.setText(DELApplication.getForeign("登录"));
        mTvPhone.setText(DELApplication.getForeign("手机号"));
        mTvPassword.setText(DELApplication.getForeign("密码"));
        mTvCode.setText(DELApplication.getForeign("验证码"));
        mEtPhone.setHint(DELApplication.getForeign("请输入您的手机号码"));
        mEtPassword.setHint(DELApplication.getForeign("请输入您的登录密码"));
        mEtCode.setHint(DELApplication.getForeign("请输入短信验证码"));

    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing; only the String overload shows the dialog.
     */
    @Override
    public void showWaitDialog(int resId) {

    }

    @Override
    public void hideWaitDialog() {
        mCustomProgress.dismiss();
    }

    @Override
    public void showWaitDialog(String contentLoading) {
        // Returns without effect if called before onCreate has built the dialog.
        if(mCustomProgress==null){
            return;
        }
        mCustomProgress.setMessage(contentLoading);
        // Cancelable, so the user can dismiss it with back while a request is still pending.
        mCustomProgress.setCancelable(true);
        mCustomProgress.show();
    }

    @Override
    public void showWaitDialog() {

    }
    /**
     * Created once and reused. It rewrites the get-code label on each tick and restores it at the
     * end.
     */
    private class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            mTvGetCode.setClickable(false);
            // Integer division drops the fraction, e.g. 45600 ms left shows as 45 seconds. The
            // label stays unclickable on every tick.
            mTvGetCode.setText(DELApplication.getForeign(l / 1000 + "秒"));
            mTvGetCode.setTextColor(getResources().getColor(R.color.text_gray));
        }

        @Override
        public void onFinish() {
            // Restores clickability and the theme color. This text is set directly, not through
            // getForeign.
            mTvGetCode.setText("重新获取");
            mTvGetCode.setClickable(true);
            mTvGetCode.setTextColor(getResources().getColor(R.color.theme_blue_dark));
        }
    }

    private void showBottomView(){
        // Colors the two named phrases inside the sentence. The movement method set next is what
        // lets any clickable spans in it receive taps.
        SpannableString spannableString=TextUtil.changeColorByWords(getResources().getColor(R.color.theme_blue_dark),"登录代表您已同意用户协议 和 隐私政策 ","用户协议","隐私政策",true,this);
        mTvNote.setText(spannableString);
        //使文字中的链接可点击
        mTvNote.setMovementMethod(LinkMovementMethod.getInstance());
        //去除点击选中文字的背景色
        mTvNote.setHighlightColor(Color.TRANSPARENT);
    }
}
