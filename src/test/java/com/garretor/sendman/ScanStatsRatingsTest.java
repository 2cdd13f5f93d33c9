/*
 * Checks parcel scanning, the order-count statistics screen and the ratings screen for one
 * logged-in rider. Each test logs in, taps an entry on the main screen, takes the Intent that tap
 * started and builds that activity with Robolectric, then asserts on the displayed text once
 * replies arrive. A scan is simulated by passing a decoded barcode to the screen's callback;
 * whether the scanner has resumed is read from BarcodeView's private decode mode through
 * reflection. The statistics tests read the tiles by scrolling to each one, filter the order log
 * by status and follow rows into detail screens. The ratings test checks paging, refresh and
 * filtering.
 */
package com.garretor.sendman;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.cjj.MaterialRefreshLayout;
import com.garretor.sendman.activity.MainActivity;
import com.garretor.sendman.activity.MyCommentActivity;
import com.garretor.sendman.activity.OrderCountActivity;
import com.garretor.sendman.activity.OrderDetailNoMapActivity;
import com.garretor.sendman.activity.ScanActivity;
import com.garretor.sendman.host.AppHost;
import com.garretor.sendman.wighet.dialog.InteractiveDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static com.garretor.sendman.host.AppHost.app;
import static com.garretor.sendman.host.AppHost.click;
import static com.garretor.sendman.host.AppHost.dialog;
import static com.garretor.sendman.host.AppHost.follow;
import static com.garretor.sendman.host.AppHost.pump;
import static com.garretor.sendman.host.AppHost.texts;
import static com.garretor.sendman.host.AppHost.toast;
import static com.garretor.sendman.host.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan a parcel, statistics, ratings, as rider 101 (13800000001) of the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class ScanStatsRatingsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.fresh();
        AppHost.grantAndLocate(31.2320, 121.4740);
    }

    /** Logs rider 101 in and taps the main screen's view: the Intent of the screen it opens. */
    private static Intent opening(int id, Class<? extends Activity> type) {
        // Every test in this class logs in as the same rider with the same password.
        MainActivity main = StartLoginTest.login(StartLoginTest.startToLogin(), "13800000001", "123456");
        // The empty body drains the queue, so the next read reflects only the screen the tap
        // opens.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drops what the main screen opened on its own
        }
        click(main.findViewById(id));
        // The tap must have started the expected activity class; its Intent is returned with its
        // extras.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends Activity> T open(int id, Class<T> type) {
        // setup() runs create, start, postCreate, resume and visible in order.
        return Robolectric.buildActivity(type, opening(id, type)).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // --- scan a parcel -------------------------------------------------------------------------

    /** A code the camera read: the screen's callback, then the single decode ends as BarcodeView's does. */
    private static void scan(ScanActivity screen, String code) {
        // The Result has no raw bytes or points and the BarcodeResult no source image; only the
        // text and format reach the screen's callback.
        screen.barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.CODE_128), null));
        // After this, scanning() reads false until the screen asks BarcodeView for another decode,
        // which is what the unknown-code test waits for.
        barcodeView(screen).stopDecoding();
    }

    private static BarcodeView barcodeView(ScanActivity screen) {
        return ((DecoratedBarcodeView) screen.findViewById(R.id.barcode_scanner)).getBarcodeView();
    }

    /** Whether the scanner waits for the next code (BarcodeView keeps that in a private field). */
    private static boolean scanning(ScanActivity screen) {
        try {
            // The private field's name comes from the scanner library; if it is absent, the lookup
            // throws and this method rethrows it as IllegalStateException.
            Field mode = BarcodeView.class.getDeclaredField("decodeMode");
            mode.setAccessible(true);
            // Any value other than NONE counts as scanning, and String.valueOf turns a null value
            // into "null", which also counts.
            return !"NONE".equals(String.valueOf(mode.get(barcodeView(screen))));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> resultDialog() {
        // Null whenever the current dialog isn't an InteractiveDialog, so a waitFor can poll it
        // until the result dialog appears.
        return dialog() instanceof InteractiveDialog ? texts(dialog().getWindow().getDecorView()) : null;
    }

    @Test
    public void scannedParcelFlowsOnAndScanningGoesOn() {
        ScanActivity screen = open(R.id.ll_scan, ScanActivity.class);
        scan(screen, "PK1013");
        assertTrue(waitFor(() -> resultDialog() != null, 5000));
        // The first scan of PK1013 must show order #11 in its first state together with the pickup
        // button.
        assertTrue(resultDialog().toString(), resultDialog().contains("#11 已到店") && resultDialog().contains("确认取货"));
        click(dialog().findViewById(R.id.dialog_ok));
        assertTrue(waitFor(() -> "流转成功！".equals(toast()), 5000));
        // After the confirmation toast, the scanner must already be waiting for the next code.
        assertTrue(scanning(screen));
        // The same parcel read again is now out for delivery.
        scan(screen, "PK1013");
        assertTrue(waitFor(() -> resultDialog() != null, 5000));
        assertTrue(resultDialog().toString(), resultDialog().contains("确认送达"));
    }

    @Test
    public void unknownCodeGoesBackToScanning() {
        ScanActivity screen = open(R.id.ll_scan, ScanActivity.class);
        scan(screen, "PK9999");
        // Right after an unknown code nothing is decoding; scanning has to come back on its own
        // within 5 s, and no result dialog may appear.
        assertFalse(scanning(screen));
        assertTrue(waitFor(() -> scanning(screen), 5000));
        assertNull(resultDialog());
    }

    // --- statistics ----------------------------------------------------------------------------

    /** The day's tiles as a rider scrolls through them: each figure, then its caption. */
    private static String tiles(OrderCountActivity screen) {
        RecyclerView tiles = screen.findViewById(R.id.rv_top);
        List<String> out = new ArrayList<>();
        // Each tile gives two texts, its figure and then its caption, e.g. "2单" then "完成订单".
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            pump();
            // findViewHolderForAdapterPosition returns a holder only once the row is laid out, so
            // the pump after scrolling to it is needed.
            out.addAll(texts(tiles.findViewHolderForAdapterPosition(i).itemView));
        }
        // List.toString gives "[a, b, ...]", the form the startsWith and endsWith checks compare
        // against.
        return out.toString();
    }

    private static RecyclerView log(OrderCountActivity screen) {
        return screen.findViewById(R.id.rv_order);
    }

    /** Waits for the log to show the rows of the given status (each row shows it). */
    private static boolean logShows(OrderCountActivity screen, String status, int rows) {
        RecyclerView log = log(screen);
        // The child count equals the row count only while every row is laid out at once; only the
        // first row is checked for the status.
        return waitFor(() -> log.getVisibility() == View.VISIBLE && log.getChildCount() == rows
                && texts(log.getChildAt(0)).contains(status), 5000);
    }

    @Test
    public void todaysTilesAndLogs() {
        OrderCountActivity screen = open(R.id.rl_order_counts, OrderCountActivity.class);
        // Only the first five tiles are fixed; the final tile's figure is left open.
        assertTrue(waitFor(() -> tiles(screen).startsWith(
                "[2单, 完成订单, 1单, 取消订单, 8单, 已抢订单, 1单, 指派订单, 1单, 已转订单, "), 5000));
        // Only the unit and caption of the last tile are checked, not its distance.
        assertTrue(tiles(screen).endsWith("km, 配送里程]"));

        // Finished today: 1041 and 1042; a row's status stands on one line before its price (text
        // measured as drawn), and the row opens the no-map detail of a finished order.
        assertTrue(logShows(screen, "已完成", 2));
        TextView status = log(screen).getChildAt(0).findViewById(R.id.tv_status);
        int[] statusAt = new int[2];
        int[] priceAt = new int[2];
        status.getLocationOnScreen(statusAt);
        log(screen).getChildAt(0).findViewById(R.id.tv_price).getLocationOnScreen(priceAt);
        // The status's right edge must be at or left of the price's left edge, so the two don't
        // overlap.
        assertTrue(statusAt[0] + status.getWidth() <= priceAt[0]);
        assertEquals(1, status.getLineCount());
        click(log(screen).getChildAt(0));
        Activity detail = follow();
        // The first row is order 1041; its id reaches the detail screen as supply_id.
        assertEquals(1041, detail.getIntent().getLongExtra("supply_id", 0));
        assertEquals("已完成订单", text(detail, R.id.tv_title));
        assertTrue(waitFor(() -> detail.findViewById(R.id.rl_order_title_finish).getVisibility() == View.VISIBLE, 5000));

        // Switching the log to cancelled orders.
        click(screen.findViewById(R.id.tv_canceled));
        assertTrue(logShows(screen, "已取消", 1));
        click(log(screen).getChildAt(0));
        Activity cancelled = follow();
        assertEquals("已取消订单", text(cancelled, R.id.tv_title));
        assertTrue(waitFor(() -> "订单已取消：顾客取消".equals(text(cancelled, R.id.tv_cancel)), 5000));

        // Handed on to another rider: 1033, a row that doesn't open.
        click(screen.findViewById(R.id.tv_has_trans));
        assertTrue(logShows(screen, "已转单", 1));
        assertTrue(texts(log(screen)).contains("便利蜂超市"));
        click(log(screen).getChildAt(0));
        // Null means tapping the row started no activity.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void dayReportWaitsForTheDailyPage() {
        // A first frame slower than the network: the screen made and resumed, its window not drawn yet.
        ActivityController<OrderCountActivity> controller = Robolectric.buildActivity(OrderCountActivity.class,
                opening(R.id.rl_order_counts, OrderCountActivity.class)).create().start().postCreate(null).resume();
        // The condition is never true and the result is ignored; this only lets 1.5 s of
        // background work and looper tasks pass.
        waitFor(() -> false, 1500);
        // visible() now attaches and draws the window, after the replies have come in.
        OrderCountActivity screen = controller.visible().get();
        assertTrue(waitFor(() -> tiles(screen).startsWith("[2单, 完成订单, "), 5000));
    }

    @Test
    public void anotherDayFromTheDatePicker() {
        OrderCountActivity screen = open(R.id.rl_order_counts, OrderCountActivity.class);
        assertTrue(logShows(screen, "已完成", 2));
        // Tab 0's custom view opens the date picker and holds the tv_note text with the chosen
        // day.
        View dayTab = ((XTabLayout) screen.findViewById(R.id.tl_title_note)).getTabAt(0).getCustomView();
        click(dayTab);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // The day order 1043 was finished (data.json: 4360 minutes ago).
        Calendar day = Calendar.getInstance();
        // 4360 minutes is 3 days and 40 minutes (4320 + 40), so the day is three or four calendar
        // days back depending on the time of day.
        day.add(Calendar.MINUTE, -4360);
        // Calendar.MONTH is zero-based, the same as updateDate expects.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Locale.ROOT keeps the digits ASCII, whatever the default locale.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime()),
                ((TextView) dayTab.findViewById(R.id.tv_note)).getText().toString());
        // That day has one finished order and none cancelled.
        assertTrue(waitFor(() -> tiles(screen).startsWith("[1单, 完成订单, 0单, 取消订单, "), 5000));
        assertTrue(logShows(screen, "已完成", 1));
        assertTrue(texts(log(screen)).contains("便利蜂超市"));
    }

    @Test
    public void monthlyGrid() {
        OrderCountActivity screen = open(R.id.rl_order_counts, OrderCountActivity.class);
        // The monthly view is reached by the tab layout's second child, not through the XTabLayout
        // API.
        click(((ViewGroup) screen.findViewById(R.id.tl_title_note)).getChildAt(1));
        GridView grid = screen.findViewById(R.id.gv_monthly_order);
        // Exactly three month rows are expected.
        assertTrue(waitFor(() -> grid.getChildCount() == 3, 5000));
        // This month first, then the two before it; the four finished orders and the cancelled one
        // of data.json all fall in them.
        assertEquals((Calendar.getInstance().get(Calendar.MONTH) + 1) + "月",
                ((TextView) grid.getChildAt(0).findViewById(R.id.tv_month)).getText().toString());
        int finished = 0, cancelled = 0;
        for (int i = 0; i < 3; i++) {
            // Totals are summed over all three months, so the check holds whichever month each
            // order falls in.
            finished += figure(grid.getChildAt(i), R.id.tv_finish_count, "单");
            cancelled += figure(grid.getChildAt(i), R.id.tv_cancel_count, "单");
        }
        assertEquals(4, finished);
        assertEquals(1, cancelled);
    }

    private static int figure(View row, int id, String unit) {
        String text = ((TextView) row.findViewById(id)).getText().toString();
        assertTrue(text, text.endsWith(unit));
        // "4单" loses its one-character unit and becomes "4", then 4; text without a number before
        // the unit makes parseInt throw.
        return Integer.parseInt(text.substring(0, text.length() - unit.length()));
    }

    // --- ratings -------------------------------------------------------------------------------

    private static int rows(GridView list) {
        // Returns -1 before any adapter is set, distinct from 0 for an empty list.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    @Test
    public void ratingsSummaryFilterAndLoadMore() {
        ActivityController<MyCommentActivity> controller =
                Robolectric.buildActivity(MyCommentActivity.class, opening(R.id.rl_my_comments, MyCommentActivity.class)).setup();
        MyCommentActivity screen = controller.get();
        // The score, the rating count and the four filter labels all come from one summary reply.
        assertTrue(waitFor(() -> "4.2".equals(text(screen, R.id.tv_score)), 5000));
        assertEquals("共23人评分", text(screen, R.id.tv_comment_count));
        assertEquals("[全部(23), 好评(18), 中评(2), 差评(3)]", Arrays.asList(text(screen, R.id.tv_all),
                text(screen, R.id.tv_good), text(screen, R.id.tv_middle), text(screen, R.id.tv_bad)).toString());
        GridView comments = screen.findViewById(R.id.gv_comment);
        // The first page holds 20 of the 23 ratings.
        assertTrue(waitFor(() -> rows(comments) == 20, 5000));

        // Pulled up: the next page, and the spinner ends; with nothing more it ends too.
        MaterialRefreshLayout fresh = screen.findViewById(R.id.mh_fresh);
        // Loading more brings the last 3, for 23 rows, and the spinner has to stop.
        fresh.autoRefreshLoadMore();
        assertTrue(waitFor(() -> rows(comments) == 23 && !fresh.isLoadingMore(), 5000));
        // With no further page, the spinner must still stop and the count stay at 23.
        fresh.autoRefreshLoadMore();
        assertTrue(waitFor(() -> !fresh.isLoadingMore(), 5000));
        assertEquals(23, rows(comments));
        // A pull-down refresh must also end its spinner.
        fresh.autoRefresh();
        assertTrue(waitFor(() -> !fresh.isRefreshing(), 5000));
        // Back on the screen: the list starts again from its first page.
        controller.pause().resume();
        assertTrue(waitFor(() -> rows(comments) == 20, 5000));

        // The filter for bad ratings shows the 3 counted in its label and marks itself as
        // selected.
        click(screen.findViewById(R.id.tv_bad));
        assertTrue(waitFor(() -> rows(comments) == 3, 5000));
        assertTrue(screen.findViewById(R.id.tv_bad).isSelected());
        assertTrue(texts(comments).contains("汤洒了"));
    }
}
