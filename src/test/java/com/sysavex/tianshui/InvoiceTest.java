/*
 * Robolectric tests drive the invoice screens against the backend from AppTestSupport and check
 * both the text on screen and what lands in the user's "invoices" array. paidOrder adds a car to
 * the user's JSON, runs a stay through the backend's car-in and car-out, and marks the record
 * paid, so the request screen has orders to list. openFromServiceTab goes from the main screen's
 * second tab to the request screen, waits for the expected number of orders and lays the list out.
 * After that, tick can click the list's rows.
 */
package com.sysavex.tianshui;

import static com.sysavex.tianshui.AppTestSupport.await;
import static com.sysavex.tianshui.AppTestSupport.context;
import static com.sysavex.tianshui.AppTestSupport.idle;
import static com.sysavex.tianshui.AppTestSupport.start;
import static com.sysavex.tianshui.MessagesNewsTest.arr;
import static com.sysavex.tianshui.MessagesNewsTest.newUser;
import static com.sysavex.tianshui.MessagesNewsTest.next;
import static com.sysavex.tianshui.MessagesNewsTest.obj;
import static com.sysavex.tianshui.MessagesNewsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysavex.tianshui.ui.activity.GetTicketNewActivity;
import com.sysavex.tianshui.ui.activity.IndexActivity;
import com.sysavex.tianshui.ui.activity.TicketAddResultActivity;
import com.sysavex.tianshui.ui.activity.TicketHistoryActivity;
import com.sysavex.tianshui.ui.activity.TicketHistoryDetialsActivity;
import com.sysavex.tianshui.ui.activity.TicketHistoryInfoActivity;

