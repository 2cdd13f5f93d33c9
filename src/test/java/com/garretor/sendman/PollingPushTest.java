/*
 * Drives the rider app under Robolectric to check new-order polling, the new-order voice and
 * pushed messages. Each test logs in through StartLoginTest and waits for the main tab's orders
 * and the deliverer profile. Services the app asked for are taken from the shadow application's
 * queue of started Intents and run through a ServiceController, as the system would start them.
 * Every controller built is kept in mServices so tearDown can destroy it, which stops timers and
 * media players from carrying into the next test. Because replies arrive asynchronously,
 * assertions either poll with AppHost.waitFor or pump the main looper first.
 */
package com.garretor.sendman;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.garretor.sendman.Fragment.MainTabFragment;
import com.garretor.sendman.activity.LauncherActivity;
import com.garretor.sendman.activity.MainActivity;
import com.garretor.sendman.host.AppHost;
import com.garretor.sendman.service.DownLoadIntentService;
import com.garretor.sendman.service.PollingService;
import com.garretor.sendman.service.UmengNotificationService;
import com.umeng.message.PushAgent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.garretor.sendman.host.AppHost.app;
import static com.garretor.sendman.host.AppHost.click;
import static com.garretor.sendman.host.AppHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** New-order polling and voice, push messages and the device token. */
@RunWith(RobolectricTestRunner.class)
public class PollingPushTest {

    /**
     * Used both to log in and to look up the device token the backend recorded for this rider.
     */
    private static final String RIDER = "13800000001";
    /** How long the stand-in's voice file plays, for ShadowMediaPlayer. */
    private static final int VOICE_MILLIS = 2000;

