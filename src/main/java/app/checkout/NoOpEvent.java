package app.checkout;

/**
 * Eleven separate instances with identity equality. Each one equals only itself, so comparisons
 * must name the specific constant.
 */
public final class NoOpEvent extends Event {
    public static final NoOpEvent INSTANCE_1 = new NoOpEvent();
    public static final NoOpEvent INSTANCE_2 = new NoOpEvent();
    public static final NoOpEvent INSTANCE_3 = new NoOpEvent();
    public static final NoOpEvent INSTANCE_4 = new NoOpEvent();
    public static final NoOpEvent INSTANCE_5 = new NoOpEvent();
    public static final NoOpEvent INSTANCE_6 = new NoOpEvent();
    public static final NoOpEvent INSTANCE_7 = new NoOpEvent();
    public static final NoOpEvent INSTANCE_8 = new NoOpEvent();
    public static final NoOpEvent INSTANCE_9 = new NoOpEvent();
    public static final NoOpEvent INSTANCE_10 = new NoOpEvent();
    public static final NoOpEvent INSTANCE_11 = new NoOpEvent();
}
