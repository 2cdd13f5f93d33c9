/*
 * Looks up MainActivity's views in a source view, stores them in the activity's fields and hands
 * every click it wires to the one method target.onViewClicked(View), which has to tell the views
 * apart by their id. Each lookup fails at once with an IllegalStateException naming the field or
 * method if the view is missing or is not of the expected type, so a layout change shows up when
 * the screen opens. The view7f… fields keep each view that got a listener so that unbind can take
 * it off again. unbind also nulls the activity's fields and may run only once.
 */
package com.garretor.sendman.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garretor.sendman.R;
import com.garretor.sendman.wighet.RoundImageView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds MainActivity fields and click handlers to views by id. unbind undoes both.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null here means the bindings are
   * already gone.
   */
  private MainActivity target;

  /**
   * Each of these holds one clicked view until unbind. Some of the views have no field in
   * MainActivity, so this is the only reference the binding keeps to them.
   */
  private View view7f09e433;

  private View view7f09fe9b;

  private View view7f09eac2;

  private View view7f0961e7;

  private View view7f09c9ef;

  private View view7f094b4a;

  private View view7f0996d9;

  private View view7f09a819;

  private View view7f091a7e;

  private View view7f094068;

  private View view7f09541b;

  private View view7f090266;

  private View view7f092778;

  private View view7f09521f;

  private View view7f094694;

  /**
   * Searches the whole window, so setContentView must already have run; before that the lookups
   * fail.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The anonymous listeners below read the final parameter target, not this field, so they still
    // reach the activity after unbind nulls the field. This is one reason unbind also removes them
    // from the views.
    this.target = target;

    View view;
    // The description string is only used to build the error message when the view is not found.
    view = Utils.findRequiredView(source, R.id.ll_close_exception, "field 'llCloseException' and method 'onViewClicked'");
    // castView checks that the view is a LinearLayout and fails with the same kind of message if
    // the layout holds another type.
    target.llCloseException = Utils.castView(view, R.id.ll_close_exception, "field 'llCloseException'", LinearLayout.class);
    view7f09fe9b = view;
    // ButterKnife's debouncing listener ignores every debounced click, on any view, until a
    // runnable it posts to the main looper turns clicks back on. Two taps in the same frame
    // therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was tapped. MainActivity tells the cases apart by its id, so one
        // handler serves all the views below.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_exception, "field 'tvSettingException' and method 'onViewClicked'");
    target.tvSettingException = Utils.castView(view, R.id.tv_setting_exception, "field 'tvSettingException'", TextView.class);
    view7f09e433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler take the one-step find and cast. No view field is kept for
    // them because unbind has no listener to remove.
    target.rlSettingException = Utils.findRequiredViewAsType(source, R.id.rl_setting_exception, "field 'rlSettingException'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The drawer and the views inside rl_drawer below are looked up in the same source, so they
    // must be part of the activity's content, not of a separate window.
    target.mDlPerson = Utils.findRequiredViewAsType(source, R.id.dl_person, "field 'mDlPerson'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.title_tv_status, "field 'mTitleTvStatus' and method 'onViewClicked'");
    target.mTitleTvStatus = Utils.castView(view, R.id.title_tv_status, "field 'mTitleTvStatus'", TextView.class);
    view7f094b4a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A required view, like the others: a layout without vp_content makes the constructor throw
    // before any later field is set.
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    target.mNoPermission = Utils.findRequiredViewAsType(source, R.id.no_permission, "field 'mNoPermission'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_open_loc_permission, "field 'btnOpenLocPermission' and method 'onViewClicked'");
    target.btnOpenLocPermission = Utils.castView(view, R.id.btn_open_loc_permission, "field 'btnOpenLocPermission'", Button.class);
    view7f0996d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlDrawer = Utils.findRequiredViewAsType(source, R.id.rl_drawer, "field 'mRlDrawer'", RelativeLayout.class);
    // The type check uses the app's own RoundImageView, so replacing it in the layout with a plain
    // ImageView breaks binding.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", RoundImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
    target.mTvGoodComments = Utils.findRequiredViewAsType(source, R.id.tv_good_comments, "field 'mTvGoodComments'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_customer_service, "field 'mTvCustomerService'", TextView.class);
    target.mTvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'", TextView.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    target.mTvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'mTvPolicy'", TextView.class);
    target.mTvOrderCounts = Utils.findRequiredViewAsType(source, R.id.tv_order_counts, "field 'mTvOrderCounts'", TextView.class);
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'mLlScan' and method 'onViewClicked'");
    target.mLlScan = Utils.castView(view, R.id.ll_scan, "field 'mLlScan'", LinearLayout.class);
    view7f090266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_title, "field 'mAllTitle' and method 'onViewClicked'");
    target.mAllTitle = Utils.castView(view, R.id.all_title, "field 'mAllTitle'", LinearLayout.class);
    view7f092778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_center, "field 'mLlPersonalCenter' and method 'onViewClicked'");
    target.mLlPersonalCenter = Utils.castView(view, R.id.ll_personal_center, "field 'mLlPersonalCenter'", LinearLayout.class);
    view7f09eac2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_map, "field 'mLlTaskMap' and method 'onViewClicked'");
    target.mLlTaskMap = Utils.castView(view, R.id.ll_task_map, "field 'mLlTaskMap'", LinearLayout.class);
    view7f09521f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_wallet, "field 'mRlMyWallet' and method 'onViewClicked'");
    target.mRlMyWallet = Utils.castView(view, R.id.rl_my_wallet, "field 'mRlMyWallet'", RelativeLayout.class);
    view7f094694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the method is bound here. MainActivity keeps no field for rl_customer, and the message
    // names just the method.
    view = Utils.findRequiredView(source, R.id.rl_customer, "method 'onViewClicked'");
    view7f0961e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like rl_customer: clicks on rl_setting go to onViewClicked, while the field mTvSetting is
    // bound separately from tv_setting.
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    view7f09c9ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_comments, "method 'onViewClicked'");
    view7f09a819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_my_comments has a listener but no field; unbind still clears it through view7f091a7e.
    view = Utils.findRequiredView(source, R.id.rl_my_comments, "method 'onViewClicked'");
    view7f091a7e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_count, "method 'onViewClicked'");
    view7f094068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding. Its listener is in place only if every lookup above succeeded,
    // because any failure ends the constructor early.
    view = Utils.findRequiredView(source, R.id.rl_order_counts, "method 'onViewClicked'");
    view7f09541b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one, so the fields and listeners here are
   * released too.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws instead of failing on the nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a repeated call hits the check above even if something below
    // throws.
    this.target = null;

    // Nulling the activity's fields lets the views be collected while the activity object lives
    // on. Any later use of these fields in MainActivity gets null.
    target.llCloseException = null;
    target.tvSettingException = null;
    target.rlSettingException = null;
    target.magicIndicator = null;
    target.mDlPerson = null;
    target.mTitleTvStatus = null;
    target.mVpContent = null;
    target.mNoPermission = null;
    target.btnOpenLocPermission = null;
    target.mRlDrawer = null;
    target.mAvatar = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvOrderCount = null;
    target.mTvGoodComments = null;
    target.mTvMoney = null;
    target.mTvCustomerService = null;
    target.mTvCustomerPhone = null;
    target.mTvSetting = null;
    target.mTvPolicy = null;
    target.mTvOrderCounts = null;
    target.mTvNote = null;
    target.mLlScan = null;
    target.mAllTitle = null;
    target.mLlPersonalCenter = null;
    target.mLlTaskMap = null;
    target.mRlMyWallet = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold the
    // activity. Each field is nulled right after its listener is removed.
    view7f09e433.setOnClickListener(null);
    view7f09e433 = null;
    view7f09fe9b.setOnClickListener(null);
    view7f09fe9b = null;
    view7f09eac2.setOnClickListener(null);
    view7f09eac2 = null;
    view7f0961e7.setOnClickListener(null);
    view7f0961e7 = null;
    view7f09c9ef.setOnClickListener(null);
    view7f09c9ef = null;
    view7f094b4a.setOnClickListener(null);
    view7f094b4a = null;
    view7f0996d9.setOnClickListener(null);
    view7f0996d9 = null;
    view7f09a819.setOnClickListener(null);
    view7f09a819 = null;
    view7f091a7e.setOnClickListener(null);
    view7f091a7e = null;
    view7f094068.setOnClickListener(null);
    view7f094068 = null;
    view7f09541b.setOnClickListener(null);
    view7f09541b = null;
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
    view7f092778.setOnClickListener(null);
    view7f092778 = null;
    view7f09521f.setOnClickListener(null);
    view7f09521f = null;
    view7f094694.setOnClickListener(null);
    view7f094694 = null;
  }
}
