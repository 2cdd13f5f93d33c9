/*
 * Robolectric tests of the order detail screen and the transfer flow. Each test starts fresh,
 * places the rider at a fixed point, logs in and opens the detail directly with an intent, as a
 * pick-up card would. Helpers read the Baidu map's overlays to check routes and markers by
 * coordinates, move the rider by re-locating and advancing the main clock, and post forms through
 * OkHttp as a second phone to change the server state. Tests then drive buttons, dialogs and the
 * activities they start, polling with waitFor wherever results arrive later.
 */
package com.garretor.sendman;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.garretor.sendman.activity.BNaviGuideActivity;
import com.garretor.sendman.activity.ChooseTransOrderActivity;
import com.garretor.sendman.activity.MainActivity;
import com.garretor.sendman.activity.OrderDetailActivity;
import com.garretor.sendman.activity.OrderDetailNoMapActivity;
import com.garretor.sendman.host.AppHost;
import com.garretor.sendman.wighet.dialog.InteractiveDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.previewlibrary.GPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.garretor.sendman.host.AppHost.app;
import static com.garretor.sendman.host.AppHost.click;
import static com.garretor.sendman.host.AppHost.dialog;
import static com.garretor.sendman.host.AppHost.follow;
import static com.garretor.sendman.host.AppHost.texts;
import static com.garretor.sendman.host.AppHost.toast;
import static com.garretor.sendman.host.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order detail, transfer, navigation from the detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /** Rider 101 (张伟) has order 1011 to pick up at 老街面馆; 1041 is finished. */
    private static final LatLng RIDER = new LatLng(31.2320, 121.4740);
    /**
     * The map checks compare with these points within 1e-9 degrees, so route ends must match them
     * exactly.
     */
    private static final LatLng STORE = new LatLng(31.2357, 121.4720);
    private static final LatLng CUSTOMER = new LatLng(31.2401, 121.4790);

    @Before
    public void setUp() throws Exception {
        AppHost.fresh();
        AppHost.grantAndLocate(RIDER.latitude, RIDER.longitude);
        StartLoginTest.login(StartLoginTest.startToLogin(), "13800000001", "123456");
        // Forgets activities started during login, so later getNextStartedActivity and follow
        // calls see only what the test starts.
        shadowOf(app()).clearNextStartedActivities();
    }

    /** The detail as a card of the 待取货 tab opens it (supply_id and the tab as type). */
    static OrderDetailActivity detail(long supplyId) {
        Intent intent = new Intent(app(), OrderDetailActivity.class);
        intent.putExtra("supply_id", supplyId);
        // type carries the tab index, 1 being the pick-up tab.
        intent.putExtra("type", 1);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup()
                .windowFocusChanged(true).get();
        TextView orderNumber = detail.findViewById(R.id.tv_order_num);
        // Waits for the order number or for the activity to finish, which is how a finished order
        // hands off to the no-map detail; if neither happens within 5 s the assertion fails.
        assertTrue(waitFor(() -> orderNumber.length() > 0 || detail.isFinishing(), 5000));
        return detail;
    }

    /** The rider's next position, as the location client reads it a second later. */
    static void moveTo(LatLng point) {
        AppHost.grantAndLocate(point.latitude, point.longitude);
        // Advancing just over one second lets exactly one location read fall inside the step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** No position is known yet. */
    static void unlocated() {
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // A null last-known GPS fix leaves the app without any position.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
    }

    static BaiduMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.map)).getMap();
    }

    /**
     * Keeps getOverlays order, so tests can index route lines in the order they were drawn.
     */
    static <T extends Overlay> List<T> overlays(BaiduMap map, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            if (type.isInstance(overlay)) {
                out.add(type.cast(overlay));
            }
        }
        return out;
    }

    static boolean same(LatLng a, LatLng b) {
        // The 1e-9 degree tolerance only absorbs floating-point rounding, so this is effectively
        // exact equality.
        return Math.abs(a.latitude - b.latitude) < 1e-9 && Math.abs(a.longitude - b.longitude) < 1e-9;
    }

    static boolean hasMarkerAt(BaiduMap map, LatLng point) {
        for (Marker marker : overlays(map, Marker.class)) {
            if (same(marker.getPosition(), point)) {
                return true;
            }
        }
        return false;
    }

    /** The first visible view in the tree that shows exactly this text. */
    static TextView withText(View view, String text) {
        // Non-visible subtrees are skipped entirely, so buttons hidden in the bar never match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Posts a form to the backend stand-in as another phone would. */
    private static JsonObject post(String endpoint, String... form) throws IOException {
        // FormBody encodes both names and values; an odd number of strings throws on the last
        // name.
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(AppHost.backend().baseUrl() + "v20/public/index.php/deliver/" + endpoint)
                .post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The whole body is read as one string, and try-with-resources closes the response.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Rider 102 (李娜) logs in on her own phone; returns her ticket. */
    private static String otherRider() throws IOException {
        // Logs in again on every call.
        return post("User/login", "phone", "13800000002", "password", "123456")
                .getAsJsonObject("data").get("ticket").getAsString();
    }

    @Test
    public void detailOfAnOrderInProgress() {
        // A help-buy order's goods picture opens the preview; the next detail screen is sized anew.
        click(detail(1022).findViewById(100));
        assertTrue(follow() instanceof GPreviewActivity);
        OrderDetailActivity detail = detail(1011);
        // The map takes the screen above the panel, and the button bar leaves the addresses shown.
        assertTrue(detail.findViewById(R.id.map).getLayoutParams().height > 0);
        int[] address = new int[2];
        int[] bar = new int[2];
        View pickUp = detail.findViewById(R.id.tv_pick_up_address);
        pickUp.getLocationOnScreen(address);
        detail.findViewById(R.id.rl_bottom_btn_all).getLocationOnScreen(bar);
        // The address's bottom edge must be at or above the bar's top edge, so the bar never
        // covers it.
        assertTrue(address[1] + pickUp.getHeight() <= bar[1]);
        List<String> texts = texts(detail.getWindow().getDecorView());
        for (String text : new String[]{"老街面馆", "黄河路88号", "北京东路99号", "6楼 赵先生", "红烧牛肉面", "¥26.00",
                "¥6.00", "¥0.50", "¥1.00", "外卖", "我已到店", "退单", "转单"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // On this screen tv_price holds the fetch number, the same 18 the pick-up card shows.
        assertEquals("18", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_order_num)).getText().toString().endsWith("1011"));

        // By bike (nothing chosen yet): the rider to the store, the store to the customer.
        BaiduMap map = map(detail);
        List<Polyline> lines = overlays(map, Polyline.class);
        // Exactly two lines, checked by their first and last points: rider to store, then store to
        // customer.
        assertEquals(2, lines.size());
        assertTrue(same(RIDER, lines.get(0).getPoints().get(0)));
        assertTrue(same(STORE, lines.get(0).getPoints().get(lines.get(0).getPoints().size() - 1)));
        assertTrue(same(STORE, lines.get(1).getPoints().get(0)));
        assertTrue(same(CUSTOMER, lines.get(1).getPoints().get(lines.get(1).getPoints().size() - 1)));
        assertTrue(hasMarkerAt(map, RIDER));
        assertTrue(hasMarkerAt(map, STORE));
        assertTrue(hasMarkerAt(map, CUSTOMER));

        // The rider moves on twice: the rider's marker stands at the newest position alone.
        LatLng first = new LatLng(31.2330, 121.4750);
        LatLng second = new LatLng(31.2340, 121.4760);
        moveTo(first);
        moveTo(second);
        // The first position must have no marker, so moving replaces the rider's marker rather
        // than adding a second one.
        assertFalse(hasMarkerAt(map, first));
        assertTrue(hasMarkerAt(map, second));

        // With no position yet, the locate button leaves the map as it is.
        unlocated();
        // A new detail is opened after clearing the position, so the locate tap has nothing to
        // show and the map gets no markers.
        OrderDetailActivity blind = detail(1011);
        click(blind.findViewById(R.id.ll_point));
        assertTrue(overlays(map(blind), Marker.class).isEmpty());
    }

    @Test
    public void actionFromTheDetail() {
        OrderDetailActivity detail = detail(1011);
        View root = detail.getWindow().getDecorView();
        click(withText(root, "我已到店"));
        // Arriving at the store swaps that button for the confirm-pickup button.
        assertTrue(waitFor(() -> withText(root, "确认取货") != null, 5000));

        // Throwing the order back (style 4) is posted at once: the screen closes, no transfer notice.
        click(withText(root, "退单"));
        assertTrue(waitFor(detail::isFinishing, 5000));
        // Whatever dialog is current must not be the transfer notice.
        assertFalse(dialog() instanceof InteractiveDialog);
    }

    @Test
    public void finishedOrderOpensTheNoMapDetail() {
        OrderDetailActivity detail = detail(1041);
        // Order 1041 is finished, so the detail closes itself at once and starts the no-map
        // detail.
        assertTrue(detail.isFinishing());
        Activity next = follow();
        assertTrue(next instanceof OrderDetailNoMapActivity);
        View root = next.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains("炸酱面"), 5000));
        List<String> texts = texts(root);
        assertEquals("已完成订单", texts.get(0));
        assertTrue(texts.contains("老街面馆"));
        // The finished order shows the hidden-address text in place of the customer's address.
        assertTrue(texts.contains("已隐藏用户地址"));

        // 1042 took 40 minutes for 30: the overdue time is shown as a span.
        assertTrue(detail(1042).isFinishing());
        TextView actual = follow().findViewById(R.id.tv_actual_time);
        assertTrue(waitFor(() -> "40分钟  超时10分钟".equals(actual.getText().toString()), 5000));
    }

    @Test
    public void transferToANearbyRider() throws IOException {
        OrderDetailActivity detail = detail(1011);
        // The transfer icon (style 5) shows the transfer notice first.
        click(withText(detail.getWindow().getDecorView(), "转单"));
        // Transfer first shows an InteractiveDialog with the notice; its OK button leads to the
        // rider chooser.
        assertTrue(dialog() instanceof InteractiveDialog);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("转单须知"));
        click(dialog().findViewById(R.id.dialog_ok));
        Activity choose = follow();
        assertTrue(choose instanceof ChooseTransOrderActivity);

        ListView riders = choose.findViewById(R.id.lv_send_man);
        assertTrue(waitFor(() -> riders.getAdapter() != null && riders.getChildCount() > 0, 5000));
        View li = riders.getChildAt(0);
        assertEquals("李娜", ((TextView) li.findViewById(R.id.tv_name)).getText().toString());
        // Picking the first rider and confirming posts the transfer and returns to the main
        // screen.
        click(li);
        click(choose.findViewById(R.id.btn_confirm));
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it dequeued for the check that follows.
        assertTrue(waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null, 5000));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        // 李娜 now has the order on offer.
        JsonObject offered = post("Order/detail", "ticket", otherRider(), "supply_id", "1011");
        assertEquals("接受转单", offered.getAsJsonObject("data").getAsJsonArray("btns").get(0)
                .getAsJsonObject().get("txt").getAsString());
    }

    private static ChooseTransOrderActivity choose(long supplyId) {
        Intent intent = new Intent(app(), ChooseTransOrderActivity.class);
        intent.putExtra("supply_id", supplyId);
        // The action extra puts the chooser in transfer mode.
        intent.putExtra("action", "transfer_order");
        return Robolectric.buildActivity(ChooseTransOrderActivity.class, intent).setup().get();
    }

    @Test
    public void transferNeedsARiderNearbyAndChosen() throws IOException {
        ChooseTransOrderActivity choose = choose(1011);
        ListView riders = choose.findViewById(R.id.lv_send_man);
        assertTrue(waitFor(() -> riders.getAdapter() != null, 5000));
        // Confirming with nobody chosen only shows a toast and starts nothing.
        click(choose.findViewById(R.id.btn_confirm));
        assertEquals("请先选择要转单的配送员", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());

        // 李娜 goes to rest: nobody is left to take the order.
        post("User/saveNotice", "ticket", otherRider(), "is_notice", "1");
        ChooseTransOrderActivity none = choose(1011);
        assertTrue(waitFor(() -> "当前无配送员可转单".equals(toast()), 5000));
        click(none.findViewById(R.id.btn_confirm));
        assertEquals("请先选择要转单的配送员", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void bikeNavigationReachesTheGuidance() {
        OrderDetailActivity detail = detail(1011);
        // The bike icon starts guidance from the rider's position to the store.
        click(detail.findViewById(R.id.iv_direction));
        Activity[] guide = new Activity[1];
        assertTrue(waitFor(() -> (guide[0] = follow()) != null, 5000));
        assertTrue(guide[0] instanceof BNaviGuideActivity);
        // The guidance runs from the rider to the store.
        assertTrue(texts(guide[0].getWindow().getDecorView()).get(0).startsWith("31.232000,121.474000 → 31.235700,121.472000"));
    }

    @Test
    public void drivingWithoutTheMapAppAsksToInstallIt() {
        OrderDetailActivity detail = detail(1011);
        // Picks the car mode from the extra choices; without the map app installed, the navigate
        // tap only shows a toast and starts no activity.
        click(detail.findViewById(R.id.ll_more));
        click(detail.findViewById(R.id.ll_car));
        click(detail.findViewById(R.id.iv_direction_shipping));
        assertEquals("请安装百度地图", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
