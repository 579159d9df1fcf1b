/*
 * Checks whether an app-open ad appears over a screen when the app comes back from the background,
 * running under Robolectric with the app's own Application class. Each test passes one activity to
 * adOnReturn. That helper starts the activity, sends it to the background, brings it back, and
 * then looks for a showing dialog whose context wraps that same activity. setUp must run first, so
 * that process-wide foreground and background events are dispatched at all. The pro flag is
 * written to preferences before the activity is built, so it is already set during that run.
 */
package com.brarevia.gradientbackgroundquote.open_app_ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.brarevia.gradientbackgroundquote.RanginApp;
import com.brarevia.gradientbackgroundquote.ui.activity.PremiumActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.SplashActivity;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = RanginApp.class)
public class AppOpenManagerTest {

    @Before
    public void setUp() {
        // Android starts the process-lifecycle provider of the merged manifest; Robolectric does not
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    private static void idle() {
        // One second of simulated time covers ProcessLifecycleOwner's short delay before it
        // reports the app as stopped, so background and foreground events really happen between
        // steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // Opens a screen, sends the app to the background and brings it back: is an ad shown over it?
    private static boolean adOnReturn(Class<? extends Activity> screen) {
        // setup() drives create, start and resume, so the screen is fully in the foreground before
        // it is sent away.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        idle();
        // Pausing and stopping the only activity, followed by the idle, lets the process be
        // reported as in the background.
        controller.pause().stop();
        idle();
        // Restart and resume form the return to the foreground, which is when an ad would be put
        // over the screen.
        controller.restart().resume();
        boolean shown = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The dialog's context wraps the activity, so comparing its base context with
            // controller.get() counts only dialogs shown over this screen.
            shown |= dialog.isShowing() && ((ContextWrapper) dialog.getContext()).getBaseContext() == controller.get();
        }
        // Stopping again and idling lets lifecycle work still pending run before the test ends.
        controller.pause().stop();
        idle();
        return shown;
    }

    @Test
    public void freeUsersSeeTheAdOnReturn() {
        assertTrue(adOnReturn(PremiumActivity.class));
    }

    @Test
    public void proUsersDoNot() {
        // The flag is stored before adOnReturn builds the screen, so it is already set when the
        // return to the foreground happens.
        PreferenceUtility.setProVersion(RuntimeEnvironment.getApplication(), true);
        assertFalse(adOnReturn(PremiumActivity.class));
    }

    @Test
    public void theSplashDoesNot() {
        assertFalse(adOnReturn(SplashActivity.class));
    }
}
