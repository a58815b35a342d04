/*
 * Drives the pay-service screens end to end under Robolectric against the shared StubServer, and
 * checks the receipt screen, the user's balance and the newest transaction the server recorded.
 * Each test first logs in a fresh user by writing session preferences, then opens
 * PayServiceActivity (or the merchant variant) with the same extras a home tile sends. It then
 * picks country and provider through the real dialogs and child activities, types the form and
 * confirms the alert dialogs. The helpers share the static server, its WalletServices fixtures,
 * Robolectric's shown-dialog list and the paused main looper. Server replies arrive
 * asynchronously, so every wait goes through until, which advances looper time and sleeps in real
 * time between checks.
 */
package com.app.ezeepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.activities.AddMoneyActivity;
import com.app.ezeepay.activities.PayServiceActivity;
import com.app.ezeepay.activities.PayServiceActivityMerchant;
import com.app.ezeepay.activities.PaymentSuccessActivity;
import com.app.ezeepay.activities.SelectBankActivity;
import com.app.ezeepay.activities.SelectProviderActivity;
import com.app.ezeepay.adapters.RecentListPayServicesAdapter;
import com.app.ezeepay.db.DbManagerCategory;
import com.app.ezeepay.db.DbManagerPayTrans;
import com.app.ezeepay.interfaces.PayServices;
import com.app.ezeepay.payement_api.PaymentReq;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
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
import stubserver.WalletServices;

/** Pay a service from the home tiles (airtime, internet, mobile money, Ghana, Nigerian bank, bills) and a merchant. */
@RunWith(RobolectricTestRunner.class)
public class PayServiceTest {

    /**
     * loggedIn sets this as every new user's password, and payAMerchantWithThePassword types the
     * same value into the confirm-password dialog.
     */
    private static final String PASSWORD = "secret12";
    /**
     * Shared by every test in the JVM, so server.state keeps users and transactions from earlier
     * tests; last() therefore reads the newest entry, not the only one.
     */
    private static StubServer server;
    /**
     * Fixture store on the same server: tests put known senders and bills into it before opening a
     * screen.
     */
    private static WalletServices services;

