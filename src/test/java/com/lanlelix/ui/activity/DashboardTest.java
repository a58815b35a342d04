/*
 * Tests the lending Dashboard, its notification badge and list, and its banner page against the
 * shared StubServer. Each test first creates SignedIn(7) and then drives screens with the static
 * helpers open, next, until and alert. Notices and banners are added to the server's lending data
 * before a screen opens, and the banner list is cleared afterwards.
 */
package com.lanlelix.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.Wait;
import com.lanlelix.R;
import com.lanlelix.session.SessionManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.LendingAccount;
import stubserver.StubServer;

import static com.lanlelix.ui.activity.SignedIn.alert;
import static com.lanlelix.ui.activity.SignedIn.next;
import static com.lanlelix.ui.activity.SignedIn.open;
import static com.lanlelix.ui.activity.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Lending dashboard: its tiles, the unread-notification badge and list, the banner page. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @BeforeClass
    public static void server() {
        // Gets the shared server once, before any test in the class runs.
        StubServer.shared();
    }

    @After
    public void letRepliesArrive() {
        // Calls Wait.settle after each test.
        Wait.settle();
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        new SignedIn(7);
        Dashboard dashboard = open(Dashboard.class);
        // Waits until the session's wallet id has loaded as "7", the id passed to SignedIn; the
        // ezipay tile depends on it.
        until(() -> SessionManager.get().getEziPayWalletId().equals("7"));
        // Each tile is checked through the intent it starts right after the click, so every click
        // here must start its screen without waiting on the network.
        dashboard.findViewById(R.id.instant_loan).performClick();
        assertEquals(RequestNewLoan.class.getName(), next().getComponent().getClassName());
        dashboard.findViewById(R.id.my_loans).performClick();
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        dashboard.findViewById(R.id.my_requests).performClick();
        assertEquals(MyRequests.class.getName(), next().getComponent().getClassName());
        dashboard.findViewById(R.id.nav_menu).performClick();
        assertEquals(NavMenuActivity.class.getName(), next().getComponent().getClassName());
        dashboard.findViewById(R.id.ezipay).performClick();
        // Since a wallet id is linked, this tile shows an alert instead of starting a screen.
        assertEquals("EziPay already linked", shadowOf(alert()).getMessage());
    }

    @Test
    public void badgeShowsUnreadNotificationsAndTheListReadsThem() throws Exception {
        SignedIn user = new SignedIn(7);
        // Two unread notices; "EMI due" is added second.
        LendingAccount.of(StubServer.shared()).notify(user.account.guid, "Loan approved", "Your loan was approved");
        LendingAccount.of(StubServer.shared()).notify(user.account.guid, "EMI due", "Your EMI is due tomorrow");
        Dashboard dashboard = open(Dashboard.class);
        // The count badge only becomes visible once the unread notices have been fetched.
        until(() -> dashboard.findViewById(R.id.count).getVisibility() == View.VISIBLE);
        dashboard.findViewById(R.id.nav_notification).performClick();
        Notification list = (Notification) open(next());
        RecyclerView rows = list.findViewById(R.id.rvNotification);
        until(() -> rows.getAdapter() != null && rows.getChildCount() == 2);
        // The row at the top is the notice added last, so the list shows the newest first.
        assertEquals("EMI due", ((TextView) rows.getChildAt(0).findViewById(R.id.notification_id)).getText().toString());
        // After the list is shown, every notice must be marked read on the server.
        for (LendingAccount.Notice n : user.data().notices) {
            assertEquals(true, n.read);
        }
    }

    @Test
    public void noNotificationsShowsTheEmptyState() throws Exception {
        new SignedIn(7);
        Notification list = open(Notification.class);
        TextView title = list.findViewById(R.id.empty_title);
        until(() -> title.getText().toString().equals(list.getString(R.string.noNotificationTitle)));
        // With no notices, the empty-state title is shown and the list is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.rvNotification).getVisibility());
    }

    @Test
    public void bannerOpensItsPage() throws Exception {
        new SignedIn(7);
        LendingAccount.Banner banner = new LendingAccount.Banner();
        banner.title = "Holiday offer";
        banner.description = "Lower rates";
        // The image and the page URL are both served by the stub server.
        banner.image = StubServer.shared().url() + "/s3/lendingapptest/holiday.png";
        banner.url = StubServer.shared().url() + "/offers/holiday";
        LendingAccount.of(StubServer.shared()).banners.add(banner);
        try {
            Dashboard dashboard = open(Dashboard.class);
            // The banner view's first child is the pager; the test waits for it to hold one page.
            ViewGroup pager = (ViewGroup) ((ViewGroup) dashboard.findViewById(R.id.banner)).getChildAt(0);
            until(() -> pager.getChildCount() == 1);
            pager.getChildAt(0).performClick();
            AdsActivity ads = (AdsActivity) open(next());
            assertEquals("Holiday offer", ((TextView) ads.findViewById(R.id.nav_title)).getText().toString());
            assertEquals(banner.url, shadowOf((WebView) ads.findViewById(R.id.webView)).getLastLoadedUrl());
        } finally {
            // Removes the banner so other tests see an empty banner list.
            LendingAccount.of(StubServer.shared()).banners.clear();
        }
    }
}
