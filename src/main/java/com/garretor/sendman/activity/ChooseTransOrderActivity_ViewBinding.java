/*
 * Connects ChooseTransOrderActivity's annotated fields to views found under a root view. Clicks on
 * the back icon and the confirm button are routed to onViewClicked. The constructor must run
 * before the activity touches those fields. unbind clears the fields and the listeners, and it may
 * run only once.
 */
package com.garretor.sendman.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretor.sendman.R;

public class ChooseTransOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null target marks the bindings as already released.
   */
  private ChooseTransOrderActivity target;

  private View view7f09044a;

  private View view7f0906d2;

  @UiThread
  public ChooseTransOrderActivity_ViewBinding(ChooseTransOrderActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTransOrderActivity_ViewBinding(final ChooseTransOrderActivity target, View source
      ) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLvSendMan = Utils.findRequiredViewAsType(source, R.id.lv_send_man, "field 'mLvSendMan'", ListView.class);
    // The confirm view is kept in a field so that unbind can later remove its click listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view7f09044a = view;
    // The debouncing listener filters rapid repeat clicks. doClick forwards the clicked view, so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f0906d2 = view;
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
    ChooseTransOrderActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLvSendMan = null;
    target.mBtnConfirm = null;
    target.mIvBack = null;

    // The anonymous listeners reference the target, so removing them lets the views drop that
    // reference.
    view7f09044a.setOnClickListener(null);
    view7f09044a = null;
    view7f0906d2.setOnClickListener(null);
    view7f0906d2 = null;
  }
}
