/*
 * Checkout events carrying no data, one shared object per signal, which the reducer tells apart by
 * reference. A separately constructed SignalEvent therefore matches none of them. All eleven are
 * created when the class is first loaded.
 */
package app.checkout;

/**
 * Eleven separate instances with identity equality. Each one equals only itself, so comparisons
 * must name the specific constant.
 */
public final class SignalEvent extends Event {
    public static final SignalEvent Activate = new SignalEvent();
    public static final SignalEvent FinishInput = new SignalEvent();
    public static final SignalEvent SuggestionTimeout = new SignalEvent();
    public static final SignalEvent PayByUpi = new SignalEvent();
    public static final SignalEvent ConfirmCash = new SignalEvent();
    public static final SignalEvent QrDisplayed = new SignalEvent();
    public static final SignalEvent ConfirmAuto = new SignalEvent();
    public static final SignalEvent ConfirmManual = new SignalEvent();
    public static final SignalEvent PaymentTimeout = new SignalEvent();
    public static final SignalEvent SyncSuccess = new SignalEvent();
    public static final SignalEvent SyncFailed = new SignalEvent();
}
