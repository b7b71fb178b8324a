/*
 * Robolectric tests for login, registration, password changes and the "me" tab, all run against a
 * ParkingBackend. Static helpers fill fields and click, each click followed by idle(). They also
 * follow activity starts with Robolectric shadows and wait on toasts, since backend replies arrive
 * asynchronously. Helpers such as newPhone and register give each test a fresh account. Other
 * tests use the seeded account, or edit the backend's data through data() and put it back in a
 * finally block. Login state is read from, and sometimes written to, SharedPreferencesUtil, and
 * clearUser is called between logins.
 */
package com.sysavex.tianshui;

import static com.sysavex.tianshui.AppTestSupport.await;
import static com.sysavex.tianshui.AppTestSupport.context;
import static com.sysavex.tianshui.AppTestSupport.idle;
import static com.sysavex.tianshui.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sysavex.tianshui.ui.activity.AboutUsActivity;
import com.sysavex.tianshui.ui.dialog.DialogUpdate;
import com.sysavex.tianshui.ui.activity.AcctActivity;
import com.sysavex.tianshui.ui.activity.BindPhoneActivity;
import com.sysavex.tianshui.ui.activity.IndexActivity;
import com.sysavex.tianshui.ui.activity.ModifyLoginPsdActivity;
import com.sysavex.tianshui.ui.activity.PwdActivity;
import com.sysavex.tianshui.ui.activity.QuickLoginActivity;
import com.sysavex.tianshui.ui.activity.QuickLoginNextActivity;
import com.sysavex.tianshui.ui.activity.ResetPayPwdActivity;
import com.sysavex.tianshui.ui.activity.SetLoginPsdForOldUserActivity;
import com.sysavex.tianshui.ui.activity.ShareActivity;
import com.sysavex.tianshui.ui.activity.UserInfoActivity;
import com.sysavex.tianshui.ui.activity.WebViewActivityWithTitle;
import com.sysavex.tianshui.ui.activity.LoginActivity;
import com.sysavex.tianshui.ui.activity.RegisterActivity;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicLong;

import backend.ParkingBackend;

