package app.billing;

/**
 * Receiver of the billing check, implemented by the splash screen.
 */
public interface BillingCallback {
}
