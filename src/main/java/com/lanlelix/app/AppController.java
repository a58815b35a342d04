package com.lanlelix.app;

import android.app.Application;

/**
 * Gives the lending module the Application it runs in. Inside the wallet app the module has no
 * Application class of its own, so this is the wallet's Application, looked up from the running
 * process on each call.
 */
public class AppController {

    public static Application getInstance() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("No running Application", e);
        }
    }
}
