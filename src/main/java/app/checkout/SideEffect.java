package app.checkout;

/** Base of the checkout's side effects; the reducer in checkout.flow works on these. */
public abstract class SideEffect {
}
