package com.app.ezeepay;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): starts the stand-in server, launches the manifest's launcher
 * activity under Robolectric (the app's host here), lets the app run (main looper time and the
 * network replies), follows the activities it starts, and prints the activity it reaches and the
 * texts on its screen.
 * <p>
 * {@code mvn -q test-compile exec:java -Dexec.mainClass=com.app.ezeepay.Start}
 */
public class Start {

    public static void main(String[] args) {
        StubServer server = StubServer.shared();
        System.out.println("Stand-in server on " + server.url());
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The Robolectric-driven run. */
    @RunWith(RobolectricTestRunner.class)
    public static class Run {

        @Test
        public void run() throws Exception {
            Activity activity = launch();
            System.out.println("Reached: " + activity.getClass().getName());
            System.out.println("On screen:");
            printTexts(activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                printTexts(dialog.getWindow().getDecorView());
            }
        }
    }

    /**
     * Builds the launcher activity as a device would start it, then runs the app until it settles:
     * no new activity for 3 s of real time (at least 5 s of app time). Each activity the app
     * starts is built in turn; the last one is returned.
     */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a device id, as a phone has one (Robolectric's is unset)
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = build(intent);
        long quietSince = System.currentTimeMillis();
        long appTime = 0;
        while (System.currentTimeMillis() - quietSince < 3000 || appTime < 5000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            appTime += 100;
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                activity = build(next);
                quietSince = System.currentTimeMillis();
            }
        }
        return activity;
    }

    static Activity build(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Prints the text of every shown TextView (EditTexts: text, else hint) under the view. */
    static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text.length() == 0 && view instanceof EditText && textView.getHint() != null) {
                text = "[" + textView.getHint() + "]";
            }
            if (text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
