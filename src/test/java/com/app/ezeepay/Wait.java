package com.app.ezeepay;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.ezeepay.activities.HomeActivity;
import com.app.ezeepay.utils.PrefrenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the main looper (20 ms of its clock at a time) until a condition holds: replies arrive on real threads.
 * Also what the screen tests look for: whether a text shows.
 */
public final class Wait {

    private Wait() {
    }

    static void until(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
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
        fail("condition not met in 20 s");
    }

    /**
     * Runs the main looper until no OkHttp call is on its way (OkHttp names its thread after the
     * URL it fetches while the call runs). A reply that came after its test would run in the
     * next one, against that test's session: an old screen then decrypts with the new key.
     * Within a test it lets a screen's loads answer before a tap whose message a late reply's
     * message could take the place of.
     */
    public static void settle() {
        int[] quiet = {0};
        until(() -> {
            boolean none = Thread.getAllStackTraces().keySet().stream()
                    .noneMatch(t -> t.getName().startsWith("OkHttp http"));
            quiet[0] = none ? quiet[0] + 1 : 0;
            return quiet[0] == 2;
        });
    }

    /**
     * Opens the home screen, where login leads, and waits until its currency list has stored the
     * balance that the pay screens read.
     */
    static void homeStoresTheBalance() {
        PrefrenceUtil p = PrefrenceUtil.getInstance(RuntimeEnvironment.getApplication());
        p.writeString("prefValueListCurrentBalance", "");
        Robolectric.buildActivity(HomeActivity.class).setup();
        until(() -> !p.getString("prefValueListCurrentBalance", "").isEmpty());
        settle();
    }

    /** Whether the text stands, whole, on a TextView in the view or under it. */
    static boolean shows(View v, String text) {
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

    static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }
}
