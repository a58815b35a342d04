/*
 * Shows the splash layout and stores the device's ANDROID_ID in SessionManager. After three
 * seconds it opens Dashboard, Introduction or Login depending on the session state. The delayed
 * runnable is removed in onDestroy, so leaving the splash early starts no screen.
 */
package com.lanlelix.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.lanlelix.R;
import com.lanlelix.retrofit.viewmodels.TempTokenViewModel;
import com.lanlelix.session.SessionManager;
import com.lanlelix.ui.common.BaseActivity;

public class SplashScreen extends BaseActivity {

    String android_id;
    TempTokenViewModel tempTokenViewModel;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        android_id = android.provider.Settings.Secure.getString(getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        SessionManager.get().setDeviceId(android_id);
        // The delay is 3000 ms, and the runnable finishes this activity after starting the next
        // screen.
        handler.postDelayed(runnable, 3000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    private Runnable runnable = () -> {
        // if isLoggedIn true goto dashboard
        if (SessionManager.get().isLoggedIn()) {
            Dashboard.startActivity(mThis);
            finish();
        } else if (!SessionManager.get().isWizardDone()) {
            Introduction.startActivity(mThis);
            finish();
        } else {
            Login.startActivity(mThis);
            finish();
        }
    };
}
