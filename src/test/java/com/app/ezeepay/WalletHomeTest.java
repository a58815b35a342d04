/*
 * Drives the home screen, its drawer pages and the web page screen under Robolectric against the
 * shared stub server. loggedIn creates a user and a session straight in the server state and
 * writes the preferences a login leaves, so openHome builds HomeActivity already signed in, and
 * openPage selects a drawer item on it. Asserts read the screens, the preferences, user fields the
 * app's requests changed, and WalletHome's records of feedback and call-backs. The class's own
 * until and settle idle the main looper without moving its clock, unlike Wait's versions; the
 * @After step still waits for OkHttp calls through Wait.settle.
 */
package com.app.ezeepay;

import static com.app.ezeepay.Wait.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.app.ezeepay.activities.HomeActivity;
import com.app.ezeepay.activities.BannerClickDetailsActivity;
import com.app.ezeepay.activities.WebPageLoaderActivity;
import com.app.ezeepay.utils.LocaleHelper;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.activity.Dashboard;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stubserver.LendingAuth;
import stubserver.State;
import stubserver.StubServer;
import stubserver.WalletHome;

/** Home dashboard, drawer pages (settings, FAQ, feedback, contact, help video), web pages, update prompt. */
@RunWith(RobolectricTestRunner.class)
public class WalletHomeTest {

    private static StubServer server;
    /**
     * The stub's home-screen handlers; its feedback and callBacks lists grow across tests, so
     * asserts look only at the last entry or at this user's id.
     */
    private static WalletHome home;

    @BeforeClass
    public static void startServer() {
        server = StubServer.shared();
        home = WalletHome.of(server);
    }

    @After
    public void letRepliesArrive() {
        Wait.settle();
    }

    @Test
    public void homeShowsTheUsersBalanceNameAndCurrencies() {
        State.User u = loggedIn(1500);
        // One transaction on record, which the home screen is expected to turn into the
        // isfirsttransaction preference.
        u.transactionCount = 1;
        Activity a = openHome();
        // The balance is shown with two decimals: 1500 becomes 1500.00.
        until(() -> "1500.00".equals(text(a, R.id.show_balance_header_balance_tv)));
        Spinner currencies = a.findViewById(R.id.spinner_card_list1);
        until(() -> currencies.getAdapter() != null && currencies.getAdapter().getCount() == 5);
        until(() -> pref().getBoolean("isfirsttransaction", false));
        // Home asks for the profile and currencies again on resume; settle lets those replies land
        // first, so they cannot overwrite the currency picked below.
        settle();
        // Picking the second of the five currencies stores its balance, 2.29 from the stub, as the
        // current balance, which the drawer header then shows.
        currencies.setSelection(1);
        idle();
        assertEquals("2.29", pref().getString("prefValueListCurrentBalance", ""));
        // Hidden because loggedIn marks the KYC documents as verified.
        assertEquals(View.GONE, a.findViewById(R.id.admin_alert).getVisibility());

        ((DrawerLayout) a.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle();
        View header = ((NavigationView) a.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Ama Mensah", text(header, R.id.header_home_username_tv));
        // The header joins loggedIn's country code and the mobile number with a space.
        assertEquals("+225 " + u.mobile, text(header, R.id.header_home_user_mob_tv));
        assertEquals("2.29", text(header, R.id.header_home_user_balance_tv));
    }

    @Test
    public void everyTileStartsItsScreen() {
        loggedIn(10);
        Activity a = openHome();
        // Tiles act only once the stored e-mail status is true; the unverified test shows them
        // blocked otherwise.
        until(() -> pref().getBoolean("emailStatus", false));
        // Parallel to screens below: tile i must start screens[i].
        int[] tiles = {R.id.fragment_home_pay_money_tv, R.id.fragment_home_view_payment_req_tv, R.id.fragment_home_transfer_bank_tv,
                R.id.fragment_home_show_code_tv, R.id.fragment_home_make_payment_tv, R.id.fragment_home_view_telecom,
                R.id.fragment_home_view_isp, R.id.fragment_home_view_mobile_money, R.id.fragment_home_view_mobile_money_camroon,
                R.id.fragment_home_view_mobile_money_ghana, R.id.fragment_home_view_mobile_money_xaf, R.id.fragment_home_view_merchant,
                R.id.fragment_home_add_money, R.id.fragment_home_view_bill_payment, R.id.home_view_international_recharge,
                R.id.home_view_internationale_gift_vouchers_and_tv_rech, R.id.fragment_home_wi_flix, R.id.show_balance_passbook_tv};
        String[] screens = {"PayMoneyActivity", "PaymentRequestActivity", "TransferToBankActivity", "ShowCodeActivity",
                "PayMoneyDetailActivity", "PayServiceActivity", "PayServiceActivity", "PayServiceActivity", "PayServiceActivity",
                "PayServiceActivity", "PayServiceActivity", "PayServiceActivityMerchant", "AddMoneyActivity", "PayServiceActivity",
                "PayInternationalRechargeActivity", "InternationalGiftVouchetTvRecharge", "PayServiceWiFlixActivity",
                "TransactionHistoryActivity"};
        // Each tile starts its screen within the click, so no polling is needed; the short name
        // .activities.PayMoneyActivity becomes PayMoneyActivity.
        for (int i = 0; i < tiles.length; i++) {
            a.findViewById(tiles[i]).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i], next.getComponent().getShortClassName().replace(".activities.", ""));
        }
        // The utility tile starts nothing and shows a coming-soon dialog instead.
        a.findViewById(R.id.fragment_home_view_utility).performClick();
        assertTrue(dialogShows(a.getString(R.string.coming_soon_text)));
    }

