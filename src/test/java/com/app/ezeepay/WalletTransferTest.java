/*
 * Runs the wallet's money flows under Robolectric against the shared stub server: transfer to a
 * bank, transaction history, statement download and notifications. Each test creates a user
 * straight in the server state and writes the login preferences, then drives the screens.
 * transferScreen, pickDate, confirmWithPassword and latestAlert perform the taps and dialog
 * answers those flows need. next waits for an activity start and launches the started intent, so a
 * flow can move from screen to screen. Server-bound results are awaited with Wait.until, and local
 * UI work is flushed by idling the main looper.
 */
package com.app.ezeepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.app.ezeepay.Wait.shows;
import static com.app.ezeepay.Wait.until;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.ezeepay.activities.DownLoadStatementActivity;
import com.app.ezeepay.activities.HomeActivity;
import com.app.ezeepay.activities.NotificationsActivity;
import com.app.ezeepay.activities.PaymentSuccessActivity;
import com.app.ezeepay.activities.TransactionHistoryActivity;
import com.app.ezeepay.activities.TransferToBankActivity;
import com.app.ezeepay.adapters.TransactionHistoryAdapter;
import com.app.ezeepay.fragments.AllTransactionsHistoryFragment;
import com.app.ezeepay.fragments.PaidTransactionsHistoryFragment;
import com.app.ezeepay.fragments.ReceivedTransactionsHistoryFragment;
import com.app.ezeepay.model.TransactionHistoryResponseBean.ResultItem.TransactionListBean;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import stubserver.State;
import stubserver.StubServer;
import stubserver.WalletTransfer;

/** Transfer to a bank, transaction history, statement download, notifications. */
@RunWith(RobolectricTestRunner.class)
public class WalletTransferTest {

