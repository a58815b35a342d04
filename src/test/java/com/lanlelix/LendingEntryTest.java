package com.lanlelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.activity.Dashboard;
import com.lanlelix.ui.activity.Introduction;
import com.lanlelix.ui.activity.Login;
import com.lanlelix.ui.activity.SplashScreen;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.LendingAuth;
import stubserver.StubServer;

/** Issue 14: splash, introduction, temp token, register with OTP, log in, forgot / change password. */
@RunWith(RobolectricTestRunner.class)
public class LendingEntryTest {

    private static StubServer server;
    private static LendingAuth auth;

    @BeforeClass
    public static void startServer() {
        server = StubServer.shared();
        auth = LendingAuth.of(server);
    }

    @Before
    public void freshSession() {
        SessionManager.sInstance = null;
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "lending-device-1");
    }

    @Test
    public void splashRoutesByLoginAndWizard() {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals("lending-device-1", SessionManager.get().getDeviceId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Introduction.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SessionManager.get().setLoggedIn(true);
        Activity again = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Dashboard.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void introductionPagesWithNextAndDots() {
        Introduction intro = Robolectric.buildActivity(Introduction.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.intro_vp);
        assertEquals(3, ((android.view.ViewGroup) intro.findViewById(R.id.intro_dots)).getChildCount());
        intro.findViewById(R.id.intro_next_btn).performClick();
        intro.findViewById(R.id.intro_next_btn).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(intro.getString(R.string.label_continue), ((TextView) intro.findViewById(R.id.action_btn_tv)).getText().toString());
    }

    @Test
    public void loginScreenFetchesTempToken() {
        Robolectric.buildActivity(Login.class).setup();
        until(() -> !SessionManager.get().getAccessToken().isEmpty());
        String token = SessionManager.get().getAccessToken();
        assertEquals(server.state.sessions.get(token).privateKey, SessionManager.get().getPrivateKey());
        assertTrue(SessionManager.get().isWizardDone());
    }

    // ---- helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("no activity started", i);
        return i;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network replies arrive on real threads). */
    private static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