    /** The "Ezi loan" tile signs the wallet user up on the lending service and opens its dashboard. */
    @Test
    public void eziLoanTileSignsUpOnLendingAndOpensDashboard() {
        SessionManager.sInstance = null; // the lending session of an earlier test's application
        State.User u = loggedIn(10);
        Activity a = openHome();
        until(() -> pref().getBoolean("emailStatus", false));
        // Before the tap this device holds no lending login.
        assertFalse(SessionManager.get().isLoggedIn());
        a.findViewById(R.id.fragment_home_ezi_loan).performClick();
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(Dashboard.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The lending stub's account is looked up by the guid the session stored, and must carry
        // the wallet user's id, e-mail and mobile.
        LendingAuth.Account account = LendingAuth.of(server).accounts.get(SessionManager.get().getGuid());
        assertEquals(u.id + " " + u.email + " " + u.mobile, account.walletId + " " + account.email + " " + account.mobile);
        assertTrue(SessionManager.get().isLoggedIn());
    }

    @Test
    public void tilesWaitForAVerifiedEmailAndUnverifiedKycSeesTheLimit() {
        State.User u = loggedIn(10);
        // Unverified e-mail, with documentStatus 1 for KYC pending, while loggedIn's defaults are
        // verified.
        u.emailVerified = false;
        u.docStatus = false;
        u.documentStatus = 1;
        Activity a = openHome();
        until(() -> dialogShows(a.getString(R.string.kyc_pending)));
        until(() -> a.findViewById(R.id.admin_alert).getVisibility() == View.VISIBLE);
        assertTrue(shows(a, "Until your KYC documents are verified your transactions are limited to XOF 200000 per day"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.verify_email_alert).getVisibility());
        // With the e-mail unverified, the add-money tile shows the verify alert and starts
        // nothing.
        a.findViewById(R.id.fragment_home_add_money).performClick();
        assertTrue(dialogShows(a.getString(R.string.email_verif_alert)));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void bannerWithAPageOpensIt() {
        loggedIn(10);
        Activity a = openHome();
        // The banner strip shows only after the banners arrive; three are expected.
        until(() -> a.findViewById(R.id.lin_layout_pager).getVisibility() == View.VISIBLE);
        ViewPager pager = a.findViewById(R.id.banner_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        ((View) pager.getAdapter().instantiateItem(pager, 0)).performClick();
        // The first banner starts nothing; the second opens its details page, whose web view loads
        // the page the banner links to.
        assertNull(shadowOf(a).getNextStartedActivity());
        ((View) pager.getAdapter().instantiateItem(pager, 1)).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BannerClickDetailsActivity.class.getName(), next.getComponent().getClassName());
        BannerClickDetailsActivity d = Robolectric.buildActivity(BannerClickDetailsActivity.class, next).setup().get();
        assertEquals("https://walletapp.example/offers/add-money",
                shadowOf((WebView) d.findViewById(R.id.banner_details_webview)).getLastLoadedUrl());
    }

    @Test
    public void pushSwitchIsStoredOnTheServer() {
        State.User u = loggedIn(10);
        Activity a = openPage(R.id.settings);
        SwitchCompat push = a.findViewById(R.id.setting_push_switchButton);
        // The switch starts checked from prefNotification, which loggedIn copied from the user's
        // notificationOn.
        assertTrue(push.isChecked());
        // After idling, the server's flag is still on: showing the page did not turn it off.
        idle();
        assertTrue(u.notificationOn);
        // Each tap changes the server's flag and the stored preference; turning it off also shows
        // a message.
        push.performClick();
        until(() -> shows(a, "Notifications turned off"));
        assertFalse(u.notificationOn);
        assertFalse(pref().getBoolean("prefNotification", true));
        push.performClick();
        until(() -> u.notificationOn && pref().getBoolean("prefNotification", false));
    }

    @Test
    public void settingsOpenChangePasswordAndLogOut() {
        loggedIn(10);
        Activity a = openPage(R.id.settings);
        a.findViewById(R.id.setting_change_password).performClick();
        assertEquals("com.app.ezeepay.activities.ChangePasswordActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.setting_logout_tv).performClick();
        assertTrue(dialogShows(a.getString(R.string.alert_msg_logout)));
        ((Button) ShadowDialog.getLatestDialog().findViewById(android.R.id.button1)).performClick();
        until(() -> pref().getString("prefAuthToken", null) == null);
        assertEquals("com.app.ezeepay.activities.LoginSignUpActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageSwitchRestartsHomeInFrenchAndBack() {
        loggedIn(10);
        Activity a = openPage(R.id.settings);
        // No language picked yet: the row shows the prompt text.
        assertEquals(a.getString(R.string.select_language), text(a, R.id.language_name));
        pickLanguage(a, 2);
        // Row 2 stores 2 and switches the application's resources to French, then home restarts in
        // a new, cleared task.
        assertEquals(2, pref().getInt("applanguage", 0));
        assertEquals("Paramètres", RuntimeEnvironment.getApplication().getString(R.string.label_settings));
        Intent restart = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), "en"); // as after a restart: only the stored choice
        Activity fr = openPage(R.id.settings);
        // The settings page reads the stored choice back and names French in the row.
        assertEquals("Français", text(fr, R.id.language_name));
        pickLanguage(fr, 1);
        assertEquals(1, pref().getInt("applanguage", 0));
        // Row 1 stores 1 and turns the application's strings back to English.
        assertEquals("Settings", RuntimeEnvironment.getApplication().getString(R.string.label_settings));
    }

    @Test
    public void faqListsTheQuestionsWithTheirAnswers() {
        loggedIn(10);
        Activity a = openPage(R.id.faq);
        ExpandableListView list = a.findViewById(R.id.faq_parent_expandable);
        until(() -> list.getExpandableListAdapter() != null);
        // Three questions are expected; expanding the first shows its answer text.
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        assertEquals("How do I add money to my wallet?", list.getExpandableListAdapter().getGroup(0));
        list.expandGroup(0);
        idle();
        assertTrue(shows(a, "Tap Add money on the home screen."));
    }

    @Test
    public void feedbackIsSavedOnTheServer() {
        State.User u = loggedIn(10);
        Activity a = openPage(R.id.feedback);
        // The submit button shows only after the page has loaded.
        until(() -> a.findViewById(R.id.feedback_submit).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.feedback_submit).performClick();
        // Submitting with no text shows the missing-message error and sends nothing.
        until(() -> shows(a, a.getString(R.string.err_feedbackMessage)));

        ((Spinner) a.findViewById(R.id.feedback_spinner)).setSelection(1);
        ((EditText) a.findViewById(R.id.feedback_request_description_et)).setText("The add money page is slow");
        a.findViewById(R.id.feedback_submit).performClick();
        until(() -> shows(a, "Thank you for your feedback"));
        // The newest record on the stub; spinner row 1 is expected to arrive as type id 2.
        WalletHome.Feedback f = home.feedback.get(home.feedback.size() - 1);
        assertEquals(u.id, f.userId);
        assertEquals(2, f.typeId);
        assertEquals("The add money page is slow", f.text);
        // The text field is cleared after a successful send.
        assertEquals("", text(a, R.id.feedback_request_description_et));
    }

    @Test
    public void contactUsRequestsOneCallBackAndOpensSocialPages() {
        State.User u = loggedIn(10);
        Activity a = openPage(R.id.contact);
        a.findViewById(R.id.request_call_back_button).performClick();
        until(() -> dialogShows(a.getString(R.string.support_teammsg_sent)));
        // After the first request the button's label changes to request sent.
        assertEquals(a.getString(R.string.request_sent), text(a, R.id.request_call_back_button));
        a.findViewById(R.id.request_call_back_button).performClick();
        idle();
        // The second tap adds no request: exactly one call-back with this user's id.
        assertEquals(1, home.callBacks.stream().filter(id -> id == u.id).count());

        // The social icon starts a view intent for the page's web address.
        a.findViewById(R.id.fb_iv).performClick();
        Intent link = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().startsWith("https://www.facebook.com/"));
    }

    @Test
    public void helpVideoPlaysInTheWebView() {
        loggedIn(10);
        Activity a = openPage(R.id.help_video);
        // The help video page loads the video's address straight into its web view.
        assertEquals("https://www.youtube.com/watch?v=WqcjI4rpiTE",
                shadowOf((WebView) a.findViewById(R.id.help_webview)).getLastLoadedUrl());
    }

    @Test
    public void webPageLoaderShowsTermsOrAPaymentPage() {
        // keyWebUrl loads a page under the terms title; PAYMENT_URL loads with the title extra;
        // with neither extra the not-found message shows.
        Intent terms = new Intent(RuntimeEnvironment.getApplication(), WebPageLoaderActivity.class)
                .putExtra("keyWebUrl", "file:///android_asset/fr_terms.html");
        WebPageLoaderActivity t = Robolectric.buildActivity(WebPageLoaderActivity.class, terms).setup().get();
        assertEquals("file:///android_asset/fr_terms.html", shadowOf((WebView) t.findViewById(R.id.webpageloader_webview)).getLastLoadedUrl());
        assertEquals(t.getString(R.string.label_view_terms__and_condition), t.getSupportActionBar().getTitle());

        Intent pay = new Intent(RuntimeEnvironment.getApplication(), WebPageLoaderActivity.class)
                .putExtra("PAYMENT_URL", "https://payments.example/pay/1").putExtra("title", "Orange Money");
        WebPageLoaderActivity p = Robolectric.buildActivity(WebPageLoaderActivity.class, pay).setup().get();
        assertEquals("https://payments.example/pay/1", shadowOf((WebView) p.findViewById(R.id.webpageloader_webview)).getLastLoadedUrl());
        assertEquals("Orange Money", p.getSupportActionBar().getTitle());

        WebPageLoaderActivity none = Robolectric.buildActivity(WebPageLoaderActivity.class).setup().get();
        until(() -> shows(none, none.getString(R.string.web_page_not_found)));
    }

    @Test
    public void updatePromptShowsNothingWithoutAnUpdate() {
        loggedIn(10);
        openHome();
        until(() -> pref().getBoolean("emailStatus", false));
        // No update is offered, so only progress dialogs may have been shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertTrue(d instanceof ProgressDialog);
        }
    }

