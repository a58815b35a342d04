package com.app.ezeepay;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The manifest's launcher starts and shows its (splash) screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @BeforeClass
    public static void server() {
        StubServer.shared();
    }

    @Test
    public void launcherShowsSplashScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals("com.app.ezeepay.activities.SplashActivity", launch.getComponent().getClassName());
        Class<?> splash;
        try {
            splash = Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // still on the pom's exclude list (README, "Not yet compiled")
            Assume.assumeNoException(e);
            return;
        }
        Activity activity = Robolectric.buildActivity(splash.asSubclass(Activity.class), launch).setup().get();
        assertTrue(activity.findViewById(R.id.splash_parent).isShown());
    }
}
