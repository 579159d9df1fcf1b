/*
 * Purchase-acknowledgement callback that tags the OneSignal user as Paid. The BillingResult is not
 * inspected, so every response code leads to the same tag.
 */
package app.ui.listeners;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.onesignal.OneSignal;

public final class PaidPurchaseListener implements AcknowledgePurchaseResponseListener {

  public static final PaidPurchaseListener INSTANCE = new PaidPurchaseListener();

  @Override
  public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
    OneSignal.sendTag("user_type", "Paid");
  }
}
