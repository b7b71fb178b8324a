/*
 * Runs as a Robolectric test with native graphics, so the decor view really draws into a bitmap.
 * Each loop turn lets the main looper run two seconds of scheduled work and taps accept on the
 * consent screen. It then follows the next intent the current screen started, and stops when a
 * screen starts nothing that names a component.
 */
package com.sysavex.tianshui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import com.sysavex.tianshui.ui.activity.UserServiceAdminActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn test -Dtest=AppLauncher): boots the app from its manifest as a phone would,
 * with the backend replacement running, follows the screens it opens (accepting the terms as a new user
 * would), and writes a screenshot of what shows
 * to target/screen.png. Not a test of the suite (its name keeps it out of the default run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        AppTestSupport.backend();
        Activity shown = AppTestSupport.start(AppTestSupport.launcher());
        while (true) {
            // idleFor moves the looper clock forward two seconds, so delayed posts due in that
            // span run, not only pending ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            if (shown instanceof UserServiceAdminActivity) {
                // a new user: accept the service terms on the consent screen
                ((UserServiceAdminActivity) shown).binding.btnAccept.performClick();
            }
            Intent next = shadowOf(shown).getNextStartedActivity();
            // An intent without a component can't be turned into an activity class by start, so
            // the walk ends there.
            if (next == null || next.getComponent() == null) {
                break;
            }
            shown = AppTestSupport.start(next);
        }
        // A condition that never holds makes await run its full 10 seconds, so replies from the io
        // threads reach the last screen before the capture.
        AppTestSupport.await(() -> false);
        View root = shown.getWindow().getDecorView();
        // Size comes from the laid-out decor view; createBitmap throws if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative path, resolved against the working directory of the run.
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("showing " + shown.getClass().getName() + "; screenshot: " + out.getAbsolutePath());
    }
}
