/*
 * Handles the result of a screen launched from the home activity. On RESULT_OK it shows a copied
 * toast, puts the returned quoteText extra into the editor and moves the cursor to the end.
 */
package app.ui.listeners;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class QuoteCopyResultCallback implements ActivityResultCallback<ActivityResult> {
	  public QuoteCopyResultCallback(HomeScreenActivity paramHomeScreenActivity) {
	    this.activity = paramHomeScreenActivity;
	  }

	  public final void onActivityResult(ActivityResult activityResult) {
		  HomeScreenActivity homeScreenActivity = this.activity;
	        // The data intent is only read when the result is RESULT_OK. A cancelled result leaves
	        // the editor untouched.
	        if (activityResult.getResultCode() == Activity.RESULT_OK) {
	            Toast.makeText(homeScreenActivity, homeScreenActivity.getResources().getString(R.string.quote_copied),
	                    Toast.LENGTH_SHORT).show();
	            String quoteText = activityResult.getData().getStringExtra("quoteText");
	            homeScreenActivity.editText.setText(quoteText);
	            // A selection at the text length puts the cursor after the last character. For 12
	            // characters it sits at index 12.
	            homeScreenActivity.editText.setSelection(homeScreenActivity.editText.getText().length());
	        }
	  }
	  
	  public final HomeScreenActivity activity;
	}
