/*
 * Robolectric tests for the park-card screens: the "my cards" list with its two tabs, buying and
 * renewing area and single-park cards, the park picker, shop-card redemption, and the screen shown
 * after paying. Tests mutate the backend replacement's user record and its shared seed, drive the
 * screens with BalancePointsTest's helpers, and read the same JSON back to check what the backend
 * recorded. The Alipay outcome comes from the static `PayTask.resultStatus`, which each buying
 * test switches for its paid attempt and which is reset after every test. Park choices go through
 * the picker and are handed back to the opener with `receiveResult`.
 */
package com.sysavex.tianshui;

import static com.sysavex.tianshui.AppTestSupport.await;
import static com.sysavex.tianshui.AppTestSupport.context;
import static com.sysavex.tianshui.AppTestSupport.idle;
import static com.sysavex.tianshui.AppTestSupport.start;
import static com.sysavex.tianshui.BalancePointsTest.click;
import static com.sysavex.tianshui.BalancePointsTest.clickRow;
import static com.sysavex.tianshui.BalancePointsTest.debounceOff;
import static com.sysavex.tianshui.BalancePointsTest.field;
import static com.sysavex.tianshui.BalancePointsTest.fromTab;
import static com.sysavex.tianshui.BalancePointsTest.layout;
import static com.sysavex.tianshui.BalancePointsTest.newUser;
import static com.sysavex.tianshui.BalancePointsTest.nextScreen;
import static com.sysavex.tianshui.BalancePointsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysavex.tianshui.ui.activity.CardBuyActivity;
import com.sysavex.tianshui.ui.activity.CardBuyActivityCF;
import com.sysavex.tianshui.ui.activity.CardBuyActivityCFNew;
import com.sysavex.tianshui.ui.activity.CardInfoSelectMyActivity;
import com.sysavex.tianshui.ui.activity.CardMineActivity;
import com.sysavex.tianshui.ui.activity.CardMineActivityCF;
import com.sysavex.tianshui.ui.activity.IndexActivity;
import com.sysavex.tianshui.ui.activity.ParkPickerActivity;
import com.sysavex.tianshui.ui.activity.ParkPickerActivityCF;
import com.sysavex.tianshui.ui.activity.PayOkActivity;
import com.sysavex.tianshui.ui.activity.ShopCardActivity;
import com.sysavex.tianshui.ui.fragment.CardInfoNowFragment;
import com.sysavex.tianshui.ui.fragment.CardInfoOldFragment;

import java.util.Collections;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Park cards: my cards, single-park and area cards (buy, renew), shop cards, and the page after paying. */
@RunWith(RobolectricTestRunner.class)
public class ParkCardsTest {

    @Before
    public void backend() throws Exception {
        // The backend is made ready and debouncing is turned off before each test, so repeated
        // clicks in quick succession are not swallowed.
        AppTestSupport.backend();
        debounceOff();
    }

    @After
    public void unpaid() {
        // Restores the status that every test starts from. The first confirm in the buying tests
        // relies on it to get an unpaid answer, so a test that switched to paid must not leak that
        // into the next one.
        PayTask.resultStatus = "6001";
    }

    static String addCar(JsonObject u) {
        // A random five-digit plate, zero-padded. The id is derived from the plate, so two cars
        // with the same random number would share an id.
        String plate = "甘E" + String.format("%05d", new Random().nextInt(100_000));
        if (!u.has("cars")) u.add("cars", new JsonArray());
        JsonObject car = new JsonObject();
        car.addProperty("id", "CAR" + plate);
        car.addProperty("carNumber", plate);
        car.addProperty("carNumberColor", "1");
        car.addProperty("examineState", "1");
        car.addProperty("examineStateMsg", "");
        u.getAsJsonArray("cars").add(car);
        return plate;
    }

