/*
 * Robolectric tests that drive the app from its launcher through the policy dialog and the login
 * screen, checking what is saved in SPUtils, which toasts appear and which activity starts next.
 * Every test begins from AppHost.fresh() with a fixed position granted in setUp. startToLogin and
 * login are static so other test classes can chain them to reach the main screen, as TaskMapTest
 * does. The login helper needs the LoginActivity that startToLogin returns.
 */
package com.garretor.sendman;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.method.PasswordTransformationMethod;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.garretor.sendman.activity.LauncherActivity;
import com.garretor.sendman.activity.LoginActivity;
import com.garretor.sendman.activity.MainActivity;
import com.garretor.sendman.activity.WebViewNoTitleActivity;
import com.garretor.sendman.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.garretor.sendman.host.AppHost.app;
import static com.garretor.sendman.host.AppHost.click;
import static com.garretor.sendman.host.AppHost.toast;
import static com.garretor.sendman.host.AppHost.dialog;
import static com.garretor.sendman.host.AppHost.follow;
import static com.garretor.sendman.host.AppHost.texts;
import static com.garretor.sendman.host.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, log in, web pages, expired session. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {

    @Before
    public void setUp() throws Exception {
        AppHost.fresh();
        // These coordinates match TaskMapTest's RIDER, so positions there line up with a rider
        // placed here.
        AppHost.grantAndLocate(31.2320, 121.4740);
    }

    private static Activity launch() {
        // setup() runs the launcher through create, start and resume. Most callers drop the
        // instance and check what it starts.
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    /** The launcher up to the policy dialog, agreed, then the login screen. */
    static LoginActivity startToLogin() {
        launch();
        // The dialog may not exist right after launch, so it is polled for, up to 5000, before its
        // button is touched.
        assertTrue(waitFor(() -> dialog() != null, 5000));
        click(dialog().findViewById(R.id.dialog_ok));
        Activity next = follow();
        // The instanceof check fails the test with a plain assertion before the cast below could
        // throw.
        assertTrue(next instanceof LoginActivity);
        return (LoginActivity) next;
    }

    /** Logs in with the password as a rider would, returning the main screen. */
    static MainActivity login(LoginActivity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        ((CheckBox) login.findViewById(R.id.cb_policy)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        // A one-element array is used because a lambda can only capture effectively final locals.
        // The lambda stores follow()'s result, so the activity seen by the passing poll is the one
        // returned.
        Activity[] main = new Activity[1];
        assertTrue(waitFor(() -> (main[0] = follow()) != null, 5000));
        // This throws ClassCastException if the started activity is not MainActivity.
        return (MainActivity) main[0];
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void startShowsPolicyThenLoginAndSavesConfig() {
        LoginActivity login = startToLogin();
        assertNotNull(login);
        SPUtils config = SPUtils.getInstance("config");
        // Both customer-service numbers are kept, and the version name "1.0.0" doesn't break the
        // update check.
        assertEquals("400-820-0001 021-63500000 ", config.getString("site_phone"));
        // Only non-emptiness is checked. The agreement hash in "config" and the device id in
        // "users" must both be written during the first start.
        assertFalse(config.getString("register_agreement_md5Local").isEmpty());
        assertFalse(SPUtils.getInstance("users").getString("device_id").isEmpty());
    }

    @Test
    public void disagreeingShowsTheNotice() {
        launch();
        assertTrue(waitFor(() -> dialog() != null, 5000));
        click(dialog().findViewById(R.id.dialog_cancel));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("若不同意协议则无法使用本软件！"));
        // Declining starts no activity; null means the started-activity queue is empty.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void offlineStartSaysSo() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed before launch so the launcher's first connectivity check already
        // sees none.
        shadowOf(manager).setActiveNetworkInfo(null);
        launch();
        assertEquals("网络未连接", toast());
    }

    @Test
    public void passwordLoginReachesMainAndSavedSessionLogsInAgain() throws Exception {
        MainActivity main = login(startToLogin(), "13800000001", "123456");
        assertNotNull(main);
        assertFalse(SPUtils.getInstance("users").getString("ticket").isEmpty());
        // A new process: the saved phone, device id and ticket log in again, straight to the main screen.
        DELApplication.sTicket = null;
        DELApplication.sDeviceId = null;
        launch();
        Activity[] next = new Activity[1];
        // The relaunch is expected to go straight to MainActivity from the saved values, unlike
        // the first start, which went through LoginActivity.
        assertTrue(waitFor(() -> (next[0] = follow()) != null, 5000));
        assertTrue(next[0] instanceof MainActivity);
    }

    @Test
    public void loginChecksAndServerMessages() {
        LoginActivity login = startToLogin();
        Button button = login.findViewById(R.id.btn_login);
        type(login, R.id.et_phone, "13800000001");
        // The phone is typed first, then code mode is entered, a code is requested, and the screen
        // returns to password mode. The password field stays empty, so the login button must not
        // look selected.
        click(login.findViewById(R.id.login_by_code));
        click(login.findViewById(R.id.tv_get_code));
        click(login.findViewById(R.id.login_by_password));
        assertFalse("no password yet", button.isSelected());
        // With the policy box still unticked, the policy toast wins over any other check.
        click(login.findViewById(R.id.btn_login));
        assertEquals("请先阅读并勾选页面底部协议", toast());

        ((CheckBox) login.findViewById(R.id.cb_policy)).setChecked(true);
        type(login, R.id.et_phone, "");
        type(login, R.id.et_password, "x");
        // An empty phone is reported even though a password is present, so the phone check comes
        // before the password.
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入手机号", toast());

        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "wrong");
        click(login.findViewById(R.id.btn_login));
        // The wrong-password reply comes from the backend, so the toast is polled rather than read
        // at once.
        assertTrue(waitFor(() -> toast().contains("密码"), 5000));
        assertEquals(null, shadowOf(app()).getNextStartedActivity());

        click(login.findViewById(R.id.tv_forget_password));
        assertTrue(toast().contains("验证码登录"));
    }

    @Test
    public void passwordEyeShowsOnTheFirstTap() {
        LoginActivity login = startToLogin();
        EditText password = login.findViewById(R.id.et_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // One tap already reveals the text, and a second tap masks it again.
        click(login.findViewById(R.id.rl_eye));
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login.findViewById(R.id.rl_eye));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void smsCodeLogin() throws Exception {
        LoginActivity login = startToLogin();
        click(login.findViewById(R.id.login_by_code));
        type(login, R.id.et_phone, "13800000001");
        click(login.findViewById(R.id.tv_get_code));
        assertTrue("the countdown holds the get-code view",
                waitFor(() -> !login.findViewById(R.id.tv_get_code).isClickable(), 5000));
        // The code is taken from the test backend's record for that number, so no real SMS is
        // needed.
        type(login, R.id.et_code, AppHost.backend().lastCode("13800000001"));
        ((CheckBox) login.findViewById(R.id.cb_policy)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        Activity[] main = new Activity[1];
        assertTrue(waitFor(() -> (main[0] = follow()) != null, 5000));
        assertTrue(main[0] instanceof MainActivity);
    }

    @Test
    public void registerLinkOpensItsPage() {
        LoginActivity login = startToLogin();
        click(login.findViewById(R.id.tv_register));
        Activity page = follow();
        assertTrue(page instanceof WebViewNoTitleActivity);
        WebView web = page.findViewById(R.id.web_view);
        // The page loads exactly the register_url that the start saved in "config".
        assertEquals(SPUtils.getInstance("config").getString("register_url"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void expiredTicketSendsTheRiderToLogin() throws Exception {
        login(startToLogin(), "13800000001", "123456");
        // The backend's state is reset after login, so the ticket the app holds is no longer
        // recognised.
        AppHost.backend().reset();
        // The main screen's next call carries a ticket the server no longer knows.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // Each getNextStartedActivity call pops one intent, so any non-login activities queued
        // before are consumed until LoginActivity turns up or 8000 runs out.
        assertTrue(waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(LoginActivity.class.getName()), 8000));
        assertNotNull(main);
    }
}
