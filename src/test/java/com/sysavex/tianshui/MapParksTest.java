/*
 * Robolectric tests of the map tab and the screens reached from it: park card and markers, park
 * details and list, place search, navigation, map queries, shortcuts and route guidance. Each test
 * builds its own scene by adding parks straight into the backend's seed JSON, simulating a GPS fix
 * and starting IndexActivity. It then waits until the card, markers, lists or dialogs show that
 * data. Taps go through real views, and started intents are checked and launched with next().
 * newPlace gives every test its own latitude band, so one test's nearby search never finds another
 * test's parks in the shared seed. Shared static state such as the places list, the chosen map app
 * and EventBus subscribers is restored in finally blocks.
 */
package com.sysavex.tianshui;

import static com.sysavex.tianshui.AppTestSupport.await;
import static com.sysavex.tianshui.AppTestSupport.context;
import static com.sysavex.tianshui.AppTestSupport.idle;
import static com.sysavex.tianshui.AppTestSupport.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysavex.tianshui.ui.activity.IndexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.parking.map.NearByMapFragment;
import backend.ParkingBackend;

/** The map tab, parks, place search, navigation, map query and promotions. */
@RunWith(RobolectricTestRunner.class)
public class MapParksTest {
    /**
     * One counter for place bands, park numbers and search names. Being static and atomic, its
     * values are never repeated within the JVM.
     */
    static final AtomicInteger NEXT = new AtomicInteger();
    static ParkingBackend backend;

    @Before
    public void backend() throws Exception {
        backend = AppTestSupport.backend();
    }

    // ------------------------------------------------------------ helpers

    /** The backend replacement's data (its seed, which it serves and changes). */
    static JsonObject data() throws Exception {
        // Reads the backend's private seed by reflection. It returns the object itself, so edits
        // to it are what the backend then serves.
        Field f = ParkingBackend.class.getDeclaredField("seed");
        f.setAccessible(true);
        return (JsonObject) f.get(backend);
    }

    /** A place of its own for each test: no other test's park lies within 30 km of it. */
    static double[] newPlace() {
        // Latitude is 36.0 plus half a degree per call, about 55 km apart: the first call gives
        // 36.5, the third 37.5. Longitude varies between 100.0 and about 101.0 with nanoTime.
        int n = NEXT.incrementAndGet();
        return new double[]{36.0 + n * 0.5, 100.0 + (System.nanoTime() % 1000) * 0.001};
    }

    /** Puts a park into the backend replacement; returns its number. */
    static String addPark(String name, double lat, double lng, int free, int total) throws Exception {
        // Type "2" is the default; the roadside tests pass "3", for which the card shows only the
        // total.
        return addPark(name, lat, lng, free, total, "2");
    }

    static String addPark(String name, double lat, double lng, int free, int total, String type) throws Exception {
        // A unique park number such as "T7_12345": the counter keeps it apart within a run, and
        // nanoTime keeps it apart across runs on the same backend.
        String no = "T" + NEXT.incrementAndGet() + "_" + System.nanoTime() % 100000;
        JsonObject p = new JsonObject();
        p.addProperty("plNo", no);
        p.addProperty("plName", name);
        p.addProperty("address", name + "路1号");
        p.addProperty("lat", lat);
        p.addProperty("lng", lng);
        p.addProperty("orgId", "1");
        p.addProperty("plType", type);
        // total and free are what the card and info screen show as "free/total", for example
        // "7/20". The rule text is checked on the info screen.
        p.addProperty("total", total);
        p.addProperty("free", free);
        p.addProperty("freeMinutes", 15);
        p.addProperty("firstHour", 300);
        p.addProperty("perHour", 200);
        p.addProperty("dayCap", 3000);
        p.addProperty("rule", name + "：首小时3元");
        // Appended to the seed's parks array, so the next park query already returns it.
        data().getAsJsonArray("parks").add(p);
        return no;
    }

    /** The phone's position, as the location stand-in reads it. */
    static void locateAt(double lat, double lng) {
        Application app = (Application) context();
        // Grants location here as well, so the helper works in tests that set no permissions of
        // their own.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        // Call this before starting the main screen so the map's first fix is this place.
        shadowOf(lm).simulateLocation(fix);
    }

