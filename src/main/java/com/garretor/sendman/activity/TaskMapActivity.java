/*
 * Shows a courier's stops on a Baidu map, above a sliding panel that lists them. Each resume asks
 * the presenter for the route. When setRoute gets the list, it fills the panel and starts location
 * tracking; each accepted fix goes to showLatLng, which clears the map and has setPoint request
 * one route search per leg, from the current position to the first stop and then from stop to
 * stop. The search listener draws each returned leg and counts results in mColorIndex; once there
 * are as many results as stops, it adds numbered markers and zooms to fit. setCurrentPoint only
 * tracks the location, and draws no route.
 */
package com.garretor.sendman.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.adapter.RouteAdapter;
import com.garretor.sendman.baidumap.BikingRouteOverlay;
import com.garretor.sendman.baidumap.DrivingRouteOverlay;
import com.garretor.sendman.baidumap.OverlayManager;
import com.garretor.sendman.baidumap.WalkingRouteOverlay;
import com.garretor.sendman.bean.RouteBean;
import com.garretor.sendman.mvpbase.BaseView;
import com.garretor.sendman.mvpbase.PresenterProviders;
import com.garretor.sendman.presenter.TaskMapPresenter;
import com.garretor.sendman.utils.PositionUtils;
import com.garretor.sendman.utils.VirtualBarUtils;
import com.yinglan.scrolllayout.ScrollLayout;
import com.yinglan.scrolllayout.content.ContentListView;

import java.util.ArrayList;
import java.util.List;

public class TaskMapActivity extends BaseActivity implements BaseView {


