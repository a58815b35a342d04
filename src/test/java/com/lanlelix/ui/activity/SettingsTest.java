/*
 * Checks the lending settings screen and the forms it links to, against the shared server. The
 * notification switch is checked three ways: by its toast, on the server record and in the
 * session. Each settings link is followed through titleOf, which taps it, opens the started screen
 * and reads its title. The contact and issue forms are filled and sent, then read back from the
 * account's stored queries and issues.
 */
package com.lanlelix.ui.activity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.app.ezeepay.Wait;
import com.lanlelix.R;
import com.lanlelix.session.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.lanlelix.ui.activity.SignedIn.next;
import static com.lanlelix.ui.activity.SignedIn.open;
import static com.lanlelix.ui.activity.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Lending settings: notification switch and links, contact admin, report an issue, static pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private SignedIn user;

    @BeforeClass
    public static void server() {
        StubServer.shared();
    }

    @Before
    public void signIn() {
        user = new SignedIn(7);
    }

    @After
    public void letRepliesArrive() {
        Wait.settle();
    }

    @Test
    public void notificationSwitchChangesTheSetting() throws Exception {
        // Starts with notifications on, so the single tap turns them off.
        SessionManager.get().setNotificationStatus(true);
        Settings settings = open(Settings.class);
        settings.findViewById(R.id.notificationSwitch).performClick();
        until(() -> "Notifications turned off".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(user.data().notificationsOn);
        assertFalse(SessionManager.get().isNotificationStatus());
    }

    @Test
    public void linksOpenTheStaticPagesAndForms() throws Exception {
        Settings settings = open(Settings.class);
        assertEquals(settings.getString(R.string.aboutUs), titleOf(settings, R.id.aboutUs));
        assertEquals(settings.getString(R.string.FAQs), titleOf(settings, R.id.faqs));
        assertEquals(settings.getString(R.string.privacyPolicy), titleOf(settings, R.id.privacyPolicy));
        assertEquals(settings.getString(R.string.termsAndConditions), titleOf(settings, R.id.termsandconditions));
        assertEquals(settings.getString(R.string.contactadmin), titleOf(settings, R.id.contactUs));
        assertEquals(settings.getString(R.string.reportIssue), titleOf(settings, R.id.reportIssue));
    }

    @Test
    public void contactQueryReachesTheAdmin() throws Exception {
        ContactUs contact = open(ContactUs.class);
        ((EditText) contact.findViewById(R.id.edTitle)).setText("L");
        ((EditText) contact.findViewById(R.id.edIssueDiscription)).setText("When is my loan paid out?");
        // A one-character title keeps the send button off; the longer title set next turns it on.
        assertFalse(contact.findViewById(R.id.yellowBtn).isEnabled());
        ((EditText) contact.findViewById(R.id.edTitle)).setText("Loan payout");
        contact.findViewById(R.id.yellowBtn).performClick();
        // The form closes itself once the query is sent, and the toast confirms it.
        until(contact::isFinishing);
        assertEquals("Loan payout", user.data().queries.get(0).title);
        assertEquals("Your query has been sent to the admin", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportedIssueIsStored() throws Exception {
        ReportIssues report = open(ReportIssues.class);
        ((EditText) report.findViewById(R.id.edTitle)).setText("App freezes");
        ((EditText) report.findViewById(R.id.edIssueDiscription)).setText("The EMI table does not scroll");
        report.findViewById(R.id.yellowBtn).performClick();
        until(report::isFinishing);
        assertEquals("App freezes", user.data().issues.get(0).title);
        // Both title and description are stored exactly as typed.
        assertEquals("The EMI table does not scroll", user.data().issues.get(0).description);
    }

    private static String titleOf(Settings settings, int link) throws Exception {
        // Each click starts a screen, and next() takes that intent off the queue, so links are
        // followed one at a time in order.
        settings.findViewById(link).performClick();
        Activity page = open(next());
        return ((TextView) page.findViewById(R.id.nav_title)).getText().toString();
    }
}
