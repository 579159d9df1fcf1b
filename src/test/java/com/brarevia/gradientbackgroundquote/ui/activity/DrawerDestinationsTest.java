/*
 * Covers the drawer's destinations and the screens driven by remote config: more apps, privacy
 * policy, the rating prompt, double-back exit, update and transfer notices, and the follow-up to
 * an opened push notification. fetchRemoteConfig writes JSON to a temporary file, points the
 * "remoteconfig.file" system property at it, and runs the app's own fetch. Fetched values stay in
 * static fields, so resetRemoteConfig fetches an empty object after each test to put the defaults
 * back. Frames are paused before each test, and every step that can animate idles a fixed amount
 * of simulated time.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.remote_config_fetch.RemoteConfigUtils;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** Drawer destinations, more apps, privacy, prompts, remote notices, push follow-ups. */
@RunWith(RobolectricTestRunner.class)
public class DrawerDestinationsTest {

    @Before
    public void pauseFrames() {
        // With paused frames and a 16 ms delay, home screen animations advance only as idle moves
        // the clock, not back to back.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Remote config values live in static fields: give the next tests the in-app defaults. */
    @After
    public void resetRemoteConfig() throws Exception {
        // The empty fetch has to run while the property still names a file. Only after that is the
        // property cleared.
        fetchRemoteConfig("{}");
        System.clearProperty("remoteconfig.file");
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Serves the given JSON through the remote config replacement and fetches as the app does. */
    private static void fetchRemoteConfig(String json) throws Exception {
        // Each call uses a new temporary file, removed when the JVM exits.
        File file = File.createTempFile("remoteconfig", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("remoteconfig.file", file.getPath());
        RemoteConfigUtils.fetchDataFromRemoteConfig(RuntimeEnvironment.getApplication());
        // idle(0) runs only the main-looper tasks already due, without moving the clock.
        idle(0);
    }

    private static HomeScreenActivity home() {
        HomeScreenActivity activity = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        idle(100);
        return activity;
    }

    private static Intent next(android.app.Activity activity) {
        // getNextStartedActivity consumes the intent, so successive calls see successive launches
        // in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void clickDrawerRow(HomeScreenActivity activity, int position) {
        RecyclerView.ViewHolder row = activity.drawerRecycler.findViewHolderForAdapterPosition(position);
        row.itemView.performClick();
        idle(100);
    }

    @Test
    public void drawerRowsOpenTheirDestinations() {
        HomeScreenActivity activity = home();
        // The drawer is laid out by hand over 600 by 4000 so that all the clicked rows exist as
        // view holders.
        activity.drawerRecycler.measure(0, 0);
        activity.drawerRecycler.layout(0, 0, 600, 4000);
        // Per the asserts, row 3 opens the watermark editor, row 5 more apps, row 7 a share
        // chooser and row 8 the privacy policy.
        clickDrawerRow(activity, 3);
        assertEquals(WatermarkEditActivity.class.getName(), next(activity).getComponent().getClassName());
        clickDrawerRow(activity, 5);
        assertEquals(MoreAppsActivity.class.getName(), next(activity).getComponent().getClassName());
        clickDrawerRow(activity, 7);
        assertEquals(Intent.ACTION_CHOOSER, next(activity).getAction());
        clickDrawerRow(activity, 8);
        assertEquals(PrivacyPolicyActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void moreAppsListsRemoteAppsAndOpensTheStorePage() throws Exception {
        // The value of "our_apps_1" is itself a JSON string holding an otherapps list. The store
        // link asserted below is app_short_url followed by app_package_name.
        fetchRemoteConfig("{\"our_apps_1\": \"{\\\"otherapps\\\":[{\\\"app_name\\\":\\\"Other app\\\","
                + "\\\"app_package_name\\\":\\\"org.example.other\\\",\\\"app_short_url\\\":\\\"https://apps.example/?id=\\\"}]}\"}");
        MoreAppsActivity activity = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        idle(100);
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 600, 2000);
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("https://apps.example/?id=org.example.other", next(activity).getDataString());

        // a config without the app list fetches again instead of crashing
        fetchRemoteConfig("{\"our_apps_1\": \"{}\"}");
        idle(100);
        // With no app list, the more-apps screen leaves its list without an adapter.
        assertEquals(null, Robolectric.buildActivity(MoreAppsActivity.class).setup().get().recyclerView.getAdapter());
    }

    @Test
    public void privacyPolicyLoadsItsPage() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        // Checks the page address the activity hands to its WebView.
        assertEquals("https://apps.example/privacy-policy", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void fifthStartAsksForRatingAndFiveStarsLeadToTheStore() {
        // A stored count of 4 makes this start the fifth one, which shows the rating dialog at
        // once.
        PreferenceUtility.setRating_count(RuntimeEnvironment.getApplication(), 4);
        HomeScreenActivity activity = home();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // Five stars and then rate-us lead to a follow-up dialog whose yes button opens the app's
        // own store page.
        rating.findViewById(R.id.rl_star5).performClick();
        rating.findViewById(R.id.rl_rate_us).performClick();
        idle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(next(activity).getDataString().endsWith("id=" + activity.getPackageName()));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        HomeScreenActivity activity = home();
        // The first press starts the exit window. After 2.1 seconds it has expired, so the second
        // press only starts a new window, and the third press, inside it, finishes the activity.
        activity.onBackPressed();
        idle(2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forcedUpdateNoticeExitsOnItsSecondButton() throws Exception {
        // "update_1" is a JSON object with an update list. For this entry the shown dialog's
        // negative button closes the app.
        fetchRemoteConfig("{\"update_1\": {\"update\":[{\"update_text\":\"New\",\"update_title\":\"New\","
                + "\"update_type\":\"2\",\"version_code\":\"9\"}]}}");
        HomeScreenActivity activity = home();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void transferNoticeOpensItsLink() throws Exception {
        // An enabled transfer entry shows a dialog whose positive button opens the entry's link.
        fetchRemoteConfig("{\"transfer_1\": {\"transfer\":[{\"enable\":\"1\",\"link\":\"https://apps.example/new\","
                + "\"transfer_text\":\"Moved\",\"transfer_title\":\"Moved\"}]}}");
        HomeScreenActivity activity = home();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("https://apps.example/new", next(activity).getDataString());
    }

    @Test
    public void openedLinkNotificationIsFollowedByTheEditor() throws Exception {
        OSNotification pushed = new OSNotification(
                new JSONObject().put("type", "link").put("message", "https://apps.example/news"));
        // The notification is received and opened before the home screen exists. Its message is
        // then opened as the data of the next started intent.
        OneSignal.openNotification(OneSignal.receiveNotification(pushed));
        HomeScreenActivity activity = home();
        assertEquals("https://apps.example/news", next(activity).getDataString());
    }
}
