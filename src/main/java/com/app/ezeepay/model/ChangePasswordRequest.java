/*
 * Carries the old and the new password of a password change as plain Strings; unlike most request
 * beans here, it has getters as well as setters.
 */
package com.app.ezeepay.model;

public class ChangePasswordRequest {
    private String OldPassword;
    private String NewPassword;

    public String getOldPassword() {
        return OldPassword;
    }

    public void setOldPassword(String oldPassword) {
        OldPassword = oldPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }
}
