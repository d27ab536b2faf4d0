package app.injection;

/**
 * The microphone step's outcome: MicPermission with the chosen language, GrantedPermission or
 * DeniedPermission.
 */
public interface PermissionState {
}
