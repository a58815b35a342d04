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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.activities.PayServiceActivity;
import com.app.ezeepay.activities.PaymentSuccessActivity;
import com.app.ezeepay.activities.SelectProviderActivity;
import com.app.ezeepay.db.DbManagerCategory;
import com.app.ezeepay.db.DbManagerPayTrans;
import com.app.ezeepay.interfaces.PayServices;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;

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

/** Issue 10: pay a service from the home tiles (airtime, internet, mobile money, Ghana, Nigerian bank, bills). */
@RunWith(RobolectricTestRunner.class)
public class PayServiceTest {

    private static final String PASSWORD = "secret12";
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.shared();
    }

    @Test
    public void topUpAirtimeAndRememberTheNumber() {
        State.User u = loggedIn(5000);
        PayServiceActivity a = open(PayServices.AIRTIME, R.string.label_telecom, true);
        pickCountry(a, "+225");
        pickProvider(a, "MTN");
        type(a, R.id.pay_service_phone_no, "0700112233");
        type(a, R.id.pay_service_amount, "1000");
        assertEquals("+20.00", text(a, R.id.tv_commission_fee_amount));
        assertEquals("1020.00", text(a, R.id.tv_net_payable_amount));
        ((AnimCheckBox) a.findViewById(R.id.chkBox_remember)).setChecked(true);
        a.findViewById(R.id.pay_service_submit).performClick();
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        PaymentSuccessActivity receipt = next(a, PaymentSuccessActivity.class);
        assertEquals("XOF 1000.00", text(receipt, R.id.payment_success_transferred_amount_tv));
        assertEquals(3980, u.balance, 0.001);
        State.Transaction t = last();
        assertEquals("7 1000.0+20.0 MTN:0700112233", t.serviceId + " " + t.amount + "+" + t.fee + " " + t.account);
        assertEquals(server.url() + "/s3/providers/101.png",
                DbManagerPayTrans.instance(a).queryAllEntity("MTN").get(0).getImage());
    }

    // ---------------------------------------------------------------- helpers

    /** The screen as the HomeFragment tile opens it. */
    private static PayServiceActivity open(PayServices type, int header, boolean authenticated) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PayServiceActivity.class)
                .putExtra("pay_service_header", RuntimeEnvironment.getApplication().getString(header))
                .putExtra("authentication", authenticated).putExtra("PAYSERVICES", type.name());
        PayServiceActivity a = Robolectric.buildActivity(PayServiceActivity.class, i).setup().get();
        until(() -> DbManagerCategory.instance(a).getIdByCatName(PayServices.AIRTIME.name()) != 0);
        return a;
    }

    /** Opens the country list and taps the country with that ISD code. */
    private static void pickCountry(Activity a, String isd) {
        ListView list = null;
        for (int i = 0; i < 250 && list == null; i++) {
            a.findViewById(R.id.mIsd_parent).performClick();
            idle();
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.findViewById(R.id.search_search_isd_lV) != null) {
                list = d.findViewById(R.id.search_search_isd_lV);
            } else {
                sleep();
            }
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (shows(row, isd)) {
                row.findViewById(R.id.linParent).performClick();
                idle();
                return;
            }
        }
        fail("no country " + isd);
    }

    /** Opens the provider list, taps the provider and returns its result to the pay screen. */
    private static void pickProvider(Activity a, String name) {
        a.findViewById(R.id.tv_select_provider).performClick();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        SelectProviderActivity p = Robolectric.buildActivity(SelectProviderActivity.class, request).setup().get();
        RecyclerView list = p.findViewById(R.id.list_providers);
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

    private static State.Transaction last() {
        return server.state.transactions.get(server.state.transactions.size() - 1);
    }

    /** A user logged in as LoginFragment leaves it, the home screen's balance stored. */
    private static State.User loggedIn(double balance) {
        State.User u = server.state.newUser();
        u.firstName = "Ama";
        u.lastName = "Owusu" + u.id;
        u.stdCode = "+225";
        u.mobile = "0500" + (100000 + u.id);
        u.password = PASSWORD;
        u.balance = balance;
        State.Session s = server.state.newSession(u.id);
        PrefrenceUtil p = PrefrenceUtil.getInstance(RuntimeEnvironment.getApplication());
        p.writeString("prefAuthToken", s.token);
        p.writeString("prefEncryptionKey", s.publicKey);
        p.writeString("prefDecryptionKey", s.privateKey);
        p.writeInt("prefUserId", u.id);
        p.writeBoolean("prefIsLogin", true);
        p.writeBoolean("emailStatus", true);
        p.writeString("prefValueListCurrentBalance", String.format(java.util.Locale.ROOT, "%.2f", balance));
        return u;
    }

    /** The activity the given one started next, built from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        until(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && type.getName().equals(i.getComponent().getClassName());
        });
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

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

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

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
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the condition, letting the main looper's clock run. */
    private static void until(BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            sleep();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("condition not met in 5 s");
    }
}
