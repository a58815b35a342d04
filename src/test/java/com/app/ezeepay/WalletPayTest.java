/*
 * Exercises paying another wallet user, requesting money, answering incoming requests and showing
 * one's own QR code, using Robolectric screens against the shared stub server. Users are created
 * directly in the server state (user, loggedIn). The logged-in user is also written to
 * preferences, as the app's login step would do. WalletPay, fetched once per class, holds the
 * requests and commission rates the server answers with. Each test drives views through type,
 * clicks and the password dialog, waits on asynchronous replies with Wait.until, then compares
 * on-screen text with the balances, transactions and request states held by the server.
 */
package com.app.ezeepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.app.ezeepay.Wait.shows;
import static com.app.ezeepay.Wait.until;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.activities.PayMoneyActivity;
import com.app.ezeepay.activities.PayMoneyDetailActivity;
import com.app.ezeepay.activities.PaymentRequestActivity;
import com.app.ezeepay.activities.PaymentSuccessActivity;
import com.app.ezeepay.activities.ShowCodeActivity;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.State;
import stubserver.StubServer;
import stubserver.WalletPay;

/** Pay a wallet user (scan, recent payee), request money, answer requests, show my code. */
@RunWith(RobolectricTestRunner.class)
public class WalletPayTest {

    /**
     * Password of the logged-in user; users made by user() alone get other123.
     */
    private static final String PASSWORD = "secret12";
    private static StubServer server;
    /**
     * Its requests and commissions lists live for the whole class, so a test that changes a rate
     * must put it back, as aCommissionReplyAfterTheRequestListSetsItsCharge does in its finally
     * block.
     */
    private static WalletPay pay;

    @BeforeClass
    public static void startServer() {
        server = StubServer.shared();
        pay = WalletPay.of(server);
    }

    /**
     * Calls Wait.settle after every test, since the server and WalletPay are static and shared by
     * all tests in the class.
     */
    @After
    public void letRepliesArrive() {
        Wait.settle();
    }

    @Test
    public void payAScannedUserThenPayAgainFromRecentReceivers() throws Exception {
        State.User payer = loggedIn(1000);
        State.User payee = user();
        // The scanner screen is set up only after camera permission is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PayMoneyActivity scanner = Robolectric.buildActivity(PayMoneyActivity.class).setup().get();
        // The code text is the payee's std code and mobile joined by a percent-encoded comma,
        // delivered through scan as a camera decode would be.
        scan(scanner, payee.stdCode + "%2C" + payee.mobile);
        PayMoneyDetailActivity detail = next(scanner, PayMoneyDetailActivity.class);
        assertEquals(scanner.getString(R.string.label_you_are_sending), detail.getSupportActionBar().getTitle());
        assertEquals(payee.mobile, text(detail, R.id.pay_money_detail_mobile_et));
        type(detail, R.id.pay_money_detail_amount_et, "500");
        // A 50 fee on 500, so the net payable is 550.00.
        until(() -> "50.00".equals(text(detail, R.id.tv_commission_fee_amount)));
        assertEquals("550.00", text(detail, R.id.tv_net_payable_amount));
        detail.findViewById(R.id.pay_money_detail_submit_btn).performClick();
        confirmWithPassword(PASSWORD);

        PaymentSuccessActivity receipt = next(detail, PaymentSuccessActivity.class);
        // 1000 - 550 = 450 for the payer, while the payee gains only the 500 and not the fee.
        until(() -> "XOF/XAF 450.00".equals(text(receipt, R.id.payment_success_updated_wallet_blnc_tv)));
        assertEquals("XOF 500.00", text(receipt, R.id.payment_success_transferred_amount_tv));
        assertEquals(450.0, payer.balance, 0.001);
        assertEquals(State.STARTING_CREDIT + 500, payee.balance, 0.001);
        State.Transaction t = server.state.transactions.get(server.state.transactions.size() - 1);
        // Payer and payee ids with amount and fee, as recorded by the server.
        assertEquals(payer.id + ">" + payee.id + " 500.0+50.0", t.fromUserId + ">" + t.toUserId + " " + t.amount + "+" + t.fee);
        // Waits for the first-transaction flag before a new scanner screen reads its recent
        // receivers.
        until(() -> pref().getBoolean("isfirsttransaction", false));

        PayMoneyActivity again = Robolectric.buildActivity(PayMoneyActivity.class).setup().get();
        RecyclerView recent = again.findViewById(R.id.recent_transaction_view);
        // The payer is new, so the one payee of this test is the only recent row.
        until(() -> recent.getChildCount() == 1);
        assertEquals(payee.firstName + " " + payee.lastName, text(recent.getChildAt(0), R.id.name_recent_transaction));
        // Tapping the recent row opens the detail screen with the payee's std code and mobile
        // already filled in.
        recent.getChildAt(0).performClick();
        PayMoneyDetailActivity second = next(again, PayMoneyDetailActivity.class);
        assertEquals(payee.stdCode, text(second, R.id.pay_money_detail_std_code_et));
        assertEquals(payee.mobile, text(second, R.id.pay_money_detail_mobile_et));
    }

