/*
 * Tests the launch chain: MainActivity goes to the main screen, the consent screen or the ad
 * banner depending on the privacy flag and any stored ad, and IndexActivity shows three tabs.
 * Time-based routes are reached by advancing the main looper with idleFor and checking that
 * nothing was started before the delay. Other tests cover tab colours and icons, the service tab's
 * news count, and whether a recreated main screen's old ServiceFragment is dropped from EventBus.
 */
package com.sysavex.tianshui;

import static com.sysavex.tianshui.AppTestSupport.await;
import static com.sysavex.tianshui.AppTestSupport.context;
import static com.sysavex.tianshui.AppTestSupport.launcher;
import static com.sysavex.tianshui.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.bean.ActivityListByJumpType;
import com.sysavex.tianshui.ui.activity.BannerActivity;
import com.sysavex.tianshui.ui.activity.IndexActivity;
import com.sysavex.tianshui.ui.activity.UserServiceAdminActivity;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import java.time.Duration;

import app.parking.map.MyInfoFragment;
import app.parking.map.NearByMapFragment;
import app.parking.map.ServiceFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start chain: launcher -> consent or ad -> main screen with its three tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs once for the whole class, not before every test.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppTestSupport.backend();
    }

    @Before
    public void agreed() {
        // Cleared before every test because several tests set it true.
        SharedPreferencesUtil.setPrivacyAgreed(context(), false);
    }

    /**
     * Consumes the next started intent, so successive calls read successive starts.
     */
    private static String nextScreen(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void noStoredAd_opensMainScreenWithThreeTabs() throws Exception {
        // With no stored ad the launcher starts IndexActivity straight away and finishes.
        MainActivity main = start(launcher());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        IndexActivity index = start(next);
        assertEquals(3, index.mPager.getAdapter().getCount());
        // The presenter keeps its fragments in tab order: map, service, my info.
        assertTrue(index.presenter.fragments.get(0) instanceof NearByMapFragment);
        assertTrue(index.presenter.fragments.get(1) instanceof ServiceFragment);
        assertTrue(index.presenter.fragments.get(2) instanceof MyInfoFragment);
        assertEquals(0, index.mPager.getCurrentItem());
    }

    @Test
    public void storedAd_expiredGoesStraightIn_runningShowsBannerOverMainScreen() throws Exception {
        SharedPreferencesUtil prefs = new SharedPreferencesUtil(context());
        // An endTime of 1000 is long past, so the stored ad is ignored and the launcher goes
        // straight in.
        prefs.putString("KEY_First_ad", "{\"endTime\":1000,\"url\":\"x\"}");
        MainActivity expired = start(launcher());
        assertEquals(IndexActivity.class.getName(), nextScreen(expired));

        prefs.putString("KEY_First_ad", "{\"endTime\":" + Long.MAX_VALUE + ",\"url\":\"x\",\"jumpUrl\":\"\",\"appMappedAddress\":-1}");
        MainActivity running = start(launcher());
        // A running ad starts nothing at once; both starts come after the delay.
        assertNull(shadowOf(running).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // the last screen started (the one on top) comes first
        Intent banner = shadowOf(running).getNextStartedActivity();
        assertEquals(BannerActivity.class.getName(), banner.getComponent().getClassName());
        // The ad record is passed to the banner as the serializable "data" extra.
        assertEquals("x", ((ActivityListByJumpType.DataBean) banner.getSerializableExtra("data")).getUrl());
        // IndexActivity was started first, so it is read second, beneath the banner.
        assertEquals(IndexActivity.class.getName(), nextScreen(running));
    }

    @Test
    public void serviceFlag_opensConsentAfterOneSecond() throws Exception {
        SharedPreferencesUtil.setPrivacyAgreed(context(), true);
        MainActivity main = start(launcher());
        // Nothing is started before one second has passed.
        assertNull(shadowOf(main).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(UserServiceAdminActivity.class.getName(), nextScreen(main));
    }

    @Test
    public void consent_acceptEntersTheApp_declineCloses() throws Exception {
        SharedPreferencesUtil.setPrivacyAgreed(context(), true);
        Intent intent = new Intent(context(), UserServiceAdminActivity.class);
        UserServiceAdminActivity accept = start(intent);
        // Accepting enters IndexActivity and leaves getServiceFlag false.
        accept.binding.btnAccept.performClick();
        assertEquals(IndexActivity.class.getName(), nextScreen(accept));
        assertFalse(SharedPreferencesUtil.getServiceFlag(context()));

        SharedPreferencesUtil.setPrivacyAgreed(context(), true);
        UserServiceAdminActivity decline = start(intent);
        // Declining through tvAccept finishes the screen, starts nothing and leaves getServiceFlag
        // true.
        decline.binding.tvAccept.performClick();
        assertTrue(decline.isFinishing());
        assertNull(nextScreen(decline));
        assertTrue(SharedPreferencesUtil.getServiceFlag(context()));
    }

    @Test
    public void tabSwitch_changesTextColoursAndIcons() throws Exception {
        IndexActivity index = start(new Intent(context(), IndexActivity.class));
        int pressed = ContextCompat.getColor(context(), R.color.text_index_press);
        int normal = ContextCompat.getColor(context(), R.color.text_index_no_press);
        // On first show the first tab has the pressed colour and the others the normal one.
        assertEquals(pressed, index.mTvFirst.getCurrentTextColor());
        assertEquals(normal, index.mTvFind.getCurrentTextColor());

        index.findViewById(R.id.rl_find).performClick();
        AppTestSupport.idle();
        // rl_find moves the pager to page 1 and swaps the colours and icons of the first two tabs.
        assertEquals(1, index.mPager.getCurrentItem());
        assertEquals(normal, index.mTvFirst.getCurrentTextColor());
        assertEquals(pressed, index.mTvFind.getCurrentTextColor());
        assertEquals(R.mipmap.near_index_pressed, shadowOf(index.mImgFind.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.find_index_normal, shadowOf(index.mImgFirst.getDrawable()).getCreatedFromResId());

        index.findViewById(R.id.rl_last).performClick();
        AppTestSupport.idle();
        assertEquals(pressed, index.mTvLast.getCurrentTextColor());
        assertEquals(R.mipmap.my_index_pressed, shadowOf(index.mImgLast.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void serviceTab_listsTheNewsTheBackendHolds() throws Exception {
        IndexActivity index = start(new Intent(context(), IndexActivity.class));
        index.findViewById(R.id.rl_find).performClick();
        ServiceFragment service = (ServiceFragment) index.presenter.fragments.get(1);
        // The news list loads asynchronously from the backend, which holds three items.
        await(() -> service.newsAdapter.getItemCount() > 0);
        assertEquals(3, service.newsAdapter.getItemCount());
        RecyclerView rv = service.getView().findViewById(R.id.rv);
        // Gives the RecyclerView a size so its rows are laid out before the count view is read.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        TextView count = service.getView().findViewById(R.id.tv_news_count);
        assertEquals("3", count.getText().toString());
    }

    @Test
    public void mainScreenRecreated_theOldServiceTabStopsListening() throws Exception {
        // Built through a controller so the activity can be recreated.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class, new Intent(context(), IndexActivity.class)).setup();
        AppTestSupport.idle();
        ServiceFragment old = (ServiceFragment) controller.get().presenter.fragments.get(1);
        assertTrue(EventBus.getDefault().isRegistered(old));
        // Recreation destroys the old tabs and makes new fragment instances.
        controller.recreate(); // e.g. the phone turned: the tabs are made again
        AppTestSupport.idle();
        // If the old fragment were still registered, EventBus would keep a reference to the
        // destroyed fragment and keep delivering events to it.
        assertFalse(EventBus.getDefault().isRegistered(old));
        // The new ServiceFragment must be registered in the old one's place.
        assertTrue(controller.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ServiceFragment && EventBus.getDefault().isRegistered(f)));
    }
}
