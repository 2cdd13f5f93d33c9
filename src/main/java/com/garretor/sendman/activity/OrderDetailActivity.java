/*
 * Shows one delivery order on a map, with a pull-up drawer for its details and action buttons that
 * change the order's status. initLayout reads the supply id and display type from the intent, and
 * onResume asks the presenter for the order each time the screen returns. showOrderDetail fills
 * the drawer and starts the map. That start launches location updates and route searches, and
 * MyLocationListener keeps redrawing the rider marker together with the pickup and delivery
 * markers. The chosen travel mode ("bike", "walk" or "car", stored under "nav_type" in the
 * "config" preferences) decides which route searches run and which navigation path the direction
 * icons open.
 */
package com.garretor.sendman.activity;

import android.content.Intent;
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
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.previewlibrary.ZoomMediaLoader;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.baidumap.BikingRouteOverlay;
import com.garretor.sendman.baidumap.DrivingRouteOverlay;
import com.garretor.sendman.baidumap.OverlayManager;
import com.garretor.sendman.baidumap.WalkingRouteOverlay;
import com.garretor.sendman.bean.ButtonBean;
import com.garretor.sendman.bean.OrderDetailBean;
import com.garretor.sendman.bean.PhoneBean;
import com.garretor.sendman.mvpbase.BaseView;
import com.garretor.sendman.mvpbase.PresenterProviders;
import com.garretor.sendman.presenter.OrderDetailPresenter;
import com.garretor.sendman.service.ForegroundService;
import com.garretor.sendman.utils.BikeRouteHelper;
import com.garretor.sendman.utils.Constant;
import com.garretor.sendman.utils.FileUtil;
import com.garretor.sendman.utils.GlideImageLoader;
import com.garretor.sendman.utils.OrderDetailUtils;
import com.garretor.sendman.utils.PositionUtils;
import com.garretor.sendman.utils.TimeUtils;
import com.garretor.sendman.utils.Utils;
import com.garretor.sendman.utils.WalkRouteHelper;
import com.garretor.sendman.wighet.CornerRoundTextView;
import com.garretor.sendman.wighet.MyContentScrollView;
import com.garretor.sendman.wighet.dialog.InteractiveDialog;
import com.garretor.sendman.wighet.dialog.OnDialogClickListener;
import com.yinglan.scrolllayout.ScrollLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for an order in status type 1; orders in any other status type are handed to
 * OrderDetailNoMapActivity and this screen closes itself. It implements BaseView so
 * OrderDetailPresenter can report back to it, and it keeps the map, the location client and the
 * route search alive from the first loaded order until onDestroy.
 */
public class OrderDetailActivity extends BaseActivity implements BaseView {

