/*
 * Application state with no fields; INSTANCE is a shared object for reuse.
 */
package app.checkout;

public final class Idle extends AppState {
    public static final Idle INSTANCE = new Idle();
}
