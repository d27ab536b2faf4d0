package app.checkout;

/**
 * Eleven separate instances with identity equality. Each one equals only itself, so comparisons
 * must name the specific constant.
 */
public final class NoOpEvent extends Event {
    public static final NoOpEvent Activate = new NoOpEvent();
    public static final NoOpEvent FinishInput = new NoOpEvent();
    public static final NoOpEvent SuggestionTimeout = new NoOpEvent();
    public static final NoOpEvent PayByUpi = new NoOpEvent();
    public static final NoOpEvent ConfirmCash = new NoOpEvent();
    public static final NoOpEvent QrDisplayed = new NoOpEvent();
    public static final NoOpEvent ConfirmAuto = new NoOpEvent();
    public static final NoOpEvent ConfirmManual = new NoOpEvent();
    public static final NoOpEvent PaymentTimeout = new NoOpEvent();
    public static final NoOpEvent SyncSuccess = new NoOpEvent();
    public static final NoOpEvent SyncFailed = new NoOpEvent();
}
