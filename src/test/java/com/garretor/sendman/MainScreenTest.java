/*
 * Robolectric tests of the main order screen: each starts from a fresh app with location granted
 * at a fixed point, logs in through the start flow and waits until the first tab has cards and the
 * indicator shows three titles with counts. Private helpers find a tab's page fragment by its
 * pager tag, count its cards and build them through the adapter, search view trees for texts, tap
 * indicator titles, and post forms to the server as another client would. Tests act through the UI
 * or through server posts, then poll with waitFor until the screen reflects the change.
 */
package com.garretor.sendman;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garretor.sendman.Fragment.MainTabFragment;
import com.garretor.sendman.activity.BNaviGuideActivity;
import com.garretor.sendman.activity.MainActivity;
import com.garretor.sendman.activity.SettingActivity;
import com.garretor.sendman.adapter.MainOrderAdapter;
import com.garretor.sendman.host.AppHost;
import com.garretor.sendman.service.PollingService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static com.garretor.sendman.host.AppHost.app;
import static com.garretor.sendman.host.AppHost.click;
import static com.garretor.sendman.host.AppHost.dialog;
import static com.garretor.sendman.host.AppHost.follow;
import static com.garretor.sendman.host.AppHost.texts;
import static com.garretor.sendman.host.AppHost.toast;
import static com.garretor.sendman.host.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders on the main screen, acting on an order, work or rest, contact and health checks. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        AppHost.fresh();
        // The route checks later expect guidance to start at exactly this position.
        AppHost.grantAndLocate(31.2320, 121.4740);
    }

    /** Rider 101 logged in, on 新任务 with its cards loaded. */
    private static MainActivity mainScreen() {
        // The wait needs both cards on the first tab and six indicator texts, so no test starts
        // from a half-loaded screen.
        MainActivity main = StartLoginTest.login(StartLoginTest.startToLogin(), "13800000001", "123456");
        assertTrue(waitFor(() -> cards(main, 0) > 0 && badges(main).size() == 6, 8000));
        return main;
    }

    private static MainTabFragment page(MainActivity main, int index) {
        // The tag is "android:switcher:" plus the pager id plus the position, the tag a fragment
        // pager adapter gives its pages; the lookup yields null when that page hasn't been created
        // or was released.
        return (MainTabFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + index);
    }

    private static GridView grid(MainActivity main, int index) {
        return page(main, index).getView().findViewById(R.id.gv_order);
    }

    /**
     * Returns -1 when the page or its view doesn't exist, 0 when the grid is hidden or has no
     * adapter, and otherwise the adapter's item count. The waits compare against positive counts,
     * so -1 and 0 never satisfy them.
     */
    private static int cards(MainActivity main, int index) {
        MainTabFragment page = page(main, index);
        if (page == null || page.getView() == null) {
            return -1;
        }
        GridView grid = grid(main, index);
        return grid.getVisibility() == View.VISIBLE && grid.getAdapter() != null ? grid.getAdapter().getCount() : 0;
    }

    /** A card of the tab as its adapter builds it, found by a text on it. */
    private static View card(MainActivity main, int index, String text) {
        // Builds each item's view afresh with no recycled view, so it also finds items not laid
        // out on screen. Null means no card shows the text, which tests use to prove a card is
        // gone.
        GridView grid = grid(main, index);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View card = grid.getAdapter().getView(i, null, grid);
            if (texts(card).contains(text)) {
                return card;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the string; visibility is
     * not checked.
     */
    private static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the tab's title in the indicator. */
    private static void showTab(MainActivity main, int index) {
        // The indicator's first child is the navigator, whose first child holds one view per tab
        // title, so index selects the tab by position.
        ViewGroup navigator = (ViewGroup) ((ViewGroup) main.findViewById(R.id.magic_indicator)).getChildAt(0);
        click(((ViewGroup) navigator.getChildAt(0)).getChildAt(index));
    }

    private static List<String> badges(MainActivity main) {
        // Texts in tree order: each title followed by its count, six entries for three tabs.
        return texts(main.findViewById(R.id.magic_indicator));
    }

    /** The value, after the main looper's clock moved on 100 ms (the refresh header animates). */
    private static boolean later(boolean value) {
        // The argument is evaluated before the clock moves, so the result is the state at call
        // time, and the animation advances between polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return value;
    }

    private static PopupWindow popup() {
        // Robolectric's most recently created popup, so it is whichever popup the last action
        // showed.
        return shadowOf(app()).getLatestPopupWindow();
    }

    /** A form post to the stand-in as another client of the platform would send it. */
    private static JsonObject post(String endpoint, String... pairs) throws Exception {
        // Pairs are name, value, name, value; only values are URL-encoded, e.g. ("a", "1", "b", "x
        // y") gives a=1&b=x+y. An odd count throws on the last name.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(AppHost.backend().baseUrl()
                + "v20/public/index.php/deliver/" + endpoint).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes next() return the whole body as one token; an HTTP error
            // status makes getInputStream throw before parsing.
            return JsonParser.parseString(scanner.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    @Test
    public void tabsShowTheirCountsAndCards() {
        MainActivity main = mainScreen();
        assertEquals(Arrays.asList("新任务", "5", "待取货", "3", "待送达", "2"), badges(main));
        // 新任务: the four new orders and the transfer offered to this rider, with the fee.
        assertEquals(5, cards(main, 0));
        // The transfer card shows its fee and accept or refuse buttons instead of a grab button.
        View offer = card(main, 0, "石门一路88号");
        assertTrue(texts(offer).containsAll(Arrays.asList("转单待接受", "¥5.50", "接受转单", "拒绝")));
        assertTrue(texts(card(main, 0, "人民大道200号")).containsAll(Arrays.asList("外卖", "准时达", "抢单")));

        showTab(main, 1);
        // The tab's cards are filled after the switch, so the test polls for the count rather than
        // asserting at once.
        assertTrue(waitFor(() -> cards(main, 1) == 3, 5000));
        // 待取货 shows the fetch number, and the next step of each order.
        assertTrue(texts(card(main, 1, "北京东路99号")).containsAll(Arrays.asList("18", "待到店", "我已到店", "退单", "转单")));
        assertTrue(texts(card(main, 1, "威海路128号")).contains("确认取货"));

        showTab(main, 2);
        assertTrue(waitFor(() -> cards(main, 2) == 2, 5000));
        assertTrue(texts(card(main, 2, "延安东路100号")).containsAll(Arrays.asList("配送中", "确认送达")));

        // Back on 新任务 (its page was let go meanwhile), the cards show again.
        showTab(main, 0);
        assertTrue(waitFor(() -> cards(main, 0) == 5, 5000));
    }

    @Test
    public void grabbedOrderMovesToPickUpAndCountsChange() {
        MainActivity main = mainScreen();
        // A successful grab moves the order: new drops 5 to 4, pick-up rises 3 to 4, delivery
        // stays at 2.
        click(viewWithText(card(main, 0, "人民大道200号"), "抢单"));
        assertTrue(waitFor(() -> badges(main).equals(Arrays.asList("新任务", "4", "待取货", "4", "待送达", "2")), 5000));
        assertEquals(4, cards(main, 0));
        // Null proves that no card on the new tab still shows that address.
        assertEquals(null, card(main, 0, "人民大道200号"));

        showTab(main, 1);
        assertTrue(waitFor(() -> cards(main, 1) == 4, 5000));
        assertTrue(texts(card(main, 1, "人民大道200号")).contains("我已到店"));
    }

    @Test
    public void orderTakenByAnotherRiderDropsTheCard() throws Exception {
        MainActivity main = mainScreen();
        // The card is built before the server changes, so the later tap acts on the card as it was
        // first shown.
        View card = card(main, 0, "人民大道200号");
        // Another rider grabs the same order first.
        String ticket = post("User/login", "phone", "13800000002", "password", "123456")
                .getAsJsonObject("data").get("ticket").getAsString();
        // The other rider's grab of the same order must return status 1000 before this rider taps.
        assertEquals(1000, post("Order/updateDeliverStatus", "ticket", ticket, "supply_id", "1001",
                "action", "grab_order").get("status").getAsInt());

        click(viewWithText(card, "抢单"));
        // The rejected grab shows a toast and removes the card, leaving 4 of the 5.
        assertTrue(waitFor(() -> "订单已被抢".equals(toast()), 5000));
        assertEquals(4, cards(main, 0));
        assertEquals(null, card(main, 0, "人民大道200号"));
    }

    @Test
    public void categoryFilterShowsOnlyThatType() {
        MainActivity main = mainScreen();
        // Tapping 新任务 while on it opens the category grid.
        showTab(main, 0);
        View content = popup().getContentView();
        GridView categories = content.findViewById(R.id.gv_task_category);
        // Index 2 is the category picked below.
        assertEquals("帮买", ((TextView) categories.getAdapter().getView(2, null, categories)).getText().toString());
        // A null view is allowed; the grid's item listener still receives position 2.
        categories.performItemClick(null, 2, 0);
        // The grid, laid out again, shows the picked category in white on blue, the others grey.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < categories.getChildCount(); i++) {
            // Compares booleans, so white text must appear at index 2 and nowhere else.
            assertEquals(i == 2, ((TextView) categories.getChildAt(i)).getCurrentTextColor() == Color.WHITE);
        }
        // Confirming applies the filter: only one new order has this category, and the popup
        // closes.
        click(content.findViewById(R.id.btn_confirm));
        assertTrue(waitFor(() -> cards(main, 0) == 1, 5000));
        assertNotNull(card(main, 0, "西藏中路18号"));
        assertFalse(popup().isShowing());
    }

    @Test
    public void atMostOrdersTheNewTabSaysSo() throws Exception {
        MainActivity main = mainScreen();
        // The rider holds 5 orders of at most 8: three grabs reach the limit.
        for (String address : new String[] {"人民大道200号", "西藏中路18号", "汉口路300号"}) {
            // before is read fresh in each pass, so the lambda compares with this grab's starting
            // count. Five in hand plus three grabs gives eight.
            int before = cards(main, 0);
            click(viewWithText(card(main, 0, address), "抢单"));
            assertTrue(waitFor(() -> cards(main, 0) == before - 1, 5000));
        }
        // The refresh button forces a reload so the limit notice can replace the list.
        click(page(main, 0).getView().findViewById(R.id.btn_fresh));
        View tab = page(main, 0).getView();
        assertTrue(waitFor(() -> tab.findViewById(R.id.no_data).getVisibility() == View.VISIBLE, 5000));
        assertEquals("你当前手中的进行中订单数已达到平台设置的 最大接单数(8单)，将无法抢单与派单",
                ((TextView) tab.findViewById(R.id.tv_note)).getText().toString());

        // Back under the limit (an order delivered, the last new orders gone elsewhere): no notice.
        String ticket = DELApplication.sTicket;
        // A second rider's ticket is needed to take the last new order away from this rider.
        String other = post("User/login", "phone", "13800000002", "password", "123456")
                .getAsJsonObject("data").get("ticket").getAsString();
        // Refusing the offered transfer, letting the other rider grab the remaining new order and
        // finishing one held order leave seven in hand and no new orders. Refresh then shows the
        // empty-list note instead of the limit notice.
        post("Order/updateDeliverStatus", "ticket", ticket, "supply_id", "1031", "action", "refuse_transfer");
        post("Order/updateDeliverStatus", "ticket", other, "supply_id", "1004", "action", "grab_order");
        post("Order/updateDeliverStatus", "ticket", ticket, "supply_id", "1021", "action", "finish_order");
        click(tab.findViewById(R.id.btn_fresh));
        assertTrue(waitFor(() -> "暂时没有新的任务".equals(((TextView) tab.findViewById(R.id.tv_note)).getText().toString()), 5000));
        // In this state the empty view accepts taps.
        assertTrue(tab.findViewById(R.id.no_data).isClickable());
    }

    @Test
    public void restWithOrdersInHandAsksThenWorkAgain() {
        MainActivity main = mainScreen();
        TextView status = main.findViewById(R.id.title_tv_status);
        assertEquals("接单中", status.getText().toString());
        // Clears services started during login, so getNextStartedService below returns the one
        // started by going back to work.
        shadowOf(app()).clearStartedServices();

        click(status);
        // The record text names the action on offer: rest while working, take orders while
        // resting.
        assertEquals("休息", ((TextView) popup().getContentView().findViewById(R.id.tv_record)).getText().toString());
        click(popup().getContentView().findViewById(R.id.ll_change_status));
        // Resting with orders in hand asks first; the count in the message is the 3 pick-up plus 2
        // delivering orders.
        assertTrue(waitFor(() -> dialog() != null && texts(dialog().getWindow().getDecorView())
                .contains("你当前手中还有5个进行中订单，确定 休息吗？休息后平台不会主动派单给 你，但你还可主动抢单"), 5000));
        click(dialog().findViewById(R.id.dialog_ok));
        assertTrue(waitFor(() -> "休息中".equals(status.getText().toString()), 5000));
        assertTrue(texts(popup().getContentView()).contains("休息中，下班路上注意安全"));
        // Resting stops the polling service, and the first tab's button changes to the start-work
        // label.
        Intent stopped = shadowOf(app()).getNextStoppedService();
        assertEquals(PollingService.class.getName(), stopped.getComponent().getClassName());
        assertEquals("立即开工", ((TextView) page(main, 0).getView().findViewById(R.id.btn_fresh)).getText().toString());

        // Back to work: taking orders again, and new-order polling runs again.
        click(status);
        assertEquals("接单", ((TextView) popup().getContentView().findViewById(R.id.tv_record)).getText().toString());
        click(popup().getContentView().findViewById(R.id.ll_change_status));
        assertTrue(waitFor(() -> "接单中".equals(status.getText().toString()), 5000));
        // After the earlier clear, the next started service can only come from going back to work.
        Intent started = shadowOf(app()).getNextStartedService();
        assertNotNull("polling starts again", started);
        assertEquals(PollingService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void customerServiceAndOrderPartiesGiveTheDialer() {
        MainActivity main = mainScreen();
        // The contact popup shows its title and one row per configured phone; tapping a phone
        // starts a VIEW intent with a tel: URI.
        click(main.findViewById(R.id.rl_customer));
        View kefu = popup().getContentView();
        assertTrue(texts(kefu).containsAll(Arrays.asList("请选择联系方式", "400-820-0001", "021-63500000")));
        click(viewWithText(kefu, "021-63500000"));
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:021-63500000", dial.getDataString());

        // The first card's phone icon lists the order's parties.
        showTab(main, 1);
        // Both conditions are needed: the adapter count and at least one laid-out child, because
        // the test taps buttons on the first child.
        assertTrue(waitFor(() -> cards(main, 1) == 3 && grid(main, 1).getChildCount() > 0, 5000));
        // The bottom bar's first child is the phone icon, which lists the order's parties.
        ViewGroup buttons = grid(main, 1).getChildAt(0).findViewById(R.id.rl_bottom_btn);
        click(buttons.getChildAt(0));
        ListView parties = popup().getContentView().findViewById(R.id.lv_contacts);
        // Row 1 of the parties list is the customer, and its call icon starts a tel: intent to the
        // customer's number.
        View customer = parties.getAdapter().getView(1, null, parties);
        assertTrue(texts(customer).contains("顾客"));
        click(customer.findViewById(R.id.iv_call_phone));
        assertTrue(shadowOf(app()).getNextStartedActivity().getDataString().startsWith("tel:1390000002"));

        // The very first card a new adapter builds has a row to show the popup over.
        GridView grid = grid(main, 1);
        // A new adapter over the same orders builds position 0 without a recycled view, checking
        // that the popup also works from a card that isn't in the grid.
        View first = new MainOrderAdapter(main, ((MainOrderAdapter) grid.getAdapter()).getOrderList(), 1)
                .getView(0, null, grid);
        click(((ViewGroup) first.findViewById(R.id.rl_bottom_btn)).getChildAt(0));
        assertNotNull(popup().getContentView().findViewById(R.id.lv_contacts));
    }

    @Test
    public void lowVolumeShowsTheBannerAndTheChecklist() {
        // Volume at maximum and notifications at default importance make the banner start hidden
        // after login.
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .setImportance(NotificationManager.IMPORTANCE_DEFAULT);
        MainActivity main = mainScreen();
        View banner = main.findViewById(R.id.rl_setting_exception);
        assertEquals(View.GONE, banner.getVisibility());

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        // The action and extra are given as plain strings; on this broadcast the app rechecks its
        // settings and shows the banner and a checklist with only the voice row.
        main.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC));
        // AppHost.pump is called before the checks so the broadcast's effects are in place.
        AppHost.pump();
        assertEquals(View.VISIBLE, banner.getVisibility());
        View checklist = dialog().getWindow().getDecorView();
        assertEquals(View.VISIBLE, checklist.findViewById(R.id.cr_voice).getVisibility());
        assertEquals(View.GONE, checklist.findViewById(R.id.cr_notice).getVisibility());
        click(checklist.findViewById(R.id.cr_voice));
        assertTrue(follow() instanceof SettingActivity);

        // Without the location permission, its row opens the app's settings, where it is granted.
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC));
        AppHost.pump();
        // The location row opens the system app-details screen for this package.
        click(dialog().findViewById(R.id.cr_location));
        Intent settings = shadowOf(app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app().getPackageName(), settings.getDataString());
    }

    @Test
    public void deliveryIconNavigatesFromTheRiderToTheCustomer() {
        MainActivity main = mainScreen();
        showTab(main, 2);
        assertTrue(waitFor(() -> cards(main, 2) == 2, 5000));
        // The guidance's first text holds the start and end as six-decimal coordinates; the start
        // is the position set in setUp.
        click(card(main, 2, "延安东路100号").findViewById(R.id.iv_direction_shipping));
        // peekNextStartedActivity doesn't remove the intent, so follow can still act on it.
        assertTrue(waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null, 5000));
        Activity guide = follow();
        assertTrue(guide instanceof BNaviGuideActivity);
        // The planned route: from where the rider is to the customer's address.
        assertTrue(texts(guide.findViewById(android.R.id.content)).get(0)
                .startsWith("31.232000,121.474000 → 31.229600,121.482000"));
    }

    @Test
    public void pullToRefreshEndsWhenTheLoadFails() throws Exception {
        MainActivity main = mainScreen();
        SmartRefreshLayout refresh = page(main, 0).getView().findViewById(R.id.sr_fresh);
        // The session ends on the server, so the reload fails.
        AppHost.backend().reset();
        // autoRefresh starts a refresh as if the list had been pulled down.
        refresh.autoRefresh();
        // It refreshes, is told the load is over, and closes.
        boolean[] finished = new boolean[1];
        assertTrue(waitFor(() -> later((finished[0] |= refresh.getState() == RefreshState.RefreshFinish)
                && refresh.getState() == RefreshState.None), 5000));
    }
}
