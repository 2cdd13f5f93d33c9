/*
 * Connects each view field of a month-report row holder to the matching child view of an inflated
 * row, and later releases them. The constructor resolves nine views by resource id and stores them
 * on the holder. unbind nulls the same fields and can succeed only once per binding object.
 */
package com.garretor.sendman.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garretor.sendman.R;

public class MonthlyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs; a null value marks this binding as already cleared.
   */
  private MonthlyOrderAdapter.ViewHolder target;

  @UiThread
  public MonthlyOrderAdapter$ViewHolder_ViewBinding(MonthlyOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a TextView, and the
    // quoted field name goes into that error message.
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvMonth'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    target.mTvFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_finish_count, "field 'mTvFinishCount'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvCancelCount = Utils.findRequiredViewAsType(source, R.id.tv_cancel_count, "field 'mTvCancelCount'", TextView.class);
    target.mTvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'mTvMile'", TextView.class);
    target.mTvMileCount = Utils.findRequiredViewAsType(source, R.id.tv_mile_count, "field 'mTvMileCount'", TextView.class);
    // The divider is fetched as a plain View, so any widget type under that id is accepted.
    target.mDivider = Utils.findRequiredView(source, R.id.driver, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyOrderAdapter.ViewHolder target = this.target;
    // A second unbind call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call fails at
    // the check above.
    this.target = null;

    target.mTvMonth = null;
    target.mTvTime = null;
    target.mTvFinish = null;
    target.mTvFinishCount = null;
    target.mTvCancel = null;
    target.mTvCancelCount = null;
    target.mTvMile = null;
    target.mTvMileCount = null;
    target.mDivider = null;
  }
}
