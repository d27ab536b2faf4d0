package app.injection;

/**
 * Three distinct steps compared by identity, since equals is not overridden.
 */
public final class PermissionStates implements PermissionStep {
   public static final PermissionStates FIRST = new PermissionStates();
   public static final PermissionStates SECOND = new PermissionStates();
   public static final PermissionStates THIRD = new PermissionStates();
}
