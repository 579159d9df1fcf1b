/*
 * Checks the premium purchase screen under Robolectric in three cases. With a billing client that
 * is not ready, nothing gets bought. A purchase built with state 4 leaves the pro flag off. A
 * successful purchase update turns the flag on and clears the premium mark on every font, color
 * and gradient, and confirming its dialog then restarts the app at SplashActivity. Each test reads
 * the results back through PreferenceUtility and EditorUtils.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.ui.listeners.PurchaseUpdateListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.RanginApp;
import com.brarevia.gradientbackgroundquote.models.ColorsData;
import com.brarevia.gradientbackgroundquote.models.FontsData;
import com.brarevia.gradientbackgroundquote.models.GradientData;
import com.brarevia.gradientbackgroundquote.utils.EditorUtils;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = RanginApp.class)
public class PremiumActivityTest {
    private PremiumActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // Idling five seconds of looper time lets delayed main-thread work posted during setup run
        // first, so every test sees the screen in its settled state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static Purchase purchase(int state) throws Exception {
        // Builds a Purchase from a minimal JSON body in which only purchaseState varies, always
        // unacknowledged, with a fixed signature string.
        return new Purchase("{\"productId\":\"premium\",\"purchaseToken\":\"token\",\"purchaseState\":" + state
                + ",\"acknowledged\":false}", "signature");
    }

    @Test
    public void withoutThePlayStoreTheScreenStaysUnpaid() {
        assertFalse(activity.billingClient.isReady());
        assertEquals(activity.getString(R.string.loading_price), activity.priceText.getText().toString());
        // The buy tap comes while the client is not ready, so it must start no activity and must
        // not set the pro flag.
        activity.buyLayout.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(PreferenceUtility.getProVersion(activity));
    }

    @Test
    public void aPendingPurchaseUnlocksNothing() throws Exception {
        // Calls handlePurchase directly, bypassing the listener, so only the state check decides
        // the outcome.
        activity.handlePurchase(purchase(4));
        assertFalse(PreferenceUtility.getProVersion(activity));
    }

    @Test
    public void aPurchaseUnlocksEverythingAndRestartsAtTheSplash() throws Exception {
        // Goes through PurchaseUpdateListener, as a real update would, with response code 0 and a
        // single purchase in state 0.
        new PurchaseUpdateListener(activity).onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(0).build(), Collections.singletonList(purchase(0)));
        assertTrue(PreferenceUtility.getProVersion(activity));
        for (FontsData font : EditorUtils.getAllFonts(activity)) {
            assertFalse(font.isPremium());
        }
        for (ColorsData color : EditorUtils.getAllColors(activity)) {
            assertFalse(color.isPremium());
        }
        for (GradientData gradient : EditorUtils.getAllGradients(activity)) {
            assertFalse(gradient.isPremium());
        }

        // The confirmation is the latest dialog shown. Its positive button finishes the activity,
        // and the SplashActivity start can only be read after the looper is idled.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
