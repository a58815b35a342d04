/*
 * Drives the lending screens under Robolectric against the shared in-process StubServer, which
 * keeps accounts, loans, requests, reports, wallets and uploaded objects in memory for the whole
 * run. Each test starts from a newly signed-in account built in signIn. Where a screen needs
 * existing loans, the test seeds them straight on the server through LendingLoans or State, then
 * taps views and reads bindings. When the app starts an activity, next takes that intent off
 * Robolectric's queue and builds the new screen from it. Server replies arrive asynchronously, so
 * assertions on server-driven content wait with until, which pumps the main looper between checks.
 */
package com.lanlelix.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.Wait;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import stubserver.LendingAuth;
import stubserver.LendingLoans;
import stubserver.S3;
import stubserver.State;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lending loan jobs against the stand-in server: new loan, documents, loans, payments, requests, wallet link. */
@RunWith(RobolectricTestRunner.class)
public class LoansTest {

    /**
     * Server-side account made new for each test; tests read fields on it that the app's calls
     * change, and wallet() sets its walletId directly.
     */
    private LendingAuth.Account account;

    @BeforeClass
    public static void server() {
        // Called once before any test so the shared server exists before the first screen is
        // built; later tests see earlier tests' data, which is why accounts get unique emails and
        // requests() filters by guid.
        StubServer.shared();
    }

    /** A lending account signed in on this device with verified KYC. */
    @Before
    public void signIn() {
        // A random UUID in the email keeps each test's account distinct, since accounts and loans
        // from earlier tests stay on the shared server.
        account = LendingAuth.of(StubServer.shared()).addAccount("Ama", "ama." + UUID.randomUUID() + "@mail.example", "+237", "670000001", "secret123");
        account.lastName = "Owusu";
        // The session from login carries the token and key pair the app sends with its requests;
        // copying them into SessionManager makes the app act as this account without going through
        // the login screens.
        State.Session s = LendingAuth.of(StubServer.shared()).login(account);
        // Clearing the singleton makes SessionManager.get() build a new instance, so no values set
        // by the previous test carry over.
        SessionManager.sInstance = null;
        SessionManager m = SessionManager.get();
        m.setGuid(account.guid);
        m.setAccessToken(s.token);
        m.setPublicKey(s.publicKey);
        m.setPrivateKey(s.privateKey);
        m.setLoggedIn(true);
        m.setKycStatus(2);
        // No wallet is linked here; tests that pay an EMI link one through wallet().
        m.setEziPayWalletId("");
    }

    @After
    public void letRepliesArrive() {
        Wait.settle();
    }

    @Test
    public void newLoanShowsConfigAndEmiTable() throws Exception {
        RequestNewLoan screen = Robolectric.buildActivity(RequestNewLoan.class).setup().get();
        // The loan configuration comes from the server; the tenure spinner reaching four entries
        // shows the reply has arrived, and the credit limit below comes from the same load.
        until(() -> screen.mBinding.spinTenture.getCount() == 4);
        assertEquals("$ 500000.00", text(screen.mBinding.creditLimit));
        screen.mBinding.edAmount.setText("100000");
        screen.mBinding.spinTenture.setSelection(2);
        // Selection changes are delivered through the main looper, so idling lets the screen see
        // position 2 before Calculate reads it.
        idle();
        screen.mBinding.btnCalculate.performClick();
        TableLayout table = screen.mBinding.emiTable;
        // Worked numbers: total 104122.80 = 100000 principal + 4122.80 interest, and 6 × 17353.80
        // = 104122.80, matching the instalment in column 1 of the table's second child; the built
        // table has seven children.
        until(() -> table.getChildCount() == 7);
        assertEquals("$ 104122.80", text(screen.mBinding.totalPayableAmount));
        assertEquals("$ 4122.80", text(screen.mBinding.intrestAmount));
        assertEquals("$ 17353.80", text((TextView) ((TableRow) table.getChildAt(1)).getChildAt(1)));
        // Apply turns on only after a calculation succeeds.
        assertTrue(screen.mBinding.btnApply.isEnabled());
    }

    @Test
    public void amountBelowTenureMinimumIsRefused() throws Exception {
        RequestNewLoan screen = Robolectric.buildActivity(RequestNewLoan.class).setup().get();
        until(() -> screen.mBinding.spinTenture.getCount() == 4);
        // 9000 at spinner position 3 is below that tenure's minimum; the refusal alert names 20000
        // and no table row is added.
        screen.mBinding.edAmount.setText("9000");
        screen.mBinding.spinTenture.setSelection(3);
        idle();
        screen.mBinding.btnCalculate.performClick();
        assertTrue(text(alert()).contains("20000"));
        assertEquals(0, screen.mBinding.emiTable.getChildCount());
    }


