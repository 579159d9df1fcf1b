/*
 * Feeds a MediaRecorder's own input surface. start() posts this Runnable, and run() draws
 * previewView, scaled, into a locked canvas and reposts itself every 1000 / frameRate ms. stop()
 * and reset() remove pending frames before the superclass call. previewView must be set, and the
 * recorder prepared with a SURFACE source, before start(), because run() needs getSurface.
 */
package com.brarevia.gradientbackgroundquote.tools;

import android.graphics.Canvas;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;

/**
 * A MediaRecorder with a SURFACE video source that keeps drawing previewView into its input
 * surface, one frame per frame-rate tick on the main thread, from start() until stop() or reset().
 */
public class ScreenRecorder extends MediaRecorder implements Runnable {
    public View previewView;
    private final Handler frameHandler = new Handler(Looper.getMainLooper());
    /**
     * 30 is used unless setVideoFrameRate is called. With 30, the delay is 1000 / 30 = 33 ms after
     * integer division.
     */
    private int frameRate = 30;

    @Override
    public void setVideoFrameRate(int rate) {
        super.setVideoFrameRate(rate);
        frameRate = rate;
    }

    @Override
    public void start() {
        super.start();
        // The first frame is drawn as soon as the main looper gets to it after recording has
        // started.
        frameHandler.post(this);
    }

    @Override
    public void stop() {
        // Pending frames are removed before super.stop(), so no frame is drawn into a surface that
        // is being torn down.
        frameHandler.removeCallbacks(this);
        super.stop();
    }

    @Override
    public void reset() {
        frameHandler.removeCallbacks(this);
        super.reset();
    }

    @Override
    public void run() {
        Surface surface = getSurface();
        // lockHardwareCanvas is used from API 23, and the software canvas below that.
        Canvas canvas = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? surface.lockHardwareCanvas() : surface.lockCanvas(null);
        // The view is scaled to the video size, which may be snapped to 9:16.
        canvas.scale((float) canvas.getWidth() / previewView.getWidth(), (float) canvas.getHeight() / previewView.getHeight());
        previewView.draw(canvas);
        surface.unlockCanvasAndPost(canvas);
        // frameRate must be above 0. A rate of 0 makes this division throw ArithmeticException,
        // and a rate above 1000 gives a delay of 0.
        frameHandler.postDelayed(this, 1000 / frameRate);
    }
}
