/*
 * Field-free application state exposing one shared INSTANCE for reuse.
 */
package app.checkout;

public final class Ready extends AppState {
    public static final Ready INSTANCE = new Ready();
}
