/*
 * Wires the permission dialog's views to its fields and routes taps to its single click handler.
 * The constructor looks up each required view by id in the given root, which by default is the
 * dialog window's decor view, and stores it into the dialog's package-visible fields. For the five
 * rounded buttons and the close area it also attaches a debounced listener that calls
 * target.onViewClicked. The clickable views are kept in this object's own fields so that unbind,
 * which may run only once, can detach their listeners and clear every reference it set.
 */
package com.garretor.sendman.wighet.dialog;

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

import com.garretor.sendman.R;
import com.garretor.sendman.wighet.CornerRoundTextView;

public class PermissionDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private PermissionDialog target;

  /**
   * Kept only so unbind can remove the location button's listener; the other view fields below do
   * the same for their own click targets.
   */
  private View view7f0902c2;

  private View view7f090251;

  private View view7f090271;

  private View view7f090255;

  private View view7f090296;

  private View view7f090263;

  @UiThread
  public PermissionDialog_ViewBinding(PermissionDialog target) {
    // The decor view of the dialog window is the search root, so the dialog's content view must
    // already be set when this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionDialog_ViewBinding(final PermissionDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // from source. The typed variant also fails when the found view is not of the given class.
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    target.mTvSettingNote = Utils.findRequiredViewAsType(source, R.id.tv_setting_note, "field 'mTvSettingNote'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    // The view is looked up once, then cast into the field and given a listener, because it serves
    // both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.cr_location, "field 'mCrLocation' and method 'onViewClicked'");
    target.mCrLocation = Utils.castView(view, R.id.cr_location, "field 'mCrLocation'", CornerRoundTextView.class);
    view7f0902c2 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread next runs its
    // reset, and that state is shared by all such listeners, so a fast double tap reaches
    // onViewClicked only once. All six targets share one handler, which must tell them apart by
    // p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGps = Utils.findRequiredViewAsType(source, R.id.tv_gps, "field 'mTvGps'", TextView.class);
    target.mIvGps = Utils.findRequiredViewAsType(source, R.id.iv_gps, "field 'mIvGps'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cr_gps, "field 'mCrGps' and method 'onViewClicked'");
    target.mCrGps = Utils.castView(view, R.id.cr_gps, "field 'mCrGps'", CornerRoundTextView.class);
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'mTvVoice'", TextView.class);
    target.mIvVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'mIvVoice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cr_voice, "field 'mCrVoice' and method 'onViewClicked'");
    target.mCrVoice = Utils.castView(view, R.id.cr_voice, "field 'mCrVoice'", CornerRoundTextView.class);
    view7f090255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCurrentVoice = Utils.findRequiredViewAsType(source, R.id.tv_current_voice, "field 'mTvCurrentVoice'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mIvNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'mIvNotice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cr_notice, "field 'mCrNotice' and method 'onViewClicked'");
    target.mCrNotice = Utils.castView(view, R.id.cr_notice, "field 'mCrNotice'", CornerRoundTextView.class);
    view7f090296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWhiteList = Utils.findRequiredViewAsType(source, R.id.tv_white_list, "field 'mTvWhiteList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cr_white_list, "field 'mCrWhiteList' and method 'onViewClicked'");
    target.mCrWhiteList = Utils.castView(view, R.id.cr_white_list, "field 'mCrWhiteList'", CornerRoundTextView.class);
    view7f090263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    target.mRlWhiteList = Utils.findRequiredViewAsType(source, R.id.rl_white_list, "field 'mRlWhiteList'", RelativeLayout.class);
    // The close area has no field in the dialog; it is bound for its click only, so it is kept
    // here and nowhere else.
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onViewClicked'");
    view7f090271 = view;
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
    PermissionDialog target = this.target;
    // A second call throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields drops its view references; any dialog code that touches them
    // after unbind sees null.
    target.mTvSetting = null;
    target.mTvSettingNote = null;
    target.mTvLocation = null;
    target.mIvLocation = null;
    target.mCrLocation = null;
    target.mTvGps = null;
    target.mIvGps = null;
    target.mCrGps = null;
    target.mTvVoice = null;
    target.mIvVoice = null;
    target.mCrVoice = null;
    target.mTvCurrentVoice = null;
    target.mTvNotice = null;
    target.mIvNotice = null;
    target.mCrNotice = null;
    target.mTvWhiteList = null;
    target.mCrWhiteList = null;
    target.mTvNote = null;
    target.mRootView = null;
    target.mRlWhiteList = null;

    // Listeners are removed too, since each anonymous listener holds the dialog as target and
    // would keep it reachable through the views.
    view7f0902c2.setOnClickListener(null);
    view7f0902c2 = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f090255.setOnClickListener(null);
    view7f090255 = null;
    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f090263.setOnClickListener(null);
    view7f090263 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