    /** A user logged in as LoginFragment leaves it: the login prefs written, KYC verified. */
    private static State.User loggedIn(double balance) {
        State.User u = server.state.newUser();
        u.firstName = "Ama";
        u.lastName = "Mensah";
        u.email = "ama" + u.id + "@example.com";
        u.stdCode = "+225";
        u.mobile = "07000" + u.id;
        u.balance = balance;
        // documentStatus 2 with docStatus true is the verified KYC state; the unverified test uses
        // 1 and false.
        u.documentStatus = 2;
        u.docStatus = true;
        // A session made straight in the server state; its token and key pair go into the
        // preferences below.
        State.Session s = server.state.newSession(u.id);
        PrefrenceUtil p = pref();
        p.writeString("prefUserFirstName", u.firstName);
        p.writeString("prefUserLastName", u.lastName);
        p.writeString("prefUserEmail", u.email);
        p.writeString("preUserMobile", u.mobile);
        p.writeString("preUserCountryCode", u.stdCode);
        p.writeString("prefAuthToken", s.token);
        p.writeString("prefEncryptionKey", s.publicKey);
        p.writeString("prefDecryptionKey", s.privateKey);
        p.writeInt("prefUserId", u.id);
        p.writeBoolean("prefNotification", u.notificationOn);
        p.writeBoolean("prefIsLogin", true);
        return u;
    }

