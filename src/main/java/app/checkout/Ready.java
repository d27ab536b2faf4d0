package app.checkout;

/**
 * Two distinct instances with identity equality, so INSTANCE never equals ALTERNATE.
 */
public final class Ready extends SideEffect {
    public static final Ready INSTANCE = new Ready();
    public static final Ready ALTERNATE = new Ready();
}
