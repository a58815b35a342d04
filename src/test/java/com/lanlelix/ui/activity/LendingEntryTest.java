/*
 * Tests the lending entry screens against StubServer and its LendingAuth: splash routing,
 * introduction pages, reset password, fetching the temp token, registration with country code,
 * photo crop and upload, location lookup and OTP, retry while the server is down, and forgot,
 * temporary and change password. The Places shadow replaces Geocoder, so a location lookup returns
 * one fixed address and records the thread it ran on. Before each test the SessionManager
 * singleton is cleared and a fixed device id is set. Helpers set text or click, then idle the main
 * looper. until polls for up to 20 s, because network replies arrive on real threads. Tests that
 * stop the server restart it on the same port in finally.
 */
package com.lanlelix.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.ezeepay.Wait;
import com.app.ezeepay.activities.HomeActivity;
import com.lanlelix.R;
import com.lanlelix.session.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubserver.LendingAuth;
import stubserver.S3;
import stubserver.State;
import stubserver.StubServer;

/** Lending entry: splash, introduction, temp token, register with photo and OTP, log in, forgot / change password. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LendingEntryTest.Places.class)
public class LendingEntryTest {

    /** The device's geocoding service: every name is found once, in Accra. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * The thread of the latest lookup; registration asserts that it is not the main thread.
         */
        static Thread lookupThread;

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // Ignores max and always returns exactly one address, "<name>, Ghana", at latitude 5.6
            // and longitude -0.2. Registration later checks that 5.6 was stored.
            lookupThread = Thread.currentThread();
            Address a = new Address(Locale.US);
            a.setAddressLine(0, name + ", Ghana");
            a.setLatitude(5.6);
            a.setLongitude(-0.2);
            return Collections.singletonList(a);
        }
    }

    private static StubServer server;
    private static LendingAuth auth;

    @BeforeClass
    public static void startServer() {
        server = StubServer.shared();
        auth = LendingAuth.of(server);
    }

    @Before
    public void freshSession() {
        // Clears the cached instance so each test gets a new SessionManager and no token or login
        // flag carries over from the previous test.
        SessionManager.sInstance = null;
        // The splash screen's device id comes from this value, as the first assertion of
        // splashRoutesByLoginAndWizard checks.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "lending-device-1");
    }

    @After
    public void letRepliesArrive() {
        Wait.settle();
    }

    @Test
    public void splashRoutesByLoginAndWizard() {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals("lending-device-1", SessionManager.get().getDeviceId());
        // Moves main-looper time 3 s ahead so the splash's delayed routing runs. The session is
        // new and not logged in, so routing goes to Introduction.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Introduction.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Logged in, the same splash routes to the Dashboard.
        SessionManager.get().setLoggedIn(true);
        Activity again = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Dashboard.class.getName(), next(again).getComponent().getClassName());

        // Logged out but with the wizard done, routing goes to the wallet's HomeActivity.
        SessionManager.get().setLoggedIn(false);
        SessionManager.get().setWizardCompleted(true);
        Activity third = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        walletHome(third);
    }

    @Test
    public void introductionPagesWithNextAndDots() {
        Introduction intro = Robolectric.buildActivity(Introduction.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.intro_vp);
        // One dot per page: three pages.
        assertEquals(3, ((ViewGroup) intro.findViewById(R.id.intro_dots)).getChildCount());
        // Two taps move from page 0 to page 2, the last page, where the button label becomes
        // "continue".
        intro.findViewById(R.id.intro_next_btn).performClick();
        intro.findViewById(R.id.intro_next_btn).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(intro.getString(R.string.label_continue), text(intro, R.id.action_btn_tv));
        // A tap on the last page leaves the introduction for the wallet home.
        intro.findViewById(R.id.intro_next_btn).performClick();
        walletHome(intro);
    }

    @Test
    public void resetPasswordGoesBackToTheWallet() {
        SessionManager.get().setLoggedIn(true);
        ResetPassword reset = Robolectric.buildActivity(ResetPassword.class).setup().get();
        // Only the new-password fields show; the email field is hidden.
        assertEquals(View.GONE, reset.findViewById(R.id.email_ti).getVisibility());
        assertTrue(reset.findViewById(R.id.pass_ti).isShown());
        assertTrue(reset.findViewById(R.id.confirm_pass_ti).isShown());
        // The button is pressed with the fields left empty, and it still leads to the wallet home
        // and clears the login flag.
        reset.findViewById(R.id.action_btn_tv).performClick();
        walletHome(reset);
        assertFalse(SessionManager.get().isLoggedIn());
    }

    @Test
    public void loginScreenFetchesTempToken() {
        openLogin();
        String token = SessionManager.get().getAccessToken();
        // The stored private key must be the one from the server session behind the fetched token.
        assertEquals(server.state.sessions.get(token).privateKey, SessionManager.get().getPrivateKey());
        assertTrue(SessionManager.get().isWizardDone());
    }

    @Test
    public void registerWithPhotoAndOtpOpensDashboard() throws Exception {
        Login login = openLogin();
        login.findViewById(R.id.create_account).performClick();
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class, next(login)).setup().get();
        // Waits for the country list to load before the picker is opened.
        until(() -> r.mArrayList != null);
        r.findViewById(R.id.countryCode).performClick();
        idle();
        RecyclerView codes = r.alertDialog.findViewById(R.id.branch_rv);
        // The first row of the picker dialog sets "+233".
        codes.getChildAt(0).performClick();
        assertEquals("+233", text(r, R.id.countryCode));

        // Permissions are granted first, so tapping the photo goes straight to the crop activity.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        r.findViewById(R.id.updateProfilePic).performClick();
        File photo = new File(app().getCacheDir(), "kofi.png");
        // A small file that starts with the PNG signature bytes; the upload is compared with these
        // exact bytes.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        Intent crop = next(r);
        assertEquals("com.theartofdev.edmodo.cropper.CropImageActivity", crop.getComponent().getClassName());
        // Delivers the crop result as the cropper would, with the file's URI.
        shadowOf(r).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        type(r, R.id.edName, "Kofi Mensah");
        type(r, R.id.edEmail, "kofi@example.com");
        type(r, R.id.edPhone, "24100077");
        type(r, R.id.locationInput, "Ring Road, Accra");
        // Moves main-looper time 600 ms ahead so work the location field scheduled for later can
        // run, then waits for the single geocoded suggestion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        until(() -> ((AutoCompleteTextView) r.findViewById(R.id.locationInput)).getAdapter().getCount() == 1);
        assertNotSame(Looper.getMainLooper().getThread(), Places.lookupThread);
        type(r, R.id.edPassword, "secret123");
        // Passwords that differ give the mismatch toast and leave the screen in place; the confirm
        // field is then corrected.
        type(r, R.id.edConfirmPassword, "secret124");
        click(r, R.id.actionBar_button);
        assertEquals("Entered passwords do not match", ShadowToast.getTextOfLatestToast());
        type(r, R.id.edConfirmPassword, "secret123");
        click(r, R.id.actionBar_button);
        Intent otpScreen = started(r);
        assertEquals(OtpActivity.class.getName(), otpScreen.getComponent().getClassName());
        // The number in the toast is the country code joined to the phone digits with no space.
        assertEquals("OTP sent to +23324100077", ShadowToast.getTextOfLatestToast());
        // The photo is uploaded under the key lendingapptest/kofi.png with the same bytes as the
        // local file.
        until(() -> S3.of(server).objects.containsKey("lendingapptest/kofi.png"));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), S3.of(server).objects.get("lendingapptest/kofi.png"));

        OtpActivity o = Robolectric.buildActivity(OtpActivity.class, otpScreen).setup().get();
        // The OTP screen shows the code and the number separated by a space.
        assertEquals("+233 24100077", text(o, R.id.mobileNo));
        String otp = lastWord(auth.lastMessage("+23324100077"));
        // Picks a code sure to differ from the one sent: 4321 if the sent code is 1234, else 1234.
        enterOtp(o, otp.equals("1234") ? "4321" : "1234");
        until(() -> dialogMessage().equals("Invalid OTP"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Moves main-looper time 31 s ahead so the resend control is enabled; click asserts that
        // it is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        click(o, R.id.tv_resend);
        until(() -> "OTP sent to +23324100077".equals(ShadowToast.getTextOfLatestToast()));
        String resent = lastWord(auth.lastMessage("+23324100077"));
        enterOtp(o, resent);
        Intent dashboard = started(o);
        assertEquals(Dashboard.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("Registered successfully", ShadowToast.getTextOfLatestToast());
        // The account is created only after the OTP is confirmed, with the uploaded file name, the
        // typed address and the geocoded latitude.
        LendingAuth.Account kofi = auth.byEmail("kofi@example.com");
        assertEquals("kofi.png", kofi.profileImage);
        assertEquals("Ring Road, Accra", kofi.primaryAddress);
        assertEquals(5.6, kofi.latitude, 0);
        assertTrue(SessionManager.get().isLoggedIn());
        assertEquals(kofi.guid, SessionManager.get().getGuid());
    }

    @Test
    public void countryCodesNotLoadedAtStartLoadWhenThePickerOpens() {
        Login login = openLogin();
        login.findViewById(R.id.create_account).performClick();
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Offline while the screen is created, so the country codes are not fetched at start; the
        // network is restored before the picker opens.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class, next(login)).setup().get();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        r.findViewById(R.id.countryCode).performClick();
        RecyclerView codes = r.alertDialog.findViewById(R.id.branch_rv);
        // Opening the picker must fetch the codes and fill the list.
        until(() -> codes.getChildCount() > 0);
    }

    @Test
    public void registerRetriesWhenServerDownThenRefusesARegisteredMobile() throws Exception {
        // An account already registered with mobile 24100066, which this registration reuses.
        auth.addAccount("Ama", "ama.l@example.com", "+233", "24100066", "secret123");
        Login login = openLogin();
        login.findViewById(R.id.create_account).performClick();
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class, next(login)).setup().get();
        until(() -> r.mArrayList != null);
        ((TextView) r.findViewById(R.id.countryCode)).setText("+233");
        type(r, R.id.edName, "Ama");
        type(r, R.id.edEmail, "ama.new@example");
        type(r, R.id.edPhone, "24100066");
        type(r, R.id.locationInput, "Kumasi");
        type(r, R.id.edPassword, "secret123");
        type(r, R.id.edConfirmPassword, "secret123");
        // An email without a domain ending keeps the submit button disabled.
        assertFalse(r.findViewById(R.id.actionBar_button).isEnabled());
        type(r, R.id.edEmail, "ama.new@example.com");
        int port = server.port();
        // With the server stopped, the OTP request fails and the retry dialog shows. The finally
        // block restarts the server on the same port so the stored URL still works.
        server.stop();
        try {
            click(r, R.id.actionBar_button);
            until(() -> dialogMessage().equals("Can't send otp, try again"));
        } finally {
            server.start(port);
        }
        // The retry goes out with the server back up; the server refuses the mobile that is
        // already registered, so a toast shows and no screen starts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> "This e-mail or mobile number is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(r).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordThenTemporaryLoginForcesPasswordChange() {
        LendingAuth.Account esi = auth.addAccount("Esi", "esi@example.com", "+233", "24100088", "oldpass12");
        Login login = openLogin();
        login.findViewById(R.id.forgotPassword).performClick();
        ForgotPassword f = Robolectric.buildActivity(ForgotPassword.class, next(login)).setup().get();
        type(f, R.id.email_et, "esi@example.com");
        click(f, R.id.actionBar_button);
        until(f::isFinishing);
        assertEquals("A temporary password has been sent to your e-mail", ShadowToast.getTextOfLatestToast());
        // The temporary password is the last word of the message sent to the email address.
        String temp = lastWord(auth.lastMessage("esi@example.com"));

        type(login, R.id.ed_email, "esi@example.com");
        type(login, R.id.ed_password, "oldpass12");
        click(login, R.id.actionBar_button);
        // After the reset the old password is rejected.
        until(() -> "Invalid e-mail or password".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        type(login, R.id.ed_password, temp);
        click(login, R.id.actionBar_button);
        Intent change = started(login);
        // Logging in with the temporary password routes to ChangePassword and passes it along as
        // "tempPassword".
        assertEquals(temp, change.getStringExtra("tempPassword"));

        ChangePassword c = Robolectric.buildActivity(ChangePassword.class, change).setup().get();
        // In temporary-password mode the current-password field is hidden.
        assertEquals(View.GONE, c.findViewById(R.id.edOldPassword).getVisibility());
        type(c, R.id.edNewPassword, "newpass12");
        type(c, R.id.edConfirmPassword, "newpass12");
        click(c, R.id.btnUpdate);
        until(() -> dialogMessage().equals(c.getString(R.string.passwordChanged)));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Dashboard.class.getName(), next(c).getComponent().getClassName());
        // The new password is stored and the account no longer has the temporary flag.
        assertEquals("newpass12", esi.password);
        assertFalse(esi.tempPassword);
    }

    @Test
    public void changePasswordShowsWrongCurrentPasswordAndLogsOutOnUnknownToken() {
        LendingAuth.Account yaw = auth.addAccount("Yaw", "yaw.l@example.com", "+233", "24100099", "secret123");
        // Logs in on the server directly and copies the session into SessionManager, without going
        // through the login screen.
        State.Session s = auth.login(yaw);
        SessionManager.get().setGuid(yaw.guid);
        SessionManager.get().setAccessToken(s.token);
        SessionManager.get().setPublicKey(s.publicKey);
        SessionManager.get().setPrivateKey(s.privateKey);
        ChangePassword c = Robolectric.buildActivity(ChangePassword.class,
                new Intent(app(), ChangePassword.class)).setup().get();
        type(c, R.id.edOldPassword, "secret999");
        type(c, R.id.edNewPassword, "newpass12");
        type(c, R.id.edConfirmPassword, "newpass12");
        click(c, R.id.btnUpdate);
        until(() -> dialogMessage().equals("Current password is wrong"));
        // The wrong current password leaves the stored password unchanged.
        assertEquals("secret123", yaw.password);

        // Drops the session on the server, so the next request carries a token the server does not
        // know.
        server.state.sessions.remove(s.token);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        type(c, R.id.edOldPassword, "secret123");
        click(c, R.id.btnUpdate);
        // A request with an unknown token must log the user out: the access token is emptied and
        // the "wrong" toast shows.
        until(() -> SessionManager.get().getAccessToken().isEmpty());
        assertEquals(c.getString(R.string.wrong), ShadowToast.getTextOfLatestToast());
        assertEquals("secret123", yaw.password);
    }

    @Test
    public void forgotPasswordWithServerDownSaysNoInternet() throws Exception {
        Login login = openLogin();
        login.findViewById(R.id.forgotPassword).performClick();
        ForgotPassword f = Robolectric.buildActivity(ForgotPassword.class, next(login)).setup().get();
        type(f, R.id.email_et, "esi@example.com");
        int port = server.port();
        server.stop();
        try {
            click(f, R.id.actionBar_button);
            until(() -> f.getString(R.string.no_internet_error_msg).equals(ShadowToast.getTextOfLatestToast()));
            // With the server stopped, the screen shows the no-internet message and stays open.
            assertFalse(f.isFinishing());
        } finally {
            server.start(port);
        }
    }

    // ---- helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The lending Login screen with its temp token from the server. */
    private static Login openLogin() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // The login screen asks for a temp token on start; a non-empty access token shows that the
        // reply has arrived.
        until(() -> !SessionManager.get().getAccessToken().isEmpty());
        return login;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        // Idles so listeners and work posted by setText run before the next step.
        idle();
    }

    /** Clicks an enabled view as the user would. */
    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // Fails the test instead of clicking a disabled view, which a user could not tap.
        assertTrue("disabled", v.isEnabled());
        v.performClick();
        idle();
    }

    private static void enterOtp(OtpActivity o, String otp) {
        // Four single-digit boxes, so otp needs at least four characters or substring throws.
        int[] boxes = {R.id.otpOne, R.id.otpTwo, R.id.otpThree, R.id.otpFour};
        for (int i = 0; i < 4; i++) {
            ((TextView) o.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
        // Moves 200 ms ahead before submitting, so work scheduled by the boxes can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        click(o, R.id.actionBar_button);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String lastWord(String s) {
        // Returns the text after the last space. For "Your code is 1234" that is "1234"; a string
        // with no space comes back whole, since lastIndexOf gives -1.
        return s.substring(s.lastIndexOf(' ') + 1);
    }

    private static String dialogMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Returns "" when there is no dialog or it is hidden, so until conditions can call equals
        // without a null check.
        return d == null || !d.isShowing() ? "" : String.valueOf(shadowOf(d).getMessage());
    }

    /** Login.startActivity: the wallet's HomeActivity as a new task. */
    private static void walletHome(Activity a) {
        Intent home = next(a);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    private static Intent next(Activity a) {
        // getNextStartedActivity consumes the intent, so a second call returns the next one or
        // null.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("no activity started", i);
        return i;
    }

    /** Waits for the activity to start another one. */
    private static Intent started(Activity a) {
        // A one-element array lets the lambda hand back the intent it consumed.
        Intent[] i = new Intent[1];
        until(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null);
        return i[0];
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network replies arrive on real threads). */
    private static void until(BooleanSupplier condition) {
        // Deadline 20 s in wall-clock time. Each round moves the looper clock 50 ms ahead, then
        // sleeps 20 ms of real time so background threads can deliver replies.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // On timeout, reports the last toast and dialog message to show where the flow
                // stopped.
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast()
                        + ", dialog: " + dialogMessage());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
