/*
 * Robolectric tests that drive IndexActivity against the ParkingBackend from AppTestSupport. Each
 * test seeds the backend with car entries, versions or users, then starts the main screen. Input
 * arrives through the map tab's scan button, a broadcast, a key event or a dialog tap. The test
 * then waits with await or idle until the expected started intent, toast, dialog or backend state
 * appears. Plates come from one static counter, so entries made by different tests never share an
 * order. Tests that stop the backend or change its version put it back in a finally block.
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

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.baidu.speech.EventManager;
import com.sysavex.tianshui.bean.EventBean;
import com.sysavex.tianshui.bean.QuickLoginResponse;
import com.sysavex.tianshui.ui.activity.CertificateMyActivity;
import com.sysavex.tianshui.ui.activity.IndexActivity;
import com.sysavex.tianshui.ui.activity.LoginActivity;
import com.sysavex.tianshui.ui.activity.MessageActivity;
import com.sysavex.tianshui.ui.activity.ParkRecordForScanActivity;
import com.sysavex.tianshui.ui.activity.PayOrderActivity;
import com.sysavex.tianshui.ui.activity.ShopCardActivity;
import com.sysavex.tianshui.ui.activity.TempPayActivity;
import com.sysavex.tianshui.ui.dialog.DialogAbduction;
import com.sysavex.tianshui.ui.dialog.DialogActivityLogin;
import com.sysavex.tianshui.ui.dialog.DialogActivityNoLogin;
import com.sysavex.tianshui.ui.dialog.DialogUpdate;
import com.sysavex.tianshui.ui.dialog.PayOrderCommitCarNbrDialog;
import com.sysavex.tianshui.util.SharedPreferencesUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.net.URLEncoder;
import java.time.Duration;

import app.api.ApiService;
import app.parking.map.NearByMapFragment;
import backend.ParkingBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's own jobs (scan, unpaid order, coupons, update, push, voice, back). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Every URL-style code in these tests is this prefix plus a query string. Shop and coupon
     * codes are scanned as bare text instead.
     */
    private static final String HOST = "https://qrcode.parking.example/q?";
    /**
     * Seeded from nanoTime modulo 9000, so each run starts at a different offset; newPlate then
     * keeps incrementing it for the rest of the JVM's life.
     */
    private static int plates = (int) (System.nanoTime() % 9000);
    private ParkingBackend backend;

    @Before
    public void setUp() throws Exception {
        // A fresh handle for each test; helpers and tests below reach the backend only through
        // this field.
        backend = AppTestSupport.backend();
        // Clears the stored privacy flag, so every main screen starts from the same state whatever
        // an earlier test stored.
        SharedPreferencesUtil.setPrivacyAgreed(context(), false);
        // Grants camera, storage and location up front, so the scanner and the location code run
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** A plate no other test uses. */
    private static String newPlate() {
        // The counter plus 10000, padded to five digits: with plates at 123 this gives "甘E10123"
        // and leaves plates at 124.
        return "甘E" + String.format("%05d", 10000 + plates++);
    }

    private static void login(String phone, String password) {
        // blockingFirst waits for the backend's answer and throws if the call fails, so a bad
        // login fails the test at this line.
        QuickLoginResponse r = new ApiService(context()).loginByPassword(context(), "", phone, password).blockingFirst();
        // The token, user id, phone and login flag go into preferences that later screens read.
        // Call this before starting the IndexActivity that should see the user.
        SharedPreferencesUtil.setToken(context(), r.getData().getToken());
        SharedPreferencesUtil.setUserId(context(), r.getData().getUserId());
        SharedPreferencesUtil.setPhone(context(), r.getData().getPhone());
        SharedPreferencesUtil.setLoginFlag(context(), true);
    }

    private static IndexActivity mainScreen() throws Exception {
        IndexActivity index = start(new Intent(context(), IndexActivity.class));
        // Drops the dialogs the startup showed (offers, update), so getLatestDialog below returns
        // only what the test itself triggered.
        ShadowDialog.reset();
        return index;
    }

    /** The map tab's scan button, the scanner (it reads the given text), and its result back on the main screen. */
    private static void scan(IndexActivity index, String text) {
        // Fragment 0 of the presenter's list is the map tab.
        NearByMapFragment map = (NearByMapFragment) index.presenter.fragments.get(0);
        map.getView().findViewById(R.id.btn_scan).performClick();
        idle();
        // getNextStartedActivity consumes the scanner intent, so the next call sees only what the
        // scan result itself starts.
        Intent toScanner = shadowOf(index).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), toScanner.getComponent().getClassName());
        // The scanner reads this extra as the decoded text instead of using the camera.
        toScanner.putExtra("codedContent", text);
        // setup runs create, start and resume, during which the scanner sets its result code and
        // intent.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, toScanner).setup().get();
        // Hands the scanner's result to the main screen's onActivityResult along with the original
        // request intent; idle then runs whatever that posted.
        shadowOf(index).receiveResult(toScanner, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
    }

    private static Intent awaitStarted(Activity from) throws InterruptedException {
        // peek does not consume the intent, so the get below still returns the one that ended the
        // wait.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static void awaitToast(String text) throws InterruptedException {
        // Only the newest toast is compared: an older toast with the same text no longer counts
        // once another has replaced it.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scan_plateCode_confirmsThePlateThenOpensItsRecordOrList() throws Exception {
        String one = newPlate();
        // The returned order id is what the pay screen must receive below.
        String orderId = backend.carIn("P001", one, "1", 90);
        IndexActivity index = mainScreen();
        scan(index, HOST + "codeType=20&orgId=1&carNumberColor=1&carNumber=" + URLEncoder.encode(one, "utf-8"));
        // A plate code first shows a confirmation dialog holding the scanned plate, before
        // anything is queried.
        PayOrderCommitCarNbrDialog confirm = (PayOrderCommitCarNbrDialog) ShadowDialog.getLatestDialog();
        assertEquals(one, ((TextView) confirm.findViewById(R.id.tv_car_nbr)).getText().toString());
        confirm.findViewById(R.id.btn_confirm).performClick();
        Intent pay = awaitStarted(index);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderId, pay.getStringExtra("orderId"));
        assertEquals("市民广场停车场", pay.getStringExtra("parkName"));
        assertEquals("101", pay.getStringExtra("paySrcType"));

        // The second plate has records at two parks, P001 and P004; with more than one record the
        // confirm opens the record list at tab 0 instead of paying.
        String two = newPlate();
        backend.carIn("P001", two, "1", 90);
        backend.carIn("P004", two, "1", 30);
        scan(index, HOST + "codeType=20&orgId=1&carNumberColor=1&carNumber=" + URLEncoder.encode(two, "utf-8"));
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_confirm).performClick();
        Intent list = awaitStarted(index);
        assertEquals(ParkRecordForScanActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(two, list.getStringExtra("carNum"));
        assertEquals(0, list.getIntExtra("index", -1));

        // Without orgId and for a plate that never entered, the dialog is answered with its
        // temp-pay button, which starts TempPayActivity at once with no await.
        scan(index, HOST + "codeType=20&carNumber=" + URLEncoder.encode(newPlate(), "utf-8"));
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_temp_pay).performClick();
        assertEquals(TempPayActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpaidOrder_opensPayOrderWithItsExtras() throws Exception {
        String plate = newPlate();
        String orderId = backend.carIn("P004", plate, "1", 120);
        IndexActivity index = mainScreen();
        // codeType=10 with plNo and a plate skips the confirm dialog and goes straight to the
        // unpaid order.
        scan(index, HOST + "codeType=10&plNo=P004&carNumber=" + plate);
        Intent pay = awaitStarted(index);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderId, pay.getStringExtra("orderId"));
        assertEquals(plate, pay.getStringExtra("carNum"));
        assertEquals("P004", pay.getStringExtra("parkCode"));
        // Starting the pay screen with these extras must leave it running; isFinishing being false
        // shows it accepted them.
        PayOrderActivity screen = start(pay);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void unpaidOrder_noneShowsTheNotice_networkFailureSaysBusy() throws Exception {
        IndexActivity index = mainScreen();
        // A fresh plate has no order, so only the notice toast appears and nothing is started.
        scan(index, HOST + "codeType=10&plNo=P004&carNumber=" + newPlate());
        awaitToast("暂无待支付订单");
        assertNull(shadowOf(index).getNextStartedActivity());

        // With the backend down, the same kind of scan ends in the busy toast.
        backend.stop();
        try {
            scan(index, HOST + "codeType=10&plNo=P004&carNumber=" + newPlate());
            awaitToast("网络繁忙，请稍后再试");
        } finally {
            // Restarts on the port of api_base_url, so later tests reach the backend again even if
            // the assertion above failed.
            backend.start(android.net.Uri.parse(context().getString(R.string.api_base_url)).getPort());
        }
    }

    @Test
    public void scan_noPlateEntryAndReceiptExit() throws Exception {
        IndexActivity index = mainScreen();
        // direction=0 without a plate is an entry, answered only by a toast.
        scan(index, HOST + "codeType=1&lotId=P005&direction=0");
        awaitToast("入场成功");

        // nanoTime makes the receipt number unique; carIn is called with an empty colour for this
        // plate-less entry.
        String receipt = "R" + System.nanoTime();
        String orderId = backend.carIn("P005", receipt, "", 180);
        // A receiptNo code looks up that entry's order and opens its payment, with the park name
        // from the backend's seed for P005.
        scan(index, HOST + "codeType=1&lotId=P005&receiptNo=" + receipt);
        Intent pay = awaitStarted(index);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderId, pay.getStringExtra("orderId"));
        assertEquals("解放路路侧停车位", pay.getStringExtra("parkName"));
    }

    @Test
    public void scan_shopAndCouponCodesNeedLogin_otherTextIsRefused() throws Exception {
        IndexActivity guest = mainScreen();
        // As a guest, this 16-character text is taken as a shop code and sends the user straight
        // to login.
        scan(guest, "ABCDEFGHIJKLMNOz");
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        // The all-digit text is taken as a coupon code; for a guest it shows the login toast and
        // then starts login.
        scan(guest, "1234567890");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        // Plain text and the all-capital 16-character text are both refused with the same toast,
        // and neither starts anything.
        scan(guest, "hello");
        assertEquals("二维码有误，请重试", ShadowToast.getTextOfLatestToast());
        scan(guest, "ABCDEFGHIJKLMNOP");
        assertEquals("二维码有误，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(guest).getNextStartedActivity());

        login("13800000000", "123456");
        // A new main screen is needed so that it reads the login stored just above.
        IndexActivity index = mainScreen();
        scan(index, "ABCDEFGHIJKLMNOz");
        Intent shop = shadowOf(index).getNextStartedActivity();
        assertEquals(ShopCardActivity.class.getName(), shop.getComponent().getClassName());
        // The shop screen receives the scanned text unchanged as "data", and the coupon screen
        // receives it as "barCode".
        assertEquals("ABCDEFGHIJKLMNOz", shop.getStringExtra("data"));
        scan(index, "1234567890");
        Intent coupon = shadowOf(index).getNextStartedActivity();
        assertEquals(CertificateMyActivity.class.getName(), coupon.getComponent().getClassName());
        assertEquals("1234567890", coupon.getStringExtra("barCode"));
        assertEquals("绑定优惠券", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void coupons_guestSeesTheOfferOnceADay_newUserSeesTheirGift() throws Exception {
        // Started directly rather than through mainScreen(), so the startup dialogs are kept and
        // can be checked.
        IndexActivity guest = start(new Intent(context(), IndexActivity.class));
        await(() -> guest.noLoginActivityDialog != null);
        assertTrue(guest.noLoginActivityDialog.isShowing());
        // A second start on the same day must not show the offer again. There is no event to wait
        // for, so the test sleeps and idles, then checks the dialog is still unset.
        IndexActivity again = start(new Intent(context(), IndexActivity.class));
        idle();
        Thread.sleep(500);
        idle();
        assertNull(again.noLoginActivityDialog);

        // "139" plus eight digits from nanoTime gives a phone the backend most likely has not
        // seen, so register creates a new user.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100_000_000L);
        ApiService api = new ApiService(context());
        api.sendSmsCode(context(), "", phone, "1").blockingFirst();
        // lastSmsCode reads back the code the backend issued for this phone, so registration
        // passes its check.
        api.register(context(), "", phone, "abc123", backend.lastSmsCode(phone)).blockingFirst();
        login(phone, "abc123");
        IndexActivity index = start(new Intent(context(), IndexActivity.class));
        await(() -> index.loginActivityDialog != null);
        DialogActivityLogin gift = index.loginActivityDialog;
        assertTrue(gift.isShowing());
        // The first child of ll_coupons holds the gift coupon's text.
        assertEquals("2元停车券", ((TextView) ((android.view.ViewGroup) gift.findViewById(R.id.ll_coupons)).getChildAt(0)).getText().toString());
        // Looking at the gift opens the user's coupons and dismisses the dialog.
        gift.findViewById(R.id.btn_look).performClick();
        assertEquals(CertificateMyActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        assertFalse(gift.isShowing());
    }

    private static DialogUpdate shownUpdate() {
        // Searches all shown dialogs because startup may show several. Returns null when no update
        // dialog is among them.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof DialogUpdate) return (DialogUpdate) d;
        return null;
    }

    @Test
    public void updateCheck_newerVersionShowsTheDialog_sameVersionNothing() throws Exception {
        // With the backend's default version, a short wait shows that no update dialog appears.
        start(new Intent(context(), IndexActivity.class));
        Thread.sleep(500);
        idle();
        assertNull(shownUpdate());

        // The remark is sent with a literal backslash-n, which the dialog must show as a real line
        // break. With these arguments the dialog also hides its cancel button.
        backend.releaseVersion("2", 1, "修复已知问题\\n优化体验");
        try {
            IndexActivity index = start(new Intent(context(), IndexActivity.class));
            await(() -> shownUpdate() != null);
            DialogUpdate update = shownUpdate();
            assertTrue(update.isShowing());
            assertEquals("修复已知问题\n优化体验", ((TextView) update.findViewById(R.id.tv_remark)).getText().toString());
            assertEquals(android.view.View.GONE, update.findViewById(R.id.btn_cancel).getVisibility());
            update.findViewById(R.id.btn_confirm).performClick();
            // Confirming opens the download link in a VIEW intent rather than downloading in the
            // app.
            Intent download = shadowOf(index).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("https://www.parking.example/app.apk", download.getDataString());
        } finally {
            // Restores the default release so later main screens show no update.
            backend.releaseVersion("1", 0, "");
        }
    }

    @Test
    public void push_aliasIsUploaded_aMessageBecomesANotificationThatOpensMessages() throws Exception {
        login("13800000000", "123456");
        IndexActivity index = mainScreen();
        // Calls the subscriber directly, the same way EventBus hands the event over after a login.
        index.onEventMainThread(new EventBean("setAlias")); // as EventBus hands it over after a login
        String alias = index.presenter.alias;
        // The presenter makes a 32-character alias; the wait below polls the backend's user state
        // until it holds this alias.
        assertEquals(32, alias.length());
        await(() -> alias.equals(backend.userState("13800000000").has("alias") ? backend.userState("13800000000").get("alias").getAsString() : null));
        assertEquals(alias, backend.userState("13800000000").get("alias").getAsString());

        // Broadcasts the intent the push SDK sends, with title, text and notification id 7 as
        // extras.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        push.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "入场通知");
        push.putExtra("cn.jpush.android.ALERT", "您的车辆已驶入");
        push.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        context().sendBroadcast(push);
        idle();
        NotificationManager nm = (NotificationManager) context().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The app's receiver must post the notification under the id taken from the push, here 7.
        Notification n = shadowOf(nm).getNotification(7);
        assertNotNull(n);
        // The notification's PendingIntent carries the "frompush" flag the main screen checks.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertTrue(open.getBooleanExtra("frompush", false));
        // it reaches the running main screen (onNewIntent), not a second one
        int toRunning = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(toRunning, open.getFlags() & toRunning);
        // Delivers the intent as the system would to the running activity. Advancing the looper
        // 600 ms lets delayed work run before the test waits for MessageActivity.
        index.onNewIntent(open);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        LoginAccountTest.awaitStarted(index, MessageActivity.class);
    }

    /** Cars without plates enter the park through its gate code until it is full. */
    private static void fill(String plNo) {
        // Each pass enters one car with a unique "CP" plate through the park's gate. The loop
        // stops at the first reply whose code is not "0", taken as full, or after 200 tries.
        ApiService api = new ApiService(context());
        for (int i = 0; i < 200; i++) {
            java.util.Map<String, String> gate = new java.util.HashMap<>();
            gate.put("parkingId", plNo);
            gate.put("direction", "0");
            gate.put("carNumber", "CP" + System.nanoTime());
            if (!"0".equals(api.queryNoCarQrCodeInOutPark(context(), "", gate).blockingFirst().getCode())) return;
        }
    }

    @Test
    public void voice_recommendationIsSpokenAndAnsweredByVoice() throws Exception {
        // Fills P002 first so the recommendation below finds it with no free space.
        fill("P002");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.5787); // beside 大众路路侧停车位 (P002), which has no free space
        here.setLongitude(105.7300);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) context().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        IndexActivity index = mainScreen();
        NearByMapFragment map = (NearByMapFragment) index.presenter.fragments.get(0);
        // Waits until the map card shows the park next to the simulated fix.
        await(() -> "大众路路侧停车位".equals(((TextView) map.getView().findViewById(R.id.tv_park_name)).getText().toString()));

        // A short pause and idle let the map settle before locate is pressed, so the camera move
        // is not overtaken by startup moves.
        Thread.sleep(300);
        idle();
        map.getView().findViewById(R.id.btn_locate).performClick(); // "locate me" once the map has settled
        await(() -> map.getSelectedPot() != null && "P002".equals(map.getSelectedPot().getPotCode()));
        // Sets the text the speech EventManager will report as heard once the guide button starts
        // recognition.
        EventManager.heard = "确定。";
        map.getView().findViewById(R.id.btn_abduction).performClick();
        await(() -> index.abductionDialog != null);
        DialogAbduction dialog = index.abductionDialog;
        // The spoken prompt names the lack of free space, and the heard answer closes the dialog
        // by itself.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("目的地停车场暂无空余车位"));
        await(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        assertNull(index.navigationListener); // the recognizer was stopped once the answer was heard
    }

    @Test
    public void back_pressedTwiceExits() throws Exception {
        IndexActivity index = mainScreen();
        // Lets the startup work posted on the main looper finish before the first press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The first back press only shows the toast; the second, with no delay between them,
        // finishes the activity.
        index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(index.isFinishing());
        index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(index.isFinishing());
    }
}
