/*
 * Caps the activity's editText at 700 characters. When a change leaves more than that,
 * onTextChanged rewrites the field with the first 700 characters and moves the cursor to the end.
 * If the activity's limitDialogAllowed flag permits, it also shows a non-cancelable limit message.
 * The flag is then cleared and an EnableFlagRunnable built with this watcher is scheduled on the
 * main looper. The other two TextWatcher callbacks are empty.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AlertDialog;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.DisplayUtils;

import app.util.AppUtils;

public class CharacterLimitWatcher implements TextWatcher {

  public final HomeScreenActivity activity;

  public CharacterLimitWatcher(HomeScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Only lengths above 700 act. The two setText calls below fire this callback again, first with
    // 0 and then with exactly 700 characters, and both fail this test, so the truncation does not
    // repeat.
    if (s.length() > 700) {
      activity.editText.setText("");

      StringBuilder builder = new StringBuilder();

      char[] chars = s.toString().toCharArray();
      int maxChars = 700;

      // Copies characters 0 to 699, so a paste that brings the text to 705 characters keeps the
      // first 700 and drops the last 5.
      for (int index = 0; index < maxChars; ++index) {
        char value = chars[index];
        builder.append(value);
      }
      activity.editText.setText(builder.toString());
      // Puts the cursor after the last kept character, at index 700.
      activity.editText.setSelection(activity.editText.getText().length());
      // limitDialogAllowed is cleared below and EnableFlagRunnable is posted after 1000 ms. While the
      // flag is false, no dialog is shown.
      if (activity.limitDialogAllowed) {
        AlertDialog.Builder dialogBuilder;

        if (DisplayUtils.isTablet(activity)) {
          dialogBuilder = new AlertDialog.Builder(activity, R.style.RoundedCornersDialogTab);
        } else {
          dialogBuilder = new AlertDialog.Builder(activity, R.style.RoundedCornersDialog);
        }

        dialogBuilder.setCancelable(false);
        String string = activity.getResources().getString(R.string.limit_exceeded);
        dialogBuilder.setMessage(string);
        DialogInterface.OnClickListener listener = DismissAlertClick.instance;
        dialogBuilder.setPositiveButton(R.string.ok, listener);
        AlertDialog alert = dialogBuilder.create();
        if (alert.isShowing()) {
          alert.dismiss();
        } else {
          alert.show();
        }
        // The button color is set after show() because AlertDialog.getButton returns null until
        // the dialog has been shown.
        AppUtils.setButtonColor(activity, R.color.colorPrimary, alert.getButton(DialogInterface.BUTTON_POSITIVE));
      }
      activity.limitDialogAllowed = false;
      // The runnable runs on the UI thread one second later.
      new Handler(Looper.getMainLooper()).postDelayed(new EnableFlagRunnable(this), 1000);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
