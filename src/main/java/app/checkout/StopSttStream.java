/*
 * Field-free side effect; INSTANCE is a single shared object to reuse.
 */
package app.checkout;

public final class StopSttStream extends SideEffect {
    public static final StopSttStream INSTANCE = new StopSttStream();
}
