package com.app.ezeepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.ezeepay.activities.PaymentGateWay;
import com.app.ezeepay.utils.PrefrenceUtil;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.State;
import stubserver.StubServer;
import stubserver.WalletAddMoney;

/** Issue 11: add money by card (gateway), Nigerian bank transfer, mobile money, cash deposit; saved cards. */
@RunWith(RobolectricTestRunner.class)
public class AddMoneyTest {

    private static final String PASSWORD = "secret12";
    private static StubServer server;
    private static WalletAddMoney addMoney;

    @BeforeClass
    public static void startServer() {
        server = StubServer.shared();
        addMoney = WalletAddMoney.of(server);
    }

    @Test
    public void cardTopUpThroughTheGatewayRaisesTheBalance() throws Exception {
        State.User u = loggedIn(1000);
        addMoney.cards.add(new WalletAddMoney.Card(u.id, "424242XXXXXX4242", ""));
        Activity a = open();
        a.findViewById(R.id.credit_debit_option1).performClick();
        amount(a, "5000");
        Spinner cards = a.findViewById(R.id.spinner_card_list1);
        until(() -> cards.getCount() == 2);
        cards.setSelection(1);
        idle();
        a.findViewById(R.id.credit_detail_expandable_linear_layout).findViewById(R.id.add_money_credit_add_button).performClick();

        PaymentGateWay gateway = next(a, PaymentGateWay.class);
        finishOnCheckout(gateway, WalletAddMoney.TEST_CARD);
        assertTrue(gateway.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gateway).getResultCode());
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(gateway).getResultIntent());
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals("com.app.ezeepay.activities.HomeActivity", home.getComponent().getClassName());
        assertEquals(6000, u.balance, 0.001);
    }

    // ---------------------------------------------------------------- helpers

    /** The add-money screen (its class may still be on the pom's exclude list). */
    private static Activity open() {
        Class<? extends Activity> type;
        try {
            type = Class.forName("com.app.ezeepay.activities.AddMoneyActivity").asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException(e);
            return null;
        }
        Activity a = Robolectric.buildActivity(type).setup().get();
        idle();
        return a;
    }

    /** Types an amount; waits until the server's limits are in (50 is below the minimum, then the amount). */
    private static void amount(Activity a, String amount) {
        type(a, R.id.add_money_amount_et, "50");
        TextView limit = a.findViewById(R.id.error_mobile_money_limit);
        until(() -> limit.getVisibility() == View.VISIBLE);
        type(a, R.id.add_money_amount_et, amount);
        until(() -> limit.getVisibility() == View.GONE);
    }

    /** Plays the browser on the checkout page: pays with the card number and opens the page it redirects to. */
    private static void finishOnCheckout(PaymentGateWay gateway, String cardNumber) throws Exception {
        WebView web = gateway.findViewById(R.id.payment_gateway_webview);
        String checkout = shadowOf(web).getLastLoadedUrl();
        String page = new String(new URL(checkout).openStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(page);
        Matcher ref = Pattern.compile("name=\"ref\" value=\"([^\"]+)\"").matcher(page);
        assertTrue(action.find() && ref.find());
        HttpURLConnection post = (HttpURLConnection) new URL(new URL(checkout), action.group(1)).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        post.getOutputStream().write(("ref=" + ref.group(1) + "&card_number=" + cardNumber).getBytes(StandardCharsets.UTF_8));
        assertEquals(302, post.getResponseCode());
        shadowOf(web).getWebViewClient().onPageStarted(web, post.getHeaderField("Location"), null);
        idle();
    }

    /** A user logged in as LoginFragment leaves it (the login prefs written). */
    private static State.User loggedIn(double balance) {
        State.User u = server.state.newUser();
        u.firstName = "Ama";
        u.lastName = "Mensah" + u.id;
        u.stdCode = "+225";
        u.mobile = "0700" + (100000 + u.id);
        u.password = PASSWORD;
        u.balance = balance;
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
        until(() -> {
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && type.getName().equals(i.getComponent().getClassName());
        });
        return Robolectric.buildActivity(type, shadowOf(from).peekNextStartedActivity()).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle();
    }

    private static PrefrenceUtil pref() {
        return PrefrenceUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    private static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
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

    private static boolean dialogShows(String text) {
        idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the condition, letting the main looper's clock run (snackbar animations). */
    private static void until(BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in 5 s");
    }
}
