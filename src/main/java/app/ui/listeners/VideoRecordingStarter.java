/*
 * Runnable that configures and starts a screen recording of the home screen's root view. It turns
 * the watermark on, shows the progress dialog and posts the progress ticker. It then builds a new
 * ScreenRecorder as a surface-source H.264 MPEG-4 recorder using the high camcorder profile's
 * frame rate. It sizes the recorder, copies the chosen size into videoWidth and videoHeight, and
 * picks the output file by platform version. If prepare or start throws an IOException, it resets
 * progress on the UI thread.
 */
package app.ui.listeners;

import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

import java.io.File;
import java.io.IOException;

import com.brarevia.gradientbackgroundquote.tools.ScreenRecorder;

/**
 * Runnable  to start the video recording process
 */
public final class VideoRecordingStarter implements Runnable {

    public final HomeScreenActivity activity;
    /**
     * When true, the size is derived from the root view in 9 and 16 steps instead of using the
     * view's exact size.
     */
    public final boolean useSquare;

    @Override
    public final void run() {
        HomeScreenActivity homeScreenActivity = activity;
        boolean useSquare = this.useSquare;

        homeScreenActivity.videoWatermarkView.setWatermark(true,
                homeScreenActivity.watermarkBitmap);
        //Set the progressbar view to visible
        homeScreenActivity.progressDialog.show();
        // The ticker is posted before the recorder is configured, so progress starts updating even
        // if prepare later fails.
        homeScreenActivity.uiHandler.post(homeScreenActivity.progressTicker);
        //Create a new object of Media recorder
        homeScreenActivity.recorder = new ScreenRecorder();
        //Configuration part for Recording of Video
        CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        // The calls follow MediaRecorder's required order: source first, then output format, then
        // encoder and size settings.
        homeScreenActivity.recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        homeScreenActivity.recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        homeScreenActivity.recorder.setVideoFrameRate(profile.videoFrameRate);
        homeScreenActivity.recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        // The encoding bit rate is 12,000,000 bits per second, which is 12 Mbps.
        homeScreenActivity.recorder.setVideoEncodingBitRate(12000000);
        // Integer division floors each side to whole 9 and 16 units. For example, a 1080x2000 view
        // gives width 120 and height 125, so newWidth is 1920 and newHeight is 1125.
        int width = homeScreenActivity.rootView.getWidth() / 9;
        int height = homeScreenActivity.rootView.getHeight() / 16;
        int newWidth = width * 16;
        int newHeight = height * 9;

        if(useSquare){
            // newHeight is passed as the width and newWidth as the height, so the 1080x2000
            // example records at 1125x1920.
            homeScreenActivity.recorder.setVideoSize(newHeight, newWidth);
            homeScreenActivity.videoWidth = newHeight;
            homeScreenActivity.videoHeight = newWidth;
        }else{
            //Set the Video Size to the layout size
            homeScreenActivity.recorder.setVideoSize(homeScreenActivity.rootView.getWidth(),
                    homeScreenActivity.rootView.getHeight());
            // The exact mode uses the root view's current pixel size, which is 0 for a view that
            // has not been laid out.
            homeScreenActivity.videoWidth = homeScreenActivity.rootView.getWidth();
            homeScreenActivity.videoHeight = homeScreenActivity.rootView.getHeight();
        }
        homeScreenActivity.recorder.previewView = homeScreenActivity.rootView;

        // On Android 10 and later, savePath must already be set by the activity. The file name is
        // fixed as New Test Recording.mp4 inside it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            //Get the saved path location
            homeScreenActivity.recorder.setOutputFile(new StringBuilder()
                    .append(activity.savePath).append("/New Test Recording.mp4").toString());
        } else {
            //If oS is lesser than 10 save the locations in the target files
            activity.savePath = activity.getSaveDirectory().getAbsolutePath();
            // The name already starts with a slash and a File.separator is appended before it, so
            // the path becomes dir//New Test Recording.mp4.
            activity.videoFileName = "/New Test Recording";

            homeScreenActivity.recorder.setOutputFile(new StringBuilder()
                    .append(activity.savePath)
                    .append(File.separator)
                    .append(activity.videoFileName)
                    .append(".mp4").toString());

        }
        //Add a recording error listener
        homeScreenActivity.recorder.setOnErrorListener(homeScreenActivity.recorderErrorListener);

        // Only IOException is caught here. prepare must succeed before start is called.
        try {
            // Prepares the configurations for the media recorder
            homeScreenActivity.recorder.prepare();
            //Start to get a recording
            homeScreenActivity.recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            // The reset goes through runOnUiThread so its view changes happen on the main thread,
            // whichever thread runs this task.
            activity.runOnUiThread(new ResetProgressRunnable(activity));
        }
    }

    public VideoRecordingStarter(HomeScreenActivity activity, boolean useSquare) {
        this.activity = activity;
        this.useSquare = useSquare;
    }
}
