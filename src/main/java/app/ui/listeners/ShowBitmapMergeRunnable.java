package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.ImageUtils;

public final class ShowBitmapMergeRunnable implements Runnable {
	public ShowBitmapMergeRunnable(HomeScreenActivity.WatermarkLayoutListener paramListener) {
	    this.owner = paramListener;
	  }

	  public final void run() {
		// The watermark must be shown before the views are captured, or it will be missing from
		// the bitmap. mergedBitmap is assigned before the task starts.
		this.owner.activity.watermarkView.showWatermark(true, this.owner.activity.watermarkBitmap);
		this.owner.activity.rootBitmap = ImageUtils.getBitmapFromView(this.owner.activity.rootView);
		this.owner.activity.watermarkViewBitmap = ImageUtils.getBitmapFromView(this.owner.activity.watermarkView);
		this.owner.activity.mergedBitmap = ImageUtils.mergeTwoBitmaps(this.owner.activity.rootBitmap, this.owner.activity.watermarkViewBitmap);
		this.owner.activity.new MergeBitmapTask().execute(new Void[0]);
	  }

	  public final HomeScreenActivity.WatermarkLayoutListener owner;
}
