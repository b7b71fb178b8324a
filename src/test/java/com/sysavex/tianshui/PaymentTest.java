/*
 * Robolectric tests that drive the parking app's payment screens against the test backend. They
 * read and edit that backend's per-user JSON to set up balances, passwords, coupons and limits,
 * and to check what a payment changed. Each test starts from the @Before state: a fresh user with
 * 5000 in acctBalance, payment password 123456 and one bound car. Orders come from carIn; fees
 * show on screen in yuan while balances count in hundredths, so a 5.00 fee takes 500. Screens are
 * reached by clicking, with awaitStarted catching the next Intent and start launching it, and idle
 * or await letting queued work run before each check.
 */
package com.sysavex.tianshui;

import static com.sysavex.tianshui.AppTestSupport.await;
import static com.sysavex.tianshui.AppTestSupport.backend;
import static com.sysavex.tianshui.AppTestSupport.context;
import static com.sysavex.tianshui.AppTestSupport.idle;
import static com.sysavex.tianshui.AppTestSupport.start;
import static com.sysavex.tianshui.CarsRecordsTest.bindCar;
import static com.sysavex.tianshui.CarsRecordsTest.fromServiceTab;
import static com.sysavex.tianshui.CarsRecordsTest.newUser;
import static com.sysavex.tianshui.CarsRecordsTest.next;
import static com.sysavex.tianshui.CarsRecordsTest.plate;
import static com.sysavex.tianshui.CarsRecordsTest.row;
import static com.sysavex.tianshui.CarsRecordsTest.awaitStarted;
import static com.sysavex.tianshui.CarsRecordsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sysavex.tianshui.bean.PayOkEvent;
import com.sysavex.tianshui.ui.activity.CouponPersonActivity;
import com.sysavex.tianshui.ui.activity.IndexActivity;
import com.sysavex.tianshui.ui.activity.LittleCashPriceActivity;
import com.sysavex.tianshui.ui.activity.LittleCashWithoutPwdActivity;
import com.sysavex.tianshui.ui.activity.ResetPayPwdActivity;
import com.sysavex.tianshui.ui.activity.OrderDetialsForBackActivity;
import com.sysavex.tianshui.ui.activity.PayOkActivity;
import com.sysavex.tianshui.ui.activity.PayOrderBackActivity;
import com.sysavex.tianshui.ui.activity.PayOrderActivity;
import com.sysavex.tianshui.ui.activity.ParkRecordActivity2;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.parking.map.MyInfoFragment;