    @Test
    public void amountAboveCreditLimitIsRefusedByTheServer() throws Exception {
        RequestNewLoan screen = Robolectric.buildActivity(RequestNewLoan.class).setup().get();
        until(() -> screen.mBinding.spinTenture.getCount() == 4);
        // 600000 is above the 500000 credit limit the screen shows; the refusal arrives as a toast
        // carrying the server's allowed range, and Apply stays off.
        screen.mBinding.edAmount.setText("600000");
        screen.mBinding.spinTenture.setSelection(1);
        idle();
        screen.mBinding.btnCalculate.performClick();
        until(() -> "The amount must be between 5000 and 500000".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.mBinding.btnApply.isEnabled());
    }

    @Test
    public void anEditedAmountNeedsANewEmiTable() throws Exception {
        RequestNewLoan form = calculated("50000", 1);
        // Editing the amount after a calculation turns Apply off again, so a request cannot be
        // sent with a table that no longer matches the amount.
        form.mBinding.edAmount.setText("90000");
        assertFalse(form.mBinding.btnApply.isEnabled());
    }

    @Test
    public void documentsUploadedAndLoanApplied() throws Exception {
        RequestNewLoan form = calculated("50000", 1);
        form.mBinding.btnApply.performClick();
        // Apply starts UploadDocuments; next() builds it from that same intent, so the amount and
        // tenure extras travel with it.
        UploadDocuments screen = (UploadDocuments) next();
        // One photo per slot, ID, bank, address and card, each with its own file name so the
        // server's document map can be checked.
        File[] docs = {pick(screen, screen.mBinding.tvId, "id.jpg"), pick(screen, screen.mBinding.tvBank, "bank.jpg"),
                pick(screen, screen.mBinding.tvAddress, "address.jpg"), pick(screen, screen.mBinding.tvCredit, "card.jpg")};
        screen.mBinding.btnSubmit.performClick();
        AlertDialog done = alert();
        LendingLoans.Request applied = requests().get(0);
        // Slots are numbered 1 to 4 in the order ID, bank, address, card; spinner position 1 gave
        // a 3-month schedule.
        assertEquals(Map.of(1, "id.jpg", 2, "bank.jpg", 3, "address.jpg", 4, "card.jpg"), applied.documents);
        assertEquals(3, applied.schedule.tenure.months);
        assertEquals(2, applied.status);
        // Storage uploads can land after the alert, so each object key, bucket prefix plus file
        // name, is polled on its own.
        for (File f : docs) {
            until(() -> S3.of(StubServer.shared()).objects.containsKey("lendingapptest/" + f.getName()));
        }
        // Confirming the success alert leads to Dashboard.
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Dashboard.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void missingDocumentKeepsSubmitOff() throws Exception {
        // Built directly with the extras Apply would pass, skipping the calculation step.
        UploadDocuments screen = Robolectric.buildActivity(UploadDocuments.class, new Intent()
                .putExtra("requestedAmount", "50000").putExtra("tenure", 3)).setup().get();
        pick(screen, screen.mBinding.tvId, "id.jpg");
        pick(screen, screen.mBinding.tvBank, "bank.jpg");
        // The address slot is left empty.
        pick(screen, screen.mBinding.tvCredit, "card.jpg");
        assertFalse(screen.mBinding.btnSubmit.isEnabled());
        screen.mBinding.btnSubmit.performClick();
        // The sleep and idle give any request the tap might send time to land before asserting
        // that none was made.
        Thread.sleep(300);
        idle();
        assertTrue(requests().isEmpty());
    }


    @Test
    public void loansListLoadsTheNextPageAtTheEnd() throws Exception {
        for (int i = 1; i <= 12; i++) {
            // Amounts run 25000, 30000 … 80000 (5000 × i + 20000 for i = 1..12); the first row
            // shows 80000, so the newest loan is listed first.
            loan(5000 * i + 20000);
        }
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.homeRV);
        // The first page holds 10 of the 12 loans.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals("$ 80000.00", text(row(list, 0).findViewById(R.id.amount)));
        // Scrolling far past the end makes the list fetch the next page, bringing the count to 12.
        list.scrollBy(0, 100000);
        until(() -> list.getAdapter().getItemCount() == 12);
        // A full pause-to-resume cycle reloads the list from the first page, dropping back to 10
        // items.
        screen.pause().stop().restart().start().resume();
        until(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void loanDetailsShownAndReportSent() throws Exception {
        // Seeded for 50000 over 3 months: interest 1003.33, so 51003.33 is owed; LoanDetails shows
        // 49500.00 as its total amount.
        LendingLoans.Loan loan = loan(50000);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.homeRV);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        LoanDetails screen = (LoanDetails) next();
        // The loan number appearing marks the details reply as shown.
        until(() -> text(screen.mBinding.loanId).equals("#" + loan.number));
        assertEquals("$ 50000.00", text(screen.mBinding.amount));
        assertEquals("$ 1003.33", text(screen.mBinding.intrestAmount));
        assertEquals("$ 49500.00", text(screen.mBinding.totalAmount));
        assertEquals("1", text(screen.mBinding.currentEmiNumber));
        screen.mBinding.sendReport.performClick();
        assertEquals("The report of loan " + loan.number + " has been sent to " + account.email, text(alert()));
        // The newest report recorded on the server must point to this loan.
        assertEquals(loan.guid, LendingLoans.of(StubServer.shared()).reports.get(LendingLoans.of(StubServer.shared()).reports.size() - 1).loanGuid);
    }

    @Test
    public void payingAnEmiReducesTheOutstandingBalance() throws Exception {
        // A wallet holding 50000 is linked before the list opens, so the pay button has funds to
        // draw on.
        State.User wallet = wallet();
        LendingLoans.Loan loan = loan(50000);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.homeRV);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.pay_now).performClick();
        EzipayPaymentReciept screen = (EzipayPaymentReciept) next();
        until(() -> screen.mBinding.btnPay.isShown());
        // 17001.11 is 51003.33 / 3, one of three EMIs.
        assertEquals("$ 17001.11", text(screen.mBinding.layout_2.currentPayableAmount));
        screen.mBinding.btnPay.performClick();
        assertTrue(text(alert()).startsWith("EMI 1 of 17001.11 paid"));
        // Outstanding falls from 51003.33 to 34002.22, two EMIs remain, and the wallet goes from
        // 50000 to 32998.89; the 0.005 delta absorbs float rounding.
        assertEquals(51003.33f - 17001.11f, loan.outstanding, 0.005);
        assertEquals(2, loan.emisLeft);
        assertEquals(50000 - 17001.11, wallet.balance, 0.005);
    }

    @Test
    public void endedSessionLogsOutOfLoanDetails() throws Exception {
        LendingLoans.Loan loan = loan(50000);
        // Dropping the token from the server's session table makes the next authenticated call
        // fail as an ended session.
        StubServer.shared().state.sessions.remove(SessionManager.get().getAccessToken());
        Robolectric.buildActivity(LoanDetails.class, new Intent().putExtra("guid", loan.guid)).setup();
        until(() -> "Your session has expired. Please log in again.".equals(ShadowToast.getTextOfLatestToast()));
        // The app clears its stored access token on that reply.
        assertEquals("", SessionManager.get().getAccessToken());
    }

    @Test
    public void transactionsListed() throws Exception {
        wallet();
        LendingLoans.Loan loan = loan(50000);
        // One EMI is paid through the payment screen before the details open.
        pay(loan);
        LoanDetails details = Robolectric.buildActivity(LoanDetails.class, new Intent().putExtra("guid", loan.guid)).setup().get();
        // emiNumber shows the latest payment's count and method.
        until(() -> text(details.mBinding.emiNumber).equals("1 EMI | EziPay"));
        details.mBinding.viewAll.performClick();
        AllTransactions screen = (AllTransactions) next();
        RecyclerView list = screen.findViewById(R.id.rvDetails);
        // Two rows: row 0 carries the 49500.00 that LoanDetails shows as total, and row 1 the EMI
        // paid above, whose label has two spaces after the number.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("$ 49500.00", text(row(list, 0).findViewById(R.id.transaction_amount)));
        assertEquals("1  EMI | EziPay", text(row(list, 1).findViewById(R.id.emi_number)));
    }

    @Test
    public void myRequestsListedWithDetails() throws Exception {
        LendingLoans.Loan loan = loan(50000);
        // Seeding a loan also files its request, so this account has one request to list.
        LendingLoans.Request request = requests().get(0);
        MyRequests screen = Robolectric.buildActivity(MyRequests.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvRequest);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        RequestDetails details = (RequestDetails) next();
        // The status text marks the details reply as shown; 51003.33 is the 50000 principal plus
        // 1003.33 interest.
        until(() -> text(details.mBinding.status).equals("Approved"));
        assertEquals("#" + request.number, text(details.mBinding.loanId));
        assertEquals("$ 51003.33", text(details.mBinding.totalAmount));
        assertEquals("3", text(details.mBinding.tenure));
    }

    @Test
    public void walletLinkedWithItsLogin() throws Exception {
        // A wallet user created directly in server state, with the credentials the login form then
        // types.
        State.User wallet = StubServer.shared().state.newUser();
        wallet.email = "kofi." + UUID.randomUUID() + "@mail.example";
        wallet.password = "wallet123";
        EzipayLogin screen = Robolectric.buildActivity(EzipayLogin.class).setup().get();
        screen.mBinding.loginLayout.edEmail.setText(wallet.email);
        screen.mBinding.loginLayout.edPassword.setText("wallet123");
        // The action bar button inside the login layout submits the form.
        screen.mBinding.loginLayout.actionBarButton.actionBtnParent.performClick();
        until(() -> "EziPay wallet linked".equals(ShadowToast.getTextOfLatestToast()));
        // Linking writes the wallet user's id onto the lending account on the server.
        assertEquals(wallet.id, account.walletId);
        assertEquals(Dashboard.class.getName(), started().getComponent().getClassName());
    }

    // ---- helpers

    /** RequestNewLoan with the EMI table of an amount and a tenure (spinner position) shown. */
    private static RequestNewLoan calculated(String amount, int tenure) throws Exception {
        RequestNewLoan screen = Robolectric.buildActivity(RequestNewLoan.class).setup().get();
        until(() -> screen.mBinding.spinTenture.getCount() == 4);
        screen.mBinding.edAmount.setText(amount);
        screen.mBinding.spinTenture.setSelection(tenure);
        idle();
        screen.mBinding.btnCalculate.performClick();
        // Apply turning on means the EMI reply has arrived; position 1 gives a 3-month tenure, as
        // documentsUploadedAndLoanApplied checks.
        until(() -> screen.mBinding.btnApply.isEnabled());
        return screen;
    }

    /** Taps a document slot and answers the picker with a cropped photo file of that name. */
    private static File pick(Activity screen, View slot, String name) throws Exception {
        // Permissions are granted first so the tap reaches the activity start that is answered
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        slot.performClick();
        File photo = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 × 8 JPEG gives the file real image bytes for the app to read and upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The tap started an activity for result; answering that same intent with RESULT_OK and
        // the file's Uri delivers the image to the screen.
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return photo;
    }

    /** This account's loan requests on the server. */
    private List<LendingLoans.Request> requests() {
        // Every test uses the same server, so its request list is filtered to this test's account
        // guid.
        List<LendingLoans.Request> mine = new ArrayList<>();
        for (LendingLoans.Request q : LendingLoans.of(StubServer.shared()).requests) {
            if (q.userGuid.equals(account.guid)) {
                mine.add(q);
            }
        }
        return mine;
    }

    /** A loan of this account over 3 months, approved on the server as ApplyLoan does. */
    private LendingLoans.Loan loan(float amount) {
        LendingLoans loans = LendingLoans.of(StubServer.shared());
        // apply returns a request whose loanGuid keys the new loan in the loans map; the cast is
        // needed because schedule's declared return type is wider.
        return loans.loans.get(loans.apply(account.guid, (LendingLoans.Schedule) loans.schedule(amount, 3)).loanGuid);
    }

    /** A wallet user with 50000 linked to this account, as the app's session knows it. */
    private State.User wallet() {
        State.User u = StubServer.shared().state.newUser();
        u.balance = 50000;
        // The id is set on both sides, on the server account and as a string in the app's session,
        // so the screens and the server name the same wallet.
        account.walletId = u.id;
        SessionManager.get().setEziPayWalletId(String.valueOf(u.id));
        return u;
    }

    /** Pays the loan's current EMI from the wallet through the app's payment screen. */
    private static void pay(LendingLoans.Loan loan) throws Exception {
        // Opened directly with the loan guid and payment method extras, without going through the
        // loans list.
        EzipayPaymentReciept screen = Robolectric.buildActivity(EzipayPaymentReciept.class, new Intent()
                .putExtra("loanGuid", loan.guid).putExtra("paymentMethod", 2)).setup().get();
        until(() -> screen.mBinding.btnPay.isShown());
        screen.mBinding.btnPay.performClick();
        // Waiting for the result alert means the payment has been handled before the caller
        // continues.
        alert();
    }

    /** The laid-out row view at a position. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView creates and binds row views only during layout, so it is measured and laid
        // out at 480 × 800 first; a position outside the laid-out rows has no holder, and reading
        // its itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    private static String text(AlertDialog d) {
        // Reads the message view of the dialog's standard layout.
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, which is how posted UI work and delivered
        // replies reach the screen in these tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most 5 s. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of idle plus a 20 ms sleep, stopping as soon as the condition holds;
        // the final check fails the test with "timed out" if it never does.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The newest showing alert that is not a progress dialog. */
    private static AlertDialog alert() throws InterruptedException {
        // ProgressDialog is a subclass of AlertDialog, so loading dialogs are skipped, and only a
        // dialog still showing counts.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The intent of the screen the app started last. */
    private static Intent started() {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call returns
        // the following start, or null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen the app started last. */
    private static Activity next() throws Exception {
        Intent started = started();
        // Builds the class named in the intent and runs it through setup with that intent, so its
        // extras reach the activity as it starts.
        return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
    }
}
