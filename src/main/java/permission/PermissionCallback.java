package permission;

/**
 * Runs once the permissions it was registered for are granted.
 */
public interface PermissionCallback {
    void onGranted();
}
