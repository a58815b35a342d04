/*
 * Drives AddMoneyActivity under Robolectric through each way of adding money, against the shared
 * StubServer and its WalletAddMoney records of cards, checkouts, pending requests, verified
 * numbers and OTPs. Each test makes a fresh user with loggedIn, which writes that user's session
 * into preferences, and then opens the screen with open. It then clicks views and types text,
 * running the main looper after each step so that posted work and replies are handled. Server
 * state outlives each test, so assertions pick records out by the user's id or take the newest
 * entry of a list. Results are checked both on screen and in the server's records, such as the
 * user's balance.
 */
package com.app.ezeepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static com.app.ezeepay.Wait.shows;
import static com.app.ezeepay.Wait.until;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.ezeepay.activities.AddMoneyActivity;
import com.app.ezeepay.activities.PaymentGateWay;
import com.app.ezeepay.activities.SelectProviderActivity;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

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
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.S3;
import stubserver.State;
import stubserver.StubServer;
import stubserver.WalletAddMoney;

/** Add money by card (gateway), Nigerian bank transfer, mobile money, cash deposit; saved cards. */
@RunWith(RobolectricTestRunner.class)
public class AddMoneyTest {

    /**
     * Password of every user made by loggedIn, typed again by confirmWithPassword so the
     * confirmation dialog accepts it.
     */
    private static final String PASSWORD = "secret12";
    /**
     * Set once per class in startServer and shared by all tests; nothing here resets its state,
     * which is why each test works with its own new user.
     */
    private static StubServer server;
    /**
     * Tests add cards and verified numbers to it before opening the screen, and read checkouts,
     * pending requests and OTPs back from it.
     */
    private static WalletAddMoney addMoney;

    @BeforeClass
    public static void startServer() {
        server = StubServer.shared();
        addMoney = WalletAddMoney.of(server);
    }

    @After
    public void letRepliesArrive() {
        Wait.settle();
    }

