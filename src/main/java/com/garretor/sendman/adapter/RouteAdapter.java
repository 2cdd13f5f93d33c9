/*
 * Lists route stops in order, showing for each its 1-based number, a pickup or delivery label with
 * matching colours, two address lines and a nested list of time tips. Tapping the navigation icon
 * or the address area calls startRoute, which reads a mode from the "config" preferences and
 * navigates from the host activity's current position to that stop. Tapping a time tip opens order
 * details for that tip's supply_id. initNaviCar is a separate path: it starts the Baidu navigation
 * engine, plans a route only once the engine reports success, and the main-thread handler opens
 * the guide screen when the planning result arrives.
 */
package com.garretor.sendman.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.activity.CNaviGuideActivity;
import com.garretor.sendman.activity.OrderDetailActivity;
import com.garretor.sendman.activity.TaskMapActivity;
import com.garretor.sendman.bean.RouteBean;
import com.garretor.sendman.utils.BikeRouteHelper;
import com.garretor.sendman.utils.FileUtil;
import com.garretor.sendman.utils.Utils;
import com.garretor.sendman.utils.WalkRouteHelper;

import java.util.ArrayList;
import java.util.List;

public class RouteAdapter extends BaseAdapter {

    private Context mContext;
    private List<RouteBean> mList;
    private LayoutInflater mLayoutInflater;
    private LatLng mCurrentLatLng;

