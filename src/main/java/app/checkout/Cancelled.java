/*
 * Field-free application state; INSTANCE is one shared object to reuse.
 */
package app.checkout;

public final class Cancelled extends AppState {
    public static final Cancelled INSTANCE = new Cancelled();
}
