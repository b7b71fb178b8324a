/*
 * Robolectric tests for the car, temporary-pay and parking-record screens against the backend
 * replacement. Setup goes over real HTTP: post sends form-encoded requests to the configured base
 * url, so users log in by SMS code and cars are bound as the app does it. Records are made with
 * the backend's carIn and carOut. Screens are then opened from the services tab or by intent,
 * driven through views, the plate keyboard and swipe menus, and checked against fragment fields
 * and backend state. Further tests cover rows shown on recycled holders, screens rebuilt by
 * recreate, and replies that arrive after leaving.
 */
package com.sysavex.tianshui;

import static com.sysavex.tianshui.AppTestSupport.await;
import static com.sysavex.tianshui.AppTestSupport.backend;
import static com.sysavex.tianshui.AppTestSupport.context;
import static com.sysavex.tianshui.AppTestSupport.idle;
import static com.sysavex.tianshui.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysavex.tianshui.bean.PayOkEvent;
import com.sysavex.tianshui.ui.activity.CarAddActivity;
import com.sysavex.tianshui.ui.activity.CarManagerActivity;
import com.sysavex.tianshui.ui.activity.IndexActivity;
import com.sysavex.tianshui.ui.activity.OrderDetialsForBackActivity;
import com.sysavex.tianshui.ui.activity.ParkRecordActivity;
import com.sysavex.tianshui.ui.activity.ParkRecordActivity2;
import com.sysavex.tianshui.ui.activity.ParkRecordForScanActivity;
import com.sysavex.tianshui.ui.activity.PayOrderActivity;
import com.sysavex.tianshui.ui.activity.TempPayActivity;
import com.sysavex.tianshui.ui.fragment.FrgParkRecordFinish;
import com.sysavex.tianshui.ui.fragment.Frg_ParkRecordBackForScan;
import com.sysavex.tianshui.ui.fragment.Frg_ParkRecordParkingForScan;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.Random;

import app.parking.map.ServiceFragment;

/** Cars, temporary pay by plate, the parking records and the records after a plate query. */
@RunWith(RobolectricTestRunner.class)
public class CarsRecordsTest {
    /**
     * One shared Random for phone numbers and plates.
     */
    private static final Random RANDOM = new Random();

    @BeforeClass
    public static void startBackend() throws Exception {
        // Once per class; backend() only starts the server on its first call.
        backend();
    }

    // ------------------------------------------------------------ helpers

