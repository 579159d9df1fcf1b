package app.ui.listeners;

import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class QuoteCopyResultCallback implements f.a.e.a {
	  public QuoteCopyResultCallback(HomeScreenActivity paramHomeScreenActivity) {
	    this.activity = paramHomeScreenActivity;
	  }

	  public final void a(Object paramObject) {
		  HomeScreenActivity homeScreenActivity = this.activity;
	        ActivityResult activityResult = (ActivityResult)paramObject;
	        // Only a value of -1 applies the quote. Any other result leaves the text field
	        // untouched and shows no toast.
	        if (activityResult.n == -1) {
	            Toast.makeText(homeScreenActivity, homeScreenActivity.getResources().getString(R.string.quote_copied),
	                    Toast.LENGTH_SHORT).show();
	            String quoteText = activityResult.o.getStringExtra("quoteText");
	            homeScreenActivity.editText.setText(quoteText);
	            // Moves the cursor after the last character of the new text, e.g. to position 5
	            // for "Hello".
	            homeScreenActivity.editText.setSelection(homeScreenActivity.editText.getText().length());
	        }
	  }
	  
	  public final HomeScreenActivity activity;
	}
