/*
 * The three fields can only be written through setters, and toString is the only member that reads
 * them back.
 */
package com.app.ezeepay.model;

/**
 * Install log of a device that is not logged in (AppDownloadLog/InsertLog); DeviceType 1 is
 * Android.
 */
public class AnonymousUserRequest {

    private int DeviceType;
    private String DeviceUniqueId;
    private String DeviceToken;

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        DeviceUniqueId = deviceUniqueId;
    }

    public void setDeviceToken(String deviceToken) {
        DeviceToken = deviceToken;
    }

    @Override
    public String toString() {
        // Prints all three fields and quotes the two strings, so a null value shows as 'null'
        // inside the quotes.
        return "AnonymousUserRequest{DeviceType=" + DeviceType + ", DeviceUniqueId='" + DeviceUniqueId
                + "', DeviceToken='" + DeviceToken + "'}";
    }
}
