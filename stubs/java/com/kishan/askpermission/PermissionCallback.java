/*
 * Stand-in for AskPermission's PermissionCallback (com.kishan:askpermission, not served here).
 */
package com.kishan.askpermission;

public interface PermissionCallback {
    void onPermissionsGranted(int requestCode);

    void onPermissionsDenied(int requestCode);
}
