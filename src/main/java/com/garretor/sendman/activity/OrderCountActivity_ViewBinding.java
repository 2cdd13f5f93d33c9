/*
 * Connects OrderCountActivity's title, tab layout and pager fields to its layout views and routes
 * clicks on the back icon to onViewClicked(). unbind reverses this and throws if it is called
 * twice. The ids and field names must match the activity's @BindView and @OnClick annotations.
 */
package com.garretor.sendman.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garretor.sendman.R;

public class OrderCountActivity_ViewBinding implements Unbinder {
  private OrderCountActivity target;

  @UiThread
  public OrderCountActivity_ViewBinding(OrderCountActivity activity) {
    // Searches the whole window through its decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OrderCountActivity_ViewBinding(final OrderCountActivity target, View source) {
    this.target = target;

    View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTlTitleNote = Utils.findRequiredViewAsType(source, R.id.tl_title_note, "field 'mTlTitleNote'", XTabLayout.class);
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View argument, since only one view is wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.mTvTitle = null;
        target.mTlTitleNote = null;
        target.mVpContent = null;

    // Removing the listener drops the view's reference to the activity captured by the click
    // listener.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
  }
  private View mIvBackView;
}
