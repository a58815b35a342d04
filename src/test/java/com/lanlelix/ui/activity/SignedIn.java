package com.lanlelix.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.lanlelix.session.SessionManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import stubserver.LendingAccount;
import stubserver.LendingAuth;
import stubserver.S3;
import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A lending account on the shared stand-in server, signed in on this device as the wallet leaves it. */
final class SignedIn {

    final LendingAuth.Account account = new LendingAuth.Account();
    final State.Session session;

    SignedIn(int walletId) {
        account.walletId = walletId;
        account.firstName = "Ama";
        account.lastName = "Owusu";
        account.email = "ama." + UUID.randomUUID().toString().substring(0, 8) + "@mail.example";
        account.stdCode = "+237";
        account.mobile = "670000001";
        account.password = "";
        LendingAuth.of(StubServer.shared()).accounts.put(account.guid, account);
        session = LendingAuth.of(StubServer.shared()).login(account);
        SessionManager.sInstance = null;
        SessionManager m = SessionManager.get();
        m.setGuid(account.guid);
        m.setAccessToken(session.token);
        m.setPublicKey(session.publicKey);
        m.setPrivateKey(session.privateKey);
        m.setLoggedIn(true);
        m.setFirst(account.firstName + " " + account.lastName);
        m.setUserEmail(account.email);
        m.setMobileNo(account.mobile);
        m.setIsdCode(account.stdCode);
        m.setProfileImage("wallet-photo.jpg");
    }

    LendingAccount.Data data() {
        return LendingAccount.of(StubServer.shared()).of(account.guid);
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen of an intent the app started. */
    static Activity open(Intent started) throws Exception {
        return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, for at most 5 s. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits until the screen's progress dialog (the newest dialog) has closed. */
    static void settled() throws InterruptedException {
        until(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Answers the picture picker the screen opened with a cropped photo file of that name. */
    static File pick(Activity screen, String name) throws Exception {
        File photo = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return photo;
    }

    /** Waits until the S3 stand-in holds the object. */
    static void uploaded(String bucket, File file) throws InterruptedException {
        until(() -> S3.of(StubServer.shared()).objects.containsKey(bucket + "/" + file.getName()));
    }

    /** The newest alert that is not a progress dialog, once it shows. */
    static AlertDialog alert() throws InterruptedException {
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