    static JsonObject post(String method, String... kv) throws Exception {
        // Base url plus the method name; setDoOutput makes HttpURLConnection send a POST.
        HttpURLConnection c = (HttpURLConnection) new URL(context().getString(R.string.api_base_url) + method).openConnection();
        c.setDoOutput(true);
        StringBuilder body = new StringBuilder();
        // kv alternates key and value, and only values are URL-encoded:
        // ("phone","13900000001","type","3") gives phone=13900000001&type=3; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2)
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so only successful replies are parsed,
        // and each must be a JSON object.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A new user, signed in by SMS code as the login screen does, with the token stored where the app keeps it. */
    static String newUser() throws Exception {
        String phone = "139" + String.format("%08d", RANDOM.nextInt(100_000_000));
        post("sendSmsCode", "phone", phone, "type", "3");
        // The code is read back from the backend's lastSmsCode instead of an SMS.
        JsonObject data = post("loginByCode", "phone", phone, "code", backend().lastSmsCode(phone)).getAsJsonObject("data");
        SharedPreferencesUtil.setToken(context(), data.get("token").getAsString());
        // userId is stored as well, unlike in BalancePointsTest's newUser.
        SharedPreferencesUtil.setUserId(context(), data.get("userId").getAsString());
        SharedPreferencesUtil.setPhone(context(), phone);
        SharedPreferencesUtil.setLoginFlag(context(), true);
        return phone;
    }

    static String plate() {
        // For example 甘EC0042: the prefix, one letter from A to H, then four zero-padded digits; 8
        // × 10,000 choices make repeats rare but possible.
        return "甘E" + (char) ('A' + RANDOM.nextInt(8)) + String.format("%04d", RANDOM.nextInt(10_000));
    }

    /** Binds a car to the signed-in user in the backend, as the add-car screen's call does. */
    static void bindCar(String carNumber) throws Exception {
        // Sends the stored token, so newUser must have run first.
        post("updateCars", "token", SharedPreferencesUtil.getToken(context()), "optType", "1",
                "cars", "[{\"carNumber\":\"" + carNumber + "\",\"carNumberColor\":\"0\"}]");
    }

    /** Opens the services tab of the main screen and taps one of its entries; returns the intent it started. */
    static Intent fromServiceTab(int buttonId) throws Exception {
        IndexActivity index = start(new Intent(context(), IndexActivity.class));
        index.findViewById(R.id.rl_find).performClick();
        idle();
        // Index 1 of the presenter's fragments is the services tab that rl_find shows.
        ServiceFragment service = (ServiceFragment) index.presenter.fragments.get(1);
        service.getView().findViewById(buttonId).performClick();
        idle();
        return shadowOf(index).getNextStartedActivity();
    }

    static void layout(View v) {
        // AT_MOST height lets wrap-content views take their own height, up to 1920.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, 1920);
    }

    static View row(RecyclerView rv, int position) {
        // Lays out the whole window so the RecyclerView places its rows; returns null when the
        // position isn't on screen.
        layout(rv.getRootView());
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** Taps the plate keyboard's keys (the buttons PlateInputPresenter shows at the bottom of the screen). */
    static void type(Activity activity, String keys) {
        // Found by tag under the content view; each child of the keyboard is a row of Buttons.
        ViewGroup keyboard = activity.findViewById(android.R.id.content).findViewWithTag("plate_keyboard");
        for (char ch : keys.toCharArray()) {
            Button key = null;
            // The outer loop stops at the first row that holds a key with that label; a missing
            // key fails the assert below.
            for (int r = 0; r < keyboard.getChildCount() && key == null; r++) {
                ViewGroup rowView = (ViewGroup) keyboard.getChildAt(r);
                for (int k = 0; k < rowView.getChildCount(); k++)
                    if (((Button) rowView.getChildAt(k)).getText().toString().equals(String.valueOf(ch))) key = (Button) rowView.getChildAt(k);
            }
            assertNotNull("key " + ch, key);
            key.performClick();
        }
    }

    /** The screen of that class the activity started, if any (other intents, e.g. permission requests, are skipped). */
    static Intent started(Activity from, Class<?> screen) {
        // Consumes intents as it goes, so those before the match are gone for later calls.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity())
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return i;
        return null;
    }

    /** Waits for the activity to start a screen of that class (replies come from the io threads). */
    static Intent awaitStarted(Activity from, Class<?> screen) throws InterruptedException {
        Intent[] found = {null};
        // Assigns through a one-element array, since a lambda can't assign a local.
        await(() -> (found[0] = started(from, screen)) != null);
        assertNotNull(screen.getSimpleName() + " not started", found[0]);
        return found[0];
    }

    static View keyOf(ViewGroup keyboard, String key) {
        // Same search as type but on TextView labels, throwing when no key matches.
        for (int r = 0; r < keyboard.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) keyboard.getChildAt(r);
            for (int k = 0; k < row.getChildCount(); k++)
                if (key.equals(((TextView) row.getChildAt(k)).getText().toString())) return row.getChildAt(k);
        }
        throw new AssertionError("no key " + key);
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    // ------------------------------------------------------------ cars

    @Test
    public void carManager_fromServiceTab_emptyThenAddListAndDelete() throws Exception {
        String phone = newUser();
        Intent open = fromServiceTab(R.id.btn_car_manager);
        assertEquals(CarManagerActivity.class.getName(), open.getComponent().getClassName());
        CarManagerActivity manager = start(open);
        // A new user has no cars, so the empty view shows.
        await(() -> manager.llEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, manager.llEmpty.getVisibility());

        manager.findViewById(R.id.btn_add).performClick();
        CarAddActivity add = start(awaitStarted(manager, CarAddActivity.class));
        String carNumber = plate();
        ViewGroup keyboard = add.findViewById(android.R.id.content).findViewWithTag("plate_keyboard");
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // Types the plate plus an extra X; the delete key then removes the X, so the field holds
        // the plate exactly.
        for (char key : (carNumber + "X").toCharArray()) keyOf(keyboard, String.valueOf(key)).performClick();
        keyOf(keyboard, "删除").performClick();
        assertEquals(carNumber, ((EditText) add.findViewById(R.id.et_car_number)).getText().toString());
        add.findViewById(R.id.btn_commit).performClick();
        await(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The add screen returns the plate to its caller under plate.
        assertEquals(carNumber, shadowOf(add).getResultIntent().getStringExtra("plate"));
        // The backend holds the car as the first entry of the user's cars.
        assertEquals(carNumber, AppTestSupport.backend.userState(phone).getAsJsonArray("cars").get(0).getAsJsonObject().get("carNumber").getAsString());

        // back from the add screen: the manager resumes
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(manager);
        // Pausing and resuming the manager has it load its cars again, as on return from the add
        // screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(manager);
        await(() -> manager.cars.size() == 1);
        assertEquals(View.GONE, manager.llEmpty.getVisibility());
        // The delete icon opens a confirm dialog; its positive button sends the delete.
        row(manager.findViewById(R.id.rv_car), 0).findViewById(R.id.img_car_delete).performClick();
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until both the backend and the list are empty.
        await(() -> AppTestSupport.backend.userState(phone).getAsJsonArray("cars").size() == 0 && manager.cars.isEmpty());
        assertEquals(View.VISIBLE, manager.llEmpty.getVisibility());
    }

    @Test
    public void carAdd_malformedPlateRefused_boundPlateGetsTheBackendsMessage() throws Exception {
        String phone = newUser();
        String carNumber = plate();
        bindCar(carNumber);
        CarAddActivity add = start(new Intent(context(), CarAddActivity.class));
        EditText et = add.findViewById(R.id.et_car_number);
        // Too short, missing the leading character, too long: each is refused locally with the
        // same toast.
        for (String bad : new String[]{"甘E123", "GE12345", "甘E12345678"}) {
            et.setText(bad);
            add.findViewById(R.id.btn_commit).performClick();
            idle();
            assertEquals(bad, "请输入正确的车牌号码", ShadowToast.getTextOfLatestToast());
        }
        et.setText(carNumber);
        add.findViewById(R.id.btn_commit).performClick();
        // An already bound plate passes the local check, so the backend's refusal message is
        // shown.
        await(() -> ("车辆" + carNumber + "已绑定").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("车辆" + carNumber + "已绑定", ShadowToast.getTextOfLatestToast());
        // Still one car, because the second bind was refused.
        assertEquals(1, AppTestSupport.backend.userState(phone).getAsJsonArray("cars").size());
    }

    // ------------------------------------------------------------ temporary pay by plate

    @Test
    public void tempPay_typedPlateWithOneParkedRecordOpensPayOrder() throws Exception {
        String carNumber = plate();
        // No user is signed in; carIn returns the order id, later checked on the pay screen's
        // intent.
        String orderId = backend().carIn("P001", carNumber, "0", 90);
        Intent open = fromServiceTab(R.id.btn_temp_pay);
        TempPayActivity pay = start(open);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // "甘E" is filled in
        // substring(2) drops the two characters already filled in.
        type(pay, carNumber.substring(2));
        pay.findViewById(R.id.btn_search).performClick();
        Intent payOrder = awaitStarted(pay, PayOrderActivity.class);
        assertEquals(orderId, payOrder.getStringExtra("orderId"));
        assertEquals(carNumber, payOrder.getStringExtra("carNum"));
    }

    @Test
    public void tempPay_pickedOwnCarWithOneParkedRecordOpensPayOrder() throws Exception {
        newUser();
        String carNumber = plate();
        bindCar(carNumber);
        String orderId = backend().carIn("P001", carNumber, "0", 90);
        TempPayActivity pay = start(fromServiceTab(R.id.btn_temp_pay));
        RecyclerView cars = pay.findViewById(R.id.rv_car);
        // The user's bound car is listed as one row.
        await(() -> cars.getAdapter().getItemCount() == 1);
        row(cars, 0).findViewById(R.id.root).performClick();
        Intent payOrder = awaitStarted(pay, PayOrderActivity.class);
        assertEquals(orderId, payOrder.getStringExtra("orderId"));
        assertEquals(carNumber, payOrder.getStringExtra("carNum"));
    }

    @Test
    public void tempPay_plateWithoutRecord_toldNoOrder_shortPlateRefused() throws Exception {
        TempPayActivity pay = start(new Intent(context(), TempPayActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Three characters after the prefix are too few; refused before any request.
        type(pay, "123");
        pay.findViewById(R.id.btn_search).performClick();
        idle();
        assertEquals("请输入正确的车牌号码", ShadowToast.getTextOfLatestToast());

        String carNumber = plate();
        TempPayActivity again = start(new Intent(context(), TempPayActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        type(again, carNumber.substring(2));
        again.findViewById(R.id.btn_search).performClick();
        // A well-formed plate with no records gets the not-found toast naming the plate.
        await(() -> ShadowToast.getTextOfLatestToast().contains("未找到"));
        assertEquals("亲！未找到" + carNumber + "的停车场待支付订单", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------ parking records

    @Test
    public void parkRecords_fromServiceTab_parkedArrearsAndFinishedTabs() throws Exception {
        String phone = newUser();
        String carNumber = plate();
        bindCar(carNumber);
        String parked = backend().carIn("P001", carNumber, "0", 90);
        String arrears = backend().carIn("P004", carNumber, "0", 300);
        backend().carOut(arrears);
        String finished = backend().carIn("P005", carNumber, "0", 10);
        // One parked, one in arrears and one finished record for the same plate.
        backend().carOut(finished);

        Intent open = fromServiceTab(R.id.btn_park_record);
        assertEquals(ParkRecordActivity2.class.getName(), open.getComponent().getClassName());
        ParkRecordActivity2 records = start(open);
        // "待缴车费" holds every unpaid record (the arrears too), newest first
        await(() -> records.parkingFragment.records.size() == 2 && records.backFragment.records.size() == 1
                && records.finishFragment.records.size() == 1);
        assertEquals(arrears, records.parkingFragment.records.get(0).getOrderId());
        assertEquals(parked, records.parkingFragment.records.get(1).getOrderId());
        assertEquals(arrears, records.backFragment.records.get(0).getOrderId());
        assertEquals(finished, records.finishFragment.records.get(0).getOrderId());
        // With two records, the parked tab hides its empty view.
        assertEquals(View.GONE, records.parkingFragment.ll_park_null.getVisibility());

        // Tapping the first row's card opens payment for the arrears.
        row(records.parkingFragment.mRecycle, 0).findViewById(R.id.card_content).performClick();
        Intent pay = awaitStarted(records, PayOrderActivity.class);
        assertEquals(arrears, pay.getStringExtra("orderId"));
    }

    @Test
    public void parkRecords_newUserWithoutCars_allTabsEmpty() throws Exception {
        newUser();
        ParkRecordActivity2 records = start(new Intent(context(), ParkRecordActivity2.class));
        // A user without cars gets the empty view on all three tabs.
        await(() -> records.parkingFragment.ll_park_null.getVisibility() == View.VISIBLE
                && records.backFragment.llParkNull.getVisibility() == View.VISIBLE
                && records.finishFragment.ll_park_null.getVisibility() == View.VISIBLE);
        assertTrue(records.parkingFragment.records.isEmpty());
        assertTrue(records.backFragment.records.isEmpty());
        assertTrue(records.finishFragment.records.isEmpty());
    }

    @Test
    public void finishedRecords_loadMoreAppendsTheNextPage_pullToRefreshStartsOver() throws Exception {
        newUser();
        String carNumber = plate();
        bindCar(carNumber);
        // 21 finished records: one full page of 20 plus one.
        for (int i = 0; i < 21; i++) backend().carOut(backend().carIn("P005", carNumber, "0", 10));
        ParkRecordActivity2 records = start(new Intent(context(), ParkRecordActivity2.class));
        com.sysavex.tianshui.ui.fragment.FrgParkRecordFinish finish = records.finishFragment;
        await(() -> finish.records.size() == 20);
        assertEquals("加载更多", finish.tv_load_more.getText().toString());
        // mRlCardInfo is the load-more footer.
        finish.mRlCardInfo.performClick();
        await(() -> finish.records.size() == 21);
        assertEquals("没有更多了", finish.tv_load_more.getText().toString());
        // SwipeRefreshLayout keeps its listener in a private field, read by reflection to call
        // onRefresh as a pull would.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(finish.mSwipeLayout)).onRefresh();
        // Refresh starts over at page 1, replacing the 21 with the first 20.
        await(() -> finish.records.size() == 20);
        assertEquals(1, finish.page);
    }

    // ------------------------------------------------------------ records after a plate query

    @Test
    public void plateQueryWithSeveralRecords_opensScanRecords_payOkEventRefreshes() throws Exception {
        String carNumber = plate();
        String parked = backend().carIn("P001", carNumber, "0", 60);
        String arrears = backend().carIn("P004", carNumber, "0", 500);
        backend().carOut(arrears);
        TempPayActivity pay = start(new Intent(context(), TempPayActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        type(pay, carNumber.substring(2));
        pay.findViewById(R.id.btn_search).performClick();
        // Several records for the plate open the records screen instead of the pay screen.
        Intent open = awaitStarted(pay, ParkRecordForScanActivity.class);
        assertEquals(carNumber, open.getStringExtra("carNum"));

        ParkRecordForScanActivity scan = start(open);
        await(() -> scan.parkingFragment.records.size() == 1 && scan.backFragment.records.size() == 1);
        assertEquals(parked, scan.parkingFragment.records.get(0).getOrderId());
        assertEquals(arrears, scan.backFragment.records.get(0).getOrderId());

        // Once the parked record leaves, a PayOkEvent makes the screen reload, and the arrears tab
        // holds both.
        backend().carOut(parked);
        EventBus.getDefault().post(new PayOkEvent("ok"));
        await(() -> scan.backFragment.records.size() == 2);
        assertEquals(2, scan.backFragment.records.size());
    }

    @Test
    public void parkRecordActivity_listsOnePlatesRecords() throws Exception {
        String carNumber = plate();
        String parked = backend().carIn("P003", carNumber, "0", 120);
        Intent intent = new Intent(context(), ParkRecordActivity.class).putExtra("carNum", carNumber);
        ParkRecordActivity records = start(intent);
        // recordAdapter is null until the reply arrives.
        await(() -> records.recordAdapter != null && !records.recordAdapter.records.isEmpty());
        assertEquals(parked, records.recordAdapter.records.get(0).getOrderId());
    }

    // ------------------------------------------------------------ rows of source type 5 on recycled holders

    /** Records of the car that began firstStay, firstStay + step ... minutes ago (newest first), left if asked; the newest is of source type "5". */
    static String[] records(String park, String carNumber, int count, int firstStay, int step, boolean leave) throws Exception {
        String[] ids = new String[count];
        // Counts down so the longest stay is made first; ids[i] began firstStay + step·i minutes
        // ago, e.g. 90, 150, 210… for step 60.
        for (int i = count - 1; i >= 0; i--) {
            ids[i] = backend().carIn(park, carNumber, "0", firstStay + step * i);
            if (leave) backend().carOut(ids[i]);
        }
        // Only ids[0], the shortest stay, is marked as source type 5, through the backend's live
        // record.
        backend().recordState(ids[0]).addProperty("orderSourceType", "5");
        return ids;
    }

    /** Arrears tab: "全选" redraws the rows, and the first row (source type "5") may sit on a holder that showed another record. */
    static void selectAllThenFirstRowShowsNothingOfAnother(Activity host, View tab, CheckBox selectAll) {
        RecyclerView back = tab.findViewById(R.id.rv_record);
        // Laid out first, so rows are bound before select-all redraws them on the same holders.
        row(back, 0);
        selectAll.performClick();
        idle();
        View first = row(back, 0);
        // The type-5 row must show an empty amount even on a holder that showed another record.
        assertEquals("", ((TextView) first.findViewById(R.id.tv_momey)).getText().toString());
        first.findViewById(R.id.tv_detials).performClick();
        // Its detail link must start no detail screen.
        assertEquals(null, started(host, OrderDetialsForBackActivity.class));
    }

    @Test
    public void parkRecords_sourceType5RowOnARecycledHolder_showsNoOtherRecordsAmountAndTakesNoTaps() throws Exception {
        newUser();
        String carNumber = plate();
        bindCar(carNumber);
        records("P004", carNumber, 6, 90, 60, true); // arrears
        records("P005", carNumber, 6, 10, 0, true); // free, finished
        ParkRecordActivity2 records = start(new Intent(context(), ParkRecordActivity2.class));
        await(() -> records.backFragment.records.size() == 6 && records.finishFragment.records.size() == 6);

        selectAllThenFirstRowShowsNothingOfAnother(records, records.backFragment.getView(), records.backFragment.cbSelectAll);

        // finished: "管理" redraws the rows with check boxes; a tap on the first row selects no other record
        com.sysavex.tianshui.ui.fragment.FrgParkRecordFinish finish = records.finishFragment;
        // Laid out before manage mode, so the redraw reuses holders that already show records.
        row(finish.mRecycle, 0);
        finish.mTvActionRight.performClick();
        idle();
        row(finish.mRecycle, 0).performClick();
        // 200 ms lets delayed click handling run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Nothing is selected, so pay stays disabled.
        assertEquals(false, finish.mAdapter.getSelectionMap().containsValue(true));
        assertEquals(false, finish.tv_pay.isEnabled());
    }

    @Test
    public void plateQueryRecords_sourceType5RowOnARecycledHolder_showsNoOtherRecordsAmountAndTakesNoTaps() throws Exception {
        String carNumber = plate();
        // Six arrears for the plate, with no user signed in.
        String[] arrears = records("P004", carNumber, 6, 90, 60, true);
        Intent open = new Intent(context(), ParkRecordForScanActivity.class).putExtra("carNum", carNumber)
                .putExtra("orgId", "").putExtra("carNumberColor", "0").putExtra("index", 1);
        ParkRecordForScanActivity scan = start(open);
        await(() -> scan.backFragment.records.size() == 6);
        selectAllThenFirstRowShowsNothingOfAnother(scan, scan.backFragment.getView(), scan.backFragment.cbSelectAll);

        // the plate's record list (more stays begun after the arrears than a screen shows), scrolled down to the arrears of source type "5"
        records("P001", carNumber, 24, 90, 60, false);
        ParkRecordActivity list = start(new Intent(context(), ParkRecordActivity.class).putExtra("carNum", carNumber));
        // 30 rows: 24 parked stays plus the 6 arrears.
        await(() -> list.recordAdapter != null && list.recordAdapter.getItemCount() == 30);
        // Index 24 is the type-5 arrears record.
        assertEquals(arrears[0], list.recordAdapter.records.get(24).getOrderId());
        RecyclerView rv = list.findViewById(R.id.recycle);
        row(rv, 0);
        // Scrolls 100 px at a time and lays out again after each step, at most 50 times (5000 px),
        // until row 24 is bound.
        for (int i = 0; i < 50 && rv.getLayoutManager().findViewByPosition(24) == null; i++) {
            rv.scrollBy(0, 100);
            layout(rv.getRootView());
        }
        View arrearsRow = rv.getLayoutManager().findViewByPosition(24);
        // The type-5 row shows no fee or state, and its tap starts no payment.
        assertEquals("", ((TextView) arrearsRow.findViewById(R.id.tv_order_fee)).getText().toString());
        assertEquals("", ((TextView) arrearsRow.findViewById(R.id.tv_state)).getText().toString());
        arrearsRow.findViewById(R.id.card_content).performClick();
        assertEquals(null, started(list, PayOrderActivity.class));
    }

    // ------------------------------------------------------------ swipe delete, and the records screens made again

    /** The fragment of that class the screen shows (after a recreation, the one the system made again). */
    static <T> T shown(FragmentActivity activity, Class<T> type) {
        // get() throws NoSuchElementException when no added fragment of that type exists; isAdded
        // passes over instances that are no longer attached.
        return type.cast(activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.isAdded()).findFirst().get());
    }

    @Test
    public void finishedRecords_swipeMenuDeleteRemovesTheRecord() throws Exception {
        newUser();
        String carNumber = plate();
        bindCar(carNumber);
        String kept = backend().carIn("P005", carNumber, "0", 10);
        backend().carOut(kept);
        String deleted = backend().carIn("P005", carNumber, "0", 10);
        backend().carOut(deleted);
        ParkRecordActivity2 records = start(new Intent(context(), ParkRecordActivity2.class).putExtra("index", 2));
        FrgParkRecordFinish finish = records.finishFragment;
        await(() -> finish.records.size() == 2);
        // The order of the two rows isn't assumed; the row to delete is found by its order id.
        int at = deleted.equals(finish.records.get(0).getOrderId()) ? 0 : 1;
        // the row swiped open shows its menu on the right: 删除
        layout(finish.mRecycle);
        // swipe_right is the menu container; its first child is the delete action.
        ViewGroup menu = finish.mRecycle.getLayoutManager().findViewByPosition(at).findViewById(R.id.swipe_right);
        assertNotNull("the row has no swipe menu", menu);
        menu.getChildAt(0).performClick();
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> finish.records.size() == 1);
        assertEquals(1, finish.records.size());
        assertEquals(kept, finish.records.get(0).getOrderId());
    }

    @Test
    public void parkRecordsRecreated_finishedTabKeepsItsRecordsAndManageButton() throws Exception {
        newUser();
        String carNumber = plate();
        bindCar(carNumber);
        String finished = backend().carIn("P005", carNumber, "0", 10);
        backend().carOut(finished);
        ActivityController<ParkRecordActivity2> controller =
                Robolectric.buildActivity(ParkRecordActivity2.class, fromServiceTab(R.id.btn_park_record)).setup();
        controller.recreate(); // e.g. the phone turned: the system makes the tabs again from their saved state
        ParkRecordActivity2 records = controller.get();
        // the screen keeps the bills page the system made again, which shows its records and manage button
        FrgParkRecordFinish finish = records.finishFragment;
        // The finished tab's records arrive again after recreation.
        await(() -> finish.records.size() == 1);
        assertEquals(finished, finish.records.get(0).getOrderId());
        // Selecting the third tab must show the title's right button again after recreation.
        records.mMainTab.getTabAt(2).select();
        idle();
        assertEquals(View.VISIBLE, records.mTvTitleRight.getVisibility());
    }

    @Test
    public void scanRecordsRecreated_stillListThePlatesRecords() throws Exception {
        String carNumber = plate();
        String parked = backend().carIn("P001", carNumber, "0", 60);
        String arrears = backend().carIn("P004", carNumber, "0", 500);
        backend().carOut(arrears);
        Intent open = new Intent(context(), ParkRecordForScanActivity.class).putExtra("carNum", carNumber)
                .putExtra("orgId", "").putExtra("carNumberColor", "0").putExtra("index", 0);
        ActivityController<ParkRecordForScanActivity> controller = Robolectric.buildActivity(ParkRecordForScanActivity.class, open).setup();
        controller.recreate(); // e.g. the phone turned
        ParkRecordForScanActivity scan = controller.get();
        // Read from the fragment manager rather than fields on scan, because recreation builds new
        // fragment instances.
        Frg_ParkRecordParkingForScan parking = shown(scan, Frg_ParkRecordParkingForScan.class);
        Frg_ParkRecordBackForScan back = shown(scan, Frg_ParkRecordBackForScan.class);
        await(() -> parking.records.size() == 1 && back.records.size() == 1);
        assertEquals(parked, parking.records.get(0).getOrderId());
        assertEquals(arrears, back.records.get(0).getOrderId());
    }

    @Test
    public void parkRecordActivity_leftBeforeTheReply_noCrash() throws Exception {
        String carNumber = plate();
        backend().carIn("P003", carNumber, "0", 120);
        Intent intent = new Intent(context(), ParkRecordActivity.class).putExtra("carNum", carNumber);
        // Empty list: the held record reply ran after destroy without an exception on the main
        // thread.
        assertEquals(Collections.emptyList(), AppTestSupport.repliesAfterLeaving(intent));
    }
}
