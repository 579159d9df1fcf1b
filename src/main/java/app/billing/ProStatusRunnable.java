/*
 * Runs on the splash screen's handler and branches on the pro flag stored in PreferenceUtility at
 * that moment. Paid users get a OneSignal tag and every font, color and gradient saved with its
 * premium flag cleared, then navigation after a delay. Free users get a tag and a SplashAdTask run
 * on the UI thread instead.
 */
package app.billing;

import android.util.Log;

import app.ui.listeners.SplashAdTask;

import com.onesignal.OneSignal;
import com.google.gson.Gson;
import com.brarevia.gradientbackgroundquote.models.ColorsData;
import com.brarevia.gradientbackgroundquote.models.FontsData;
import com.brarevia.gradientbackgroundquote.models.GradientData;
import com.brarevia.gradientbackgroundquote.ui.activity.SplashActivity;
import com.brarevia.gradientbackgroundquote.utils.EditorUtils;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import java.util.ArrayList;
import java.util.Objects;

public final class ProStatusRunnable implements Runnable {

    public final BillingHolder holder;

    public ProStatusRunnable(final BillingHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // The holder's callback must be the SplashActivity or this cast throws ClassCastException;
        // a null callback passes the cast and fails at the null check below.
        SplashActivity activity = (SplashActivity) this.holder.callback;
        Objects.requireNonNull(activity);

        Log.e("TAG", "onProChecked: " + PreferenceUtility.getProVersion(activity));

        if (PreferenceUtility.getProVersion(activity)) {
            // Purchased User
            OneSignal.sendTag("user_type", "Paid");
            ArrayList<FontsData> premiumFonts = new ArrayList<>();
            ArrayList<FontsData> fontsData = EditorUtils.getAllFonts(activity);
            // setPremium(false) changes each fetched item in place, and the same object goes into
            // the new list at index i, so both lists hold unlocked items.
            for (int i = 0; i < fontsData.size(); i++) {
                FontsData font = fontsData.get(i);
                font.setPremium(false);
                premiumFonts.add(i, font);
            }
            PreferenceUtility.setFontsRecent(activity, new Gson().toJson(premiumFonts));
            PreferenceUtility.setFontsRecent(activity, new Gson().toJson(fontsData));

            ArrayList<ColorsData> premiumColors = new ArrayList<>();
            ArrayList<ColorsData> colorsData = EditorUtils.getAllColors(activity);
            for (int i = 0; i < colorsData.size(); i++) {
                ColorsData color = colorsData.get(i);
                color.setPremium(false);
                premiumColors.add(i, color);
            }
            PreferenceUtility.setColorsRecent(activity, new Gson().toJson(premiumColors));
            PreferenceUtility.setColorsRecent(activity, new Gson().toJson(colorsData));

            ArrayList<GradientData> premiumGradients = new ArrayList<>();
            ArrayList<GradientData> gradientsData = EditorUtils.getAllGradients(activity);
            for (int i = 0; i < gradientsData.size(); i++) {
                GradientData gradient = gradientsData.get(i);
                gradient.setPremium(false);
                premiumGradients.add(i, gradient);
            }
            PreferenceUtility.setGradientsRecent(activity, new Gson().toJson(premiumGradients));
            PreferenceUtility.setGradientsRecent(activity, new Gson().toJson(gradientsData));

            // Navigation waits 3000 ms on the activity's handler; no ad is shown on this path.
            activity.handler.postDelayed(activity.offlineNavigateRunnable, 3000L);
        } else {
            // Free User
            OneSignal.sendTag("user_type", "Free");
            // The free path hands control to SplashAdTask on the activity's UI thread instead of
            // the timed navigation.
            activity.runOnUiThread(new SplashAdTask(activity));
        }
    }
}
