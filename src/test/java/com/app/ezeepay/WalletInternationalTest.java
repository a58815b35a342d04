/*
 * Drives the international airtime, gift voucher and TV, and WiFlix payment screens under
 * Robolectric against the shared stub server, then checks screen text, the user's balance and the
 * server's last transaction. Each test first writes a logged-in user into preferences with
 * loggedIn. It then opens a screen from its home tile (fromHome) or from a hand-built intent
 * (start), and acts on views with pickCountry, type and select. Server replies arrive
 * asynchronously, so every check that depends on one waits with Wait.until. The helpers idle the
 * main looper after each action so posted UI work runs before the next step.
 */
package com.app.ezeepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static com.app.ezeepay.Wait.shows;
import static com.app.ezeepay.Wait.until;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.ezeepay.activities.AddMoneyActivity;
import com.app.ezeepay.activities.HomeActivity;
import com.app.ezeepay.activities.InternationalGiftVouchetTvRecharge;
import com.app.ezeepay.activities.PayInternationalRechargeActivity;
import com.app.ezeepay.activities.PayServiceWiFlixActivity;
import com.app.ezeepay.activities.PaymentSuccessActivity;
import com.app.ezeepay.interfaces.PayServices;
import com.app.ezeepay.utils.PrefrenceUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubserver.State;
import stubserver.StubServer;
import stubserver.WalletAuth;
import stubserver.WalletPay;

/** International airtime, international gift vouchers and TV, WiFlix. */
@RunWith(RobolectricTestRunner.class)
public class WalletInternationalTest {

    /**
     * Registered for every user that loggedIn creates and typed by confirmWithPassword; the WiFlix
     * test types other text to get the Invalid password reply.
     */
    private static final String PASSWORD = "secret12";
    /**
     * Set once for the class from StubServer.shared(); tests read balances and transactions
     * straight from its state to see what the screens sent.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.shared();
    }

    /**
     * Calls Wait.settle after every test, since the server is static and shared by all tests in
     * the class.
     */
    @After
    public void letRepliesArrive() {
        Wait.settle();
    }

    @Test
    public void rechargeAirtimeAbroad() {
        // 5000 covers the 1120 payment below and leaves 3880.
        State.User u = loggedIn(5000);
        PayInternationalRechargeActivity a = fromHome(R.id.home_view_international_recharge, PayInternationalRechargeActivity.class, false);
        assertEquals(a.getString(R.string.recharge_internationale), a.getSupportActionBar().getTitle());
        // Picks the row whose tag is +233; that code is later prefixed to the typed number in the
        // transaction's account.
        pickCountry(a, R.id.mIsd_parent, "+233");
        type(a, R.id.pay_service_phone_no, "0244476305");
        a.findViewById(R.id.get_products_btn).performClick();
        until(() -> "Ghana Mobile".equals(text(a, R.id.tv_provider_name)));
        select(a, R.id.spinner_bundle_data_list, 1);
        assertEquals("1000", text(a, R.id.pay_service_amount));
        // The commission arrives after the product choice, so it is waited for; the net payable is
        // then 1000 + 120 = 1120.00.
        until(() -> "+120.00".equals(text(a, R.id.tv_commission_fee_amount)));
        assertEquals("1120.00", text(a, R.id.tv_net_payable_amount));
        a.findViewById(R.id.pay_service_submit).performClick();
        confirmWithPassword();

        PaymentSuccessActivity receipt = next(a, PaymentSuccessActivity.class);
        // 5000 - 1120 = 3880, shown once the balance reply arrives and matched by the balance held
        // on the server.
        until(() -> "XOF/XAF 3880.00".equals(text(receipt, R.id.payment_success_updated_wallet_blnc_tv)));
        assertEquals(3880.0, u.balance, 0.001);
        // The account is the ISD code followed by the typed number: "+233" + "0244476305".
        assertEquals("InternationalAirtime " + u.id + " 1000.0+120.0 +2330244476305", lastTransaction());
    }

