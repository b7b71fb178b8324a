/*
 * Robolectric tests drive the feedback screens against the test backend. Each test makes a user
 * with newUser, starts activities, clicks views and waits with await or idle, then checks toasts,
 * photo counters and the user's JSON record, which holds the backend's "suggests" array. Both
 * @Before methods run before every test: one sets up the backend through AppTestSupport.backend,
 * the other grants camera and storage permissions, mounts external storage and installs a media
 * provider. The tests cover a full submission with gallery and camera photos, the refusal of empty
 * or too-long text, and a reply added to a seeded suggestion.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysavex.tianshui.ui.activity.IndexActivity;
import com.sysavex.tianshui.ui.activity.SuggestActivity;
import com.sysavex.tianshui.ui.activity.SuggestMyActivity;
import com.sysavex.tianshui.ui.activity.SuggestResponseActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Feedback: write a suggestion with photos, my suggestions, one suggestion's replies. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void backend() throws Exception {
        AppTestSupport.backend();
    }

    @Before
    public void phone() {
        // the user allowed the camera and storage, and the phone has its storage mounted
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registering under MediaStore.AUTHORITY sends the camera screen's media-store calls to
        // the provider below instead of Robolectric's default one.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreOfThePhone());
    }

    /** The phone's media store: keeps the row the camera screen asks for (Robolectric's own refuses the _data column). */
    public static final class MediaStoreOfThePhone extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * No cursor is returned and nothing is stored; only insert gives back a usable value.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * The values are dropped, and the given uri comes back with "1" appended, so a uri ending
         * in images/media becomes images/media/1.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, "1"); }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A picture as the camera or the gallery leaves it on the phone. */
    private static void picture(File file) throws Exception {
        // The gallery subfolder of the cache dir may not exist yet, and FileOutputStream cannot
        // create a missing parent.
        file.getParentFile().mkdirs();
        // A 640x480 bitmap in one colour, compressed as JPEG at quality 90, gives a real image
        // file the screen can decode.
        Bitmap b = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static String photoCount(SuggestActivity s) {
        return s.getLayoutRoot().tvCountPhoto.getText().toString();
    }

    /**
     * The add-photo cell comes after the photos, so with n photos it sits at row n; that is why
     * the calls pass 0 and then 1.
     */
    private static void openPhotoDialog(SuggestActivity s, int plusRow, int choice) {
        row(s.getLayoutRoot().rvPhoto, plusRow).findViewById(R.id.img_photo).performClick();
        // The click must be processed before the dialog exists, so getLatestDialog runs only after
        // idle.
        idle();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        idle();
    }

    @Test
    public void suggest_fromMeTab_typeTextPhotos_submit() throws Exception {
        JsonObject user = newUser();
        IndexActivity index = start(new Intent(context(), IndexActivity.class));
        index.findViewById(R.id.rl_last).performClick();
        idle();
        // Fragment 2 is the tab that the rl_last click opened; its ll_suggest entry leads to
        // SuggestActivity.
        index.presenter.fragments.get(2).getView().findViewById(R.id.ll_suggest).performClick();
        SuggestActivity s = start(next(index, SuggestActivity.class));
        // Type rows load asynchronously, so the test waits for all four before clicking row 1.
        await(() -> s.typeAdapter.getItemCount() == 4);
        row(s.getLayoutRoot().rvType, 1).findViewById(R.id.tv_choose_title).performClick();
        idle();
        // The counter reads "(photos / 3)" and starts at zero.
        assertEquals("(0 / 3)", photoCount(s));

        // from the gallery: the picker hands back the picture's address
        openPhotoDialog(s, 0, R.id.tv_pick_photo);
        Intent pick = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = new File(context().getCacheDir(), "gallery/park.jpg");
        picture(picked);
        // The picker's result carries the file Uri as data, the way a gallery returns a chosen
        // image.
        shadowOf(s).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        await(() -> photoCount(s).equals("(1 / 3)"));
        assertEquals("(1 / 3)", photoCount(s));

        // from the camera: it writes the picture where the screen asked
        openPhotoDialog(s, 1, R.id.tv_take_photo);
        Intent camera = shadowOf(s).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries no data; the screen reads the file at getPhotoPath, so the
        // picture must be written there before the result arrives.
        picture(new File(s.getPhotoPath()));
        shadowOf(s).receiveResult(camera, Activity.RESULT_OK, null);
        await(() -> photoCount(s).equals("(2 / 3)"));
        assertEquals("(2 / 3)", photoCount(s));

        // remove the camera's picture (the newest is first)
        row(s.getLayoutRoot().rvPhoto, 0).findViewById(R.id.img_delete).performClick();
        idle();
        assertEquals("(1 / 3)", photoCount(s));

        s.getLayoutRoot().suggestedt.setText("停车场出口道闸抬杆太慢");
        s.getLayoutRoot().btnSubmit.performClick();
        // A successful submit finishes the activity, so waiting for isFinishing covers the upload
        // and the post.
        await(s::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonArray suggests = arr(user, "suggests");
        assertEquals(1, suggests.size());
        JsonObject sent = suggests.get(0).getAsJsonObject();
        assertEquals("停车场出口道闸抬杆太慢", sent.get("suggestDesc").getAsString());
        // Type row 1 goes out as feedbackCode "2", and only the one photo left after the deletion
        // is sent.
        assertEquals("2", sent.get("feedbackCode").getAsString());
        assertEquals(1, sent.getAsJsonArray("pics").size());
        // Uploaded pictures come back as URLs on the local test server with any port and a .png
        // name, even though a JPEG was sent.
        assertTrue(sent.getAsJsonArray("pics").get(0).getAsString().matches("http://127.0.0.1:\\d+/files/.*\\.png"));
    }

    @Test
    public void suggest_emptyOrTooLongText_isRefused() throws Exception {
        JsonObject user = newUser();
        SuggestActivity s = start(new Intent(context(), SuggestActivity.class));
        await(() -> s.typeAdapter.getItemCount() == 4);
        s.getLayoutRoot().btnSubmit.performClick();
        idle();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // A 301-char array of '\0' with every char replaced by '慢' gives a 301-char text, one past
        // the 300 limit.
        s.getLayoutRoot().suggestedt.setText(new String(new char[301]).replace('\0', '慢'));
        s.getLayoutRoot().btnSubmit.performClick();
        idle();
        assertEquals("字数不能超过300`", ShadowToast.getTextOfLatestToast());
        // Neither refusal reaches the backend, and the screen stays open.
        assertEquals(0, arr(user, "suggests").size());
        assertTrue(!s.isFinishing());
    }

    @Test
    public void mySuggestions_openOne_showsRepliesAndSendsAReply() throws Exception {
        JsonObject user = newUser();
        JsonArray replies = new JsonArray();
        // The second reply's createDate is 100000 ms after the first.
        replies.add(obj("userType", 1, "suggestAnswer", "收费太贵", "createDate", 1_700_000_000_000L));
        replies.add(obj("userType", 2, "suggestAnswer", "已转交收费部门", "createDate", 1_700_000_100_000L));
        JsonObject mine = obj("id", "S-test-1", "suggestDesc", "收费太贵", "feedbackCode", "1");
        mine.add("pics", new JsonArray());
        mine.add("replies", replies);
        // The suggestion is seeded into the user's record before any screen opens, so the list
        // request finds exactly one item.
        arr(user, "suggests").add(mine);

        SuggestActivity s = start(new Intent(context(), SuggestActivity.class));
        s.getLayoutRoot().tvMyQuestion.performClick();
        SuggestMyActivity list = start(next(s, SuggestMyActivity.class));
        androidx.recyclerview.widget.RecyclerView rv = list.findViewById(R.id.rv_suggestions);
        await(() -> rv.getAdapter().getItemCount() == 1);
        View first = row(rv, 0);
        // The list row shows the description after the "Q： " prefix.
        assertEquals("Q： 收费太贵", ((TextView) first.findViewById(R.id.tv_one)).getText().toString());
        first.findViewById(R.id.root).performClick();

        SuggestResponseActivity detail = start(next(list, SuggestResponseActivity.class));
        // The two seeded replies are in the adapter before the new one is posted.
        await(() -> detail.adapter.getItemCount() == 2);
        assertEquals("收费太贵", detail.binding.tvOne.getText().toString());
        detail.binding.etSuggestion.setText("请尽快处理");
        detail.binding.btnSubmit.performClick();
        await(() -> detail.adapter.getItemCount() == 3);
        // The backend appends the reply to the same JsonArray the test seeded, so the test can
        // read it straight from replies.
        assertEquals(3, replies.size());
        assertEquals("请尽快处理", replies.get(2).getAsJsonObject().get("suggestAnswer").getAsString());
        // After a successful send the input field is cleared.
        assertEquals("", detail.binding.etSuggestion.getText().toString());
    }
}
