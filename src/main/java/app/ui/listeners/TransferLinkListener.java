/*
 * Dialog button handler that closes the dialog and then opens the transfer link from remote config
 * in whichever app handles ACTION_VIEW for it.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brarevia.gradientbackgroundquote.remote_config_fetch.RemoteConfigUtils;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

import java.util.Objects;

public final class TransferLinkListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HomeScreenActivity homeScreenActivity = activity;
        Objects.requireNonNull(homeScreenActivity);
        dialog.dismiss();
        // The link is read at click time, not when the listener is built.
        String transferURL = RemoteConfigUtils.getTransferLink();
        // Uri.parse does not validate the text, so the value is passed to the intent as returned.
        Intent intentTransfer = new Intent(Intent.ACTION_VIEW, Uri.parse(transferURL));
        homeScreenActivity.startActivity(intentTransfer);

    }

    public TransferLinkListener(HomeScreenActivity activity) {
        this.activity = activity;
    }

    public final HomeScreenActivity activity;

}
