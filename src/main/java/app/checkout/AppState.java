package app.checkout;

/** Base of the checkout's states; the reducer in checkout.flow works on these. */
public abstract class AppState {
}
