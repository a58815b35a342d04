/*
 * Drives the wallet's authentication screens under Robolectric against a shared stub server. Each
 * test opens a screen, types into its fields and taps, then polls with Wait.until until the reply
 * has reached the screen or the server's state. The static WalletAuth handle, built once per
 * class, seeds users, opens server sessions and returns the last message (OTP text, mail) sent to
 * a number or address, which tests feed back in as input. PrefrenceUtil preferences carry the
 * device token, session token and keys from one screen to the next. loggedIn writes them directly
 * to skip the login screen.
 */
package com.app.ezeepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.app.ezeepay.Wait.shows;
import static com.app.ezeepay.Wait.until;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.ezeepay.activities.ChangePasswordActivity;
import com.app.ezeepay.activities.ForgetPasswordActivity;
import com.app.ezeepay.activities.HomeActivity;
import com.app.ezeepay.activities.LoginSignUpActivity;
import com.app.ezeepay.activities.TutorialActivity;
import com.app.ezeepay.activities.WebPageLoaderActivity;
import com.app.ezeepay.fragments.SettingFragment;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.State;
import stubserver.StubServer;
import stubserver.WalletAuth;

/** Log in, sign up with OTP, tutorial, forgot / change password, log out, forced log-out. */
@RunWith(RobolectricTestRunner.class)
public class WalletAuthTest {

    private static final Class<LoginSignUpActivity> LOGIN = LoginSignUpActivity.class;
    private static final Class<TutorialActivity> TUTORIAL = TutorialActivity.class;
    private static final Class<HomeActivity> HOME = HomeActivity.class;

    /**
     * Built once over StubServer.shared(), so every test in the class sees one server; each test
     * adds its user with its own e-mail and phone number, so user(email) and lastMessage find that
     * test's user.
     */
    private static WalletAuth auth;

    @BeforeClass
    public static void startServer() {
        auth = WalletAuth.of(StubServer.shared());
    }

    /** A device has its ANDROID_ID (Robolectric leaves it empty). */
    @Before
    public void deviceId() {
        // Robolectric builds a fresh application for each test, so the id is put again before
        // every test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void letRepliesArrive() {
        // Runs after every test's asserts. It waits until two polls in a row see no OkHttp thread,
        // so no late reply reaches the next test's screens.
        Wait.settle();
    }

    @Test
    public void logInOpensTutorialFirstThenHome() {
        auth.addUser("Ama", "Mensah", "ama@example.com", "+233", "241000001", "secret1");
        Activity a = openLogin();
        // A wrong password keeps the screen open with the server's error text; until polls because
        // the reply arrives from an OkHttp thread.
        logIn(a, "ama@example.com", "wrong11");
        until(() -> shows(a, "Invalid login id or password"));

        logIn(a, "ama@example.com", "secret1");
        // The user's first login is expected to go to the tutorial, and the login screen finishes
        // itself.
        Intent next = started(a, TUTORIAL);
        assertTrue(a.isFinishing());
        // Robolectric only records a started intent, so the tutorial is built from it by hand;
        // four pages and four footer dots are then expected.
        Activity t = Robolectric.buildActivity(TUTORIAL, next).setup().get();
        assertEquals(4, ((ViewPager) t.findViewById(R.id.tutorial_viewpager)).getAdapter().getCount());
        assertEquals(4, ((LinearLayout) t.findViewById(R.id.tutorial_footer)).getChildCount());
        t.findViewById(R.id.tutorial_start_button).performClick();
        assertEquals(HOME.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());

        // logged out, as SettingFragment's logout leaves the preferences
        PrefrenceUtil.getInstance(a).clearAllPref();
        // Logs in again with the local phone number instead of the e-mail; this time home opens
        // directly, not the tutorial.
        Activity b = openLogin();
        logIn(b, "241000001", "secret1");
        started(b, HOME);
    }

    @Test
    public void theLoginScreenOpenedAgainKeepsTheTempTokenAndPushToken() {
        Activity a = openLogin();
        PrefrenceUtil p = PrefrenceUtil.getInstance(a);
        // The temp token fetched by the first login screen; a second screen opened over the same
        // preferences must leave it and the push token unchanged.
        String token = p.getString("prefDeviceToken", "");
        p.writeString("prefFcmToken", "push-token");
        Robolectric.buildActivity(LOGIN).setup();
        Wait.settle();
        // Joined into one string, so a failing assert shows both values at once.
        assertEquals(token + " push-token", p.getString("prefDeviceToken", "") + " " + p.getString("prefFcmToken", ""));
    }

