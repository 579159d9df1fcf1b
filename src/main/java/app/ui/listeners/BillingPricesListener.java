/*
 * Takes the SKU detail results from the billing client. On success it stores the list on the setup
 * listener's activity and shows the price of the first item.
 */
package app.ui.listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class BillingPricesListener implements SkuDetailsResponseListener {
	  public BillingPricesListener(BillingSetupListener paramBillingSetupListener) {
	    this.host = paramBillingSetupListener;
	  }

	  public final void onSkuDetailsResponse(BillingResult paramBillingResult, List paramList) {
	    BillingSetupListener billingSetupListener = this.host;
	    // Response code 0 is the billing library's OK code. With any other code, the stored list
	    // and the price text stay unchanged.
	    if (paramBillingResult.getResponseCode() == 0) {
	      billingSetupListener.activity.skuDetailsList = paramList;
	      // A null or empty list is still stored, but the price shown on screen then stays as it
	      // was.
	      if (paramList != null && paramList.size() > 0) {
	    	  billingSetupListener.activity.loadingPriceText = ((SkuDetails)paramList.get(0)).getPrice();
	    	  billingSetupListener.activity.priceText.setText(billingSetupListener.activity.loadingPriceText);
	      } 
	    } 
	  }

	  public final BillingSetupListener host;
	}