    @Test
    public void paymentIsRefusedWithoutAmountForAnUnknownPayeeAndOnALowBalance() {
        State.User payer = loggedIn(100);
        State.User payee = user();
        // An unregistered number passed as keyMobileNumber, in the form "code,mobile".
        PayMoneyDetailActivity a = detail(true, "+225,0999999999");
        // The empty amount is caught on the screen before any password dialog opens.
        a.findViewById(R.id.pay_money_detail_submit_btn).performClick();
        until(() -> shows(a, a.getString(R.string.validation_msg_empty_amount)));

        // After the password the server replies that no user has the unknown number.
        type(a, R.id.pay_money_detail_amount_et, "60");
        a.findViewById(R.id.pay_money_detail_submit_btn).performClick();
        confirmWithPassword(PASSWORD);
        until(() -> shows(a, "No wallet user is registered with this mobile number"));

        // With the real payee's number the server's insufficient-balance reply is shown, and
        // neither balance moves.
        type(a, R.id.pay_money_detail_mobile_et, payee.mobile);
        a.findViewById(R.id.pay_money_detail_submit_btn).performClick();
        confirmWithPassword(PASSWORD);
        until(() -> shows(a, WalletPay.INSUFFICIENT_BALANCE));
        assertEquals(100.0, payer.balance, 0.001);
        assertEquals(State.STARTING_CREDIT, payee.balance, 0.001);
    }

    @Test
    public void requestMoneyFromAUser() {
        // A zero balance is enough to ask for money.
        State.User asker = loggedIn(0);
        State.User payer = user();
        // Request mode with no number given; the std code is prefilled from the logged-in user's
        // preferences.
        PayMoneyDetailActivity a = detail(false, null);
        assertEquals("Request", a.getSupportActionBar().getTitle());
        assertEquals(asker.stdCode, text(a, R.id.pay_money_detail_std_code_et));
        type(a, R.id.pay_money_detail_mobile_et, payer.mobile);
        type(a, R.id.pay_money_detail_amount_et, "300");
        type(a, R.id.pay_money_detail_comment_et, "Lunch");
        // Sending a request takes no password step, unlike paying.
        a.findViewById(R.id.pay_money_detail_submit_btn).performClick();
        until(() -> dialogShows("Payment request sent"));
        WalletPay.PaymentRequest r = pay.requests.get(pay.requests.size() - 1);
        // The request is recorded as Pending with its amount and comment.
        assertEquals(asker.id + ">" + payer.id + " 300.0 Lunch Pending", r.fromUserId + ">" + r.toUserId + " " + r.amount
                + " " + r.comment + " " + r.state);
        // Dismissing the sent alert finishes the screen.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void rejectOneRequestAndPayTheOther() throws Exception {
        State.User asker = user();
        State.User payer = loggedIn(1000);
        WalletPay.PaymentRequest first = pay.addRequest(asker, payer, 200, "Taxi");
        WalletPay.PaymentRequest second = pay.addRequest(asker, payer, 300, "Rent");
        // The rates must be cached before the screen is built, so the charge is known even if the
        // request list arrives first.
        commissionCached();
        PaymentRequestActivity a = Robolectric.buildActivity(PaymentRequestActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.payment_request_recycler);
        until(() -> list.getChildCount() == 2);
        // Row 0 shows 300, the request added last, so row 1 holds the 200 Taxi request.
        assertEquals("XOF 300.00", text(list.getChildAt(0), R.id.payment_request_amount));

        list.getChildAt(1).findViewById(R.id.payment_request_reject).performClick();
        // Rejecting needs both the yes alert and the password.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        confirmWithPassword(PASSWORD);
        // The rejected row disappears, leaving only the Rent request.
        until(() -> "Rejected".equals(first.state) && list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.payment_request_pay).performClick();
        // The pay confirmation quotes amount, asker's name and the cached 50.0 charge.
        assertTrue(dialogShows(a.getString(R.string.you_sure_to_pay_) + "300.00 " + a.getString(R.string.to)
                + asker.firstName + " " + asker.lastName + " " + a.getString(R.string.txt_with) + "50.0 XOF charge"));
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        confirmWithPassword(PASSWORD);
        PaymentSuccessActivity receipt = next(a, PaymentSuccessActivity.class);
        assertEquals("Accepted", second.state);
        // 1000 - 300 - 50 = 650, while the asker gains only the 300.
        assertEquals(650.0, payer.balance, 0.001);
        assertEquals(State.STARTING_CREDIT + 300, asker.balance, 0.001);
        until(() -> "XOF/XAF 650.00".equals(text(receipt, R.id.payment_success_updated_wallet_blnc_tv)));
    }

