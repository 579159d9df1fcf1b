package app.ui.listeners;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class BillingPricesListener implements c.b.a.a.l {
	  public BillingPricesListener(BillingSetupListener paramBillingSetupListener) {
	    this.host = paramBillingSetupListener;
	  }

	  public final void a(c.b.a.a.h_2 paramBillingResult, List paramList) {
	    BillingSetupListener billingSetupListener = this.host;
	    // Only a value of 0 updates the screen. Any other result keeps the previous list and price
	    // text.
	    if (paramBillingResult.a_4 == 0) {
	      // The list is stored even when it is null or empty. The price text comes only from the
	      // first entry.
	      billingSetupListener.activity.skuDetailsList = paramList;
	      if (paramList != null && paramList.size() > 0) {
	    	  billingSetupListener.activity.loadingPriceText = ((SkuDetails)paramList.get(0)).b.optString("price");
	    	  billingSetupListener.activity.priceText.setText(billingSetupListener.activity.loadingPriceText);
	      } 
	    } 
	  }

	  public final BillingSetupListener host;
	}