    static JsonObject product(String cardNo) throws Exception {
        // Returns the live seed product, so changes made to it are seen by the backend. It returns
        // null when no product has that number, and `giveCard` would then fail.
        for (var e : ((JsonObject) field("seed")).getAsJsonArray("areaCards"))
            if (cardNo.equals(e.getAsJsonObject().get("cardNo").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** A valid card of the product on the car, over one park, as a paid card order of that kind ("single" or "area") leaves it. */
    static JsonObject giveCard(JsonObject u, String cardNo, String plate, String park, String kind) throws Exception {
        // Builds the card the way a paid order leaves it. The product's descriptive fields are
        // copied, and the car, park and times come from the arguments.
        JsonObject p = product(cardNo);
        JsonObject k = new JsonObject();
        k.addProperty("custCardNo", "UC" + new Random().nextInt(1_000_000));
        for (String f : new String[]{"cardNo", "cardName", "cardType", "areaCardType", "carType"}) k.add(f, p.get(f));
        k.addProperty("carNumber", plate);
        k.addProperty("parkNo", park);
        // Started a day ago and ending ten days ahead, in milliseconds, so the card is current
        // whenever the test runs.
        k.addProperty("effAt", System.currentTimeMillis() - 86_400_000L);
        k.addProperty("expAt", System.currentTimeMillis() + 10 * 86_400_000L);
        k.addProperty("fee", p.get("price").getAsLong());
        k.add("discValue", p.get("discValue"));
        JsonArray parks = new JsonArray();
        parks.add(park);
        k.add("parks", parks);
        k.addProperty("kind", kind);
        if (!u.has("cards")) u.add("cards", new JsonArray());
        u.getAsJsonArray("cards").add(k);
        return k;
    }

    static String day(long t) {
        // Formats in the default time zone, the same local day the screens display, so the two can
        // be compared as text.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(t));
    }

    /** Picks the park named by the keyword in the park picker and hands the result back to the screen that opened it. */
    static void pickPark(Activity from, String keyword) throws Exception {
        // The picker is started for a result. This call takes that intent off the shadow's queue.
        Intent open = shadowOf(from).getNextStartedActivityForResult().intent;
        ParkPickerActivityCF picker = start(open);
        // Typing runs the search. The wait ends once the adapter exists and holds at least one
        // hit.
        picker.searchEdit.setText(keyword);
        await(() -> picker.searchAdapter != null && picker.searchAdapter.getCount() > 0);
        ListView list = picker.searchResultList;
        // Always picks the first hit, so the keyword must put the intended park first.
        list.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and intent to `from`, just as returning from it would.
        // `idle` lets the opener update its park list.
        shadowOf(from).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    static boolean buyDialogShowing() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The pay-method dialog is recognised by its confirm button, because other dialogs such as
        // the loading one may be the latest.
        return d != null && d.isShowing() && d.findViewById(R.id.btn_confirm) != null;
    }

    static void confirmLatestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Unlike the AlertDialog version used for messages, this one clicks the dialog's own
        // `btn_confirm` view.
        d.findViewById(R.id.btn_confirm).performClick();
        idle();
    }

    @Test
    public void myCards_fromMeTab_listBothTabs_andRowsOpenRenewal() throws Exception {
        JsonObject u = newUser();
        String plate = addCar(u);
        // An area card on one car at P001 and a single-park card on a second car at P003, one for
        // each tab.
        JsonObject card = giveCard(u, "VC001", plate, "P001", "area");
        String shopPlate = addCar(u);
        giveCard(u, "VC002", shopPlate, "P003", "single");
        // Opens "my cards" from the "me" tab, index 2, and checks which screen that is.
        Intent open = fromTab(2, R.id.ll_card_mine);
        assertEquals(CardMineActivityCF.class.getName(), open.getComponent().getClassName());
        CardMineActivityCF mine = start(open);
        CardInfoNowFragment area = mine.nowFragment;
        // The first tab's fragment lists area cards only, so exactly the one card given above is
        // expected.
        await(() -> area.adapter != null && area.adapter.getItemCount() == 1);
        RecyclerView rv = area.getView().findViewById(R.id.mRecycle);
        layout(rv);
        // The row's pay button starts renewal of that row's card.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_quick_pay).performClick();
        idle();
        Intent renew = shadowOf(mine).getNextStartedActivity();
        assertEquals(CardBuyActivityCF.class.getName(), renew.getComponent().getClassName());
        // Renewal is marked by optType "2", and the card to renew is passed as the user card
        // number set in `giveCard`.
        assertEquals("2", renew.getStringExtra("optType"));
        assertEquals(card.get("custCardNo").getAsString(), renew.getStringExtra("cardCouponsId"));

        CardBuyActivityCF cf = start(renew);
        await(() -> text(cf, R.id.tv_car_num).equals(plate));
        assertEquals("续费会员卡", text(cf, R.id.tv_title2));
        // The expiry is kept so the unpaid attempt can be shown to leave it unchanged.
        long expAt = card.get("expAt").getAsLong();
        click(cf, R.id.btn_quick_pay);
        await(ParkCardsTest::buyDialogShowing);
        confirmLatestDialog(); // Alipay, which answers unpaid
        // The condition never holds, so this simply waits out await's time, letting any late reply
        // land before the checks.
        await(() -> false);
        assertFalse(cf.isFinishing());
        // An unpaid answer must neither close the screen nor extend the card.
        assertEquals(expAt, card.get("expAt").getAsLong());
        PayTask.resultStatus = "9000"; // paid: the year card runs a year on, to the day the screen shows
        click(cf, R.id.btn_quick_pay);
        await(ParkCardsTest::buyDialogShowing);
        confirmLatestDialog();
        await(cf::isFinishing);
        // After a paid renewal, the end date the screen showed must equal the new expiry the
        // backend stored, as a local day.
        assertEquals(text(cf, R.id.tv_end_time), day(card.get("expAt").getAsLong()));

        // Selecting tab 1 swaps in the fragment for single-park cards.
        mine.mMainTab.getTabAt(1).select();
        idle();
        CardInfoOldFragment shop = mine.oldFragment;
        await(() -> shop.adapter != null && shop.adapter.getItemCount() == 1);
        RecyclerView rv2 = shop.getView().findViewById(R.id.mRecycle);
        layout(rv2);
        rv2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_quick_pay).performClick();
        idle();
        // The fragment starts the screen from its host activity, so the intent is recorded on
        // `mine`.
        Intent renew2 = shadowOf(shop.requireActivity()).getNextStartedActivity();
        assertEquals(CardBuyActivity.class.getName(), renew2.getComponent().getClassName());
        assertEquals(shopPlate, renew2.getStringExtra("car_num"));
    }

    @Test
    public void olderCardList_whenStarted_listsTheCards() throws Exception {
        JsonObject u = newUser();
        giveCard(u, "VC002", addCar(u), "P003", "single");
        CardMineActivity old = start(new Intent(context(), CardMineActivity.class));
        // The older list screen gets its own adapter and must show the one card given.
        await(() -> old.adapter.getItemCount() == 1);
        assertEquals(android.view.View.VISIBLE, old.findViewById(R.id.ll_data).getVisibility());
    }

    @Test
    public void areaCard_buyNew_priceForAnotherPeriod_unpaidStays_paidOpensPayOk() throws Exception {
        JsonObject u = newUser();
        String plate = addCar(u);
        CardMineActivityCF mine = start(fromTab(2, R.id.ll_card_mine));
        await(() -> mine.nowFragment.getView() != null);
        mine.nowFragment.getView().findViewById(R.id.btn_buy).performClick();
        idle();
        // The product list is started for a result by the buy button.
        CardInfoSelectMyActivity products = start(shadowOf(mine).getNextStartedActivityForResult().intent);
        await(() -> products.adapter.getItemCount() == 2);
        clickRow(products.findViewById(R.id.rv), 0); // 秦州区年卡 VC001, 150.00 a period
        CardBuyActivityCFNew buy = start(shadowOf(products).getNextStartedActivity());
        await(() -> text(buy, R.id.tv_car_num).equals(plate));
        // One period is bought by default, so the total is the product's price of 150.00.
        assertEquals("150.00", text(buy, R.id.tv_total));

        // Each tap on `img_up` adds a period, and the total is periods × price: 2 × 150.00 =
        // 300.00.
        click(buy, R.id.img_up); // two periods
        assertEquals("2", text(buy, R.id.tv_buy_num));
        assertEquals("300.00", text(buy, R.id.tv_total));

        click(buy, R.id.rl_park);
        pickPark(buy, "市民广场");
        RecyclerView parks = buy.findViewById(R.id.rv_park_list);
        assertEquals(1, parks.getAdapter().getItemCount());

        click(buy, R.id.btn_quick_pay);
        await(ParkCardsTest::buyDialogShowing);
        confirmLatestDialog();
        await(() -> false);
        assertFalse(buy.isFinishing());
        // The cards array only exists once the backend has added a card, so a missing array counts
        // as zero.
        assertEquals(0, u.has("cards") ? u.getAsJsonArray("cards").size() : 0);

        PayTask.resultStatus = "9000";
        click(buy, R.id.btn_quick_pay);
        await(ParkCardsTest::buyDialogShowing);
        confirmLatestDialog();
        await(buy::isFinishing);
        // After a paid order the buy screen finishes and starts the pay-OK screen for a result.
        Intent ok = shadowOf(buy).getNextStartedActivityForResult().intent;
        assertEquals(PayOkActivity.class.getName(), ok.getComponent().getClassName());
        PayOkActivity payOk = start(ok);
        assertEquals("支付宝", payOk.mTvPayType.getText().toString());
        // The card exists only because the paid answer made the app tell the backend.
        assertEquals(1, u.getAsJsonArray("cards").size()); // Alipay told the backend
        // two year periods from today, to the last day the screen showed
        assertEquals(text(buy, R.id.tv_end_time), day(u.getAsJsonArray("cards").get(0).getAsJsonObject().get("expAt").getAsLong()));
        click(payOk, R.id.ll_back_park);
        // "Back to park" on the pay-OK screen leads to the area-card list.
        assertEquals(CardMineActivityCF.class.getName(), nextScreen(payOk));
    }

    /** Taps the name of the dialog's row, as its adapter listens there. */
    static void pickInLatestDialog(int position) {
        // The type and rule dialogs both list their rows in `rv_card`.
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rv_card);
        layout(rv);
        // The adapter's listener is on `tv_content`, not on the row view, so the click has to go
        // there.
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_content).performClick();
        idle();
    }

    @Test
    public void areaCardBuyScreen_whenStarted_typeAndRuleDialogs_parksAddedAndRemoved_serviceTip() throws Exception {
        JsonObject u = newUser();
        addCar(u);
        // Started with no extras, so the screen is in buy mode rather than renewal.
        CardBuyActivityCF cf = start(new Intent(context(), CardBuyActivityCF.class));
        assertEquals("购买会员卡", text(cf, R.id.tv_title2));
        click(cf, R.id.tv_service);
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.sysavex.tianshui.ui.dialog.DialogCardServiceTip);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        click(cf, R.id.img_park_add);
        // Adding a park before a rule is chosen is refused with a toast, and no picker is started.
        assertEquals("请先选择卡规则", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(cf, R.id.ll_car_type);
        pickInLatestDialog(0);
        assertEquals("年卡", text(cf, R.id.tv_card_type));
        click(cf, R.id.ll_car_type2); // the rules of that type, from the backend
        // The rules dialog only appears after its backend reply, so the test waits for a dialog of
        // that class.
        await(() -> ShadowDialog.getLatestDialog() instanceof com.sysavex.tianshui.ui.dialog.DialogCardTypeSelectCF2);
        pickInLatestDialog(0);
        // Choosing rule 0 of the "年卡" type fills the second field.
        assertEquals("秦州区年卡", text(cf, R.id.tv_card_type2));

        click(cf, R.id.img_park_add);
        pickPark(cf, "市民广场");
        RecyclerView parks = cf.findViewById(R.id.rv_park_list);
        assertEquals(1, parks.getAdapter().getItemCount());
        layout(parks);
        // Each park row's `iv_icon` removes that park, leaving the list empty.
        parks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_icon).performClick();
        assertEquals(0, parks.getAdapter().getItemCount());
    }

    @Test
    public void areaProducts_withPurchaseNotes_openTheBuyScreenOnlyAfterAgreeing() throws Exception {
        newUser();
        JsonObject vc002 = product("VC002");
        // Giving VC002 a notes URL makes choosing it show the notes dialog first.
        vc002.addProperty("buyNotesUrl", "about:blank");
        try {
            CardInfoSelectMyActivity products = start(new Intent(context(), CardInfoSelectMyActivity.class).putExtra("optType", "1"));
            await(() -> products.adapter.getItemCount() == 2);
            clickRow(products.findViewById(R.id.rv), 1);
            // Cancelling the notes must start nothing.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
            assertEquals(null, nextScreen(products));

            clickRow(products.findViewById(R.id.rv), 1);
            // Agreeing starts the buy screen for the chosen product.
            confirmLatestDialog();
            Intent buy = shadowOf(products).getNextStartedActivity();
            assertEquals(CardBuyActivityCFNew.class.getName(), buy.getComponent().getClassName());
            CardBuyActivityCFNew screen = start(buy);
            assertEquals("全市八折卡", text(screen, R.id.tv_card_type2));
        } finally {
            // Runs even if an assertion failed, because the product belongs to the seed shared by
            // all tests.
            vc002.addProperty("buyNotesUrl", "");
        }
    }

    private static int vipCardCount(CardBuyActivity buy) {
        try {
            // `vipCardList` is private, so it is read by reflection.
            java.lang.reflect.Field f = CardBuyActivity.class.getDeclaredField("vipCardList");
            f.setAccessible(true);
            return ((java.util.List<?>) f.get(buy)).size();
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so the test fails and keeps the
            // cause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void singleParkCard_buyWithBalance_tooLittleIsRefused_enoughMakesTheCard() throws Exception {
        JsonObject u = newUser();
        // A pay password and a balance of 1000, which is too little for the card chosen later.
        u.addProperty("payPassword", "123456");
        u.addProperty("acctBalance", 1000);
        String plate = addCar(u);
        CardMineActivityCF mine = start(fromTab(2, R.id.ll_card_mine));
        mine.mMainTab.getTabAt(1).select();
        idle();
        await(() -> mine.oldFragment.getView() != null);
        // The single-park tab's buy button starts CardBuyActivity directly, not for a result.
        mine.oldFragment.getView().findViewById(R.id.btn_buy).performClick();
        idle();
        CardBuyActivity buy = start(shadowOf(mine).getNextStartedActivity());
        // Waits out await's time so the screen's startup replies have landed before the clicks.
        await(() -> false);
        click(buy, R.id.rl_car_num);
        idle();
        RecyclerView cars = ShadowDialog.getLatestDialog().findViewById(R.id.rv_car);
        layout(cars);
        // The user has one car, so row 0 is it. The listener sits on `tv_name_one`.
        cars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name_one).performClick();
        assertEquals(plate, text(buy, R.id.tv_car_num));

        click(buy, R.id.rl_pl_name);
        pickPark(buy, "市民广场");
        // More than one product means the reply for the picked park has replaced the earlier list.
        await(() -> vipCardCount(buy) > 1); // the picked park's products have come back
        click(buy, R.id.ll_car_type);
        idle();
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rv_card);
        layout(types);
        // Row 1's listener is on `tv_name`.
        types.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name).performClick(); // 全市八折卡 VC002
        assertEquals("全市八折卡", text(buy, R.id.tv_card_type));

        click(buy, R.id.rl_start_time); // the date picker opens on tomorrow, the earliest start
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the date picker unchanged sets the start date, from which the screen fills in
        // the end date.
        assertTrue(text(buy, R.id.tv_end_time).length() > 0);

        // Selects balance as the pay method before the pay button is pressed.
        click(buy, R.id.rl_balance_pay);
        click(buy, R.id.btn_quick_pay);
        await(ParkCardsTest::buyDialogShowing);
        confirmLatestDialog();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pv_password)).setText("123456");
        // Setting the password text in the latest dialog, the password dialog, sends the balance
        // payment. With 1000 the backend refuses it.
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // A refused payment must leave the user with no card.
        assertFalse(u.has("cards") && u.getAsJsonArray("cards").size() > 0);

        // Raised so the same order now goes through.
        u.addProperty("acctBalance", 100_000);
        click(buy, R.id.btn_quick_pay);
        await(ParkCardsTest::buyDialogShowing);
        confirmLatestDialog();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pv_password)).setText("123456");
        await(buy::isFinishing);
        assertEquals(PayOkActivity.class.getName(), shadowOf(buy).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals(1, u.getAsJsonArray("cards").size());
        // The new card is on the car chosen in the dialog.
        assertEquals(plate, u.getAsJsonArray("cards").get(0).getAsJsonObject().get("carNumber").getAsString());
        CardMineActivity old = start(new Intent(context(), CardMineActivity.class)); // the single-park cards' list
        await(() -> old.adapter.getItemCount() == 1);
        assertEquals(1, old.adapter.getItemCount());
    }

    @Test
    public void shopCard_fromTheScan_checkThenRedeem() throws Exception {
        JsonObject u = newUser();
        // The number is at least 15 zero-padded digits followed by "z", random so it cannot match
        // a card a previous run redeemed.
        String code = String.format("%015dz", Math.abs(new Random().nextLong()) % 1_000_000_000_000_000L);
        JsonObject card = new JsonObject();
        card.addProperty("cardNo", code);
        card.addProperty("totalFee", "2000");
        card.addProperty("cardContent", "商户停车卡");
        ((JsonObject) field("seed")).getAsJsonArray("parkCards").add(card);

        IndexActivity index = start(new Intent(context(), IndexActivity.class));
        // Hands IndexActivity a result carrying the code in "codedContent", under request code
        // 4660. The screen it starts must be ShopCardActivity, with the code prefilled.
        index.onActivityResult(4660, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
        Intent open = shadowOf(index).getNextStartedActivity();
        assertEquals(ShopCardActivity.class.getName(), open.getComponent().getClassName());
        ShopCardActivity shop = start(open);
        assertEquals(code, shop.getBinding().edtCardNbr.getText().toString());

        shop.getBinding().btnLook.performClick();
        idle();
        // The check shows a dialog. The wait ends once one exists and is showing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        shop.getBinding().btnBack.performClick();
        idle();
        await(shop::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // Redeeming credits the card's totalFee of "2000" to the user, stored as a number.
        assertEquals(2000, u.get("acctBalance").getAsLong());

        // The same intent again, for the card that was just used, which the backend now reports as
        // used.
        ShopCardActivity again = start(open);
        again.getBinding().btnBack.performClick();
        idle();
        await(() -> "该卡已使用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该卡已使用", ShadowToast.getTextOfLatestToast());
    }

    /** The park picker as the area card buy screen opens it for the card VC002 (all parks). */
    private static ParkPickerActivityCF parkPicker() throws Exception {
        // VC002's own type and park limit are passed as extras, as the buy screen passes them.
        JsonObject card = product("VC002");
        return start(new Intent(context(), ParkPickerActivityCF.class)
                .putExtra("areaCardType", card.get("areaCardType").getAsString())
                .putExtra("maxNbr", card.get("maxSportParknum").getAsInt()));
    }

    @Test
    public void parkPicker_eachKeystrokeShowsOnlyItsHits_noMatchShowsTheEmptyView() throws Exception {
        ParkPickerActivityCF picker = parkPicker();
        // Appends one character at a time, so every keystroke starts a search of its own.
        picker.searchEdit.append("市");
        await(() -> picker.searchAdapter.getCount() > 0);
        picker.searchEdit.append("民");
        await(() -> picker.searchAdapter.getCount() > 0);
        // The earlier search for "市" must not leave its hits behind: only the "市民" match remains.
        assertEquals(1, picker.searchAdapter.getCount());
        // No park matches, so the empty view is shown.
        picker.searchEdit.append("x");
        await(() -> picker.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, picker.emptyView.getVisibility());
    }

    @Test
    public void parkPicker_twoParksOfOneName_eachListedOnce() throws Exception {
        JsonArray parks = ((JsonObject) field("seed")).getAsJsonArray("parks");
        // Only the park number and org differ, so the name is repeated.
        JsonObject twin = parks.get(0).getAsJsonObject().deepCopy(); // a second 市民广场停车场, in another district
        twin.addProperty("plNo", "P901");
        twin.addProperty("orgId", "2");
        parks.add(twin);
        try {
            ParkPickerActivityCF picker = parkPicker();
            await(() -> picker.cityAdapter != null);
            // The city adapter must hold one entry per seeded park, twin included: two parks of
            // one name are neither merged nor duplicated.
            assertEquals(parks.size(), picker.cityAdapter.cities.size());
        } finally {
            // Removes the twin even on failure, leaving the shared seed as it was.
            parks.remove(parks.size() - 1);
        }
    }

    @Test
    public void cardScreens_leftBeforeTheReplies_noCrash() throws Exception {
        newUser();
        // Each screen is started and left before its replies. The helper must report no entries
        // for either.
        assertEquals(Collections.emptyList(), AppTestSupport.repliesAfterLeaving(new Intent(context(), CardMineActivity.class)));
        Intent buy = new Intent(context(), CardBuyActivity.class).putExtra("optType", "1");
        // The buy screen is checked in buy mode, optType "1".
        assertEquals(Collections.emptyList(), AppTestSupport.repliesAfterLeaving(buy));
    }
}
