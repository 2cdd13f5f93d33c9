/*
 * Connects ResetPasswordActivity's fields and its click handler to the views of its layout. The
 * constructor looks up each id under the source view, casts it to the field's type and stores it
 * on the target. The four clickable views also get a DebouncingOnClickListener that forwards to
 * onViewClicked, and each is kept so unbind can detach it. unbind clears the fields, removes those
 * listeners and drops the target; a second call throws IllegalStateException.
 */
package com.garretor.sendman.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretor.sendman.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View view7f09044b;

  private View view7f0906d2;

  private View view7f090a82;

  private View view7f090ce5;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // With only an activity given, the lookup root is the window's decor view, so ids anywhere in
    // the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // tv_get_code is both a field and a click target, so it is fetched as a plain View, cast for
    // the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view7f090ce5 = view;
    // The debouncing wrapper suppresses rapid repeat clicks before forwarding to onViewClicked,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNewPassword = Utils.findRequiredViewAsType(source, R.id.tv_new_password, "field 'mTvNewPassword'", TextView.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", EditText.class);
    target.mIvEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'mIvEye'", ImageView.class);
    target.mTvConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tv_confirm_password, "field 'mTvConfirmPassword'", TextView.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", EditText.class);
    target.mTvCurrentPhone = Utils.findRequiredViewAsType(source, R.id.tv_current_phone, "field 'mTvCurrentPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'mBtnFinish' and method 'onViewClicked'");
    target.mBtnFinish = Utils.castView(view, R.id.btn_finish, "field 'mBtnFinish'", Button.class);
    view7f09044b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back and rl_eye have no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0906d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_eye, "method 'onViewClicked'");
    view7f090a82 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // The target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCode = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mTvNewPassword = null;
    target.mEtNewPassword = null;
    target.mIvEye = null;
    target.mTvConfirmPassword = null;
    target.mEtConfirmPassword = null;
    target.mTvCurrentPhone = null;
    target.mBtnFinish = null;

    // Listeners are removed from the kept views so later clicks no longer reach the activity.
    view7f090ce5.setOnClickListener(null);
    view7f090ce5 = null;
    view7f09044b.setOnClickListener(null);
    view7f09044b = null;
    view7f0906d2.setOnClickListener(null);
    view7f0906d2 = null;
    view7f090a82.setOnClickListener(null);
    view7f090a82 = null;
  }
}
