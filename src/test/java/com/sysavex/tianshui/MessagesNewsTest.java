/*
 * Robolectric tests that drive the message, news and promotion screens against the in-process
 * backend replacement. Each test writes its data into that backend's objects: a fresh logged-in
 * user's JSON, or the shared seed, which it trims back in a finally block. It then clicks through
 * real activities and reads both the views and the same JSON back to check what the app did.
 * Screens started by a click are only recorded, so `next` fetches the intent and `start` runs it.
 * Waits go through AppTestSupport's `await` and `idle`, because replies arrive on other threads
 * and then on the main looper.
 */
package com.sysavex.tianshui;

import static com.sysavex.tianshui.AppTestSupport.await;
import static com.sysavex.tianshui.AppTestSupport.context;
import static com.sysavex.tianshui.AppTestSupport.idle;
import static com.sysavex.tianshui.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysavex.tianshui.bean.QueryActivityByOrgIdRespnse;
import com.sysavex.tianshui.ui.activity.ActivityDetialsActivity;
import com.sysavex.tianshui.ui.activity.HomeActivityListActivity;
import com.sysavex.tianshui.ui.activity.IndexActivity;
import com.sysavex.tianshui.ui.activity.MessageActivity;
import com.sysavex.tianshui.ui.activity.MessagedetailActivity;
import com.sysavex.tianshui.ui.activity.NewsListActivity;
import com.sysavex.tianshui.ui.activity.WebViewActivityWithTitle;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Messages (list, detail, delete, the "me" tab's mark), the news list and a promotion's detail. */
@RunWith(RobolectricTestRunner.class)
public class MessagesNewsTest {
    /**
     * Shared source for phone numbers and message ids, so every value is unique within a run. The
     * seed comes from the clock so values also differ between runs. The cast applies before the
     * multiplication, so the start is at most 999,999 × 100 = 99,999,900, which still fits an int.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1_000_000) * 100);

    @Before
    public void backend() throws Exception {
        // Runs before every test so the backend replacement is up before any screen sends a
        // request; the helpers below reach into the same object.
        AppTestSupport.backend();
    }

    // ---- helpers shared by this area's tests

    /** A new user in the backend replacement, logged in on the phone as LoginPresenter stores it; returns its state. */
    static JsonObject newUser() throws Exception {
        // Builds an 11-digit number from "139" plus eight zero-padded digits. For example,
        // 12,345,601 gives "13912345601", and the modulo wraps larger counts back into eight
        // digits.
        String phone = "139" + String.format("%08d", PHONES.incrementAndGet() % 100_000_000);
        Object b = AppTestSupport.backend();
        Method newUser = b.getClass().getDeclaredMethod("newUser", String.class);
        Method login = b.getClass().getDeclaredMethod("login", JsonObject.class, boolean.class);
        newUser.setAccessible(true);
        login.setAccessible(true);
        JsonObject u = (JsonObject) newUser.invoke(b, phone);
        // The backend's `newUser` and `login` are private, hence the reflection. `login` answers
        // with an envelope whose "data" holds the token and user id the app must send.
        JsonObject data = ((JsonObject) login.invoke(b, u, false)).getAsJsonObject("data");
        // Writing token, user id, phone and login flag into SharedPreferences is what makes the
        // screens act as this user. The returned object is the backend's own record, so tests add
        // messages or cards to it and later read back what the backend changed.
        SharedPreferencesUtil.setToken(context(), data.get("token").getAsString());
        SharedPreferencesUtil.setUserId(context(), data.get("userId").getAsString());
        SharedPreferencesUtil.setPhone(context(), phone);
        SharedPreferencesUtil.setLoginFlag(context(), true);
        return u;
    }

    /** The backend replacement's seed data (news, activities, ...), which it serves to every user. */
    static JsonObject seed() throws Exception {
        // The seed is a private field of the backend object. The returned JsonObject is the live
        // one, so anything added here is served to every later request until it is removed.
        Field f = AppTestSupport.backend().getClass().getDeclaredField("seed");
        f.setAccessible(true);
        return (JsonObject) f.get(AppTestSupport.backend());
    }

    static JsonArray arr(JsonObject o, String key) {
        // Creates the array on first use, so callers can count or append without checking for it.
        // The returned array is the one stored in `o`, so appending to it changes `o`.
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /**
     * Takes alternating key and value arguments, where keys must be Strings. Numbers stay numeric
     * in the JSON and every other value goes through String.valueOf, so a null becomes the text
     * "null". An odd argument count runs past the end of the array.
     */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], String.valueOf(v));
        }
        return o;
    }

    /** Lays the list out so its rows exist, and returns row i's view. */
    static View row(RecyclerView rv, int i) {
        // A RecyclerView only creates view holders once it is measured and laid out. The exact
        // 1080 width and the tall AT_MOST height let many rows, such as all 21 news rows, be bound
        // at once. A row that is not laid out gives a null holder, and the `.itemView` then fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(19200, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 19200);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static Intent next(Activity from, Class<?> expected) {
        // Takes the oldest recorded start and removes it from the shadow's queue, so each call
        // sees the next screen. If nothing was started the intent is null and the test fails on
        // `getComponent`.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The news list as the services tab's "more news" opens it, its first page loaded. */
    static NewsListActivity newsListFromServiceTab() throws Exception {
        // Clicking `rl_find` selects the fragment at index 1, and `idle` lets it attach before its
        // view is searched.
        IndexActivity index = start(new Intent(context(), IndexActivity.class));
        index.findViewById(R.id.rl_find).performClick();
        idle();
        index.presenter.fragments.get(1).getView().findViewById(R.id.btn_more_news).performClick();
        NewsListActivity page = start(next(index, NewsListActivity.class));
        // The adapter is only set once the first page's reply has been handled, so this wait means
        // page one is on screen.
        await(() -> page.adapter != null);
        return page;
    }

    /**
     * Assumes the latest dialog is an AppCompat AlertDialog and presses its positive button. The
     * following `idle` runs whatever the click posted to the main looper.
     */
    static void confirmLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static JsonObject message(String type, String title, String content) {
        // Every field is a string, including the type. The id takes the next counter value, so
        // messages are never duplicated even across users.
        return obj("id", "M" + PHONES.incrementAndGet(), "msgType", type, "title", title, "msgContent", content, "msgTime", "2026-12-14 10:00:00");
    }

    private static int count(JsonArray messages, String type) {
        int n = 0;
        // Compares on msgType only. An entry without that key fails on `getAsString`.
        for (int i = 0; i < messages.size(); i++) if (type.equals(messages.get(i).getAsJsonObject().get("msgType").getAsString())) n++;
        return n;
    }

    // ---- tests

    @Test
    public void messages_meTabMark_listByType_detail_deleteAll() throws Exception {
        JsonObject user = newUser();
        // Two messages of type "1" and one of type "2". The list screen is expected to show one
        // row per type, hence two rows.
        JsonArray messages = new JsonArray();
        messages.add(message("1", "支付成功", "停车缴费5元"));
        messages.add(message("1", "支付成功", "停车缴费3元"));
        messages.add(message("2", "入场通知", "甘E12345驶入"));
        user.add("messages", messages);

        IndexActivity index = start(new Intent(context(), IndexActivity.class));
        // `rl_last` selects fragment index 2, the "me" tab whose view is read next.
        index.findViewById(R.id.rl_last).performClick();
        idle();
        View me = index.presenter.fragments.get(2).getView();
        // Posts the event that refreshes the "me" tab, so the unread mark reflects the messages
        // added above.
        index.presenter.postMyInfoEvent();
        idle();
        assertEquals(View.VISIBLE, me.findViewById(R.id.img_message).getVisibility());
        me.findViewById(R.id.ll_message).performClick();
        // The click itself clears the mark, before the list screen has even started.
        assertEquals(View.GONE, me.findViewById(R.id.img_message).getVisibility());

        MessageActivity list = start(next(index, MessageActivity.class));
        await(() -> list.adapter.getItemCount() == 2);
        assertEquals(2, list.adapter.getItemCount());
        View first = row(list.binding.rv, 0);
        // Row 0 shows the first message added of type "1", so the row carries that type's first
        // message content.
        assertEquals("停车缴费5元", ((TextView) first.findViewById(R.id.tv_msg_content)).getText().toString());
        first.findViewById(R.id.rl_card_info).performClick();

        Intent open = next(list, MessagedetailActivity.class);
        // The detail screen is told which type to list via the "msgType" extra.
        assertEquals("1", open.getStringExtra("msgType"));
        MessagedetailActivity detail = start(open);
        await(() -> detail.adapter.getItemCount() == 2);
        assertEquals(2, detail.adapter.getItemCount());
        // Two messages fit on one page, so the footer already reports that there is nothing more
        // to load.
        assertEquals("没有更多了", detail.footerBinding.tvLoadMoreMessage.getText().toString());

        detail.binding.deleteAll.performClick();
        idle();
        confirmLatestDialog();
        await(() -> detail.binding.tvNo.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, detail.binding.tvNo.getVisibility());
        // Deleting all from a type-"1" detail must remove only that type. The type-"2" message
        // stays in the backend's record.
        assertEquals(0, count(arr(user, "messages"), "1"));
        assertEquals(1, count(arr(user, "messages"), "2"));
    }

    @Test
    public void messages_noneShowsThePlaceholder() throws Exception {
        // An empty but present array, so the backend answers with no messages rather than a
        // missing list.
        newUser().add("messages", new JsonArray());
        MessageActivity list = start(new Intent(context(), MessageActivity.class));
        await(() -> list.binding.tvNo.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.binding.tvNo.getVisibility());
        // With nothing to list, the placeholder replaces the list instead of showing an empty one.
        assertEquals(View.GONE, list.binding.rv.getVisibility());
    }

    @Test
    public void messages_failedDeleteKeepsThem() throws Exception {
        JsonObject user = newUser();
        JsonArray messages = new JsonArray();
        messages.add(message("4", "系统消息", "版本更新"));
        user.add("messages", messages);
        Intent open = new Intent(context(), MessagedetailActivity.class).putExtra("msgType", "4");
        MessagedetailActivity detail = start(open);
        await(() -> detail.adapter.getItemCount() == 1);

        // From here on the app sends a token that differs from the one `login` issued. The delete
        // below is expected to be refused.
        SharedPreferencesUtil.setToken(context(), "expired");
        detail.binding.deleteAll.performClick();
        idle();
        confirmLatestDialog();
        // A refused delete leaves nothing on screen to wait for, so the test sleeps a fixed time
        // and then runs the main looper.
        Thread.sleep(500);
        idle();
        // Backend, adapter and placeholder must all still show the one message.
        assertEquals(1, count(arr(user, "messages"), "4"));
        assertEquals(1, detail.adapter.getItemCount());
        assertEquals(View.GONE, detail.binding.tvNo.getVisibility());
    }

    @Test
    public void news_fromServiceTab_pagesAndOpensOne() throws Exception {
        JsonArray news = arr(seed(), "news");
        int before = news.size();
        try {
            // Tops the seed up to exactly 21 news items. For example, with 3 seeded items it adds
            // 18, giving pages of 10, 10 and 1.
            for (int i = 1; i <= 20 - before + 1; i++)
                news.add(obj("noticeTitle", "测试新闻" + i, "publishUnit", "测试", "picAddress", "", "jumpUrl", "http://127.0.0.1/n" + i, "minutesAgo", 1));
            NewsListActivity page = newsListFromServiceTab();
            // Only the first page of 10 is loaded, and the footer offers more.
            assertEquals(10, page.adapter.getItemCount());
            assertEquals("加载更多", page.tv_load_more_message.getText().toString());
            // Each tap on the footer card loads the next page and appends it: 10 becomes 20, then
            // 21.
            page.mRlCardInfo.performClick();
            await(() -> page.adapter.getItemCount() == 20);
            page.mRlCardInfo.performClick();
            await(() -> page.adapter.getItemCount() == 21);
            assertEquals("没有更多了", page.tv_load_more_message.getText().toString());

            // Row 20 is the 21st item, the last one added here, so its link ends in n(21 −
            // before).
            row(page.mRecycle, 20).performClick();
            Intent web = next(page, WebViewActivityWithTitle.class);
            // The tapped row's jumpUrl reaches the web screen as its "path" extra.
            assertEquals("http://127.0.0.1/n" + (20 - before + 1), web.getStringExtra("path"));
            assertTrue(!start(web).isFinishing());
        } finally {
            while (news.size() > before) news.remove(news.size() - 1);
        }
    }

    @Test
    public void promotion_fromMapTab_listOpensItsDetail() throws Exception {
        JsonArray activities = arr(seed(), "activities");
        // A promotion for org "1" lasting 10 days. It is appended to the seed, so it becomes the
        // list's last row.
        activities.add(obj("url", "", "remark", "测试活动：周末停车半价", "orgId", "1", "days", 10));
        try {
            IndexActivity index = start(new Intent(context(), IndexActivity.class));
            index.presenter.fragments.get(0).getView().findViewById(R.id.ll_activity).performClick();
            HomeActivityListActivity list = start(next(index, HomeActivityListActivity.class));
            // The list shows every seeded activity, so the count to wait for is the seed array's
            // size.
            await(() -> list.adapter.getItemCount() == activities.size());
            RecyclerView rv = list.findViewById(R.id.rv_activity);
            // The click listener sits on `ll_content`, not on the whole row.
            row(rv, activities.size() - 1).findViewById(R.id.ll_content).performClick();

            Intent open = next(list, ActivityDetialsActivity.class);
            assertEquals("测试活动：周末停车半价", ((QueryActivityByOrgIdRespnse.DataBean) open.getSerializableExtra("data")).getRemark());
            ActivityDetialsActivity detail = start(open);
            assertEquals("测试活动：周末停车半价", detail.binding.tvContent.getText().toString());
            // The detail shows a start and an end date, each written with a four-digit year and
            // two-digit month and day.
            assertTrue(detail.binding.tvTime.getText().toString().matches("\\d{4}年\\d\\d月\\d\\d日-\\d{4}年\\d\\d月\\d\\d日"));
        } finally {
            // Removes only the promotion appended above, even if an assertion failed, so later
            // tests see the original seed.
            activities.remove(activities.size() - 1);
        }
    }

    @Test
    public void news_loadMorePastTheLastPage_thenAPublishedNewsComesWithTheNextTap() throws Exception {
        JsonArray news = arr(seed(), "news");
        int before = news.size();
        try {
            // Tops the seed up to exactly 20 items, two full pages, so the third tap asks for a
            // page that is empty.
            for (int i = 1; i <= 20 - before; i++)
                news.add(obj("noticeTitle", "测试新闻" + i, "publishUnit", "测试", "picAddress", "", "jumpUrl", "http://127.0.0.1/n" + i, "minutesAgo", 1));
            NewsListActivity page = newsListFromServiceTab();
            page.mRlCardInfo.performClick();
            await(() -> page.adapter.getItemCount() == 20);
            page.mRlCardInfo.performClick();
            // The empty page is reported by a toast rather than by the footer text.
            await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));

            // Published after the list has hit its end. The next tap is expected to fetch it
            // rather than stay stopped.
            news.add(obj("noticeTitle", "新发布", "publishUnit", "测试", "picAddress", "", "jumpUrl", "http://127.0.0.1/new", "minutesAgo", 0));
            page.mRlCardInfo.performClick();
            await(() -> page.adapter.getItemCount() == 21);
            assertEquals(21, page.adapter.getItemCount());
        } finally {
            while (news.size() > before) news.remove(news.size() - 1);
        }
    }

    @Test
    public void messageDetail_loadMoreFails_refreshShowsTheFirstPageOnce_nextTapLoadsPageTwo() throws Exception {
        JsonObject user = newUser();
        JsonArray messages = new JsonArray();
        // Eleven messages of one type: a first page of 10 and one more on page two.
        for (int i = 0; i < 11; i++) messages.add(message("1", "支付成功", "停车缴费" + i + "元"));
        user.add("messages", messages);
        MessagedetailActivity detail = start(new Intent(context(), MessagedetailActivity.class).putExtra("msgType", "1"));
        await(() -> detail.adapter.getItemCount() == 10);

        // With the backend stopped, the footer's load-more request fails.
        AppTestSupport.backend.stop();
        try {
            detail.footerBinding.tvLoadMoreMessage.performClick();
            // A loading dialog is shown while the request runs. Waiting for it to close means the
            // failure has been handled.
            await(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restarts on the port of the app's configured base URL so its requests reach the
            // backend again. Being in the finally block, this happens even if the wait above
            // failed.
            AppTestSupport.backend.start(android.net.Uri.parse(context().getString(R.string.api_base_url)).getPort());
        }
        detail.onRefresh(); // the swipe layout's listener, as a pull calls it
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The refresh shows page one once, with 10 rows and no duplicates added to what was
        // already listed.
        assertEquals(10, detail.adapter.getItemCount());
        detail.footerBinding.tvLoadMoreMessage.performClick();
        // The next tap must load page two and bring the 11th row, so the failed attempt must not
        // have moved the page on.
        await(() -> detail.adapter.getItemCount() == 11);
        assertEquals(11, detail.adapter.getItemCount());
    }

    @Test
    public void newsList_leftBeforeTheReply_noCrash() throws Exception {
        // Starts the news list and leaves it before its reply arrives. AppTestSupport must report
        // no entries for that.
        assertEquals(Collections.emptyList(), AppTestSupport.repliesAfterLeaving(new Intent(context(), NewsListActivity.class)));
    }
}