    /**
     * Set on every user that loggedIn creates; confirmWithPassword types it to authorise
     * transfers.
     */
    private static final String PASSWORD = "secret12";
    /**
     * Shared by every test in the class; users stay apart on it because each test creates its own.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.shared();
    }

    @After
    public void letRepliesArrive() {
        // Runs after every test, so work still in flight from one test is finished before the next
        // starts on the same server.
        Wait.settle();
    }

    @Test
    public void transferToABankShowsTheReceiptAndDebitsAmountFeeAndVat() {
        // A balance of 20000 is enough for the transfer and makes the expected balance afterwards
        // easy to compute.
        State.User u = loggedIn(20000);
        TransferToBankActivity a = transferScreen("+225", "Banque du Plateau");
        type(a, R.id.pay_money_detail_phone_number_et, "CI00123456");
        type(a, R.id.transfer_bank_amount, "5000");
        // On an amount of 5000 the commission shown is 150, and the net payable of 5177 adds a
        // further 27. The 177 above the amount is what the server records as the fee.
        until(() -> "+150.00".equals(text(a, R.id.tv_commission_fee_amount)));
        assertEquals("+5177.00", text(a, R.id.tv_net_payable_amount));
        type(a, R.id.select_bank_sender_id_number, "P1234567");
        ((Spinner) a.findViewById(R.id.select_bank_spinner_sender_id_type)).setSelection(1);
        // The date is picked through the dialog, then read back in yyyy-MM-dd form from the text
        // view.
        pickDate(a, R.id.select_bank_sender_date_of_birth_iv, LocalDate.of(1990, 3, 7));
        assertEquals("1990-03-07", text(a, R.id.select_bank_sender_date_of_birth));
        fillSenderAndReceiver(a);
        a.findViewById(R.id.transfer_bank_send_btn).performClick();
        // The transfer only goes out after the transaction password is entered in the confirmation
        // dialog.
        confirmWithPassword();

        PaymentSuccessActivity receipt = next(a, PaymentSuccessActivity.class);
        assertEquals("XOF 5000.00", text(receipt, R.id.payment_success_transferred_amount_tv));
        assertEquals("CI00123456", text(receipt, R.id.payment_success_transferred_mob_tv));
        // 20000 - 5177 = 14823, so the whole net payable is debited, not just the amount; the
        // balance arrives later than the rest of the receipt, hence the wait.
        until(() -> "XOF/XAF 14823.00".equals(text(receipt, R.id.payment_success_updated_wallet_blnc_tv)));
        State.Transaction t = last();
        assertEquals(u.id + " 5000.0+177.0 CI00123456", t.fromUserId + " " + t.amount + "+" + t.fee + " " + t.account);
        // The receipt's transaction number ends in the id the server gave the recorded
        // transaction.
        assertTrue(text(receipt, R.id.payment_success_wallet_txn_numb).endsWith("CI01-" + t.id));
    }

    @Test
    public void aWrongTransactionPasswordIsRefused() {
        State.User u = loggedIn(20000);
        TransferToBankActivity a = transferScreen("+225", "Banque du Plateau");
        type(a, R.id.pay_money_detail_phone_number_et, "CI00123456");
        type(a, R.id.transfer_bank_amount, "5000");
        type(a, R.id.select_bank_sender_id_number, "P1234567");
        ((Spinner) a.findViewById(R.id.select_bank_spinner_sender_id_type)).setSelection(1);
        pickDate(a, R.id.select_bank_sender_date_of_birth_iv, LocalDate.of(1990, 3, 7));
        fillSenderAndReceiver(a);
        a.findViewById(R.id.transfer_bank_send_btn).performClick();
        // The same confirmation dialog as in a real transfer, answered with the wrong password.
        AlertDialog d = latestAlert();
        ((EditText) d.findViewById(R.id.dialog_confirm_password_et)).setText("wrong123");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> dialogShows("FAILED"));
        // A refused password must leave the balance untouched.
        assertEquals(20000.0, u.balance, 0.001);
    }

    @Test
    public void transferChecksTheFormPrefillsAKnownSenderAndIsRefusedOnALowBalance() {
        State.User u = loggedIn(1000);
        JsonObject sender = new Gson().fromJson("{SenderIdNumber:'N998877',SenderIdType:'NATIONAL_ID',"
                + "SenderDateofbirth:'1985-06-01',SenderAddress:'12 Rue A',SenderCity:'Abidjan',"
                + "ReceiverFirstName:'Awa',ReceiverLastName:'Kone'}", JsonObject.class);
        // The server already knows this sender's ID, so entering the same ID number and type
        // should fill in the rest of the form.
        WalletTransfer.of(server).rememberSender(u.id, sender);
        // No bank is chosen, so the spinner stays on its first entry and sending first fails on
        // the bank check.
        TransferToBankActivity a = transferScreen("+225", null);
        type(a, R.id.pay_money_detail_phone_number_et, "123");
        a.findViewById(R.id.transfer_bank_send_btn).performClick();
        until(() -> shows(a, a.getString(R.string.validation_msg_select_bank)));
        ((Spinner) a.findViewById(R.id.spinner_select_bank)).setSelection(1);
        idle();
        a.findViewById(R.id.transfer_bank_send_btn).performClick();
        // With a bank selected, the three-character account "123" is refused next.
        until(() -> shows(a, a.getString(R.string.error_account)));
        type(a, R.id.pay_money_detail_phone_number_et, "CI00999999");
        type(a, R.id.transfer_bank_amount, "50");
        // An amount of 50 is under the 100 XOF minimum; the message appears in the limit field as
        // the amount is typed.
        until(() -> "The minimum amount is 100 XOF".equals(text(a, R.id.error_mobile_money_limit)));

        type(a, R.id.transfer_bank_amount, "5000");
        type(a, R.id.select_bank_sender_id_number, "N998877");
        ((Spinner) a.findViewById(R.id.select_bank_spinner_sender_id_type)).setSelection(2);
        // Matching the ID number and type fetches the remembered sender, and the city filling in
        // shows that reply has arrived.
        until(() -> "Abidjan".equals(text(a, R.id.select_bank_sender_city)));
        assertEquals("1985-06-01 12 Rue A Awa Kone", text(a, R.id.select_bank_sender_date_of_birth) + " "
                + text(a, R.id.select_bank_sender_address) + " " + text(a, R.id.select_bank_sender_reciver_first_name)
                + " " + text(a, R.id.select_bank_sender_reciver_last_name));
        type(a, R.id.select_bank_sender_reciver_mobile_no, "0701020304");
        type(a, R.id.select_bank_sender_reciver_email, "awa@example.com");
        a.findViewById(R.id.transfer_bank_send_btn).performClick();
        confirmWithPassword();
        // 5000 is more than the balance of 1000, so the server refuses the transfer after the
        // password.
        until(() -> dialogShows("FAILED"));
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Closing the failure dialog also closes the transfer screen, and the balance is left
        // unchanged.
        assertTrue(a.isFinishing());
        assertEquals(1000.0, u.balance, 0.001);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void historyTabsListTheRecordedTransactionsPageByPage() {
        State.User u = loggedIn(0);
        State.User other = user();
        // 12 transactions touch this user: one payment out, nine card top-ups, one payment in and
        // one bank transfer, recorded in that order.
        server.state.record("PayMoney", 4, u.id, other.id, 500, 50, "", "Lunch");
        for (int i = 1; i <= 9; i++) {
            server.state.record("AddMoneyCard", 1, 0, u.id, 100 * i, 0, "4242424242424242", "Card");
        }
        server.state.record("PayMoney", 4, other.id, u.id, 300, 50, "", "Refund");
        server.state.record("TransferToBank", 6, u.id, 0, 2000, 177, "CI00123456", "Rent");
        TransactionHistoryActivity a = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();

        RecyclerView all = list(a, AllTransactionsHistoryFragment.class);
        // The first page gives at least 11 items, and item 0 is a month header for the current
        // month.
        until(() -> all.getAdapter() != null && all.getAdapter().getItemCount() >= 11);
        assertEquals(LocalDate.now().getMonth().toString(), text(all.getChildAt(0), R.id.row_transaction_header_tv)
                .split(" ")[0].toUpperCase());
        // Items are newest first: position 1 is the bank transfer recorded last and position 2 the
        // refund before it.
        assertEquals("Account no. CI00123456", text(all.getChildAt(1), R.id.transaction_child_txn_from_to_tv));
        String refund = "Payment received 300.00 From " + other.stdCode + " " + other.mobile;
        assertEquals(refund, summary(all.getChildAt(2)));
        // Scrolling to the end makes the list load more, and the count then has to reach exactly
        // 14.
        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        until(() -> all.getAdapter().getItemCount() == 14);

        RecyclerView paid = list(a, PaidTransactionsHistoryFragment.class);
        // The paid tab holds 3 items: the two outgoing payments, newest first, after item 0. The
        // card top-ups and the refund do not appear there.
        until(() -> paid.getAdapter() != null && paid.getAdapter().getItemCount() == 3);
        assertEquals("2000.00 500.00", text(paid.getChildAt(1), R.id.transaction_child_txn_amount_tv) + " "
                + text(paid.getChildAt(2), R.id.transaction_child_txn_amount_tv));
        RecyclerView received = list(a, ReceivedTransactionsHistoryFragment.class);
        // The received tab holds only the refund after item 0.
        until(() -> received.getAdapter() != null && received.getAdapter().getItemCount() == 2);
        assertEquals(refund, summary(received.getChildAt(1)));
    }

    @Test
    public void historyOpensOnTheTabItIsAskedFor() {
        loggedIn(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionHistoryActivity.class)
                .putExtra("keyTabSelectionPosition", 2);
        TransactionHistoryActivity a = Robolectric.buildActivity(TransactionHistoryActivity.class, intent).setup().get();
        // Extra value 2 opens the history on the third page, counting from 0.
        assertEquals(2, ((ViewPager) a.findViewById(R.id.transaction_history_viewpager)).getCurrentItem());
    }

    @Test
    public void aRequestThisUserWasPaidShowsAsReceivedUnderCodeFour() {
        State.User u = loggedIn(0);
        TransactionHistoryActivity a = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        // Built by hand and fed straight to the adapter, so only the adapter's rendering is under
        // test: code 4 with this user as receiver must read as money received.
        TransactionListBean row = new Gson().fromJson("{DataType:2,TransactionCode:4,TransactionTypeInfo:6,"
                + "TransactionStatus:1,TransactionAmount:'300.00',FromMobileNo:'+225 0700200001',"
                + "ToMobileNo:'+225 0700200002',receiverId:" + u.id + "}", TransactionListBean.class);
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new LinearLayoutManager(a));
        list.setAdapter(new TransactionHistoryAdapter(a, Collections.singletonList(row)));
        // A RecyclerView that is not attached to a window creates no children until it is measured
        // and laid out, so both are done by hand.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("Payment received 300.00 From +225 0700200001", summary(list.getChildAt(0)));
        assertEquals("+ XOF", text(list.getChildAt(0), R.id.transaction_child_currency_symbol_tv));
    }

    @Test
    public void downloadTheStatementOfAPeriodFromTheHistoryMenu() throws Exception {
        State.User u = loggedIn(0);
        // The only transaction this user has, dated now, which decides which periods below contain
        // it.
        server.state.record("TransferToBank", 6, u.id, 0, 2000, 177, "SN00123456", "Rent");
        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        shadowOf(history).clickMenuItem(R.id.transaction_history_download);
        DownLoadStatementActivity a = next(history, DownLoadStatementActivity.class);
        a.findViewById(R.id.download_statement_btn).performClick();
        // Pressing download with no dates set is refused first.
        until(() -> shows(a, a.getString(R.string.validation_msg_from_date)));
        LocalDate today = LocalDate.now();
        pickDate(a, R.id.download_statement_from_date_tv, today.minusDays(1));
        // A from date later than the to date breaks the range check.
        pickDate(a, R.id.download_statement_to_date_tv, today.minusDays(3));
        a.findViewById(R.id.download_statement_btn).performClick();
        until(() -> shows(a, a.getString(R.string.validation_msg_date_range)));
        pickDate(a, R.id.download_statement_from_date_tv, today.minusYears(3));
        // From three years ago up to three days ago misses today's transfer, so the server reports
        // an empty period.
        a.findViewById(R.id.download_statement_btn).performClick();
        until(() -> shows(a, "No transactions in this period"));

        pickDate(a, R.id.download_statement_to_date_tv, today);
        a.findViewById(R.id.download_statement_btn).performClick();
        // The file name is built from both dates in ISO form, e.g.
        // statement_2021-05-10_2024-05-10.csv.
        String file = "statement_" + today.minusYears(3) + "_" + today + ".csv";
        until(() -> dialogShows("Statement saved to Download/" + file));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        DownloadManager.Request request = downloads.getRequest(downloads.getRequestCount() - 1);
        assertEquals(file, shadowOf(request).getTitle().toString());
        // The download itself is left to DownloadManager, so the test fetches the requested URL
        // directly and sends the same Token header the app's auth token would supply.
        HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(request).getUri().toString()).openConnection();
        c.setRequestProperty("Token", pref().getString("prefAuthToken", ""));
        try (InputStream in = c.getInputStream()) {
            String csv = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The row lists the account and then 2177.00, the amount plus fee, before the fee of
            // 177.00.
            assertTrue(csv, csv.contains("," + last().id + ",TransferToBank,SN00123456,2177.00,,177.00\n"));
        }
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void readingTheNotificationsEmptiesTheBadge() {
        State.User u = loggedIn(0);
        WalletTransfer notices = WalletTransfer.of(server);
        notices.notice("Maintenance", "The service pauses on Sunday night.", null);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The badge count on the home screen must equal the number of notices the server holds.
        until(() -> String.valueOf(notices.notices.size()).equals(text(home.get(), R.id.notification_count)));
        home.get().findViewById(R.id.ic_notification).performClick();
        NotificationsActivity a = next(home.get(), NotificationsActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        until(() -> list.getAdapter() != null && list.getChildCount() == notices.notices.size());
        assertEquals("Maintenance The service pauses on Sunday night.", text(list.getChildAt(0), R.id.title) + " "
                + text(list.getChildAt(0), R.id.description));
        // Opening the list marks the notice read on the server, which can finish after the rows
        // are shown.
        until(() -> notices.isRead(u.id, notices.notices.get(0).id));
        // Pausing and resuming the home screen makes it reload the count, and with every notice
        // read the badge is hidden.
        home.pause().resume();
        until(() -> home.get().findViewById(R.id.rel_count_noti).getVisibility() == View.GONE);
    }

    /** The transfer screen with the country (and bank, if given) chosen. */
    private static TransferToBankActivity transferScreen(String isd, String bank) {
        TransferToBankActivity a = Robolectric.buildActivity(TransferToBankActivity.class).setup().get();
        // The service commission settings, which list the banks, are saved to preferences from a
        // server reply; the country and bank lists depend on them.
        until(() -> pref().getString("prefServiceCommission", "").contains("Banque du Plateau"));
        a.findViewById(R.id.country_code_layout).performClick();
        ListView countries = latestAlert().findViewById(R.id.search_search_isd_lV);
        // Every row of the country dialog is rendered and compared, and the one whose ISD code
        // matches is tapped.
        for (int i = 0; i < countries.getAdapter().getCount(); i++) {
            View row = countries.getAdapter().getView(i, null, countries);
            if (isd.equals(text(row, R.id.isd_code))) {
                row.findViewById(R.id.linParent).performClick();
            }
        }
        Spinner banks = a.findViewById(R.id.spinner_select_bank);
        // More than one entry means the banks for the chosen country have loaded beyond the first,
        // placeholder entry.
        until(() -> banks.getAdapter() != null && banks.getAdapter().getCount() > 1);
        // With bank null the loop never runs and the spinner stays on its first entry.
        for (int i = 0; bank != null && i < banks.getAdapter().getCount(); i++) {
            if (bank.equals(text(banks.getAdapter().getView(i, null, banks), R.id.textView_name))) {
                banks.setSelection(i);
            }
        }
        Spinner types = a.findViewById(R.id.select_bank_spinner_sender_id_type);
        // The sender ID type list must hold 4 entries before it is usable.
        until(() -> types.getAdapter() != null && types.getAdapter().getCount() == 4);
        return a;
    }

