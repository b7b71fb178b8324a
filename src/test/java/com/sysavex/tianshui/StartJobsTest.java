package com.sysavex.tianshui;

import static com.sysavex.tianshui.AppTestSupport.await;
import static com.sysavex.tianshui.AppTestSupport.context;
import static com.sysavex.tianshui.AppTestSupport.idle;
import static com.sysavex.tianshui.AppTestSupport.launcher;
import static com.sysavex.tianshui.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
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
import app.parking.map.MyInfoFragment;
import app.parking.map.NearByMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 2's remaining jobs: splash, banner, rule page, the "me" tab and the map tab. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        SharedPreferencesUtil.setPrivacyAgreed(context(), false);
    }

    private static String nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Logs in as the login screen does: the backend's token and user stored in the preferences. */
    static void login(String phone, String password) {
        QuickLoginResponse r = new ApiService(context()).loginByPassword(context(), "", phone, password).blockingFirst();
        SharedPreferencesUtil.setToken(context(), r.getData().getToken());
        SharedPreferencesUtil.setUserId(context(), r.getData().getUserId());
        SharedPreferencesUtil.setPhone(context(), r.getData().getPhone());
        SharedPreferencesUtil.setLoginFlag(context(), true);
    }

    @Test
    public void splash_playsItsAnimationToTheEndThenRoutesAsTheLauncher() throws Exception {
        SplashActivity splash = start(new Intent(context(), SplashActivity.class));
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // the animation from assets/data.json (45 frames at 30 fps) has played to its last frame
        com.airbnb.lottie.LottieAnimationView animation = splash.binding.animationView;
        assertEquals(1500f, animation.getComposition().getDuration(), 1f);
        assertFalse(animation.isAnimating());
        assertTrue(animation.getProgress() > 0.95f);
        assertEquals(IndexActivity.class.getName(), nextScreen(splash));
        assertTrue(splash.isFinishing());

        SharedPreferencesUtil.setPrivacyAgreed(context(), true);
        SplashActivity consent = start(new Intent(context(), SplashActivity.class));
        await(() -> shadowOf(consent).peekNextStartedActivity() != null);
        assertEquals(UserServiceAdminActivity.class.getName(), nextScreen(consent));
    }

    private BannerActivity bannerFromLauncher(String jumpUrl) throws Exception {
        String image = "android.resource://" + context().getPackageName() + "/" + R.mipmap.ic_launcher;
        new SharedPreferencesUtil(context()).putString("KEY_First_ad", "{\"endTime\":" + Long.MAX_VALUE
                + ",\"url\":\"" + image + "\",\"jumpUrl\":\"" + jumpUrl + "\",\"appMappedAddress\":-1}");
        MainActivity main = start(launcher());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return start(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void banner_countsDownAndTheSkipButtonCloses() throws Exception {
        BannerActivity banner = bannerFromLauncher("");
        TextView next = banner.getBinding().tvNext;
        assertTrue(next.getText().toString().matches("[45]秒后跳过"));
        int left = next.getText().charAt(0) - '0';
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals((left - 1) + "秒后跳过", next.getText().toString());
        assertFalse(banner.isFinishing());
        next.performClick();
        assertTrue(banner.isFinishing());

        BannerActivity timedOut = bannerFromLauncher("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertTrue(timedOut.isFinishing());
    }

    @Test
    public void banner_tapOpensTheAdTarget() throws Exception {
        BannerActivity banner = bannerFromLauncher("https://www.parking.example/ad.html");
        long now = SystemClock.uptimeMillis();
        banner.getBinding().banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Intent target = shadowOf(banner).getNextStartedActivity();
        assertEquals(WebViewActivityWithTitle.class.getName(), target.getComponent().getClassName());
        assertEquals("https://www.parking.example/ad.html", target.getStringExtra("path"));
        assertTrue(banner.isFinishing());
    }

    @Test
    public void rulePage_showsTheRuleItsOpenerAsksFor() throws Exception {
        login("13800000000", "123456");
        LittleCashWithoutPwdActivity opener = start(new Intent(context(), LittleCashWithoutPwdActivity.class));
        opener.findViewById(R.id.ll_rule).performClick();
        UserRuleActivity rule = start(shadowOf(opener).getNextStartedActivity());
        assertEquals(context().getString(R.string.rule_mianmi), rule.binding.tvRule.getText().toString());
    }

    private static TextView text(androidx.fragment.app.Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    @Test
    public void meTab_loggedOutThenLoggedInWithTheBackendsUser() throws Exception {
        IndexActivity guest = start(new Intent(context(), IndexActivity.class));
        guest.findViewById(R.id.rl_last).performClick();
        idle();
        MyInfoFragment me = (MyInfoFragment) guest.presenter.fragments.get(2);
        assertEquals("请登录", text(me, R.id.tv_name).getText().toString());
        assertEquals("- -", text(me, R.id.tv_jifen).getText().toString());
        me.getView().findViewById(R.id.ll_user_info).performClick();
        assertEquals(com.sysavex.tianshui.ui.activity.LoginActivity.class.getName(), nextScreen(guest));

        login("13800000000", "123456");
        IndexActivity index = start(new Intent(context(), IndexActivity.class));
        index.findViewById(R.id.rl_last).performClick();
        MyInfoFragment mine = (MyInfoFragment) index.presenter.fragments.get(2);
        await(() -> text(mine, R.id.tv_phone).getText().length() > 0);
        await(() -> !"- -".equals(text(mine, R.id.tv_jifen).getText().toString()));
        assertEquals("13800***000", text(mine, R.id.tv_phone).getText().toString());
        assertEquals(backendUser().get("custNickname").getAsString(), text(mine, R.id.tv_name).getText().toString());
        assertEquals(String.valueOf(backendUser().get("totalScore").getAsLong()), text(mine, R.id.tv_jifen).getText().toString());
    }

    private static com.google.gson.JsonObject backendUser() {
        return AppTestSupport.backend.userState("13800000000");
    }

    @Test
    public void mapTab_showsTheParksNearTheCurrentLocation() throws Exception {
        shadowOf(RuntimeEnvironment_app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.5630); // beside Tianshui railway station (P003)
        here.setLongitude(105.8840);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) context().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);

        IndexActivity index = start(new Intent(context(), IndexActivity.class));
        NearByMapFragment map = (NearByMapFragment) index.presenter.fragments.get(0);
        MapView mapView = map.getView().findViewById(R.id.map_main);
        await(() -> "天水火车站停车场".equals(text(map, R.id.tv_park_name).getText().toString()));
        assertEquals(34.5630, mapView.getMap().getMapStatus().target.latitude, 1e-6);
        assertEquals(6, mapView.getMap().getMarkers().size());
        assertTrue(text(map, R.id.tv_park_left).getText().toString().endsWith("/300"));
        assertEquals("剩余", text(map, R.id.tv_park_left2).getText().toString());
    }

    private static android.app.Application RuntimeEnvironment_app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
