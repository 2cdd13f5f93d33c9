/*
 * Connects the eight views of a route-stop row holder to the inflated row by resource id,
 * including a nested list and two clickable layouts, and clears them all in a one-time unbind.
 */
package com.garretor.sendman.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garretor.sendman.R;

public class RouteAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null marks the bindings as released.
   */
  private RouteAdapter.ViewHolder target;

  @UiThread
  public RouteAdapter$ViewHolder_ViewBinding(RouteAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvSubAddress = Utils.findRequiredViewAsType(source, R.id.tv_sub_address, "field 'mTvSubAddress'", TextView.class);
    // The time-tip area is bound as a ListView, so the row carries its own nested list.
    target.mLvTimeTip = Utils.findRequiredViewAsType(source, R.id.lv_time_tip, "field 'mLvTimeTip'", ListView.class);
    target.mRouteNav = Utils.findRequiredViewAsType(source, R.id.route_nav, "field 'mRouteNav'", ImageView.class);
    // The field named tvNum is bound to the view with id tv_num_list.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num_list, "field 'tvNum'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteAdapter.ViewHolder target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddress = null;
    target.mTvSubAddress = null;
    target.mLvTimeTip = null;
    target.mRouteNav = null;
    target.tvNum = null;
    target.tvLabel = null;
    target.llLabel = null;
    target.llAddress = null;
  }
}
