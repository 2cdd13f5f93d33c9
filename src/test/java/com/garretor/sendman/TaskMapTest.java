package com.garretor.sendman;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.garretor.sendman.activity.MainActivity;
import com.garretor.sendman.activity.OrderDetailActivity;
import com.garretor.sendman.activity.TaskMapActivity;
import com.garretor.sendman.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.garretor.sendman.OrderDetailTest.map;
import static com.garretor.sendman.OrderDetailTest.moveTo;
import static com.garretor.sendman.OrderDetailTest.overlays;
import static com.garretor.sendman.OrderDetailTest.same;
import static com.garretor.sendman.OrderDetailTest.unlocated;
import static com.garretor.sendman.host.AppHost.app;
import static com.garretor.sendman.host.AppHost.click;
import static com.garretor.sendman.host.AppHost.follow;
import static com.garretor.sendman.host.AppHost.texts;
import static com.garretor.sendman.host.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Task map. */
@RunWith(RobolectricTestRunner.class)
public class TaskMapTest {

    private static final LatLng RIDER = new LatLng(31.2320, 121.4740);

    @Before
    public void setUp() throws Exception {
        AppHost.fresh();
        AppHost.grantAndLocate(RIDER.latitude, RIDER.longitude);
    }

    /**
     * Rider 101 holds five open orders: three stores to pick up at, then five deliveries, each
     * stop numbered on the list and on the map, the legs chained from the rider's position.
     */
    @Test
    public void taskMapNumbersTheStopsAndATimeTipOpensItsOrder() {
        MainActivity main = StartLoginTest.login(StartLoginTest.startToLogin(), "13800000001", "123456");
        shadowOf(app()).clearNextStartedActivities();
        click(main.findViewById(R.id.ll_task_map));
        Activity taskMap = follow();
        assertTrue(taskMap instanceof TaskMapActivity);
        BaiduMap map = map(taskMap);
        assertTrue(waitFor(() -> numbered(map).size() >= 8, 5000));
        assertEquals("当前共配送8单", ((TextView) taskMap.findViewById(R.id.tv_order_count)).getText().toString());

        // (The zoom adds them to the map a second time.)
        List<Marker> stops = numbered(map).subList(0, 8);
        for (int i = 0; i < stops.size(); i++) {
            assertEquals(String.valueOf(i), stops.get(i).getTitle());
        }
        // Eight legs, the first from the rider to stop 1, each next one from the stop before.
        List<Polyline> legs = overlays(map, Polyline.class);
        assertEquals(8, legs.size());
        assertTrue(same(RIDER, legs.get(0).getPoints().get(0)));
        assertTrue(same(stops.get(0).getPosition(), last(legs.get(0))));
        assertTrue(same(stops.get(7).getPosition(), last(legs.get(7))));

        // A tap on any marker, the rider's own and the legs' ends among them, leaves the map as it is.
        for (Marker marker : overlays(map, Marker.class)) {
            assertFalse(map.performMarkerClick(marker));
        }

        // The rider moves: the legs are planned again from there, in place of the old ones.
        LatLng moved = new LatLng(31.2330, 121.4750);
        moveTo(moved);
        assertTrue(waitFor(() -> same(moved, overlays(map, Polyline.class).get(0).getPoints().get(0)), 5000));
        assertEquals(8, overlays(map, Polyline.class).size());
        // Locating again while the legs are still being planned: only the newest plan is drawn.
        taskMap.findViewById(R.id.ll_point).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        click(taskMap.findViewById(R.id.ll_point));
        assertEquals(8, overlays(map, Polyline.class).size());

        ListView route = taskMap.findViewById(R.id.cl_route);
        assertTrue(waitFor(() -> route.getChildCount() > 0, 5000));
        View first = route.getChildAt(0);
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_num_list)).getText().toString());
        assertEquals("取", ((TextView) first.findViewById(R.id.tv_label)).getText().toString());
        // 鲜果时光 is the pick-up of order 1013 alone; its time tip opens that order.
        View store = null;
        for (int i = 0; i < route.getChildCount(); i++) {
            if (texts(route.getChildAt(i)).contains("鲜果时光")) {
                store = route.getChildAt(i);
            }
        }
        ListView tips = store.findViewById(R.id.lv_time_tip);
        assertEquals("#11", texts(tips).get(0));
        tips.performItemClick(tips.getChildAt(0), 0, 0);
        Intent next = shadowOf(app()).peekNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = follow();
        assertTrue(waitFor(() -> texts(detail.getWindow().getDecorView()).contains("草莓奶昔"), 5000));

        // With no position yet, the locate button leaves the map as it is.
        unlocated();
        Activity blind = Robolectric.buildActivity(TaskMapActivity.class).setup().get();
        assertTrue(waitFor(() -> ((ListView) blind.findViewById(R.id.cl_route)).getChildCount() > 0, 5000));
        click(blind.findViewById(R.id.ll_point));
        assertTrue(overlays(map(blind), Marker.class).isEmpty());
    }

    /** The numbered stop markers (the ones with extra info), in the order they were added. */
    private static List<Marker> numbered(BaiduMap map) {
        List<Marker> out = new ArrayList<>();
        for (Marker marker : overlays(map, Marker.class)) {
            if (marker.getExtraInfo() != null) {
                out.add(marker);
            }
        }
        return out;
    }

    private static LatLng last(Polyline line) {
        return line.getPoints().get(line.getPoints().size() - 1);
    }
}