    @Test
    public void anEditedNumberNeedsItsOwnProducts() {
        loggedIn(5000);
        PayInternationalRechargeActivity a = start(PayInternationalRechargeActivity.class, PayServices.InternationalRecharge, false);
        pickCountry(a, R.id.mIsd_parent, "+233");
        type(a, R.id.pay_service_phone_no, "0244476305");
        a.findViewById(R.id.get_products_btn).performClick();
        until(() -> "Ghana Mobile".equals(text(a, R.id.tv_provider_name)));
        select(a, R.id.spinner_bundle_data_list, 1);
        // The number changes after products were loaded for the old one.
        type(a, R.id.pay_service_phone_no, "0201234567");
        // Counting shown dialogs before and after submit: an unchanged count means no password
        // confirmation opened, so the old number's product is not paid for the new number.
        int shown = ShadowDialog.getShownDialogs().size();
        a.findViewById(R.id.pay_service_submit).performClick();
        idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void airtimeIsRefusedForACountryWithoutOperatorAnAmountOutOfRangeAndALowBalance() {
        State.User u = loggedIn(300);
        Wait.homeStoresTheBalance();
        PayInternationalRechargeActivity a = start(PayInternationalRechargeActivity.class, PayServices.InternationalRecharge, false);
        // +225 gets the not-available message instead of a provider.
        pickCountry(a, R.id.mIsd_parent, "+225");
        type(a, R.id.pay_service_phone_no, "0700000001");
        a.findViewById(R.id.get_products_btn).performClick();
        until(() -> shows(a, "International recharge is not available for this country"));

        pickCountry(a, R.id.mIsd_parent, "+233");
        a.findViewById(R.id.get_products_btn).performClick();
        until(() -> "Ghana Mobile".equals(text(a, R.id.tv_provider_name)));
        // With the product at position 2 the amount is typed by hand; 100 is below the 500 to
        // 50000 range that the message checked next quotes.
        select(a, R.id.spinner_bundle_data_list, 2);
        type(a, R.id.pay_service_amount, "100");
        a.findViewById(R.id.pay_service_submit).performClick();
        until(() -> shows(a, a.getString(R.string.txt_amount_cant_be_less_than) + " 500 "
                + a.getString(R.string.txt_and_greater_than) + " 50000"));

        // 500 is in range but the balance is 300, so after the password the screen asks for 500 -
        // 300 = 200.00 more.
        type(a, R.id.pay_service_amount, "500");
        a.findViewById(R.id.pay_service_submit).performClick();
        confirmWithPassword();
        until(() -> dialogShows(a.getString(R.string.insufi_bal_need_to_add) + " 200.00 " + a.getString(R.string.more_to_wallet)));
        // The alert's positive button starts AddMoneyActivity with the missing 200 as the
        // add_money float extra, and no money moves.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent addMoney = shadowOf(a).getNextStartedActivity();
        assertEquals(AddMoneyActivity.class.getName(), addMoney.getComponent().getClassName());
        assertEquals(200f, addMoney.getFloatExtra("add_money", 0), 0.001);
        assertEquals(300.0, u.balance, 0.001);
    }

    @Test
    public void payATvRechargeAbroad() {
        State.User u = loggedIn(10000);
        // true makes the lock screen secure, so fromHome answers a device credential check before
        // this screen starts.
        InternationalGiftVouchetTvRecharge a = fromHome(R.id.home_view_internationale_gift_vouchers_and_tv_rech,
                InternationalGiftVouchetTvRecharge.class, true);
        pickCountry(a, R.id.country_code_layout, "+233");
        // Service, operator and product layouts appear one after another as each reply arrives, so
        // each is waited on before its spinner is set.
        until(() -> a.findViewById(R.id.layout_service).getVisibility() == View.VISIBLE);
        select(a, R.id.spinner_select_service, 2);
        until(() -> a.findViewById(R.id.layout_operator).getVisibility() == View.VISIBLE);
        select(a, R.id.spinner_select_operator, 1);
        until(() -> a.findViewById(R.id.layout_product).getVisibility() == View.VISIBLE);
        select(a, R.id.spinner_select_bundle_product, 1);
        // 7500 product price plus 225 commission, the same figures the transaction line records.
        until(() -> "7725.00".equals(text(a, R.id.tv_net_payable_amount)));
        a.findViewById(R.id.pay_service_submit).performClick();
        // Submitting without an account number shows the account error rather than a confirmation.
        until(() -> shows(a, a.getString(R.string.error_account)));

        type(a, R.id.pay_account_number, "7012345678");
        a.findViewById(R.id.pay_service_submit).performClick();
        // Only one alert is confirmed on this path, with no password typed, and the payment still
        // goes through.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        next(a, PaymentSuccessActivity.class);
        // 10000 - 7725 = 2275.
        assertEquals(2275.0, u.balance, 0.001);
        assertEquals("InternationalDTH " + u.id + " 7500.0+225.0 7012345678", lastTransaction());
    }

    @Test
    public void payWiFlixAndAWrongPasswordClosesTheScreen() {
        State.User u = loggedIn(5000);
        PayServiceWiFlixActivity a = fromHome(R.id.fragment_home_wi_flix, PayServiceWiFlixActivity.class, false);
        type(a, R.id.pay_service_phone_no, "0700000002");
        type(a, R.id.pay_service_amount, "3000");
        // 3000 plus a 200 fee; 5000 - 3200 leaves 1800.
        until(() -> "3200.00".equals(text(a, R.id.tv_net_payable_amount)));
        a.findViewById(R.id.pay_service_submit).performClick();
        confirmWithPassword();
        next(a, PaymentSuccessActivity.class);
        assertEquals(1800.0, u.balance, 0.001);
        assertEquals("WIFLIX " + u.id + " 3000.0+200.0 0700000002", lastTransaction());

        // A second screen built directly, without the home tile, for the wrong-password case.
        PayServiceWiFlixActivity b = Robolectric.buildActivity(PayServiceWiFlixActivity.class).setup().get();
        type(b, R.id.pay_service_phone_no, "0700000002");
        type(b, R.id.pay_service_amount, "100");
        b.findViewById(R.id.pay_service_submit).performClick();
        AlertDialog d = latestAlert();
        ((EditText) d.findViewById(R.id.dialog_confirm_password_et)).setText("wrong");
        // Submitting "wrong" instead of PASSWORD brings the Invalid password alert.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> dialogShows("Invalid password"));
        // Dismissing that alert finishes the screen, and the balance stays at 1800.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(b.isFinishing());
        assertEquals(1800.0, u.balance, 0.001);
    }

    /** Home, then the tile; with a secure lock screen the device credential is confirmed first. */
    private static <T extends Activity> T fromHome(int tile, Class<T> type, boolean deviceCredential) {
        // Both KeyguardManager flags follow the argument, so the tile sees either a secure or a
        // non-secure lock screen.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsDeviceSecure(deviceCredential);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(deviceCredential);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.findViewById(tile).performClick();
        // With a secure lock screen the tile first starts a credential confirmation; its intent is
        // taken off the queue and answered with RESULT_OK, after which the tile starts the payment
        // screen.
        if (deviceCredential) {
            Intent confirm = shadowOf(home).getNextStartedActivity();
            shadowOf(home).receiveResult(confirm, Activity.RESULT_OK, null);
        }
        return next(home, type);
    }

    /** The screen as the home tile starts it. */
    private static <T extends Activity> T start(Class<T> type, PayServices service, boolean authenticated) {
        // The service goes in by enum name under PAYSERVICES, and authentication says whether the
        // credential step was passed.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("pay_service_header", "International")
                .putExtra("PAYSERVICES", service.name()).putExtra("authentication", authenticated);
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Opens the country list and taps the row of the ISD code, once the list has loaded. */
    private static void pickCountry(Activity a, int opener, String isd) {
        // The opener is clicked on every poll because the country list may not be loaded yet;
        // polling stops once a showing alert holds the ISD list view.
        until(() -> {
            a.findViewById(opener).performClick();
            return latestAlert() != null && latestAlert().isShowing()
                    && latestAlert().findViewById(R.id.search_search_isd_lV) != null;
        });
        ListView list = latestAlert().findViewById(R.id.search_search_isd_lV);
        // Each row is built from the adapter rather than read from the ListView's children, so
        // rows that are not laid out are still found; the linParent tag holds the ISD code.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (isd.equals(row.findViewById(R.id.linParent).getTag())) {
                row.findViewById(R.id.linParent).performClick();
                idle();
                return;
            }
        }
        // No row carried the code, so the test stops here.
        fail("no country " + isd);
    }