/** Login and account, from the "me" tab and the screens that ask for login. */
@RunWith(RobolectricTestRunner.class)
public class LoginAccountTest {
    /**
     * This is the backend's seeded account. It is already registered, logs in with password
     * "123456" and has a payment password.
     */
    static final String SEED_PHONE = "13800000000";
    /**
     * The counter starts from the current time modulo 10^7, so numbers vary between runs. It is
     * atomic so each call gets a new value.
     */
    static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis() % 10_000_000L);
    /**
     * Set before every test; the static helpers below read it for SMS codes and data.
     */
    static ParkingBackend backend;

    @Before
    public void backend() throws Exception {
        backend = AppTestSupport.backend();
    }

    /** The backend replacement's data (its seed, which it serves and changes). */
    static JsonObject data() throws Exception {
        // seed is private, so it is read by reflection, and edits act on the object the backend
        // holds. Tests that change it put the old values back in a finally block.
        java.lang.reflect.Field f = ParkingBackend.class.getDeclaredField("seed");
        f.setAccessible(true);
        return (JsonObject) f.get(backend);
    }

    /** A phone number that no other test has used. */
    static String newPhone() {
        // The counter is taken modulo 10^7 and padded to seven digits, so the result is always 11
        // digits. For example, 42 becomes "13700000042" and 1234567 becomes "13701234567".
        return "1370" + String.format("%07d", NEXT.incrementAndGet() % 10_000_000L);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // idle() runs the work the click posted to the main looper, so toasts, dialogs and started
        // activities can be checked right after.
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        // This takes the started intent off the shadow's queue, so a second call sees the one
        // after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The screen is started only after the check that the expected class was asked for.
        return start(intent);
    }

    /** Waits for the screen to start the given one (skipping others it started, e.g. permission requests). */
    static Intent awaitStarted(Activity from, Class<?> cls) throws InterruptedException {
        // The one-element array lets the lambda keep its result.
        Intent[] found = new Intent[1];
        await(() -> {
            // Each poll drains started intents until it finds one for cls. Intents for other
            // classes are dropped, so they cannot be read later.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null && found[0] == null; i = shadowOf(from).getNextStartedActivity())
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        assertNotNull(cls.getSimpleName() + " not started", found[0]);
        return found[0];
    }

    /** The main screen with the "me" tab chosen. */
    static IndexActivity meTab() throws Exception {
        IndexActivity index = start(new Intent(context(), IndexActivity.class));
        // rl_last chooses the "me" tab, whose fragment is index 2 in meView.
        click(index, R.id.rl_last);
        return index;
    }

    static View meView(IndexActivity index) {
        // The view is null until that tab has been shown, so call meTab or click rl_last first.
        return index.presenter.fragments.get(2).getView();
    }

    /** Registers a new user through the register screen, as LoginActivity opens it; returns the phone. */
    static String register(String password) throws Exception {
        String phone = newPhone();
        // With "isRest" set to false the screen registers rather than resets; the reset path is
        // opened from the login screen's forget-password link.
        Intent intent = new Intent(context(), RegisterActivity.class).putExtra("isRest", false);
        RegisterActivity reg = start(intent);
        set(reg, R.id.et_phone, phone);
        click(reg, R.id.btn_getcode);
        // The wait needs both the code recorded by the backend and the sent toast, so the code
        // read next is not null.
        await(() -> backend.lastSmsCode(phone) != null && "验证码已发送！".equals(toast()));
        set(reg, R.id.et_code, backend.lastSmsCode(phone));
        set(reg, R.id.et_password, password);
        set(reg, R.id.et_password_again, password);
        ((CheckBox) reg.findViewById(R.id.checkBox)).setChecked(true);
        click(reg, R.id.btn_register);
        // A finished register screen means success; the callers then find the login flag set.
        await(reg::isFinishing);
        assertTrue(reg.isFinishing());
        return phone;
    }

    @Test
    public void smsLogin_fromMeTab_storesTokenAndTabShowsUser() throws Exception {
        IndexActivity index = meTab();
        assertEquals("请登录", text(meView(index), R.id.tv_name));
        meView(index).findViewById(R.id.ll_user_info).performClick();
        // Tapping the user area while logged out opens the login screen.
        LoginActivity login = next(index, LoginActivity.class);

        ((CheckBox) login.findViewById(R.id.cb_change)).setChecked(true);
        set(login, R.id.et_phone, SEED_PHONE);
        click(login, R.id.btn_getcode);
        await(() -> "验证码已发送！".equals(toast()));
        // After a code is sent the get-code button stays disabled for a while.
        assertFalse(login.findViewById(R.id.btn_getcode).isEnabled());
        set(login, R.id.et_code, backend.lastSmsCode(SEED_PHONE));
        ((CheckBox) login.findViewById(R.id.cb_admin)).setChecked(true);
        click(login, R.id.btn_login);
        await(login::isFinishing);

        assertTrue(login.isFinishing());
        assertEquals("登录成功！", toast());
        assertFalse(SharedPreferencesUtil.getToken(context()).isEmpty());
        assertTrue(SharedPreferencesUtil.getLoginFlag(context()));
        assertEquals(SEED_PHONE, SharedPreferencesUtil.getPhone(context()));

        IndexActivity again = meTab();
        await(() -> meView(again).findViewById(R.id.ll_phone).getVisibility() == View.VISIBLE
                && text(meView(again), R.id.tv_phone).length() > 0);
        // The phone is shown masked: first five digits, three stars, last three, so "13800000000"
        // becomes "13800***000".
        assertEquals("13800***000", text(meView(again), R.id.tv_phone));
        assertEquals(View.VISIBLE, meView(again).findViewById(R.id.img_logout).getVisibility());
    }

    @Test
    public void login_refusesEmptyOrBadPhone_wrongCodeOrPassword_unagreedTerms() throws Exception {
        LoginActivity login = start(new Intent(context(), LoginActivity.class));
        click(login, R.id.btn_login);
        // With the terms unticked, login stops at an alert dialog before any field is checked.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ((CheckBox) login.findViewById(R.id.cb_admin)).setChecked(true);

        click(login, R.id.btn_login);
        // The phone is checked before the password.
        assertEquals("请输入手机号！", toast());
        set(login, R.id.et_phone, SEED_PHONE);
        set(login, R.id.et_password, "wrong999");
        click(login, R.id.btn_login);
        // The wrong password is refused by the backend, so the toast is awaited.
        await(() -> "手机号或密码错误".equals(toast()));
        assertEquals("手机号或密码错误", toast());

        ((CheckBox) login.findViewById(R.id.cb_change)).setChecked(true);
        set(login, R.id.et_phone, "");
        click(login, R.id.btn_getcode);
        assertEquals("请输入手机号！", toast());
        set(login, R.id.et_phone, "12345");
        click(login, R.id.btn_getcode);
        // A five-digit number is refused on the screen itself, so the toast is read at once
        // without waiting.
        assertEquals("手机号异常", toast());
        set(login, R.id.et_phone, SEED_PHONE);
        set(login, R.id.et_code, "000000x");
        // A code with a letter in it is refused with the same toast as a wrong code.
        click(login, R.id.btn_login);
        await(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        assertFalse(login.isFinishing());
        // None of the refused attempts set the login flag.
        assertFalse(SharedPreferencesUtil.getLoginFlag(context()));
    }

    @Test
    public void register_thenPasswordLogin_unknownNumberIsSentToRegister() throws Exception {
        IndexActivity index = start(new Intent(context(), IndexActivity.class));
        String phone = register("abc12345");
        assertTrue(SharedPreferencesUtil.getLoginFlag(context()));
        // Registering finishes only the register screen; the main screen started before stays
        // open.
        assertFalse(index.isFinishing());
        // clearUser drops the stored login so the password login below starts logged out.
        SharedPreferencesUtil.clearUser(context());

        LoginActivity login = start(new Intent(context(), LoginActivity.class));
        ((CheckBox) login.findViewById(R.id.cb_admin)).setChecked(true);
        set(login, R.id.et_phone, phone);
        set(login, R.id.et_password, "abc12345");
        click(login, R.id.btn_login);
        await(login::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals(phone, SharedPreferencesUtil.getPhone(context()));

        LoginActivity other = start(new Intent(context(), LoginActivity.class));
        ((CheckBox) other.findViewById(R.id.cb_change)).setChecked(true);
        String unknown = newPhone();
        set(other, R.id.et_phone, unknown);
        click(other, R.id.btn_getcode);
        Intent reg = awaitStarted(other, RegisterActivity.class); // past what the running main screen starts
        // For a number the backend does not know, asking for a code sends the user to registration
        // with the number already passed along.
        assertEquals(unknown, reg.getStringExtra("phone"));
        assertEquals(unknown + ",请先完成注册!", toast());
    }

    /** Logs in through the login screen's password form. */
    static void passwordLogin(String phone, String password) throws Exception {
        LoginActivity login = start(new Intent(context(), LoginActivity.class));
        ((CheckBox) login.findViewById(R.id.cb_admin)).setChecked(true);
        set(login, R.id.et_phone, phone);
        set(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        await(login::isFinishing);
        // On failure the message carries the latest toast, which is usually the backend's refusal.
        assertTrue("login failed: " + toast(), login.isFinishing());
    }

    @Test
    public void quickLogin_smsCodeToMainScreen_newUserGetsGiftNotifications() throws Exception {
        String phone = newPhone();
        QuickLoginActivity quick = start(new Intent(context(), QuickLoginActivity.class));
        set(quick, R.id.et_phone, phone);
        click(quick, R.id.btn_getcode);
        // The first tap with the terms box unticked only shows a dialog; the second tap, after
        // ticking, goes on.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((CheckBox) quick.findViewById(R.id.cb_commit)).setChecked(true);
        click(quick, R.id.btn_getcode);
        // The next screen is started for a result. peek waits without taking the intent, and get
        // then takes it.
        await(() -> shadowOf(quick).peekNextStartedActivityForResult() != null);
        Intent toNext = shadowOf(quick).getNextStartedActivityForResult().intent;
        assertEquals(phone, toNext.getStringExtra("phone"));
        QuickLoginNextActivity next = start(toNext);
        // The number is shown with digits 3 to 6 hidden: "13701234567" becomes "137****4567".
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(next.getWindow().getDecorView(), R.id.et_phone));
        set(next, R.id.et_code, backend.lastSmsCode(phone));
        await(next::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(next).getResultCode());
        assertEquals(phone, SharedPreferencesUtil.getPhone(context()));
        NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // A newly created account gets notifications posted, so the list is not empty.
        assertFalse(shadowOf(nm).getAllNotifications().isEmpty());

        // Handing RESULT_OK back makes the quick-login screen open the main screen and finish
        // itself.
        shadowOf(quick).receiveResult(toNext, Activity.RESULT_OK, null);
        assertEquals(IndexActivity.class.getName(), shadowOf(quick).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quick.isFinishing());
    }

    @Test
    public void quickLogin_whiteListNumberSkipsTheSms_wrongCodeRefused() throws Exception {
        // The white-list number comes from the app's resources.
        String white = context().getString(R.string.str_phone_white);
        QuickLoginActivity quick = start(new Intent(context(), QuickLoginActivity.class));
        ((CheckBox) quick.findViewById(R.id.cb_commit)).setChecked(true);
        set(quick, R.id.et_phone, white);
        click(quick, R.id.btn_getcode);
        Intent toNext = shadowOf(quick).getNextStartedActivityForResult().intent;
        assertEquals(white, toNext.getStringExtra("phone"));
        // No SMS code is recorded for the white-list number, yet the code below is still refused.
        assertNull(backend.lastSmsCode(white));

        QuickLoginNextActivity next = start(toNext);
        set(next, R.id.et_code, "000000");
        await(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        assertFalse(next.isFinishing());
        assertFalse(SharedPreferencesUtil.getLoginFlag(context()));
    }

    @Test
    public void resetPassword_withSmsCode_thenLoginWithTheNewOne() throws Exception {
        String phone = register("abc12345");
        SharedPreferencesUtil.clearUser(context());
        LoginActivity login = start(new Intent(context(), LoginActivity.class));
        click(login, R.id.tv_forget_password);
        // The forget-password link starts RegisterActivity for a result, and the title shows it is
        // in reset mode.
        RegisterActivity reset = start(shadowOf(login).getNextStartedActivityForResult().intent);
        assertEquals("找回密码", text(reset.getWindow().getDecorView(), R.id.tv_title));
        set(reset, R.id.et_phone, phone);
        click(reset, R.id.btn_getcode);
        await(() -> "验证码已发送！".equals(toast()));
        set(reset, R.id.et_code, "999999x");
        set(reset, R.id.et_password, "xyz98765");
        ((CheckBox) reset.findViewById(R.id.checkBox)).setChecked(true);
        click(reset, R.id.btn_register);
        await(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());
        set(reset, R.id.et_code, backend.lastSmsCode(phone));
        click(reset, R.id.btn_register);
        await(reset::isFinishing);
        // The new password takes effect; passwordLogin below fails unless it does.
        assertEquals("重置成功", toast());

        passwordLogin(phone, "xyz98765");
        assertEquals(phone, SharedPreferencesUtil.getPhone(context()));
    }

    @Test
    public void register_refusesWeakOrUnmatchedPasswords_andKnownNumbers() throws Exception {
        RegisterActivity reg = start(new Intent(context(), RegisterActivity.class).putExtra("isRest", false));
        ((CheckBox) reg.findViewById(R.id.checkBox)).setChecked(true);
        set(reg, R.id.et_phone, SEED_PHONE);
        // The backend refuses to send a code to a number that is already registered.
        click(reg, R.id.btn_getcode);
        await(() -> "该手机号已注册".equals(toast()));
        assertEquals("该手机号已注册", toast());
        set(reg, R.id.et_code, "123456");
        set(reg, R.id.et_password, "12345678");
        // "12345678" has no letter, so it fails the strength rule before the repeated password is
        // compared.
        click(reg, R.id.btn_register);
        assertEquals("请输入8～18位数字加字母密码", toast());
        set(reg, R.id.et_password, "abc12345");
        set(reg, R.id.et_password_again, "abc12346");
        // The passwords are compared only after both pass the strength rule.
        click(reg, R.id.btn_register);
        assertEquals("两次密码不一致", toast());
    }

    @Test
    public void passwords_fromMeTab_changeThenSet() throws Exception {
        String phone = register("abc12345");
        IndexActivity index = meTab();
        meView(index).findViewById(R.id.ll_pwd).performClick();
        PwdActivity pwd = next(index, PwdActivity.class);
        click(pwd, R.id.ll_modify_login_pwd);
        ModifyLoginPsdActivity modify = next(pwd, ModifyLoginPsdActivity.class);
        set(modify, R.id.psd_old, "wrong1234");
        set(modify, R.id.psd_new, "new12345");
        set(modify, R.id.psd_new_again, "new12346");
        // The mismatch of the new passwords is caught on the screen, with no wait; the old
        // password is checked by the backend afterwards.
        click(modify, R.id.btn_confirm);
        assertEquals("两次新密码不一致", toast());
        set(modify, R.id.psd_new_again, "new12345");
        click(modify, R.id.btn_confirm);
        await(() -> "原密码错误".equals(toast()));
        assertEquals("原密码错误", toast());
        set(modify, R.id.psd_old, "abc12345");
        click(modify, R.id.btn_confirm);
        await(modify::isFinishing);
        assertEquals("修改成功", toast());

        // The set-password entry replaces the login password without asking for the old one; the
        // final login with "set12345" shows it took effect.
        click(pwd, R.id.ll_set_login_pwd);
        SetLoginPsdForOldUserActivity setPsd = next(pwd, SetLoginPsdForOldUserActivity.class);
        set(setPsd, R.id.psd_old, "set12345");
        set(setPsd, R.id.psd_old_again, "set12345");
        click(setPsd, R.id.btn_submit);
        await(setPsd::isFinishing);
        assertEquals("设置成功", toast());

        SharedPreferencesUtil.clearUser(context());
        passwordLogin(phone, "set12345");
    }

    @Test
    public void profile_fromMeTab_nicknameSavedAndShown() throws Exception {
        register("abc12345");
        IndexActivity index = meTab();
        meView(index).findViewById(R.id.ll_user_info).performClick();
        UserInfoActivity info = start(awaitStarted(index, UserInfoActivity.class));
        assertEquals(SharedPreferencesUtil.getPhone(context()), text(info.getWindow().getDecorView(), R.id.tv_phone));
        set(info, R.id.et_nickname, "");
        click(info, R.id.btn_save);
        assertEquals("请输入昵称", toast());
        set(info, R.id.et_nickname, "新昵称");
        click(info, R.id.btn_save);
        await(info::isFinishing);
        assertEquals("修改成功", toast());

        IndexActivity again = meTab();
        // The tab reloads the profile, so the new nickname appears only after a wait.
        await(() -> "新昵称".equals(text(meView(again), R.id.tv_name)));
        assertEquals("新昵称", text(meView(again), R.id.tv_name));
    }

    @Test
    public void wallet_opensWhenAPayPasswordIsSet_elseAsksToSetOne() throws Exception {
        register("abc12345");
        IndexActivity first = meTab();
        // This waits until the account info holds isPettyPayPass, so the tap below is decided on
        // loaded data. A new user has no payment password and is sent to set one.
        await(() -> SharedPreferencesUtil.getAcctInfo(context()).get("isPettyPayPass") != null);
        meView(first).findViewById(R.id.ll_acct).performClick();
        Intent setPay = awaitStarted(first, ResetPayPwdActivity.class);
        assertTrue(setPay.getBooleanExtra("setPwd", false));
        assertEquals("请先设置支付密码", toast());

        // logged in with a payment password: the first tap opens the wallet
        SharedPreferencesUtil.clearUser(context());
        passwordLogin(SEED_PHONE, "123456");
        IndexActivity again = meTab();
        meView(again).findViewById(R.id.ll_acct).performClick();
        // The seeded account has a payment password, so the same tap opens the wallet.
        AcctActivity acct = start(awaitStarted(again, AcctActivity.class));
        // The wallet lists entries once the backend answers.
        await(() -> acct.adapter.getItemCount() > 0);
        assertTrue(acct.adapter.getItemCount() > 0);
    }

    @Test
    public void share_showsTheBackendsShareText_andSharesIt() throws Exception {
        register("abc12345");
        IndexActivity index = meTab();
        meView(index).findViewById(R.id.ll_share).performClick();
        ShareActivity share = next(index, ShareActivity.class);
        // shareInfo is filled from the backend; the title is read only after it arrives.
        await(() -> share.shareInfo != null);
        assertEquals("天水停车", text(share.getWindow().getDecorView(), R.id.tv_share_title));
        click(share, R.id.btn_share);
        // Sharing opens a chooser that wraps a send intent carrying the subject.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("天水停车", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void about_showsVersion_updateCheckSaysLatest() throws Exception {
        IndexActivity index = meTab();
        meView(index).findViewById(R.id.ll_about_us).performClick();
        AboutUsActivity about = next(index, AboutUsActivity.class);
        assertEquals("V1.0", text(about.getWindow().getDecorView(), R.id.tv_version));
        click(about, R.id.ll_update);
        await(() -> "已是最新版本".equals(toast()));
        assertEquals("已是最新版本", toast());

        // The served version data is edited in place to trigger the update dialog, and a copy is
        // kept so the finally block puts back version and remark for the tests that follow.
        JsonObject version = data().getAsJsonObject("version");
        JsonObject saved = version.deepCopy();
        try {
            version.addProperty("version", "2");
            version.addProperty("remark", "修复若干问题");
            click(about, R.id.ll_update);
            await(() -> ShadowDialog.getLatestDialog() instanceof DialogUpdate);
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("修复若干问题", ((TextView) update.findViewById(R.id.tv_remark)).getText().toString());
        } finally {
            version.addProperty("version", saved.get("version").getAsString());
            version.addProperty("remark", saved.get("remark").getAsString());
        }
    }

    @Test
    public void logoutAndClearCache_fromMeTab() throws Exception {
        register("abc12345");
        IndexActivity index = meTab();
        await(() -> meView(index).findViewById(R.id.img_logout).getVisibility() == View.VISIBLE);
        String token = SharedPreferencesUtil.getToken(context());

        java.io.File junk = new java.io.File(context().getCacheDir(), "junk.bin");
        // A 4096-byte file in the cache directory gives clearing something to delete.
        java.nio.file.Files.write(junk.toPath(), new byte[4096]);
        meView(index).findViewById(R.id.ll_clear_cache).performClick();
        androidx.appcompat.app.AlertDialog cache = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        cache.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The clock is moved 400 ms ahead so delayed clearing work runs before the file and toast
        // are checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertFalse(junk.exists());
        assertEquals("缓存已清除", toast());

        meView(index).findViewById(R.id.img_logout).performClick();
        androidx.appcompat.app.AlertDialog logout = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        logout.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "请登录".equals(text(meView(index), R.id.tv_name)));
        assertEquals("请登录", text(meView(index), R.id.tv_name));
        assertEquals(View.GONE, meView(index).findViewById(R.id.img_logout).getVisibility());
        assertFalse(SharedPreferencesUtil.getLoginFlag(context()));

        // the old token no longer works: the tab stays logged out when it is put back
        SharedPreferencesUtil.setToken(context(), token);
        SharedPreferencesUtil.setLoginFlag(context(), true);
        IndexActivity again = meTab();
        await(() -> !SharedPreferencesUtil.getLoginFlag(context()));
        assertFalse(SharedPreferencesUtil.getLoginFlag(context()));
        assertEquals("请登录", text(meView(again), R.id.tv_name));
    }

    @Test
    public void missingToken_meTabFallsBackToLoggedOut_entriesAskForLogin() throws Exception {
        // The flag says logged in but no token is stored; the tab drops back to logged out.
        SharedPreferencesUtil.setLoginFlag(context(), true);
        IndexActivity index = meTab();
        await(() -> !SharedPreferencesUtil.getLoginFlag(context()));
        assertFalse(SharedPreferencesUtil.getLoginFlag(context()));
        assertEquals("请登录", text(meView(index), R.id.tv_name));
        meView(index).findViewById(R.id.ll_share).performClick();
        // Entries that need an account open the login screen while logged out.
        assertNotNull(awaitStarted(index, LoginActivity.class));
    }

    @Test
    public void webPages_agreementsOpenTheirAddress() throws Exception {
        LoginActivity login = start(new Intent(context(), LoginActivity.class));
        click(login, R.id.tv_privacy);
        WebViewActivityWithTitle page = next(login, WebViewActivityWithTitle.class);
        assertEquals("https://www.app.example/docs/privacy.html", shadowOf(page.webView).getLastLoadedUrl());

        JsonObject news = new JsonObject();
        news.addProperty("noticeTitle", "测试新闻");
        news.addProperty("publishUnit", "测试");
        news.addProperty("picAddress", "");
        news.addProperty("jumpUrl", "https://news.example/1.html");
        news.addProperty("minutesAgo", 0);
        // asList() gives a live view of the news array, so inserting at 0 makes this the first
        // news row; the finally block removes it.
        data().getAsJsonArray("news").asList().add(0, news);
        try {
            IndexActivity index = start(new Intent(context(), IndexActivity.class));
            click(index, R.id.rl_find);
            androidx.recyclerview.widget.RecyclerView rv = index.presenter.fragments.get(1).getView().findViewById(R.id.rv);
            await(() -> rv.getAdapter().getItemCount() > 0);
            // Measuring and laying out the list creates the view holder for position 0, which is
            // then clicked.
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 1920);
            rv.findViewHolderForAdapterPosition(0).itemView.performClick();
            WebViewActivityWithTitle newsPage = start(awaitStarted(index, WebViewActivityWithTitle.class));
            assertEquals("https://news.example/1.html", shadowOf(newsPage.webView).getLastLoadedUrl());
        } finally {
            data().getAsJsonArray("news").remove(news);
        }
    }

    @Test
    public void thirdPartySignIn_notInstalled_bindPhoneBindsAnAccount() throws Exception {
        LoginActivity login = start(new Intent(context(), LoginActivity.class));
        // Neither third-party sign-in app is installed in the test environment, so each button
        // only shows a toast.
        click(login, R.id.iv_wechat_login);
        assertEquals("您还未安装微信客户端", toast());
        click(login, R.id.iv_qq_login);
        assertEquals("未安装QQ", toast());

        String phone = newPhone();
        // The bind screen is started with the extras it needs, an openid and a binding type.
        BindPhoneActivity bind = start(new Intent(context(), BindPhoneActivity.class)
                .putExtra("openid", "QQ-OPENID-1").putExtra("bindingType", "2"));
        set(bind, R.id.et_phone, phone);
        click(bind, R.id.btn_getcode);
        await(() -> backend.lastSmsCode(phone) != null && "验证码已发送！".equals(toast()));
        set(bind, R.id.et_code, "x");
        click(bind, R.id.btn_bind);
        await(() -> "验证码错误".equals(toast()));
        set(bind, R.id.et_code, backend.lastSmsCode(phone));
        click(bind, R.id.btn_bind);
        await(bind::isFinishing);
        assertEquals("绑定成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // Binding logs the user in under the new phone number and returns RESULT_OK.
        assertEquals(phone, SharedPreferencesUtil.getPhone(context()));
    }
}
