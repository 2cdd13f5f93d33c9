/*
 * Binds ScanActivity's title text and barcode view by id and routes back-icon clicks to its
 * no-argument onViewClicked. unbind nulls both fields and removes the back listener, and it may
 * run only once.
 */
package com.garretor.sendman.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretor.sendman.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Binds ScanActivity fields and its back click to views by id. unbind undoes both.
 */
public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View view7f097ea5;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBarcodeView = Utils.findRequiredViewAsType(source, R.id.barcode_scanner, "field 'mBarcodeView'", DecoratedBarcodeView.class);
    // The back icon is bound only for its click; view7f097ea5 is the only reference unbind has for
    // removing the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f097ea5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    // target is nulled first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBarcodeView = null;

    view7f097ea5.setOnClickListener(null);
    view7f097ea5 = null;
  }
}
