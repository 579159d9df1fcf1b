/*
 * Checks both outcomes of the editor's save button. With nothing animating, it writes a JPEG into
 * the app-named folder of the external cache and opens SaveAndShareActivity with the file's URI.
 * In gradient preview mode it records an MP4 and passes its path and video size instead. Saving
 * and recording work off the main thread, so awaitStarted polls until an activity start appears.
 * Read-storage permission is granted and frames are paused before the editor is built.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.os.Looper;

import com.brarevia.gradientbackgroundquote.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

/** The editor's save button: a still image or, while a gradient animates, a recording. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveAndRecordTest {
    private Application app;
    private HomeScreenActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The editor re-applies its layout on every layout pass: frames wait for the clock.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
    }

    /** Idles the main looper in steps while background work (save task, render thread) runs. */
    private Intent awaitStarted(Duration step) throws InterruptedException {
        // Each of up to 100 rounds sleeps 20 ms of real time and then advances the looper by one
        // step. So the loop gives background work at least two seconds of wall time and 100 steps
        // of looper time before failing.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(step);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError("share screen not opened");
    }

    @Test
    public void saveWritesJpegAndOpensShareScreen() throws Exception {
        activity.findViewById(R.id.fab_save).performClick();
        Intent next = awaitStarted(Duration.ofMillis(200));

        // The expected output is the fixed name "New Test Image.jpg" in a folder named after the
        // app under the external cache directory.
        File jpeg = new File(new File(app.getExternalCacheDir(), app.getString(R.string.app_name)), "New Test Image.jpg");
        assertEquals(SaveAndShareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.fromFile(jpeg).toString(), next.getStringExtra("imageUri"));
        try (FileInputStream in = new FileInputStream(jpeg)) {
            // Every JPEG begins with the marker bytes 0xFF 0xD8, so reading those two shows that
            // the file holds JPEG data and not just any bytes.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the host's native surfaces take no drawing
    public void saveDuringGradientAnimationRecordsAndOpensShareScreen() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera 0 is registered as a back camera with a QUALITY_HIGH profile, giving the
        // recording a camera and a profile to use.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(
                30, CamcorderProfile.QUALITY_HIGH, 2, 2, 12000000, 30, 1920, 1080, 3, 96000, 44100, 2));
        // rl_play starts the gradient animation and sets previewMode, which turns the following
        // save into a recording.
        activity.findViewById(R.id.rl_play).performClick();
        assertTrue(activity.previewMode);

        activity.findViewById(R.id.fab_save).performClick();
        // Larger 500 ms steps give the recording more looper time to advance in each round.
        Intent next = awaitStarted(Duration.ofMillis(500));

        assertEquals(SaveAndShareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.savePath + "/New Test Recording.mp4", next.getStringExtra("videoUri"));
        // The recorded width must be positive, and both dimensions must reach the share screen
        // unchanged as the width and height extras.
        assertTrue(activity.videoWidth > 0);
        assertEquals(activity.videoWidth, next.getIntExtra("width", -1));
        assertEquals(activity.videoHeight, next.getIntExtra("height", -1));
    }
}
