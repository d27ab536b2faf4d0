/*
 * Side effects carrying no data, told apart only by which of the two shared objects is emitted.
 */
package app.checkout;

/**
 * Two distinct instances with identity equality, so HideSuggestionChips never equals CancelPaymentTimeout.
 */
public final class NoOpEffect extends SideEffect {
    public static final NoOpEffect HideSuggestionChips = new NoOpEffect();
    public static final NoOpEffect CancelPaymentTimeout = new NoOpEffect();
}
