/*
 * A checkout state with no data, held as one shared object.
 */
package app.checkout;

/**
 * Stateless singleton; equality is Object identity, so always use INSTANCE.
 */
public final class Paused extends AppState {
    public static final Paused INSTANCE = new Paused();
}
