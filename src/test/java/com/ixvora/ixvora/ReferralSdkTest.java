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
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvora.ixvora.ui.IRInActiveCampaign;
import com.ixvora.ixvora.ui.IRWebActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import stubserver.Referral;
import stubserver.StubServer;

/** The referral SDK's jobs (X1-X6) through its entry IxvoRaApi, against the stand-in campaign server. */
@RunWith(RobolectricTestRunner.class)
public class ReferralSdkTest {

    private static final Referral.Account ACCOUNT = Referral.ACCOUNTS.get(27001);
    private Activity activity;
    private IxvoRaApi api;
    private SharedPreferences prefs;
    private JSONObject details;

    @Before
    public void setUp() {
        StubServer.shared();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        api = IxvoRaApi.getInstance(activity);
        api.userDetailListener(json -> details = json);
        prefs = activity.getSharedPreferences("ixvora_prefs", Context.MODE_PRIVATE);
    }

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
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** X1: the user is identified (enrolled), the profile and stats cached, the listener told. */
    @Test
    public void userDetailsIdentifiesUser() throws Exception {
        api.userDetails("Kofi", "kofi@example.com", "0245550000", 27230, "0", "0");
        waitFor(() -> details != null);
        assertEquals("success", details.getString("Authentication"));
        assertEquals("Kofi", prefs.getString("fname", null));
        assertTrue(new JSONObject(prefs.getString("referral_stats", "{}")).has("27230"));
        assertTrue(new File(activity.getFilesDir(), "ir_user_27001.txt").exists());
        assertTrue(ACCOUNT.users.stream().anyMatch(u -> "kofi@example.com".equals(u.email)));
    }

    /** X1, failed authentication: the cached profile is cleared and ErrorType 4 reported. */
    @Test
    public void userDetailsWithWrongKeyFails() throws Exception {
        prefs.edit().putString("fname", "Old").apply();
        ACCOUNT.key = "another-key";
        try {
            api.userDetails("Kofi", "kofi@example.com", "", 0, "0", "0");
            waitFor(() -> details != null);
        } finally {
            ACCOUNT.key = "ezp-k4f8t2w9";
        }
        assertEquals("4", details.getString("ErrorType"));
        assertFalse(prefs.contains("fname"));
    }

    /** X1, no stored email or mobile: the server has nothing to look up ("Data not found"). */
    @Test
    public void userDetailsWithoutEmailOrMobileFindsNothing() throws Exception {
        api.userDetails("", "", "", 0, "0", "0");
        waitFor(() -> details != null);
        assertEquals("2", details.getString("ErrorType"));
    }

    /** X1, server unreachable: reported as a failure. */
    @Test
    public void userDetailsWithoutServerFails() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        String url = System.getProperty("ixvora.url");
        System.setProperty("ixvora.url", "http://localhost:" + port);
        try {
            api.userDetails("Kofi", "kofi@example.com", "", 0, "0", "0");
            waitFor(() -> details != null);
        } finally {
            System.setProperty("ixvora.url", url);
        }
        assertEquals("fail", details.getString("Authentication"));
    }

    /** X3 + X4: the settings are cached and the widget shows the campaign's texts by tab. */
    @Test
    public void inlineButtonShowsCampaignWidget() throws Exception {
        api.inline_btn(27230);
        waitFor(() -> dialog() != null && dialog().isShowing());
        JSONObject settings = new JSONObject(new String(java.nio.file.Files.readAllBytes(
                new File(activity.getFilesDir(), "ir_widget_27001.txt").toPath()), "UTF-8"));
        assertEquals(1, settings.getJSONArray("campaigns").length());
        TextView text = dialog().findViewById(R.id.ir_widget_text);
        assertTrue(text.getText().toString().startsWith("Share your link"));
        dialog().findViewById(R.id.ir_widget_tnc).performClick();
        waitFor(() -> ((TextView) dialog().findViewById(R.id.ir_widget_text)).getText().toString().startsWith("Rewards"));
    }

    /** X4, unknown campaign: the inactive-campaign screen opens. */
    @Test
    public void unknownCampaignShowsInactiveScreen() throws Exception {
        api.inline_btn(99999);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(IRInActiveCampaign.class.getName(), next[0].getComponent().getClassName());
    }

    /** X4, no network: only a toast. */
    @Test
    public void inlineButtonWithoutNetworkShowsToast() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        api.inline_btn(27230);
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    /** X2 + X5: a referred install stores its referrer, then thanks the user in a dialog closed by the campaign's label. */
    @Test
    public void referredInstallStoresReferrerAndThanks() throws Exception {
        api.inline_btn(27230);
        waitFor(() -> prefs.getBoolean("WidgetFileWritten", false));
        Referral.User ama = ACCOUNT.users.get(0);
        Referral.Invite invite = ACCOUNT.invite(ama, 27230, null);
        api.tracking("install", null, 0, null, null);
        waitFor(() -> dialog() != null && ((ViewGroup) shadowOf(dialog()).getView()).getChildAt(0) instanceof WebView);
        assertTrue(invite.joined);
        assertEquals(String.valueOf(ama.id), prefs.getString("referrer", null));
        assertEquals(ama.code, prefs.getString("referrer_code", null));
        WebView web = (WebView) ((ViewGroup) shadowOf(dialog()).getView()).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("Thank you"));
        assertEquals("Got it", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog().isShowing());
    }

    /** X6: "My referrals" opens the stats page of the campaign. */
    @Test
    public void myReferralsOpensStatsPage() throws Exception {
        api.userDetails("Kofi", "kofi@example.com", "", 27230, "0", "0");
        waitFor(() -> details != null);
        api.inline_btn(27230);
        waitFor(() -> dialog() != null && dialog().isShowing());
        dialog().findViewById(R.id.ir_widget_stats).performClick();
        IRWebActivity web = Robolectric.buildActivity(IRWebActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        WebView view = web.findViewById(R.id.ir_web_view);
        waitFor(() -> shadowOf(view).getLastLoadedUrl() != null);
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("referral_stats?bid=27001"));
    }

    /** X6, no stats stored: the page closes with a message. */
    @Test
    public void statsPageWithoutStatsCloses() throws Exception {
        IRWebActivity web = Robolectric.buildActivity(IRWebActivity.class,
                new Intent(activity, IRWebActivity.class).putExtra("campaignID", 27230)).setup().get();
        waitFor(web::isFinishing);
        assertEquals(activity.getString(R.string.ir_stats_unavailable_ixvora), ShadowToast.getTextOfLatestToast());
    }
}
