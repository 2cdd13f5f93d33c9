/*
 * Binds MainTabFragment's views by id from a source view and casts each one to its field type. The
 * three clickable views get debounced listeners that forward to onViewClicked. unbind reverses
 * this: it nulls every field and detaches the listeners, and a second call throws.
 */
package com.garretor.sendman.Fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garretor.sendman.R;
import com.garretor.sendman.wighet.CornerRoundTextView;
import com.garretor.sendman.wighet.TipTextView;

public class MainTabFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; null after unbind, which is how a repeated unbind is detected.
   */
  private MainTabFragment target;

  /**
   * Clickable views kept so unbind can detach their listeners.
   */
  private View noDataClickView;
  private View btnFreshClickView;
  private View crNoticeClickView;

  @UiThread
  public MainTabFragment_ViewBinding(final MainTabFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type fails here with an exception naming the field.
    target.mGvOrder = Utils.findRequiredViewAsType(source, R.id.gv_order, "field 'mGvOrder'", GridView.class);
    target.mTvFresh = Utils.findRequiredViewAsType(source, R.id.tv_fresh, "field 'mTvFresh'", TextView.class);
    // The description names both the field and the handler, so an error message points at either
    // use.
    view = Utils.findRequiredView(source, R.id.no_data, "field 'mNoData' and method 'onViewClicked'");
    target.mNoData = Utils.castView(view, R.id.no_data, "field 'mNoData'", RelativeLayout.class);
    noDataClickView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so one tap triggers one fetch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_fresh, "field 'mBtnFresh' and method 'onViewClicked'");
    target.mBtnFresh = Utils.castView(view, R.id.btn_fresh, "field 'mBtnFresh'", CornerRoundTextView.class);
    btnFreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlFresh = Utils.findRequiredViewAsType(source, R.id.ll_fresh, "field 'mLlFresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cr_new_notice, "field 'mCrNotice' and method 'onViewClicked'");
    target.mCrNotice = Utils.castView(view, R.id.cr_new_notice, "field 'mCrNotice'", TipTextView.class);
    crNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'mIvTips'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.mSrFresh = Utils.findRequiredViewAsType(source, R.id.sr_fresh, "field 'mSrFresh'", SmartRefreshLayout.class);
    target.mIvFresh = Utils.findRequiredViewAsType(source, R.id.iv_fresh, "field 'mIvFresh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabFragment target = this.target;
    // Calling unbind twice throws rather than clearing a fragment that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references.
    target.mGvOrder = null;
    target.mTvFresh = null;
    target.mNoData = null;
    target.mTvNote = null;
    target.mBtnFresh = null;
    target.mLlFresh = null;
    target.mCrNotice = null;
    target.mIvTips = null;
    target.parent = null;
    target.mSrFresh = null;
    target.mIvFresh = null;

    // Detaching the listeners keeps the views from holding the fragment through their click
    // handlers.
    noDataClickView.setOnClickListener(null);
    noDataClickView = null;
    btnFreshClickView.setOnClickListener(null);
    btnFreshClickView = null;
    crNoticeClickView.setOnClickListener(null);
    crNoticeClickView = null;
  }
}