/** Paying for parking, the payment result, the payment password and the password-free limit. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Set in setup and read back whenever a test inspects the backend's state for this user.
     */
    private String phone;
    private String carNumber;
    /**
     * Filled by onPayOk while this instance is registered on the default EventBus; a count of one
     * proves a single successful payment was announced.
     */
    private final List<PayOkEvent> events = new ArrayList<>();

    /**
     * Receives only while a test has registered this instance, which
     * payOrder_byBalanceWithPassword does inside try/finally.
     */
    @Subscribe
    public void onPayOk(PayOkEvent e) {
        events.add(e);
    }

    /**
     * Every test starts from 5000, which is 50.00 yuan, enough for each order below, and from a
     * known password so enterPassword can succeed.
     */
    @Before
    public void userWithBalanceAndCar() throws Exception {
        backend();
        phone = newUser();
        // userState hands back the backend's live object for the user: this test later sees
        // backend writes through the same reference, and edits made here change what the app is
        // served.
        JsonObject user = AppTestSupport.backend.userState(phone);
        user.addProperty("acctBalance", 5000);
        user.addProperty("payPassword", "123456");
        carNumber = plate();
        bindCar(carNumber);
    }

    /** From the main screen (which reads the user's payment flags) to the records, then the parked row: PayOrderActivity with the fee shown. */
    private PayOrderActivity openPayOrder(String orderId) throws Exception {
        // The records screen is opened from the service tab, so the main screen runs first and
        // stores the user's flags.
        Intent records = fromServiceTab(R.id.btn_park_record);
        // Waits until the flags are stored before going on, so every payment below starts from the
        // same saved state.
        await(() -> SharedPreferencesUtil.getUserInfo(context()).containsKey("isPettyPayPass"));
        ParkRecordActivity2 list = start(records);
        // Setup binds one car and each caller creates one order, so exactly one parked record is
        // expected, and it must be the given order.
        await(() -> list.parkingFragment.records.size() == 1);
        assertEquals(orderId, list.parkingFragment.records.get(0).getOrderId());
        row(list.parkingFragment.mRecycle, 0).findViewById(R.id.card_content).performClick();
        Intent open = awaitStarted(list, PayOrderActivity.class);
        PayOrderActivity pay = start(open);
        // Returning only once fee data has loaded lets callers read tvFee and press pay at once.
        await(() -> pay.getCarFeeData() != null);
        return pay;
    }

    /**
     * Checks by its title that the newest dialog is the payment-password prompt, then only types
     * into it; no confirm is clicked, so the payment must go on from the six digits being entered,
     * and idle runs that work.
     */
    private void enterPassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请输入支付密码", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.pv_password)).setText(password);
        idle();
    }

    // ------------------------------------------------------------ pay an order

    @Test
    public void payOrder_byBalanceWithPassword_closesOrder_showsPayOk() throws Exception {
        String orderId = backend().carIn("P001", carNumber, "0", 90); // 3 + 2 yuan
        PayOrderActivity pay = openPayOrder(orderId);
        // 5.00 is the fee the backend worked out for the 90-minute stay.
        assertEquals("5.00", pay.binding.tvFee.getText().toString());
        // The default EventBus outlives this test, so registration sits in try/finally and the
        // instance is always removed, even if an await fails.
        EventBus.getDefault().register(this);
        try {
            pay.binding.rlBalancePay.performClick();
            // Pay is pressed only once fee data is present again after choosing the balance.
            await(() -> pay.getCarFeeData() != null);
            pay.binding.btnPay.performClick();
            idle();
            enterPassword("123456");
            await(() -> events.size() == 1);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, events.size());
        // 5000 minus the 5.00 fee counted in hundredths, 500, leaves 4500.
        assertEquals(4500, AppTestSupport.backend.userState(phone).get("acctBalance").getAsLong());
        // The fee shown stays as it was after paying.
        assertEquals("5.00", pay.binding.tvFee.getText().toString());

        // The result screen shows the amount paid and the balance as the way of paying.
        Intent ok = awaitStarted(pay, PayOkActivity.class);
        PayOkActivity result = start(ok);
        assertEquals("¥5.00", result.mTvMoney.getText().toString());
        assertEquals("余额", result.mTvPayType.getText().toString());
    }

    @Test
    public void payOrder_wrongPasswordAndTooLittleBalanceRefused() throws Exception {
        String orderId = backend().carIn("P001", carNumber, "0", 90);
        PayOrderActivity pay = openPayOrder(orderId);
        // The balance is the default here, so pressing pay opens the password prompt straight
        // away.
        pay.binding.btnPay.performClick();
        idle();
        enterPassword("654321");
        // A wrong password is answered with the wrong-password toast and no charge.
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());

        // 100 is 1.00 yuan, below the 500 the order costs, so the right password now meets the
        // low-balance refusal and the balance must stay at 100.
        AppTestSupport.backend.userState(phone).addProperty("acctBalance", 100);
        pay.binding.btnPay.performClick();
        idle();
        enterPassword("123456");
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertNull(started(pay, PayOkActivity.class));
        assertEquals(100, AppTestSupport.backend.userState(phone).get("acctBalance").getAsLong());
    }

    @Test
    public void payOrder_alipayAndWeChatStandInsAnswerUnpaid_paidAlipayClosesTheOrder() throws Exception {
        String orderId = backend().carIn("P001", carNumber, "0", 90);
        PayOrderActivity pay = openPayOrder(orderId);
        pay.binding.rlAliPay.performClick();
        await(() -> pay.getCarFeeData() != null);
        pay.binding.btnPay.performClick();
        // There is nothing for await to watch when the answer is unpaid, so a fixed wait lets the
        // other thread answer and idle then runs what it posted to the main looper.
        Thread.sleep(1000); // the Alipay task answers on its own thread
        idle();
        assertNull(started(pay, PayOkActivity.class));
        assertTrue(!pay.isFinishing());
        // An unpaid answer leaves the order open and the balance untouched.
        assertEquals(5000, AppTestSupport.backend.userState(phone).get("acctBalance").getAsLong());

        pay.binding.rlWxPay.performClick(); // handed to WeChat, which is not installed here
        await(() -> pay.getCarFeeData() != null);
        pay.binding.btnPay.performClick();
        // The WeChat path closes the pay screen without a result screen; reopening the same order
        // then shows it still due at 5.00.
        await(pay::isFinishing);
        assertNull(started(pay, PayOkActivity.class));
        PayOrderActivity again = openPayOrder(orderId);
        assertEquals("5.00", again.binding.tvFee.getText().toString());

        // The status is static and shared by every test, so finally sets it back whether or not
        // this step passes, and later tests never get a paid answer by accident.
        com.alipay.sdk.app.PayTask.resultStatus = "9000"; // paid: Alipay tells the backend
        try {
            again.binding.rlAliPay.performClick();
            await(() -> again.getCarFeeData() != null);
            again.binding.btnPay.performClick();
            awaitStarted(again, PayOkActivity.class);
        } finally {
            com.alipay.sdk.app.PayTask.resultStatus = "6001";
        }
        // Paid through Alipay, so the balance is not touched, yet the order is closed: the parking
        // list shows its empty view and holds no records.
        assertEquals(5000, AppTestSupport.backend.userState(phone).get("acctBalance").getAsLong());
        ParkRecordActivity2 records = start(new Intent(context(), ParkRecordActivity2.class));
        await(() -> records.parkingFragment.ll_park_null.getVisibility() == View.VISIBLE);
        assertTrue(records.parkingFragment.records.isEmpty());
    }

    @Test
    public void payOrder_couponLowersTheAmount() throws Exception {
        // 150 minutes costs 7.00, so the 500 coupon, 5.00 yuan, lowers it to 2.00.
        String orderId = backend().carIn("P001", carNumber, "0", 150); // 3 + 2 + 2 yuan
        JsonObject coupon = new JsonObject();
        coupon.addProperty("couponPersonId", "CP" + phone);
        coupon.addProperty("cardNo", "R001");
        coupon.addProperty("couponType", "1");
        coupon.addProperty("money", "500");
        coupon.addProperty("discValue", "500");
        coupon.addProperty("fullValue", 500);
        coupon.addProperty("discValueAllName", "5元停车券");
        JsonObject user = AppTestSupport.backend.userState(phone);
        // A new user may have no coupons array yet, so one is created before the coupon is added.
        if (!user.has("coupons")) user.add("coupons", new com.google.gson.JsonArray());
        user.getAsJsonArray("coupons").add(coupon);
        PayOrderActivity pay = openPayOrder(orderId);
        assertEquals("7.00", pay.binding.tvFee.getText().toString());

        // The coupon row is clickable because the user now holds a coupon.
        assertTrue(pay.binding.llCoupon.isEnabled());
        pay.binding.llCoupon.performClick();
        Intent pick = awaitStarted(pay, CouponPersonActivity.class);
        CouponPersonActivity coupons = start(pick);
        await(() -> coupons.adapter.getItemCount() == 1);
        coupons.findViewById(R.id.btn_confirm).performClick();
        assertTrue(coupons.isFinishing());
        // Robolectric does not carry a result from one screen to another, so the picker's result
        // Intent is handed to the pay screen by hand, as its onActivityResult would get it.
        shadowOf(pay).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // Straight after the result the discount reads as minus the coupon value; once the new fee
        // of 7.00 less 5.00 arrives, the same view shows the coupon's name instead.
        assertEquals("-5.00元", pay.binding.tvDiscout.getText().toString());
        await(() -> "2.00".equals(pay.binding.tvFee.getText().toString()));
        assertEquals("2.00", pay.binding.tvFee.getText().toString());
        assertEquals("5元停车券", pay.binding.tvDiscout.getText().toString());

        // paid from the balance: the discounted fee is charged and the coupon is spent
        pay.binding.btnPay.performClick();
        idle();
        enterPassword("123456");
        PayOkActivity result = start(awaitStarted(pay, PayOkActivity.class));
        assertEquals("¥2.00", result.mTvMoney.getText().toString());
        // Only the discounted 2.00 is charged: 5000 minus 200 leaves 4800.
        assertEquals(4800, user.get("acctBalance").getAsLong());
        // Spending the coupon removes it from the user's list, so its id is gone.
        assertFalse(user.getAsJsonArray("coupons").toString().contains("CP" + phone));
    }

    // ------------------------------------------------------------ pay arrears

    @Test
    public void arrears_detailFromTheRow_payAllByBalanceFromTheArrearsTab() throws Exception {
        // Both orders are driven out at once, so both are owed rather than parked and appear on
        // the arrears tab.
        String first = backend().carIn("P004", carNumber, "0", 300); // 3 + 4 x 2 = 11 yuan
        backend().carOut(first);
        String second = backend().carIn("P001", carNumber, "0", 60); // 3 yuan
        backend().carOut(second);
        ParkRecordActivity2 list = start(new Intent(context(), ParkRecordActivity2.class));
        RecyclerView rv = list.backFragment.getView().findViewById(R.id.rv_record);
        await(() -> list.backFragment.records.size() == 2 && rv.getAdapter().getItemCount() == 2);

        // Row 1 holds the P004 order, as the ¥11.00 checked on the detail screen shows.
        row(rv, 1).findViewById(R.id.tv_detials).performClick();
        OrderDetialsForBackActivity detail = start(awaitStarted(list, OrderDetialsForBackActivity.class));
        await(() -> ((TextView) detail.findViewById(R.id.tv_car_nbr)).getText().length() > 0);
        assertEquals(carNumber, ((TextView) detail.findViewById(R.id.tv_car_nbr)).getText().toString());
        assertEquals("¥11.00", ((TextView) detail.findViewById(R.id.tv_money)).getText().toString());

        // Selecting all picks both owed orders, so the pay screen gets two order ids and a total
        // of 11 + 3 = 14.00.
        list.backFragment.cbSelectAll.performClick();
        list.backFragment.getView().findViewById(R.id.tv_pay).performClick();
        PayOrderBackActivity pay = start(awaitStarted(list, PayOrderBackActivity.class));
        await(() -> pay.adapter != null);
        assertEquals(2, pay.orderIds.size());
        assertEquals("14.00", pay.tv_fee.getText().toString());
        pay.findViewById(R.id.btn_pay).performClick();
        idle();
        enterPassword("123456");
        // The 14.00 total counts as 1400, and 5000 minus 1400 leaves 3600.
        await(() -> AppTestSupport.backend.userState(phone).get("acctBalance").getAsLong() == 3600);
        assertEquals(3600, AppTestSupport.backend.userState(phone).get("acctBalance").getAsLong());
        PayOkActivity result = start(awaitStarted(pay, PayOkActivity.class));
        assertEquals("¥14.00", result.mTvMoney.getText().toString());
        assertEquals("余额", result.mTvPayType.getText().toString());
    }

    // ------------------------------------------------------------ payment password

    private void typePassword(ResetPayPwdActivity screen, String password) {
        ((EditText) screen.findViewById(R.id.pv_pwd)).setText(password);
        // Runs the work that filling the field starts; the test calls this twice, and the second
        // entry is the one compared against the first.
        idle();
    }

    @Test
    public void payPassword_setFromMeTab_smsCodeThenTwice_mismatchRefused() throws Exception {
        // Clearing the backend password puts the user in the state with none set, so the me tab
        // opens the screen with setPwd true.
        AppTestSupport.backend.userState(phone).addProperty("payPassword", "");
        IndexActivity index = start(new Intent(context(), IndexActivity.class));
        index.findViewById(R.id.rl_last).performClick();
        // With no password the stored flag reads "0"; the other password test, keeping the setup's
        // password, waits for "1".
        await(() -> "0".equals(SharedPreferencesUtil.getUserInfo(context()).get("isPettyPayPass")));
        // Index 2 of the presenter's fragments is the me tab the click on rl_last opened.
        MyInfoFragment me = (MyInfoFragment) index.presenter.fragments.get(2);
        me.getView().findViewById(R.id.ll_acct).performClick();
        Intent open = awaitStarted(index, ResetPayPwdActivity.class);
        assertTrue(open.getBooleanExtra("setPwd", false));

        ResetPayPwdActivity screen = start(open);
        screen.findViewById(R.id.btn_getcode).performClick();
        await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) screen.findViewById(R.id.et_code)).setText(backend().lastSmsCode(phone));
        screen.findViewById(R.id.btn_next).performClick();
        await(() -> screen.findViewById(R.id.pv_pwd) != null);

        // Two different six-digit entries must be refused on confirm, and the backend password
        // must stay empty.
        typePassword(screen, "112233");
        typePassword(screen, "112244");
        screen.findViewById(R.id.btn_confirm).performClick();
        idle();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppTestSupport.backend.userState(phone).get("payPassword").getAsString());

        // Entering the same password twice is accepted: the screen closes and the backend holds
        // the new password.
        typePassword(screen, "112233");
        typePassword(screen, "112233");
        screen.findViewById(R.id.btn_confirm).performClick();
        await(screen::isFinishing);
        assertEquals("112233", AppTestSupport.backend.userState(phone).get("payPassword").getAsString());
    }

    @Test
    public void payPassword_resetForgottenFromMeTab_wrongSmsCodeRefused() throws Exception {
        IndexActivity index = start(new Intent(context(), IndexActivity.class));
        index.findViewById(R.id.rl_last).performClick();
        await(() -> "1".equals(SharedPreferencesUtil.getUserInfo(context()).get("isPettyPayPass")));
        ((MyInfoFragment) index.presenter.fragments.get(2)).getView().findViewById(R.id.ll_pwd).performClick();
        Activity security = start(awaitStarted(index, com.sysavex.tianshui.ui.activity.PwdActivity.class));
        security.findViewById(R.id.ll_pay_pwd).performClick();
        Intent open = awaitStarted(security, ResetPayPwdActivity.class);
        assertFalse(open.getBooleanExtra("setPwd", true));

        ResetPayPwdActivity screen = start(open);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        // Pressing next with no code is refused before any check with the backend.
        screen.findViewById(R.id.btn_next).performClick();
        idle();
        assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.btn_getcode).performClick();
        await(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = backend().lastSmsCode(phone);
        ((EditText) screen.findViewById(R.id.et_code)).setText("000000".equals(code) ? "111111" : "000000");
        screen.findViewById(R.id.btn_next).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code keeps the screen from moving on to the password step.
        assertNull(screen.findViewById(R.id.pv_pwd));

        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        screen.findViewById(R.id.btn_next).performClick();
        await(() -> screen.findViewById(R.id.pv_pwd) != null);
        typePassword(screen, "445566");
        typePassword(screen, "445566");
        screen.findViewById(R.id.btn_confirm).performClick();
        await(screen::isFinishing);
        assertEquals("445566", AppTestSupport.backend.userState(phone).get("payPassword").getAsString());
    }

    // ------------------------------------------------------------ password-free limit

    @Test
    public void littleCash_switchOnAndPickLimit_storedInBackend_thenRecordPaysWithoutPassword() throws Exception {
        LittleCashWithoutPwdActivity cash = start(new Intent(context(), LittleCashWithoutPwdActivity.class));
        await(() -> cash.price != null);
        // Setup sets no pettyPayState, so the switch starts off; turning it on must reach the
        // backend as "1".
        assertTrue(!cash.sw_little_cash.isChecked());
        cash.sw_little_cash.performClick();
        await(() -> "1".equals(AppTestSupport.backend.userState(phone).get("pettyPayState").getAsString()));

        cash.rl_reset_pay_pwd.performClick();
        Intent pick = awaitStarted(cash, LittleCashPriceActivity.class);
        LittleCashPriceActivity price = start(pick);
        // Three limits are offered; row 1 is the one stored as 5000.
        await(() -> price.adapter.getItemCount() == 3);
        row(price.mRecycle, 1).findViewById(R.id.rl_car_plate).performClick();
        await(() -> "5000".equals(AppTestSupport.backend.userState(phone).get("pettyPayAmount").getAsString()));
        assertEquals("5000", AppTestSupport.backend.userState(phone).get("pettyPayAmount").getAsString());

        // a record within the limit is paid from the records list without a password
        String orderId = backend().carIn("P001", carNumber, "0", 90);
        ParkRecordActivity2 list = start(new Intent(context(), ParkRecordActivity2.class));
        await(() -> list.parkingFragment.records.size() == 1);
        row(list.parkingFragment.mRecycle, 0).findViewById(R.id.card_content).performClick();
        // The 5.00 order is charged, 5000 to 4500, from a click on the record alone, with no
        // password entered, because it is within the 5000 limit.
        await(() -> AppTestSupport.backend.userState(phone).get("acctBalance").getAsLong() == 4500);
        // The dialog shown after paying without a password has tv_title2, and it carries the
        // closing message.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title2) != null);
        assertEquals("期待您的再次光临！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title2)).getText().toString());
    }

    @Test
    public void littleCash_openedWhileOn_showsItWithoutSendingASetting() throws Exception {
        JsonObject user = AppTestSupport.backend.userState(phone);
        user.addProperty("pettyPayState", "1");
        user.addProperty("pettyPayAmount", "5000");
        // A setPettyPay would replace this element even if it wrote the same "1", so checking
        // identity, not value, tells whether reopening sent one.
        JsonElement stored = user.get("pettyPayState"); // each setPettyPay the backend answers replaces it
        ActivityController<LittleCashWithoutPwdActivity> cash = Robolectric.buildActivity(LittleCashWithoutPwdActivity.class,
                new Intent(context(), LittleCashWithoutPwdActivity.class)).setup();
        // Opening while the backend says on must show the switch checked and load the stored
        // limit.
        await(() -> cash.get().sw_little_cash.isChecked() && cash.get().price != null);
        cash.recreate(); // e.g. the phone turned: the new screen shows the state again
        // Gives the recreated screen the chance to replace the stored entry; the assertSame below
        // then requires that it did not, so reopening only showed the state.
        await(() -> user.get("pettyPayState") != stored);
        assertTrue(cash.get().sw_little_cash.isChecked());
        assertEquals("5000", cash.get().price);
        assertSame(stored, user.get("pettyPayState"));
    }

    @Test
    public void couponPicker_failedQuerySaysBusy() throws Exception {
        // The backend is stopped only after the picker Intent is caught, so only the coupon query
        // fails, and the busy toast is expected.
        PayOrderActivity pay = openPayOrder(backend().carIn("P001", carNumber, "0", 90));
        pay.binding.llCoupon.performClick();
        Intent pick = awaitStarted(pay, CouponPersonActivity.class);
        backend().stop();
        try {
            start(pick);
            await(() -> "网络繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("网络繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());
        } finally {
            // The backend is started again on the port of the app's api_base_url, so later tests
            // reach it even if this one fails.
            backend().start(android.net.Uri.parse(context().getString(R.string.api_base_url)).getPort());
        }
    }
}
