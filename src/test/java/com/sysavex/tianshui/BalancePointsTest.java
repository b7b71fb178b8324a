/*
 * Robolectric tests that walk the balance and points screens against the shared backend
 * replacement. Each test makes a fresh logged-in user and seeds state by reaching into
 * ParkingBackend through reflection (call, field). It opens screens from the main screen's tabs as
 * a user would, then checks both the UI and the backend's JSON. Helpers find views, rows and
 * dialogs, and idle the main looper after a tap so posted work runs. Tests share one backend, so
 * each uses a random phone number and puts back any seed data it changes.
 */
package com.sysavex.tianshui;

import static com.sysavex.tianshui.AppTestSupport.await;
import static com.sysavex.tianshui.AppTestSupport.context;
import static com.sysavex.tianshui.AppTestSupport.idle;
import static com.sysavex.tianshui.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysavex.tianshui.ui.activity.BalanceChargeActivity;
import com.sysavex.tianshui.ui.activity.BalanceDetialsActivity;
import com.sysavex.tianshui.ui.activity.CertificateChangeRecordActivity;
import com.sysavex.tianshui.ui.activity.CertificateInfoActivity;
import com.sysavex.tianshui.ui.activity.CertificateInfoChangeDetialsActivity;
import com.sysavex.tianshui.ui.activity.CertificateInfoChangeOKActivity;
import com.sysavex.tianshui.ui.activity.CertificateInfoListInfoActivity;
import com.sysavex.tianshui.ui.activity.CertificateMyActivity;
import com.sysavex.tianshui.ui.activity.IndexActivity;
import com.sysavex.tianshui.ui.activity.IntegralDetialsActivity;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;
import java.util.Random;

import backend.ParkingBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Balance and points: top up, balance detail, points history, coupon mall and exchange, exchange records, my coupons. */
@RunWith(RobolectricTestRunner.class)
public class BalancePointsTest {

    @Before
    public void backend() throws Exception {
        // No-op after the first start, so calling it before every test is cheap.
        AppTestSupport.backend();
        debounceOff();
    }

    /** ButterKnife lets one click through per main-loop turn (a static flag): a test that ends on a click leaves it closed. */
    static void debounceOff() throws Exception {
        // Reflection because the flag is not public; setBoolean(null, …) works only because the
        // field is static.
        Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    static void click(Activity a, int id) {
        // findViewById returns null for an id not on this screen, so a wrong id fails here with a
        // NullPointerException.
        a.findViewById(id).performClick();
        idle();
    }

    @After
    public void unpaid() {
        // Puts the static PayTask status back after each test, so the "9000" that the top-up test
        // sets doesn't carry into another test's pay flow.
        PayTask.resultStatus = "6001";
    }

    // ------------------------------------------------------------ helpers: the backend replacement's state

    static Object call(String name, Object... args) throws Exception {
        // Matches by name and argument count only and takes the first such method; arguments must
        // box to the parameter types (2000L for a long).
        for (Method m : ParkingBackend.class.getDeclaredMethods())
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                // Anything the backend method throws comes back wrapped in
                // InvocationTargetException.
                return m.invoke(AppTestSupport.backend, args);
            }
        throw new NoSuchMethodException(name);
    }

    static Object field(String name) throws Exception {
        Field f = ParkingBackend.class.getDeclaredField(name);
        f.setAccessible(true);
        // Returns the live object, so addProperty or remove on it changes the backend's state
        // directly.
        return f.get(AppTestSupport.backend);
    }

    @SuppressWarnings("unchecked")
    static JsonObject user(String phone) throws Exception {
        // users is keyed by phone; an unknown phone gives null.
        return ((Map<String, JsonObject>) field("users")).get(phone);
    }