    /**
     * Controllers of every service run through run(Class, Intent), in the order they were started;
     * tearDown destroys each of them.
     */
    private final List<ServiceController<?>> mServices = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Every test starts from AppHost.fresh() with location granted and a fixed position set,
        // the same setup the other tests in this package use.
        AppHost.fresh();
        AppHost.grantAndLocate(31.2320, 121.4740);
    }

    /** The services' timers and players outlive a test unless the services end. */
    @After
    public void tearDown() {
        // destroy() drives each service's onDestroy, the step that ends its timers and players.
        for (ServiceController<?> service : mServices) {
            service.destroy();
        }
    }

    /** Logged in, with the main screen's first tab loaded and the rider's profile known. */
    private static MainActivity mainScreen() {
        MainActivity main = StartLoginTest.login(StartLoginTest.startToLogin(), RIDER, "123456");
        // Both conditions must hold: at least one order in the tab's list, and sCurrentDeliver
        // set. The test fails if they don't within 8 seconds.
        assertTrue(waitFor(() -> tab(main).getOrderListSize() > 0 && DELApplication.sCurrentDeliver != null, 8000));
        return main;
    }

    private static MainTabFragment tab(MainActivity main) {
        // Assumes the main tab is the first fragment of the support manager; any other fragment at
        // index 0 would make the cast fail.
        return (MainTabFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    private static View tip(MainActivity main) {
        // The tests expect this view to be GONE before a poll and VISIBLE once a new order has
        // arrived.
        return tab(main).getView().findViewById(R.id.cr_new_notice);
    }

    /** Runs the service the app started last of this class, as the system would. */
    private <T extends Service> T run(Class<T> type) {
        Intent next;
        // getNextStartedService removes each Intent it returns, so Intents queued for other
        // services are dropped and the first one naming this class is run.
        while ((next = shadowOf(app()).getNextStartedService()) != null) {
            if (type.getName().equals(next.getComponent().getClassName())) {
                return run(type, next);
            }
        }
        // Reached when the queue empties without a matching Intent.
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    private <T extends Service> T run(Class<T> type, Intent intent) {
        // create() then startCommand() mirror the system's onCreate then onStartCommand; flags 0
        // and start id 1 are those of a first start.
        ServiceController<T> service = Robolectric.buildService(type, intent).create().startCommand(0, 1);
        // Recorded so tearDown destroys it even when the test fails.
        mServices.add(service);
        return service.get();
    }

    /** The next poll after a new order on the stand-in: the service the main screen started. */
    private PollingService pollNewOrder() {
        // The order is added before the service runs, so the service's poll finds it.
        AppHost.backend().addNewOrder();
        return run(PollingService.class);
    }

    @Test
    public void pollShowsTheNewOrderTipAndPostsTheDeviceToken() {
        MainActivity main = mainScreen();
        assertEquals(View.GONE, tip(main).getVisibility());
        PollingService polling = pollNewOrder();
        // A foreground notification is only recorded if the service called startForeground.
        assertNotNull("runs in the foreground", shadowOf(polling).getLastForegroundNotification());
        assertTrue(waitFor(() -> tip(main).getVisibility() == View.VISIBLE, 8000));
        // The token must already be set once the poll has run; its arrival on the backend is
        // waited for below because posting it is asynchronous.
        assertNotNull(DELApplication.sDeviceToken);
        assertTrue(waitFor(() -> DELApplication.sDeviceToken.equals(AppHost.backend().deviceToken(RIDER)), 8000));
    }

    @Test
    public void voiceIsFetchedPlayedTheGivenTimesAndGrabbingStopsIt() throws Exception {
        MainActivity main = mainScreen();
        pollNewOrder();
        // Peeks rather than takes, so the Intent stays queued until the check passes and can then
        // be run with its extras intact.
        assertTrue(waitFor(() -> shadowOf(app()).peekNextStartedService() != null
                && DownLoadIntentService.class.getName().equals(shadowOf(app()).peekNextStartedService().getComponent().getClassName()), 8000));
        Intent voice = shadowOf(app()).getNextStartedService();
        // voice_second is the play count; the checks below expect exactly two plays.
        assertEquals(2, voice.getIntExtra("voice_second", 0));
        File file = new File(Environment.getExternalStorageDirectory(), "com.garretor.sendman/new_order.mp3");
        // ShadowMediaPlayer needs a MediaInfo registered for a data source before it can prepare
        // it. A duration of VOICE_MILLIS and a preparation delay of 0 make each play end after
        // 2000 ms of looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(VOICE_MILLIS, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        // A one-slot array, because the lambda can only capture an effectively final variable; it
        // holds the most recently created player.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = mediaPlayer);

        // Not yet on the phone: fetched from the reply's url, then played twice and the service ends.
        assertFalse(file.exists());
        DownLoadIntentService first = run(DownLoadIntentService.class, voice);
        assertTrue(waitFor(() -> player[0] != null && player[0].isPlaying(), 8000));
        // The downloaded file must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/files/new_order.mp3").toPath()), Files.readAllBytes(file.toPath()));
        // Advancing the clock by one duration ends the first play; the player must then be playing
        // again for the second.
        idle(VOICE_MILLIS);
        assertTrue("the second time", player[0].isPlaying());
        idle(VOICE_MILLIS);
        // END is the state after release(), so the player was freed once both plays finished.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
        assertTrue(shadowOf(first).isStoppedBySelf());

        // Kept: played at once; grabbing an order on the main screen stops it.
        player[0] = null;
        // No waitFor follows this run: with the file already on disk, playback is expected to be
        // under way as soon as the service has started.
        DownLoadIntentService second = run(DownLoadIntentService.class, voice);
        assertTrue(player[0].isPlaying());
        // grabButton scrolls the grid until a grab button is laid out.
        click(grabButton(main));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
        assertTrue(shadowOf(second).isStoppedBySelf());
    }

    @Test
    public void pushedMessageNotifiesReachesTheMainScreenAndItsTapOpensTheApp() throws Exception {
        MainActivity main = mainScreen();
        assertEquals(View.GONE, tip(main).getVisibility());
        // The extras carry the voice URL on the backend, its label, a play count of 2, and empty
        // url and js_url values.
        JSONObject extras = new JSONObject().put("voice_mp3", AppHost.backend().baseUrl() + "files/new_order.mp3")
                .put("mp3_label", "new_order").put("voice_second", 2).put("url", "").put("js_url", "");
        // The extras are serialized to a string inside extra.content, so the app has to parse
        // content as JSON a second time.
        JSONObject message = new JSONObject()
                .put("body", new JSONObject().put("title", "新订单").put("text", "附近有新任务"))
                .put("extra", new JSONObject().put("content", new JSONObject().put("extras", extras).toString()));
        // The raw JSON goes to the PushAgent, which queues UmengNotificationService; that service
        // is run on the next line.
        PushAgent.getInstance(app()).deliverMessage(message.toString());
        run(UmengNotificationService.class);
        // The pump lets the new-order broadcast reach the main screen before the tip is checked.
        AppHost.pump();
        assertEquals("the new-order broadcast", View.VISIBLE, tip(main).getVisibility());

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;
        // Of all posted notifications, the last one whose title matches is kept.
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            if ("新订单".equals(shadowOf(posted).getContentTitle())) {
                notification = posted;
            }
        }
        assertNotNull(notification);
        assertEquals("附近有新任务", shadowOf(notification).getContentText());
        // Swiped away: NotificationBroadcast's dismissal, which opens nothing.
        shadowOf(app()).clearNextStartedActivities();
        send(notification.deleteIntent);
        assertNull(shadowOf(app()).getNextStartedActivity());
        // Tapped: NotificationBroadcast opens the app.
        send(notification.contentIntent);
        // The content intent must have started an activity, here the launcher.
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), opened.getComponent().getClassName());

        // A push whose content has no extras, and one with no content, are notified as well.
        for (JSONObject extra : new JSONObject[]{new JSONObject().put("content", "{}"), new JSONObject()}) {
            // extra.length() is 1 for the first case and 0 for the second, so the two messages get
            // different texts ("第1条", then "第0条") and can't be confused.
            String text = "第" + extra.length() + "条";
            PushAgent.getInstance(app()).deliverMessage(new JSONObject().put("extra", extra)
                    .put("body", new JSONObject().put("title", "通知").put("text", text)).toString());
            run(UmengNotificationService.class);
            AppHost.pump();
            List<String> texts = new ArrayList<>();
            for (Notification posted : shadowOf(manager).getAllNotifications()) {
                texts.add(String.valueOf(shadowOf(posted).getContentText()));
            }
            // On failure, the message lists every posted text.
            assertTrue(texts + "", texts.contains(text));
        }
    }

    private static void send(PendingIntent intent) throws PendingIntent.CanceledException {
        // The pump after send() lets receivers run before the caller asserts.
        intent.send();
        AppHost.pump();
    }

    private static void idle(int millis) {
        // idleFor advances the main looper's clock and runs every task that comes due in that
        // span, including media completion callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The first new order's grab button, the list scrolled to it. */
    private static View grabButton(MainActivity main) {
        GridView list = tab(main).getView().findViewById(R.id.gv_order);
        // A GridView only creates views for the rows on screen, so each position is selected and
        // laid out before it is searched.
        for (int i = 0; i < list.getCount(); i++) {
            list.setSelection(i);
            AppHost.pump();
            View grab = withText(list, "抢单");
            if (grab != null) {
                return grab;
            }
        }
        throw new AssertionError("no order to grab");
    }

    private static View withText(View root, String text) {
        // Only visible TextViews match, so a grab button hidden in a row of another state is
        // skipped; contentEquals compares against any CharSequence, including styled text.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null tells grabButton to move on to the next position.
        return null;
    }
}
