/*
 * Checks that the editor's entry points lead to PremiumActivity. The premium text and the pro icon
 * start it only when the active network reports a Wi-Fi transport; otherwise they show the
 * snackbar. A pending offer notification shows a dialog that starts it when closed. Choreographer
 * frames are paused with a 16 ms delay, so layout passes run only as the looper clock advances.
 * Each helper idles 100 ms, about six frames, so posted work finishes before assertions.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import com.brarevia.gradientbackgroundquote.notifications.NotificationData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

/**
 * The editor's ways into the premium screen: txt_premium, img_pro and the offer notification.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumEntriesTest {

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void setOnline(boolean online) {
        // Replaces the active network's capabilities. An empty capability set reads as offline,
        // and adding TRANSPORT_WIFI makes it read as online.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private static HomeScreenActivity start() {
        HomeScreenActivity activity = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void assertPremiumStarted(HomeScreenActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call checks one more
        // start. That is why a check follows each click.
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void premiumTextAndProIconOpenThePremiumScreenOnlineOrShowTheSnackbarOffline() {
        setOnline(false);
        HomeScreenActivity activity = start();
        activity.premiumText.performClick();
        activity.proIcon.performClick();
        idle();
        // Both offline clicks must leave the started-activity queue empty, and the snackbar must
        // be shown or queued.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.snackbar.isShownOrQueued());

        setOnline(true);
        activity.premiumText.performClick();
        // Switching online needs no restart: the next click checks connectivity again and starts
        // the premium screen.
        assertPremiumStarted(activity);
        activity.proIcon.performClick();
        assertPremiumStarted(activity);
    }

    @Test
    public void theOfferNotificationLeadsToThePremiumScreen() {
        // The static field is assigned before start() so the notification is already pending when
        // HomeScreenActivity is created.
        NotificationData.pending = new NotificationData("offer", "Half price today");
        HomeScreenActivity activity = start();
        // Other dialogs may be shown at startup, so each shown dialog is matched by its message
        // text. Only the one with the offer text is dismissed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null && "Half price today".contentEquals(message.getText())) {
                // closing it, by its button or otherwise, opens the premium screen
                dialog.dismiss();
                idle();
            }
        }
        assertPremiumStarted(activity);
    }
}
