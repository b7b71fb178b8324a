/*
 * Static helpers the Robolectric tests share: one backend replacement per JVM on the port the app
 * is set to call, the launcher intent, starting an activity through setup, polling with a time
 * limit, and a leave-before-reply scenario that holds io work. Tests run on the paused main
 * looper, so posted work runs only when idle is called. Helpers that reach the network need
 * backend() to have been called first.
 */
package com.sysavex.tianshui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.ParkingBackend;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Shared by the tests: the backend replacement on this machine, the launcher, and waiting for replies. */
public final class AppTestSupport {
    /**
     * Public so tests can call it directly (userState, stop, start); null until backend() has run.
     */
    public static ParkingBackend backend;

    private AppTestSupport() {
    }

    /** Starts one backend replacement for the whole run, on the port the api_base_url setting names. */
    public static synchronized ParkingBackend backend() throws Exception {
        // synchronized together with the null check gives one backend per JVM, even when several
        // test classes call this.
        if (backend == null) {
            backend = new ParkingBackend();
            // the port of the app's setting api_base_url (readable before any application is set up)
            String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
            // Takes the text between the api_base_url tag and the next '<'. The file is read
            // relative to the working directory, so the run must start from the module root.
            Matcher url = Pattern.compile("name=\"api_base_url\">([^<]*)<").matcher(strings);
            // find's result is not checked: if the setting is absent, group(1) throws
            // IllegalStateException.
            url.find();
            // getPort gives -1 when the url names no port.
            backend.start(URI.create(url.group(1)).getPort());
        }
        return backend;
    }

    public static Context context() {
        // The application Robolectric built from the manifest for the current test.
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher intent, as the home screen would send it, from the manifest. */
    public static Intent launcher() {
        // Null when the manifest declares no launcher activity.
        return context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
    }

    /** Starts the activity that the given intent names, through its whole create/start/resume. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        // Needs an explicit intent; a null component throws here.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and makes the activity visible.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        // Drains what the lifecycle posted to the main looper before the activity is handed back.
        idle();
        return controller.get();
    }

    public static void idle() {
        // Runs only the work that is due now; delayed posts wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies arrive from the io threads), at most 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock deadline, because the io threads run in real time, not on the looper's clock.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            // The sleep gives the io threads time to post replies between drains.
            Thread.sleep(20);
        }
        // One last drain for work posted in the final turn. A timeout does not fail here, so
        // callers assert afterwards.
        idle();
    }

    /**
     * Starts the screen that the intent names with its requests held back, leaves it (pause, stop, destroy), then
     * lets the requests go and their replies arrive; returns what reached the main thread's uncaught-exception
     * handler meanwhile (on a phone, a crash).
     */
    public static List<Throwable> repliesAfterLeaving(Intent intent) throws Exception {
        List<Runnable> held = new ArrayList<>();
        List<Throwable> crashes = new ArrayList<>();
        // Every task for the io scheduler goes into held instead of running, so no reply can come
        // before the activity is destroyed.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        // The test thread is the main thread here, so exceptions thrown from main-looper callbacks
        // land in crashes.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().pause().stop().destroy();
            // Index loop rather than for-each: a held task that queues more io work adds to held,
            // and that work runs too.
            for (int i = 0; i < held.size(); i++) held.get(i).run();
            idle();
        } finally {
            // Restored in finally, so a failure here doesn't leave io work held or exceptions
            // collected for later tests.
            RxJavaPlugins.setIoSchedulerHandler(null);
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        return crashes;
    }
}
