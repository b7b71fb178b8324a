/*
 * Tests the start screens outside the main chain: splash routing, the ad banner's countdown, skip
 * and tap, and a rule page opened from another screen. Before each test the backend is prepared
 * and the privacy flag cleared; a test sets the flag itself when it needs the consent route.
 * Banner tests plant an ad record in the preferences, start MainActivity and move the main looper
 * clock forward so it starts BannerActivity, then start that intent.
 */
package com.sysavex.tianshui;

import static com.sysavex.tianshui.AppTestSupport.await;
import static com.sysavex.tianshui.AppTestSupport.context;
import static com.sysavex.tianshui.AppTestSupport.launcher;
import static com.sysavex.tianshui.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.sysavex.tianshui.bean.QuickLoginResponse;
import com.sysavex.tianshui.ui.activity.BannerActivity;
import com.sysavex.tianshui.ui.activity.IndexActivity;
import com.sysavex.tianshui.ui.activity.LittleCashWithoutPwdActivity;
import com.sysavex.tianshui.ui.activity.UserRuleActivity;
import com.sysavex.tianshui.ui.activity.UserServiceAdminActivity;
import com.sysavex.tianshui.ui.activity.WebViewActivityWithTitle;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import java.time.Duration;

import app.api.ApiService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rest of the start: splash, banner and rule page. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        // With the flag false the splash routes to IndexActivity; the splash test sets it true for
        // its second run.
        SharedPreferencesUtil.setPrivacyAgreed(context(), false);
    }

    /**
     * Consumes the next started intent, so two calls read two different starts; null when nothing
     * is queued.
     */
    private static String nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Logs in as the login screen does: the backend's token and user stored in the preferences. */
    static void login(String phone, String password) {
        // blockingFirst waits for the backend's first response, so the preferences below are
        // written before the caller goes on.
        QuickLoginResponse r = new ApiService(context()).loginByPassword(context(), "", phone, password).blockingFirst();
        SharedPreferencesUtil.setToken(context(), r.getData().getToken());
        SharedPreferencesUtil.setUserId(context(), r.getData().getUserId());
        SharedPreferencesUtil.setPhone(context(), r.getData().getPhone());
        // Token, user id, phone and the login flag are the values a logged-in screen reads from
        // the preferences.
        SharedPreferencesUtil.setLoginFlag(context(), true);
    }

    @Test
    public void splash_playsItsAnimationToTheEndThenRoutesAsTheLauncher() throws Exception {
        SplashActivity splash = start(new Intent(context(), SplashActivity.class));
        // peek leaves the intent queued, so nextScreen can still read it below.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // the animation from assets/data.json (45 frames at 30 fps) has played to its last frame
        com.airbnb.lottie.LottieAnimationView animation = splash.binding.animationView;
        // The composition's duration is checked to within 1 ms.
        assertEquals(1500f, animation.getComposition().getDuration(), 1f);
        assertFalse(animation.isAnimating());
        // A stopped animation with progress above 0.95 shows it ran to its end rather than being
        // cut short.
        assertTrue(animation.getProgress() > 0.95f);
        assertEquals(IndexActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());

        // The second run, with the flag true, routes to UserServiceAdminActivity instead.
        SharedPreferencesUtil.setPrivacyAgreed(context(), true);
        SplashActivity consent = start(new Intent(context(), SplashActivity.class));
        await(() -> shadowOf(consent).peekNextStartedActivity() != null);
        assertEquals(UserServiceAdminActivity.class.getName(), nextScreen(consent));
    }

    private BannerActivity bannerFromLauncher(String jumpUrl) throws Exception {
        // An android.resource Uri to the launcher icon gives the banner a local image to load.
        String image = "android.resource://" + context().getPackageName() + "/" + R.mipmap.ic_launcher;
        // endTime of Long.MAX_VALUE keeps the ad from ever being expired, so MainActivity shows
        // it.
        new SharedPreferencesUtil(context()).putString("KEY_First_ad", "{\"endTime\":" + Long.MAX_VALUE
                + ",\"url\":\"" + image + "\",\"jumpUrl\":\"" + jumpUrl + "\",\"appMappedAddress\":-1}");
        MainActivity main = start(launcher());
        // 1500 ms covers the launcher's delay before it starts the banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The most recent start comes out of the queue first, and that is the banner.
        return start(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void banner_countsDownAndTheSkipButtonCloses() throws Exception {
        BannerActivity banner = bannerFromLauncher("");
        TextView next = banner.getBinding().tvNext;
        // The countdown may already have ticked once, so it reads 4 or 5 seconds.
        assertTrue(next.getText().toString().matches("[45]秒后跳过"));
        // Turns the leading digit into its value, e.g. '5' - '0' = 5.
        int left = next.getText().charAt(0) - '0';
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // One second later the label is exactly one lower, e.g. 5 becomes 4.
        assertEquals((left - 1) + "秒后跳过", next.getText().toString());
        assertFalse(banner.isFinishing());
        next.performClick();
        assertTrue(banner.isFinishing());

        BannerActivity timedOut = bannerFromLauncher("");
        // 5100 ms runs past the whole countdown, so the banner closes itself without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertTrue(timedOut.isFinishing());
    }

    @Test
    public void banner_tapOpensTheAdTarget() throws Exception {
        BannerActivity banner = bannerFromLauncher("https://www.parking.example/ad.html");
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (10, 10) is enough to open the ad's target.
        banner.getBinding().banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Intent target = shadowOf(banner).getNextStartedActivity();
        assertEquals(WebViewActivityWithTitle.class.getName(), target.getComponent().getClassName());
        // The ad's jumpUrl is passed on as the "path" extra.
        assertEquals("https://www.parking.example/ad.html", target.getStringExtra("path"));
        assertTrue(banner.isFinishing());
    }

    @Test
    public void rulePage_showsTheRuleItsOpenerAsksFor() throws Exception {
        // LittleCashWithoutPwdActivity needs a logged-in user, so the test logs in through the
        // backend first.
        login("13800000000", "123456");
        LittleCashWithoutPwdActivity opener = start(new Intent(context(), LittleCashWithoutPwdActivity.class));
        opener.findViewById(R.id.ll_rule).performClick();
        UserRuleActivity rule = start(shadowOf(opener).getNextStartedActivity());
        // The opener's rule link makes the rule page show R.string.rule_mianmi.
        assertEquals(context().getString(R.string.rule_mianmi), rule.binding.tvRule.getText().toString());
    }
}