    /**
     * Newest server transaction as type, payer id, amount+fee and account, e.g. "WIFLIX 7
     * 3000.0+200.0 0700000002"; with no transactions the index is -1 and get throws.
     */
    private static String lastTransaction() {
        State.Transaction t = server.state.transactions.get(server.state.transactions.size() - 1);
        return t.type + " " + t.fromUserId + " " + t.amount + "+" + t.fee + " " + t.account;
    }

    /** A user logged in as LoginFragment leaves it (the login prefs written). */
    private static State.User loggedIn(double balance) {
        WalletAuth auth = WalletAuth.of(server);
        // The mobile is 07 followed by System.nanoTime modulo 100000000, so repeated calls get
        // varying numbers on the shared server.
        State.User u = auth.addUser("Ama", "Mensah", "ama@example.com", "+225", "07" + System.nanoTime() % 100000000, PASSWORD);
        u.balance = balance;
        State.Session s = auth.login(u);
        PrefrenceUtil p = PrefrenceUtil.getInstance(RuntimeEnvironment.getApplication());
        // Token and key pair of the server session, as the screens read them for authenticated
        // calls.
        p.writeString("prefAuthToken", s.token);
        p.writeString("prefEncryptionKey", s.publicKey);
        p.writeString("prefDecryptionKey", s.privateKey);
        p.writeInt("prefUserId", u.id);
        p.writeBoolean("prefIsLogin", true);
        p.writeBoolean("emailStatus", true);
        // The balance is stored as text, e.g. "5000.0" for 5000.
        p.writeString("prefValueListCurrentBalance", String.valueOf(balance));
        return u;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Waits until the head of the started-activity queue is the wanted class, then
        // getNextStartedActivity removes that intent and the screen is built from it with its
        // extras.
        until(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && type.getName().equals(i.getComponent().getClassName());
        });
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Needs a password confirmation already open; types PASSWORD into the latest alert's field and
     * presses its positive button.
     */
    private static void confirmWithPassword() {
        AlertDialog d = latestAlert();
        ((EditText) d.findViewById(R.id.dialog_confirm_password_et)).setText(PASSWORD);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Idles first so dialogs posted by the last action are shown, then keeps the last showing
     * AlertDialog in shown order; returns null when none is showing.
     */
    private static AlertDialog latestAlert() {
        idle();
        AlertDialog d = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && shown.isShowing()) {
                d = (AlertDialog) shown;
            }
        }
        return d;
    }

    /**
     * Idles so the selection listener and any request it posts run before the next step.
     */
    private static void select(Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        idle();
    }

    /**
     * Idles so work posted by the text change runs before the next step.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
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
