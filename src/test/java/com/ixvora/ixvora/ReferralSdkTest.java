/*
 * Drives the referral SDK through the wallet's HomeActivity under Robolectric. It checks user
 * identification, referral attribution, the share-and-earn widget, the stats page, and the
 * offline, inactive-campaign, bad-key and unreachable-server paths. Each test logs a user in by
 * creating a server user and session and writing them into PrefrenceUtil, then builds
 * HomeActivity, whose SDK replies arrive on other threads. waitFor pumps the main looper until a
 * visible effect appears: a dialog, a log line, a cached file or a preference. Tests that change
 * server fixtures or the ixvora.url property restore them in finally blocks.
 */
package com.ixvora.ixvora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.ezeepay.Wait;
import com.app.ezeepay.activities.HomeActivity;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.google.android.material.navigation.NavigationView;
import com.ixvora.ixvora.ui.IRInActiveCampaign;
import com.ixvora.ixvora.ui.IRWebActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import stubserver.Referral;
import stubserver.State;
import stubserver.StubServer;

/** The referral SDK as HomeActivity calls it (IxvoRaApi) against the stand-in campaign server. */
@RunWith(RobolectricTestRunner.class)
public class ReferralSdkTest {

    /**
     * Account 27001 is the one behind the cached file names ir_user_27001.txt and
     * ir_widget_27001.txt and the stats URL's bid; tests read and change its users, campaigns and
     * key.
     */
    private static final Referral.Account ACCOUNT = Referral.ACCOUNTS.get(27001);
    private StubServer server;
    private SharedPreferences prefs;
    private File files;

    @Before
    public void setUp() {
        // Tests treat this server as shared, so any fixture a test edits is put back in a finally
        // block.
        server = StubServer.shared();
        // Preferences file the SDK writes into; tests read its "email", "referrer",
        // "referrer_code" and "UserFileWritten" entries.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ixvora_prefs", Context.MODE_PRIVATE);
        // Directory where the SDK caches its ir_user_ and ir_widget_ files.
        files = RuntimeEnvironment.getApplication().getFilesDir();
    }

    /** A wallet user logged in on this device, whose name, email and mobile HomeActivity sends to the SDK. */
    private State.User loggedIn() {
        // The new server user and its session supply the id, token and key pair that HomeActivity
        // later reads back from preferences.
        State.User u = server.state.newUser();
        u.firstName = "Kofi";
        u.email = "kofi" + u.id + "@example.com";
        u.mobile = "0245" + u.id;
        u.documentStatus = 2;
        u.docStatus = true;
        State.Session s = server.state.newSession(u.id);
        PrefrenceUtil p = PrefrenceUtil.getInstance(RuntimeEnvironment.getApplication());
        p.writeString("prefUserFirstName", u.firstName);
        p.writeString("prefUserEmail", u.email);
        p.writeString("preUserMobile", u.mobile);
        // Token and key pair of the session just created, so HomeActivity's requests run as this
        // user.
        p.writeString("prefAuthToken", s.token);
        p.writeString("prefEncryptionKey", s.publicKey);
        p.writeString("prefDecryptionKey", s.privateKey);
        p.writeInt("prefUserId", u.id);
        p.writeBoolean("prefIsLogin", true);
        return u;
    }