    @Test
    public void aCommissionReplyAfterTheRequestListSetsItsCharge() {
        State.User asker = user();
        State.User payer = loggedIn(1000);
        // No cached rates here; the charge comes only from the screen's own commission call.
        pay.addRequest(asker, payer, 300, "Rent");
        PaymentRequestActivity a = Robolectric.buildActivity(PaymentRequestActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.payment_request_recycler);
        until(() -> list.getChildCount() == 1);
        // Lets the first commission reply arrive before the rate is changed.
        Wait.settle();
        // The rates list is shared by all tests: the flat charge is raised to 80, the commission
        // call is made again, and finally puts back the 50 other tests expect.
        JsonObject rates = pay.commissions.get(0);
        rates.addProperty("FlatCharges", 80);
        try {
            a.serviceCommissionListApi();
            Wait.settle();
        } finally {
            rates.addProperty("FlatCharges", 50);
        }
        until(() -> list.getChildCount() == 1);
        // The row existed before the second reply, yet the pay dialog quotes the 80.0 from that
        // later reply.
        list.getChildAt(0).findViewById(R.id.payment_request_pay).performClick();
        assertTrue(dialogShows(a.getString(R.string.you_sure_to_pay_) + "300.00 " + a.getString(R.string.to)
                + asker.firstName + " " + asker.lastName + " " + a.getString(R.string.txt_with) + "80.0 XOF charge"));
    }

    @Test
    public void payingARequestNeedsBalanceForAmountAndCharge() {
        State.User asker = user();
        // 320 covers the 300 amount but not 300 + 50 = 350.
        State.User payer = loggedIn(320);
        WalletPay.PaymentRequest r = pay.addRequest(asker, payer, 300, "Rent");
        commissionCached();
        PaymentRequestActivity a = Robolectric.buildActivity(PaymentRequestActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.payment_request_recycler);
        until(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.payment_request_pay).performClick();
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        confirmWithPassword(PASSWORD);
        until(() -> shows(a, a.getString(R.string.balance_not_sufficient)));
        // After the refusal the request stays Pending and the balance is unchanged.
        assertEquals("Pending", r.state);
        assertEquals(320.0, payer.balance, 0.001);
    }

