/*
 * Covers SaveAndShareActivity for a saved image and a recorded video. It checks gallery saves
 * through MediaStore, sharing to a chooser or to one installed package per button, trimming and
 * compressing video with ffmpeg before sharing, previewing in MediaPlayerDialog, and the exit ad
 * on back. setUp writes a 40x40 JPEG into the app-named folder of the external cache and sets
 * ImageUtils.finalBitmap. openImage passes that file as a URI, while openVideo passes a plain path
 * and a 90x160 size. Assertions read the started intent, the last MediaStore insert and the latest
 * toast, and the video tests need the ffmpeg and ffprobe executables on the host.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.utils.ImageUtils;
import com.google.android.gms.ads.StandInAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import app.media.player.MediaPlayerDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveAndShareActivityTest {
    private Application app;
    private File image, video;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The host keeps DCIM beside the external cache, not under external storage; and
        // FileProvider keeps the roots of an earlier test.
        ShadowEnvironment.setExternalStorageDirectory(app.getExternalCacheDir().toPath().getParent().getParent());
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        File dir = new File(app.getExternalCacheDir(), app.getString(R.string.app_name));
        // mkdirs is needed because the image file is written into this folder before any activity
        // opens.
        dir.mkdirs();
        image = new File(dir, "New Test Image.jpg");
        video = new File(dir, "New Test Recording.mp4");
        // One bitmap serves two roles: it is the static ImageUtils.finalBitmap and it is
        // compressed at quality 100 into the image file, so both are in place before any activity
        // opens.
        ImageUtils.finalBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(image)) {
            ImageUtils.finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    private SaveAndShareActivity openImage() {
        return Robolectric.buildActivity(SaveAndShareActivity.class, new Intent(app, SaveAndShareActivity.class)
                .putExtra("imageUri", Uri.fromFile(image).toString())).setup().get();
    }

    private SaveAndShareActivity openVideo() {
        return Robolectric.buildActivity(SaveAndShareActivity.class, new Intent(app, SaveAndShareActivity.class)
                .putExtra("videoUri", video.getAbsolutePath()).putExtra("width", 90).putExtra("height", 160)).setup().get();
    }

    /** An installed app with an activity that takes ACTION_SEND. */
    private void install(String pkg) throws Exception {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        pm.installPackage(info);
        // The package is installed first. Its .Share activity then gets a DEFAULT-category
        // ACTION_SEND filter for any MIME type, so a send aimed at that package resolves.
        ComponentName share = new ComponentName(pkg, pkg + ".Share");
        pm.addActivityIfNotPresent(share);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        pm.addIntentFilterForActivity(share, filter);
    }

    private Intent click(SaveAndShareActivity activity, int id) {
        // After draining the looper, returns the next started intent, or null when the click
        // started nothing.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for a share that runs after ffmpeg has finished on its own thread. */
    private Intent awaitShare(SaveAndShareActivity activity) throws InterruptedException {
        // Waits up to 300 rounds of 100 ms each, about thirty seconds of wall time, for ffmpeg to
        // finish and the share to start.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("nothing shared");
    }

    private static void assertSent(Intent sent, String pkg, String type) {
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(pkg, sent.getPackage());
        // The type is only checked by prefix, so any image/ or video/mp4 subtype passes. The
        // stream must be a content URI from the app's FileProvider authority, not a file URI.
        assertTrue(sent.getType(), sent.getType().startsWith(type));
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.brarevia.gradientbackgroundquote.fileprovider", stream.getAuthority());
    }

    private ContentValues lastInsert() {
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // The insert made by the latest save is the last one the shadow resolver recorded.
        return resolver.getInsertStatements().get(resolver.getInsertStatements().size() - 1).getContentValues();
    }

    @Test
    public void saveToGalleryWritesImageAndVideoToDcim() throws Exception {
        click(openImage(), R.id.rl_save);
        // A saved image must go under a DCIM relative path named after the app.
        assertEquals("DCIM/" + app.getString(R.string.app_name), lastInsert().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(app.getString(R.string.image_saved), ShadowToast.getTextOfLatestToast());

        // An empty file is enough for the video save. Its insert must be marked video/mp4 and
        // pending (IS_PENDING 1).
        assertTrue(video.createNewFile());
        click(openVideo(), R.id.rl_save);
        assertEquals("video/mp4", lastInsert().getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals(1, (int) lastInsert().getAsInteger(MediaStore.MediaColumns.IS_PENDING));
        assertEquals(app.getString(R.string.video_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareImageToEachTarget() throws Exception {
        SaveAndShareActivity activity = openImage();
        Intent chooser = click(activity, R.id.rl_more);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertSent(chooser.getParcelableExtra(Intent.EXTRA_INTENT), null, "image/");

        // With activity checking on, a start that no installed activity matches fails. So with
        // nothing installed, the two buttons must start nothing and show their not-installed
        // toasts instead.
        shadowOf(app).checkActivities(true);
        assertEquals(null, click(activity, R.id.rl_whatsapp));
        assertEquals(app.getString(R.string.wa_not_installed), ShadowToast.getTextOfLatestToast());
        assertEquals(null, click(activity, R.id.rl_instagram));
        assertEquals(app.getString(R.string.ig_not_installed), ShadowToast.getTextOfLatestToast());

        // Each pair is a package name and a button id stored as a string, parsed back with
        // Integer.parseInt. Installing the package just before the click makes that button send
        // straight to it.
        String[][] targets = {{"com.whatsapp", "" + R.id.rl_whatsapp}, {"com.facebook.katana", "" + R.id.rl_facebook},
                {"com.instagram.android", "" + R.id.rl_instagram}, {"com.snapchat.android", "" + R.id.rl_snapchat},
                {"com.linkedin.android", "" + R.id.rl_linkedin}};
        for (String[] target : targets) {
            install(target[0]);
            assertSent(click(activity, Integer.parseInt(target[1])), target[0], "image/");
        }

        // Even with its package installed, the rl_youtube button refuses an image with a toast and
        // starts nothing.
        install("com.google.android.youtube");
        assertEquals(null, click(activity, R.id.rl_youtube));
        assertEquals("Image can't be shared on Youtube", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareVideoTrimsForStoriesAndCompressesForWhatsApp() throws Exception {
        // Generates a 12-second, 64x64, 10 fps test video with ffmpeg's lavfi test source, and
        // requires exit code 0 before the activity opens.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=duration=12:size=64x64:rate=10", "-pix_fmt", "yuv420p", video.getAbsolutePath()).start();
        assertEquals(0, ffmpeg.waitFor());
        install("com.instagram.android");
        install("com.whatsapp");
        SaveAndShareActivity activity = openVideo();

        activity.findViewById(R.id.rl_instagram).performClick();
        assertSent(awaitShare(activity), "com.instagram.android", "video/mp4");
        // ffprobe prints only the duration in seconds. A result between 9 and 11 shows that the
        // 12-second input was actually cut.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
                activity.outputPath).start();
        double seconds = Double.parseDouble(new String(probe.getInputStream().readAllBytes()).trim());
        assertTrue("trimmed to " + seconds, seconds > 9 && seconds < 11);

        activity.findViewById(R.id.rl_whatsapp).performClick();
        assertSent(awaitShare(activity), "com.whatsapp", "video/mp4");
        // The second share writes a new output whose file name starts with compressed_video_, and
        // it replaces outputPath.
        assertTrue(new File(activity.outputPath).getName().startsWith("compressed_video_"));

        click(activity, R.id.img_saved);
        // The player dialog is found by its tag, and for a video it must show the savedVideo view.
        View player = activity.getSupportFragmentManager().findFragmentByTag("PlayMediaDialog").getView();
        assertEquals(View.VISIBLE, player.findViewById(R.id.savedVideo).getVisibility());
    }

    @Test
    public void aFailedTrimClosesItsProgressDialog() throws Exception {
        install("com.instagram.android");
        // nothing was recorded, so ffmpeg fails
        SaveAndShareActivity activity = openVideo();
        activity.findViewById(R.id.rl_instagram).performClick();
        // Polls until the latest toast reads "fail" or 300 rounds pass; by then the trim progress
        // dialog must be closed.
        for (int i = 0; i < 300 && !"fail".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("fail", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.trimProgressDialog.isShowing());
    }

    @Test
    public void previewOpensPlayerAndBackShowsExitAdForFreeUsers() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        SaveAndShareActivity activity = openImage();
        // Free users online get the banner and the native ad in its placeholder.
        assertEquals(1, activity.bannerContainer.getChildCount());
        assertEquals(1, activity.adPlaceholder.getChildCount());

        click(activity, R.id.img_saved);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("PlayMediaDialog");
        assertTrue(dialog instanceof MediaPlayerDialog);
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.savedImage).getVisibility());
        ((MediaPlayerDialog) dialog).getView().findViewById(R.id.rl_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // For a free user, back first shows a dialog. The activity must be finishing only after
        // DISPLAY_MILLIS of looper time has passed.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StandInAds.DISPLAY_MILLIS));
        assertTrue(activity.isFinishing());
    }
}
