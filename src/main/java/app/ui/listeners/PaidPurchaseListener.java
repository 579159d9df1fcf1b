package app.ui.listeners;

public final class PaidPurchaseListener implements c.b.a.a.b {

  public static final PaidPurchaseListener INSTANCE = new PaidPurchaseListener();

  @Override
  public final void a(c.b.a.a.h_2 billingResult) {
    // Tags the user Paid whatever the billing result's response code.
    c.f.m3.P("user_type", "Paid");
  }
}