    /**
     * Runs once before any test, so the property is already set when the first activity builds its
     * spinners.
     */
    @BeforeClass
    public static void startServer() {
        server = StubServer.shared();
        services = WalletServices.of(server);
        // A spinner's setSelection selects at its next layout, as on a device (the screen selects
        // while the bundle spinner is still hidden).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * Clears the spinner property so test classes run later in the same JVM get Robolectric's
     * default spinner behaviour.
     */
    @AfterClass
    public static void restoreSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Wait.settle runs after every test, before the next test creates its user and screen.
     */
    @After
    public void letRepliesArrive() {
        Wait.settle();
    }

    @Test
    public void topUpAirtimeAndRememberTheNumber() {
        // Trace: for 1000 the screen shows a fee of 20.00 and a payable amount of 1020.00, so the
        // balance drops from 5000 to 3980.
        State.User u = loggedIn(5000);
        PayServiceActivity a = open(PayServices.AIRTIME, R.string.label_telecom, true);
        pickCountry(a, "+225");
        pickProvider(a, "MTN");
        type(a, R.id.pay_service_phone_no, "0700112233");
        type(a, R.id.pay_service_amount, "1000");
        assertEquals("+20.00", text(a, R.id.tv_commission_fee_amount));
        assertEquals("1020.00", text(a, R.id.tv_net_payable_amount));
        ((AnimCheckBox) a.findViewById(R.id.chkBox_remember)).setChecked(true);
        // Tapping submit only opens a confirm alert; its positive button sends the payment, and
        // only then is the receipt activity started.
        a.findViewById(R.id.pay_service_submit).performClick();
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        PaymentSuccessActivity receipt = next(a, PaymentSuccessActivity.class);
        assertEquals("XOF 1000.00", text(receipt, R.id.payment_success_transferred_amount_tv));
        assertEquals(3980, u.balance, 0.001);
        State.Transaction t = last();
        // Transactions are compared as one string "serviceId amount+fee channel:customer", so a
        // mismatch shows every field at once; here service 7, 1000+20, MTN and the typed number.
        assertEquals("7 1000.0+20.0 MTN:0700112233", t.serviceId + " " + t.amount + "+" + t.fee + " " + t.account);
        // The checked box makes the screen remember the payee; the stored row for MTN carries the
        // provider image as a path under this server's URL.
        assertEquals(server.url() + "/s3/providers/101.png",
                DbManagerPayTrans.instance(a).queryAllEntity("MTN").get(0).getImage());
    }


    @Test
    public void buyAnInternetBundle() {
        State.User u = loggedIn(8000);
        PayServiceActivity a = open(PayServices.ISP, R.string.label_telecom, true);
        pickCountry(a, "+221");
        pickProvider(a, "Surf");
        // Picking Surf shows the bundle section, whose spinner holds 3 entries loaded for that
        // provider.
        Spinner bundles = a.findViewById(R.id.spinner_bundle_data_list);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_bundle_select_provider).getVisibility());
        assertEquals(3, bundles.getCount());
        // With real spinner selection the choice applies at the next layout, so idle() must run
        // before the amount field reflects bundle 1 (5000, payable 5100.00).
        bundles.setSelection(1);
        idle();
        assertEquals("5000", text(a, R.id.pay_service_amount));
        assertEquals("5100.00", text(a, R.id.tv_net_payable_amount));
        type(a, R.id.pay_service_customer_no, "338201234");
        a.findViewById(R.id.pay_service_submit).performClick();
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        next(a, PaymentSuccessActivity.class);
        // 8000 − 5100 = 2900 left; the transaction is service 8 with 5000+100.
        assertEquals(2900, u.balance, 0.001);
        State.Transaction t = last();
        assertEquals("8 5000.0+100.0 Surf:338201234", t.serviceId + " " + t.amount + "+" + t.fee + " " + t.account);
    }

    @Test
    public void sendMobileMoneyWithTheQuotedFeeAndAKnownSender() {
        State.User u = loggedIn(20000);
        JsonObject sender = new JsonObject();
        for (String[] f : new String[][]{{"SenderIdNumber", "BJ123456"}, {"SenderIdType", "PASSPORT"},
                {"SenderDateofbirth", "1990-04-07T00:00:00"}, {"SenderAddress", "12 rue des Cocotiers"},
                {"SenderCity", "Cotonou"}, {"ReceiverFirstName", "Koffi"}, {"ReceiverLastName", "Agbo"}}) {
            sender.addProperty(f[0], f[1]);
        }
        // Senders are keyed "userId/idNumber", so typing BJ123456 for this user finds this record
        // and no other test's.
        services.senders.put(u.id + "/BJ123456", sender);
        PayServiceActivity a = open(PayServices.MOBILEMONEY, R.string.label_mobile_money, true);
        pickCountry(a, "+229");
        pickProvider(a, "Moov Money");
        // For mobile money the submit button first reads as the get-fees label; the first confirm
        // fetches the fee and the second one pays.
        assertEquals(a.getString(R.string.txt_get_fees), text(a, R.id.pay_service_submit));
        type(a, R.id.sender_id_number, "BJ123456");
        Spinner types = a.findViewById(R.id.select_spinner_sender_id_type);
        // The id-type spinner fills from the server; selecting before its 4 entries arrive would
        // select nothing. The test then waits until the known sender's city has been filled in.
        until(() -> types.getCount() == 4);
        types.setSelection(1);
        until(() -> "Cotonou".equals(text(a, R.id.sender_city)));
        type(a, R.id.pay_service_phone_no, "0190001122");
        type(a, R.id.pay_service_amount, "10000");
        // submitUntilAsked is used because the first taps can come before the amount limits have
        // loaded and open no dialog.
        submitUntilAsked(a).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Trace: the quoted fee for 10000 is 150, so the total is 10150 and the balance goes 20000
        // → 9850.
        until(() -> "150".equals(text(a, R.id.edit_service_fee)));
        assertEquals("10150", text(a, R.id.edit_service_total_fee));
        submitUntilAsked(a).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        PaymentSuccessActivity receipt = next(a, PaymentSuccessActivity.class);
        assertEquals("XOF 10000.00", text(receipt, R.id.payment_success_transferred_amount_tv));
        assertEquals(9850, u.balance, 0.001);
        State.Transaction t = last();
        assertEquals("10 10000.0+150.0 Moov Money:0190001122", t.serviceId + " " + t.amount + "+" + t.fee + " " + t.account);
        // The screen shows the date of birth without a time; the stored sender record holds that
        // date with "T00:00:00" appended.
        assertEquals(text(a, R.id.sender_date_of_birth) + "T00:00:00",
                services.senders.get(u.id + "/BJ123456").get("SenderDateofbirth").getAsString());
    }

    @Test
    public void sendGhanaMobileMoney() {
        State.User u = loggedIn(5000);
        PayServiceActivity a = open(PayServices.GHANAMOBILEMONEY, R.string.mobile_money_ghana, true);
        // The Ghana list row is matched by its name rather than its dial code; after the pick the
        // dial-code field reads +233.
        pickCountry(a, "Ghana");
        assertEquals("+233", text(a, R.id.pay_service_isd_name));
        pickProvider(a, "Vodafone Cash");
        type(a, R.id.pay_service_phone_no, "0244476305");
        type(a, R.id.pay_service_amount, "2000");
        assertEquals(a.getString(R.string.Net_amount_in_cedi) + " 40.90", text(a, R.id.txt_currency_in_dollar));
        type(a, R.id.mobile_money_owner_name, "Abena Mensah");
        submitUntilAsked(a).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        next(a, PaymentSuccessActivity.class);
        // For an amount of 2000 the wallet is debited 2053.1, leaving 2946.9.
        assertEquals(5000 - 2053.1, u.balance, 0.001);
        State.Transaction t = last();
        assertEquals("10 GhanaMobileMoney Vodafone Cash:0244476305", t.serviceId + " " + t.type + " " + t.account);
    }

    @Test
    public void transferToANigerianBank() {
        State.User u = loggedIn(60000);
        PayServiceActivity a = open(PayServices.TRANSFERTOBANKNIGERIA, R.string.transfer_to_bank_nigeria, true);
        // The bank list opens only once the screen has the banks, so the tap repeats until a
        // showing dialog contains the list.
        until(() -> {
            a.findViewById(R.id.layout_select_bankk).performClick();
            return dialogList() != null;
        });
        tapRow(dialogList(), "Zenith Bank");
        assertEquals("Zenith Bank", text(a, R.id.tv_nigeia_bank_name));
        type(a, R.id.pay_service_bank_number, "0123456789");
        type(a, R.id.mobile_money_owner_name, "Chidi Okafor");
        type(a, R.id.pay_service_amount, "50000");
        // Trace: 50000 is shown as 65000.00 on the converted line and 50750.00 payable (fee 750),
        // so 60000 → 9250.
        assertEquals(a.getString(R.string.txt_currency_in_dollar_niara2) + " 65000.00", text(a, R.id.txt_currency_in_dollar));
        assertEquals(a.getString(R.string.txt_currency_in_dollar_net_payble) + " 50750.00", text(a, R.id.txt_currency_in_dollar_fee));
        a.findViewById(R.id.pay_service_submit).performClick();
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        next(a, PaymentSuccessActivity.class);
        assertEquals(9250, u.balance, 0.001);
        State.Transaction t = last();
        assertEquals("41 50000.0+750.0 Zenith Bank:0123456789", t.serviceId + " " + t.amount + "+" + t.fee + " " + t.account);
    }

    @Test
    public void topUpAPrepaidMeterFoundByItsNumber() {
        State.User u = loggedIn(20000);
        // addBill's last two arguments are the bill's own amount and its fee; amount 0 here lets
        // the typed 5000 stand, and the number includes the user id so each run's bill is
        // distinct.
        services.addBill(129, "04" + u.id, "Moussa Ndiaye", 0, 100);
        PayServiceActivity a = open(PayServices.BillPayment, R.string.bill_paymemt_txt, true);
        Dialog details = billDetails(a, "Electricity prepaid", "04" + u.id, "5000", "Moussa Ndiaye");
        // The details dialog shows amount plus fee, 5000 + 100 = 5100.0, and the payment debits
        // 20000 → 14900.
        assertEquals("5100.0", ((TextView) details.findViewById(R.id.id_text_name4)).getText().toString());
        payBill(details);

        PaymentSuccessActivity receipt = next(a, PaymentSuccessActivity.class);
        assertEquals("XOF 5100.00", text(receipt, R.id.payment_success_transferred_amount_tv));
        assertEquals(14900, u.balance, 0.001);
        assertEquals("12 5000.0+100.0 129:04" + u.id, last().serviceId + " " + last().amount + "+" + last().fee + " " + last().account);
    }

    @Test
    public void payABillOfItsOwnAmountWithItsFee() {
        State.User u = loggedIn(20000);
        // A bill with its own amount of 15000 and fee 150; paying it leaves 20000 − 15150 = 4850.
        services.addBill(125, "12" + u.id, "Awa Diop", 15000, 150);
        PayServiceActivity a = open(PayServices.BillPayment, R.string.bill_paymemt_txt, true);
        payBill(billDetails(a, "Senelec", "12" + u.id, "15000", "Awa Diop"));

        next(a, PaymentSuccessActivity.class);
        assertEquals(4850, u.balance, 0.001);
        assertEquals("15000.0+150.0 125:12" + u.id, last().amount + "+" + last().fee + " " + last().account);
    }

    @Test
    public void theChosenRecentPayeeFollowsItsRowWhenAnotherIsSwipedAway() {
        loggedIn(5000);
        // Three saved MTN payees are written straight into the local table before the screen
        // opens, so they appear in the recent list.
        for (String number : new String[]{"0700000003", "0700000002", "0700000001"}) {
            PaymentReq saved = new PaymentReq();
            saved.setChannel("MTN");
            saved.setCustomer(number);
            DbManagerPayTrans.instance(RuntimeEnvironment.getApplication()).insertOrReplace(saved);
        }
        PayServiceActivity a = open(PayServices.AIRTIME, R.string.label_telecom, true);
        pickCountry(a, "+225");
        pickProvider(a, "MTN");
        RecyclerView recent = a.findViewById(R.id.list_recent);
        RecentListPayServicesAdapter payees = (RecentListPayServicesAdapter) recent.getAdapter();
        // Trace: after this swipe position 0 holds 0700000002 and position 1 holds 0700000003. The
        // selection follows its row when a row above it is removed, and becomes null when the
        // selected row itself is swiped.
        payees.onSwipe(0, -1);
        idle();
        recent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_recent).performClick();
        assertEquals("0700000002", payees.getSelectedItem().getCustomer());
        idle();
        recent.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_recent).performClick();
        payees.onSwipe(0, -1);
        assertEquals("0700000003", payees.getSelectedItem().getCustomer());
        payees.onSwipe(0, -1);
        assertEquals(null, payees.getSelectedItem());
    }

    @Test
    public void tooLittleBalanceOffersToAddMoney() {
        State.User u = loggedIn(500);
        Wait.homeStoresTheBalance();
        PayServiceActivity a = open(PayServices.AIRTIME, R.string.label_telecom, true);
        pickCountry(a, "+225");
        pickProvider(a, "MTN");
        Wait.settle();
        type(a, R.id.pay_service_phone_no, "0700112233");
        // The first submit has no amount, so the screen shows the empty-amount error instead of a
        // confirm dialog.
        a.findViewById(R.id.pay_service_submit).performClick();
        until(() -> shows(a.getWindow().getDecorView(), a.getString(R.string.error_amount)));
        type(a, R.id.pay_service_amount, "1000");
        a.findViewById(R.id.pay_service_submit).performClick();
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // With 1000 asked and 500 held, the dialog asks to add 500.00. The balance is untouched,
        // and the same 500 travels in the add_money extra to AddMoneyActivity.
        until(() -> dialogShows(a.getString(R.string.insufi_bal_need_to_add) + " 500.00"));
        assertEquals(500, u.balance, 0.001);
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent addMoney = shadowOf(a).getNextStartedActivity();
        assertEquals(AddMoneyActivity.class.getName(), addMoney.getComponent().getClassName());
        assertEquals(500f, addMoney.getFloatExtra("add_money", 0), 0.001);
        assertEquals(true, addMoney.getBooleanExtra("fromPayServices", false));
    }

    @Test
    public void mobileMoneyAboveTheLimitIsNotSent() {
        loggedIn(5000000);
        PayServiceActivity a = open(PayServices.MOBILEMONEY, R.string.label_mobile_money, true);
        pickCountry(a, "+225");
        pickProvider(a, "Orange Money");
        type(a, R.id.pay_service_phone_no, "0700112233");
        type(a, R.id.pay_service_amount, "2000000");
        // 2000000 exceeds the 1000000 maximum, so the limit error becomes visible once the limits
        // have loaded.
        until(() -> a.findViewById(R.id.error_mobile_money_limit).getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.maximum_amount_send) + " 1000000 " + a.getString(R.string.maximum_amount_sended),
                text(a, R.id.error_mobile_money_limit));
        // The dialog count before and after the tap is compared: a blocked submit opens no dialog
        // at all.
        int shown = ShadowDialog.getShownDialogs().size();
        a.findViewById(R.id.pay_service_submit).performClick();
        idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void mobileMoneyWithDecimalsIsSent() {
        loggedIn(50000);
        PayServiceActivity a = open(PayServices.MOBILEMONEY, R.string.label_mobile_money, true);
        pickCountry(a, "+225");
        pickProvider(a, "Orange Money");
        type(a, R.id.pay_service_phone_no, "0700112233");
        // A decimal amount is accepted and reaches the receipt with both decimals, as XOF
        // 10000.50.
        type(a, R.id.pay_service_amount, "10000.50");
        submitUntilAsked(a).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PaymentSuccessActivity receipt = next(a, PaymentSuccessActivity.class);
        assertEquals("XOF 10000.50", text(receipt, R.id.payment_success_transferred_amount_tv));
    }

    @Test
    public void payAMerchantWithThePassword() {
        State.User u = loggedIn(3000);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PayServiceActivityMerchant.class)
                .putExtra("pay_service_header", "Merchant").putExtra("authentication", false)
                .putExtra("PAYSERVICES", PayServices.MERCHANT.name());
        PayServiceActivityMerchant a = Robolectric.buildActivity(PayServiceActivityMerchant.class, i).setup().get();
        // The merchant is chosen in SelectBankActivity started for a result. The test builds that
        // activity itself, taps row 1 of 3 and hands its result back with receiveResult.
        a.findViewById(R.id.payServiceMerchant_parent).performClick();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        SelectBankActivity merchants = Robolectric.buildActivity(SelectBankActivity.class, request).setup().get();
        RecyclerView list = merchants.findViewById(R.id.select_provider_list);
        until(() -> list.getChildCount() == 3);
        list.getChildAt(1).performClick();
        shadowOf(a).receiveResult(request, shadowOf(merchants).getResultCode(), shadowOf(merchants).getResultIntent());
        assertEquals("Pharmacie du Port", text(a, R.id.payservicemerchant_select_name_tv));
        a.findViewById(R.id.pay_service_mechant_submit).performClick();
        until(() -> shows(a.getWindow().getDecorView(), a.getString(R.string.validation_msg_empty_amount)));

        // The fee comes from the stored prefServiceCommission preference, so typing before it is
        // saved would show no fee. For 2000 the fee is 20.00 and 2020.00 is payable, leaving 3000
        // − 2020 = 980.
        until(() -> !PrefrenceUtil.getInstance(a).getString("prefServiceCommission", "").isEmpty());
        type(a, R.id.pay_service_merchant_amount, "2000");
        assertEquals("20.00", text(a, R.id.tv_commission_fee_amount));
        assertEquals("2020.00", text(a, R.id.tv_net_payable_amount));
        a.findViewById(R.id.pay_service_mechant_submit).performClick();
        // The screen was opened with authentication false, so submit asks for the password in this
        // dialog before paying.
        AlertDialog password = latestAlert();
        ((EditText) password.findViewById(R.id.dialog_confirm_password_et)).setText(PASSWORD);
        password.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        PaymentSuccessActivity receipt = next(a, PaymentSuccessActivity.class);
        assertEquals("XOF 2000.00", text(receipt, R.id.payment_success_transferred_amount_tv));
        assertEquals(980, u.balance, 0.001);
        assertEquals("11 2000.0+20.0 Pharmacie du Port", last().serviceId + " " + last().amount + "+" + last().fee + " " + last().account);
    }

    // ---------------------------------------------------------------- helpers

    /** Taps pay until the screen asks to confirm (the amount limits arrive after typing). */
    private static AlertDialog submitUntilAsked(Activity a) {
        // The count taken first lets any new dialog count as the answer, whatever its kind. Each
        // retry also advances the looper 20 ms through until.
        int shown = ShadowDialog.getShownDialogs().size();
        until(() -> {
            a.findViewById(R.id.pay_service_submit).performClick();
            return ShadowDialog.getShownDialogs().size() > shown;
        });
        return latestAlert();
    }

    /** The list of the dialog showing, or null. */
    private static ListView dialogList() {
        // Idles first so a dialog opened by the last tap is showing. Country and bank lists both
        // use the same list id, so one helper serves both.
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.findViewById(R.id.search_search_isd_lV) : null;
    }

    /**
     * Each row is built fresh through the adapter rather than read from on-screen children, so
     * rows outside the visible area are found too. The first row containing the text wins; if none
     * does, the test fails.
     */
    private static void tapRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (shows(row, text)) {
                row.findViewById(R.id.linParent).performClick();
                idle();
                return;
            }
        }
        fail("no row " + text);
    }

    /**
     * Scans every dialog still showing, not only the latest, since a later dialog may sit on top
     * of the one with the text.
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

    /** The screen as the HomeFragment tile opens it. */
    private static PayServiceActivity open(PayServices type, int header, boolean authenticated) {
        // Same extras as the home tile: the header string, the authentication flag and the service
        // enum name.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PayServiceActivity.class)
                .putExtra("pay_service_header", RuntimeEnvironment.getApplication().getString(header))
                .putExtra("authentication", authenticated).putExtra("PAYSERVICES", type.name());
        PayServiceActivity a = Robolectric.buildActivity(PayServiceActivity.class, i).setup().get();
        // Waits until the category table has an id for the service type; the Ghana and Nigeria
        // types return without this wait.
        if (type != PayServices.GHANAMOBILEMONEY && type != PayServices.TRANSFERTOBANKNIGERIA) {
            until(() -> DbManagerCategory.instance(a).getIdByCatName(type.name()) != 0);
        }
        return a;
    }

    /**
     * Opens the country list once the screen has loaded it (a tap before that leaves a lasting
     * "no country codes" snackbar) and taps the country.
     */
    private static void pickCountry(Activity a, String country) {
        // Reads the private mCountryCodes list by reflection and waits until it is non-empty, then
        // taps until the country dialog appears.
        until(() -> field(a, "mCountryCodes") != null && !((java.util.List<?>) field(a, "mCountryCodes")).isEmpty());
        until(() -> {
            a.findViewById(R.id.mIsd_parent).performClick();
            return dialogList() != null;
        });
        tapRow(dialogList(), country);
    }

    /** Looks a Senegal bill up by its number and returns the dialog that shows it (with the holder's name). */
    private static Dialog billDetails(PayServiceActivity a, String provider, String number, String amount, String holder) {
        // Bills are looked up under +221. Submitting and confirming triggers the lookup, and the
        // dialog is taken only once some showing dialog contains the holder's name.
        pickCountry(a, "+221");
        pickProvider(a, provider);
        type(a, R.id.pay_service_customer_no, number);
        type(a, R.id.pay_service_amount, amount);
        a.findViewById(R.id.pay_service_submit).performClick();
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> dialogShows(holder));
        return latestAlert();
    }

    /** Pays the bill that the details dialog shows, for a recipient mobile number. */
    private static void payBill(Dialog details) {
        ((EditText) details.findViewById(R.id.edit_mobile)).setText("771234567");
        // The mobile number set above is required input for the bill; pay then asks for one more
        // confirmation.
        details.findViewById(R.id.pay_bill_submit).performClick();
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Opens the provider list, taps the provider and returns its result to the pay screen. */
    private static void pickProvider(Activity a, String name) {
        // Only the first started activity's intent is needed. getNextStartedActivity then takes
        // the next entry off the plain started queue, so a later next() peeks at whatever the
        // screen starts after this.
        a.findViewById(R.id.tv_select_provider).performClick();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).getNextStartedActivity();
        SelectProviderActivity p = Robolectric.buildActivity(SelectProviderActivity.class, request).setup().get();
        RecyclerView list = p.findViewById(R.id.list_providers);
        // Providers load asynchronously. Only children already laid out are searched, unlike
        // tapRow.
        until(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), name)) {
                list.getChildAt(i).performClick();
                shadowOf(a).receiveResult(request, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
                idle();
                return;
            }
        }
        fail("no provider " + name);
    }

    /**
     * Looks only at fields declared on the object's own runtime class, not its superclasses. Any
     * reflection failure becomes an IllegalStateException so until's caller fails loudly.
     */
    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static State.Transaction last() {
        // Throws if no transaction exists yet, since the index would be −1.
        return server.state.transactions.get(server.state.transactions.size() - 1);
    }

    /** A user logged in as LoginFragment leaves it, the home screen's balance stored. */
    private static State.User loggedIn(double balance) {
        // Each user gets a new id from server state; the last name and mobile derive from it, e.g.
        // id 7 gives mobile 0500100007, so users never collide across tests.
        State.User u = server.state.newUser();
        u.firstName = "Ama";
        u.lastName = "Owusu" + u.id;
        u.stdCode = "+225";
        u.mobile = "0500" + (100000 + u.id);
        u.password = PASSWORD;
        u.balance = balance;
        State.Session s = server.state.newSession(u.id);
        PrefrenceUtil p = PrefrenceUtil.getInstance(RuntimeEnvironment.getApplication());
        // The token and key pair come from a real server session, so the app's requests
        // authenticate against this server.
        p.writeString("prefAuthToken", s.token);
        p.writeString("prefEncryptionKey", s.publicKey);
        p.writeString("prefDecryptionKey", s.privateKey);
        p.writeInt("prefUserId", u.id);
        p.writeBoolean("prefIsLogin", true);
        p.writeBoolean("emailStatus", true);
        // Locale.ROOT keeps a dot as the decimal separator, e.g. 500 becomes "500.00", whatever
        // the JVM's default locale.
        p.writeString("prefValueListCurrentBalance", String.format(java.util.Locale.ROOT, "%.2f", balance));
        return u;
    }

    /** The activity the given one started next, built from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Peeks without removing, so if another activity is queued first the wait never succeeds
        // and the test fails after 20 s.
        until(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && type.getName().equals(i.getComponent().getClassName());
        });
        // The intent is taken off the queue only once it matches, and the activity is built
        // through setup, which runs its lifecycle up to resumed.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static AlertDialog latestAlert() {
        idle();
        // Starts from the latest dialog, then prefers the last AlertDialog in shown order that is
        // still showing; if none is showing, the latest dialog is returned as is.
        Dialog d = ShadowDialog.getLatestDialog();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog && shown.isShowing()) {
                d = shown;
            }
        }
        return (AlertDialog) d;
    }

    /**
     * setText fires the screen's text watchers; the following idle runs whatever they post, so
     * computed fields such as fees are current on return.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first substring search, so partial text matches and EditText content counts as shown.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void idle() {
        // Runs only tasks already due on the paused main looper; it does not move the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        // Looper time advances 20 ms so delayed posts can fire, and the real sleep gives
        // background network threads time to deliver.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the condition, letting the main looper's clock run. */
    private static void until(BooleanSupplier condition) {
        // 1000 tries of 20 ms each make the 20 s in the failure message. The condition is checked
        // only after a sleep, so even a true condition costs one step.
        for (int i = 0; i < 1000; i++) {
            sleep();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("condition not met in 20 s");
    }
}
