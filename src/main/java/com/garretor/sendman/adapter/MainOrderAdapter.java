/*
 * Lists order cards for a rider; each row shows the time left, pick-up and delivery addresses,
 * labels, a note and a bar of action buttons taken from an OrderBean. getView reuses rows through
 * a ButterKnife-bound ViewHolder and fills them through setAddress, setLabels, setNote, setButton
 * and setListener. The output also depends on mStatus, which the constructor fixes. Tapping a
 * navigation icon runs jumpToNavi, which picks bike, walk or map-app driving navigation from the
 * saved nav_type setting. Each call to freshOrderTime counts every order's remaining seconds down
 * by one and redraws the list.
 */
package com.garretor.sendman.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.activity.CNaviGuideActivity;
import com.garretor.sendman.activity.MainActivity;
import com.garretor.sendman.bean.ButtonBean;
import com.garretor.sendman.bean.LabelBean;
import com.garretor.sendman.bean.OrderBean;
import com.garretor.sendman.utils.BikeRouteHelper;
import com.garretor.sendman.utils.Constant;
import com.garretor.sendman.utils.FileUtil;
import com.garretor.sendman.utils.OrderDetailUtils;
import com.garretor.sendman.utils.PositionUtils;
import com.garretor.sendman.utils.TextUtil;
import com.garretor.sendman.utils.TimeUtils;
import com.garretor.sendman.utils.Utils;
import com.garretor.sendman.utils.WalkRouteHelper;
import com.garretor.sendman.wighet.CornerRoundTextView;

import java.util.ArrayList;
import java.util.List;

public class MainOrderAdapter extends BaseAdapter {

    /**
     * Button style codes that setButton matches against ButtonBean.getStyle(); they share numbers
     * with the status values below but are never compared with them.
     */
    private final int TEXT = 1;
    private final int REFUSE = 2;
    private final int PHONE = 3;
    private final int THROW_BACK = 4;
    private final int TRANS_ORDER = 5;
    /**
     * Values of mStatus: the first constructor receives one as its status argument, and the title
     * constructor always sets ORDER_COUNT.
     */
    private final int NEW = 0; //新单
    private final int PICK = 1; //取货中
    private final int FINISH = 2; // 已完成
    private final int ORDER_COUNT = 3; // 订单数量页面
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Null when the title constructor was used; addRoundButton checks it before passing a button
     * action on.
     */
    private MainActivity mMainActivity;
    /**
     * Held by reference: setOrderList swaps it, and freshOrderTime changes its beans in place.
     */
    private List<OrderBean> mOrderList;
    /**
     * Chooses how setAddress shows the price, sequence and hidden parts, and is passed along with
     * every button action.
     */
    private int mStatus;

    private View mRootView;

    /**
     * Shown in tvStatus on every card of the order-count page; only the title constructor sets it.
     */
    private String mOrderTitle;

    /**
     * Start point for the bike and walk route helpers: the rider's position when a navigation
     * icon is tapped, null while no position is known.
     */
    private LatLng mCurrent;

    /**
     * Values of the nav_type setting that jumpToNavi compares; any value other than walk or bike,
     * car included, falls to the driving branch.
     */
    private final String WALK = "walk";
    private final String BIKE = "bike";
    private final String CAR = "car";

