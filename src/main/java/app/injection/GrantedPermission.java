/*
 * Stateless PermissionState for the granted case; it has no equals override, so it is matched by
 * identity against INSTANCE.
 */
package app.injection;

public final class GrantedPermission implements PermissionState {
   public static final GrantedPermission INSTANCE = new GrantedPermission();
}
