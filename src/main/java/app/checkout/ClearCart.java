/*
 * Field-free side effect; INSTANCE is a single shared object for reuse.
 */
package app.checkout;

public final class ClearCart extends SideEffect {
    public static final ClearCart INSTANCE = new ClearCart();
}