    @Test
    public void logInChecksTheFieldsBeforeCallingTheServer() {
        Activity a = openLogin();
        // Each bad input is caught on the screen with its own message: an empty id, an e-mail
        // without a domain, then a three-letter password.
        logIn(a, "", "secret1");
        until(() -> shows(a, a.getString(R.string.err_login)));
        logIn(a, "ama@", "secret1");
        until(() -> shows(a, a.getString(R.string.error_invalid_email)));
        logIn(a, "ama@example.com", "abc");
        until(() -> shows(a, a.getString(R.string.error_password_invalid)));
        // None of the three taps started a screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void signUpWithTheSmsOtpThenLogIn() {
        Activity a = openLogin();
        a.findViewById(R.id.login_signup_tv).performClick();
        // Waits until the sign-up form is shown with +233 as its country code, which the stub
        // joins to the local number below.
        until(() -> "+233".equals(text(a, R.id.isd_name_tv)));
        type(a, R.id.signup_first_name_et, "Yaw");
        type(a, R.id.signup_last_name_et, "Boateng");
        type(a, R.id.signup_password_et, "pass123");
        type(a, R.id.signup_confirm_password_et, "pass123");
        type(a, R.id.signup_verfiy_phone_et, "241000002");
        click(a, R.id.signup_send_otp_tv);
        // The stub files the OTP message under the full number, country code plus local number.
        until(() -> auth.lastMessage("+233241000002") != null && shows(a, "OTP sent to +233241000002"));
        String sms = auth.lastMessage("+233241000002");

        // Picks a code the message cannot end with: 1111 when it ends in 0000, else 0000.
        String wrong = sms.endsWith("0000") ? "1111" : "0000";
        type(a, R.id.signup_enter_otp_et, wrong);
        until(() -> shows(a, "Invalid OTP"));
        // Stands in for the SMS Retriever API's broadcast, carrying the real message with a
        // success status, so the screen reads the code out of the text itself.
        Intent retrieved = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms);
        a.sendBroadcast(retrieved);
        until(() -> auth.isPhoneVerified("+233241000002") && shows(a, "OTP verified"));
        // The code field now holds the message's trailing digits.
        assertTrue(sms.endsWith(text(a, R.id.signup_enter_otp_et)));

        TextView terms = a.findViewById(R.id.signup_terms_txt);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        assertEquals("file:///android_asset/terms.html", started(a, WebPageLoaderActivity.class).getStringExtra("keyWebUrl"));
        type(a, R.id.signup_email_id_et, "yaw@example.com");
        a.findViewById(R.id.signup_checkbox).performClick();
        click(a, R.id.signUp_register_tv);
        // A successful register shows a dialog asking the user to verify the e-mail; its OK leads
        // back to the login form.
        until(() -> dialogShows(a.getString(R.string.alert_email_verify_signup)));
        okOnDialog();
        // the new login screen fetches a new temp token (and key) before a login can be read
        until(() -> a.findViewById(R.id.login_button) != null
                && !PrefrenceUtil.getInstance(a).getString("prefDeviceToken", "").isEmpty());

