/*
 * Maps a runtime permission name to the rationale text shown for it. Read and write storage share
 * one message, as do fine and coarse location, and any other permission gets the default message.
 */
package com.lanlelix.utils.permissions;

import android.Manifest;

/**
 * Why the lending screens need each runtime permission.
 */
public class MSupportConstants {

    public static String getPermissionRationaleMessage(String permission) {
        // A switch on a String calls hashCode on it, so a null permission throws
        // NullPointerException rather than reaching default.
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "Camera access is needed to take a photo of your documents.";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "Storage access is needed to pick and save photos.";
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return "Location access is needed to fill in your address.";
            case Manifest.permission.READ_PHONE_STATE:
                return "Phone access is needed to identify this device.";
            default:
                return "This permission is needed to continue.";
        }
    }
}
