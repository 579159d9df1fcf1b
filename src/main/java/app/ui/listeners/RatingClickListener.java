/*
 * Handles the submit button of a rating dialog, using the star count held in the activity's
 * ratingStars. With no stars it only shows a toast and leaves the dialog open. Otherwise it
 * dismisses the dialog and resets the count. Ratings up to 4 then get a feedback message, and
 * higher ratings get a custom rate_next dialog. In that dialog the yes button goes to
 * RateYesClickListener, and the close and not-really buttons dismiss it.
 */
package app.ui.listeners;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.DisplayUtils;

import app.util.AppUtils;

public final class RatingClickListener implements View.OnClickListener {

  public final HomeScreenActivity activity;
  public final AlertDialog dialog;

  public RatingClickListener(HomeScreenActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    HomeScreenActivity activity = this.activity;
    AlertDialog dialog = this.dialog;

    int rating = activity.ratingStars;

    // Zero means no star was picked, so the dialog stays up and the user can choose one.
    if (rating == 0) {
      Toast.makeText(activity, activity.getResources().getString(R.string.rate_us_star),
          Toast.LENGTH_SHORT).show();
    } else {
      dialog.dismiss();
      // Resetting the count before the follow-up dialog makes the next rating dialog start with no
      // stars.
      activity.ratingStars = 0;
      // Ratings 1 to 4 get the feedback message, and 5 or more get the rate prompt.
      if (rating <= 4) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.RoundedCornersDialog);
        String text = activity.getResources().getString(R.string.feedback_text);
        dialogBuilder.setMessage(text);
        DialogInterface.OnClickListener listener = NoOpDialogListener.instance;
        dialogBuilder.setPositiveButton(activity.getResources().getString(R.string.ok), listener);
        AlertDialog alert = dialogBuilder.create();
        alert.show();
        // The color is applied after show() because getButton returns null before the dialog is
        // shown.
        AppUtils.setButtonColor(activity, R.color.colorPrimary, alert.getButton(DialogInterface.BUTTON_POSITIVE));
      } else {
        View rateView = LayoutInflater.from(activity)
            .inflate(R.layout.rating_dialog_rate_next, null);
        AlertDialog.Builder dialogBuilder;

        if (DisplayUtils.isTablet(activity)) {
          dialogBuilder = new AlertDialog.Builder(activity, R.style.mydialogTab);
        } else {
          dialogBuilder = new AlertDialog.Builder(activity, R.style.mydialog);
        }
        dialogBuilder.setView(rateView);
        // The dialog cannot be closed with back or an outside touch, only through its own buttons.
        dialogBuilder.setCancelable(false);

        AlertDialog ratingDialog = dialogBuilder.create();
        ratingDialog.show();

        TextView yesButton = rateView.findViewById(R.id.btn_yes);
        TextView notReallyButton = rateView.findViewById(R.id.btn_not_really);
        ImageView closeButton = rateView.findViewById(R.id.img_close);

        closeButton.setOnClickListener(new DismissDialogClickListener(ratingDialog));

        yesButton.setOnClickListener(new RateYesClickListener(activity, ratingDialog));

        notReallyButton.setOnClickListener(new DismissDialogClickListener(ratingDialog));
      }
    }
  }
}