        // A freshly signed-up user's first login goes to the tutorial too.
        logIn(a, "yaw@example.com", "pass123");
        started(a, TUTORIAL);
    }

    @Test
    public void forgotPasswordThenTheForcedPasswordChange() {
        auth.addUser("Kofi", "Asante", "kofi@example.com", "+233", "241000003", "first11");
        Activity a = openLogin();
        a.findViewById(R.id.login_forgetPassword_image).performClick();
        Intent i = started(a, ForgetPasswordActivity.class);
        ForgetPasswordActivity f = Robolectric.buildActivity(ForgetPasswordActivity.class, i).setup().get();
        type(f, R.id.forget_email_phone_et, "kofi@example.com");
        click(f, R.id.forget_submit_button);
        until(() -> dialogShows("A temporary password has been sent to your e-mail"));
        okOnDialog();
        assertTrue(f.isFinishing());
        String mail = auth.lastMessage("kofi@example.com");
        // The temporary password is the mail's last space-separated word.
        String temporary = mail.substring(mail.lastIndexOf(' ') + 1);

        // After the reset the old password is refused.
        logIn(a, "kofi@example.com", "first11");
        until(() -> shows(a, "Invalid login id or password"));
        logIn(a, "kofi@example.com", temporary);
        Intent change = started(a, ChangePasswordActivity.class);
        // Logging in with the temporary password starts the password change with isFromLogin set
        // to true.
        assertTrue(change.getBooleanExtra("isFromLogin", false));

        ChangePasswordActivity c = Robolectric.buildActivity(ChangePasswordActivity.class, change).setup().get();
        type(c, R.id.change_old_password_et, temporary);
        type(c, R.id.change_new_password_et, "second22");
        type(c, R.id.change_confirm_password_et, "second22");
        click(c, R.id.change_password_submit);
        until(() -> dialogShows("Password changed successfully"));
        okOnDialog();
        started(c, HOME);
        // The stub server's record now holds the new password.
        assertEquals("second22", user("kofi@example.com").password);
    }

    @Test
    public void changePasswordChecksTheOldPassword() {
        State.User u = auth.addUser("Efua", "Owusu", "efua@example.com", "+233", "241000004", "mine123");
        loggedIn(u);
        ChangePasswordActivity c = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(c, R.id.change_old_password_et, "nope123");
        type(c, R.id.change_new_password_et, "next123");
        // The confirmation differs by one letter, so the screen reports it before the old password
        // is sent; the server's refusal comes only after the fields agree.
        type(c, R.id.change_confirm_password_et, "next12");
        click(c, R.id.change_password_submit);
        until(() -> shows(c, c.getString(R.string.error_confirm_password_)));
        type(c, R.id.change_confirm_password_et, "next123");
        click(c, R.id.change_password_submit);
        until(() -> shows(c, "Old password is wrong"));
        assertEquals("mine123", u.password);
    }

    @Test
    public void aLoginElsewhereLogsThisDeviceOut() {
        State.User u = auth.addUser("Esi", "Darko", "esi@example.com", "+233", "241000005", "mine123");
        loggedIn(u);
        // A second server login of the same user stands for a login on another device; the session
        // written by loggedIn is then refused.
        auth.login(u);
        ChangePasswordActivity c = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(c, R.id.change_old_password_et, "mine123");
        type(c, R.id.change_new_password_et, "next123");
        type(c, R.id.change_confirm_password_et, "next123");
        click(c, R.id.change_password_submit);
        until(() -> dialogShows("Your account is logged in on another device"));
        okOnDialog();
        // The refusal's dialog leads to the login screen and clears the login flag, while the
        // password stays unchanged.
        started(c, LOGIN);
        assertFalse(PrefrenceUtil.getInstance(c).getBoolean("prefIsLogin", false));
        assertEquals("mine123", u.password);
    }

    @Test
    public void logOutFromSettingsEndsTheToken() throws Exception {
        // SettingFragment is hosted in a bare AppCompatActivity, so no home screen and no drawer
        // are needed to reach the logout row.
        Fragment settings = new SettingFragment();
        State.Session s = loggedIn(auth.addUser("Kwame", "Ofori", "kwame@example.com", "+233", "241000006", "mine123"));
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        click(a, R.id.setting_logout_tv);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        okOnDialog();
        started(a, LOGIN);
        assertFalse(PrefrenceUtil.getInstance(a).getBoolean("prefIsLogin", false));
        // The server no longer knows the session's token.
        assertNull(StubServer.shared().state.session(s.token));
    }

    // ------------------------------------------------------------------ helpers

    private static Activity openLogin() {
        // Waits for the temp token the login screen fetches; a login tapped before it arrives
        // cannot be read.
        Activity a = Robolectric.buildActivity(LOGIN).setup().get();
        PrefrenceUtil p = PrefrenceUtil.getInstance(a);
        until(() -> !p.getString("prefDeviceToken", "").isEmpty());
        return a;
    }

    /** This device holds a login session of the user, as after a login. */
    private static State.Session loggedIn(State.User u) {
        // Opens a real server session and stores its token and key pair as a login would, so
        // screens opened next call the server as this user.
        State.Session s = auth.login(u);
        PrefrenceUtil p = PrefrenceUtil.getInstance(RuntimeEnvironment.getApplication());
        p.writeString("prefAuthToken", s.token);
        p.writeString("prefEncryptionKey", s.publicKey);
        p.writeString("prefDecryptionKey", s.privateKey);
        p.writeBoolean("prefIsLogin", true);
        return s;
    }

    private static State.User user(String email) {
        for (State.User u : StubServer.shared().state.users.values()) {
            if (email.equals(u.email)) {
                return u;
            }
        }
        // null when no user on the shared server has that e-mail.
        return null;
    }

    private static void logIn(Activity a, String id, String password) {
        type(a, R.id.login_email_phone_et, id);
        type(a, R.id.login_password_et, password);
        click(a, R.id.login_button);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks after the screens' double-tap guards (up to 3 s) have passed. */
    private static void click(Activity a, int id) {
        // Advances the looper's clock four seconds, past the 3 s guard, so a second tap on a
        // screen is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        a.findViewById(id).performClick();
    }

    private static Intent started(Activity a, Class<? extends Activity> screen) {
        // Polls with peek so the intent stays queued, then takes it, so the next started() sees
        // only later ones.
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Looks only at the latest dialog, so an earlier one still open does not count.
     */
    private static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), text);
    }

    /**
     * button1 is the dialog's positive button; idle runs what its click posts to the main looper.
     */
    private static void okOnDialog() {
        ((Button) ShadowDialog.getLatestDialog().findViewById(android.R.id.button1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
