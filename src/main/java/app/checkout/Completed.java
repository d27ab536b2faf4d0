/*
 * Field-free application state whose INSTANCE field offers one shared object.
 */
package app.checkout;

public final class Completed extends AppState {
    public static final Completed INSTANCE = new Completed();
}
