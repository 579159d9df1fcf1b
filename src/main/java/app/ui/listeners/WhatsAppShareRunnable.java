/*
 * Sends the output file at the activity's outputPath to the "com.whatsapp" or "com.whatsapp.w4b"
 * package, chosen by businessApp, through the share intent supplied by VideoPrepareListener. The
 * file is exposed as a FileProvider content URI and attached as the stream extra with its resolved
 * MIME type.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.brarevia.gradientbackgroundquote.R;

import java.io.File;

public final class WhatsAppShareRunnable implements Runnable {
    public final VideoPrepareListener parent;
    public final boolean businessApp;
    public final Intent intent;

    @Override
    public final void run() {
        File file = new File(parent.activity.outputPath);
        Uri uriForFile = FileProvider.getUriForFile(
                parent.activity, parent.activity.getPackageName() + ".fileprovider", file);
        // With setPackage the intent resolves only within that package; if it is not installed,
        // startActivity throws and the catch shows the generic error toast.
        this.intent.setPackage(businessApp ? "com.whatsapp.w4b" : "com.whatsapp");
        this.intent.putExtra("android.intent.extra.STREAM", uriForFile);
        this.intent.setType(parent.activity.getContentResolver().getType(uriForFile));
        this.parent.activity.grantUriPermission(parent.activity.getPackageName(), uriForFile, 3);
        // Any exception from starting the activity is caught, not only a missing app.
        try {
            this.parent.activity.startActivity(this.intent);
        } catch (Exception e) {
            Toast.makeText(parent.activity, parent.activity.getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
        }
    }

    public WhatsAppShareRunnable(VideoPrepareListener videoPrepareListener, boolean businessApp, Intent intent) {
        this.parent = videoPrepareListener;
        this.businessApp = businessApp;
        this.intent = intent;
    }
}
