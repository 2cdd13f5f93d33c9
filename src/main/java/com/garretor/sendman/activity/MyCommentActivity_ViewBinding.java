/*
 * Connects MyCommentActivity's annotated fields and its click handler to the views in its layout,
 * and disconnects them again. The constructor looks up each view by id and stores it in the
 * activity's fields. It wires tv_all, tv_good, tv_middle, tv_bad and iv_back to the single
 * onViewClicked(View), which branches on the id. unbind nulls those fields and removes the
 * listeners. The ids, field names and handler must stay in step with the activity's @BindView and
 * @OnClick annotations.
 */
package com.garretor.sendman.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.garretor.sendman.R;

public class MyCommentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which marks this binding as used so that a second unbind throws.
   */
  private MyCommentActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners. mIvBackView is declared at
   * the bottom of the class and has no matching field in the activity.
   */
  private View mTvAllView;
  private View mTvBadView;
  private View mTvGoodView;
  private View mTvMiddleView;

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity activity) {
    // When no root is given, the window's decor view is searched, which covers the whole content
    // layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
    this.target = target;

    View view;
        // If the id is missing or the view has another type, the lookup throws and the description
        // string names the field in the message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mRbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'mRbStar'", RatingBar.class);
        target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
        target.mTvScoreInfo = Utils.findRequiredViewAsType(source, R.id.tv_score_info, "field 'mTvScoreInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onViewClicked'");
        target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    mTvAllView = view;
    // A debouncing listener drops a click that follows another one too quickly, so a fast double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good, "field 'mTvGood' and method 'onViewClicked'");
        target.mTvGood = Utils.castView(view, R.id.tv_good, "field 'mTvGood'", TextView.class);
    mTvGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_middle, "field 'mTvMiddle' and method 'onViewClicked'");
        target.mTvMiddle = Utils.castView(view, R.id.tv_middle, "field 'mTvMiddle'", TextView.class);
    mTvMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bad, "field 'mTvBad' and method 'onViewClicked'");
        target.mTvBad = Utils.castView(view, R.id.tv_bad, "field 'mTvBad'", TextView.class);
    mTvBadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        target.mGvComment = Utils.findRequiredViewAsType(source, R.id.gv_comment, "field 'mGvComment'", GridView.class);
        target.mMhFresh = Utils.findRequiredViewAsType(source, R.id.mh_fresh, "field 'mMhFresh'", MaterialRefreshLayout.class);
    // The back icon binds no field, only the shared click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    mIvBackView = view;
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
    MyCommentActivity target = this.target;
    // Reading and clearing target up front makes a repeated unbind fail instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.mTvTitle = null;
        target.mTvScore = null;
        target.mRbStar = null;
        target.mTvCommentCount = null;
        target.mTvScoreInfo = null;
        target.mTvAll = null;
        target.mTvGood = null;
        target.mTvMiddle = null;
        target.mTvBad = null;
        target.mGvComment = null;
        target.mMhFresh = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that capture
    // the activity.
    mTvAllView.setOnClickListener(null);
    mTvAllView = null;
    mTvGoodView.setOnClickListener(null);
    mTvGoodView = null;
    mTvMiddleView.setOnClickListener(null);
    mTvMiddleView = null;
    mTvBadView.setOnClickListener(null);
    mTvBadView = null;
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
  }
  private View mIvBackView;
}
