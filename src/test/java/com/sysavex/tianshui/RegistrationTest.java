/*
 * Walks the business-registration screens through Robolectric, from RegisterInfoListActivity to
 * the owner and shop forms and the result page. Each test gets a user JSON from newUser, fills the
 * form, feeds gallery pictures through pickFromGallery and submits, then reads that JSON's
 * "businesses" array to see what the backend received. Uploads, car lists and list reloads finish
 * on the main looper, so steps are separated by await or idle. A registration returning to the
 * list is imitated by handing the list an OK result for the intent it started, which makes it
 * reload.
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
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysavex.tianshui.ui.activity.CarAddActivity;
import com.sysavex.tianshui.ui.activity.RegisterInfoListActivity;
import com.sysavex.tianshui.ui.activity.RegisterShopActivity;
import com.sysavex.tianshui.ui.activity.RegisterShopOkActivity;
import com.sysavex.tianshui.ui.activity.RegisterUserActivity;
import com.sysavex.tianshui.ui.activity.WebViewActivityWithTitle;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Business registration: the list, register an owner, register a shop and see its result. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * Runs before every test: prepares the backend, grants camera and storage permissions so the
     * screens' permission checks pass, and reports external storage as mounted.
     */
    @Before
    public void phone() throws Exception {
        AppTestSupport.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** A picture in the phone's gallery. */
    private static Uri galleryPicture(String name) throws Exception {
        // Each call writes under the cache's gallery folder, and mkdirs is needed the first time
        // because FileOutputStream does not create parent directories.
        File file = new File(context().getCacheDir(), "gallery/" + name + ".jpg");
        file.getParentFile().mkdirs();
        // A solid 400x300 bitmap compressed as JPEG at quality 90 gives a real, decodable image
        // file for the screen to read and upload.
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff884422);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The file Uri is what a gallery would return as the result's data.
        return Uri.fromFile(file);
    }

    /** Hands the gallery's picture back to the screen that asked for it, and waits for its upload. */
    private static void pickFromGallery(Activity screen, String name, BooleanSupplier uploaded) throws Exception {
        // getNextStartedActivity removes the intent from the shadow's queue, so the screen must
        // have opened exactly the picker last; the ACTION_PICK check fails if it opened something
        // else.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answering with the pick intent itself gives onActivityResult the request code the screen
        // used.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryPicture(name)));
        await(uploaded);
        // Checked again after await so that an await that gave up without the upload fails the
        // test.
        assertTrue(uploaded.getAsBoolean());
    }

    private static RegisterInfoListActivity list() throws Exception {
        return start(new Intent(context(), RegisterInfoListActivity.class));
    }

    /**
     * Taps add on the list, waits for the type dialog, taps the chosen type, and returns what next
     * gives back for the screen the list started.
     */
    private static Intent chooseType(RegisterInfoListActivity list, int typeView, Class<?> screen) {
        list.findViewById(R.id.btn_add).performClick();
        // The dialog is only shown once the looper runs, so getLatestDialog needs this idle first.
        idle();
        ShadowDialog.getLatestDialog().findViewById(typeView).performClick();
        idle();
        return next(list, screen);
    }

    /**
     * Binds a car straight into the user's "cars" array, skipping CarAddActivity; the id is "CAR-"
     * plus the plate, e.g. "CAR-甘E9C012".
     */
    private static void addCar(JsonObject user, String plate) {
        arr(user, "cars").add(obj("id", "CAR-" + plate, "carNumber", plate, "carNumberColor", "1", "examineState", "2", "examineStateMsg", ""));
    }

    @Test
    public void registerOwner_fromList_carAddedOnTheWay_photos_agreement_submit() throws Exception {
        JsonObject user = newUser();
        RegisterInfoListActivity list = list();
        // With no registrations the list shows its empty view, ll_park_null.
        await(() -> list.ll_park_null.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.ll_park_null.getVisibility());

        Intent open = chooseType(list, R.id.tv_owner, RegisterUserActivity.class);
        // Built through a controller rather than start so the test can pause and resume this
        // screen after adding a car.
        ActivityController<RegisterUserActivity> c = Robolectric.buildActivity(RegisterUserActivity.class, open).setup();
        RegisterUserActivity reg = c.get();
        idle();
        TextView plate = reg.findViewById(R.id.edt_car_nbr);

        // no car yet: the screen sends the user to add one
        plate.performClick();
        // Tapping the plate field with no bound car only shows this toast and sends the user on to
        // CarAddActivity.
        assertEquals("请先绑定车牌", ShadowToast.getTextOfLatestToast());
        CarAddActivity add = start(next(reg, CarAddActivity.class));
        ((TextView) add.findViewById(R.id.et_car_number)).setText("甘E5B678");
        add.findViewById(R.id.btn_commit).performClick();
        await(add::isFinishing);
        // Pausing and resuming makes the screen fetch its car list again, which is how the car
        // just added becomes selectable.
        c.pause().resume();
        await(() -> !reg.getCarList().isEmpty());
        plate.performClick();
        idle();
        Dialog cars = ShadowDialog.getLatestDialog();
        // Tapping the first row's name in the car dialog puts that plate into the field.
        row(cars.findViewById(R.id.rv_car), 0).findViewById(R.id.tv_name_one).performClick();
        idle();
        assertEquals("甘E5B678", plate.getText().toString());

        ((TextView) reg.findViewById(R.id.edt_name_com)).setText("李四");
        ((TextView) reg.findViewById(R.id.edt_address)).setText("秦州区民主路1号");
        // The four slots fill, in order, the front ID, back ID, license and property paths that
        // the lambda checks.
        int[] slots = {R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four};
        for (int i = 0; i < 4; i++) {
            reg.findViewById(slots[i]).performClick();
            idle();
            // Unlike the shop form, the owner slots first show a chooser dialog, and its
            // pick-photo option opens the gallery.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_pick_photo).performClick();
            // The lambda needs an effectively final copy of the loop index.
            int n = i;
            pickFromGallery(reg, "owner" + i, () -> !new String[]{reg.getFrontIdPath(), reg.getBackIdPath(), reg.getLicensePath(), reg.getPropertyPath()}[n].isEmpty());
        }
        reg.findViewById(R.id.tv_rule).performClick();
        // Without this idle the debounce drops the next click.
        idle();   // ButterKnife's debouncing lets the next click through once the looper has run
        assertEquals(WebViewActivityWithTitle.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        ((CheckBox) reg.findViewById(R.id.cb_admin)).setChecked(true);
        // Submission is accepted only after the agreement box is ticked.
        reg.findViewById(R.id.btn_submit).performClick();
        await(reg::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());

        JsonObject sent = arr(user, "businesses").get(0).getAsJsonObject();
        // Owner registrations are sent as businessType 3; the shop test expects 4.
        assertEquals(3, sent.get("businessType").getAsInt());
        assertEquals("李四", sent.get("name").getAsString());
        // The phone is taken from the stored login, not typed into the form.
        assertEquals(SharedPreferencesUtil.getUserPhone(context()), sent.get("phone").getAsString());
        assertEquals("甘E5B678", sent.get("businessCarNumber").getAsString());
        // pics travels as a JSON string holding an array, one entry per uploaded photo.
        assertEquals(4, JsonParser.parseString(sent.get("pics").getAsString()).getAsJsonArray().size());

        // The list receives an OK result for the intent it started, as when the form finishes, and
        // reloads from the backend.
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, null);
        await(() -> list.adapter != null && list.adapter.getItemCount() == 1);
        View first = row(list.mRecycle, 0);
        assertEquals("业主认证", ((TextView) first.findViewById(R.id.tv_msg_title)).getText().toString());
        // A newly submitted owner record shows its title and the pending state.
        assertEquals("待审核", ((TextView) first.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void registerShop_fromList_submit_thenReviewedResultOpens() throws Exception {
        JsonObject user = newUser();
        // A car is bound beforehand, so the form's car list loads without the add-car detour.
        addCar(user, "甘E9C012");
        RegisterInfoListActivity list = list();
        Intent open = chooseType(list, R.id.tv_shop, RegisterShopActivity.class);
        RegisterShopActivity shop = start(open);
        // The car list arrives asynchronously; clicking carView before it has loaded would have
        // nothing to choose.
        await(() -> !shop.carList.isEmpty());
        shop.carView.performClick();
        idle();
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_car), 0).findViewById(R.id.tv_name_one).performClick();
        idle();
        ((TextView) shop.findViewById(R.id.edt_name_com)).setText("秦州小吃店");
        ((TextView) shop.findViewById(R.id.edt_address)).setText("秦州区大众路8号");
        ((TextView) shop.findViewById(R.id.tv_phone)).setText("13912345678");
        int[] slots = {R.id.img_farmer, R.id.img_shop, R.id.img_shop2, R.id.img_house};
        for (int i = 0; i < 4; i++) {
            // Each slot opens the gallery directly, with no chooser dialog, so pickFromGallery
            // finds the pick intent straight away.
            shop.findViewById(slots[i]).performClick();
            int n = i;
            // photoUrls[n] stays empty until that picture's upload has finished.
            pickFromGallery(shop, "shop" + i, () -> !shop.photoUrls[n].isEmpty());
        }
        ((CheckBox) shop.findViewById(R.id.cb_admin)).setChecked(true);
        shop.findViewById(R.id.btn_register).performClick();
        await(shop::isFinishing);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());

        JsonObject sent = arr(user, "businesses").get(0).getAsJsonObject();
        assertEquals(4, sent.get("businessType").getAsInt());
        assertEquals("秦州小吃店", sent.get("name").getAsString());
        assertEquals("甘E9C012", sent.get("businessCarNumber").getAsString());

        // Changing the recorded object in place changes what the backend returns on the next load,
        // so the list shows the shop as reviewed with state 2.
        sent.addProperty("examineState", 2);   // the review passes
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, null);
        await(() -> list.adapter != null && list.adapter.getItemCount() == 1);
        // Tapping a row opens RegisterShopOkActivity with the record's type, state and plate.
        row(list.mRecycle, 0).performClick();
        RegisterShopOkActivity ok = start(next(list, RegisterShopOkActivity.class));
        assertEquals("商户认证", ((TextView) ok.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("审核通过", ((TextView) ok.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("甘E9C012", ((TextView) ok.findViewById(R.id.tv_car_num)).getText().toString());
    }

    @Test
    public void register_emptyRequiredFields_areRefused() throws Exception {
        JsonObject user = newUser();
        addCar(user, "甘E1D345");
        RegisterUserActivity owner = start(new Intent(context(), RegisterUserActivity.class));
        ((TextView) owner.findViewById(R.id.edt_address)).setText("秦州区");
        owner.findViewById(R.id.btn_submit).performClick();
        idle();
        assertEquals("请输入业主名称", ShadowToast.getTextOfLatestToast());

        RegisterShopActivity shop = start(new Intent(context(), RegisterShopActivity.class));
        ((TextView) shop.findViewById(R.id.edt_name_com)).setText("小店");
        ((TextView) shop.findViewById(R.id.edt_address)).setText("秦州区");
        ((TextView) shop.findViewById(R.id.tv_phone)).setText("13912345678");
        // Setting carView's text directly stands in for the car dialog; the form is complete
        // except for its photos.
        shop.carView.setText("甘E1D345");
        shop.findViewById(R.id.btn_register).performClick();
        idle();
        assertEquals("请上传全部照片", ShadowToast.getTextOfLatestToast());
        // Neither refused form reaches the backend.
        assertEquals(0, arr(user, "businesses").size());
        assertTrue(!owner.isFinishing() && !shop.isFinishing());
    }
}
