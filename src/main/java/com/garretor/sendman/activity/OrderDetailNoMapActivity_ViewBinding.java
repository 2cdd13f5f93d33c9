/*
 * Connects OrderDetailNoMapActivity's view fields to the views in its layout and wires the back
 * button to onViewClicked. The one-argument constructor uses the activity's window decor view as
 * the search root and passes it to the two-argument constructor. unbind reverses the work: it
 * clears every field and the click listener, and it may run only once per binding.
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

import com.garretor.sendman.R;
import com.garretor.sendman.wighet.CornerRoundTextView;

public class OrderDetailNoMapActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind sees null and throws.
   */
  private OrderDetailNoMapActivity target;

  /**
   * The back button view, kept so that unbind can remove its listener.
   */
  private View view7f0906d2;

  @UiThread
  public OrderDetailNoMapActivity_ViewBinding(OrderDetailNoMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailNoMapActivity_ViewBinding(final OrderDetailNoMapActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the field's type. A missing view
    // raises an error naming the field, so the layout must contain every id listed here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPickUpDis = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_dis, "field 'mTvPickUpDis'", TextView.class);
    target.mTvPickUpNote = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_note, "field 'mTvPickUpNote'", TextView.class);
    target.mTvPickUpAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_address, "field 'mTvPickUpAddress'", TextView.class);
    target.mTvPickUpAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_address_detail, "field 'mTvPickUpAddressDetail'", TextView.class);
    target.mTvShippingDis = Utils.findRequiredViewAsType(source, R.id.tv_shipping_dis, "field 'mTvShippingDis'", TextView.class);
    target.mTvShippingNote = Utils.findRequiredViewAsType(source, R.id.tv_shipping_note, "field 'mTvShippingNote'", TextView.class);
    target.mTvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address, "field 'mTvShippingAddress'", TextView.class);
    target.mTvShippingAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address_detail, "field 'mTvShippingAddressDetail'", TextView.class);
    target.mLvSpecial = Utils.findRequiredViewAsType(source, R.id.lv_special, "field 'mLvSpecial'", ListView.class);
    target.mLlSpecial = Utils.findRequiredViewAsType(source, R.id.ll_special, "field 'mLlSpecial'", LinearLayout.class);
    target.mTvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'mTvGoodNum'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mLlGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'mLlGoods'", LinearLayout.class);
    target.mTvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'mTvArriveTime'", TextView.class);
    target.mLvIncome = Utils.findRequiredViewAsType(source, R.id.lv_income, "field 'mLvIncome'", ListView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mCrCopy = Utils.findRequiredViewAsType(source, R.id.cr_copy, "field 'mCrCopy'", CornerRoundTextView.class);
    target.mLvOrder = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'mLvOrder'", ListView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvActual = Utils.findRequiredViewAsType(source, R.id.tv_actual, "field 'mTvActual'", TextView.class);
    target.mTvActualTime = Utils.findRequiredViewAsType(source, R.id.tv_actual_time, "field 'mTvActualTime'", TextView.class);
    target.mRlOrderTitleFinish = Utils.findRequiredViewAsType(source, R.id.rl_order_title_finish, "field 'mRlOrderTitleFinish'", RelativeLayout.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvPriceCancel = Utils.findRequiredViewAsType(source, R.id.tv_price_cancel, "field 'mTvPriceCancel'", TextView.class);
    target.mRlOrderTitleCancel = Utils.findRequiredViewAsType(source, R.id.rl_order_title_cancel, "field 'mRlOrderTitleCancel'", RelativeLayout.class);
    target.mIvDirection = Utils.findRequiredViewAsType(source, R.id.iv_direction, "field 'mIvDirection'", ImageView.class);
    target.mIvDirectionShipping = Utils.findRequiredViewAsType(source, R.id.iv_direction_shipping, "field 'mIvDirectionShipping'", ImageView.class);
    target.llArrive = Utils.findRequiredViewAsType(source, R.id.ll_arrive, "field 'llArrive'", LinearLayout.class);
    target.mLlHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'mLlHelp'", LinearLayout.class);
    target.mTvHelpTitle = Utils.findRequiredViewAsType(source, R.id.tv_help_title, "field 'mTvHelpTitle'", TextView.class);
    target.mLvHelp = Utils.findRequiredViewAsType(source, R.id.lv_help, "field 'mLvHelp'", ListView.class);
    // mLine is declared as a plain View, so no type is passed for the cast.
    target.mLine = Utils.findRequiredView(source, R.id.v_line, "field 'mLine'");
    target.mCrRemark = Utils.findRequiredViewAsType(source, R.id.cr_remarks, "field 'mCrRemark'", CornerRoundTextView.class);
    target.mRl_pic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'mRl_pic'", RelativeLayout.class);
    target.mTvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'mTvPic'", TextView.class);
    target.mRlPics = Utils.findRequiredViewAsType(source, R.id.rl_pics, "field 'mRlPics'", RelativeLayout.class);
    target.mTvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'mTvPayment'", TextView.class);
    target.mTvPaymentPrice = Utils.findRequiredViewAsType(source, R.id.tv_payment_price, "field 'mTvPaymentPrice'", TextView.class);
    target.mLlItemGoods = Utils.findRequiredViewAsType(source, R.id.ll_item_goods, "field 'mLlItemGoods'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0906d2 = view;
    // The debouncing listener drops repeat clicks that follow too soon after the first one before
    // it forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared first, so any later call fails with the
    // IllegalStateException instead of clearing again.
    OrderDetailNoMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds its views after unbinding. Any access to
    // them after this point sees null.
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvPickUpDis = null;
    target.mTvPickUpNote = null;
    target.mTvPickUpAddress = null;
    target.mTvPickUpAddressDetail = null;
    target.mTvShippingDis = null;
    target.mTvShippingNote = null;
    target.mTvShippingAddress = null;
    target.mTvShippingAddressDetail = null;
    target.mLvSpecial = null;
    target.mLlSpecial = null;
    target.mTvGoodNum = null;
    target.mTvGoodsPrice = null;
    target.mLlGoods = null;
    target.mTvArriveTime = null;
    target.mLvIncome = null;
    target.mTvOrderNum = null;
    target.mCrCopy = null;
    target.mLvOrder = null;
    target.mTvOrder = null;
    target.mTvOrderTime = null;
    target.mTvActual = null;
    target.mTvActualTime = null;
    target.mRlOrderTitleFinish = null;
    target.mTvCancel = null;
    target.mTvPriceCancel = null;
    target.mRlOrderTitleCancel = null;
    target.mIvDirection = null;
    target.mIvDirectionShipping = null;
    target.llArrive = null;
    target.mLlHelp = null;
    target.mTvHelpTitle = null;
    target.mLvHelp = null;
    target.mLine = null;
    target.mCrRemark = null;
    target.mRl_pic = null;
    target.mTvPic = null;
    target.mRlPics = null;
    target.mTvPayment = null;
    target.mTvPaymentPrice = null;
    target.mLlItemGoods = null;

    // Removing the listener stops the back view from keeping the activity reachable through the
    // anonymous listener.
    view7f0906d2.setOnClickListener(null);
    view7f0906d2 = null;
  }
}