    private Activity openHome() {
        loggedIn();
        // setup() carries the activity through create, start and resume, which is where
        // HomeActivity starts its SDK calls.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Fires the menu item directly, as a tap would, without opening the drawer first.
     */
    private static void shareAndEarn(Activity home) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.share_n_earn, 0);
    }

    /**
     * Polls at most 300 times, sleeping 50 ms between tries (about 15 s plus idle time). Idling
     * the main looper each round runs callbacks posted by background replies; if the condition
     * never holds, the test fails with an AssertionError.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not reached");
    }

    private static AlertDialog dialog() {
        // Null until some dialog has been created in this test.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** The widget's text while the widget dialog shows, else null. */
    private static String widgetText() {
        // Returns null when there is no dialog, when the latest one is hidden, or when it has no
        // ir_widget_text view (for example the thank-you dialog that holds a WebView).
        TextView text = dialog() == null || !dialog().isShowing() ? null : dialog().findViewById(R.id.ir_widget_text);
        return text == null ? null : text.getText().toString();
    }

    /** What HomeActivity's user-details listener logged. */
    private static String userDetailsLog() {
        // The logged entries' list is turned into one string, so contains can match text from any
        // message under the tag "Uers".
        return ShadowLog.getLogsForTag("Uers").toString();
    }

    @After
    public void letRepliesArrive() {
        Wait.settle();
    }

    /** Home start identifies the user, stores the referrer of an invited install and thanks the user. */
    @Test
    public void homeStartIdentifiesUserAndThanksReferredInstall() throws Exception {
        // The first account user invites someone through campaign 27230; the test user created by
        // openHome is expected to take up that invite.
        Referral.User ama = ACCOUNT.users.get(0);
        Referral.Invite invite = ACCOUNT.invite(ama, 27230, null);
        openHome();
        // The thank-you dialog is the one whose first child is a WebView.
        waitFor(() -> dialog() != null && ((ViewGroup) shadowOf(dialog()).getView()).getChildAt(0) instanceof WebView);
        waitFor(() -> userDetailsLog().contains("\"Authentication\":\"success\""));
        // The server must now hold a user with the logged-in first name, under the email the SDK
        // cached in preferences.
        assertTrue(ACCOUNT.users.stream().anyMatch(u -> "Kofi".equals(u.fname) && u.email.equals(prefs.getString("email", null))));
        assertTrue(new File(files, "ir_user_27001.txt").exists());
        assertTrue(invite.joined);
        // Attribution stores the inviter's id and referral code as the referrer.
        assertEquals(String.valueOf(ama.id), prefs.getString("referrer", null));
        assertEquals(ama.code, prefs.getString("referrer_code", null));
        WebView web = (WebView) ((ViewGroup) shadowOf(dialog()).getView()).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("Thank you"));
        // The positive button must dismiss the thank-you dialog.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog().isShowing());
    }

    /** "Share & earn" caches the settings and shows the campaign's texts by tab. */
    @Test
    public void shareAndEarnShowsCampaignWidget() throws Exception {
        Activity home = openHome();
        shareAndEarn(home);
        // The widget opens on the tab whose text begins "Share your link".
        waitFor(() -> widgetText() != null && widgetText().startsWith("Share your link"));
        // By this point the widget settings are cached as JSON in the files directory; the account
        // has one campaign.
        JSONObject settings = new JSONObject(new String(Files.readAllBytes(new File(files, "ir_widget_27001.txt").toPath()), "UTF-8"));
        assertEquals(1, settings.getJSONArray("campaigns").length());
        // The terms tab switches the same text view to the rewards text.
        dialog().findViewById(R.id.ir_widget_tnc).performClick();
        waitFor(() -> widgetText() != null && widgetText().startsWith("Rewards"));
    }

    /** "My referrals" opens the user's stats page of the campaign. */
    @Test
    public void myReferralsOpensStatsPage() throws Exception {
        Activity home = openHome();
        // Waits until the user profile file is written; without it the stats page closes, as
        // statsPageWithoutProfileCloses shows.
        waitFor(() -> prefs.getBoolean("UserFileWritten", false));
        shareAndEarn(home);
        waitFor(() -> widgetText() != null);
        dialog().findViewById(R.id.ir_widget_stats).performClick();
        // Builds the stats screen from the intent HomeActivity started, so the extras are the ones
        // the widget set.
        IRWebActivity page = Robolectric.buildActivity(IRWebActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.ir_web_view);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("referral_stats?bid=27001&userID="));
        // The loading indicator is still showing after the URL has been handed to the WebView.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ir_web_loading).getVisibility());
    }

    /** The stats page without a cached profile: the page closes with a message. */
    @Test
    public void statsPageWithoutProfileCloses() throws Exception {
        // Only a campaign id is supplied and no user was logged in, so there is no cached profile
        // for the page to use.
        IRWebActivity page = Robolectric.buildActivity(IRWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IRWebActivity.class).putExtra("campaignID", 27230)).setup().get();
        waitFor(page::isFinishing);
        assertEquals(page.getString(R.string.ir_stats_unavailable_ixvora), ShadowToast.getTextOfLatestToast());
    }

    /** Share & earn offline: only a toast, the SDK is not called. */
    @Test
    public void shareAndEarnWithoutNetworkShowsToast() {
        Activity home = openHome();
        // With no active network the app treats the device as offline; the toast appears at once,
        // so no waiting is needed.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shareAndEarn(home);
        assertEquals(home.getString(R.string.alert_no_internet), ShadowToast.getTextOfLatestToast());
    }

    /** A campaign not active on the server: the inactive-campaign screen opens. */
    @Test
    public void inactiveCampaignShowsInactiveScreen() throws Exception {
        Referral.Campaign campaign = ACCOUNT.campaigns.get(27230);
        // Marks the campaign inactive on the server; the finally block sets it back for the other
        // tests.
        campaign.active = false;
        try {
            Activity home = openHome();
            shareAndEarn(home);
            waitFor(() -> {
                Intent next = shadowOf(home).getNextStartedActivity();
                return next != null && next.getComponent().getClassName().equals(IRInActiveCampaign.class.getName());
            });
        } finally {
            campaign.active = true;
        }
    }

    /** User details with failed authentication: the cached profile is cleared and ErrorType 4 reported. */
    @Test
    public void wrongKeyFailsAuthentication() throws Exception {
        // A previously cached email, which the failed authentication must remove.
        prefs.edit().putString("email", "old@example.com").apply();
        // A key the server does not accept for this account, so authentication fails; the finally
        // block restores the expected key.
        ACCOUNT.key = "another-key";
        try {
            openHome();
            waitFor(() -> userDetailsLog().contains("\"ErrorType\":\"4\""));
        } finally {
            ACCOUNT.key = "ezp-k4f8t2w9";
        }
        assertFalse(prefs.contains("email"));
    }

    /** User details with the campaign server unreachable: reported as a failure. */
    @Test
    public void unreachableServerReportsFailure() throws Exception {
        // Binds a free local port and closes it at once, so nothing is listening there and
        // connections are refused.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        String url = System.getProperty("ixvora.url");
        // Points the SDK at the closed port; the original value is restored in finally.
        System.setProperty("ixvora.url", "http://localhost:" + port);
        try {
            openHome();
            waitFor(() -> userDetailsLog().contains("\"Authentication\":\"fail\""));
        } finally {
            System.setProperty("ixvora.url", url);
        }
    }
}
