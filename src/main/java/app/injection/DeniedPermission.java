/*
 * Stateless PermissionState for the denied case; it has no equals override, so it is matched by
 * identity against INSTANCE.
 */
package app.injection;

public final class DeniedPermission implements PermissionState {
   public static final DeniedPermission INSTANCE = new DeniedPermission();
}
