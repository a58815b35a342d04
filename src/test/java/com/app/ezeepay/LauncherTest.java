package com.app.ezeepay;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.app.ezeepay.activities.SplashActivity;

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
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(activity.findViewById(R.id.splash_parent).isShown());
    }
}