    static IndexActivity index() throws Exception {
        return start(new Intent(context(), IndexActivity.class));
    }

    static NearByMapFragment map(IndexActivity index) {
        return (NearByMapFragment) index.presenter.fragments.get(0);
    }

    static BaiduMap baiduMap(IndexActivity index) {
        return ((MapView) map(index).getView().findViewById(R.id.map_main)).getMap();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static RecyclerView laidOut(RecyclerView rv) {
        // RecyclerViews are not laid out by themselves under Robolectric. Measuring and laying out
        // at 1080x1920 creates the view holders that findViewHolderForAdapterPosition returns.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    static View item(RecyclerView rv, int position) {
        // Throws a NullPointerException if the row is not within the laid-out area.
        return laidOut(rv).findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends Activity> T next(Activity from, String expected) throws Exception {
        // Consumes the next started intent, checks its class name, and starts that activity so the
        // test can keep going in it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected, intent.getComponent().getClassName());
        return start(intent);
    }

    /** The map tab, located at lat/lng, once its card shows the named park. */
    static IndexActivity mapShowing(double lat, double lng, String park) throws Exception {
        locateAt(lat, lng);
        IndexActivity index = index();
        View v = map(index).getView();
        // a later camera move hides the card until the parks near the new target come back
        await(() -> park.equals(text(v, R.id.tv_park_name)) && v.findViewById(R.id.cv_detials).getVisibility() == View.VISIBLE);
        assertEquals(park, text(v, R.id.tv_park_name));
        return index;
    }

    /** Taps the park's marker on the map, as a user picks a park before its details or a route. */
    static void tapMarkerOf(IndexActivity index, String park) {
        NearByMapFragment map = map(index);
        // Relies on the markers being added in the same order as the presenter's pot list, so
        // index i of one matches index i of the other.
        List<com.sysavex.tianshui.bean.PotInfo> pots = map.lookPotPresenter.getmPotInfos();
        for (int i = 0; i < pots.size(); i++) {
            if (park.equals(pots.get(i).getPotName())) {
                map.onMarkerClick(baiduMap(index).getMarkers().get(i));
                idle();
                return;
            }
        }
        throw new AssertionError(park + " has no marker");
    }

    // ------------------------------------------------------------ jobs

    @Test
    public void nearbyParks_markersAndCard_tapMarkerShowsThatPark() throws Exception {
        double[] at = newPlace();
        // The near park lies 0.001° north (about 111 m) and has free spaces; the far one lies
        // 0.02° north (about 2.2 km) and is full. The card shows the near one.
        addPark("近处停车场", at[0] + 0.001, at[1], 7, 20);
        addPark("远处停车场", at[0] + 0.02, at[1], 0, 50);
        IndexActivity index = mapShowing(at[0], at[1], "近处停车场");
        View v = map(index).getView();
        assertEquals(2, baiduMap(index).getMarkers().size());
        assertEquals(View.VISIBLE, v.findViewById(R.id.cv_detials).getVisibility());
        assertEquals("7/20", text(v, R.id.tv_park_left));
        // The card's distance is the Baidu distance formatted to one decimal place with "m", so
        // about 111 m appears as something like "111.2m".
        double metres = DistanceUtil.getDistance(new LatLng(at[0], at[1]), new LatLng(at[0] + 0.001, at[1]));
        assertEquals(new DecimalFormat("0.0").format(metres) + "m", text(v, R.id.tv_park_dis));
        assertEquals(at[0], baiduMap(index).getLocationData().latitude, 1e-6);

        // Tapping the far park's marker moves the card to it, including its full "0/50" count.
        tapMarkerOf(index, "远处停车场");
        assertEquals("远处停车场", text(v, R.id.tv_park_name));
        assertEquals("0/50", text(v, R.id.tv_park_left));
    }

    @Test
    public void nearbyParks_noneNear_cardHidden() throws Exception {
        double[] at = newPlace();
        locateAt(at[0], at[1]);
        IndexActivity index = index();
        View v = map(index).getView();
        // Waits for the location first, so the GONE state checked next comes after the nearby
        // search and not before it.
        await(() -> baiduMap(index).getLocationData() != null);
        await(() -> v.findViewById(R.id.cv_detials).getVisibility() == View.GONE);
        assertEquals(View.GONE, v.findViewById(R.id.cv_detials).getVisibility());

        // Navigation with no park nearby gives a toast instead of the park chooser.
        v.findViewById(R.id.btn_navi).performClick();
        await(() -> "附近暂无停车场".equals(toast()));
        assertEquals("附近暂无停车场", toast());
    }

    @Test
    public void parkInfo_fromTheCard_showsDetailsAndBerths() throws Exception {
        double[] at = newPlace();
        addPark("详情停车场", at[0] + 0.001, at[1], 9, 30);
        IndexActivity index = mapShowing(at[0], at[1], "详情停车场");
        tapMarkerOf(index, "详情停车场");
        map(index).getView().findViewById(R.id.btn_detail).performClick();
        // The class is named by string, and next() starts it so its own fields can be read.
        Activity info = next(index, "com.sysavex.tianshui.ui.activity.ParkInfoActivity");
        // The info screen loads its data asynchronously; an empty free-space text means the data
        // has not arrived yet.
        await(() -> !text(info.getWindow().getDecorView(), R.id.tv_park_left).isEmpty());
        assertEquals("详情停车场", ((TextView) info.findViewById(R.id.tv_park_name)).getText().toString());
        assertEquals("9/30", ((TextView) info.findViewById(R.id.tv_park_left)).getText().toString());
        assertEquals("详情停车场：首小时3元", ((TextView) info.findViewById(R.id.tv_park_rule)).getText().toString());
    }

    @Test
    public void parkList_listsTheParksNearTheMap_opensOne() throws Exception {
        double[] at = newPlace();
        // The nearer park is full and the farther one has 4 free spaces, so the list recommends
        // the farther one.
        addPark("列表甲停车场", at[0] + 0.001, at[1], 0, 10);
        addPark("列表乙停车场", at[0] + 0.003, at[1], 4, 10);
        IndexActivity index = mapShowing(at[0], at[1], "列表甲停车场");
        map(index).getView().findViewById(R.id.btn_park_list).performClick();
        Activity list = next(index, "com.sysavex.tianshui.ui.activity.ParkListNewActivity");
        RecyclerView rv = list.findViewById(R.id.rv_park);
        await(() -> rv.getAdapter().getItemCount() == 2 && !text(list.getWindow().getDecorView(), R.id.tv_recommend).isEmpty());
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("目的地停车场暂无空余车位，", ((TextView) list.findViewById(R.id.tv_recommend)).getText().toString());
        // the recommended park (logged whole by the presenter) is the free one near the place
        assertTrue(ShadowLog.getLogsForTag("tianshui").stream().anyMatch(l -> l.msg.contains("\"parkName\":\"列表乙停车场\"")));
        View second = item(rv, 1);
        assertEquals("列表乙停车场", text(second, R.id.tv_park_name));

        // The "more info" area of a row opens that park's details.
        second.findViewById(R.id.ll_more_info).performClick();
        Activity info = next(list, "com.sysavex.tianshui.ui.activity.ParkInfoActivity");
        assertEquals("列表乙停车场", ((TextView) info.findViewById(R.id.tv_park_name)).getText().toString());
    }

    @Test
    public void parkList_nothingNear_saysSo() throws Exception {
        double[] at = newPlace();
        // Started directly with map and location coordinates in an empty band, so the list loads
        // nothing and shows the toast.
        Intent intent = new Intent(context(), com.sysavex.tianshui.ui.activity.ParkListNewActivity.class)
                .putExtra("latitude", at[0]).putExtra("longitude", at[1])
                .putExtra("locLatitude", at[0]).putExtra("locLongitude", at[1]);
        Activity list = start(intent);
        RecyclerView rv = list.findViewById(R.id.rv_park);
        await(() -> "附近暂无车场".equals(toast()));
        assertEquals("附近暂无车场", toast());
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void navigation_nearestParksToChooseFrom_routePlannedOverTheStandIn() throws Exception {
        double[] at = newPlace();
        addPark("导航停车场", at[0] + 0.001, at[1], 5, 10);
        IndexActivity index = mapShowing(at[0], at[1], "导航停车场");
        map(index).getView().findViewById(R.id.btn_navi).performClick();
        // The navigation chooser is a dialog listing the nearest parks; only one exists in this
        // band.
        await(() -> ShadowDialog.getLatestDialog() instanceof com.sysavex.tianshui.ui.dialog.SelectParkForNaviDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView rv = dialog.findViewById(R.id.rv_park);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = item(rv, 0);
        assertEquals("导航停车场", text(row, R.id.tv_park_name));
        // Picking a row dismisses the chooser and starts route planning.
        row.findViewById(R.id.ll_more_info).performClick();
        idle();
        assertTrue(!dialog.isShowing());
        next(index, "com.sysavex.tianshui.ui.navi.DemoGuideQueryActivity");
    }

    @Test
    public void placeSearch_pickAResult_historyKeptAndCleared() throws Exception {
        double[] at = newPlace();
        // Made unique with the counter so the search returns exactly one result.
        String name = "搜索" + NEXT.incrementAndGet() + "号停车场";
        addPark(name, at[0] + 0.001, at[1], 3, 10);
        // The user stands one degree north, outside the park's nearby range, so the card can only
        // show it after the search.
        locateAt(at[0] + 1, at[1]);
        IndexActivity index = index();
        map(index).getView().findViewById(R.id.tv_search).performClick();
        // peek keeps the request intent, which is needed to deliver the result and to reopen the
        // search screen later.
        Intent searchIntent = shadowOf(index).peekNextStartedActivityForResult().intent;
        Activity search = next(index, "com.sysavex.tianshui.ui.activity.PoiSearchActivity");
        RecyclerView rv = search.findViewById(R.id.rv_poi);
        ((TextView) search.findViewById(R.id.et_search)).setText(name);
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        assertEquals(1, rv.getAdapter().getItemCount());
        item(rv, 0).findViewById(R.id.rl_poi).performClick();
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();

        // Delivers the picked place to the main screen the way onActivityResult would get it.
        shadowOf(index).receiveResult(searchIntent, Activity.RESULT_OK, result);
        View v = map(index).getView();
        await(() -> name.equals(text(v, R.id.tv_park_name)));
        assertEquals(name, text(v, R.id.tv_park_name));
        // the park lies 111 km from the user: its details come by its code
        v.findViewById(R.id.btn_detail).performClick();
        Activity info = next(index, "com.sysavex.tianshui.ui.activity.ParkInfoActivity");
        await(() -> !text(info.getWindow().getDecorView(), R.id.tv_park_left).isEmpty());
        assertEquals("3/10", text(info.getWindow().getDecorView(), R.id.tv_park_left));

        // Reopening search with an empty field shows the history, with the picked park in the
        // first row.
        Activity again = start(searchIntent);
        RecyclerView history = again.findViewById(R.id.rv_poi);
        await(() -> history.getAdapter() != null && history.getAdapter().getItemCount() > 0);
        assertEquals(name, text(item(history, 0), R.id.tv_poi));
        int last = history.getAdapter().getItemCount() - 1;
        // The last row holds the clear-history control; after tapping it the list is empty.
        item(history, last).findViewById(R.id.ll_bottom).performClick();
        await(() -> history.getAdapter().getItemCount() == 0);
        assertEquals(0, history.getAdapter().getItemCount());
    }

    @Test
    public void mapQuery_fromServiceTab_marksThePlacesFound() throws Exception {
        // A station near Lanzhou, far from the simulated fix, so the query must leave it out.
        // "lonTitude" is the key as the seed spells it.
        JsonObject far = new JsonObject();
        far.addProperty("keyword", "加油站");
        far.addProperty("title", "兰州远处加油站");
        far.addProperty("address", "兰州");
        far.addProperty("latitude", 36.06);
        far.addProperty("lonTitude", 103.83);
        data().getAsJsonArray("places").add(far);
        locateAt(34.58, 105.72);
        IndexActivity index = index();
        // rl_find switches to the service tab, fragment 1 of the presenter's list.
        index.findViewById(R.id.rl_find).performClick();
        idle();
        index.presenter.fragments.get(1).getView().findViewById(R.id.btn_gas_station).performClick();
        Activity query = next(index, "com.sysavex.tianshui.ui.activity.QueryMapActivity");
        assertEquals("加油站", ((TextView) query.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rv = query.findViewById(R.id.rv_location);
        await(() -> rv.getAdapter() != null);
        // the seed's two stations, nearest first; the one 240 km away is left out
        int expected = 2;
        assertEquals(expected, rv.getAdapter().getItemCount());
        assertEquals("中石油秦州加油站", text(item(rv, 0), R.id.tv_name_one));
        BaiduMap qmap = ((MapView) query.findViewById(R.id.map_view)).getMap();
        assertEquals(expected, qmap.getMarkers().size());
        // The navigate icon on a result row starts route planning for that place.
        item(rv, 0).findViewById(R.id.img_daohang).performClick();
        idle();
        next(query, "com.sysavex.tianshui.ui.navi.DemoGuideQueryActivity");
    }

    @Test
    public void mapQuery_nothingFound_saysSo() throws Exception {
        JsonArray places = data().getAsJsonArray("places");
        // A deep copy is kept because the list is cleared in place and must be refilled for the
        // other tests.
        JsonArray saved = places.deepCopy();
        try {
            while (places.size() > 0) places.remove(0);
            locateAt(34.58, 105.72);
            Intent intent = new Intent(context(), com.sysavex.tianshui.ui.activity.QueryMapActivity.class)
                    .putExtra("queryStr", "公交车").putExtra("ImageId", R.mipmap.ic_launcher);
            start(intent);
            await(() -> "附近暂无结果".equals(toast()));
            assertEquals("附近暂无结果", toast());
        } finally {
            // Restores the seed's places even if the test failed.
            places.addAll(saved);
        }
    }

    @Test
    public void shortcuts_openCarsAndParkingRecords() throws Exception {
        IndexActivity index = index();
        View v = map(index).getView();
        // The shortcuts work for a guest: the car list opens at once, and both record shortcuts
        // open one record screen on tabs 0 and 1.
        v.findViewById(R.id.ll_car_list).performClick();
        assertEquals("com.sysavex.tianshui.ui.activity.CarManagerActivity",
                shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        v.findViewById(R.id.ll_order).performClick();
        Intent orders = shadowOf(index).getNextStartedActivity();
        assertEquals("com.sysavex.tianshui.ui.activity.ParkRecordActivity2", orders.getComponent().getClassName());
        assertEquals(0, orders.getIntExtra("index", -1));
        v.findViewById(R.id.ll_pay_back).performClick();
        assertEquals(1, shadowOf(index).getNextStartedActivity().getIntExtra("index", -1));
    }

    @Test
    public void guide_withAMapAppInstalled_pickItAndTheRouteGoesToIt() throws Exception {
        // Registering this package makes the app find Baidu Maps installed, so the guide button
        // offers a map-app choice first.
        android.content.pm.PackageInfo baidu = new android.content.pm.PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(context().getPackageManager()).installPackage(baidu);
        double[] at = newPlace();
        addPark("引导停车场", at[0] + 0.001, at[1], 6, 10);
        IndexActivity index = mapShowing(at[0], at[1], "引导停车场");
        tapMarkerOf(index, "引导停车场");
        try {
            map(index).getView().findViewById(R.id.btn_abduction).performClick();
            Dialog select = ShadowDialog.getLatestDialog();
            assertTrue(select instanceof com.sysavex.tianshui.ui.dialog.MapSelectDialog);
            // Only installed map apps appear in the chooser, so the other choice is hidden.
            assertEquals(View.GONE, select.findViewById(R.id.tv_gaode).getVisibility());
            select.findViewById(R.id.tv_baidu).performClick();
            await(() -> ShadowDialog.getLatestDialog() instanceof com.sysavex.tianshui.ui.dialog.DialogNoAbduction);
            Dialog guide = ShadowDialog.getLatestDialog();
            assertEquals("引导停车场", text(guide.getWindow().getDecorView(), R.id.tv_park_name));
            assertEquals(text(map(index).getView(), R.id.tv_park_dis), text(guide.getWindow().getDecorView(), R.id.tv_distance));
            // the announcement of distance and free spaces ends, and guidance starts
            await(() -> shadowOf(index).peekNextStartedActivity() != null);
            assertTrue(!guide.isShowing());
            Intent route = shadowOf(index).getNextStartedActivity();
            assertEquals("com.baidu.BaiduMap", route.getPackage());
            // The route goes to the installed app through its URI scheme, with the park's latitude
            // as the destination.
            assertTrue(route.getDataString().startsWith("baidumap://map/direction?destination=latlng:" + (at[0] + 0.001)));
        } finally {
            // The choice is kept in a static field, so it is cleared here to keep later guide
            // tests from skipping the chooser.
            com.sysavex.tianshui.ui.dialog.MapSelectDialog.selectedMapApp = null;
        }
    }

    @Test
    public void guide_toARoadsideParkOfType3_announcedThenPlanned() throws Exception {
        double[] at = newPlace();
        addPark("路侧泊位", at[0] + 0.001, at[1], 2, 12, "3");
        IndexActivity index = mapShowing(at[0], at[1], "路侧泊位");
        View v = map(index).getView();
        // For type "3" the free-spaces text shows only the total, "12", not "free/total".
        assertEquals("12", text(v, R.id.tv_park_left));
        v.findViewById(R.id.btn_abduction).performClick();
        // With no map app chosen or installed in this test, the button goes straight to the
        // announcement dialog.
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof com.sysavex.tianshui.ui.dialog.DialogNoAbduction);
        assertEquals(text(v, R.id.tv_park_dis), text(guide.getWindow().getDecorView(), R.id.tv_distance));
        await(() -> shadowOf(index).peekNextStartedActivity() != null);
        next(index, "com.sysavex.tianshui.ui.navi.DemoGuideQueryActivity");
    }

    /** Counts the EventHomeBean events the map tab posts. */
    public static class HomeEvents {
        final List<Boolean> seen = new java.util.ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void on(com.sysavex.tianshui.bean.EventHomeBean e) {
            seen.add(e.getEvent());
        }
    }

    @Test
    public void orderShortcut_shownForAParkedCar_postsEventHomeBean() throws Exception {
        HomeEvents events = new HomeEvents();
        // The default bus is shared by the whole process, so the subscriber is removed in finally.
        org.greenrobot.eventbus.EventBus.getDefault().register(events);
        try {
            IndexActivity guest = index();
            await(() -> !events.seen.isEmpty());
            // For a guest the last event carries false and the order shortcut stays hidden.
            assertEquals(Boolean.FALSE, events.seen.get(events.seen.size() - 1));
            assertEquals(View.GONE, map(guest).getView().findViewById(R.id.ll_order).getVisibility());

            // After logging in as the seed user, who has a parked car, a new main screen posts
            // true and shows a nonzero order count.
            LoginAccountTest.passwordLogin(LoginAccountTest.SEED_PHONE, "123456");
            events.seen.clear();
            IndexActivity index = index();
            View v = map(index).getView();
            await(() -> events.seen.contains(Boolean.TRUE));
            assertEquals(View.VISIBLE, v.findViewById(R.id.ll_order).getVisibility());
            assertTrue(Integer.parseInt(text(v, R.id.count_order)) > 0);
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void routeButton_afterTheMainScreenIsRecreated_announcesThenPlans() throws Exception {
        double[] at = newPlace();
        addPark("重建路侧泊位", at[0] + 0.001, at[1], 3, 8, "3");
        locateAt(at[0], at[1]);
        // setup followed by recreate destroys the activity and rebuilds it with its saved state,
        // which also rebuilds the map tab.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class, new Intent(context(), IndexActivity.class)).setup();
        controller.recreate(); // e.g. the phone turned: the system makes the map tab again from its saved state
        IndexActivity index = controller.get();
        // The map tab is looked up through the fragment manager, since after recreate the added
        // NearByMapFragment is the one whose view is on screen.
        NearByMapFragment map = (NearByMapFragment) index.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NearByMapFragment && f.isAdded()).findFirst().get();
        View v = map.getView();
        await(() -> "重建路侧泊位".equals(text(v, R.id.tv_park_name)) && v.findViewById(R.id.cv_detials).getVisibility() == View.VISIBLE);
        v.findViewById(R.id.btn_abduction).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.sysavex.tianshui.ui.dialog.DialogNoAbduction);
        await(() -> shadowOf(index).peekNextStartedActivity() != null);
        next(index, "com.sysavex.tianshui.ui.navi.DemoGuideQueryActivity");
    }
}
