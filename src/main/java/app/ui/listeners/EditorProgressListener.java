/*
 * Feeds the progress of an editor job into the share activity's progress dialog, as a percentage.
 * On success it closes and resets the dialog, then runs a StoryShareRunnable on the UI thread with
 * the stored intent and target app. On failure it closes and resets the dialog and shows a toast.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.brarevia.gradientbackgroundquote.trim_utils.OnEditorListener;
import com.brarevia.gradientbackgroundquote.ui.activity.SaveAndShareActivity;

public class EditorProgressListener implements OnEditorListener {
	public EditorProgressListener(SaveAndShareActivity activity,Intent intent,String targetApp) {
		this.activity=activity;
	this.intent=intent;
	this.targetApp=targetApp;
	}
	
	public final SaveAndShareActivity activity;
	public final Intent intent;
	public final String targetApp;
	
	@Override
	public void onSuccess()
	{
		activity.trimProgressDialog.dismiss();
		activity.trimProgressDialog.setProgress(0);
		// The dialog is reset to zero before the share runs, so the next job starts from an empty
		// bar.
		activity.runOnUiThread(new StoryShareRunnable(this, this.intent, this.targetApp));
	}
	
	@Override
	public void onFailure()
	{
		// The dialog is closed and the toast shown through a main-looper Handler, so this works
		// whichever thread calls onFailure.
		new Handler(Looper.getMainLooper())
		{
			@Override
			public void handleMessage(Message input)
			{
				activity.trimProgressDialog.dismiss();
				activity.trimProgressDialog.setProgress(0);
				Toast.makeText(activity, "fail", Toast.LENGTH_LONG).show();
			}
			}.sendEmptyMessage(0);
	}
	
	@Override
	public void onProgress(float progress)
	{
		// A fraction of 0.5 becomes 50. The cast truncates, so 0.999 gives 99, not 100.
		activity.trimProgressDialog.setProgress((int)(progress*100));
	}
}