    // 接收算路结果
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Receives route-planning results from routePlanToNavi on the main looper: 8000 opens
            // CNaviGuideActivity, 1002 logs the traffic_limit_info string from the Bundle in
            // msg.obj, and 1000 and all other codes are ignored.
            switch (msg.what) {
                case 8000:
                    // 算路成功
                    ToastUtils.showLong("算路成功准备进入导航");
                    Intent intent = new Intent(mContext, CNaviGuideActivity.class);
                    mContext.startActivity(intent);
                    break;
                case 1000:
                    break;
                case 1002:
                    Bundle bundle = ((Bundle) msg.obj);
                    if (bundle != null) {
                        String info = bundle.getString("traffic_limit_info");
                        Log.e("OnSdkDemo", "info = " + info);
                    }
                    break;
                default:
            }
        }
    };

    /**
     * The context must be a MainActivity, because the last step casts it and throws
     * ClassCastException otherwise.
     */
    public MainOrderAdapter(Context context, final List<OrderBean> orderBeans, int status) {
        this.mContext = context;
        this.mOrderList = orderBeans;
        layoutInflater = LayoutInflater.from(context);
        this.mStatus = status;
        this.mMainActivity = (MainActivity) this.mContext;
    }

    /**
     * Builds the order-count variant: mStatus is fixed to ORDER_COUNT and mMainActivity stays
     * null, so any Context is accepted here.
     */
    public MainOrderAdapter(Context context, final List<OrderBean> orderBeans, String title) {
        this.mContext = context;
        this.mOrderList = orderBeans;
        layoutInflater = LayoutInflater.from(context);
        this.mStatus = ORDER_COUNT;
        this.mOrderTitle = title;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list instead of failing.
        return null == mOrderList ? 0 : mOrderList.size();
    }

    @Override
    public Object getItem(int position) {
        return mOrderList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // A new row is inflated only when there is none to reuse; a reused row brings its
        // ViewHolder back through its tag.
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.grid_main_order, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        OrderBean orderBean = mOrderList.get(position);

        // TimeUtils builds the styled remaining-time text from the type and the seconds that
        // freshOrderTime counts down.
        SpannableString timeSpannableString = TimeUtils.showTime(mContext, orderBean.getTime_left_type(), orderBean.getTime_left_second());
        holder.getTvTime().setText(timeSpannableString);

        // Every set step runs on each bind because a reused row still carries the previous order's
        // texts, visibility and added children.
        setAddress(holder, orderBean);

        setLabels(holder, orderBean);

        setNote(holder, orderBean);

        // Holds the row being bound, which addPhoneImage passes on to getPhoneImage.
        mRootView = view;
        // setButton must come after the mRootView assignment, because phone buttons read that
        // field.
        setButton(holder, orderBean);
        setListener(holder, orderBean);
        view.setTag(holder);
        // Only the row at the last position gets a 30dp bottom margin; a recycled row loses it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.llOrder.getLayoutParams();
        params.bottomMargin = position == mOrderList.size() - 1 ? SizeUtils.dp2px(30) : 0;
        holder.llOrder.setLayoutParams(params);
        return view;
    }

    /**
     * Listeners are replaced on every bind, and each one reads the order's coordinates when
     * tapped, so a reused row always navigates to the order it shows now.
     */
    private void setListener(ViewHolder holder, final OrderBean orderBean) {
        holder.ivDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LatLng latLng = new LatLng(
                        Double.valueOf(orderBean.getPick_address().getLat()),
                        Double.valueOf(orderBean.getPick_address().getLng()));
                jumpToNavi(latLng);
            }
        });
        holder.ivDirectionShipping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LatLng latLng = new LatLng(
                        Double.valueOf(orderBean.getUser_address().getLat()),
                        Double.valueOf(orderBean.getUser_address().getLng()));
                jumpToNavi(latLng);
            }
        });
    }

    /**
     * An empty or missing nav_type counts as "bike". "walk" uses the walk helper. Any other value
     * opens driving navigation in the Baidu Map app. Both helpers start from mCurrent, the device
     * position.
     */
    private void jumpToNavi(LatLng latLng) {
        // The position is read again on each tap; with no fix, mCurrent becomes null and is passed
        // to the helpers as it is.
        BDLocation location = PositionUtils.getCurrentLocation(mContext);
        mCurrent = location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
        String navType = SPUtils.getInstance("config").getString("nav_type");
        if (BIKE.equals(navType) || TextUtils.isEmpty(navType)) {
            BikeRouteHelper bikeRouteHelper = new BikeRouteHelper(mContext, mCurrent, latLng);
            bikeRouteHelper.initBaiduMapHelper();
        } else if (WALK.equals(navType)) {
            WalkRouteHelper walkRouteHelper = new WalkRouteHelper(mContext, mCurrent, latLng);
            walkRouteHelper.initWalkRouteHelper();
        } else {
            // The driving branch ignores mCurrent and puts only the destination into the URI.
            final boolean isInstalled = Utils.isAvilible(mContext, "com.baidu.BaiduMap");
            if (isInstalled) {
                // For example, latitude 31.2 and longitude 121.5 give location=31.2,121.5 followed
                // by the fixed src and driving mode parameters.
                Uri uri = Uri.parse(
                        "baidumap://map/navi?location=" + latLng.latitude + "," + latLng.longitude
                                + "&src=andr.baidu.openAPIdemo&mode=driving");
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else
                Toast.makeText(mContext, DELApplication.getForeign("请安装百度地图"), Toast.LENGTH_LONG)
                        .show();
        }
    }

    /**
     * Starts the navigation engine with the SD path and the app folder name; only initSuccess goes
     * on to plan the car route, so a failed init never reaches routePlanToNavi.
     */
    public void initNaviCar(final LatLng startPoint, final LatLng endPoint) {
        // 初始化导航引擎
        BaiduNaviManagerFactory.getBaiduNaviManager().init(mContext,
                FileUtil.getSDPath(),
                DELApplication.APP_FOLDER_NAME, new IBaiduNaviManager.INaviInitListener() {
                    @Override
                    public void onAuthResult(int status, String msg) {
                        if (0 != status) {
                            String result = "key校验失败, " + msg;
                        }
                    }

                    @Override
                    public void initStart() {
                        ToastUtils.showLong("百度导航引擎初始化开始");
                    }

                    @Override
                    public void initSuccess() {
                        ToastUtils.showLong("百度导航引擎初始化成功");
                        routePlanToNavi(null, startPoint, endPoint);
                    }

                    @Override
                    public void initFailed(int i) {
                        ToastUtils.showLong("百度导航引擎初始化失败 ");
                    }
                });
    }

    private void routePlanToNavi(final Bundle bundle, final LatLng startPoint,
                                 final LatLng endPoint) {
        // The node list must hold the start and then the end, in that order.
        List<BNRoutePlanNode> list = new ArrayList<>();

        BNRoutePlanNode sNode = new BNRoutePlanNode.Builder().longitude(startPoint.longitude).latitude(startPoint.latitude).build();
        BNRoutePlanNode eNode = new BNRoutePlanNode.Builder().longitude(endPoint.longitude).latitude(endPoint.latitude).build();

        list.add(sNode);
        list.add(eNode);
        // A cruiser session that is running is stopped before a new route is planned.
        if (BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted()) {
            BaiduNaviManagerFactory.getCruiserManager().stopCruise();
        }
        // The result comes back later as a message to handler, which opens guidance on success.
        BaiduNaviManagerFactory.getRoutePlanManager()
                .routePlanToNavi(list, 1, bundle, handler);
    }

    /**
     * Rebuilds the bottom bar from orderBean.getBtns(): a null list hides the bar, and an empty
     * list shows it with no buttons.
     */
    private void setButton(ViewHolder holder, OrderBean orderBean) {
        List<ButtonBean> buttons = orderBean.getBtns();
        if (null != buttons) {
            holder.getRlBottomBtn().setVisibility(View.VISIBLE);
            // Children are cleared first because a reused row still holds the previous order's
            // buttons.
            holder.getRlBottomBtn().removeAllViews();
            // A transfer order shows only the transfer countdown bar and ignores its button list.
            if (orderBean.isIs_transfer_order()) { // 显示转移状态按钮
                addTransOrderButton(orderBean, holder);
            } else {
                // Buttons are added from the last to the first; with three buttons, i runs 2, 1, 0
                // and only i = 2 gets isLast true, so OrderDetailUtils receives each button's
                // original index.
                for (int i = buttons.size() - 1; i >= 0; i--) {
                    ButtonBean buttonBean = buttons.get(i);
                    boolean isLast = i == buttons.size() - 1;
                    switch (buttonBean.getStyle()) {
                        case TEXT:
                        case REFUSE:
                            addRoundButton(holder, buttonBean, i, isLast, orderBean);
                            break;
                        case PHONE: // 电话
                            addPhoneImage(i, holder, orderBean, isLast);
                            break;
                        case THROW_BACK:
                        case TRANS_ORDER:
                            setOrderOpt(holder, i == buttons.size() - 1, buttonBean, i);
                            break;
                        default:
                            // Any style outside 1 to 5 throws here and stops the row from binding.
                            throw new IllegalStateException("Unexpected value: " + buttonBean.getStyle());
                    }
                }
            }
        } else { // 如果没有按钮（队列单）
            holder.getRlBottomBtn().setVisibility(View.GONE);
        }
    }

    /**
     * 添加转移订单按钮
     */
    private void addTransOrderButton(OrderBean orderBean, ViewHolder holder) {
        // Builds a full-width bar, 44dp high, whose text shows how long the transfer has left.
        CornerRoundTextView textView = new CornerRoundTextView(mContext);
        textView.setBackgroundColor(mContext.getResources().getColor(R.color.trans_order_btn_background));
        // Math.abs uses the size of a negative count, and multiplying by 1000L converts seconds to
        // milliseconds in long arithmetic; for example -90 becomes 90000 ms before formatting.
        String timeLeftStr = Utils.millis2FitTimeSpan(Math.abs(orderBean.getTransfer_left_second() * 1000L));
        textView.setText("已转出，等待其他骑手接受(" + timeLeftStr + ")");
        textView.setTextColor(mContext.getResources().getColor(R.color.white));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.height = SizeUtils.dp2px(44);
        textView.setLayoutParams(params);
        holder.getRlBottomBtn().addView(textView);
    }

    private void addPhoneImage(int i, ViewHolder holder, OrderBean orderBean, boolean isLast) {
        // The image is built from the order's phone list and placed by index i and isLast, the
        // same as the other buttons.
        ImageView phone = OrderDetailUtils.getPhoneImage(mContext, isLast, i, orderBean.getPhone_lists(), mRootView);
        holder.getRlBottomBtn().addView(phone);
    }


    private void setOrderOpt(ViewHolder holder, boolean isLast, ButtonBean buttonBean, int i) {
        // A throw-back or transfer button is built by OrderDetailUtils from the button data, its
        // index and isLast; this adapter only adds it and sets no click listener of its own.
        TextView textView = OrderDetailUtils
                .getOrderOpt(mContext, buttonBean, i, isLast, holder.getRlBottomBtn());
        holder.getRlBottomBtn().addView(textView);
    }

    private void setNote(ViewHolder holder, OrderBean orderBean) {
        // Cleared first so that a reused row never shows two notes.
        holder.mLlNote.removeAllViews();
        if(TextUtils.isEmpty(orderBean.getNote())){
            holder.mLlNote.setVisibility(View.GONE);
        } else {
            holder.mLlNote.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            CornerRoundTextView textView = new CornerRoundTextView(mContext);
            textView.setLayoutParams(layoutParams);
            // The shown text is the translated prefix plus the note, and the note is also passed
            // as the word that changeColorByWord is given the text_gray color for.
            String newStr = DELApplication.getForeign("备注：") + orderBean.getNote();
            textView.setText(TextUtil.changeColorByWord(mContext.getResources().getColor(R.color.text_gray), newStr, orderBean.getNote()));
            textView.setTextColor(mContext.getResources().getColor(R.color.theme_blue_dark));
            textView.setBackgroundColor(Color.parseColor("#F7F7F7"));
            // These padding values are raw pixels, unlike the dp-based sizes used elsewhere in
            // this adapter.
            textView.setPadding(17, 10, 17, 10);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.mLlNote.addView(textView);
        }
    }

    /**
     * Draws one rounded tag per label; a null list hides the row, and an empty list leaves it
     * visible but empty.
     */
    private void setLabels(ViewHolder holder, OrderBean orderBean) {
        holder.mLlLabel.removeAllViews();
        List<LabelBean> labelBeans = orderBean.getLabels();
        if (null != labelBeans) {
            holder.mLlLabel.setVisibility(View.VISIBLE);
            for (int i = 0; i < labelBeans.size(); i++) {
                CornerRoundTextView textView = setRoundTextView(labelBeans.get(i), i);
                holder.mLlLabel.addView(textView);
            }
        } else {
            holder.mLlLabel.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setAddress(final ViewHolder holder, final OrderBean orderBean) {
        // OrderDetailUtils fills the distance, note and address texts and the two navigation
        // icons, using show_nav; the steps below may then hide parts of them for the order-count
        // page.
        OrderDetailUtils.setAddress(mContext, orderBean.getPick_address(), orderBean.getUser_address(),
                holder.tvPickUpDis, holder.tvPickUpNote, holder.tvPickUpAddress,
                holder.tvPickUpAddressDetail, holder.tvShippingDis, holder.tvShippingNote,
                holder.tvShippingAddress, holder.tvShippingAddressDetail,
                holder.ivDirection, holder.ivDirectionShipping, orderBean.isShow_nav());
        //订单显示和标签在一个位置
        if(TextUtils.isEmpty(orderBean.getShow_status())){
            holder.tvLabel.setVisibility(View.GONE);
        } else {
            holder.tvLabel.setVisibility(View.VISIBLE);
            holder.tvLabel.setText(orderBean.getShow_status());
        }
        // NEW and ORDER_COUNT show the fee with the currency symbol in red at 15sp and hide the
        // sequence; every other status shows the fetch number in black at 25sp with the sequence
        // visible.
        if (mStatus == NEW) { //新单
            holder.tvPrice.setText(DELApplication.getSymbolOfMoney() + orderBean.getDeliver_user_fee());
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.text_red));
            holder.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.tvSequence.setVisibility(View.GONE);
        } else if (mStatus == ORDER_COUNT) { // 删除信息
            holder.tvPickUpDis.setVisibility(View.INVISIBLE);
            holder.ivDirection.setVisibility(View.GONE);
            holder.ivDirectionShipping.setVisibility(View.GONE);
            holder.tvShippingAddress.setText(DELApplication.getForeign("已隐藏收货地址"));
            holder.tvShippingAddressDetail.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText(mOrderTitle);
            holder.mTvTime.setVisibility(View.GONE);
            holder.tvSequence.setVisibility(View.GONE);
            holder.tvPrice.setText(DELApplication.getSymbolOfMoney() + orderBean.getDeliver_user_fee());
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.text_red));
            holder.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            holder.tvPrice.setText(String.valueOf(orderBean.getFetch_number()));
            holder.tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.text_black));
            holder.tvSequence.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 构造圆角标签
     */
    private CornerRoundTextView setRoundTextView(LabelBean bean, int index) {
        // Bordered labels draw a 0.5dp border in font_color, and the others fill with background;
        // Color.parseColor throws IllegalArgumentException on a malformed color string.
        CornerRoundTextView textView = new CornerRoundTextView(mContext);
        if (bean.isWith_border()) {
            textView.setBorder(Color.parseColor(bean.getFont_color()), SizeUtils.dp2px(0.5f));
        } else {
            textView.setBackgroundColor(Color.parseColor(bean.getBackground()));
        }

        textView.setText(bean.getTxt());
        textView.setTextColor(Color.parseColor(bean.getFont_color()));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int horizontalPadding = SizeUtils.dp2px(6);
        int verticalPadding = SizeUtils.dp2px(4);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        // Every label after the first gets a 5dp left margin, so the tags sit 5dp apart; the first
        // keeps default params.
        if (index != 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(SizeUtils.dp2px(5), 0, 0, 0);
            textView.setLayoutParams(layoutParams);
        }
        return textView;
    }


    private void addRoundButton(ViewHolder holder, final ButtonBean buttonBean, int i, boolean isLast,
                                final OrderBean orderBean) {
        // OrderDetailUtils builds and places the button, and the listener added here carries out
        // its action.
        CornerRoundTextView textView = OrderDetailUtils
                .getButton(mContext, buttonBean, i, isLast, holder.getRlBottomBtn());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A grab_order tap broadcasts the close-sound action before the status update is
                // sent.
                if ("grab_order".equals(buttonBean.getAction())) {
                    Intent intent = new Intent(Constant.broadCast_CloseMp3);
                    mContext.sendBroadcast(intent);
                }
                // Cards of the order-count page (title constructor) have no main screen to act on.
                if (mMainActivity != null)
                    mMainActivity.updateOrderStatus(orderBean, buttonBean.getAction(),
                            String.valueOf(DELApplication.sCurrentDeliver.getUid()), mStatus);
            }
        });
        holder.getRlBottomBtn().addView(textView);
    }

    /**
     * ButterKnife fills these fields through the generated binding, and they keep pointing at the
     * row this holder was created for.
     */
    public static class ViewHolder {
        @BindView(R.id.tv_sequence)
        TextView tvSequence;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_pick_up_dis)
        TextView tvPickUpDis;
        @BindView(R.id.tv_pick_up_note)
        TextView tvPickUpNote;
        @BindView(R.id.tv_pick_up_address)
        TextView tvPickUpAddress;
        @BindView(R.id.tv_pick_up_address_detail)
        TextView tvPickUpAddressDetail;
        @BindView(R.id.tv_shipping_dis)
        TextView tvShippingDis;
        @BindView(R.id.tv_shipping_address)
        TextView tvShippingAddress;
        @BindView(R.id.tv_shipping_note)
        TextView tvShippingNote;
        @BindView(R.id.tv_shipping_address_detail)
        TextView tvShippingAddressDetail;
        @BindView(R.id.ll_label)
        LinearLayout mLlLabel;
        @BindView(R.id.ll_note)
        LinearLayout mLlNote;
        @BindView(R.id.rl_bottom_btn)
        RelativeLayout mRlBottomBtn;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.iv_direction)
        ImageView ivDirection;
        @BindView(R.id.iv_direction_shipping)
        ImageView ivDirectionShipping;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ll_order)
        LinearLayout llOrder;


        /**
         * Binds every annotated field from view; the returned Unbinder is not kept, so the
         * bindings last as long as the holder.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public RelativeLayout getRlBottomBtn() {
            return mRlBottomBtn;
        }

        public TextView getTvTime() {
            return mTvTime;
        }
    }

    /**
     * Returns the live list, not a copy, so changes to it appear on the next redraw.
     */
    public List<OrderBean> getOrderList() {
        return mOrderList;
    }

    /**
     * Does not redraw; the caller must call notifyDataSetChanged afterwards.
     */
    public void setOrderList(List<OrderBean> orderList) {
        mOrderList = orderList;
    }

    /**
     * Requires a non-null list. For a transfer order the absolute transfer seconds count down: -3
     * becomes 2 and is stored as positive. When the count reaches zero, for example from 1, the
     * action broadcasts ACTION_UPDATE_ORDER_LIST and leaves the stored value unchanged, so every
     * later call broadcasts again until the list is replaced.
     */
    public void freshOrderTime() {
        for (int i = 0; i < mOrderList.size(); i++) {
            OrderBean orderBean = mOrderList.get(i);
            orderBean.setTime_left_second(orderBean.getTime_left_second() - 1);
            if(orderBean.isIs_transfer_order()) {
                long tranLeft = Math.abs(orderBean.getTransfer_left_second()) - 1;
                if(tranLeft <= 0){
                    // 转单倒计时结束，通知刷新订单
                    Intent intent = new Intent(Constant.ACTION_UPDATE_ORDER_LIST);
                    mContext.sendBroadcast(intent);
                } else {
                    orderBean.setTransfer_left_second(tranLeft);
                }
            }
        }
        // Redraws every row, so each card's time text and transfer bar pick up the new counts.
        notifyDataSetChanged();
    }
}