    @Test
    public void showMyCode() throws Exception {
        State.User u = loggedIn(0);
        // The QR content is std code and mobile joined by a comma.
        pref().writeString("prefQrCode", u.stdCode + "," + u.mobile);
        pref().writeString("prefQrCodeUrl", "");
        ShowCodeActivity a = Robolectric.buildActivity(ShowCodeActivity.class).setup().get();
        assertEquals(u.stdCode + " " + u.mobile, text(a, R.id.show_code_mobile_tv));
        // The drawable must be a BitmapDrawable; its pixels go through ZXing's QRCodeReader, so
        // the check is on the decoded content and not on the image.
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.show_code_qr_iv)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        Result read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))));
        assertEquals(u.stdCode + "," + u.mobile, read.getText());
    }

    /** Delivers a decoded code as the camera's decoder does: a decode-succeeded message to the scanner view. */
    private static void scan(PayMoneyActivity a, String text) throws Exception {
        BarcodeView view = ((DecoratedBarcodeView) a.findViewById(R.id.zxing_barcode_scanner)).getBarcodeView();
        // resultHandler is private to BarcodeView and reached by reflection; if the scanner
        // library renames it, getDeclaredField throws NoSuchFieldException.
        Field handler = BarcodeView.class.getDeclaredField("resultHandler");
        handler.setAccessible(true);
        // Only the text and QR_CODE format are set; the raw bytes, result points and source image
        // are null.
        BarcodeResult result = new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
        ((Handler) handler.get(view)).obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded, result)
                .sendToTarget();
        // Idles so the posted message is handled and the scanner reacts.
        idle();
    }

    /** The commission list as an earlier screen cached it (the request list may arrive before this screen's copy). */
    private static void commissionCached() {
        // Stores the rates wrapped as status, isSuccess and result, serialized with the server's
        // Gson instance.
        pref().writeString("prefServiceCommission", StubServer.GSON.toJson(
                java.util.Map.of("status", 200, "isSuccess", true, "result", pay.commissions)));
    }

    /**
     * pay sets the title and keyIsFromPayMoney; a null mobileNumber leaves keyMobileNumber out, so
     * no payee is filled in.
     */
    private static PayMoneyDetailActivity detail(boolean pay, String mobileNumber) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PayMoneyDetailActivity.class)
                .putExtra("keyHeaderTitle", pay ? "Pay" : "Request").putExtra("keyIsFromPayMoney", pay);
        if (mobileNumber != null) {
            i.putExtra("keyMobileNumber", mobileNumber);
        }
        return Robolectric.buildActivity(PayMoneyDetailActivity.class, i).setup().get();
    }

    /** Another registered user with the starting credit. */
    private static State.User user() {
        // New user in the server state with the starting credit.
        State.User u = server.state.newUser();
        u.firstName = "Kofi";
        u.lastName = "Annan" + u.id;
        u.stdCode = "+225";
        // The mobile is derived from the id, so id 7 gives 0700 + 100007 = 0700100007; each id
        // gets its own number, and lastName also carries the id.
        u.mobile = "0700" + (100000 + u.id);
        u.password = "other123";
        return u;
    }

    /** A user logged in as LoginFragment leaves it (the login prefs written). */
    private static State.User loggedIn(double balance) {
        // Built on user(), then renamed Ama and given PASSWORD and the balance; mobile and id stay
        // as user() chose them.
        State.User u = user();
        u.firstName = "Ama";
        u.password = PASSWORD;
        u.balance = balance;
        // The session comes straight from the server state, with no login request.
        State.Session s = server.state.newSession(u.id);
        PrefrenceUtil p = pref();
        // Name, mobile and country code are written for screens that prefill from them, such as
        // the std code on the request screen.
        p.writeString("prefUserFirstName", u.firstName);
        p.writeString("prefUserLastName", u.lastName);
        p.writeString("preUserMobile", u.mobile);
        p.writeString("preUserCountryCode", u.stdCode);
        p.writeString("prefAuthToken", s.token);
        p.writeString("prefEncryptionKey", s.publicKey);
        p.writeString("prefDecryptionKey", s.privateKey);
        p.writeInt("prefUserId", u.id);
        p.writeBoolean("prefIsLogin", true);
        p.writeBoolean("emailStatus", true);
        return u;
    }

    /** The activity the given one started next, built from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Waits until the head of the started-activity queue is the wanted class, then
        // getNextStartedActivity removes that intent, so a later call sees the next one.
        until(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && type.getName().equals(i.getComponent().getClassName());
        });
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Needs a password confirmation already open; the reject and pay flows call it after their yes
     * alert.
     */
    private static void confirmWithPassword(String password) {
        AlertDialog d = latestAlert();
        ((EditText) d.findViewById(R.id.dialog_confirm_password_et)).setText(password);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Starts from ShadowDialog.getLatestDialog and replaces it with the last AlertDialog still
     * showing, so a dismissed confirmation does not hide one opened after it.
     */
    private static AlertDialog latestAlert() {
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && shown.isShowing()) {
                d = shown;
            }
        }
        return (AlertDialog) d;
    }

    /**
     * Idles so work posted by the text change, such as fee updates, runs before the next step.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle();
    }

    private static PrefrenceUtil pref() {
        return PrefrenceUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads text inside a view such as a RecyclerView row rather than a whole activity.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Searches every showing dialog's whole view tree with Wait.shows, not only the newest one.
     */
    private static boolean dialogShows(String text) {
        idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the tasks now due on the main looper; later replies are left to Wait.until.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
