/*
 * Checks the settings screen: the media volume bar, resetting the password with an SMS code,
 * changing the phone number, logging out, and downloading an app update. Navigation goes through
 * next(), which follows started activities until one of the wanted kind appears; dialogs are found
 * by kind among those ShadowDialog has recorded. For the update, a local JDK HttpServer serves the
 * APK in two halves, holding the second half until a Semaphore permit is released and refusing one
 * request whenever an AtomicBoolean is set. That lets the test see a refused download, partial
 * progress, a cancel and a full install in turn. The server is stopped in a finally block.
 */
package com.garretor.sendman;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.SPUtils;
import com.garretor.sendman.activity.LauncherActivity;
import com.garretor.sendman.activity.LoginActivity;
import com.garretor.sendman.activity.MainActivity;
import com.garretor.sendman.activity.ModifyPhoneActivity;
import com.garretor.sendman.activity.ResetPasswordActivity;
import com.garretor.sendman.activity.SettingActivity;
import com.garretor.sendman.host.AppHost;
import com.garretor.sendman.service.UpdateIntentService;
import com.garretor.sendman.utils.FileUtil;
import com.garretor.sendman.wighet.dialog.InteractiveDialog;
import com.garretor.sendman.wighet.dialog.UpdateDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.garretor.sendman.StartLoginTest.login;
import static com.garretor.sendman.StartLoginTest.startToLogin;
import static com.garretor.sendman.StartLoginTest.type;
import static com.garretor.sendman.host.AppHost.app;
import static com.garretor.sendman.host.AppHost.click;
import static com.garretor.sendman.host.AppHost.dialog;
import static com.garretor.sendman.host.AppHost.follow;
import static com.garretor.sendman.host.AppHost.pump;
import static com.garretor.sendman.host.AppHost.toast;
import static com.garretor.sendman.host.AppHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, reset password, change phone, update the app. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.fresh();
        AppHost.grantAndLocate(31.2320, 121.4740);
    }

    private static SettingActivity openSettings(MainActivity main) {
        click(main.findViewById(R.id.rl_setting));
        // The main screen may open other screens first, so next() waits for the settings screen
        // specifically.
        return next(SettingActivity.class);
    }

    /** The next screen of a kind the app opens (the main screen's permission requests may come between). */
    private static <T extends Activity> T next(Class<T> kind) {
        Activity[] next = new Activity[1];
        // Each followed activity is stored in the array and tested; activities of other kinds, and
        // a null from follow(), are skipped until one matches or 5 s pass.
        assertTrue(waitFor(() -> kind.isInstance(next[0] = follow()), 5000));
        return kind.cast(next[0]);
    }

    /** After a session ends: the launcher, then the login screen (the policy is agreed already). */
    private static LoginActivity backToLogin() {
        // The launcher must open first; its LoginActivity comes after.
        next(LauncherActivity.class);
        return next(LoginActivity.class);
    }

    /** The last shown dialog of a kind still up (the main screen may show its checklist over it). */
    private static Dialog shown(Class<? extends Dialog> kind) {
        Dialog found = null;
        // Keeps the last matching dialog that is still showing, and null if there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (kind.isInstance(d) && d.isShowing()) {
                found = d;
            }
        }
        return found;
    }

    @Test
    public void volumeBarSetsMediaVolume() {
        SettingActivity settings = openSettings(login(startToLogin(), "13800000001", "123456"));
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        SeekBar bar = settings.findViewById(R.id.sb_voice);
        // The bar's maximum must equal the music stream's maximum, so positions map one-to-one
        // onto volume steps.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        // The target differs from the current volume (3, or 4 if it is already 3), so the check
        // below proves the bar changed the stream.
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 3 ? 4 : 3;
        bar.setProgress(volume);
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void resetPasswordWithSmsCodeThenLogInWithIt() {
        SettingActivity settings = openSettings(login(startToLogin(), "13800000002", "123456"));
        click(settings.findViewById(R.id.rl_reset_password));
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        click(reset.findViewById(R.id.tv_get_code));
        // The code button stops being clickable once the code request has gone out.
        assertTrue(waitFor(() -> !reset.findViewById(R.id.tv_get_code).isClickable(), 5000));
        click(reset.findViewById(R.id.rl_eye));
        // After the eye is tapped, the new password is shown in plain text.
        assertFalse(((TextView) reset.findViewById(R.id.et_new_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        type(reset, R.id.et_new_password, "abc789");
        // Deliberately different from the new password.
        type(reset, R.id.et_confirm_password, "abc788");
        type(reset, R.id.et_code, "000000");
        // The finish button becomes clickable once every field is filled, even with mismatched
        // passwords.
        assertTrue(reset.findViewById(R.id.btn_finish).isClickable());
        click(reset.findViewById(R.id.btn_finish));
        // The mismatch is caught on the screen, so the toast shows with no wait.
        assertEquals("两次输入的密码不一致", toast());

        type(reset, R.id.et_confirm_password, "abc789");
        click(reset.findViewById(R.id.btn_finish));
        // A wrong code passes the screen's checks and is rejected by the backend.
        assertTrue(waitFor(() -> "验证码错误".equals(toast()), 5000));
        // The code the backend actually issued for this phone.
        type(reset, R.id.et_code, AppHost.backend().lastCode("13800000002"));
        click(reset.findViewById(R.id.btn_finish));
        // Finishing ends the session; logging in with the new password proves it was saved.
        assertNotNull(login(backToLogin(), "13800000002", "abc789"));
    }

    @Test
    public void changePhoneThenLogInWithTheNewPhone() {
        SettingActivity settings = openSettings(login(startToLogin(), "13800000003", "654321"));
        click(settings.findViewById(R.id.rl_phone));
        ModifyPhoneActivity modify = next(ModifyPhoneActivity.class);
        type(modify, R.id.et_phone, "13900000009");
        click(modify.findViewById(R.id.tv_get_code));
        // The code request has reached the backend for the new number.
        assertTrue(waitFor(() -> AppHost.backend().lastCode("13900000009") != null, 5000));
        type(modify, R.id.et_code, "000000");
        click(modify.findViewById(R.id.btn_finish));
        assertTrue(waitFor(() -> "验证码错误".equals(toast()), 5000));
        type(modify, R.id.et_code, AppHost.backend().lastCode("13900000009"));
        click(modify.findViewById(R.id.btn_finish));
        // The new phone number logs in with the old password.
        assertNotNull(login(backToLogin(), "13900000009", "654321"));
    }

    @Test
    public void logoutGoesBackToTheStartWithTheSessionCleared() {
        MainActivity main = login(startToLogin(), "13800000001", "123456");
        SettingActivity settings = openSettings(main);
        click(settings.findViewById(R.id.cr_logout));
        // Confirms the logout dialog.
        click(dialog().findViewById(R.id.dialog_ok));
        assertNotNull(backToLogin());
        // Both settings and the main screen must be finishing, not only the top one.
        assertTrue(settings.isFinishing() && main.isFinishing());
        // The stored ticket in the "users" preferences and the in-memory one are both emptied.
        assertEquals("", SPUtils.getInstance("users").getString("ticket"));
        assertEquals("", DELApplication.sTicket);
    }

    /**
     * The update served in two halves, the second half of each download once the test lets it go;
     * refused (404) once each time the test asks for that.
     */
    private static HttpServer inHalves(Semaphore letGo, AtomicBoolean refuse) throws IOException {
        // Read once, so every request serves the same bytes.
        byte[] apk = Files.readAllBytes(Paths.get("stubs/backend/files/app-update.apk"));
        // Port 0 has the system pick a free port, which the test reads back into the update URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app-update.apk", exchange -> {
            // getAndSet(false) consumes the flag, so each set(true) refuses exactly one request.
            if (refuse.getAndSet(false)) {
                // A length of -1 sends no body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            // The full length is declared up front, so the client sees the first half as partial
            // progress rather than a complete file.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // For 1001 bytes, the first write sends 500 and the second 501.
                out.write(apk, 0, apk.length / 2);
                out.flush();
                // Blocks this server thread until the test releases one permit; each download that
                // reaches here uses one.
                letGo.acquire();
                out.write(apk, apk.length / 2, apk.length - apk.length / 2);
            } catch (InterruptedException e) {
                // An interrupted wait surfaces as IOException, a type the handler may throw.
                throw new IOException(e);
            }
        });
        server.start();
        return server;
    }

    /** The download service the app asked for, running. */
    private static UpdateIntentService download() {
        Intent download;
        // Takes started-service Intents in order, dropping those for other services, until the
        // update service's Intent is reached.
        do {
            download = shadowOf(app()).getNextStartedService();
        } while (!download.getComponent().getClassName().equals(UpdateIntentService.class.getName()));
        // Runs the service with the app's own Intent, so it downloads the URL that Intent carries.
        return Robolectric.buildService(UpdateIntentService.class, download).create().startCommand(0, 1).get();
    }

    /** A refused download: the progress dialog offers 重新下载, which downloads again. */
    private static void refusedThenAgain() {
        // Taken before the download runs, so the same dialog is checked after the failure.
        Dialog refused = shown(InteractiveDialog.class);
        // This run meets the refused request.
        download();
        TextView again = refused.findViewById(R.id.dialog_ok);
        assertTrue(waitFor(() -> again.getVisibility() == View.VISIBLE, 5000));
        // After the failure, the OK button reads "重新下载".
        assertEquals("重新下载", again.getText().toString());
        click(again);
    }

    /** 取消下载 on the progress dialog halfway: the download stops there and no installer opens. */
    private static void cancelHalfway(Semaphore letGo) {
        // Cleared so that a null at the end can only mean no installer was opened.
        shadowOf(app()).clearNextStartedActivities();
        Dialog progress = shown(InteractiveDialog.class);
        UpdateIntentService service = download();
        TextView percent = progress.findViewById(R.id.tv_progress);
        // Waits for this progress text while the server is holding back the second half.
        assertTrue(waitFor(() -> "正在下载1%".equals(percent.getText().toString()), 5000));
        click(progress.findViewById(R.id.dialog_cancel));
        // Releasing after the cancel lets the server finish its response; the service must then
        // stop itself.
        letGo.release();
        assertTrue(waitFor(() -> shadowOf(service).isStoppedBySelf(), 5000));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /**
     * A newer version: on the main screen, and again from the settings' version row, the first
     * download is refused and the rider cancels the second halfway; updating once more, the whole
     * APK comes down with progress and goes to the installer.
     */
    @Test
    public void updateCancelledHalfwayThenDownloadsAndInstalls() throws Exception {
        // No permits at first, so every download stalls halfway until the test releases one.
        Semaphore letGo = new Semaphore(0);
        // The first download request is refused.
        AtomicBoolean refuse = new AtomicBoolean(true);
        HttpServer server = inHalves(letGo, refuse);
        // Version code 2 and the local URL make the app offer an update.
        AppHost.backend().config().addProperty("android_vcode", "2");
        AppHost.backend().config().addProperty("android_url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/app-update.apk");
        try {
            MainActivity main = login(startToLogin(), "13800000001", "123456");
            // A failed download the main screen did not start finds no progress dialog there.
            app().sendBroadcast(new Intent("com.update.failed"));
            pump();
            click(shown(UpdateDialog.class).findViewById(R.id.btn_update));
            refusedThenAgain();
            cancelHalfway(letGo);

            SettingActivity settings = openSettings(main);
            click(settings.findViewById(R.id.rl_version));
            // Re-arms the refusal for the round started from the version row.
            refuse.set(true);
            click(shown(UpdateDialog.class).findViewById(R.id.btn_update));
            refusedThenAgain();
            cancelHalfway(letGo);

            click(settings.findViewById(R.id.rl_version));
            // The refusal was used up, so this download is served in full.
            click(shown(UpdateDialog.class).findViewById(R.id.btn_update));
            Dialog progress = shown(InteractiveDialog.class);
            // Released before the service runs, so the server doesn't stall on the second half.
            letGo.release();
            download();
            Intent[] install = new Intent[1];
            // Other started activities are skipped until an ACTION_VIEW Intent appears.
            assertTrue(waitFor(() -> (install[0] = shadowOf(app()).getNextStartedActivity()) != null
                    && Intent.ACTION_VIEW.equals(install[0].getAction()), 8000));
            assertEquals(100, ((ProgressBar) progress.findViewById(R.id.myProgressBar)).getProgress());
            assertEquals("正在下载100%", ((TextView) progress.findViewById(R.id.tv_progress)).getText().toString());
            // The progress dialog must be dismissed once the download is complete.
            assertFalse(progress.isShowing());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            File apk = new File(FileUtil.appFileName);
            // The APK is handed over as a content URI under the app's provider authority, not as a
            // file path.
            assertEquals(FileProvider.getUriForFile(app(), "com.garretor.sendman.provider", apk), install[0].getData());
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/app-update.apk")), Files.readAllBytes(apk.toPath()));
        } finally {
            // stop(0) closes at once and frees the port, even if an assertion failed.
            server.stop(0);
        }
    }
}
