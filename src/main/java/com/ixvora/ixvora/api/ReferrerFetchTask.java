/*
 * Runs once on a worker thread to fetch an install referrer for this app. It fills the shared
 * request with credentials, the last stored time and the current time. It stops unless credentials
 * exist and the two-hour window check passes, then calls the tracking endpoint. A success reply
 * with a usable ir_ref value is written to the preference store, which also refreshes
 * ir_ref_storedTime for the next window check, and the request's sdk is told through
 * onReferrerFound. Failures produce at most a log line and no callback.
 */
package com.ixvora.ixvora.api;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Background task that retrieves install-referrer data from the Ref-R API.
 * Reads app credentials and the stored referrer timestamp, checks the
 * 2-hour window, and persists results to the preference store.
 */
class ReferrerFetchTask implements Runnable {

    /**
     * Shared with the caller: run() writes appId, appKey, storedTime, param, now and canFetch back
     * into it, so those fields reflect the latest attempt.
     */
    final ReferrerRequest request;

    ReferrerFetchTask(final ReferrerRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        // Retrieve app credentials
        final com.ixvora.ixvora.util.AppCredentials creds =
                new com.ixvora.ixvora.util.AppCredentials(request.context);
        request.appId = creds.getAppId();
        request.appKey = creds.getAppKey();

        // Read the time the referrer was last stored
        final com.ixvora.ixvora.util.PreferenceStore store =
                new com.ixvora.ixvora.util.PreferenceStore(request.context);
        // Defaults to 0 when no referrer has been stored yet, so the first window check compares
        // against the epoch.
        request.storedTime = store.getPrefs().getLong("ir_ref_storedTime", 0);

        // "param" is sent as the "mobile" query parameter
        request.param = request.bundle.getString("param");
        request.now = System.currentTimeMillis();

        final com.ixvora.ixvora.storage.FileStore fileStore =
                new com.ixvora.ixvora.storage.FileStore(request.context);
        // 60 × 120 × 1000 = 7,200,000 ms, which is 120 minutes.
        long windowMs = 60L * 120L * 1000L; // 2 hours
        request.canFetch = fileStore.isWithinWindow(
                request.context, request.now, request.storedTime, windowMs);

        // Any of these conditions ends the task silently, with no request, no log and no callback;
        // the request fields set above keep their values.
        if (request.appId == 0 || request.appKey == null || !request.canFetch) {
            return;
        }

        String result = "";
        String authentication = null;
        String referrerCode = null;
        String referrer = null;

        try {
            // The base URL can be overridden with the ixvora.url system property; path() replaces
            // whatever path that base carries.
            Uri.Builder uriBuilder = Uri.parse(System.getProperty("ixvora.url", "https://www.ref-r.com")).buildUpon()
                    .path("campaign/mobile_app/tracking_ios")
                    .appendQueryParameter("bid", String.valueOf(request.appId))
                    .appendQueryParameter("bid_e", request.appKey);

            if (request.param != null) {
                uriBuilder.appendQueryParameter("mobile", request.param);
            }

            URL url = new URL(uriBuilder.build().toString());
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);

            // Try-with-resources closes the stream and finally disconnects even when reading
            // throws; an HTTP error status makes getInputStream throw IOException, which is caught
            // as Error1 below.
            try (InputStream is = conn.getInputStream()) {
                Reader isr = new InputStreamReader(is, "UTF-8");
                StringBuilder sb = new StringBuilder();
                char[] buffer = new char[256];
                int bytesRead;
                while ((bytesRead = isr.read(buffer)) != -1) {
                    sb.append(buffer, 0, bytesRead);
                }
                result = sb.toString();
            } finally {
                conn.disconnect();
            }

            // A reply that is not a JSON object throws JSONException here and is logged as Error2;
            // an empty object {} returns without storing anything.
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.length() <= 0) {
                return;
            }

            // If Authentication is missing, the exception also skips ir_ref and referrer stays
            // null; if only ir_ref is missing, authentication is set but referrer stays null. In
            // both cases nothing is stored below.
            try {
                authentication = jsonObject.getString("Authentication");
                referrer = jsonObject.getString("ir_ref");
            } catch (Exception e) {
                com.ixvora.ixvora.util.Logger.log(
                        com.ixvora.ixvora.util.Logger.LogLevel.ERROR,
                        "IR-TIoA", "Error3 = " + e, 0);
            }

            if (jsonObject.has("ir_code")) {
                referrerCode = jsonObject.getString("ir_code");
            }

            com.ixvora.ixvora.util.Logger.log(
                    com.ixvora.ixvora.util.Logger.LogLevel.DEBUG,
                    "IR-TIoA", "FP APIs' Response :: " + authentication, 0);

            // Only a success status with a non-empty referrer other than the literal text "null"
            // is persisted; ir_code is optional and stored only when non-empty.
            if ("success".equals(authentication) && referrer != null
                    && !referrer.equals("") && !referrer.isEmpty()
                    && !referrer.equals("null")) {

                long referrerTime = System.currentTimeMillis();
                store.put("referrer", referrer);
                // This refreshed timestamp is what the next run reads into storedTime for its
                // window check.
                store.put("ir_ref_storedTime", System.currentTimeMillis());
                store.put("referrer_time", referrerTime);

                if (referrerCode != null && !referrerCode.isEmpty()) {
                    store.put("referrer_code", referrerCode);
                }

                com.ixvora.ixvora.util.Logger.log(
                        com.ixvora.ixvora.util.Logger.LogLevel.INFO,
                        "IR-TIoA", "Successfully found value of IR-Ref.", 1);

                // Called on this worker thread, after the store.put calls above.
                request.sdk.onReferrerFound();
            }
        } catch (IOException e) {
            // Network and read failures, including a malformed URL, land here as warnings; parse
            // and other runtime errors fall to the next catch.
            com.ixvora.ixvora.util.Logger.log(
                    com.ixvora.ixvora.util.Logger.LogLevel.WARN,
                    "IR-TIoA", "Error1 = " + e, 1);
        } catch (Exception e) {
            com.ixvora.ixvora.util.Logger.log(
                    com.ixvora.ixvora.util.Logger.LogLevel.ERROR,
                    "IR-TIoA", "Error2 = " + e, 1);
        }
    }
}
