/*
 * Restores the editor after a recording ends and reaches all state through owner.activity, the
 * HomeScreenActivity behind the RecordingCallback. The order is: dialog and layout listener,
 * overlays and progress reset, tooltip and pro icon, then the recorder is stopped and released
 * before the controls come back. Only then is SaveAndShareActivity started, so the file has been
 * finalised by stop() before it is opened.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.AppUtils;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.SaveAndShareActivity;
import com.brarevia.gradientbackgroundquote.utils.ImageUtils;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import java.io.File;

/**
 * Puts the editor back to its normal state after recording: dismisses the dialog, shows the
 * editing controls again and releases the player. It then opens SaveAndShareActivity with the
 * recorded file.
 */
public final class RecordingFinishedRunnable implements Runnable {
  public RecordingFinishedRunnable(HomeScreenActivity.RecordingCallback paramOwner) {
	  this.owner = paramOwner;
  }

  public final void run() {
	  ProgressDialog progressDialog = this.owner.activity.progressDialog;
	  // The null and isShowing checks mean dismiss runs only on a dialog that exists and is on
	  // screen.
	  if (progressDialog != null && progressDialog.isShowing()) {
		  this.owner.activity.progressDialog.dismiss();
	  }
	  // Registers the activity's global layout listener on the text field's view tree again.
	  this.owner.activity.editText.getViewTreeObserver().addOnGlobalLayoutListener(this.owner.activity.layoutListener);
  	  this.owner.activity.bannerContainer.setVisibility(View.VISIBLE);
  	  this.owner.activity.videoWatermarkView.setWatermark(false, this.owner.activity.watermarkBitmap);
	  this.owner.activity.videoWatermarkView.setVisibility(View.GONE);
	  this.owner.activity.storagePermissionGranted = false;
	  this.owner.activity.applyScreenRatio();
	  this.owner.activity.progressDialog.setProgress(0);
	  // Cancels pending progress ticks and zeroes the static counter, so the next recording starts
	  // counting from 0.
	  this.owner.activity.uiHandler.removeCallbacks(this.owner.activity.progressTicker);
	  HomeScreenActivity.progressCount = 0;
	  // The stored tooltip preference decides between showing and hiding it, so both branches
	  // leave the tooltip in a known state.
	  if (PreferenceUtility.getShowToolTip(this.owner.activity)) {
		  this.owner.activity.showTooltip();
	  }else {
		  this.owner.activity.hideTooltip();
	  }
	  // Pro users never see the pro icon. Everyone else gets it back.
	  if (PreferenceUtility.getProVersion(this.owner.activity)) {
		  this.owner.activity.proIcon.setVisibility(View.GONE);
	  }else {
		  this.owner.activity.proIcon.setVisibility(View.VISIBLE);
	  }
	  this.owner.activity.quoteIcon.setVisibility(View.VISIBLE);
	  // stop, reset and release run in this order. After release this player cannot be used again,
	  // so a new one is needed for the next playback.
	  this.owner.activity.recorder.stop();
	  this.owner.activity.recorder.reset();
	  this.owner.activity.recorder.release();
	  // Runs after the recorder is released, so the progress dialog is set up again for the next
	  // recording.
	  this.owner.activity.setupProgressDialog();
	  this.owner.activity.ratioIcon.setVisibility(View.VISIBLE);
	  this.owner.activity.playLayout.setVisibility(View.VISIBLE);
	  this.owner.activity.textTab.setVisibility(View.VISIBLE);
	  this.owner.activity.colorTab.setVisibility(View.VISIBLE);
	  this.owner.activity.gradientTab.setVisibility(View.VISIBLE);
	  this.owner.activity.saveFab.setVisibility(View.VISIBLE);
	  this.owner.activity.menuIcon.setVisibility(View.VISIBLE);
	  this.owner.activity.menuIcon.setVisibility(View.VISIBLE);
	  this.owner.activity.saveFab.setVisibility(View.VISIBLE);
	  // The text field is only made editable again when ImageUtils.isBack is set.
	  if (ImageUtils.isBack) {
		  this.owner.activity.editText.setVisibility(View.VISIBLE);
		  this.owner.activity.editText.setFocusableInTouchMode(true);
		  this.owner.activity.editText.requestFocus();
		  this.owner.activity.editText.setCursorVisible(true);
		}
	  // Each of the three counters is bumped once per finished recording.
	  this.owner.activity.incrementFontSelectCount();
	  this.owner.activity.incrementColorSelectCount();
	  this.owner.activity.incrementGradientSelectCount();
	  // The file name is fixed, so every recording uses the same path under savePath.
	  String path = AppUtils.appendTwoAndGet(new StringBuilder(), this.owner.activity.savePath, "/New Test Recording.mp4");
	  // Uri.parse on a bare absolute path gives a URI with no scheme. The extra therefore carries
	  // the plain path string, e.g. "<savePath>/New Test Recording.mp4".
	  Uri uri = Uri.parse(new File(path).getAbsolutePath());
	  // The extra keys "videoUri", "width" and "height" must match the ones SaveAndShareActivity
	  // reads. width and height pass the video size chosen for this recording.
	  this.owner.activity.startActivity(new Intent(this.owner.activity, SaveAndShareActivity.class)
			  .putExtra("videoUri", String.valueOf(uri)).
			  putExtra("width", this.owner.activity.videoWidth).
			  putExtra("height", this.owner.activity.videoHeight));
    }

  /**
   * The callback whose activity every step above reads and changes. It is set once in the
   * constructor.
   */
  public final HomeScreenActivity.RecordingCallback owner;
}
