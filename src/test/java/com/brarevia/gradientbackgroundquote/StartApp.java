/*
 * Drives the app through at most four screens. Each pass builds the activity named by the current
 * intent, steps the paused main looper, saves a screenshot, then polls for the activity it starts,
 * whose intent drives the next pass. The looper and frames advance only through step, so timing
 * follows the device's virtual clock, apart from brief real sleeps. Only the first showing dialog
 * is captured.
 */
package com.brarevia.gradientbackgroundquote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app the way Android does, with Robolectric as the device: RanginApp, then the
 * manifest's launcher activity; the main looper's clock is stepped through the splash and every
 * activity started next is brought up in turn. A PNG of each screen reached is written to target/
 * (screen-splash.png, screen-home.png ...). Not part of the normal test run (pom.xml excludes it):
 * mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {
    private static final File OUT = new File("target");

    @Test
    public void start() throws Exception {
        // Frames come every 16 ms of the device's clock, as on a device, not back to back.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[StartApp] application: " + app.getClass().getName());
        // This is null when the manifest has no launcher activity, and then the loop does not run.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Set after the first dialog screenshot, so later dialogs on any screen are not saved.
        boolean adShot = false;
        // The cap of four ends the run even if screens keep starting new ones.
        for (int screens = 0; intent != null && screens < 4; screens++) {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            System.out.println("[StartApp] starting " + type.getName());
            // setup runs the activity through create, start, resume and visible, so its decor view
            // is attached and can be laid out.
            Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
            // The splash gets 1 s and later screens 300 ms before the first screenshot.
            step(screens == 0 ? 1000 : 300);
            // For example, HomeScreenActivity becomes HomeScreen, then Home, then screen-home.
            String name = "screen-" + type.getSimpleName().replace("Activity", "").replace("Screen", "").toLowerCase();
            shoot(activity.getWindow().getDecorView(), name);
            // Cleared so the polling loop below runs until this activity starts another one.
            intent = null;
            // Up to 15 s of the device's clock through the splash (its billing check runs on its
            // own thread), 2 s on a later screen.
            for (int ms = 0; ms < (screens == 0 ? 15000 : 2000) && intent == null; ms += 100) {
                step(100);
                // Idle steps do not wait for other threads, so a brief real-time pause lets
                // background work post its results back to the looper.
                Thread.sleep(5);
                // The latest dialog may already be dismissed, hence the isShowing check.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (!adShot && dialog != null && dialog.isShowing()) {
                    shoot(dialog.getWindow().getDecorView(), name + "-dialog");
                    adShot = true;
                }
                // getNextStartedActivity consumes the queued intent; null keeps the loop polling.
                intent = shadowOf(activity).getNextStartedActivity();
            }
            if (intent != null) {
                System.out.println("[StartApp] " + type.getSimpleName() + " started " + intent.getComponent().getClassName());
            }
        }
    }

    private static void step(long ms) {
        // idleFor moves the paused looper's clock forward and runs every task due, including
        // frames every 16 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void shoot(View view, String name) throws IOException {
        // A view that was never laid out has zero size, and createBitmap would throw on it.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            System.out.println("[StartApp] " + name + ": nothing laid out");
            return;
        }
        // ARGB_8888 keeps transparency, and draw renders the whole view tree into this software
        // canvas.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        OUT.mkdirs();
        File file = new File(OUT, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[StartApp] wrote " + file.getPath());
    }
}
