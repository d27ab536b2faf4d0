package app.checkout;

/** Base of the checkout's events; the reducer in checkout.flow works on these. */
public abstract class Event {
}