    private static Activity openHome() {
        // Idle runs the tasks setup posted to the main looper before the test reads the screen.
        Activity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return a;
    }

    /** Home, then the drawer item. */
    private static Activity openPage(int menuId) {
        Activity a = openHome();
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(menuId, 0);
        idle();
        return a;
    }

    /**
     * Taps the language row, which opens the language list, then picks a row (1 English, 2 French).
     * The row is picked with setSelection(row, false): Robolectric's shadow of setSelection(row),
     * which the list's click uses, reports the choice without the row view.
     */
    private static void pickLanguage(Activity a, int row) {
        a.findViewById(R.id.language_parent).performClick();
        idle();
        assertTrue(dialogShows(a.getString(R.string.french)));
        // The list dialog is only checked to be open; the spinner selection below does the
        // choosing.
        ShadowDialog.getLatestDialog().dismiss();
        ((Spinner) a.findViewById(R.id.spinner_select_language)).setSelection(row, false);
        idle();
    }

    private static PrefrenceUtil pref() {
        return PrefrenceUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static boolean dialogShows(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs every task due now on the main looper without moving its clock, so a delayed post stays
     * queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the replies still on their way (home asks for the profile and the currencies again on resume) arrive. */
    private static void settle() {
        // A fixed pause with no condition: 25 rounds of 20 ms, about half a second, each after an
        // idle.
        for (int i = 0; i < 25; i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Up to 1000 tries at 20 ms, about 20 s of real time; unlike Wait.until it never moves the
     * looper's clock.
     */
    private static void until(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in 20 s");
    }
}