    private static void fillSenderAndReceiver(Activity a) {
        type(a, R.id.transfer_bank_benificiary_name, "Awa Kone");
        type(a, R.id.transfer_bank_description, "Rent");
        type(a, R.id.select_bank_sender_address, "12 Rue A");
        type(a, R.id.select_bank_sender_city, "Abidjan");
        type(a, R.id.select_bank_sender_reciver_first_name, "Awa");
        type(a, R.id.select_bank_sender_reciver_last_name, "Kone");
        type(a, R.id.select_bank_sender_reciver_mobile_no, "0701020304");
        type(a, R.id.select_bank_sender_reciver_email, "awa@example.com");
    }

    private static void pickDate(Activity a, int id, LocalDate date) {
        a.findViewById(id).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so March is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static RecyclerView list(TransactionHistoryActivity a, Class<? extends Fragment> tab) {
        // The history pager creates all three tab fragments, and the lookup waits for them before
        // searching.
        until(() -> a.getSupportFragmentManager().getFragments().size() == 3);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.all_transaction_recyclerview);
            }
        }
        // Fails the test with the missing tab's class name when no such fragment exists.
        throw new AssertionError(tab.getName());
    }

    private static State.Transaction last() {
        // The transaction recorded most recently on the shared server.
        return server.state.transactions.get(server.state.transactions.size() - 1);
    }

    private static State.User user() {
        State.User u = server.state.newUser();
        u.firstName = "Kofi";
        u.lastName = "Mensah" + u.id;
        u.stdCode = "+225";
        // The mobile number is unique per user; user id 12 gets "0700200012".
        u.mobile = "0700" + (200000 + u.id);
        u.password = "other123";
        return u;
    }

    /** A user logged in as LoginFragment leaves it (the login prefs written). */
    private static State.User loggedIn(double balance) {
        State.User u = user();
        u.password = PASSWORD;
        u.balance = balance;
        // The session is created straight in the server state, and its token and keys are then
        // written to the prefs below.
        State.Session s = server.state.newSession(u.id);
        PrefrenceUtil p = pref();
        p.writeString("prefAuthToken", s.token);
        p.writeString("prefEncryptionKey", s.publicKey);
        p.writeString("prefDecryptionKey", s.privateKey);
        p.writeInt("prefUserId", u.id);
        p.writeBoolean("prefIsLogin", true);
        return u;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Waits until the screen under test has started an activity of the wanted class.
        until(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && type.getName().equals(i.getComponent().getClassName());
        });
        // Takes that intent off the queue and launches the activity with it, so extras reach the
        // new screen.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static void confirmWithPassword() {
        AlertDialog d = latestAlert();
        ((EditText) d.findViewById(R.id.dialog_confirm_password_et)).setText(PASSWORD);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The looper is idled so that the click's work runs before the caller continues.
        idle();
    }

    private static AlertDialog latestAlert() {
        // Idling first lets any dialog that is still pending get shown.
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        // Prefers the last showing AlertDialog over the newest dialog, which may be a date picker
        // or one already closed.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && shown.isShowing()) {
                d = shown;
            }
        }
        return (AlertDialog) d;
    }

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
     * Reads text from inside any view, such as a list row or a rendered adapter item.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A history row's title, amount and counterpart. */
    private static String summary(View row) {
        return text(row, R.id.transaction_child_txn_title_tv) + " " + text(row, R.id.transaction_child_txn_amount_tv)
                + " " + text(row, R.id.transaction_child_txn_from_to_tv);
    }

    private static boolean dialogShows(String text) {
        // The looper is idled first so that a dialog posted by a reply has been shown before
        // searching.
        idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Searches the whole dialog window, so the text can be in the title, the message or a
            // custom view.
            if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
