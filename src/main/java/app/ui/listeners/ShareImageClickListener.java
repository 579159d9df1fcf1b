/*
 * Builds a send intent that carries a file-provider uri for the saved image, or for the recording
 * when there is no image uri, and opens the system chooser with it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core.BaseClickListener;
import app.util.AppUtils;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.SaveAndShareActivity;

import java.io.File;

/**
 * Listener for clicking the share icon to share the saved image or video.
 */
public class ShareImageClickListener extends BaseClickListener {
	public ShareImageClickListener(SaveAndShareActivity activity)
	{
		this.activity=activity;
	}
	public final SaveAndShareActivity activity;

	@Override
	public void onClick(View view)
	{
		Intent intent = new Intent("android.intent.action.SEND");
		Uri uri;
		// The image wins when both uris are set. The file that is shared comes from testImagePath
		// or recordingPath, not from the uri fields themselves.
		if (activity.imageUri != null) {
			File file = new File(activity.testImagePath);
			uri = AppUtils.putFileUriExtra(activity, new StringBuilder(), ".fileprovider", activity, file, intent, "android.intent.extra.STREAM");
			intent.setType("image/*");
			// Flag 3 is read and write uri permission together (1 or 2), granted to the app's own
			// package.
			activity.grantUriPermission(activity.getPackageName(), uri, 3);
		} else if (activity.videoUri != null) {
			File file = new File(activity.recordingPath);
			uri = AppUtils.putFileUriExtra(activity, new StringBuilder(), ".fileprovider", activity, file, intent, "android.intent.extra.STREAM");
			intent.setType("video/*");
			activity.grantUriPermission(activity.getPackageName(), uri, 3);
		}
		// If neither uri is set, the chooser still opens, with an intent that has no type and no
		// stream.
		activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.share_image)));
	}

}
