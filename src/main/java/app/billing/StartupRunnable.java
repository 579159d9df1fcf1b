/*
 * Starts billing by building the client with a purchase-update listener and opening its
 * connection. It then posts the splash pro-status check to the given handler.
 */
package app.billing;

import android.os.Handler;

import com.brarevia.gradientbackgroundquote.RanginApp;
import com.brarevia.gradientbackgroundquote.utils.BillingUtils;

import java.util.Objects;

public final class StartupRunnable implements Runnable {

    public final BillingHolder holder;

    public final Handler handler;

    public StartupRunnable(final BillingHolder holder, final Handler handler) {
        this.holder = holder;
        this.handler = handler;
    }

    @Override
    public void run() {
        BillingHolder holder = this.holder;
        Handler handler = this.handler;
        Objects.requireNonNull(holder);
        holder.billingClient = BillingUtils.newBillingClient(RanginApp.getAppContext(), new PurchaseUpdateListener(holder));
        holder.billingClient.startConnection(new BillingSetupListener(holder));
        // The post does not wait for the connection. The check reads the pro flag already stored,
        // while the asynchronous purchase query may update it afterward.
        handler.post(new ProStatusRunnable(holder));
    }
}