    @Test
    public void cardTopUpThroughTheGatewayRaisesTheBalance() throws Exception {
        // The user starts at 1000, so the 5000 top-up must leave 6000.
        State.User u = loggedIn(1000);
        // One saved card, so the card spinner is expected to hold 2 entries, one more than the
        // cards (the retry test expects 3 for two cards).
        addMoney.cards.add(new WalletAddMoney.Card(u.id, "424242XXXXXX4242", ""));
        Activity a = open();
        a.findViewById(R.id.credit_debit_option1).performClick();
        // amount waits for the server's limits before typing 5000, so the press below is checked
        // against loaded limits.
        amount(a, "5000");
        Spinner cards = a.findViewById(R.id.spinner_card_list1);
        until(() -> cards.getCount() == 2);
        cards.setSelection(1);
        // idle lets the spinner's posted selection work run before the add button is pressed.
        idle();
        // The add_money_credit_add_button id also appears under the mobile-money panel and the
        // cash-deposit layout, so the lookup is scoped to the credit detail layout.
        a.findViewById(R.id.credit_detail_expandable_linear_layout).findViewById(R.id.add_money_credit_add_button).performClick();

        // next waits until the screen starts PaymentGateWay and then builds that activity from the
        // same intent.
        PaymentGateWay gateway = next(a, PaymentGateWay.class);
        // Pays on the checkout page with the server's test card; after the redirect the gateway is
        // expected to finish with RESULT_OK.
        finishOnCheckout(gateway, WalletAddMoney.TEST_CARD);
        assertTrue(gateway.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gateway).getResultCode());
        // getNextStartedActivity consumes the gateway intent that next only peeked at, and
        // receiveResult hands the gateway's result to the add-money screen. After that, the next
        // started intent must be HomeActivity.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(gateway).getResultIntent());
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals("com.app.ezeepay.activities.HomeActivity", home.getComponent().getClassName());
        // The balance is read from the server's user record: 1000 + 5000 = 6000.
        assertEquals(6000, u.balance, 0.001);
    }

    @Test
    public void savedCardsLoadedByRetryLeaveNoProgressUp() {
        State.User u = loggedIn(1000);
        addMoney.cards.add(new WalletAddMoney.Card(u.id, "424242XXXXXX4242", ""));
        Activity a = open();
        // Settling first lets the initial load finish before the network is cut.
        Wait.settle();
        ConnectivityManager connectivity = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the card fetch triggered by the click below is expected to fail
        // and offer a snackbar retry.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        a.findViewById(R.id.credit_debit_option1).performClick();
        Wait.settle();
        // The saved network is restored before the retry. A second card is added so that a count
        // of 3 (two cards plus one more entry) proves the list was fetched again.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        addMoney.cards.add(new WalletAddMoney.Card(u.id, "555555XXXXXX4444", ""));
        // snackbar_action is the Material Snackbar's action button; clicking it runs the retry.
        a.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Spinner cards = a.findViewById(R.id.spinner_card_list1);
        until(() -> cards.getCount() == 3);
        // After the retry, no ProgressDialog may still be showing; dialogs already dismissed do
        // not count.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void declinedCardOnTheGatewayLeavesTheBalance() throws Exception {
        State.User u = loggedIn(1000);
        addMoney.cards.add(new WalletAddMoney.Card(u.id, "400000XXXXXX0002", ""));
        Activity a = open();
        a.findViewById(R.id.credit_debit_option2).performClick();
        amount(a, "5000");
        // Overwrites the 5000 once the limits are loaded; the checkout is then expected to record
        // 2500.5, the parsed value of 2500.50.
        type(a, R.id.add_money_amount_et, "2500.50");
        Spinner cards = a.findViewById(R.id.spinner_card_list2);
        until(() -> cards.getCount() == 2);
        cards.setSelection(1);
        idle();
        // This card panel has its own button id, so no scoping is needed.
        a.findViewById(R.id.add_money_credit_add_button2).performClick();

        PaymentGateWay gateway = next(a, PaymentGateWay.class);
        // This number differs from WalletAddMoney.TEST_CARD and is expected to be declined: the
        // gateway stays open with RESULT_CANCELED and a status of failed.
        finishOnCheckout(gateway, "4000000000000002");
        assertFalse(gateway.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gateway).getResultCode());
        assertEquals("failed", shadowOf(gateway).getResultIntent().getStringExtra("status"));
        // Checkouts from every test share one map, so this user's checkout is found by userId;
        // findFirst relies on a fresh user having made only one checkout.
        assertEquals(2500.5, addMoney.checkouts.values().stream().filter(c -> c.userId == u.id).findFirst().get().amount, 0.001);
        assertEquals(1000, u.balance, 0.001);
    }

    @Test
    public void cardTopUpRefusesAMissingOrTooSmallAmount() {
        State.User u = loggedIn(1000);
        addMoney.cards.add(new WalletAddMoney.Card(u.id, "424242XXXXXX4242", ""));
        Activity a = open();
        a.findViewById(R.id.credit_debit_option3).performClick();
        Spinner cards = a.findViewById(R.id.spinner_card_list3);
        until(() -> cards.getCount() == 2);
        // Settling before the selection lets the card load finish, so the selection is not
        // replaced afterwards.
        Wait.settle();
        cards.setSelection(1);
        idle();
        // Pressing add with no amount typed must show the empty-amount message.
        a.findViewById(R.id.add_money_credit_add_button3).performClick();
        until(() -> shows(a, a.getString(R.string.validation_msg_empty_amount)));

        // 50 is below the minimum of 100 named in the limit message, which is built from two
        // strings with 100 between them.
        type(a, R.id.add_money_amount_et, "50");
        TextView limit = a.findViewById(R.id.error_mobile_money_limit);
        until(() -> limit.getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.mini_amount) + " 100 " + a.getString(R.string.mini_amountt), limit.getText().toString());
        // A second press with the too-small amount must start no activity and create no checkout
        // for this user.
        a.findViewById(R.id.add_money_credit_add_button3).performClick();
        idle();
        assertNull(shadowOf(a).peekNextStartedActivity());
        assertTrue(addMoney.checkouts.values().stream().noneMatch(c -> c.userId == u.id));
    }

    @Test
    public void nigerianBankTransferShowsTheAccountToPayInto() {
        State.User u = loggedIn(1000);
        Activity a = open();
        a.findViewById(R.id.nigeria_bank_debit_option).performClick();
        Spinner banks = a.findViewById(R.id.spinner_card_nigeria_bank_list);
        // Waits for 6 bank entries and selects index 5, the last one, whose row name is then
        // checked.
        until(() -> banks.getCount() == 6);
        banks.setSelection(5);
        idle();
        assertEquals("Zenith Bank", ((TextView) banks.getSelectedView().findViewById(R.id.textView_name)).getText().toString());
        // The date-of-birth row is expected to be visible for this payment method.
        assertEquals(View.VISIBLE, a.findViewById(R.id.dateOfBirthRelative).getVisibility());
        type(a, R.id.add_money_amount_et, "20000");
        a.findViewById(R.id.add_money_nigeria_bank_debit).performClick();

        // The 20000 typed is expected in the account details dialog with two decimals, as
        // 20000.00.
        until(() -> dialogShows("20000.00"));
        // The newest pending entry is taken as this test's own. The joined string compares user,
        // kind and amount at once, and the double amount prints as 20000.0.
        WalletAddMoney.Pending transfer = addMoney.pending.get(addMoney.pending.size() - 1);
        assertEquals(u.id + " BankTransfer 20000.0", transfer.userId + " " + transfer.kind + " " + transfer.amount);
        Dialog details = ShadowDialog.getLatestDialog();
        // The dialog must show the account number and reference that the server stored for the
        // transfer.
        assertEquals(transfer.detail, ((TextView) details.findViewById(R.id.tv_ngn_account_number)).getText().toString());
        assertEquals(transfer.ref, ((TextView) details.findViewById(R.id.tv_ngn_ref_number)).getText().toString());
        // Closing the details leads to a deposit confirmation dialog, whose positive button must
        // lead to HomeActivity.
        details.findViewById(R.id.closeBtn).performClick();
        until(() -> dialogShows(a.getString(R.string.deposit_amount)));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("com.app.ezeepay.activities.HomeActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A bank transfer only records a pending request, so the balance stays at 1000.
        assertEquals(1000, u.balance, 0.001);
    }

    @Test
    public void mobileMoneyFromAVerifiedNumberRaisesTheBalance() {
        State.User u = loggedIn(1000);
        // The number is marked verified before the screen opens, so it is offered in the number
        // spinner, which then holds 2 entries for one number.
        addMoney.verified.put(WalletAddMoney.key(u.id, "+225", "0701020304"), true);
        Activity a = open();
        a.findViewById(R.id.mobile_money_title_tv).performClick();
        View panel = a.findViewById(R.id.mobile_money_expandable_linear_layout);
        panel.findViewById(R.id.tv_select_country).performClick();
        // +225 is the code the verified key above was stored under.
        pickCountry("+225");
        panel.findViewById(R.id.tv_select_provider).performClick();
        // The provider picker's intent is taken from the add-money screen and built as a separate
        // activity, so the test can click a provider row and pass the result back by hand.
        Intent providers = shadowOf(a).getNextStartedActivity();
        SelectProviderActivity p = Robolectric.buildActivity(SelectProviderActivity.class, providers).setup().get();
        RecyclerView list = p.findViewById(R.id.list_providers);
        // 4 provider rows are expected. The row at index 1 must show the provider name before it
        // is clicked.
        until(() -> list.getChildCount() == 4);
        assertTrue(shows(list.getChildAt(1), "MTN"));
        list.getChildAt(1).performClick();
        // receiveResult delivers the chosen provider to the add-money screen, which then loads the
        // numbers.
        shadowOf(a).receiveResult(providers, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        Spinner numbers = a.findViewById(R.id.spinner_mobile_no_list);
        until(() -> numbers.getCount() == 2);
        numbers.setSelection(1);
        idle();
        type(a, R.id.add_money_amount_et, "5000");
        // Scoped to the mobile-money panel, because the same button id exists in the credit and
        // cash-deposit layouts.
        panel.findViewById(R.id.add_money_credit_add_button).performClick();
        // The top-up must be confirmed with the password in a dialog before it is sent.
        confirmWithPassword(PASSWORD);

        until(() -> shows(a, "XOF 5000.00 added from MTN"));
        // 1000 + 5000 = 6000, shown in the header as 6000.00 and stored on the server user.
        assertEquals("6000.00", ((TextView) a.findViewById(R.id.show_balance_header_balance_tv)).getText().toString());
        assertEquals(6000, u.balance, 0.001);
        // The newest transaction must credit this user from the ISD code joined to the mobile:
        // +225 and 0701020304 give +2250701020304.
        State.Transaction t = server.state.transactions.get(server.state.transactions.size() - 1);
        assertEquals(u.id + " +2250701020304 5000.0", t.toUserId + " " + t.account + " " + t.amount);
    }

    @Test
    public void mobileMoneyNumberIsVerifiedWithTheSmsOtp() {
        State.User u = loggedIn(1000);
        Activity a = open();
        // sendOtp leaves the verify dialog at the OTP stage, by which time the server holds the
        // code under the user, ISD code and number.
        Dialog verify = sendOtp(a, "0707070707");
        String otp = addMoney.otps.get(WalletAddMoney.key(u.id, "+225", "0707070707"));
        // A successful SMS Retriever broadcast whose message carries the code; the screen is
        // expected to read the code out of it and fill the OTP field.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your wallet code is " + otp);
        a.sendBroadcast(sms);
        idle();
        assertEquals(otp, ((TextView) verify.findViewById(R.id.signup_enter_otp_et)).getText().toString());
        // Submitting must verify the number on the server, close the dialog and list the number in
        // the spinner (2 entries for one number).
        verify.findViewById(R.id.sumbit_otp).performClick();

        Spinner numbers = a.findViewById(R.id.spinner_mobile_no_list);
        until(() -> numbers.getCount() == 2);
        assertTrue(addMoney.verified.containsKey(WalletAddMoney.key(u.id, "+225", "0707070707")));
        assertFalse(verify.isShowing());
    }

    @Test
    public void wrongOtpLeavesTheNumberUnverified() {
        State.User u = loggedIn(1000);
        Activity a = open();
        Dialog verify = sendOtp(a, "0708080808");
        String otp = addMoney.otps.get(WalletAddMoney.key(u.id, "+225", "0708080808"));
        ((EditText) verify.findViewById(R.id.signup_enter_otp_et)).setText(otp.equals("1111") ? "2222" : "1111");
        verify.findViewById(R.id.sumbit_otp).performClick();
        // The dialog must stay up with an error. The number must be neither verified nor listed,
        // leaving the spinner with 0 entries.
        until(() -> shows(verify.getWindow().getDecorView(), "Invalid OTP"));
        assertTrue(verify.isShowing());
        assertFalse(addMoney.verified.containsKey(WalletAddMoney.key(u.id, "+225", "0708080808")));
        assertEquals(0, ((Spinner) a.findViewById(R.id.spinner_mobile_no_list)).getCount());
    }

    @Test
    public void cashDepositWithItsSlipIsSubmitted() throws Exception {
        State.User u = loggedIn(1000);
        Activity a = open();
        a.findViewById(R.id.cash_deposit_radio).performClick();
        type(a, R.id.add_money_amount_et, "15000");
        // Scoped to the cash-deposit include, because tv_select_country also exists in the
        // mobile-money panel.
        a.findViewById(R.id.include_cash_deposit_isd).findViewById(R.id.tv_select_country).performClick();
        pickCountry("+221");
        type(a, R.id.cash_deposit_depositor, "Ama Mensah");
        // Submitting before a slip is attached must ask for the slip instead of sending.
        a.findViewById(R.id.add_money_cash_deposit).findViewById(R.id.add_money_credit_add_button).performClick();
        until(() -> shows(a, a.getString(R.string.upload_bank_slip)));

        // The picked JPEG is named after the user, so the uploaded object's key can be checked by
        // file name.
        File slip = picture(a, R.id.cash_deposit_add_slip, "slip" + u.id + ".jpg");
        until(() -> shows(a, a.getString(R.string.slip_uploaded)));
        assertTrue(S3.of(server).objects.containsKey("example-data-bucket/" + slip.getName()));
        // The second submit, now with the slip attached, sends the deposit.
        a.findViewById(R.id.add_money_cash_deposit).findViewById(R.id.add_money_credit_add_button).performClick();

        until(() -> dialogShows(a.getString(R.string.cash_deposit_msg)));
        // The newest pending entry must hold the user, kind, amount and the slip's address built
        // from its file name. The balance is untouched because the deposit is only pending.
        WalletAddMoney.Pending deposit = addMoney.pending.get(addMoney.pending.size() - 1);
        assertEquals(u.id + " CashDeposit 15000.0 https://example-data-bucket.example/" + slip.getName(),
                deposit.userId + " " + deposit.kind + " " + deposit.amount + " " + deposit.detail);
        assertEquals(1000, u.balance, 0.001);
    }

    @Test
    public void newCardIsSavedWithItsPhoto() throws Exception {
        State.User u = loggedIn(1000);
        Activity a = open();
        a.findViewById(R.id.credit_debit_option1).performClick();
        Wait.settle();
        // Opens the card dialog, where the first 6 and last 4 digits are entered.
        a.findViewById(R.id.id_add_new_card).performClick();
        AlertDialog card = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) card.findViewById(R.id.id_card_first6_digits)).setText("512345");
        ((EditText) card.findViewById(R.id.id_card_last4_digits)).setText("0008");
        // Submitting without a card photo must show the upload prompt inside the dialog.
        card.findViewById(R.id.submit).performClick();
        until(() -> shows(card.getWindow().getDecorView(), a.getString(R.string.plz_upload_card_img)));

        // The dialog is passed so that picture clicks the image button inside it rather than in
        // the activity.
        File photo = picture(a, R.id.id_card_img, "card" + u.id + ".jpg", card);
        // No ProgressDialog still showing marks the upload as done, before the stored object is
        // checked.
        until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        assertTrue(S3.of(server).objects.containsKey("example-bucket/" + photo.getName()));
        card.findViewById(R.id.submit).performClick();
        until(() -> dialogShows("Your card has been saved"));
        // The last saved card must join the digits as 512345 + XXXXXX + 0008 and hold the uploaded
        // photo's address as its image.
        WalletAddMoney.Card saved = addMoney.cards.get(addMoney.cards.size() - 1);
        assertEquals(u.id + " 512345XXXXXX0008 https://example-bucket.example/" + photo.getName(),
                saved.userId + " " + saved.cardNo + " " + saved.image);
    }

    // ---------------------------------------------------------------- helpers

    private static Activity open() {
        // setup takes the activity through create, start and resume and makes it visible; idle
        // then runs the work it posted, such as its first requests.
        Activity a = Robolectric.buildActivity(AddMoneyActivity.class).setup().get();
        idle();
        return a;
    }

    /** Types an amount; waits until the server's limits are in (50 is below the minimum, then the amount). */
    private static void amount(Activity a, String amount) {
        type(a, R.id.add_money_amount_et, "50");
        TextView limit = a.findViewById(R.id.error_mobile_money_limit);
        // The limit error showing for 50 proves the limits have arrived before the real amount is
        // typed.
        until(() -> limit.getVisibility() == View.VISIBLE);
        type(a, R.id.add_money_amount_et, amount);
        // The error hiding again confirms the real amount is within the limits.
        until(() -> limit.getVisibility() == View.GONE);
    }

    /** Plays the browser on the checkout page: pays with the card number and opens the page it redirects to. */
    private static void finishOnCheckout(PaymentGateWay gateway, String cardNumber) throws Exception {
        WebView web = gateway.findViewById(R.id.payment_gateway_webview);
        // Under Robolectric the WebView only records the URL it was asked to load, so the page is
        // fetched over HTTP here.
        String checkout = shadowOf(web).getLastLoadedUrl();
        String page = new String(new URL(checkout).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // Two regular expressions pull the form's action and its hidden ref value out of the HTML;
        // both must be found.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(page);
        Matcher ref = Pattern.compile("name=\"ref\" value=\"([^\"]+)\"").matcher(page);
        assertTrue(action.find() && ref.find());
        // new URL(base, spec) resolves a relative form action against the checkout address.
        HttpURLConnection post = (HttpURLConnection) new URL(new URL(checkout), action.group(1)).openConnection();
        // Redirects are not followed, so the 302 and its Location header stay readable; following
        // them would hide both.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        // Posts the two form fields the checkout reads, ref and card_number, as the request body.
        post.getOutputStream().write(("ref=" + ref.group(1) + "&card_number=" + cardNumber).getBytes(StandardCharsets.UTF_8));
        assertEquals(302, post.getResponseCode());
        // Calling onPageStarted with the redirect target replays the WebView navigating there, so
        // the gateway's client can act on that address.
        shadowOf(web).getWebViewClient().onPageStarted(web, post.getHeaderField("Location"), null);
        idle();
    }

    /** Picks the country with this ISD code in the open country list. */
    private static void pickCountry(String isd) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d.findViewById(R.id.search_search_isd_lV);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built from the adapter with getView rather than taken from the ListView's
            // children, so rows that were never laid out are still searched.
            View row = list.getAdapter().getView(i, null, list);
            if (isd.equals(((TextView) row.findViewById(R.id.isd_code)).getText().toString())) {
                row.findViewById(R.id.linParent).performClick();
                idle();
                return;
            }
        }
        // Reached only when no row's ISD code matches.
        fail("no country " + isd);
    }

    /** Opens the verify dialog from the mobile-money panel, picks Cote d'Ivoire and sends the OTP to the number. */
    private static Dialog sendOtp(Activity a, String mobile) {
        a.findViewById(R.id.mobile_money_title_tv).performClick();
        // The number spinner gets an adapter once the panel has loaded its numbers; only then is
        // the verify link clicked.
        until(() -> ((Spinner) a.findViewById(R.id.spinner_mobile_no_list)).getAdapter() != null);
        a.findViewById(R.id.tv_click_here_to_veriffy).performClick();
        Dialog verify = ShadowDialog.getLatestDialog();
        verify.findViewById(R.id.country_code_layout).performClick();
        pickCountry("+225");
        assertEquals("+225", ((TextView) verify.findViewById(R.id.pay_service_isd_name)).getText().toString());
        ((EditText) verify.findViewById(R.id.edtDailogMobileNumber)).setText(mobile);
        verify.findViewById(R.id.send_otp).performClick();
        // The OTP section becoming visible marks that the send request went through.
        until(() -> verify.findViewById(R.id.show_otp_linear).getVisibility() == View.VISIBLE);
        return verify;
    }

    /** Taps the picture button, chooses the gallery and answers the pick with a new JPEG file of that name. */
    private static File picture(Activity a, int button, String name, Dialog... in) throws Exception {
        // Permissions are granted up front so no runtime permission prompt interrupts the picture
        // flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        (in.length > 0 ? in[0].findViewById(button) : a.findViewById(button)).performClick();
        idle();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the chooser list is the gallery option.
        shadowOf(chooser.getListView()).performItemClick(1);
        idle();
        File photo = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 JPEG at quality 90 gives the screen a real image file to read and upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent pick = shadowOf(a).getNextStartedActivity();
        // The started intent is the pick request, answered with RESULT_OK and the file's Uri as
        // data.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        return photo;
    }

    private static void confirmWithPassword(String password) {
        idle();
        // The password dialog is expected to be the latest one shown.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.dialog_confirm_password_et)).setText(password);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** A user logged in as LoginFragment leaves it (the login prefs written). */
    private static State.User loggedIn(double balance) {
        // Each call makes a new server user, so tests do not see each other's cards, numbers or
        // records.
        State.User u = server.state.newUser();
        u.firstName = "Ama";
        u.lastName = "Mensah" + u.id;
        u.stdCode = "+225";
        // The mobile carries the id: id 7 gives 0700 + 100007 = 0700100007, so users differ.
        u.mobile = "0700" + (100000 + u.id);
        u.password = PASSWORD;
        u.balance = balance;
        // The session's token and key pair go into the preference keys a login writes, so the
        // screen starts as this user.
        State.Session s = server.state.newSession(u.id);
        PrefrenceUtil p = pref();
        p.writeString("prefAuthToken", s.token);
        p.writeString("prefEncryptionKey", s.publicKey);
        p.writeString("prefDecryptionKey", s.privateKey);
        p.writeInt("prefUserId", u.id);
        p.writeString("preUserCountryCode", u.stdCode);
        p.writeBoolean("prefIsLogin", true);
        return u;
    }

    /** The activity the given one started next, built from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Only peeks, leaving the intent queued for a later getNextStartedActivity, which the card
        // test relies on.
        until(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && type.getName().equals(i.getComponent().getClassName());
        });
        return Robolectric.buildActivity(type, shadowOf(from).peekNextStartedActivity()).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // idle runs any work the text change posted before the next step.
        idle();
    }

    private static PrefrenceUtil pref() {
        return PrefrenceUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    private static boolean dialogShows(String text) {
        // Idling first lets dialogs opened by pending work appear; a dialog counts only while it
        // is still showing.
        idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    private static void idle() {
        // Runs every task due on the main looper, which is how posted UI work and delivered
        // replies get handled under Robolectric.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