    /**
     * While set, onWindowFocusChanged skips re-measuring the drawer and map. Returning from a
     * picture preview therefore leaves the layout as it was. Only onCreate clears it here.
     */
    public static boolean sIsPrePic;
    /**
     * Log tag holding this class's full name; it is used only in the clipboard log line.
     */
    private final String TAG = getClass().getName();
    private final int NEW_TASK = 0, TEXT = 1, REFUSE = 2, PHONE = 3, THROW_BACK = 5, TRANS_ORDER = 4;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R.id.map)
    MapView mMap;
    @BindView(R.id.cr_copy)
    CornerRoundTextView mCrCopy;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_sequence)
    TextView mTvSequence;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_pick_up_dis)
    TextView mTvPickUpDis;
    @BindView(R.id.tv_pick_up_note)
    TextView mTvPickUpNote;
    @BindView(R.id.tv_pick_up_address)
    TextView mTvPickUpAddress;
    @BindView(R.id.tv_shipping_dis)
    TextView mTvShippingDis;
    @BindView(R.id.tv_shipping_note)
    TextView mTvShippingNote;
    @BindView(R.id.tv_shipping_address)
    TextView mTvShippingAddress;
    @BindView(R.id.iv_direction)
    ImageView mIvDirection;
    @BindView(R.id.iv_direction_shipping)
    ImageView mIvDirectionShipping;
    @BindView(R.id.tv_good_num)
    TextView mTvGoodNum;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_arrive_time)
    TextView mTvArriveTime;
    @BindView(R.id.lv_order)
    ListView mLvOrder;
    @BindView(R.id.lv_income)
    ListView mLvIncome;
    @BindView(R.id.sv_detail)
    MyContentScrollView mSvDetail;
    @BindView(R.id.rl_bottom_btn_all)
    RelativeLayout mRlBottomBtnAll;
    @BindView(R.id.ll_order)
    LinearLayout mLlOrder;
    @BindView(R.id.ll_sv_head)
    LinearLayout mLlSvHead;
    @BindView(R.id.tv_car)
    TextView mTvCar;
    @BindView(R.id.tv_bike)
    TextView mTvBike;
    @BindView(R.id.tv_walk)
    TextView mTvWalk;
    @BindView(R.id.ll_more)
    LinearLayout mLlMore;
    @BindView(R.id.ll_bike)
    LinearLayout mLlBike;
    @BindView(R.id.ll_car)
    LinearLayout mLlCar;
    @BindView(R.id.ll_person)
    LinearLayout mLlPerson;
    @BindView(R.id.v_under_car)
    View mVUnderCar;
    @BindView(R.id.iv_car)
    ImageView mIvCar;
    @BindView(R.id.iv_walk)
    ImageView mIvWalk;
    @BindView(R.id.iv_bike)
    ImageView mIvBike;
    @BindView(R.id.ll_goods)
    LinearLayout mLlGoods;
    @BindView(R.id.ll_item_goods)
    LinearLayout mLlItemGoods;
    @BindView(R.id.tv_payment)
    TextView mTvPayment;
    @BindView(R.id.tv_payment_price)
    TextView mTvPaymentPrice;
    @BindView(R.id.tv_exit)
    TextView mTvExit;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.sl_detail)
    ScrollLayout mSlDetail;
    @BindView(R.id.rl_iv_view)
    RelativeLayout mRlIvView;
    @BindView(R.id.rl_order_title)
    RelativeLayout mRlOrderTitle;
    @BindView(R.id.tv_pick_up_address_detail)
    TextView mTvPickUpAddressDetail;
    @BindView(R.id.tv_shipping_address_detail)
    TextView mTvShippingAddressDetail;
    @BindView(R.id.rl_pic)
    RelativeLayout mRl_pic;
    @BindView(R.id.lv_special)
    ListView lvSpecial;
    @BindView(R.id.ll_special)
    LinearLayout llSpecial;
    @BindView(R.id.tv_special)
    TextView tvSpecial;
    @BindView(R.id.tv_arrive)
    TextView mTvArrive;
    @BindView(R.id.ll_arrive)
    LinearLayout llArrive;
    @BindView(R.id.rl_pics)
    RelativeLayout mRlPics;
    @BindView(R.id.lv_help)
    ListView mLvHelp;
    @BindView(R.id.cr_remarks)
    CornerRoundTextView mCrRemark;
    @BindView(R.id.tv_pic)
    TextView mTvPic;
    @BindView(R.id.tv_help_title)
    TextView mTvHelpTitle;
    @BindView(R.id.v_line)
    View mLine;
    @BindView(R.id.ll_help)
    LinearLayout mLlHelp;
    @BindView(R.id.tv_goods)
    TextView mTvGoods;

    /**
     * Tracked location of the rider, set by MyLocationListener when the fix has moved far enough.
     * Null until the first fix arrives, which is why jumpToNavi can receive a null start.
     */
    private boolean mIsFirst = true;
    private LatLng mCurrent;
    private OrderDetailPresenter mPresenter;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private long mSupplyId;
    private int mType;
    private RoutePlanSearch mSearch;
    /**
     * Overlays drawn by each new OverlayManager: the pickup and delivery markers from
     * setAddressMarker plus the current rider marker. zoomToSpan fits the camera to exactly these
     * items.
     */
    private List<OverlayOptions> mShowList;
    /**
     * Rider marker currently in mShowList, kept so showLatLng can remove it before adding the next
     * one.
     */
    private MarkerOptions mPositionOptions;
    /**
     * Overlay manager from the last showLatLng call, removed from the map before a new one is
     * added.
     */
    private OverlayManager mOverlayManager;
    /**
     * Raw "nav_type" preference; empty means the bike default in showRoute and jumpToNavi.
     */
    private String mNavType;
    private SPUtils mSp;
    @BindView(R.id.ll_fresh)
    LinearLayout mLlFresh;
    @BindView(R.id.ll_point)
    LinearLayout mLlPoint;
    /**
     * Seconds a transferred order waits for the other rider before returning, shown in minutes in
     * the transfer dialog.
     */
    private int mTranSecond;
    private OrderDetailBean mOrderBean;
    /**
     * Order type whose detail shows goods and special requirements instead of the help-service
     * section.
     */
    private final String SHOP = "shop";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A picture preview opened from an earlier detail screen no longer counts.
        sIsPrePic = false;
        // The preview loader is set up before any picture in the detail can be opened.
        // ForegroundService is started here and stopped again in onDestroy, so it runs for the
        // lifetime of this screen.
        ZoomMediaLoader.getInstance().init(new GlideImageLoader());
        Intent intent = new Intent(this, ForegroundService.class);
        startService(intent);
    }

    @Override
    public void initLayout() {
        // Views must be bound before setAllWidgetText writes into them. A missing "supply_id"
        // extra becomes -1, and a missing "type" becomes 1, which selects the fetch-number title
        // in setTitlePart. mShowList is created here, before any order or location can add markers
        // to it.
        ButterKnife.bind(this);
        mSupplyId = getIntent().getLongExtra("supply_id", -1L);
        mType = getIntent().getIntExtra("type", 1);
        mPresenter = PresenterProviders.of(this, OrderDetailPresenter.class);
        setAllWidgetText();
        mShowList = new ArrayList<>();
        mSp = SPUtils.getInstance("config");
        showNavType();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is requested again on every resume, so coming back from transfer selection or
        // navigation reloads it. A status change made elsewhere is therefore picked up.
        mPresenter.getOrderDetail(mSupplyId);
        Log.i("title", "onResume");
    }

    private void showNavType() {
        // mNavType keeps the stored value, which may be empty, while the local copy falls back to
        // "bike" for display. As a result, only the row of the chosen mode is shown and selected,
        // next to the "more" row that expands all three. The divider under the car row is visible
        // only when car is the chosen mode.
        String navType = mSp.getString("nav_type");
        mNavType = navType;
        mLlMore.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(navType)) {
            navType = "bike";
        }
        mLlPerson.setVisibility(navType.equals("walk") ? View.VISIBLE : View.GONE);
        mLlPerson.setSelected(navType.equals("walk"));
        int visibility = navType.equals("car") ? View.VISIBLE : View.GONE;
        mLlCar.setVisibility(visibility);
        mVUnderCar.setVisibility(visibility);
        mLlCar.setSelected(navType.equals("car"));
        mLlBike.setVisibility(navType.equals("bike") ? View.VISIBLE : View.GONE);
        mLlBike.setSelected(navType.equals("bike"));
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.i("title", "onWindowFocusChanged");
        if (!sIsPrePic) {
            Log.i("titleHeight", "head height = " + mLlSvHead.getHeight() + "   address height" + mLlOrder.getHeight());
            int maxOffset = getMaxOfDrawer();
            initScrollLayout(maxOffset);
            setMapArea(maxOffset);
            mMap.showZoomControls(false);
            mSvDetail.setTopView(R.id.ll_sv_head);
        }
    }

    private void setMapArea(int orderDetailMaxOffset) {
        // The map gets the screen height minus the open drawer and the bottom bar, adding back
        // twice the bar's bottom padding. Example: screen 2000, offset 800, bar 150, padding 20
        // gives 2000 - 800 - 150 + 40 = 1090. The same params object is also given to mRlIvView,
        // so both views share one size.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mMap.getLayoutParams();
        layoutParams.height = ScreenUtils.getAppScreenHeight() - orderDetailMaxOffset - mRlBottomBtnAll.getHeight() + mRlBottomBtnAll.getPaddingBottom() * 2;
        mMap.setLayoutParams(layoutParams);
        mRlIvView.setLayoutParams(layoutParams);
    }

    private void initBaiduMap() {
        // Map setup starts only after an order is loaded, because showRoute reads the pickup and
        // delivery coordinates from mOrderBean.
        mBaiduMap = mMap.getMap();
        setBaiduMapOption();
        setRoadSearch();
    }

    private void setBaiduMapOption() {
        // A reload replaces the client, so the one it replaces stops first.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        // GPS is enabled and coordinates come back as bd09ll, matching the map. The 1000 ms scan
        // span makes the listener fire repeatedly, roughly once a second, instead of once.
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        mLocationClient.start();
    }

    private void setRoadSearch() {
        // The search object is created once and reused on reloads. Only its result listener is
        // replaced each time.
        if (mSearch == null) {
            mSearch = RoutePlanSearch.newInstance();
        }
        mBaiduMap.setMyLocationEnabled(true);
        OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
                // Each result draws only its first route line as a new overlay. A result with no
                // lines draws nothing. Because showRoute starts two searches, two overlays (to
                // pickup, then to delivery) are usually added.
                WalkingRouteOverlay overlay = new WalkingRouteOverlay(mBaiduMap);
                if (walkingRouteResult.getRouteLines() != null && walkingRouteResult.getRouteLines().size() > 0) {
                    overlay.setData(walkingRouteResult.getRouteLines().get(0));
                    overlay.addToMap();
                }
            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                if (drivingRouteResult.getRouteLines() != null && drivingRouteResult.getRouteLines().size() > 0) {
                    overlay.setData(drivingRouteResult.getRouteLines().get(0));
                    overlay.addToMap();
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
                BikingRouteOverlay overlay = new BikingRouteOverlay(mBaiduMap);
                if (bikingRouteResult.getRouteLines() != null && bikingRouteResult.getRouteLines().size() > 0) {
                    overlay.setData(bikingRouteResult.getRouteLines().get(0));
                    overlay.addToMap();
                }
            }
        };
        mSearch.setOnGetRoutePlanResultListener(listener);
        showRoute();
    }

    private void showRoute() {
        // Two legs are planned from the last known position: rider to pickup, and pickup to
        // delivery. Latitude and longitude are parsed from strings with Double.valueOf, so a
        // non-numeric value throws NumberFormatException. The pickup and delivery markers are
        // added right after the searches start, without waiting for the route results.
        BDLocation currentLocation = PositionUtils.getCurrentLocation(this);
        if (currentLocation != null) {
            PlanNode location = PlanNode.withLocation(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
            LatLng pickUpLatLng = new LatLng(Double.valueOf(mOrderBean.getPick_address().getLat()), Double.valueOf(mOrderBean.getPick_address().getLng()));
            PlanNode pickUp = PlanNode.withLocation(pickUpLatLng);
            LatLng deliverLatLng = new LatLng(Double.valueOf(mOrderBean.getUser_address().getLat()), Double.valueOf(mOrderBean.getUser_address().getLng()));
            PlanNode deliver = PlanNode.withLocation(deliverLatLng);
            if ("bike".equals(mNavType) || TextUtils.isEmpty(mNavType)) {
                // An empty mode is planned as bike, the same default that showNavType displays.
                mSearch.bikingSearch(new BikingRoutePlanOption().from(location).to(pickUp).ridingType(1));
                mSearch.bikingSearch(new BikingRoutePlanOption().from(pickUp).to(deliver).ridingType(1));
            } else if ("walk".equals(mNavType)) {
                mSearch.walkingSearch(new WalkingRoutePlanOption()
                        .from(location)
                        .to(pickUp));
                mSearch.walkingSearch(new WalkingRoutePlanOption()
                        .from(pickUp)
                        .to(deliver));
            } else {
                mSearch.drivingSearch(new DrivingRoutePlanOption()
                        .from(location)
                        .to(pickUp));
                mSearch.drivingSearch(new DrivingRoutePlanOption()
                        .from(pickUp)
                        .to(deliver));
            }
            setAddressMarker(pickUpLatLng, R.mipmap.map_pick_up);
            setAddressMarker(deliverLatLng, R.mipmap.map_deliver);
        } else {
            // No location yet, retry in a second while the screen lives (mMap is null once destroyed)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mMap != null) showRoute();
                }
            }, 1000);
        }
    }

    private void setAddressMarker(LatLng latLng, int id) {
        BitmapDescriptor descriptorFactory = BitmapDescriptorFactory.fromResource(id);
        MarkerOptions oo = new MarkerOptions().position(latLng).icon(descriptorFactory);
        mBaiduMap.addOverlay(oo);
        mShowList.add(oo);
    }

    /**
     * Centers the camera on the fix and sets up the location layer. It then rebuilds the marker
     * overlay from mShowList, so the pickup, delivery and rider markers are all fitted on screen
     * by zoomToSpan.
     */
    private void showLatLng(LatLng latLng) {
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mBaiduMap.setMyLocationConfiguration(configuration);
        BitmapDescriptor descriptorFactory = BitmapDescriptorFactory.fromResource(R.drawable.transport);
        MarkerOptions oo = new MarkerOptions().position(latLng).icon(descriptorFactory);
        // The previous position marker is dropped before the new one goes in, and the overlays of
        // the previous fix leave the map, so repeated fixes replace the marker instead of stacking
        // new ones.
        mShowList.remove(mPositionOptions);
        mPositionOptions = oo;
        mShowList.add(oo);
        if (mOverlayManager != null) {
            mOverlayManager.removeFromMap();
        }
        OverlayManager overlayManager = new OverlayManager(mBaiduMap) {
            @Override
            public List<OverlayOptions> getOverlayOptions() {
                return mShowList;
            }

            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning true consumes marker taps, so tapping a marker does nothing further.
                return true;
            }

            @Override
            public boolean onPolylineClick(Polyline polyline) {
                return false;
            }
        };
        overlayManager.addToMap();
        mOverlayManager = overlayManager;
        overlayManager.zoomToSpan();
        // After fitting the markers, zoom is backed off by half a level to leave a margin. For
        // example, 15.0 from zoomToSpan becomes 14.5.
        MapStatus build = new MapStatus.Builder().zoom((float) (mBaiduMap.getMapStatus().zoom - 0.5)).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(build));
    }

    private void initScrollLayout(int orderDetailMaxOffset) {
        // The drawer opens to the measured detail height and cannot be dragged away to exit. It
        // starts in the open state.
        mSlDetail.setExitOffset(SizeUtils.dp2px(150));
        mSlDetail.setMaxOffset(orderDetailMaxOffset);
        mSlDetail.setIsSupportExit(false);
        mSlDetail.setToOpen();
        mSlDetail.setOnScrollChangedListener(new ScrollLayout.OnScrollChangedListener() {
            @Override
            public void onScrollProgressChanged(float t) {
                if (t >= 0.00) {
                    // Alpha grows with scroll progress and is capped at 255. For example, t = 0.5
                    // gives tAlpha 140 and a background alpha of 115.
                    float tAlpha = t * 280;
                    // From t of 255/280, about 0.91, upward, the drawer background is fully
                    // transparent.
                    if (tAlpha > 255) {
                        tAlpha = 255;
                    } else if (tAlpha < 0) {
                        tAlpha = 0;
                    }
                    mSlDetail.getBackground().setAlpha(255 - (int) tAlpha);
                }
            }

            @Override
            public void onChildScroll(int top) {
            }

            @Override
            public void onScrollFinished(ScrollLayout.Status currentStatus) {
            }
        });
        mSlDetail.setExitOffset(280);
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        /**
         * Every fix updates the location layer, but the camera and markers are redrawn only on the
         * first fix or when PositionUtils.getDistance reports more than 1 from the last redrawn
         * point. Fixes that arrive after onDestroy has cleared mMap are dropped.
         */
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null || mMap == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            if (mCurrent == null || PositionUtils.getDistance(mCurrent.latitude, mCurrent.longitude, latLng.latitude, latLng.longitude) > 1) {
                mCurrent = latLng;
                showLatLng(latLng);
            }
        }
    }

    /**
     * Only reached for status types other than 1. The supply id is forwarded so the map-less
     * screen can load the same order.
     */
    private void jumpToOrderDetailNoMapActivity() {
        Intent intent = new Intent(this, OrderDetailNoMapActivity.class);
        if (mOrderBean.getSatus_show().getType() != 3) {
            intent.putExtra("title", DELApplication.getForeign(getString(R.string.title_finish)));
        } else if (mOrderBean.getSatus_show().getType() != 2) {
            intent.putExtra("title", DELApplication.getForeign(getString(R.string.title_cancel)));
        }
        intent.putExtra("supply_id", mOrderBean.getSupply_id());
        startActivity(intent);
    }

    /**
     * Entry point for a loaded order. mOrderBean is stored before initBaiduMap because showRoute
     * reads it. A status type other than 1 leaves the screen immediately. Otherwise the map,
     * title, addresses, buttons and the type-specific section are filled, then the status, income
     * and order parts.
     */
    public void showOrderDetail(OrderDetailBean data) {
        mOrderBean = data;
        if (mOrderBean != null && mOrderBean.getSatus_show() != null && mOrderBean.getSatus_show().getType() != 1) {
            jumpToOrderDetailNoMapActivity();
            finish();
            return;
        }
        mTranSecond = data.getTransfer_order_expire_time();
        initBaiduMap();
        setTitlePart(data);
        OrderDetailUtils.setAddress(this, data.getPick_address(), data.getUser_address(), mTvPickUpDis, mTvPickUpNote,
                mTvPickUpAddress, mTvPickUpAddressDetail, mTvShippingDis, mTvShippingNote, mTvShippingAddress, mTvShippingAddressDetail,
                mIvDirection, mIvDirectionShipping, true);
        setButton(data.getBtns(), data.getPhone_lists());
        // Shop orders show special requirements, quantity, goods price and payment, and hide the
        // help section. Other orders hide those parts and show the help section only when service
        // goods are present.
        if (SHOP.equals(data.getOrder().getOrder_type())) {
            OrderDetailUtils.setSpecialPart(this, lvSpecial, llSpecial, data);
            mTvGoodNum.setText(String.format("%d份", data.getOrder().getNum()));
            mTvGoodsPrice.setText(String.format("%s%s", DELApplication.getSymbolOfMoney(), data.getOrder().getPrice()));
            OrderDetailUtils.setGoodPart(this, mLlItemGoods, mTvPayment, mTvPaymentPrice, data);
            mLlHelp.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        } else {
            llSpecial.setVisibility(View.GONE);
            mLlGoods.setVisibility(View.GONE);
            mLine.setVisibility(View.VISIBLE);
            if (data.getService_goods() != null) {
                OrderDetailUtils.setServiceGood(this, mTvHelpTitle, mCrRemark, mTvPic, mRlPics, mRl_pic, this, mLvHelp, data.getService_goods(), data.getOrder().getOrder_type());
                mLlHelp.setVisibility(View.VISIBLE);
            }

        }
        OrderDetailUtils.setStatusPart(this, mTvArriveTime, llArrive, data);
        OrderDetailUtils.setIncomePart(this, data.getIncome_details(), mLvIncome);
        OrderDetailUtils.setOrderPart(this, mCrCopy, mTvOrderNum, mLvOrder, data.getOrder());
    }

    private void setButton(List<ButtonBean> buttons, List<PhoneBean> phone_lists) {
        // Buttons are added from the end of the list to the start, and isLast is true only for the
        // final entry, which is added first. removeAllViews lets updateOrderStatus rebuild the bar
        // rather than append to it. A null list hides the bar; an empty list leaves it visible but
        // empty. Styles 1 and 2 are round buttons, 3 is the phone icon, and 4 and 5 are order
        // operations. Any other style throws and stops the screen.
        if (buttons != null) {
            mRlBottomBtnAll.setVisibility(View.VISIBLE);
            mRlBottomBtnAll.removeAllViews();
            for (int j = buttons.size() - 1; j >= 0; j--) {
                ButtonBean button = buttons.get(j);
                boolean isLast = j == buttons.size() - 1;
                switch (button.getStyle()) {
                    case 1:
                    case 2:
                        addRoundButton(button, j, isLast);
                        break;
                    case 3:
                        ImageView iv = OrderDetailUtils.getPhoneImage(this, isLast, j, phone_lists, mSlDetail);
                        mRlBottomBtnAll.addView(iv);
                        break;
                    case 4:
                    case 5:
                        setOrderOpt(j == buttons.size() - 1, button, j);
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + button.getStyle());
                }
            }
        } else {
            mRlBottomBtnAll.setVisibility(View.GONE);
        }
    }

    private void setOrderOpt(boolean isLast, ButtonBean buttonBean, int i) {
        // The view comes from OrderDetailUtils.getOrderOpt, and this method only adds it and
        // attaches the click action.
        TextView tv = OrderDetailUtils.getOrderOpt(this, buttonBean, i, isLast, mRlBottomBtnAll);
        mRlBottomBtnAll.addView(tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Style 4 (throw back) changes the status at once with a null uid. Style 5
                // (transfer) asks for confirmation and moves on to choosing a transfer target.
                if (buttonBean.getStyle() == 4) {
                    mPresenter.updateOrderStatus(String.valueOf(mSupplyId), buttonBean.getAction(), null);
                } else {
                    showTransOrderDialog(buttonBean.getAction());
                }
            }
        });
    }

    private void showTransOrderDialog(String action) {
        // The waiting time is rounded up to whole minutes. For example, 90 seconds shows 2, 120
        // shows 2 and 0 shows 0. Confirming opens ChooseTransOrderActivity with the supply id and
        // the button's action, and cancelling only dismisses the dialog.
        InteractiveDialog dialog = new InteractiveDialog(this, InteractiveDialog.TYPE.line);
        dialog.setTitle(DELApplication.getForeign("转单须知"));
        dialog.setCancelTitle(DELApplication.getForeign("取消"));
        dialog.setOkTitle(DELApplication.getForeign("确定"));
        dialog.setSummary(DELApplication.getForeign(DELApplication.getForeign("1.如果该订单被对方拒绝，配送单将直接返还给您，请确保对方接收。\n" +
                "2.如果对方配送员" + (int) (Math.ceil(mTranSecond * 1.0 / 60)) + "分钟未受理此订单，也将自动返回给您，请确保对方受理。")));
        dialog.setDescViewGravity(Gravity.LEFT);
        dialog.show();
        dialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onOk() {
                Intent intent = new Intent(OrderDetailActivity.this, ChooseTransOrderActivity.class);
                intent.putExtra("supply_id", mSupplyId);
                intent.putExtra("action", action);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    private void addRoundButton(ButtonBean button, int j, boolean isLast) {
        CornerRoundTextView tv = OrderDetailUtils.getButton(this, button, j, isLast, mRlBottomBtnAll);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Grabbing an order first broadcasts Constant.broadCast_CloseMp3 and then updates
                // the status.
                if ("grab_order".equals(button.getAction())) {
                    Intent intent = new Intent(Constant.broadCast_CloseMp3);
                    sendBroadcast(intent);
                }
                // The rider uid comes from DELApplication.sCurrentDeliver when that is set.
                // Otherwise it falls back to the "uid" stored in the "deliver_info" preferences.
                if (DELApplication.sCurrentDeliver != null) {
                    mPresenter.updateOrderStatus(String.valueOf(mSupplyId), button.getAction(), DELApplication.sCurrentDeliver.getUid());
                } else {
                    String uid = SPUtils.getInstance("deliver_info").getString("uid");
                    mPresenter.updateOrderStatus(String.valueOf(mSupplyId), button.getAction(), uid);
                }
            }
        });
        mRlBottomBtnAll.addView(tv);
    }

    private void setTitlePart(OrderDetailBean data) {
        // The remaining time is built from the status value's type and its seconds left.
        SpannableString time = TimeUtils.showTime(this, data.getSatus_show().getValue().getTime_left_type(), data.getSatus_show().getValue().getTime_left_second());
        mTvTime.setText(time);
        // Type 0 shows the rider fee in red at 15sp and hides the sequence label. Any other type
        // shows the fetch number in black at 25sp with the sequence label.
        if (mType == 0) {
            mTvPrice.setText(String.format("%s%s", DELApplication.getSymbolOfMoney(), data.getDeliver_user_fee()));
            mTvPrice.setTextColor(getResources().getColor(R.color.text_red));
            mTvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mTvSequence.setVisibility(View.GONE);
        } else {
            mTvPrice.setText(String.valueOf(data.getFetch_number()));
            mTvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
            mTvPrice.setTextColor(getResources().getColor(R.color.text_black));
            mTvSequence.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.scroll_line, R.id.cr_copy, R.id.iv_back, R.id.iv_direction, R.id.iv_direction_shipping,
            R.id.ll_bike, R.id.ll_person, R.id.ll_car, R.id.ll_point, R.id.ll_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scroll_line:
                changeDrawerUI();
                break;
            case R.id.cr_copy:
                // The order number is copied and then read back from the clipboard only to log it.
                Utils.copy(getBaseContext(), mTvOrderNum.getText().toString());
                String paste = Utils.paste(getBaseContext());
                Log.i(TAG, "paste = " + paste);
                showToast(DELApplication.getForeign("复制成功"));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_direction:
                // Both direction icons navigate from mCurrent to an address of the loaded order.
                // Without an order they show a toast instead.
                if (mOrderBean != null) {
                    jumpToNavi(new LatLng(Double.valueOf(mOrderBean.getPick_address().getLat()), Double.valueOf(mOrderBean.getPick_address().getLng())));
                } else {
                    ToastUtils.showLong("取货地不能为空!");
                }
                break;
            case R.id.iv_direction_shipping:
                if (mOrderBean != null) {
                    jumpToNavi(new LatLng(Double.valueOf(mOrderBean.getUser_address().getLat()), Double.valueOf(mOrderBean.getUser_address().getLng())));
                } else {
                    ToastUtils.showLong("送货地址为空!");
                }
                break;
            case R.id.ll_more:
                // Expanding shows all three mode rows and hides the "more" row and the car divider
                // until showNavType runs again.
                mLlMore.setVisibility(View.GONE);
                mLlPerson.setVisibility(View.VISIBLE);
                mLlCar.setVisibility(View.VISIBLE);
                mLlBike.setVisibility(View.VISIBLE);
                mVUnderCar.setVisibility(View.GONE);
                break;
            case R.id.ll_bike:
                freshRoute("bike");
                break;
            case R.id.ll_car:
                freshRoute("car");
                break;
            case R.id.ll_person:
                freshRoute("walk");
                break;
            case R.id.ll_point:
                // Recenters and refits the markers on the last redrawn fix; it does nothing before
                // the first fix.
                if (mCurrent != null) showLatLng(mCurrent);
                break;
            default:
        }
    }

    private void jumpToNavi(LatLng end) {
        if ("bike".equals(mNavType) || TextUtils.isEmpty(mNavType)) {
            BikeRouteHelper bikeRouteHelper = new BikeRouteHelper(this, mCurrent, end);
            bikeRouteHelper.initBaiduMapHelper();
        } else if ("walk".equals(mNavType)) {
            WalkRouteHelper walkRouteHelper = new WalkRouteHelper(this, mCurrent, end);
            walkRouteHelper.initWalkRouteHelper();
        } else {
            if (Utils.isAvilible(this, "com.baidu.BaiduMap")) {
                Uri uri = Uri.parse("baidumap://map/navi?location=" + end.latitude + "," + end.longitude + "&src=andr.baidu.openAPIdemo&mode=driving");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } else {
                Toast.makeText(this, DELApplication.getForeign("请安装百度地图"), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Initializes the navigation engine under the SD path and app folder. Route planning starts
     * only from initSuccess, so failed authorization or initialization shows a toast and plans
     * nothing.
     */
    public void initNaviCar(LatLng start, LatLng end) {
        BaiduNaviManagerFactory.getBaiduNaviManager().init(this,
                FileUtil.getSDPath(),
                DELApplication.APP_FOLDER_NAME,
                new IBaiduNaviManager.INaviInitListener() {

                    @Override
                    public void onAuthResult(int status, String msg) {
                        if (0 != status) {
                            String result = "key校验失败, " + msg;
                            ToastUtils.showLong(result);
                        }
                    }

                    @Override
                    public void initStart() {
                        ToastUtils.showLong("百度导航引擎初始化开始");
                    }

                    @Override
                    public void initSuccess() {
                        ToastUtils.showLong("百度导航引擎初始化成功");
                        routePlanToNavi(null, start, end);
                    }

                    @Override
                    public void initFailed(int i) {
                        ToastUtils.showLong("百度导航引擎初始化失败 ");
                    }

                });
    }

    private void routePlanToNavi(Bundle bundle, LatLng start, LatLng end) {
        // The route has exactly two nodes, start then end. A running cruiser is stopped before
        // planning. Progress arrives as messages on handler.
        List<BNRoutePlanNode> sNodeList = new ArrayList<BNRoutePlanNode>();
        BNRoutePlanNode sNode = new BNRoutePlanNode.Builder().longitude(start.longitude).latitude(start.latitude).build();
        BNRoutePlanNode eNode = new BNRoutePlanNode.Builder().longitude(end.longitude).latitude(end.latitude).build();
        sNodeList.add(sNode);
        sNodeList.add(eNode);
        if (BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted()) {
            BaiduNaviManagerFactory.getCruiserManager().stopCruise();
        }
        BaiduNaviManagerFactory.getRoutePlanManager().routePlanToNavi(
                sNodeList,
                1,
                bundle,
                handler);
    }

    /**
     * Bound to the main looper, so route-planning callbacks can start activities. Message 8000
     * opens CNaviGuideActivity, and message 1002 logs any "traffic_limit_info" in its bundle.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 8000:
                    ToastUtils.showLong("算路成功准备进入导航");
                    Intent intent = new Intent(OrderDetailActivity.this, CNaviGuideActivity.class);
                    startActivity(intent);
                    break;
                case 1002:
                    Bundle infoBundle = (Bundle) msg.obj;
                    if (infoBundle != null) {
                        String info = infoBundle.getString("traffic_limit_info");
                        Log.e("OnSdkDemo", "info = " + info);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void changeDrawerUI() {
        // Toggles the drawer. When opening it while it cannot be dragged, the inner scroll view is
        // first scrolled to the top.
        if (mSlDetail.getCurrentStatus() == ScrollLayout.Status.OPENED) {
            mSlDetail.scrollToClose();
        } else {
            if (!mSlDetail.isDraggable()) {
                mSvDetail.scrollToTop();
            }
            mSlDetail.scrollToOpen();
        }
    }

    private int getMaxOfDrawer() {
        // Open drawer height: the header plus the address block with its vertical padding, plus
        // the bottom bar's bottom padding. These are measured heights, so the value is 0-based
        // before layout.
        return mLlSvHead.getHeight() + mLlOrder.getHeight() + mLlOrder.getPaddingTop() + mLlOrder.getPaddingBottom() + mRlBottomBtnAll.getPaddingBottom();
    }


    private void freshRoute(String route) {
        // Changing the mode clears every overlay and the marker list, saves the new mode, updates
        // the mode rows and plans both legs again. The rider marker is not redrawn here; it
        // returns with the next showLatLng call.
        mBaiduMap.clear();
        mShowList.clear();
        mSp.put("nav_type", route);
        showNavType();
        showRoute();
    }

    @Override
    protected void onDestroy() {
        // Location updates stop first so no new fixes reach the map being torn down. Setting mMap
        // to null afterward is what ends the pending showRoute retries and makes late location
        // callbacks return early. The service started in onCreate is stopped before the superclass
        // call.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        MapView.setMapCustomEnable(false);
        mMap.onDestroy();
        mMap = null;
        Intent intent = new Intent(this, ForegroundService.class);
        stopService(intent);
        super.onDestroy();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public int getContentLayout() {
        return R.layout.activity_order_detial;
    }

    @Override
    public void showWaitDialog(String title) {

    }

    @Override
    public void showWaitDialog(int loadingResId) {

    }

    @Override
    public void showWaitDialog() {

    }

    @Override
    public void hideWaitDialog() {

    }

    private void setAllWidgetText() {
        // Static labels pass through DELApplication.getForeign for the current language.
        tvSpecial.setText(DELApplication.getForeign("特殊要求"));
        mTvGoods.setText(DELApplication.getForeign("商品"));
        mTvArrive.setText(DELApplication.getForeign("要求送达"));
        mCrCopy.setText(DELApplication.getForeign("复制"));
    }

    public void updateOrderStatus(OrderDetailBean orderDetailBean) {
        // Only the buttons and the status part are refreshed. The map, addresses and other
        // sections keep their content, and a null bean changes nothing.
        if (orderDetailBean != null) {
            setButton(orderDetailBean.getBtns(), orderDetailBean.getPhone_lists());
            OrderDetailUtils.setStatusPart(this, mTvArriveTime, llArrive, orderDetailBean);
        }
    }
}
