package com.brarevia.gradientbackgroundquote.open_app_ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.brarevia.gradientbackgroundquote.RanginApp;
import com.brarevia.gradientbackgroundquote.ui.activity.PremiumActivity;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // Opens a screen, sends the app to the background and brings it back; true if an ad shows then
    private static boolean adOnReturn(Class<? extends Activity> screen) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        idle();
        System.out.println("DBG state " + androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        controller.pause().stop();
        idle();
        controller.start().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == null
                && !(dialog instanceof androidx.appcompat.app.AlertDialog);
    }

    @Test
    public void freeUsersSeeTheAdOnReturn() {
        assertTrue(adOnReturn(PremiumActivity.class));
    }

    @Test
    public void proUsersDoNot() {
        PreferenceUtility.setProVersion(RuntimeEnvironment.getApplication(), true);
        assertFalse(adOnReturn(PremiumActivity.class));
    }
}
