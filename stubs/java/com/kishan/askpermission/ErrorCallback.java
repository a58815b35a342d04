/*
 * Stand-in for AskPermission's ErrorCallback (com.kishan:askpermission, not served here).
 * onShowRationalDialog comes before asking again for a permission the user refused once; this
 * stand-in never calls onShowSettings.
 */
package com.kishan.askpermission;

public interface ErrorCallback {
    void onShowRationalDialog(PermissionInterface permissionInterface, int requestCode);

    void onShowSettings(PermissionInterface permissionInterface, int requestCode);
}
