/*
 * Runs the wallet's profile flows under Robolectric against a stub server. Each test seeds a user
 * in the server state and writes the login preferences, so HomeActivity opens signed in. It then
 * taps through the screens and checks both the views and the records the server kept. Anything
 * that depends on a server reply is awaited with Wait.until, while purely local UI work is flushed
 * by idling the main looper. The picture helper answers the app's gallery request with a freshly
 * written JPEG, and dialogWith finds dialogs that the home screen opens by itself.
 */
package com.app.ezeepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.app.ezeepay.Wait.shows;
import static com.app.ezeepay.Wait.until;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.ezeepay.activities.HomeActivity;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.S3;
import stubserver.State;
import stubserver.StubServer;
import stubserver.WalletAuth;
import stubserver.WalletProfile;

/** View and update the profile (photo, phone by OTP), verify the phone from home, then KYC documents. */
@RunWith(RobolectricTestRunner.class)
public class WalletProfileTest {

    /**
     * One stub server for the whole class; tests keep apart on it by creating a fresh user each
     * time rather than resetting its state.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.shared();
    }

    @After
    public void letRepliesArrive() {
        // Runs after every test, so work still in flight from one test is finished before the next
        // one starts on the same server.
        Wait.settle();
    }

    @Test
    public void updateNameAndPhotoThenReadTheProfileBack() throws Exception {
        // A verified user, so the profile opens with the KYC label already reading verified and no
        // OTP section to get in the way.
        State.User u = loggedIn(true);
        Activity a = profile();
        // The profile is filled from a server reply, so the name only appears after that reply has
        // been handled.
        until(() -> u.firstName.equals(text(a, R.id.my_profile_first_user_name)));
        assertEquals(a.getString(R.string.verified), text(a, R.id.verify_layout_kyc));
        // The first tap on this menu item opens the fields for editing and the second tap, after
        // the changes, saves them; the check that the field is disabled afterwards shows the
        // screen leaves edit mode on success.
        shadowOf(a).clickMenuItem(R.id.profile_update);
        type(a, R.id.my_profile_first_user_name, "Akosua");
        File photo = picture(a, R.id.profile_camera, "face" + u.id + ".jpg");
        shadowOf(a).clickMenuItem(R.id.profile_update);
        until(() -> shows(a, "Profile updated successfully"));
        assertEquals("Akosua", u.firstName);
        assertEquals("https://profile-bucket.example/" + photo.getName(), u.profileImage);
        byte[] uploaded = S3.of(server).objects.get("profile-bucket/" + photo.getName());
        // The JPEG written by picture is 4000 px wide, so a width of 1000 on the stored object
        // shows the app scales the photo down before uploading it.
        assertEquals(1000, BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length).getWidth());
        assertFalse(a.findViewById(R.id.my_profile_first_user_name).isEnabled());

        // A second, newly built profile screen proves the new name comes back from the server and
        // is not just left in the old views.
        Activity again = profile();
        until(() -> "Akosua".equals(text(again, R.id.my_profile_first_user_name)));
        assertEquals(u.email, text(again, R.id.my_profile_user_email_id));
    }

    @Test
    public void invalidEmailAndWrongOtpAreRefusedThenTheChangedMobileIsVerified() {
        // An unverified user, so the mobile row reads not verified and the OTP section is shown.
        State.User u = loggedIn(false);
        String email = u.email;
        Activity a = profile();
        until(() -> a.getString(R.string.not_verified).equals(text(a, R.id.verify_layout_mobile)));
        shadowOf(a).clickMenuItem(R.id.profile_update);
        type(a, R.id.my_profile_user_email_id, "ama.example");
        shadowOf(a).clickMenuItem(R.id.profile_update);
        until(() -> shows(a, "Enter a valid e-mail address"));
        // The rejected address must never have reached the server, so the stored e-mail still
        // equals the one captured before editing.
        assertEquals(email, u.email);

        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_otp_verification).getVisibility());
        // The number is made unique per user; for user id 7 it is "0555100007", and with the
        // "+225" code set by loggedIn the SMS goes to "+2250555100007".
        type(a, R.id.signup_verfiy_phone_et, "0555" + (100000 + u.id));
        // the button ignores taps in the first second of SystemClock, which starts near 0 here
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.signup_send_otp_tv).performClick();
        String phone = u.stdCode + "0555" + (100000 + u.id);
        until(() -> WalletAuth.of(server).lastMessage(phone) != null && shows(a, "OTP sent to " + phone));
        // Only the digits of the stub's message are kept, which leaves just the code to type.
        String otp = WalletAuth.of(server).lastMessage(phone).replaceAll("\\D", "");
        // Picks a code that is sure to differ from the real one: "2222" when the real code is
        // "1111", otherwise "1111".
        type(a, R.id.signup_enter_otp_et, otp.equals("1111") ? "2222" : "1111");
        until(() -> shows(a, "Invalid OTP"));
        assertFalse(u.mobileVerified);

        type(a, R.id.signup_enter_otp_et, otp);
        until(() -> shows(a, "OTP verified"));
        // The server keeps the new number without its country code and marks it verified only
        // after the right code.
        assertEquals("0555" + (100000 + u.id) + " true", u.mobile + " " + u.mobileVerified);
        assertEquals(a.getString(R.string.verified), text(a, R.id.verify_layout_mobile));
        assertEquals(u.mobile, text(a, R.id.my_profile_user_mobile_));
    }

    @Test
    public void verifyThePhoneFromHomeThenUploadTheKycDocument() throws Exception {
        State.User u = loggedIn(false);
        // With the phone unverified, the home screen opens the OTP dialog by itself, so the test
        // waits for it to appear instead of tapping anything.
        Activity a = home();
        until(() -> dialogWith(R.id.signup_send_otp_tv) != null);
        Dialog verify = dialogWith(R.id.signup_send_otp_tv);
        verify.findViewById(R.id.signup_send_otp_tv).performClick();
        until(() -> WalletAuth.of(server).lastMessage(u.stdCode + u.mobile) != null);
        String otp = WalletAuth.of(server).lastMessage(u.stdCode + u.mobile).replaceAll("\\D", "");
        // The OTP is typed only once the timer row is visible, that is, once the dialog has moved
        // into its code-entry state; typing earlier could be missed.
        until(() -> verify.findViewById(R.id.call_back_or_timer).getVisibility() == View.VISIBLE);
        ((EditText) verify.findViewById(R.id.signup_enter_otp_et)).setText(otp);
        // Typing the code is enough to finish verification, with no button pressed; the KYC upload
        // section appears only after that, and the null check covers the wait until it is
        // inflated.
        until(() -> a.findViewById(R.id.kyc_upload_layout) != null
                && a.findViewById(R.id.kyc_upload_layout).getVisibility() == View.VISIBLE);
        assertTrue(u.mobileVerified);
        assertEquals("Not uploaded", text(a, R.id.kyc_status_tv));

        type(a, R.id.kyc_document_number_et, "CI-" + u.id);
        File doc = picture(a, R.id.kyc_document_iv, "id" + u.id + ".jpg");
        a.findViewById(R.id.kyc_upload_btn).performClick();
        // The status line changes only after the server accepts the document; the upload section
        // is then hidden and the document is shown by type and number.
        until(() -> "Pending verification".equals(text(a, R.id.kyc_status_tv)));
        assertEquals(View.GONE, a.findViewById(R.id.kyc_upload_layout).getVisibility());
        assertEquals("National ID card CI-" + u.id, text(a, R.id.kyc_document_tv));
        WalletProfile.Document d = WalletProfile.of(server).documents.get(u.id);
        assertEquals("https://prod-sarl-data.s3.amazonaws.com/" + doc.getName(), d.image);
        assertTrue(S3.of(server).objects.containsKey("prod-sarl-data/" + doc.getName()));
        // The server and the local kycStatus preference must both hold 1 after the upload, while
        // loggedIn(false) started them at 0.
        assertEquals(1, u.documentStatus);
        assertEquals(1, pref().getInt("kycStatus", 0));
    }

    private static Activity home() {
        // setup drives the activity through create, start and resume, so it is visible and ready
        // for clicks when returned.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Home, then the drawer's profile item. */
    private static Activity profile() {
        Activity a = home();
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.my_profile, 0);
        idle();
        return a;
    }

    /** Taps the picture button, chooses the gallery and answers the pick with a new JPEG file of that name. */
    private static File picture(Activity a, int button, String name) throws Exception {
        // Granted first so that the tap shows the source chooser instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        a.findViewById(button).performClick();
        idle();
        // Item 1 of the chooser is the gallery, which starts an activity for a result that is
        // answered below.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        idle();
        File photo = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 4000 x 300 image, deliberately wider than the 1000 px the app uploads, so that the
            // tests can see it being scaled.
            Bitmap.createBitmap(4000, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Consumes the pick intent the app started and returns the file's Uri as if a gallery app
        // had chosen it.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        idle();
        return photo;
    }

    /** A user logged in as LoginFragment leaves it; KYC verified with a verified phone, or neither. */
    private static State.User loggedIn(boolean verified) {
        // The nanoTime-based e-mail and the mobile number derived from the user count keep each
        // user unique on the shared server; with 4 existing users the mobile is "07002000004".
        State.User u = WalletAuth.of(server).addUser("Ama", "Mensah", "ama" + System.nanoTime() + "@example.com",
                "+225", "0700" + (200000 + server.state.users.size()), "secret12");
        u.mobileVerified = verified;
        u.docStatus = verified;
        // A verified user gets document status 2 and an unverified one gets 0; the KYC test
        // expects 1 after its upload.
        u.documentStatus = verified ? 2 : 0;
        State.Session s = WalletAuth.of(server).login(u);
        PrefrenceUtil p = pref();
        // These five preferences are what the app reads to treat the user as signed in, so no
        // login screen is driven.
        p.writeString("prefAuthToken", s.token);
        p.writeString("prefEncryptionKey", s.publicKey);
        p.writeString("prefDecryptionKey", s.privateKey);
        p.writeInt("prefUserId", u.id);
        p.writeBoolean("prefIsLogin", true);
        return u;
    }

    /**
     * Returns the first showing dialog that contains the view, or null so it can serve directly as
     * a Wait.until condition.
     */
    private static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * The looper is idled after every edit so that text watchers and any work they post run before
     * the next step.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static PrefrenceUtil pref() {
        return PrefrenceUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
