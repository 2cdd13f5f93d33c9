/*
 * The Robolectric host: the part a phone would play when the app runs here. It starts the backend
 * stand-in (stubs/com/garretor/sendman/backend), grants what the system would, starts the
 * activities the app asks for, pumps the main looper, prints the texts on the screen that comes
 * up and saves a screenshot. Run it with the README's start command; the tests use its helpers.
 */
package com.garretor.sendman.host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.garretor.sendman.AppManager;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.activity.LauncherActivity;
import com.garretor.sendman.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private static BackendServer sBackend;

    /** Starts the backend stand-in once per run, on the port the app's api_host names. */
    public static BackendServer backend() {
        if (sBackend == null) {
            try {
                sBackend = BackendServer.start(Uri.parse(app().getString(R.string.api_host)).getPort());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return sBackend;
    }

    /**
     * A fresh install in a fresh process: the stand-in back at its data file, and the statics the
     * app keeps (and the preferences cache of utilcode) as a new process has them.
     */
    public static void fresh() throws Exception {
        backend().reset();
        Field cache = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Field manager = AppManager.class.getDeclaredField("sInstance");
        manager.setAccessible(true);
        manager.set(null, null);
        // ButterKnife ignores clicks until its main-looper runnable re-enables them; a new process
        // starts enabled.
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        DELApplication.sConfigBean = null;
        DELApplication.sTicket = null;
        DELApplication.sDeviceId = null;
        DELApplication.sNowLangValue = null;
        DELApplication.sIsNeedUpdateVersion = false;
        DELApplication.sIsMustUpdate = false;
        DELApplication.isStopUpdateThread = false;
        DELApplication.sCurrentDeliver = null;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What the rider grants when the app asks, and a position the location provider reports. */
    public static void grantAndLocate(double latitude, double longitude) {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA);
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Runs what is due on the main looper. */
    public static void pump() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap: the click, then what it posts to the main looper. */
    public static void click(View view) {
        view.performClick();
        pump();
    }

    /** The text of the last toast shown, after the main looper ran what was due. */
    public static String toast() {
        pump();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return String.join("", texts(toast.getView()));
    }

    /** Pumps the main looper while replies arrive on background threads, until done or timeout. */
    public static boolean waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            pump();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Starts the activity the app asked for last, as the system would; null when it asked none. */
    public static Activity follow() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().windowFocusChanged(true).get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows the screens the app opens until one stays up for settleMillis. */
    public static Activity settle(Activity screen, long settleMillis) {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < settleMillis) {
            waitFor(() -> false, 100);
            Activity next = follow();
            if (next != null) {
                screen = next;
                quietSince = System.currentTimeMillis();
            }
        }
        return screen;
    }

    /** The visible texts of a view tree, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The shown dialog, if any. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public static void screenshot(View root, String file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The start: the launcher as a rider opens it, and the screen that comes up. */
    @Test
    public void start() throws IOException {
        backend();
        grantAndLocate(31.2320, 121.4740);
        Activity screen = settle(Robolectric.buildActivity(LauncherActivity.class).setup().windowFocusChanged(true).get(), 3000);
        View root = screen.getWindow().getDecorView();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("dialog:");
            for (String text : texts(dialog.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        }
        if (toast() != null) {
            System.out.println("toast: " + toast());
        }
        String file = System.getProperty("screenshot", "target/screen.png");
        screenshot(dialog != null ? dialog.getWindow().getDecorView() : root, file);
        System.out.println("screenshot: " + file);
    }
}
