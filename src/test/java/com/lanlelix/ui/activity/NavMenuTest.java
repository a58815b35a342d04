/*
 * Checks log out from the lending side menu. A signed-in user opens the menu from Dashboard and
 * confirms log out. The test then checks that the server session is gone, that both screens finish
 * and that the stored guid is cleared. Last, it checks that the wallet app's HomeActivity is
 * started.
 */
package com.lanlelix.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.app.ezeepay.Wait;
import com.app.ezeepay.activities.HomeActivity;
import com.lanlelix.R;
import com.lanlelix.session.SessionManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static com.lanlelix.ui.activity.SignedIn.alert;
import static com.lanlelix.ui.activity.SignedIn.next;
import static com.lanlelix.ui.activity.SignedIn.open;
import static com.lanlelix.ui.activity.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lending side menu: log out ends the server session and goes back to the wallet. */
@RunWith(RobolectricTestRunner.class)
public class NavMenuTest {

    @BeforeClass
    public static void server() {
        StubServer.shared();
    }

    @After
    public void letRepliesArrive() {
        Wait.settle();
    }

    @Test
    public void logOutEndsTheSessionAndReturnsToTheWallet() throws Exception {
        SignedIn user = new SignedIn(7);
        Dashboard dashboard = open(Dashboard.class);
        dashboard.findViewById(R.id.nav_menu).performClick();
        NavMenuActivity menu = (NavMenuActivity) open(next());
        // The menu header shows the signed-in account's email.
        assertEquals(user.account.email, ((TextView) menu.findViewById(R.id.nav_user_email)).getText().toString());
        menu.findViewById(R.id.tvLogout).performClick();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(menu::isFinishing);
        assertNull(StubServer.shared().state.session(user.session.token));
        // The Dashboard behind the menu finishes as well, not only the menu itself.
        assertTrue(dashboard.isFinishing());
        assertEquals("", SessionManager.get().getGuid());
        // HomeActivity here is the wallet app's class from com.app.ezeepay, not the lending one in
        // this package.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }
}