    static JsonObject rule(String cardNo) throws Exception {
        // Returns the live seed entry, so a test that edits it must undo the edit (see the stock
        // test); null when no rule has that cardNo.
        for (var e : ((JsonObject) field("seed")).getAsJsonArray("couponRules"))
            if (cardNo.equals(e.getAsJsonObject().get("cardNo").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** A new user, logged in on the backend and in the app as the login screen leaves it. */
    static JsonObject newUser() throws Exception {
        // 139 plus eight zero-padded random digits gives 11 digits that pass PhoneUtils' pattern;
        // being random, numbers rarely collide on the shared backend.
        String phone = "139" + String.format("%08d", new Random().nextInt(100_000_000));
        JsonObject u = (JsonObject) call("newUser", phone);
        u.addProperty("openGiftTaken", true); // the opening gift (coupons) is not what these tests count
        JsonObject reply = (JsonObject) call("login", u, false);
        // The token from the reply's data object is stored where screens read it for their
        // requests.
        SharedPreferencesUtil.setToken(context(), reply.getAsJsonObject("data").get("token").getAsString());
        SharedPreferencesUtil.setPhone(context(), phone);
        SharedPreferencesUtil.setLoginFlag(context(), true);
        return u;
    }

    /** The main screen on the given tab (1 services, 2 me), and the click on one of its entries. */
    static Intent fromTab(int tab, int entry) throws Exception {
        // Started directly; the tab is chosen by clicking its bar button, and its fragment is then
        // taken from presenter.fragments at the same index.
        IndexActivity index = start(new Intent(context(), IndexActivity.class));
        // Any tab value other than 1 clicks rl_last.
        index.findViewById(tab == 1 ? R.id.rl_find : R.id.rl_last).performClick();
        idle();
        Fragment f = (Fragment) index.presenter.fragments.get(tab);
        f.getView().findViewById(entry).performClick();
        idle();
        // getNextStartedActivity consumes the intent, so a second call returns the one after it,
        // or null.
        return shadowOf(index).getNextStartedActivity();
    }

    static void layout(RecyclerView rv) {
        // Exact 1080×1920 measure and layout make the RecyclerView bind the rows that fit, so
        // their holders can be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    static void clickRow(RecyclerView rv, int pos) {
        layout(rv);
        // The holder is null for a position that wasn't laid out, which fails here with a
        // NullPointerException.
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void pick(int option) {
        // The latest dialog is the picker that the preceding click opened; option is a view id
        // inside it.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(option).performClick();
        idle();
    }

    static String nextScreen(Activity a) {
        // peek leaves the intent queued, unlike getNextStartedActivity.
        Intent i = shadowOf(a).peekNextStartedActivity();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    /** The screen of the given class that the activity started (other started intents are passed over). */
    static Intent started(Activity a, Class<?> cls) {
        // Consumes intents as it goes, so those before the match are gone for later calls.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity())
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        return null;
    }

    static int coupons(JsonObject u, String cardNo) {
        int n = 0;
        // A user with no coupons field counts 0.
        if (u.has("coupons"))
            for (var c : u.getAsJsonArray("coupons")) if (cardNo.equals(c.getAsJsonObject().get("cardNo").getAsString())) n++;
        return n;
    }

    // ------------------------------------------------------------ jobs

    @Test
    public void topUp_fromServicesTab_unpaidLeavesScreenOpen_paidClosesAndRaisesTheBalance() throws Exception {
        JsonObject u = newUser();
        Intent open = fromTab(1, R.id.btn_balance_charge);
        assertEquals(BalanceChargeActivity.class.getName(), open.getComponent().getClassName());
        BalanceChargeActivity charge = start(open);
        // Three price rows appearing means the price reply has arrived.
        await(() -> charge.adapter.getItemCount() == 3);
        layout(charge.binding.rvPrice);
        // Taps the title in row 1, the second price, which fills tvMoney with 50.00.
        charge.binding.rvPrice.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_choose_title).performClick();
        assertEquals("50.00", charge.binding.tvMoney.getText().toString());

        charge.binding.btnSubmit.performClick();
        // Full 10-second wait: nothing observable marks the end of the unpaid attempt.
        await(() -> false);
        assertFalse(charge.isFinishing());
        // With the default status, the balance stays at 0.
        assertEquals(0, u.get("acctBalance").getAsLong());

        // With this status the pay step succeeds; 50.00 comes back as 5000 in acctBalance, so
        // amounts are held in hundredths.
        PayTask.resultStatus = "9000";
        charge.binding.btnSubmit.performClick();
        await(charge::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(5000, u.get("acctBalance").getAsLong());
    }

    @Test
    public void balanceDetail_fromServicesTab_listsTheMovements() throws Exception {
        JsonObject u = newUser();
        // Two movements, +2000 and -500; the arguments are boxed to match the backend method's
        // parameters.
        call("account", u, 2000L, "停车卡充值", 5);
        call("account", u, -500L, "停车缴费", 5);
        BalanceDetialsActivity detail = start(fromTab(1, R.id.btn_balance_details));
        await(() -> detail.adapter.getItemCount() == 2);
        // Two rows fit on one page, so the empty view is gone and the footer shows the no-more
        // text.
        assertEquals(View.GONE, detail.tvNo.getVisibility());
        assertEquals("没有更多了", detail.tvLoadMore.getText().toString());
    }

    @Test
    public void pointsHistory_fromMeTab_filtersByTimeAndType() throws Exception {
        JsonObject u = newUser();
        JsonObject old = (JsonObject) call("score", u, 10L, "停车缴费");
        // Backdated 400 days so time filters drop it; 400L keeps the product (3.456e10 ms) in
        // long, past int range.
        old.addProperty("createDate", System.currentTimeMillis() - 400L * 24 * 3600_000);
        call("score", u, 300L, "停车缴费");
        call("score", u, -100L, "兑换5元停车券x1");
        IntegralDetialsActivity points = start(fromTab(2, R.id.ll_integral));
        await(() -> points.dataList.size() == 3);

        click(points, R.id.tv_time);
        pick(R.id.tv_three); // 近六个月
        // The 400-day-old entry falls outside the chosen span, leaving 2.
        await(() -> points.dataList.size() == 2);
        assertEquals(2, points.dataList.size());

        click(points, R.id.tv_type);
        pick(R.id.tv_one); // 兑换消耗
        await(() -> points.dataList.size() == 1);
        // Of the two left, only the negative exchange entry is of the picked type.
        assertEquals("-100", points.dataList.get(0).getScore());
    }

    @Test
    public void couponMall_exchangeThreeCoupons_takesThePointsAndAddsTheCoupons() throws Exception {
        JsonObject u = newUser();
        u.addProperty("totalScore", 200);
        CertificateInfoListInfoActivity mall = start(fromTab(2, R.id.ll_cert_info));
        // The adapter is null until the reply creates it, hence the null check.
        await(() -> mall.adapter != null && mall.adapter.getItemCount() == 3);
        clickRow(mall.mRecycle, 2); // 2元停车券, 50 points
        CertificateInfoActivity offer = start(shadowOf(mall).getNextStartedActivity());
        assertEquals("200", text(offer, R.id.tv_jifen_all));
        click(offer, R.id.img_up);
        click(offer, R.id.img_up);
        // Two taps up from 1 make 3.
        assertEquals("3", text(offer, R.id.tv_buy_num));

        click(offer, R.id.btn_commit);
        // Commit finishes the offer screen after starting the success screen.
        await(offer::isFinishing);
        CertificateInfoChangeOKActivity ok = start(started(offer, CertificateInfoChangeOKActivity.class));
        assertEquals("恭喜您！已经成功兑换3张2元停车券!", text(ok, R.id.tv_notice));
        // 3 × 50 = 150 points taken from 200 leaves 50.
        assertEquals(50, u.get("totalScore").getAsLong());
        assertEquals(3, coupons(u, "R003"));
    }

    @Test
    public void couponMall_tooFewPoints_andNoStock_areRefused() throws Exception {
        JsonObject u = newUser();
        // 120 points: below row 1's 150, enough for two of row 2's 50 but not three.
        u.addProperty("totalScore", 120);
        CertificateInfoListInfoActivity mall = start(fromTab(2, R.id.ll_cert_info));
        await(() -> mall.adapter != null && mall.adapter.getItemCount() == 3);
        clickRow(mall.mRecycle, 1); // 8折停车券, 150 points
        assertEquals("您的积分不足，不能兑换该类型卡券！", ShadowToast.getTextOfLatestToast());

        clickRow(mall.mRecycle, 2); // 2元停车券, 50 points
        CertificateInfoActivity offer = start(shadowOf(mall).getNextStartedActivity());
        click(offer, R.id.img_up);
        click(offer, R.id.img_up); // 3 x 50 > 120
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        // The count stays at 2 when a third would cost more than the user holds.
        assertEquals("2", text(offer, R.id.tv_buy_num));

        JsonObject rule = rule("R003");
        // Stock 1 on the live seed rule against an order of 2; removed in finally so other tests
        // see the rule unchanged.
        rule.addProperty("stock", 1);
        try {
            click(offer, R.id.btn_commit);
            await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        } finally {
            rule.remove("stock");
        }
        // A refused exchange leaves points and coupons as they were.
        assertEquals(120, u.get("totalScore").getAsLong());
        assertEquals(0, coupons(u, "R003"));
    }

    @Test
    public void exchangeRecords_byPeriod_thenOneRecordsCoupon() throws Exception {
        JsonObject u = newUser();
        u.addProperty("totalScore", 100);
        JsonObject old = (JsonObject) call("score", u, 10L, "停车缴费");
        old.addProperty("createDate", System.currentTimeMillis() - 400L * 24 * 3600_000);
        JsonObject detail = (JsonObject) call("score", u, -50L, "兑换2元停车券x1");
        detail.addProperty("cardNo", "R003");
        // The exchange entry carries cardNo and num, which the coupon detail screen shows from.
        detail.addProperty("num", "1");

        CertificateInfoListInfoActivity mall = start(fromTab(2, R.id.ll_cert_info));
        click(mall, R.id.tv_list);
        CertificateChangeRecordActivity records = start(shadowOf(mall).getNextStartedActivity());
        // Outer rows are periods, each holding an inner list (lv_detail); two entries 400 days
        // apart give two rows.
        await(() -> records.adapter.getItemCount() == 2);

        click(records, R.id.tv_time_select);
        pick(R.id.tv_one); // 近一个月
        // Only the recent exchange's period remains.
        await(() -> records.adapter.getItemCount() == 1);
        layout(records.mRv);
        // The first row's nested list; its row 0 is the exchange entry.
        RecyclerView months = records.mRv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lv_detail);
        clickRow(months, 0);
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(CertificateInfoChangeDetialsActivity.class.getName(), open.getComponent().getClassName());
        CertificateInfoChangeDetialsActivity coupon = start(open);
        // Waits until the detail reply fills the card number.
        await(() -> text(coupon, R.id.tv_card_no).equals("R003"));
        assertEquals("2元停车券", text(coupon, R.id.tv_name));
    }

    @Test
    public void exchangeRecords_emptyPeriod_showsTheEmptyView() throws Exception {
        JsonObject u = newUser();
        JsonObject old = (JsonObject) call("score", u, 10L, "停车缴费");
        old.addProperty("createDate", System.currentTimeMillis() - 400L * 24 * 3600_000);
        CertificateChangeRecordActivity records = start(new Intent(context(), CertificateChangeRecordActivity.class));
        // Only a 400-day-old entry: one row under the default span, none once six months is
        // picked.
        await(() -> records.adapter.getItemCount() == 1);
        click(records, R.id.tv_time_select);
        pick(R.id.tv_three); // 近六个月
        await(() -> records.mImgNo.getVisibility() == View.VISIBLE);
        // An empty period hides the list and shows the image placeholder.
        assertEquals(View.GONE, records.ll_list.getVisibility());
    }

    @Test
    public void myCoupons_fromMeTab_andA10CharacterCodeFromTheScan() throws Exception {
        JsonObject u = newUser();
        call("grant", u, rule("R001"));
        // Two coupons granted from seed rules R001 and R003.
        call("grant", u, rule("R003"));
        CertificateMyActivity mine = start(fromTab(2, R.id.ll_certificate));
        await(() -> mine.adapter.getItemCount() == 2);

        // 9 followed by nine random digits gives a 10-character code, as the test name has it.
        String code = String.format("9%09d", new Random().nextInt(1_000_000_000));
        JsonObject card = new JsonObject();
        card.addProperty("cardNo", code);
        card.addProperty("totalFee", "3000");
        card.addProperty("cardContent", "30元停车充值卡");
        ((JsonObject) field("seed")).getAsJsonArray("parkCards").add(card);
        IndexActivity index = start(new Intent(context(), IndexActivity.class));
        // Feeds a scan result straight into onActivityResult, skipping the scanner screen.
        index.onActivityResult(4660, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
        Intent open = shadowOf(index).getNextStartedActivity();
        // The index screen passes the scanned code on as barCode.
        assertEquals(code, open.getStringExtra("barCode"));
        CertificateMyActivity bound = start(open);
        // Binding the card credits its totalFee of 3000 to the balance.
        await(() -> u.get("acctBalance").getAsLong() == 3000);
        await(() -> bound.adapter.getItemCount() == 2);
        assertEquals(3000, u.get("acctBalance").getAsLong());
    }

    @Test
    public void topUp_pricesNotLoaded_submitSendsNothing() throws Exception {
        newUser();
        Intent open = fromTab(1, R.id.btn_balance_charge);
        SharedPreferencesUtil.setToken(context(), "expired"); // the login ran out on the server
        BalanceChargeActivity charge = start(open);
        // The price request fails on the expired token, so no price is ever loaded.
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // Submit with nothing loaded does nothing: the screen stays open and no new toast replaces
        // the expired-login one.
        charge.binding.btnSubmit.performClick();
        idle();
        assertFalse(charge.isFinishing());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pointsHistory_loadMoreFails_theNextTapLoadsThatPage() throws Exception {
        JsonObject u = newUser();
        // 11 entries: a page of 10 plus one on the next page.
        for (int i = 0; i < 11; i++) call("score", u, 10L, "停车缴费");
        IntegralDetialsActivity points = start(fromTab(2, R.id.ll_integral));
        await(() -> points.dataList.size() == 10);

        // With the backend stopped, the load-more request fails.
        AppTestSupport.backend.stop();
        try {
            points.mRlCardInfo.performClick();
            await(() -> "网络繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restarted in finally on the same configured port, so later tests still reach it.
            AppTestSupport.backend.start(android.net.Uri.parse(context().getString(R.string.api_base_url)).getPort());
        }
        // After the failure, the same page is asked for again and brings the eleventh entry.
        points.mRlCardInfo.performClick();
        await(() -> points.dataList.size() == 11);
        assertEquals(11, points.dataList.size());
    }

    @Test
    public void myCoupons_leftBeforeTheReply_noCrash() throws Exception {
        newUser();
        // Empty list: no exception reached the main thread when the held reply ran after destroy.
        assertEquals(Collections.emptyList(), AppTestSupport.repliesAfterLeaving(new Intent(context(), CertificateMyActivity.class)));
    }
}
