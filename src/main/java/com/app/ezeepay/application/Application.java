package com.app.ezeepay.application;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.ezeepay.R;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.lanlelix.session.SessionManager;

import io.branch.referral.Branch;

/**
 * The wallet's Application: a process-wide Context for the REST clients and preferences, the
 * connectivity check that gates the server calls, the lending module's session store, and the
 * set-up of the SDKs the screens use (Branch session in the splash screen, AppsFlyer events, the
 * Facebook SDK's context).
 */
public class Application extends android.app.Application {

    private static Application sInstance;

    public static synchronized Application getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        SessionManager.init(this);
        initFacebookSdk();
        initBranch();
        initAppsFlyer();
    }

    /**
     * True when the device has a connected network.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The app uses the SDK only as a context holder (FacebookSdk.getApplicationContext()); no
     * events are logged automatically and no advertiser id is collected.
     */
    private void initFacebookSdk() {
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.setAutoInitEnabled(false);
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.setAdvertiserIDCollectionEnabled(false);
        FacebookSdk.sdkInitialize(this);
    }

    /**
     * Branch opens its session as activities start (SplashActivity also asks for it in onStart);
     * tracking stays off, so no session request leaves the device.
     */
    private void initBranch() {
        Branch.getAutoInstance(this, getString(R.string.branch_key)).disableTracking(true);
    }

    /**
     * Screens log purchase events through AppsFlyerLib.getInstance(); the SDK is kept stopped, so
     * those events stay on the device.
     */
    private void initAppsFlyer() {
        AppsFlyerLib.getInstance().stopTracking(true, this);
    }
}
