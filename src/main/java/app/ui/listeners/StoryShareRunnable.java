/*
 * Shares the output file at the activity's outputPath through the given intent. run wraps the file
 * in a FileProvider content URI, adds it as the stream extra with the MIME type the content
 * resolver reports, then starts the intent. The targetApp key only picks which not-installed
 * message appears. A key other than "snap" or "insta" prepares the intent but never starts it.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.brarevia.gradientbackgroundquote.R;

import java.io.File;

public final class StoryShareRunnable implements Runnable {
   public final EditorProgressListener sharer;

   public final Intent intent;

   public final String targetApp;

   @Override
   public final void run() {
      // outputPath is read when run executes, so it must already name the finished file.
      File file = new File(sharer.activity.outputPath);
      // The authority is the package name plus ".fileprovider"; it must match a provider the app
      // declares, or getUriForFile throws.
      Uri uriForFile = FileProvider.getUriForFile(
              sharer.activity, sharer.activity.getPackageName() + ".fileprovider", file);
      this.intent.putExtra("android.intent.extra.STREAM", uriForFile);
      this.intent.setType(sharer.activity.getContentResolver().getType(uriForFile));
      this.sharer.activity.grantUriPermission(this.sharer.activity.getPackageName(), uriForFile, 3);
      String targetApp = this.targetApp;
      // The comparison is exact and case-sensitive, so "Snap" matches neither branch.
      if (targetApp.equals("snap")) {
         try {
            this.sharer.activity.startActivity(this.intent);
         } catch (ActivityNotFoundException e) {
            Toast.makeText(this.sharer.activity, this.sharer.activity.getResources().getString(R.string.sc_not_installed), Toast.LENGTH_SHORT).show();
         }
      } else if (targetApp.equals("insta")) {
         try {
            this.sharer.activity.startActivity(this.intent);
         } catch (ActivityNotFoundException e) {
            Toast.makeText(this.sharer.activity, this.sharer.activity.getResources().getString(R.string.ig_not_installed), Toast.LENGTH_SHORT).show();
         }
      }
   }

   public StoryShareRunnable(EditorProgressListener editorProgressListener, Intent intent, String targetApp) {
      this.sharer = editorProgressListener;
      this.intent = intent;
      this.targetApp = targetApp;
   }
}