    @BindView(R.id.title)
    LinearLayout mTitle;
    @BindView(R.id.tv_current_no_Order)
    TextView mTvCurrentNoOrder;
    @BindView(R.id.tv_order_count)
    TextView mTvOrderCount;
    @BindView(R.id.cl_route)
    ContentListView mClRoute;
    @BindView(R.id.sl_task_list)
    ScrollLayout mSlTaskList;
    @BindView(R.id.map)
    MapView mMap;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_point)
    LinearLayout mLlPoint;
    @BindView(R.id.bottom_order_title)
    LinearLayout mBottomOrderTitle;
    @BindView(R.id.rl_iv_view)
    RelativeLayout mRlIvView;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    /**
     * Replaced by showRoadPlan on every planning run and destroyed in onDestroy; the route
     * listener is attached to whichever instance is current.
     */
    private RoutePlanSearch mSearch;
    /**
     * Last accepted location fix, null until the first one arrives. setPoint starts the first leg
     * here.
     */
    private LatLng mCurrent;
    private BaiduMap mBaiduMap;
    /**
     * Picks the search mode in setPoint: "bike" or an empty string means biking, "walk" means
     * walking, and anything else means driving.
     */
    private String mNavType = "bike";
    private LocationClient mLocationClient;
    /**
     * Overlays that zoomMap fits the view to: the courier marker from showLatLng plus the numbered
     * stop markers. It is cleared on each replan in route mode.
     */
    private List<OverlayOptions> mShowList;
    /**
     * One entry per stop, appended by setPoint in request order and cleared at the start of each
     * run.
     */
    private List<Integer> mLineColor;//点之间连线的颜色
    private TaskMapPresenter mPresenter;
    private List<RouteBean> mRouteList;
    private RouteAdapter mAdapter;

    /**
     * Number of route results received in the current run. setPoint resets it, and the callbacks
     * compare it with the stop count to tell when every leg has answered.
     */
    private int mColorIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_task_map;
    }

    @Override
    public void initLayout() {
        // Binding must happen first, because every @BindView field below is null until then.
        ButterKnife.bind(this);
        mTvTitle.setText(DELApplication.getForeign("任务地图"));
        mPresenter = PresenterProviders.of(this, TaskMapPresenter.class);
        mRouteList = new ArrayList<>();
        mTvNote.setVisibility(View.VISIBLE);


        mShowList = new ArrayList<>();
        mLineColor = new ArrayList<>();
        mBaiduMap = mMap.getMap();

        // The key and title read here are the zero-based stop index set in addressMarker; the
        // listener returns false for every marker.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                Bundle bundle = marker.getExtraInfo();
                String title = marker.getTitle();
                String key = bundle != null ? bundle.getString("key") : null;
                return false;
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // The route is requested on every resume, not only when the screen is created.
        mPresenter.getRoute();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on each focus change. The max offset set here replaces the one setUI chose, so
        // whichever of the two runs last decides the panel height.
        super.onWindowFocusChanged(hasFocus);
        //计算滑动的位置
        int maxOffSet = mBottomOrderTitle.getHeight() + VirtualBarUtils.getVirtualBarHeight(this);
        initScrollLayout(maxOffSet);
        //设置地图的高
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mMap.getLayoutParams();
        int titleH = mTitle.getHeight();
        // With a 1920 px screen, a 200 px offset and a 150 px title, the map is 1920 − 200 − 150 −
        // 130 = 1440 px tall. The same params object goes to mRlIvView, so both views keep the
        // same height.
        layoutParams.height = ScreenUtils.getScreenHeight() - maxOffSet - titleH - 130;
        mRlIvView.setLayoutParams(layoutParams);
        mMap.setLayoutParams(layoutParams);
        mMap.showZoomControls(false);

    }

    /**
     * 初始化滑动
     */
    private void initScrollLayout(int maxOffSet) {
        // The setExitOffset(280) at the end of this method overwrites this value, so 280 is the
        // one left in effect.
        mSlTaskList.setExitOffset(SizeUtils.dp2px(150));
        mSlTaskList.setMaxOffset(maxOffSet);
        //不支持退出状态
        mSlTaskList.setIsSupportExit(false);
        mSlTaskList.setToOpen();
        mSlTaskList.setOnScrollChangedListener(new ScrollLayout.OnScrollChangedListener() {
            @Override
            public void onScrollProgressChanged(float currentProgress) {
                  // Negative progress is ignored, so the background alpha stays as it was.
                  if (currentProgress<0){
                      return;
                  }
                // Fades the panel background as it opens. The fade is 280 × progress, clamped to
                // 0..255, and is subtracted from 255. For example, progress 0.5 gives 140, so
                // alpha is 115.
                float alpha = 280*currentProgress;
                if (alpha>255){
                    alpha=255;
                }else if (alpha<0){
                    alpha = 0;
                }
                mSlTaskList.getBackground().setAlpha(255-(int)alpha);
            }

            @Override
            public void onChildScroll(int top) {

            }

            @Override
            public void onScrollFinished(ScrollLayout.Status currentStatus) {

            }


        });

        mSlTaskList.setExitOffset(280);
    }


    public LatLng getCurrent() {
        return mCurrent;
    }

    private boolean mShowRoad = false;

    /**
     * Entry point for route mode. Nothing is drawn here; drawing waits for the first accepted fix,
     * because showLatLng is what calls setPoint when mShowRoad is true.
     */
    public void setRoute(List<RouteBean> list) {
        mShowRoad = true;
        mRouteList = list;
        setUI();
        mAdapter = new RouteAdapter(this, mRouteList);
        mClRoute.setAdapter(mAdapter);
        // Tracking starts before the search exists, but fixes arrive through the listener later,
        // after showRoadPlan has run.
        initBaiduMap();
        showRoadPlan();
    }

    /**
     * 无路径规划，单纯定位当前位置
     */
    public void setCurrentPoint() {
        mShowRoad = false;
        initBaiduMap();
    }


    /**
     * 路径规划
     */
    private void showRoadPlan() {
        // The search it replaces is released, so its pending results no longer arrive.
        if (mSearch != null) {
            mSearch.destroy();
        }
        mSearch = RoutePlanSearch.newInstance();
        // The walking, driving and biking callbacks follow one pattern. Each draws the first
        // returned route line if there is one, then counts the result even when it is empty, so a
        // leg with no route still lets the run finish.
        OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
                WalkingRouteOverlay walkingRouteOverlay = new WalkingRouteOverlay(mBaiduMap);

                if (walkingRouteResult.getRouteLines() != null
                        && walkingRouteResult.getRouteLines().size() > 0) {

                    if (mLineColor.size() != 0) {
                        // The colour is chosen by how many results have arrived so far, not by
                        // which leg the result answers.
                        walkingRouteOverlay.setLineColor(mLineColor.get(mColorIndex% mLineColor.size()));
                    }

                    walkingRouteOverlay.setData(walkingRouteResult.getRouteLines().get(0));
                    walkingRouteOverlay.addToMap();
                }

                mColorIndex++;
                // After the last expected result, the stop markers are drawn over the lines and
                // the view is zoomed. With three stops, for example, this happens on the third
                // result.
                if (mColorIndex == mRouteList.size()) {
                    addressMarker(mRouteList);
                    zoomMap();
                }
            }

            // setPoint never requests transit, mass-transit or indoor routes, so these callbacks
            // are empty.
            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(mBaiduMap);

                if (drivingRouteResult.getRouteLines() != null
                        && drivingRouteResult.getRouteLines().size() > 0) {

                    drivingRouteOverlay.setLineColor(mLineColor.get(mColorIndex% mLineColor.size()));

                    drivingRouteOverlay.setData(drivingRouteResult.getRouteLines().get(0));
                    drivingRouteOverlay.addToMap();
                }
                mColorIndex++;
                if (mColorIndex == mRouteList.size()) {
                    addressMarker(mRouteList);
                    zoomMap();
                }
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {
                BikingRouteOverlay bikingRouteOverlay = new BikingRouteOverlay(mBaiduMap);
                if (bikingRouteResult.getRouteLines() != null
                        && bikingRouteResult.getRouteLines().size() > 0) {

                    bikingRouteOverlay.setLineColor(mLineColor.get(mColorIndex% mLineColor.size()));

                    bikingRouteOverlay.setData(bikingRouteResult.getRouteLines().get(0));
                    bikingRouteOverlay.addToMap();
                }
                mColorIndex++;
                if (mColorIndex == mRouteList.size()) {
                    addressMarker(mRouteList);
                    zoomMap();
                }
            }
        };
        mSearch.setOnGetRoutePlanResultListener(listener);
    }

    /**
     * Needs mCurrent to be set, since the first leg starts there. showLatLng calls this only after
     * mCurrent has been assigned. With stops A, B and C, it requests mCurrent→A, A→B and B→C, and
     * adds one colour for each leg.
     */
    private void setPoint() {
        mLineColor.clear();
        mColorIndex = 0;
        // A fresh search, so results of an earlier run don't count toward this one.
        showRoadPlan();
        if (mRouteList != null) {
            LatLng source = null;
            LatLng dest = null;
            for (int i = 0; i < mRouteList.size(); i++) {
                RouteBean bean = mRouteList.get(i);
                if (i == 0) {
                    source = mCurrent;
                }
                // The stop's coordinates are parsed here; the same parsing is done again in
                // addressMarker for the markers.
                dest = new LatLng(Double.valueOf(bean.getLat()), Double.valueOf(bean.getLng()));
                PlanNode start = PlanNode.withLocation(source);
                PlanNode end = PlanNode.withLocation(dest);
                // Biking legs to delivery points use #00A54A and all other biking legs use
                // #FF8640. The walk and drive branches swap these two colours.
                if ("bike".equals(mNavType) || TextUtils.isEmpty(mNavType)) {
                    int color = bean.isDeliverPoint() ? Color.parseColor("#00A54A") :
                            Color.parseColor("#FF8640");
                    mLineColor.add(color);
                    if (start != null && end != null) {
                        mSearch.bikingSearch(new BikingRoutePlanOption()
                                .from(start)
                                .to(end)
                                .ridingType(1));
                    }
                } else if ("walk".equals(mNavType)) {
                    int color = bean.isDeliverPoint() ? Color.parseColor("#FF8640") :
                            Color.parseColor("#00A54A");
                    mLineColor.add(color);
                    if (start != null && end != null) {
                        mSearch.walkingSearch(new WalkingRoutePlanOption().
                                from(start).to(end));
                    }
                } else {
                    //驾车路线
                    int color = bean.isDeliverPoint() ? Color.parseColor("#FF8640") :
                            Color.parseColor("#00A54A");
                    mLineColor.add(color);
                    if (start != null && end != null) {
                        mSearch.drivingSearch(new DrivingRoutePlanOption().from(start).to(end));
                    }
                }
                // The next leg starts where this one ended, which chains the stops in list order.
                source = dest;
            }

        }
    }

    /**
     * 在地图上添加各点的Marker
     */
    private void addressMarker(List<RouteBean> routeList) {
        // Collected so that all stop markers are added with a single addOverlays call. With an
        // empty or null list, nothing is added.
        List<OverlayOptions> optionList = new ArrayList<>();
        if (routeList != null) {
            for (int i = 0; i < routeList.size(); i++) {
                RouteBean bean = routeList.get(i);
                LatLng latLng = new LatLng(Double.valueOf(bean.getLat()), Double.valueOf(bean.getLng()));
                // The label is one-based, so stop 0 shows "1", while the key and title below stay
                // zero-based.
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(getViewBitmap(String.valueOf(i + 1), bean.isDeliverPoint()));
                Bundle bundle = new Bundle();
                bundle.putString("key", i + "");
                MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                        .icon(descriptor).clickable(true).extraInfo(bundle).title(i + "");
                // Each marker is also kept in mShowList so that zoomMap can fit the view around
                // it.
                mShowList.add(markerOptions);
                optionList.add(markerOptions);
            }
            mBaiduMap.addOverlays(optionList);
        }
    }

    /**
     * Renders the marker layout off-screen into a bitmap: the stop number goes on a delivery
     * background or a pick-up background.
     */
    private Bitmap getViewBitmap(String num, boolean isDeliveryPoint) {
        View view = LayoutInflater.from(this).inflate(R.layout.map_marker, null);
        TextView tvNum = view.findViewById(R.id.tv_num);
        tvNum.setText(num);
        ImageView ivMarkerBg = view.findViewById(R.id.iv_marker_background);
        if (isDeliveryPoint) {
            ivMarkerBg.setImageResource(R.mipmap.map_deliver_point);
        } else {
            ivMarkerBg.setImageResource(R.mipmap.map_pick);
        }
        // The view is never attached, so it is measured with UNSPECIFIED specs to take its natural
        // size and then laid out at that size. Without this step, the drawing cache would have no
        // size to capture.
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                , View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        view.layout(0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight());
        view.buildDrawingCache();
        // The cache is copied into a new bitmap, and the copy is used as the marker icon.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("test", "123456");
            }
        });
        return bitmap;
    }


    /**
     * 设置地图比例尺
     */
    private void zoomMap() {
        // The manager is given mShowList as its overlays: the courier marker plus the numbered
        // stops.
        OverlayManager overlayManager = new OverlayManager(mBaiduMap) {
            @Override
            public List<OverlayOptions> getOverlayOptions() {
                return mShowList;
            }

            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }

            @Override
            public boolean onPolylineClick(Polyline polyline) {
                return false;
            }
        };
        overlayManager.addToMap();
        overlayManager.zoomToSpan();
        //调节比例尺到适合的级别
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.
                newMapStatus(new MapStatus.Builder().zoom((float) (mBaiduMap.getMapStatus().zoom - 0.8)).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    private void initBaiduMap() {
        // The my-location layer must be on for setMyLocationData to show the position.
        mBaiduMap.setMyLocationEnabled(true);
        setBaiduMapOption();
    }

    private void setBaiduMapOption() {
        // A new client is created on each call, and the one it replaces stops. It requests a fix
        // every 1000 ms in bd09ll coordinates, the coordinate type used by the Baidu map.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(this);
        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A scan span of 1000 ms makes the client report fixes repeatedly instead of only once.
        option.setScanSpan(1000);
        //设置locationClientOption
        mLocationClient.setLocOption(option);
        //注册LocationListener监听器
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        //开始定位
        mLocationClient.start();

    }


    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null mMap means onDestroy has already run.
            if (bdLocation == null || mMap == null) {
                return;
            }
            // Every fix moves the my-location marker, including fixes that are not accepted below.
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            mBaiduMap.setMyLocationData(locationData);
            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            // The distance stays -1 on the first fix, where mCurrent == null decides. A later fix
            // replaces mCurrent only if PositionUtils.getDistance returns more than 1; a reported
            // 0.4, for example, is ignored, so small jitter neither moves the view nor replans the
            // route.
            double distance = -1;
            if (mCurrent != null) {
                distance = PositionUtils.getDistance(mCurrent.latitude, mCurrent.longitude, ll.latitude, ll.longitude);
            }

            if (mCurrent == null || distance > 1) {
                mCurrent = ll;
                showLatLng(ll);
            }
        }
    }

    private void showLatLng(LatLng latLng) {
        // Builds the NORMAL-mode display configuration and centres the map on the point with an
        // animation. Outside route mode, that is all this method does.
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mBaiduMap.setMyLocationConfiguration(myLocationConfiguration);
        // In route mode, each accepted fix clears the map and mShowList, adds a courier marker and
        // starts new leg searches from this position, on a new search that setPoint creates.
        if (mShowRoad) {
            mBaiduMap.clear();
            mShowList.clear();
            BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.transport);

            MarkerOptions ooA = new MarkerOptions().position(latLng).icon(bd);
            mShowList.add(ooA);
            setPoint();
        }


    }

    @Override
    protected void onDestroy() {
        // Location updates and route searches end with the screen; mMap is then null, so late
        // fixes are skipped.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        mMap.onDestroy();
        mMap = null;
        super.onDestroy();
    }

    /**
     * The wait-dialog callbacks from BaseView do nothing on this screen.
     */
    @Override
    public void hideWaitDialog() {
    }

    @Override
    public void showWaitDialog() {

    }

    @Override
    public void showWaitDialog(int resId) {

    }

    @Override
    public void showWaitDialog(String message) {

    }

    /**
     * Shows either the no-order text or the order count, and picks the panel height to match: 89
     * dp when the list is null or empty, 310 dp otherwise. For example, three routes produce the
     * count text for 3 orders and a 310 dp panel.
     */
    public void setUI() {
        int maxHeight;
        if (mRouteList == null || mRouteList.size() == 0) {
            mTvCurrentNoOrder.setVisibility(View.VISIBLE);
            mTvOrderCount.setVisibility(View.GONE);
            maxHeight = SizeUtils.dp2px(89);
        } else {
            mTvCurrentNoOrder.setVisibility(View.GONE);
            mTvOrderCount.setVisibility(View.VISIBLE);
            // The count is put into the text before it goes through getForeign, so the lookup
            // receives the full sentence.
            mTvOrderCount.setText(DELApplication.getForeign("当前共配送" + mRouteList.size() + "单"));
            maxHeight = SizeUtils.dp2px(310);

        }
        initScrollLayout(maxHeight);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * ButterKnife routes clicks on the back arrow, the locate button and the note text to this
     * method.
     */
    @OnClick({R.id.iv_back, R.id.ll_point, R.id.tv_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_point:
                // Recentres on the last accepted fix, once there is one. In route mode this also
                // replans the legs, as any showLatLng call does.
                if (mCurrent != null) showLatLng(mCurrent);
                break;
            case R.id.tv_note:
                showTaskMapNote();
                break;
        }
    }

    /**
     * Opens the configured introduction page in WebViewActivity when the config and its URL are
     * present; otherwise shows a toast.
     */
    private void showTaskMapNote() {
        if (DELApplication.sConfigBean != null && !TextUtils.isEmpty(DELApplication.sConfigBean.getTask_map_introduction())){
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url",DELApplication.sConfigBean.getTask_map_introduction());
            startActivity(intent);
        }else {
            Toast.makeText(this, DELApplication.getForeign("说明尽情期待"), Toast.LENGTH_LONG).show();
        }
    }
}
