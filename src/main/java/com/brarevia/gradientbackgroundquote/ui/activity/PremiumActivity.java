/*
 * Presents the premium purchase screen over an animated background and drives a Play Billing
 * purchase. onCreate builds the BillingClient with PurchaseUpdateListener and starts its
 * connection with BillingSetupListener, and clicks on the buy area go to PurchaseClickListener.
 * handlePurchase turns a completed purchase into the pro state: it sets the pro flag, clears the
 * premium mark on every font, colour and gradient, and stores those lists as JSON. It then
 * acknowledges the purchase when it has not been acknowledged yet.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.listeners.BillingSetupListener;
import app.ui.listeners.PaidPurchaseListener;
import app.ui.listeners.PremiumBackClickListener;
import app.ui.listeners.PurchaseClickListener;
import app.ui.listeners.PurchaseUpdateListener;
import app.ui.listeners.PremiumInsetsPaddingListener;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;
import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.models.ColorsData;
import com.brarevia.gradientbackgroundquote.models.FontsData;
import com.brarevia.gradientbackgroundquote.models.GradientData;
import com.brarevia.gradientbackgroundquote.utils.BillingUtils;
import com.brarevia.gradientbackgroundquote.utils.EditorUtils;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import java.util.ArrayList;
import java.util.List;

public class PremiumActivity extends AppCompatActivity {

    public AnimationDrawable backgroundAnimation;
    public RelativeLayout rootLayout;
    public RelativeLayout snackbarPlaceholder;
    public AppCompatImageView backButton;
    public AppCompatTextView priceText;
    public RelativeLayout buyLayout;
    public String loadingPriceText;
    public List<SkuDetails> skuDetailsList;
    public BillingClient billingClient;
    /**
     * Receives the outcome of acknowledgePurchase in handlePurchase; it is one shared INSTANCE
     * rather than an object per activity.
     */
    public AcknowledgePurchaseResponseListener purchaseListener = PaidPurchaseListener.INSTANCE;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        rootLayout = findViewById(R.id.rl_root);
        snackbarPlaceholder = findViewById(R.id.snackbar_placeholder);
        backButton = findViewById(R.id.img_back);
        buyLayout = findViewById(R.id.rl_buy_premium);
        priceText = findViewById(R.id.txt_price);

        // The cast requires the root layout's background to be an AnimationDrawable. Each frame
        // fades in over 100 ms and out over 3000 ms, so the frames cross-fade slowly.
        backgroundAnimation = (AnimationDrawable) rootLayout.getBackground();
        backgroundAnimation.setEnterFadeDuration(100);
        backgroundAnimation.setAutoMirrored(true);
        backgroundAnimation.setExitFadeDuration(3000);
        backgroundAnimation.start();

        //Apply window insets to root layout
        rootLayout.setOnApplyWindowInsetsListener(PremiumInsetsPaddingListener.INSTANCE);

        loadingPriceText = getResources().getString(R.string.loading_price);
        // The client is created in onCreate before the buy click listener is attached, so a buy
        // click never sees a null client.
        billingClient = BillingUtils.newBillingClient(this, new PurchaseUpdateListener(this));
        billingClient.startConnection(new BillingSetupListener(this));

        backButton.setOnClickListener(new PremiumBackClickListener(this));
        buyLayout.setOnClickListener(new PurchaseClickListener(this));

    }

    public final void handlePurchase(Purchase purchase){



        // Only PURCHASED is handled; pending or unspecified states do nothing, so the pro state is
        // not granted until payment completes.
        int handlePurchase = purchase.getPurchaseState();


        if (handlePurchase == Purchase.PurchaseState.PURCHASED) {
            PreferenceUtility.setProVersion(this,true);

            ArrayList<FontsData> fontsDataArrayList=new ArrayList<>();
            List<FontsData> fontsDataList = EditorUtils.getAllFonts(this);
            // Each item is added to the copy and then marked non-premium; both lists hold the same
            // objects, so the flag change appears in both serialisations.
            for (int i = 0; i<EditorUtils.getAllFonts(this).size(); i++){
                FontsData fontsData=fontsDataList.get(i);
                fontsDataArrayList.add(i,fontsData);
                fontsData.setPremium(false);

            }
           // The same preference is written twice, and the later write, the list returned by
           // EditorUtils, is what stays stored.
           PreferenceUtility.setFontsRecent(this, new Gson().toJson(fontsDataArrayList));
           PreferenceUtility.setFontsRecent(this, new Gson().toJson(fontsDataList));

            // Colours follow the same pattern as fonts: mark each one non-premium, then save the
            // list to the colours preference.
            ArrayList<ColorsData> colorsDataArrayList=new ArrayList<>();
            List<ColorsData> colorsDataList = EditorUtils.getAllColors(this);
            for (int i = 0; i<EditorUtils.getAllColors(this).size(); i++){
                ColorsData colorsData=colorsDataList.get(i);
                colorsDataArrayList.add(i,colorsData);
                colorsData.setPremium(false);

            }
           PreferenceUtility.setColorsRecent(this, new Gson().toJson(colorsDataArrayList));
           PreferenceUtility.setColorsRecent(this, new Gson().toJson(colorsDataList));

            // Gradients follow the same pattern and are saved to the gradients preference.
            ArrayList<GradientData> gradientsDataArrayList=new ArrayList<>();
            List<GradientData> gradientsDataList = EditorUtils.getAllGradients(this);
            for (int i = 0; i<EditorUtils.getAllGradients(this).size(); i++){
                GradientData gadientData=gradientsDataList.get(i);
                gradientsDataArrayList.add(i,gadientData);
                gadientData.setPremium(false);

            }
            PreferenceUtility.setGradientsRecent(this, new Gson().toJson(gradientsDataArrayList));
            PreferenceUtility.setGradientsRecent(this, new Gson().toJson(gradientsDataList));

            boolean acknowledged =purchase.isAcknowledged();
            // Play Billing refunds purchases that are never acknowledged, so an unacknowledged
            // purchase is confirmed with its token; an already acknowledged one is skipped.
            if (!acknowledged) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, purchaseListener);
            }
        }
    }

}
