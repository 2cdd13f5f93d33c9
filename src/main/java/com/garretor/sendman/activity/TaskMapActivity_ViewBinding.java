/*
 * Binds a TaskMapActivity to its layout: twelve views are looked up by id into typed activity
 * fields. Three of them (back icon, ll_point and tv_note) get debounced listeners that all call
 * onViewClicked with the clicked view. Those three views are also kept in holder fields so unbind
 * can detach them after nulling the activity's fields. Binding requires the inflated layout on the
 * UI thread, and unbind works only once.
 */
package com.garretor.sendman.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.garretor.sendman.R;
import com.yinglan.scrolllayout.ScrollLayout;
import com.yinglan.scrolllayout.content.ContentListView;

/**
 * Binds TaskMapActivity fields and click handlers to views by id. unbind undoes both.
 */
public class TaskMapActivity_ViewBinding implements Unbinder {
  private TaskMapActivity target;

  private View view7f097ea5;

  private View view7f09f217;

  private View view7f09b888;

  @UiThread
  public TaskMapActivity_ViewBinding(TaskMapActivity target) {
    // Defaults the lookup root to the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskMapActivity_ViewBinding(final TaskMapActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", LinearLayout.class);
    target.mTvCurrentNoOrder = Utils.findRequiredViewAsType(source, R.id.tv_current_no_Order, "field 'mTvCurrentNoOrder'", TextView.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
    // A failed typed lookup throws IllegalStateException naming the field; ContentListView and
    // ScrollLayout must match the layout's classes exactly.
    target.mClRoute = Utils.findRequiredViewAsType(source, R.id.cl_route, "field 'mClRoute'", ContentListView.class);
    target.mSlTaskList = Utils.findRequiredViewAsType(source, R.id.sl_task_list, "field 'mSlTaskList'", ScrollLayout.class);
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
    // The view is cast into mIvBack and kept in view7f097ea5, so the field and the listener share
    // one object.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f097ea5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickables share this handler, which must branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_point, "field 'mLlPoint' and method 'onViewClicked'");
    target.mLlPoint = Utils.castView(view, R.id.ll_point, "field 'mLlPoint'", LinearLayout.class);
    view7f09f217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomOrderTitle = Utils.findRequiredViewAsType(source, R.id.bottom_order_title, "field 'mBottomOrderTitle'", LinearLayout.class);
    target.mRlIvView = Utils.findRequiredViewAsType(source, R.id.rl_iv_view, "field 'mRlIvView'", RelativeLayout.class);
    // tv_note is a TextView that also takes clicks, so mTvNote is both a display field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_note, "field 'mTvNote' and method 'onViewClicked'");
    target.mTvNote = Utils.castView(view, R.id.tv_note, "field 'mTvNote'", TextView.class);
    view7f09b888 = view;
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
    TaskMapActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvCurrentNoOrder = null;
    target.mTvOrderCount = null;
    target.mClRoute = null;
    target.mSlTaskList = null;
    target.mMap = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mLlPoint = null;
    target.mBottomOrderTitle = null;
    target.mRlIvView = null;
    target.mTvNote = null;

    // Detaching the three listeners drops the anonymous listeners that capture target, so these
    // views no longer keep the activity reachable.
    view7f097ea5.setOnClickListener(null);
    view7f097ea5 = null;
    view7f09f217.setOnClickListener(null);
    view7f09f217 = null;
    view7f09b888.setOnClickListener(null);
    view7f09b888 = null;
  }
}
