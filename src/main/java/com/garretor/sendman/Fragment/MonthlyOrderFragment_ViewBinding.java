/*
 * Binds the monthly report grid by id and casts it to GridView, failing if it is missing. unbind
 * nulls it, and a second unbind throws.
 */
package com.garretor.sendman.Fragment;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garretor.sendman.R;

public class MonthlyOrderFragment_ViewBinding implements Unbinder {
  private MonthlyOrderFragment target;

  @UiThread
  public MonthlyOrderFragment_ViewBinding(MonthlyOrderFragment target, View source) {
    this.target = target;

    target.mGvMonthlyOrder = Utils.findRequiredViewAsType(source, R.id.gv_monthly_order, "field 'mGvMonthlyOrder'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlyOrderFragment target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the grid reference lets the fragment release the view.
    target.mGvMonthlyOrder = null;
  }
}
