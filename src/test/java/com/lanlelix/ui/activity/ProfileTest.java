/*
 * Exercises the lending profile screens against the shared server: name and photo update, bank
 * details, ended sessions and KYC submission. Each test signs in through SignedIn and grants
 * camera and storage permissions up front, so image slots go straight to the picker that
 * SignedIn.pick answers. Results are checked in up to three places. The first is the screen's
 * alert or toast, the second is the server account data read through user.data(), and for images
 * the third is the object store, through uploaded.
 */
package com.lanlelix.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

import com.app.ezeepay.Wait;
import com.lanlelix.R;
import com.lanlelix.session.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.LendingAccount;
import stubserver.StubServer;

import static com.lanlelix.ui.activity.SignedIn.alert;
import static com.lanlelix.ui.activity.SignedIn.open;
import static com.lanlelix.ui.activity.SignedIn.pick;
import static com.lanlelix.ui.activity.SignedIn.settled;
import static com.lanlelix.ui.activity.SignedIn.until;
import static com.lanlelix.ui.activity.SignedIn.uploaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Lending profile with photo, bank account, KYC documents. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private SignedIn user;

    @BeforeClass
    public static void server() {
        StubServer.shared();
    }

    @Before
    public void signIn() {
        user = new SignedIn(7);
        // Granted once per test so any photo slot tapped later can open the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void letRepliesArrive() {
        Wait.settle();
    }

    @Test
    public void profileUpdateWithPhotoIsSavedAndReadBack() throws Exception {
        Profile profile = open(Profile.class);
        profile.findViewById(R.id.tv_edit).performClick();
        ((EditText) profile.findViewById(R.id.edUserName)).setText("Ama Mensah");
        // Tapping the photo control starts the picker, which pick answers with a file named
        // me.jpg.
        profile.findViewById(R.id.updateProfilePic).performClick();
        File photo = pick(profile, "me.jpg");
        profile.findViewById(R.id.btnUpdate).performClick();
        assertEquals(profile.getString(R.string.profileUpdated), shadowOf(alert()).getMessage());
        assertEquals("Ama Mensah", user.account.firstName);
        assertEquals("me.jpg", user.account.profileImage);
        // The saved name and image name must match on the server account and in the app session
        // alike.
        assertEquals("Ama Mensah", SessionManager.get().getFirstName());
        assertEquals("me.jpg", SessionManager.get().getProfileImage());
        uploaded("lendingapptest", photo);
    }

    @Test
    public void aUserWithoutPhotoCanChangeTheName() throws Exception {
        // With no stored profile image, the name update must still go through without any photo.
        SessionManager.get().setProfileImage("");
        Profile profile = open(Profile.class);
        // Waits for the screen's initial replies before editing.
        settled();
        profile.findViewById(R.id.tv_edit).performClick();
        ((EditText) profile.findViewById(R.id.edUserName)).setText("Ama Mensah");
        profile.findViewById(R.id.btnUpdate).performClick();
        assertEquals(profile.getString(R.string.profileUpdated), shadowOf(alert()).getMessage());
        assertEquals("Ama Mensah", user.account.firstName);
    }

    @Test
    public void bankAccountIsInsertedThenUpdated() throws Exception {
        BankDetails first = open(BankDetails.class);
        settled();
        ((Spinner) first.findViewById(R.id.spinBankName)).setSelection(1);
        EditText number = first.findViewById(R.id.edAccountNumber);
        // A 5-digit number keeps Save off; the 16-digit one set next is accepted.
        number.setText("12345");
        assertFalse(first.findViewById(R.id.btnSave).isEnabled());
        number.setText("1234567890123456");
        first.findViewById(R.id.btnSave).performClick();
        // Save asks for confirmation first; the positive button sends it.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(first::isFinishing);
        LendingAccount.Bank bank = user.data().banks.get(0);
        assertEquals("City Bank", bank.bankName);

        BankDetails again = open(BankDetails.class);
        EditText shown = again.findViewById(R.id.edAccountNumber);
        until(() -> shown.getText().toString().equals("1234567890123456"));
        shown.setText("1234567890123499");
        again.findViewById(R.id.btnSave).performClick();
        alert();
        // Reopening loaded the saved account, so this save is an update: the count stays 1 and the
        // Bank object read after the first save now holds the new number, so the server changed
        // that record in place.
        assertEquals(1, user.data().banks.size());
        assertEquals("1234567890123499", bank.accountNumber);
    }

    @Test
    public void endedSessionLogsOutInsteadOfSaving() throws Exception {
        Profile profile = open(Profile.class);
        profile.findViewById(R.id.tv_edit).performClick();
        ((EditText) profile.findViewById(R.id.edUserName)).setText("Ama Mensah");
        // The token is removed after the screen has loaded, so only the save call meets the ended
        // session.
        StubServer.shared().state.sessions.remove(user.session.token);
        profile.findViewById(R.id.btnUpdate).performClick();
        until(() -> SessionManager.get().getGuid().isEmpty());
        assertEquals(profile.getString(R.string.wrong), ShadowToast.getTextOfLatestToast());
        // The app signs out by clearing the guid and shows the generic error toast, while the
        // server's first name keeps its sign-in value.
        assertEquals("Ama", user.account.firstName);
    }

    @Test
    public void kycDocumentsAreUploadedAndWaitForReview() throws Exception {
        CompleteKYC kyc = open(CompleteKYC.class);
        settled();
        kyc.findViewById(R.id.tv_idProof).performClick();
        File id = pick(kyc, "id-proof.jpg");
        kyc.findViewById(R.id.tv_card).performClick();
        File card = pick(kyc, "card.jpg");
        ((EditText) kyc.findViewById(R.id.idNumber)).setText("ID1234567");
        ((EditText) kyc.findViewById(R.id.passportNumber)).setText("PP7654321");
        kyc.findViewById(R.id.btnSubmit).performClick();
        assertEquals(kyc.getString(R.string.kycSubmitted), shadowOf(alert()).getMessage());
        LendingAccount.Data data = user.data();
        // Submitting moves kycStatus to 1; documents are stored in submit order, ID proof first
        // with its image name and card second with the passport number typed in.
        assertEquals(1, data.kycStatus);
        assertEquals("id-proof.jpg", data.documents.get(0).name);
        assertEquals("PP7654321", data.documents.get(1).number);
        // Both images must reach the lendingapptest bucket.
        uploaded("lendingapptest", id);
        uploaded("lendingapptest", card);
    }
}
