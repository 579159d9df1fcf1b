package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.ImageUtils;

public final class ShowBitmapMergeRunnable implements Runnable {
	public ShowBitmapMergeRunnable(HomeScreenActivity.SaveLayoutListener paramListener) {
	    this.owner = paramListener;
	  }

	  public final void run() {
		// The watermark must be shown before the views are captured, or it will be missing from
		// the bitmap. savingBitmap is assigned before the task starts.
		this.owner.activity.watermarkView.setWatermark(true, this.owner.activity.watermarkBitmap);
		this.owner.activity.previewBitmap = ImageUtils.getBitmapFromView(this.owner.activity.rootView);
		this.owner.activity.renderBitmap = ImageUtils.getBitmapFromView(this.owner.activity.watermarkView);
		this.owner.activity.savingBitmap = ImageUtils.mergeTwoBitmaps(this.owner.activity.previewBitmap, this.owner.activity.renderBitmap);
		this.owner.activity.new ImageSaveTask().execute(new Void[0]);
	  }

	  public final HomeScreenActivity.SaveLayoutListener owner;
}
