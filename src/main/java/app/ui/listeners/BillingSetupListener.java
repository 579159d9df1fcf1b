package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.ui.activity.PremiumActivity;

/**
 * Only an a_4 of 0 starts the inapp purchase query. Any other result, and b(), change nothing.
 */
public class BillingSetupListener implements c.b.a.a.e_2 {
    public final PremiumActivity activity;

    public BillingSetupListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
    }

    @Override
    public void a(c.b.a.a.h_2 billingResult) {
        // Handle the billing setup response
        if (billingResult.a_4 == 0) {
            // Billing set up successfully, query purchases
            activity.billingClient.b("inapp", new PurchaseResponseListener(this));
        }
    }
}
