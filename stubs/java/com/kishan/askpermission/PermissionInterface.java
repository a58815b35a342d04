/*
 * Stand-in for AskPermission's PermissionInterface (com.kishan:askpermission, not served here):
 * handed to ErrorCallback.onShowRationalDialog; calling onDialogShown() goes on to ask the user.
 */
package com.kishan.askpermission;

public interface PermissionInterface {
    void onDialogShown();
}
