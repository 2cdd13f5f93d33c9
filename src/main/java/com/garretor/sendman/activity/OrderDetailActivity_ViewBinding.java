/*
 * Binds an OrderDetailActivity to its layout. The constructor resolves every view the activity
 * uses by id, casts each one to the type its field declares, and attaches debounced click
 * listeners to ten of them. Those ten listeners all call the same onViewClicked(View). Each
 * clickable view is also kept in a private holder field, so unbind can null the activity's fields
 * and then detach exactly those listeners. Construction needs an inflated layout on the UI thread,
 * and unbind may be called only once.
 */
package com.garretor.sendman.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.garretor.sendman.R;
import com.garretor.sendman.wighet.CornerRoundTextView;
import com.garretor.sendman.wighet.MyContentScrollView;
import com.yinglan.scrolllayout.ScrollLayout;

/**
 * Binds OrderDetailActivity fields and click handlers to views by id. unbind undoes both.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on a null here to reject a repeated
   * call.
   */
  private OrderDetailActivity target;

  /**
   * The ten holder fields match the ten views that receive listeners. scroll_line is held only
   * here, while the others are also stored in activity fields.
   */
  private View view7f09b969;

  private View view7f091948;

  private View view7f097ea5;

  private View view7f09109e;

  private View view7f09fb72;

  private View view7f098648;

  private View view7f093a61;

  private View view7f09d4b5;

  private View view7f09f217;

  private View view7f0943b4;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the lookup root, so ids anywhere in the window resolve. setContentView
    // must come first or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click target, the view is found once, cast into the
    // field and stored in a holder. The field and the listener therefore always refer to the same
    // object.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f097ea5 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable, posted
    // to the main thread, has run. For example, a double tap on iv_back within one frame calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the shared onViewClicked must branch on its id; a
        // new clickable needs a matching case there.
        target.onViewClicked(p0);
      }
    });
    // A missing id throws IllegalStateException with the field description as text. Renaming a
    // layout id without changing it here therefore breaks binding for the whole screen.
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    // The cast target comes from the field's declared type. A map id that pointed at another
    // widget class would fail here instead of at first use.
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
    view = Utils.findRequiredView(source, R.id.cr_copy, "field 'mCrCopy' and method 'onViewClicked'");
    // castView checks the found view against CornerRoundTextView. A layout that uses a plain
    // TextView for cr_copy throws at this point.
    target.mCrCopy = Utils.castView(view, R.id.cr_copy, "field 'mCrCopy'", CornerRoundTextView.class);
    view7f091948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvSequence = Utils.findRequiredViewAsType(source, R.id.tv_sequence, "field 'mTvSequence'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPickUpDis = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_dis, "field 'mTvPickUpDis'", TextView.class);
    target.mTvPickUpNote = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_note, "field 'mTvPickUpNote'", TextView.class);
    target.mTvPickUpAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_address, "field 'mTvPickUpAddress'", TextView.class);
    target.mTvShippingDis = Utils.findRequiredViewAsType(source, R.id.tv_shipping_dis, "field 'mTvShippingDis'", TextView.class);
    target.mTvShippingNote = Utils.findRequiredViewAsType(source, R.id.tv_shipping_note, "field 'mTvShippingNote'", TextView.class);
    target.mTvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address, "field 'mTvShippingAddress'", TextView.class);
    // The pickup and shipping direction icons use separate ids and holders, but both go to the
    // same handler and are told apart only by id.
    view = Utils.findRequiredView(source, R.id.iv_direction, "field 'mIvDirection' and method 'onViewClicked'");
    target.mIvDirection = Utils.castView(view, R.id.iv_direction, "field 'mIvDirection'", ImageView.class);
    view7f09109e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_direction_shipping, "field 'mIvDirectionShipping' and method 'onViewClicked'");
    target.mIvDirectionShipping = Utils.castView(view, R.id.iv_direction_shipping, "field 'mIvDirectionShipping'", ImageView.class);
    view7f09fb72 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'mTvGoodNum'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mTvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'mTvArriveTime'", TextView.class);
    target.mLvOrder = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'mLvOrder'", ListView.class);
    target.mLvIncome = Utils.findRequiredViewAsType(source, R.id.lv_income, "field 'mLvIncome'", ListView.class);
    // Custom view classes such as MyContentScrollView must match the layout exactly, because the
    // typed lookup performs a checked cast.
    target.mSvDetail = Utils.findRequiredViewAsType(source, R.id.sv_detail, "field 'mSvDetail'", MyContentScrollView.class);
    target.mRlBottomBtnAll = Utils.findRequiredViewAsType(source, R.id.rl_bottom_btn_all, "field 'mRlBottomBtnAll'", RelativeLayout.class);
    target.mLlOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'mLlOrder'", LinearLayout.class);
    target.mLlSvHead = Utils.findRequiredViewAsType(source, R.id.ll_sv_head, "field 'mLlSvHead'", LinearLayout.class);
    target.mTvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'mTvCar'", TextView.class);
    target.mTvBike = Utils.findRequiredViewAsType(source, R.id.tv_bike, "field 'mTvBike'", TextView.class);
    target.mTvWalk = Utils.findRequiredViewAsType(source, R.id.tv_walk, "field 'mTvWalk'", TextView.class);
    // The five clickables ll_more, ll_bike, ll_car, ll_person and ll_point are LinearLayouts, so
    // the whole row area, not only a child icon or label, takes the click.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'mLlMore' and method 'onViewClicked'");
    target.mLlMore = Utils.castView(view, R.id.ll_more, "field 'mLlMore'", LinearLayout.class);
    view7f0943b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bike, "field 'mLlBike' and method 'onViewClicked'");
    target.mLlBike = Utils.castView(view, R.id.ll_bike, "field 'mLlBike'", LinearLayout.class);
    view7f098648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car, "field 'mLlCar' and method 'onViewClicked'");
    target.mLlCar = Utils.castView(view, R.id.ll_car, "field 'mLlCar'", LinearLayout.class);
    view7f09d4b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person, "field 'mLlPerson' and method 'onViewClicked'");
    target.mLlPerson = Utils.castView(view, R.id.ll_person, "field 'mLlPerson'", LinearLayout.class);
    view7f093a61 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // View.class accepts any found view, so this lookup fails only when the id is absent.
    target.mVUnderCar = Utils.findRequiredViewAsType(source, R.id.v_under_car, "field 'mVUnderCar'", View.class);
    target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", ImageView.class);
    target.mIvWalk = Utils.findRequiredViewAsType(source, R.id.iv_walk, "field 'mIvWalk'", ImageView.class);
    target.mIvBike = Utils.findRequiredViewAsType(source, R.id.iv_bike, "field 'mIvBike'", ImageView.class);
    target.mLlGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'mLlGoods'", LinearLayout.class);
    target.mLlItemGoods = Utils.findRequiredViewAsType(source, R.id.ll_item_goods, "field 'mLlItemGoods'", LinearLayout.class);
    target.mTvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'mTvPayment'", TextView.class);
    target.mTvPaymentPrice = Utils.findRequiredViewAsType(source, R.id.tv_payment_price, "field 'mTvPaymentPrice'", TextView.class);
    target.mTvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'mTvExit'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    // ScrollLayout comes from the scrolllayout library and is bound like any other typed view.
    target.mSlDetail = Utils.findRequiredViewAsType(source, R.id.sl_detail, "field 'mSlDetail'", ScrollLayout.class);
    target.mRlIvView = Utils.findRequiredViewAsType(source, R.id.rl_iv_view, "field 'mRlIvView'", RelativeLayout.class);
    target.mRlOrderTitle = Utils.findRequiredViewAsType(source, R.id.rl_order_title, "field 'mRlOrderTitle'", RelativeLayout.class);
    target.mTvPickUpAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_address_detail, "field 'mTvPickUpAddressDetail'", TextView.class);
    target.mTvShippingAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address_detail, "field 'mTvShippingAddressDetail'", TextView.class);
    // rl_pic and rl_pics are different ids bound to different fields (mRl_pic and mRlPics), so
    // changing one does not affect the other.
    target.mRl_pic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'mRl_pic'", RelativeLayout.class);
    target.lvSpecial = Utils.findRequiredViewAsType(source, R.id.lv_special, "field 'lvSpecial'", ListView.class);
    target.llSpecial = Utils.findRequiredViewAsType(source, R.id.ll_special, "field 'llSpecial'", LinearLayout.class);
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tvSpecial'", TextView.class);
    target.mTvArrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'mTvArrive'", TextView.class);
    target.llArrive = Utils.findRequiredViewAsType(source, R.id.ll_arrive, "field 'llArrive'", LinearLayout.class);
    target.mRlPics = Utils.findRequiredViewAsType(source, R.id.rl_pics, "field 'mRlPics'", RelativeLayout.class);
    target.mLvHelp = Utils.findRequiredViewAsType(source, R.id.lv_help, "field 'mLvHelp'", ListView.class);
    // The field name and id differ (mCrRemark and cr_remarks); only the id decides which view is
    // found.
    target.mCrRemark = Utils.findRequiredViewAsType(source, R.id.cr_remarks, "field 'mCrRemark'", CornerRoundTextView.class);
    target.mTvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'mTvPic'", TextView.class);
    target.mTvHelpTitle = Utils.findRequiredViewAsType(source, R.id.tv_help_title, "field 'mTvHelpTitle'", TextView.class);
    // Also bound as a plain View, so mLine never fails on type.
    target.mLine = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'mLine'", View.class);
    target.mLlHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'mLlHelp'", LinearLayout.class);
    target.mTvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'mTvGoods'", TextView.class);
    target.mLlFresh = Utils.findRequiredViewAsType(source, R.id.ll_fresh, "field 'mLlFresh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_point, "field 'mLlPoint' and method 'onViewClicked'");
    target.mLlPoint = Utils.castView(view, R.id.ll_point, "field 'mLlPoint'", LinearLayout.class);
    view7f09f217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scroll_line is bound only for its click. After this, onViewClicked can receive a view that
    // has no field on the activity.
    view = Utils.findRequiredView(source, R.id.scroll_line, "method 'onViewClicked'");
    view7f09b969 = view;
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
    OrderDetailActivity target = this.target;
    // A second unbind ends here with IllegalStateException because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor assigned is nulled, in the same order. Code on the activity that
    // runs after unbind sees null for all of them.
    target.mIvBack = null;
    target.mTvOrderId = null;
    target.mMap = null;
    target.mCrCopy = null;
    target.mTvPrice = null;
    target.mTvSequence = null;
    target.mTvTime = null;
    target.mTvPickUpDis = null;
    target.mTvPickUpNote = null;
    target.mTvPickUpAddress = null;
    target.mTvShippingDis = null;
    target.mTvShippingNote = null;
    target.mTvShippingAddress = null;
    target.mIvDirection = null;
    target.mIvDirectionShipping = null;
    target.mTvGoodNum = null;
    target.mTvGoodsPrice = null;
    target.mTvArriveTime = null;
    target.mLvOrder = null;
    target.mLvIncome = null;
    target.mSvDetail = null;
    target.mRlBottomBtnAll = null;
    target.mLlOrder = null;
    target.mLlSvHead = null;
    target.mTvCar = null;
    target.mTvBike = null;
    target.mTvWalk = null;
    target.mLlMore = null;
    target.mLlBike = null;
    target.mLlCar = null;
    target.mLlPerson = null;
    target.mVUnderCar = null;
    target.mIvCar = null;
    target.mIvWalk = null;
    target.mIvBike = null;
    target.mLlGoods = null;
    target.mLlItemGoods = null;
    target.mTvPayment = null;
    target.mTvPaymentPrice = null;
    target.mTvExit = null;
    target.mTvOrderNum = null;
    target.mSlDetail = null;
    target.mRlIvView = null;
    target.mRlOrderTitle = null;
    target.mTvPickUpAddressDetail = null;
    target.mTvShippingAddressDetail = null;
    target.mRl_pic = null;
    target.lvSpecial = null;
    target.llSpecial = null;
    target.tvSpecial = null;
    target.mTvArrive = null;
    target.llArrive = null;
    target.mRlPics = null;
    target.mLvHelp = null;
    target.mCrRemark = null;
    target.mTvPic = null;
    target.mTvHelpTitle = null;
    target.mLine = null;
    target.mLlHelp = null;
    target.mTvGoods = null;
    target.mLlFresh = null;
    target.mLlPoint = null;

    // Each of the ten holders is cleared of its listener and then nulled. The listeners capture
    // target, so leaving one in place would keep the activity reachable from that view.
    view7f09b969.setOnClickListener(null);
    view7f09b969 = null;
    view7f091948.setOnClickListener(null);
    view7f091948 = null;
    view7f097ea5.setOnClickListener(null);
    view7f097ea5 = null;
    view7f09109e.setOnClickListener(null);
    view7f09109e = null;
    view7f09fb72.setOnClickListener(null);
    view7f09fb72 = null;
    view7f098648.setOnClickListener(null);
    view7f098648 = null;
    view7f093a61.setOnClickListener(null);
    view7f093a61 = null;
    view7f09d4b5.setOnClickListener(null);
    view7f09d4b5 = null;
    view7f09f217.setOnClickListener(null);
    view7f09f217 = null;
    view7f0943b4.setOnClickListener(null);
    view7f0943b4 = null;
  }
}