    public RouteAdapter(Context context, List<RouteBean> list) {
        mContext = context;
        mList = list;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_route, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Declared final so the click listeners below capture the bean for this position.
        final RouteBean route = mList.get(position);
        // The number is 1-based, so position 0 shows "1".
        holder.tvNum.setText(String.valueOf(position + 1));
        // The stop type picks the label text, the label background and the number colour together.
        if (route.isDeliverPoint()) {
            holder.tvLabel.setText(DELApplication.getForeign("送"));
            holder.llLabel.setBackgroundResource(R.mipmap.deliver_background);
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.green_back));
        } else {
            holder.tvLabel.setText(DELApplication.getForeign("取"));
            holder.llLabel.setBackgroundResource(R.mipmap.pick_ground);
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.orange_back));
        }
        holder.mTvAddress.setText(route.getTitle());
        holder.mTvSubAddress.setText(route.getSub_title());

        // A new TimeTipAdapter is built on every bind from the current stop's tips.
        TimeTipAdapter adapter = new TimeTipAdapter(mContext, route.getTime_tips());
        holder.mLvTimeTip.setAdapter(adapter);
        holder.mLvTimeTip.setVerticalScrollBarEnabled(false);
        // Listeners are replaced on every bind, so a recycled row navigates to its current stop
        // and not to the one it showed before.
        holder.mRouteNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRoute(route);
            }
        });

        holder.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRoute(route);
            }
        });
        holder.mLvTimeTip.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("supply_id", route.getTime_tips().get(position).getSupply_id());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    private void startRoute(RouteBean bean) {
        LatLng stopLatLng = new LatLng(Double.valueOf(bean.getLat()), Double.valueOf(bean.getLng()));
        // The cast ties this adapter to a TaskMapActivity context; with any other context a tap
        // throws ClassCastException.
        LatLng currentLatLng = ((TaskMapActivity) mContext).getCurrent();
        if (currentLatLng != null) {
            SPUtils spUtils = SPUtils.getInstance("config");
            // Mode choice: "walk" uses WalkRouteHelper, "bike" uses BikeRouteHelper, any other
            // non-empty value hands off to the external map app in driving mode, and a missing or
            // empty value falls back to walking.
            String navType = spUtils.getString("nav_type");
            if (!TextUtils.isEmpty(navType)) {
                if (navType.equals("walk")) {
                    WalkRouteHelper walkRouteHelper = new WalkRouteHelper(mContext, currentLatLng, stopLatLng);
                    walkRouteHelper.initWalkRouteHelper();
                } else if (navType.equals("bike")) {
                    BikeRouteHelper bikeRouteHelper = new BikeRouteHelper(mContext, currentLatLng, stopLatLng);
                    bikeRouteHelper.initBaiduMapHelper();
                } else {
                    // The external app is launched only if that package is installed; otherwise a
                    // toast asks for it to be installed.
                    if (Utils.isAvilible(mContext, "com.baidu.BaiduMap")) {
                        // Example: a stop at 39.9, 116.4 yields location=39.9,116.4 in the URI,
                        // latitude first.
                        Uri uri = Uri.parse("baidumap://map/navi?location=" + stopLatLng.latitude + "," + stopLatLng.longitude + "&src=andr.baidu.openAPIdemo&mode=driving");
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } else {
                        Toast.makeText(mContext, DELApplication.getForeign("请安装百度地图"), Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                WalkRouteHelper walkRouteHelper = new WalkRouteHelper(mContext, currentLatLng, stopLatLng);
                walkRouteHelper.initWalkRouteHelper();
            }
        } else {
            // Without a current position no navigation starts, and a fixed message is shown
            // instead.
            Toast.makeText(mContext, "当前位置有误", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts the navigation engine with the SD card path and the app folder name. Route planning
     * is called only from initSuccess, so it never runs before the engine is ready; a failed start
     * only shows a toast.
     */
    public void initNaviCar(final LatLng startLatLng, final LatLng endLatLng) {
        BaiduNaviManagerFactory.getBaiduNaviManager().init(mContext,
                FileUtil.getSDPath(),
                DELApplication.APP_FOLDER_NAME,
                new IBaiduNaviManager.INaviInitListener() {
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
                        routePlanToNavi(null, startLatLng, endLatLng);
                    }

                    @Override
                    public void initFailed(int status) {
                        ToastUtils.showLong("百度导航引擎初始化失败 ");
                    }
                });
    }

    /**
     * Builds a two-node plan, start then end, and sends it with the handler below as the result
     * receiver. bd is null when called from initNaviCar.
     */
    private void routePlanToNavi(Bundle bd, LatLng startLatLng, LatLng endLatLng) {
        List<BNRoutePlanNode> list = new ArrayList<>();
        BNRoutePlanNode sNode = new BNRoutePlanNode
                .Builder()
                .longitude(startLatLng.longitude)
                .latitude(startLatLng.latitude)
                .build();
        BNRoutePlanNode eNode = new BNRoutePlanNode
                .Builder()
                .longitude(endLatLng.longitude)
                .latitude(endLatLng.latitude)
                .build();
        list.add(sNode);
        list.add(eNode);
        // A running cruise is stopped before the plan request is sent.
        if (BaiduNaviManagerFactory.getCruiserManager().isCruiserStarted()) {
            BaiduNaviManagerFactory.getCruiserManager().stopCruise();
        }
        BaiduNaviManagerFactory.getRoutePlanManager().routePlanToNavi(
                list,
                1,
                bd,
                handler);
    }

    /**
     * Bound to the main looper, so the toasts and startActivity calls in handleMessage run on the
     * UI thread whatever thread posts the message. Message 8000 opens CNaviGuideActivity, 1002
     * logs traffic_limit_info, and 1000 or any other code is ignored. The handler is created with
     * each adapter instance.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1000:
                    break;
                case 8000:
                    ToastUtils.showLong("算路成功准备进入导航");
                    Intent intent = new Intent(mContext, CNaviGuideActivity.class);
                    mContext.startActivity(intent);
                    break;
                case 1002:
                    // msg.obj is expected to be a Bundle here; the null check covers a message
                    // that carries none.
                    Bundle bundle = (Bundle) msg.obj;
                    if (bundle != null) {
                        Log.e("OnSdkDemo", "info = " + bundle.getString("traffic_limit_info"));
                    }
                    break;
            }
        }
    };

    static class ViewHolder {
        @BindView(R.id.tv_num_list)
        TextView tvNum;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.tv_sub_address)
        TextView mTvSubAddress;
        @BindView(R.id.lv_time_tip)
        ListView mLvTimeTip;
        @BindView(R.id.route_nav)
        ImageView mRouteNav;
        @BindView(R.id.ll_label)
        LinearLayout llLabel;
        @BindView(R.id.ll_address)
        LinearLayout llAddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
