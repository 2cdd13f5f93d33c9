/*
 * Connects the four text views of an order-detail row holder to the inflated row by resource id,
 * and clears them again in unbind, which works only once.
 */
package com.garretor.sendman.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garretor.sendman.R;

public class OrderDetailItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null means the bindings were already released.
   */
  private OrderDetailItemAdapter.ViewHolder target;

  @UiThread
  public OrderDetailItemAdapter$ViewHolder_ViewBinding(OrderDetailItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails, naming the field, if the id is missing or the view is not a TextView.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailItemAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.tvSpec = null;
  }
}