import java.lang.reflect.Method;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Invoices: ask for one for paid parking, the result page, history and detail. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    @Before
    public void backend() throws Exception {
        AppTestSupport.backend();
    }

    /** The user's car parks minutes at the park, leaves and pays; returns the order id. */
    private static String paidOrder(JsonObject user, String plate, String park, long minutes) throws Exception {
        // The check is a substring test on the cars array's JSON text. When the first test calls
        // this twice with the same plate, the car is added only once.
        if (!arr(user, "cars").toString().contains(plate))
            arr(user, "cars").add(obj("id", "CAR-" + plate, "carNumber", plate, "carNumberColor", "1", "examineState", "2", "examineStateMsg", ""));
        // The stay lasts the given number of minutes. The fee the tests expect follows from it:
        // 130 minutes bills 7.00 and 61 minutes bills 4.00, as the callers' comments work out.
        String orderId = AppTestSupport.backend().carIn(park, plate, "1", minutes);
        AppTestSupport.backend().carOut(orderId);
        // record is a private backend method, so it is reached by reflection to get the JSON
        // record for this order id.
        Method record = AppTestSupport.backend().getClass().getDeclaredMethod("record", String.class);
        record.setAccessible(true);
        JsonObject r = (JsonObject) record.invoke(AppTestSupport.backend(), orderId);
        // totalFee comes back as a string in cents, for example "700", and is stored as a number
        // in paid. payAt takes the exit time, so the record reads as paid in full when it left.
        r.addProperty("paid", Long.parseLong(r.get("totalFee").getAsString()));
        r.addProperty("payAt", r.get("outAt").getAsLong());
        return orderId;
    }

    /**
     * orders is the row count to wait for; the wait ends only when the adapter exists and holds
     * exactly that many orders.
     */
    private static GetTicketNewActivity openFromServiceTab(int orders) throws Exception {
        IndexActivity index = start(new Intent(context(), IndexActivity.class));
        index.findViewById(R.id.rl_find).performClick();
        idle();
        // fragments.get(1) is the fragment shown after rl_find is tapped; its view is read only
        // after idle() has let that tab show.
        index.presenter.fragments.get(1).getView().findViewById(R.id.btn_get_ticket).performClick();
        GetTicketNewActivity ask = start(next(index, GetTicketNewActivity.class));
        await(() -> ask.lvOrder.getAdapter() != null && ask.lvOrder.getAdapter().getCount() == orders);
        // The list is measured and laid out by hand at 1080 wide and up to 1920 high. Without
        // this, getChildAt in tick has no row views to click.
        ask.lvOrder.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        ask.lvOrder.layout(0, 0, 1080, 1920);
        return ask;
    }

    private static void tick(ListView list, int i) {
        // performItemClick needs the row view, its position and its id, the same arguments a real
        // tap would pass to the list's listener. idle() then lets the screen update its total.
        list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
        idle();
    }

    @Test
    public void askForInvoice_fromServiceTab_pickOrders_confirm_result() throws Exception {
        JsonObject user = newUser();
        paidOrder(user, "甘E7A001", "P001", 130);   // 3 h begun: 3.00 + 2 x 2.00 = 7.00
        paidOrder(user, "甘E7A001", "P002", 61);    // 2 h begun: 2.00 + 2.00 = 4.00
        GetTicketNewActivity ask = openFromServiceTab(2);

        tick(ask.lvOrder, 0);
        tick(ask.lvOrder, 1);
        // Both orders are ticked, so the total is 7.00 + 4.00 = 11.00.
        assertEquals("¥11.00", ask.tvMoney.getText().toString());
        ask.rbCompany.setChecked(true);
        ask.etName.setText("天水某某商贸有限公司");
        ask.etTaxid.setText("91620500MA000000X1");
        ask.etEmail.setText("fapiao@example.com");
        ask.findViewById(R.id.btn_commit).performClick();
        idle();

        // The commit button opens a confirmation dialog rather than sending at once, so the test
        // reads that dialog's type and amount first.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("企业", ((TextView) confirm.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("¥11.00", ((TextView) confirm.findViewById(R.id.tv_money)).getText().toString());
        confirm.findViewById(R.id.btn_commit).performClick();
        // The request screen finishes once the backend has taken the request; only then is the
        // stored invoice read.
        await(ask::isFinishing);

        JsonObject invoice = arr(user, "invoices").get(0).getAsJsonObject();
        // The total is stored in cents: 700 + 400 = "1100", with one detail entry for each ticked
        // order.
        assertEquals("1100", invoice.get("invoiceTotalFee").getAsString());
        assertEquals(2, invoice.getAsJsonArray("custInvoiceHisDetailDTOList").size());
        assertEquals("天水某某商贸有限公司", invoice.get("name").getAsString());
        assertEquals("91620500MA000000X1", invoice.get("taxid").getAsString());

        TicketAddResultActivity result = start(next(ask, TicketAddResultActivity.class));
        assertEquals(" 电子发票申请提交成功！", result.binding.tvContent.getText().toString());
        // The result page shows the amount with two spaces after the currency sign, unlike the
        // request screen.
        assertEquals("¥  11.00", result.binding.tvMoney.getText().toString());
        assertEquals("fapiao@example.com", result.binding.tvEmail.getText().toString());
    }

    @Test
    public void askForInvoice_noOrderPicked_orNoTitle_isRefused() throws Exception {
        JsonObject user = newUser();
        paidOrder(user, "甘E7A002", "P001", 130);
        GetTicketNewActivity ask = openFromServiceTab(1);
        ask.etName.setText("张三");
        ask.etEmail.setText("z@example.com");
        ask.findViewById(R.id.btn_commit).performClick();
        idle();
        assertEquals("请选择开票订单", ShadowToast.getTextOfLatestToast());

        tick(ask.lvOrder, 0);
        // A title of only spaces counts as empty.
        ask.etName.setText("  ");
        ask.findViewById(R.id.btn_commit).performClick();
        idle();
        assertEquals("请输入发票抬头", ShadowToast.getTextOfLatestToast());
        // None of the refusals above reached the backend.
        assertEquals(0, arr(user, "invoices").size());

        // 企业 needs a tax number; chosen back, 个人 goes out without one
        ask.etName.setText("张三");
        ask.rbCompany.performClick();
        ask.findViewById(R.id.btn_commit).performClick();
        idle();
        assertEquals("请输入纳税人识别号", ShadowToast.getTextOfLatestToast());
        ask.findViewById(R.id.rb_person).performClick();
        // The two type buttons exclude each other, so choosing the personal type clears the
        // company one.
        assertFalse(ask.rbCompany.isChecked());
        ask.findViewById(R.id.btn_commit).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("个人", ((TextView) confirm.findViewById(R.id.tv_type)).getText().toString());
        confirm.findViewById(R.id.btn_commit).performClick();
        await(ask::isFinishing);
        // A personal invoice is stored with invoiceBigType "0".
        assertEquals("0", arr(user, "invoices").get(0).getAsJsonObject().get("invoiceBigType").getAsString());
    }

    @Test
    public void history_fromResultPage_detailAndItsOrders() throws Exception {
        JsonObject user = newUser();
        // The invoice is put straight into the user's data with two orders and state "2", so
        // history has exactly one entry without going through a request.
        JsonArray details = new JsonArray();
        details.add(obj("orderId", "O-t1", "orderType", 1, "orderDate", 1_765_000_000_000L, "orderActFee", "700", "carNumber", "甘E7A003", "plName", "市民广场停车场"));
        details.add(obj("orderId", "O-t2", "orderType", 1, "orderDate", 1_765_000_100_000L, "orderActFee", "400", "carNumber", "甘E7A003", "plName", "大众路路侧停车位"));
        JsonObject invoice = obj("invoiceId", "INV-t1", "invoiceState", "2", "invoiceBigType", "0", "invoiceTotalFee", "1100", "invoiceUrl", "",
                "servicePhone", "0938-0000000", "custEmail", "me@example.com", "createDate", 1_765_000_200_000L, "name", "张三", "taxid", "");
        invoice.add("custInvoiceHisDetailDTOList", details);
        arr(user, "invoices").add(invoice);

        // The result page is started directly with the extras it displays, standing in for arrival
        // from a request.
        Intent fromAsk = new Intent(context(), TicketAddResultActivity.class).putExtra("flag", true).putExtra("name", "张三")
                .putExtra("taxid", "").putExtra("money", "1100").putExtra("email", "me@example.com").putExtra("msg", "开票申请已提交");
        TicketAddResultActivity result = start(fromAsk);
        result.binding.btnHistory.performClick();
        TicketHistoryActivity history = start(next(result, TicketHistoryActivity.class));
        // History loads asynchronously; the wait ends when the adapter holds the one seeded
        // invoice.
        await(() -> history.adapter.getItemCount() == 1);
        row(history.rv, 0).findViewById(R.id.fl_content).performClick();

        TicketHistoryDetialsActivity detail = start(next(history, TicketHistoryDetialsActivity.class));
        // State "2" is shown as sent to the email address.
        assertEquals("已发送电子邮箱", detail.binding.tvState.getText().toString());
        // The count comes from the two entries in custInvoiceHisDetailDTOList.
        assertEquals("该发票包含2笔交易", detail.binding.tvCount.getText().toString());
        assertEquals("me@example.com", detail.binding.tvEmail.getText().toString());
        // Resending goes through the backend, so the toast is awaited rather than read at once.
        detail.binding.btnSend.performClick();
        await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

        detail.binding.btnDetail.performClick();
        TicketHistoryInfoActivity info = start(next(detail, TicketHistoryInfoActivity.class));
        RecyclerView rows = info.findViewById(R.id.rv);
        assertEquals(2, rows.getAdapter().getItemCount());
        // A view for the second row exists, so both orders are bound into the list.
        assertTrue(row(rows, 1) != null);
    }

    @Test
    public void history_leftBeforeTheReply_noCrash() throws Exception {
        newUser();
        // The history screen is opened and left before its request answers; the test expects the
        // helper to report an empty list for it.
        assertEquals(Collections.emptyList(), AppTestSupport.repliesAfterLeaving(new Intent(context(), TicketHistoryActivity.class)));
    }
}
