/*
 * Runs the splash screen under Robolectric in three network and purchase states and checks where
 * each one leads. Every test sets connectivity through the ConnectivityManager shadow before it
 * builds the activity, then drives the main looper. idleFor moves the paused clock forward to test
 * timed navigation, while awaitMain polls in real time for work that another thread posts back.
 * Navigation is read from the activity shadow, which must report HomeScreenActivity as started and
 * the splash as finishing.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.brarevia.gradientbackgroundquote.models.ColorsData;
import com.brarevia.gradientbackgroundquote.utils.EditorUtils;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The app starts through RanginApp at the splash and moves on to the editor. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Gives the active network's capabilities a WiFi transport, so a check for a connected
     * transport passes; offline() removes the network instead.
     */
    private static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Robolectric's device starts with a cellular network: drop it. */
    private static void offline() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** The billing check runs on its own thread; its result comes back through the main looper. */
    private static void awaitMain(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times at 25 ms each, about five seconds of real time, and each round
        // runs whatever the other thread has posted to the main looper; the final assert fails the
        // test if the condition never became true.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void assertHomeStarted(SplashActivity splash) {
        // getNextStartedActivity takes the intent off Robolectric's list, so a later call returns
        // the next start or null; a null here fails on getComponent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineGoesHomeAfterThreeSeconds() {
        offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 2900 ms leaves the splash short of its three seconds, so nothing has started; the next
        // 100 ms crosses the mark.
        idleFor(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(100);
        assertHomeStarted(splash);
    }

    @Test
    public void onlineFreeUserSeesSplashInterstitialThenHome() throws Exception {
        online();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The ad appears as a dialog only after the result reaches the main thread, so the test
        // waits for any dialog rather than idling a fixed time.
        awaitMain(() -> ShadowDialog.getLatestDialog() != null);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(PreferenceUtility.getProVersion(splash));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Two seconds after the ad shows, it must be dismissed and home started.
        idleFor(2000);
        assertFalse(ad.isShowing());
        assertHomeStarted(splash);
    }

    @Test
    public void onlineProUserGetsEverythingUnlockedAndNoAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The pro flag is stored before the activity is built, so the splash reads it on its first
        // check.
        PreferenceUtility.setProVersion(app, true);
        online();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until the pro path has queued its delayed navigation on the activity's handler,
        // and only then asserts that every color is unlocked.
        awaitMain(() -> splash.handler.hasCallbacks(splash.offlineNavigateRunnable));
        for (ColorsData color : EditorUtils.getAllColors(app)) {
            assertFalse(color.isPremium());
        }
        // Three seconds runs the queued navigation; no dialog was ever created, so no ad was
        // shown.
        idleFor(3000);
        assertNull(ShadowDialog.getLatestDialog());
        assertHomeStarted(splash);
    }
}
