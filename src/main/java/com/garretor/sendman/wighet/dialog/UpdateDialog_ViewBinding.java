/*
 * Binds the update dialog's five views to its fields and both buttons to its onViewClicked
 * handler. The two buttons are also kept here so that unbind, which may run only once, can detach
 * their listeners and clear every reference it set.
 */
package com.garretor.sendman.wighet.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretor.sendman.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View view7f090263;

  private View view7f090249;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // Only the decor view is searched, so the dialog's content view must be set before binding, as
    // UpdateDialog.init does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.mDialogBack = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mDialogBack'", RelativeLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
    // The button is found once and used both as the mBtnUpdate field and as a click target; a
    // missing or wrongly typed view throws IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'mBtnUpdate' and method 'onViewClicked'");
    target.mBtnUpdate = Utils.castView(view, R.id.btn_update, "field 'mBtnUpdate'", Button.class);
    view7f090263 = view;
    // Debounced, so a fast double tap on update calls onViewClicked, and so onOk, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    view7f090249 = view;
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
    UpdateDialog target = this.target;
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogBack = null;
    target.tvCode = null;
    target.mListview = null;
    target.mBtnUpdate = null;
    target.mBtnCancel = null;

    // Removing the listeners drops the hold that the anonymous listener classes keep on the dialog
    // through these views.
    view7f090263.setOnClickListener(null);
    view7f090263 = null;
    view7f090249.setOnClickListener(null);
    view7f090249 = null;
  }
}
