/*
 * Exercises the watermark screen and its effect on the editor under Robolectric, with RanginApp as
 * the application. Helpers write real JPEG files into the app's external watermarks folder, and
 * start() builds the activity and idles the main looper so its list and adapter are filled. The
 * tests cover a selection saved through PreferenceUtility, the bitmap HomeScreenActivity loads,
 * deleting by long press, adding by pick and crop for a pro user, and the snackbar or premium
 * screen a free user gets, depending on the network.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.quotes.ui.CropDialogFragment;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.RanginApp;
import com.brarevia.gradientbackgroundquote.utils.ImageUtils;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;
import com.google.android.material.snackbar.Snackbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = RanginApp.class)
public class WatermarkEditActivityTest {
    private Application app;
    /**
     * Reassigned by every start(), so a test that starts twice reads the second instance.
     */
    private WatermarkEditActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a blank width-by-height ARGB bitmap as a JPEG at quality 90, replacing any existing
     * file, and returns the same File.
     */
    private File jpeg(File file, int width, int height) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private File ownWatermark(long ms) throws Exception {
        File dir = app.getExternalFilesDir("watermarks");
        dir.mkdirs();
        // Writes a 40 by 20 image, a 2:1 shape, which later lets a test tell it apart from the 3:1
        // default.
        return jpeg(new File(dir, "IMG_WATERMARK_" + ms + ".jpg"), 40, 20);
    }

    private void start() {
        activity = Robolectric.buildActivity(WatermarkEditActivity.class).setup().get();
        idle();
    }

    private View item(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so the looper is idled first; a null holder still ends in a NullPointerException.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        // With online false the capabilities carry no transport, so a check for a connected
        // transport fails even though the network itself remains.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Searches the view tree depth-first for a SnackbarLayout; any one found under the decor view
     * counts as shown.
     */
    private static boolean snackbarShown(View view) {
        if (view instanceof Snackbar.SnackbarLayout) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (snackbarShown(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void choosingAWatermarkIsRemembered() throws Exception {
        ownWatermark(2000L);
        ownWatermark(1000L);
        start();
        // Three items: the built-in IMG_WATERMARK.jpg at position 0 and the two files written
        // above.
        assertEquals(3, activity.watermarkAdapter.getItemCount());
        assertEquals("IMG_WATERMARK.jpg", activity.watermarkModels.get(0).getName());
        assertEquals("IMG_WATERMARK_1000.jpg", activity.watermarkModels.get(1).getName());

        // Clicking position 2 stores 2; building a new activity must read it back as the adapter's
        // selected item.
        item(activity.watermarkList, 2).performClick();
        assertEquals(2, PreferenceUtility.getWatermarkPosition(activity));

        start();
        assertEquals(2, activity.watermarkAdapter.selectedPosition);
    }

    @Test
    public void theEditorDrawsTheChosenWatermark() throws Exception {
        File own = ownWatermark(1000L);
        // Position 1 is the single own file, a 40 by 20 image.
        PreferenceUtility.setWatermarkPosition(app, 1);
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Bitmap drawn = Robolectric.buildActivity(HomeScreenActivity.class).setup().get().watermarkBitmap;
        // Loads the same file and scales it to 400; the editor's bitmap must have the same size.
        Bitmap expected = ImageUtils.scaleImage(ImageUtils.getBitmap(app, Uri.fromFile(own)), 400);
        assertEquals(expected.getWidth(), drawn.getWidth());
        assertEquals(expected.getHeight(), drawn.getHeight());
        // not the 3:1 default
        assertNotEquals(drawn.getHeight() * 3, drawn.getWidth());
    }

    @Test
    public void longPressDeletesAnOwnWatermarkAfterConfirming() throws Exception {
        File own = ownWatermark(1000L);
        start();
        // The built-in watermark at position 0 opens no dialog on a long press; the own file at
        // position 1 asks for confirmation.
        item(activity.watermarkList, 0).performLongClick();
        assertNull(ShadowDialog.getLatestDialog());

        item(activity.watermarkList, 1).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming must delete the file and its item, leaving one item, and the saved position
        // must fall back to 0.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(own.exists());
        assertEquals(1, activity.watermarkAdapter.getItemCount());
        assertEquals(0, PreferenceUtility.getWatermarkPosition(activity));
    }

    @Test
    public void proUserPicksCropsAndGetsTheNewWatermarkSelected() throws Exception {
        // The pro flag is set before start, so the add button opens the picker instead of the
        // premium path.
        PreferenceUtility.setProVersion(app, true);
        start();
        activity.findViewById(R.id.txt_add_watermark).performClick();
        // The request for a result is kept so that its intent can be answered with receiveResult.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A 200 by 100 pick; cropping it at 1:1 gives 100 by 100, which the final asserts check.
        File picked = jpeg(new File(app.getCacheDir(), "picked.jpg"), 200, 100);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();
        CropDialogFragment crop = (CropDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CropDialogFrag");
        View view = crop.requireView();
        // second ratio is 1:1
        item(view.findViewById(R.id.fixed_ratio_list), 1).performClick();
        view.findViewById(R.id.imgSave).performClick();
        // Polls up to 200 times at 10 ms, about two seconds of real time, running posted
        // main-thread work each round until the saved watermark appears as a second item; the
        // asserts below fail if it never does.
        for (int i = 0; i < 200 && activity.watermarkAdapter.getItemCount() < 2; i++) {
            Thread.sleep(10);
            idle();
        }

        assertEquals(2, activity.watermarkAdapter.getItemCount());
        // The new file must become position 1, be both saved and selected, and the crop dialog
        // must be gone.
        assertEquals(1, PreferenceUtility.getWatermarkPosition(activity));
        assertEquals(1, activity.watermarkAdapter.selectedPosition);
        Bitmap saved = BitmapFactory.decodeFile(activity.watermarkModels.get(1).getPath());
        assertEquals(100, saved.getWidth());
        assertEquals(100, saved.getHeight());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CropDialogFrag"));
    }

    @Test
    public void freeUserGetsTheSnackbarOfflineAndThePremiumScreenOnline() {
        // Offline, the add button must start no activity and must show a snackbar instead.
        setOnline(false);
        start();
        View add = activity.findViewById(R.id.txt_add_watermark);
        add.performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(snackbarShown(activity.getWindow().getDecorView()));

        setOnline(true);
        add.performClick();
        // Online, the same button starts PremiumActivity. Because that intent has been taken off
        // the list, the next read sees only the txt_go_pro launch.
        Intent premium = shadowOf(activity).getNextStartedActivity();
        assertNotNull(premium);
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        activity.findViewById(R.id.txt_go_pro).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
