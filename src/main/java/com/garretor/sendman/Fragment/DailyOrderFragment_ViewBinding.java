/*
 * Wires DailyOrderFragment's ButterKnife view fields and its click handler to views found in an
 * inflated layout, and undoes that wiring in unbind. The constructor looks up each required view
 * by id, casts it to the field's declared type and stores it on the target. The three tab views
 * also get a debouncing click listener that forwards to onViewClicked. Those views are kept in
 * fields of their own, so that unbind can still remove their listeners after the target's fields
 * have been nulled.
 */
package com.garretor.sendman.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretor.sendman.R;

public class DailyOrderFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private DailyOrderFragment target;

  private View tvFinishedView;
  private View tvCanceledView;
  private View tvHasTransView;

  @UiThread
  public DailyOrderFragment_ViewBinding(final DailyOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_finished, "field 'mTvFinished' and method 'onViewClicked'");
    target.mTvFinished = Utils.castView(view, R.id.tv_finished, "field 'mTvFinished'", TextView.class);
    tvFinishedView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not trigger two
    // fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_canceled, "field 'mTvCanceled' and method 'onViewClicked'");
    target.mTvCanceled = Utils.castView(view, R.id.tv_canceled, "field 'mTvCanceled'", TextView.class);
    tvCanceledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_has_trans, "field 'mTvHasTrans' and method 'onViewClicked'");
    target.mTvHasTrans = Utils.castView(view, R.id.tv_has_trans, "field 'mTvHasTrans'", TextView.class);
    tvHasTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which finds and casts in one step.
    target.mNoOrder = Utils.findRequiredViewAsType(source, R.id.no_order, "field 'mNoOrder'", RelativeLayout.class);
    target.mSvBackground = Utils.findRequiredViewAsType(source, R.id.sv_background, "field 'mSvBackground'", NestedScrollView.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    target.mRvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'mRvTop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyOrderFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFinished = null;
    target.mTvCanceled = null;
    target.mTvHasTrans = null;
    target.mNoOrder = null;
    target.mSvBackground = null;
    target.mRvOrder = null;
    target.mRvTop = null;

    // Listeners are removed through the saved view references because the target's fields were
    // already nulled above.
    tvFinishedView.setOnClickListener(null);
    tvFinishedView = null;
    tvCanceledView.setOnClickListener(null);
    tvCanceledView = null;
    tvHasTransView.setOnClickListener(null);
    tvHasTransView = null;
  }
}
