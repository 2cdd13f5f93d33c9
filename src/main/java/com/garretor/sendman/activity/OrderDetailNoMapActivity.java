/*
 * Shows the detail screen for a finished or cancelled delivery order, with no map. The launching
 * intent supplies a title and a supply id; initLayout binds the views and reads both, and onResume
 * asks the presenter for the order detail whenever the id is present. showOrderDetail then fills
 * the screen in a fixed order: the title block chosen by the title text, then the two address
 * rows, then either the shop sections or the service-goods section depending on order type, and
 * finally the status, income and order sections through OrderDetailUtils.
 */
package com.garretor.sendman.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.bean.AddressBean;
import com.garretor.sendman.bean.OrderDetailBean;
import com.garretor.sendman.bean.SatusBean;
import com.garretor.sendman.mvpbase.BaseView;
import com.garretor.sendman.mvpbase.PresenterProviders;
import com.garretor.sendman.presenter.OrderDetailNoMapPresenter;
import com.garretor.sendman.utils.OrderDetailUtils;
import com.garretor.sendman.utils.Utils;
import com.garretor.sendman.wighet.CornerRoundTextView;

/**
 * 已完成订单详情，已取消订单（无地图）
 */

public class OrderDetailNoMapActivity extends BaseActivity implements
        BaseView {

    @BindView(R.id.lv_help) ListView mLvHelp;
    @BindView(R.id.lv_income) ListView mLvIncome;
    @BindView(R.id.lv_order) ListView mLvOrder;
    @BindView(R.id.lv_special) ListView mLvSpecial;
    @BindView(R.id.tv_actual_time) TextView mTvActualTime;
    @BindView(R.id.tv_actual) TextView mTvActual;
    @BindView(R.id.tv_arrive_time) TextView mTvArriveTime;
    @BindView(R.id.tv_cancel) TextView mTvCancel;
    @BindView(R.id.tv_good_num) TextView mTvGoodNum;
    @BindView(R.id.tv_goods_price) TextView mTvGoodsPrice;
    @BindView(R.id.tv_order_num) TextView mTvOrderNum;
    @BindView(R.id.tv_order_time) TextView mTvOrderTime;
    @BindView(R.id.tv_payment) TextView mTvPayment;
    @BindView(R.id.tv_payment_price) TextView mTvPaymentPrice;
    @BindView(R.id.tv_price_cancel) TextView mTvPriceCancel;
    @BindView(R.id.tv_price) TextView mTvPrice;
    @BindView(R.id.tv_pick_up_address_detail) TextView mTvPickUpAddressDetail;
    @BindView(R.id.tv_pick_up_address) TextView mTvPickUpAddress;
    @BindView(R.id.tv_pick_up_dis) TextView mTvPickUpDis;
    @BindView(R.id.tv_pick_up_note) TextView mTvPickUpNote;
    @BindView(R.id.ll_special) LinearLayout mLlSpecial;
    @BindView(R.id.ll_goods) LinearLayout mLlGoods;
    @BindView(R.id.rl_order_title_finish) RelativeLayout mRlOrderTitleFinish;
    @BindView(R.id.rl_order_title_cancel) RelativeLayout mRlOrderTitleCancel;
    @BindView(R.id.tv_order) TextView mTvOrder;
    @BindView(R.id.cr_copy) CornerRoundTextView mCrCopy;
    @BindView(R.id.iv_direction) ImageView mIvDirection;
    @BindView(R.id.iv_direction_shipping) ImageView mIvDirectionShipping;
    @BindView(R.id.ll_arrive) LinearLayout llArrive;
    @BindView(R.id.ll_help) LinearLayout mLlHelp;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_shipping_address_detail) TextView mTvShippingAddressDetail;
    @BindView(R.id.tv_shipping_address) TextView mTvShippingAddress;
    @BindView(R.id.tv_shipping_note) TextView mTvShippingNote;
    @BindView(R.id.tv_shipping_dis) TextView mTvShippingDis;
    @BindView(R.id.tv_help_title) TextView mTvHelpTitle;
    @BindView(R.id.v_line) View mLine;

    @BindView(R.id.cr_remarks) CornerRoundTextView mCrRemark;
    @BindView(R.id.rl_pic) RelativeLayout mRl_pic;
    @BindView(R.id.tv_pic) TextView mTvPic;
    @BindView(R.id.rl_pics) RelativeLayout mRlPics;
    @BindView(R.id.ll_item_goods) LinearLayout mLlItemGoods;

    /**
     * Title from the intent. setOrderTitle also uses it to choose between the finished and the
     * cancelled header, so it must be set before any detail is shown.
     */
    private String mTitle;
    private OrderDetailNoMapPresenter mPresenter;
    /**
     * Stays -1 when the intent carried no supply_id, and in that case no detail is ever requested.
     */
    private long mSupplyId;
    private OrderDetailBean mOrderBean;

    /**
     * Order type value that selects the shop layout in showOrderDetail. Any other type takes the
     * service-goods path, including null, since equals is called on the constant.
     */
    private final String SHOP = "shop";
    private static boolean sIsPrePic =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = PresenterProviders.of(this , OrderDetailNoMapPresenter.class);
        // These calls use bound fields, so binding must already have happened when this runs.
        mIvDirection.setVisibility(View.GONE);
        mIvDirectionShipping.setVisibility(View.GONE);

    }


    @Override
    public void initLayout() {
        // Binding must come first: every view field is null until this call, and the title text is
        // written right after.
        ButterKnife.bind(this);
        mTitle = getIntent().getStringExtra("title");
        mTvTitle.setText(mTitle);
        // The default of -1 marks a missing id, and onResume checks for it.
        mSupplyId = getIntent().getLongExtra("supply_id", -1);
    }

    /**
     * Chooses the header by whether mTitle contains "完成". The finished header gets the promised
     * and actual arrival spans plus the order price. Otherwise the cancelled header gets the
     * status text and the deliverer fee.
     */
    private void setOrderTitle(OrderDetailBean orderBean) {
        SatusBean status_show = orderBean.getSatus_show();
        if (mTitle.contains("完成")) {
            mRlOrderTitleFinish.setVisibility(View.VISIBLE);
            mRlOrderTitleCancel.setVisibility(View.GONE);
            mTvOrder.setText(DELApplication.getForeign("要求送达："));
            mTvActual.setText(DELApplication.getForeign("实际送达："));
            if (status_show != null && status_show.getValue() != null) {
                long expect_arrive_second = status_show.getValue().getExpect_arrive_second();
                // Seconds are scaled to milliseconds and formatted with up to three time units;
                // for example, 1800 seconds becomes 1800000 ms. An empty result falls back to the
                // one-minute text.
                String s = ConvertUtils.millis2FitTimeSpan(expect_arrive_second * 1000L, 3);
                String time = "";
                if (!TextUtils.isEmpty(s)) {
                    time = s + "内";
                } else {
                    time = "1分钟内";

                }
                mTvOrderTime.setText(time);
                StringBuffer sb = new StringBuffer();

                String complete_time = ConvertUtils.millis2FitTimeSpan(status_show.getValue()
                        .getReal_arrive_second() * 1000L, 3);
                // Actual arrival span. An empty format falls back to one minute, the same as the
                // promised time.
                sb.append(TextUtils.isEmpty(complete_time)?"1分钟":complete_time);

                long time_left_second = status_show.getValue().getTime_left_second();
                // A negative time left means a late arrival, and its absolute value is appended
                // after two spaces and the overtime marker. For example, -90 seconds becomes 90000
                // ms. Zero or positive values add nothing.
                if (time_left_second < 0) {
                    String overTime = ConvertUtils.millis2FitTimeSpan(Math.abs(status_show.getValue()
                            .getTime_left_second()) * 1000L, 3);
                    if (TextUtils.isEmpty(overTime)) {
                        sb.append("  ").append("超时").append("1分钟");
                    } else {
                        sb.append("  ").append("超时").append(overTime);
                    }
                }

                if (!TextUtils.isEmpty(sb.toString())) {
                    mTvActualTime.setText(sb.toString());
                } else {
                    mTvActualTime.setText("");
                }
            }
            // The price is prefixed with the currency symbol, and this step is skipped when the
            // bean has no order.
            if (orderBean.getOrder() != null) {
                mTvPrice.setText(String.format("%s%s", DELApplication.getSymbolOfMoney() ,
                        orderBean.getOrder()
                        .getPrice()));

            }
        } else {
            mRlOrderTitleFinish.setVisibility(View.GONE);
            mRlOrderTitleCancel.setVisibility(View.VISIBLE);
            // The status text from the bean labels the cancellation. The amount shown is the
            // deliverer fee, not the order price.
            mTvCancel.setText(status_show.getValue().getStatus());
            mTvPriceCancel.setText(String.format("%s%s" ,DELApplication.getSymbolOfMoney() ,
                    orderBean.getDeliver_user_fee()));

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so returning to the screen refreshes the detail. Nothing is
        // requested without a valid id.
        if (mSupplyId != -1) {
            mPresenter.getOrderDetail(mSupplyId);
        }
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_order_detail_no_map;
    }


    /**
     * The back arrow closes the screen; its click is wired up in the binding class.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * The wait-dialog and toast callbacks of the view contract are empty, so loading states and
     * messages produce no UI on this screen.
     */
    @Override
    public void showWaitDialog() {

    }

    @Override
    public void showWaitDialog(int i) {

    }

    @Override
    public void showWaitDialog(String s) {

    }

    @Override
    public void hideWaitDialog() {

    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Fills every section from one bean. The title block reads mTitle, so initLayout must have run
     * first. Shop orders show the special-request list and the goods items, and hide the help
     * block and the divider. Other orders hide the special and goods blocks and show the help
     * block only when service goods exist.
     */
    public void showOrderDetail(OrderDetailBean orderBean) {
        this.mOrderBean = orderBean;
        setOrderTitle(orderBean);
        setAddressPart(orderBean.getPick_address(), orderBean.getUser_address());
        if (SHOP.equals(orderBean.getOrder().getOrder_type())){
            OrderDetailUtils.setSpecialPart(this ,mLvSpecial,mLlSpecial,orderBean);
            mTvGoodNum.setVisibility(View.GONE);
            mTvGoodsPrice.setVisibility(View.GONE);
            OrderDetailUtils.setGoodPart(this,mLlItemGoods,mTvPayment, mTvPaymentPrice,orderBean);
            mLlHelp.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }else {
            mLlSpecial.setVisibility(View.GONE);
            mLlGoods.setVisibility(View.GONE);
            mLine.setVisibility(View.VISIBLE);
            //设置物品部分
            if (orderBean.getService_goods()!=null) {
                OrderDetailUtils.setServiceGood(this, mTvHelpTitle,mCrRemark, mTvPic, mRlPics, mRl_pic,
                        this, mLvHelp,orderBean.getService_goods(),orderBean.getOrder().getOrder_type());
                mLlHelp.setVisibility(View.VISIBLE);
            }
        }
        //设置时间部分
        OrderDetailUtils.setStatusPart(this ,mTvArriveTime,llArrive,orderBean);

        OrderDetailUtils.setIncomePart(this,orderBean.getIncome_details(),mLvIncome);
        //设置订单部分
        OrderDetailUtils.setOrderPart(this , mCrCopy , mTvOrderNum , mLvOrder , orderBean.getOrder());
    }

    public static  void setIsPrePic(boolean isPre){
        sIsPrePic =isPre;
    }

    /**
     * Measures both distance strings at text size 14 and widens the pick-up distance view to the
     * larger of the two, so the address rows line up. For example, widths of 40 and 55 give 55.
     */
    private void setDistanceWidth(String pickUpMiles, String shippingMiles) {
        int pickWidth = Utils.getTextViewWidth(14, pickUpMiles, this);
        int shipWidth = Utils.getTextViewWidth(14, shippingMiles, this);
        Log.i("test", "pick = " + pickWidth + "   " + shipWidth);
        int max = Math.max(pickWidth, shipWidth);
        mTvPickUpDis.setWidth(max);
    }

    private void setAddressPart(AddressBean pickAddress, AddressBean userAddress) {
        try {
            setDistanceWidth(pickAddress.getMiles(), userAddress.getMiles());
            // INVISIBLE rather than GONE keeps the measured width in the layout while hiding the
            // pick-up distance.
            mTvPickUpDis.setVisibility(View.INVISIBLE);
            mTvPickUpNote.setText(pickAddress.getTag());
            mTvPickUpAddress.setText(pickAddress.getTitle());
            mTvPickUpAddressDetail.setText(pickAddress.getSub_title());

            mTvShippingDis.setText(userAddress.getMiles());
            mTvShippingNote.setText(userAddress.getTag());
            // The shipping row keeps its distance and tag. The address is replaced by a
            // hidden-address label, and its detail line is removed.
            mTvShippingAddress.setText(DELApplication.getForeign("已隐藏用户地址"));
            mTvShippingAddressDetail.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
