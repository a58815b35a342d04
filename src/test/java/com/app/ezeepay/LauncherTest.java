/*
 * Checks the app's launch path under Robolectric against the shared StubServer. The launch intent
 * must open SplashActivity, Utility's encryption must agree with the server's Crypto in both
 * directions using a session's keys from preferences, and the splash must obtain a token, record
 * the install and open LoginSignUpActivity. One test stops the server so the splash reports an
 * error and goes nowhere, then restarts it on the same port. setUp fixes the device's ANDROID_ID
 * so the recorded install can be matched to this device.
 */
package com.app.ezeepay;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.ezeepay.activities.LoginSignUpActivity;
import com.app.ezeepay.activities.SplashActivity;
import com.app.ezeepay.model.CommonRequestBean;
import com.app.ezeepay.model.GeneralResponse;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.Crypto;
import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.app.ezeepay.Wait.until;

/** The launcher's splash screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Written as the ANDROID_ID in setUp and searched for among the server's installs.
     */
    private static final String DEVICE = "a1b2c3d4e5f60718";
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StubServer.shared();
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    @After
    public void letRepliesArrive() {
        Wait.settle();
    }

    @Test
    public void launcherShowsSplashScreen() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(activity.findViewById(R.id.splash_parent).isShown());
    }

    @Test
    public void utilityAndServerCipherAgreeBothWays() {
        // newSession(null) gives a session with no user, used only for its key pair.
        State.Session s = server.state.newSession(null);
        PrefrenceUtil p = PrefrenceUtil.getInstance(app);
        p.writeString("prefEncryptionKey", s.publicKey);
        p.writeString("prefDecryptionKey", s.privateKey);
        CommonRequestBean request = new CommonRequestBean();
        request.setDeviceUniqueId("Kofi-é");
        // Utility encrypts with the stored encryption key and the server decrypts with the public
        // key; the non-ASCII value must come through intact in the JSON.
        assertTrue(Crypto.decrypt(s.publicKey, Utility.getAESEncryptedString(app, request)).contains("\"DeviceUniqueId\":\"Kofi-é\""));
        // In the other direction, the server encrypts with the private key and Utility decrypts
        // into GeneralResponse, keeping status 300 and the accented message.
        GeneralResponse reply = Utility.getDecryptedObject(app,
                Crypto.encrypt(s.privateKey, "{\"status\":300,\"isSuccess\":false,\"message\":\"Déjà vu\"}"), GeneralResponse.class);
        assertEquals(300, reply.getStatus());
        assertEquals("Déjà vu", reply.getMessage());
    }

    @Test
    public void splashGetsTempTokenLogsInstallAndOpensLogin() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginSignUpActivity.class.getName(), next.getComponent().getClassName());
        PrefrenceUtil p = PrefrenceUtil.getInstance(splash);
        // The device token the splash stored must name a server session whose keys equal the
        // stored encryption and decryption keys.
        State.Session s = server.state.session(p.getString("prefDeviceToken", ""));
        assertEquals(s.publicKey, p.getString("prefEncryptionKey", ""));
        assertEquals(s.privateKey, p.getString("prefDecryptionKey", ""));
        // The install log must hold an entry with the device id written in setUp.
        assertTrue(server.state.installs.stream().anyMatch(i -> DEVICE.equals(i.deviceUniqueId)));
        Activity login = Robolectric.buildActivity(LoginSignUpActivity.class, next).setup().get();
        assertTrue(login.findViewById(R.id.login_button).isShown());
    }

    @Test
    public void splashShowsErrorWhenServerIsDown() throws Exception {
        // The port is saved so the server comes back where the other tests expect it.
        int port = server.port();
        server.stop();
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            until(() -> shows(splash.getWindow().getDecorView(), splash.getString(R.string.msg_something_went_wrong)));
            // Advancing the clock by 4 seconds gives any delayed navigation time to fire; none may
            // have started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            // Restarting in finally keeps the shared server running even when an assertion fails.
            server.start(port);
        }
    }

    /**
     * True only for a shown TextView whose text equals the given text exactly; groups are searched
     * depth first through their children.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.isShown();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
