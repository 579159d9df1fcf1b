/*
 * Tests MediaViewerActivity, which pages through the saved media starting at the position passed
 * in. setUp installs TestMediaStore with two jpgs. first has the larger ordering value, so it sits
 * at index 0 and second at index 1. open() builds the activity with position and title extras and
 * idles, and the asserts read mediaList, viewPager, selectedPosition, titleText and
 * bannerContainer. Share, info and delete are driven through the menu. Delete ends with a result
 * intent that tells the caller which position was removed.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MediaViewerActivityTest {

    private Uri first;
    private Uri second;

    @Before
    public void setUp() throws Exception {
        TestMediaStore.install();
        // The stored URIs are kept to compare with getAppendedIdUri and with the shared stream.
        first = TestMediaStore.add("first.jpg", 200);
        second = TestMediaStore.add("second.jpg", 100);
    }

    private static MediaViewerActivity open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaViewerActivity.class)
                .putExtra("position", position).putExtra("title", "tapped.jpg");
        MediaViewerActivity activity = Robolectric.buildActivity(MediaViewerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String name(MediaViewerActivity activity, int position) {
        return new File(activity.mediaList.get(position).getPath()).getName();
    }

    @Test
    public void bannerOnlyForFreeUsersOnline() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // A wifi transport on the active network makes the viewer see the device as online.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        assertTrue(open(0).bannerContainer.getChildAt(0) instanceof AdView);

        // Pro is set after the first open, so only the second, freshly built viewer has an empty
        // banner container.
        PreferenceUtility.setProVersion(RuntimeEnvironment.getApplication(), true);
        assertEquals(0, open(0).bannerContainer.getChildCount());
    }

    @Test
    public void opensTheTappedItem() {
        MediaViewerActivity activity = open(1);

        assertEquals(2, activity.mediaList.size());
        // The pager opens at the position extra.
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(second, activity.mediaList.get(1).getAppendedIdUri());
    }

    @Test
    public void swipeMovesPositionAndTitleToThePageShown() {
        MediaViewerActivity activity = open(0);

        activity.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        // Swiping updates the selected position and replaces the title with the shown item's file
        // name.
        assertEquals(1, activity.selectedPosition);
        assertEquals(name(activity, 1), activity.titleText.getText().toString());
    }

    @Test
    public void shareSendsTheItemShown() {
        MediaViewerActivity activity = open(1);

        shadowOf(activity).clickMenuItem(R.id.img_share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser carries the send intent in EXTRA_INTENT. Its stream is the shown item's URI,
        // with the jpg's MIME type.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(second, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("image/jpeg", send.getType());
    }

    @Test
    public void infoDescribesTheItemShown() {
        MediaViewerActivity activity = open(0);

        shadowOf(activity).clickMenuItem(R.id.img_info);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(name(activity, 0), ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(activity.mediaList.get(0).getPath(), ((TextView) dialog.findViewById(R.id.txt_path)).getText().toString());
        // The info dialog shows the item's name, full path and a formatted size.
        assertEquals("2 KB", ((TextView) dialog.findViewById(R.id.txt_size)).getText().toString());
    }

    @Test
    public void deleteRemovesTheItemShownAndReportsIt() {
        MediaViewerActivity activity = open(0);
        // Swiping to page 1 first checks that delete acts on the page shown, not on the page
        // opened.
        activity.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(activity).clickMenuItem(R.id.img_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The deletion is requested through an intent sender. The same code is fed back on the
        // next lines once confirmDelete has removed the item.
        assertEquals(13, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        TestMediaStore.confirmDelete();
        activity.onActivityResult(13, Activity.RESULT_OK, null);

        assertEquals(1, activity.mediaList.size());
        assertEquals(first, activity.mediaList.get(0).getAppendedIdUri());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result reports delPosition 1 so the caller can reload, and the viewer stays open on
        // the remaining item.
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("delPosition", -1));
        assertTrue(!activity.isFinishing());
    }
}
