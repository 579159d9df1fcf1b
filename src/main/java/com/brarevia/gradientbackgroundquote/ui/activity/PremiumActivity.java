package com.brarevia.gradientbackgroundquote.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.listeners.BillingSetupListener;
import app.ui.listeners.PaidPurchaseListener;
import app.ui.listeners.PremiumBackClickListener;
import app.ui.listeners.PurchaseClickListener;
import app.ui.listeners.PurchaseUpdateListener;
import app.ui.listeners.WindowInsetsPaddingListener2;

import c.b.a.a.d_2;
import c.b.a.a.h_2;
import c.b.a.a.r;
import c.b.a.a.v;
import c.b.a.a.x;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;
import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.models.ColorsData;
import com.brarevia.gradientbackgroundquote.models.FontsData;
import com.brarevia.gradientbackgroundquote.models.GradientData;
import com.brarevia.gradientbackgroundquote.utils.EditorUtils;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import f.b.c.i_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PremiumActivity extends i_2 {

    public AnimationDrawable backgroundAnimation;
    public RelativeLayout rootLayout;
    public RelativeLayout snackbarPlaceholder;
    public AppCompatImageView backButton;
    public AppCompatTextView priceText;
    public RelativeLayout buyLayout;
    public String loadingPriceText;
    public List<SkuDetails> skuDetailsList;
    public c.b.a.a.c_2 billingClient;
    public c.b.a.a.b purchaseListener = PaidPurchaseListener.INSTANCE;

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

        backgroundAnimation = (AnimationDrawable) rootLayout.getBackground();
        backgroundAnimation.setEnterFadeDuration(100);
        backgroundAnimation.setAutoMirrored(true);
        backgroundAnimation.setExitFadeDuration(3000);
        backgroundAnimation.start();

        //Apply window insets to root layout
        rootLayout.setOnApplyWindowInsetsListener(WindowInsetsPaddingListener2.INSTANCE);

        loadingPriceText = getResources().getString(R.string.loading_price);
        billingClient = c.d.a.d.a.w(this, new PurchaseUpdateListener(this));
        billingClient.d(new BillingSetupListener(this));

        backButton.setOnClickListener(new PremiumBackClickListener(this));
        buyLayout.setOnClickListener(new PurchaseClickListener(this));

    }

    public final void handlePurchase(Purchase purchase){



        int purchaseState = purchase.c.optInt("purchaseState", 1);

        // Raw state 4 means pending; every other raw state counts as purchased.
        int handlePurchase = (purchaseState != 4)? Purchase.PurchaseState.PURCHASED : Purchase.PurchaseState.PENDING;


        if (handlePurchase == Purchase.PurchaseState.PURCHASED) {
            PreferenceUtility.setProVersion(this,true);

            ArrayList<FontsData> fontsDataArrayList=new ArrayList<>();
            List<FontsData> fontsDataList = EditorUtils.getAllFonts(this);
            for (int i = 0; i<EditorUtils.getAllFonts(this).size(); i++){
                FontsData fontsData=fontsDataList.get(i);
                fontsDataArrayList.add(i,fontsData);
                fontsData.setPremium(false);

            }
           PreferenceUtility.setPremiumFonts(this, new Gson().toJson(fontsDataArrayList));
           PreferenceUtility.setFontsRecent(this, new Gson().toJson(fontsDataList));

            ArrayList<ColorsData> colorsDataArrayList=new ArrayList<>();
            List<ColorsData> colorsDataList = EditorUtils.getAllColors(this);
            for (int i = 0; i<EditorUtils.getAllColors(this).size(); i++){
                ColorsData colorsData=colorsDataList.get(i);
                colorsDataArrayList.add(i,colorsData);
                colorsData.setPremium(false);

            }
           PreferenceUtility.setPremiumColors(this, new Gson().toJson(colorsDataArrayList));
           PreferenceUtility.setColorsRecent(this, new Gson().toJson(colorsDataList));

            ArrayList<GradientData> gradientsDataArrayList=new ArrayList<>();
            List<GradientData> gradientsDataList = EditorUtils.getAllGradients(this);
            for (int i = 0; i<EditorUtils.getAllGradients(this).size(); i++){
                GradientData gadientData=gradientsDataList.get(i);
                gradientsDataArrayList.add(i,gadientData);
                gadientData.setPremium(false);

            }
            PreferenceUtility.setPremiumGradients(this, new Gson().toJson(gradientsDataArrayList));
            PreferenceUtility.setGradientsRecent(this, new Gson().toJson(gradientsDataList));

            boolean acknowledged =purchase.c.optBoolean("acknowledged", true);
            if (!acknowledged) {
                JSONObject purchaseJson=purchase.c;

                // Prefer "token", fall back to "purchaseToken"
                String token = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));

                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                c.b.a.a.a consumeParams =
                        new c.b.a.a.a();
                consumeParams.a = token;
                d_2 billingClientImpl = (d_2) billingClient;
                h_2 billingResult;
                if (!billingClientImpl.a()) {
                    billingResult = r.l;
                } else if (TextUtils.isEmpty(consumeParams.a)) {
                    c.d.a.c.i.i.i_2.f("BillingClient", "Please provide a valid purchase token.");
                    billingResult = r.i;
                } else if (!billingClientImpl.k) {
                    billingResult = r.b;
                } else {
                    if (billingClientImpl.i(new x(billingClientImpl, consumeParams, purchaseListener), 30000L, new v(purchaseListener), billingClientImpl.e()) == null) {
                        billingResult = billingClientImpl.g();
                    } else {
                        return;
                    }
                }
                purchaseListener.a(billingResult);
            }
        }
    }

}
