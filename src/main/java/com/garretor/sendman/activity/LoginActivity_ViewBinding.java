/*
 * Wires LoginActivity to its layout. The constructor finds each required view by id inside a
 * source view, casts it to the field's type and stores it on the activity. For the seven views
 * named in the @OnClick set, it also keeps its own reference and installs a click listener that
 * forwards to onViewClicked. unbind reverses this by nulling every activity field and removing
 * those listeners, and it can run only once. The description string given with each lookup names
 * the field and method for the error raised when a view is absent or of the wrong type.
 */
package com.garretor.sendman.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretor.sendman.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the listener; the other six View fields serve the same purpose.
   */
  private View loginByPasswordView;

  private View loginByCodeView;

  private View btnLoginView;

  private View tvGetCodeView;

  private View rlEyeView;

  private View tvForgetPasswordView;

  private View tvRegisterView;

  /**
   * Binds against the window's decor view, so the content layout must already be set when this
   * runs.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_by_password, "field 'mLoginByPassword' and method 'onViewClicked'");
    target.mLoginByPassword = Utils.castView(view, R.id.login_by_password, "field 'mLoginByPassword'", TextView.class);
    loginByPasswordView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, then
    // calls doClick. doClick routes into the shared onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_code, "field 'mLoginByCode' and method 'onViewClicked'");
    target.mLoginByCode = Utils.castView(view, R.id.login_by_code, "field 'mLoginByCode'", TextView.class);
    loginByCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which combines the lookup and the
    // cast in one call.
    target.mLlCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'mLlCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'mLlPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'mTvPassword'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mIvEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'mIvEye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_eye, "field 'mRlEye' and method 'onViewClicked'");
    target.mRlEye = Utils.castView(view, R.id.rl_eye, "field 'mRlEye'", RelativeLayout.class);
    rlEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'mTvForgetPassword' and method 'onViewClicked'");
    target.mTvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbPolicy = Utils.findRequiredViewAsType(source, R.id.cb_policy, "field 'mCbPolicy'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginByPassword = null;
    target.mLoginByCode = null;
    target.mLlCode = null;
    target.mBtnLogin = null;
    target.mLlPassword = null;
    target.mTvGetCode = null;
    target.mTvPhone = null;
    target.mEtPhone = null;
    target.mTvPassword = null;
    target.mEtPassword = null;
    target.mTvCode = null;
    target.mEtCode = null;
    target.mIvEye = null;
    target.mRlEye = null;
    target.mTvForgetPassword = null;
    target.mTvNote = null;
    target.mTvRegister = null;
    target.mCbPolicy = null;

    // Passing null removes the forwarding listener, so a later click cannot reach the unbound
    // activity.
    loginByPasswordView.setOnClickListener(null);
    loginByPasswordView = null;
    loginByCodeView.setOnClickListener(null);
    loginByCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    rlEyeView.setOnClickListener(null);
    rlEyeView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
