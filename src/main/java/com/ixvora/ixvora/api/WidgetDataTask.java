/*
 * Downloads the app's campaign settings on a worker thread. When the reply reports Authentication
 * success, it caches the raw reply to a file named after the app id. Nothing is returned to a
 * caller. Missing credentials end the run after the opening log line. A reply without
 * Authentication, a non-success status or any exception only produces a log entry.
 */
package com.ixvora.ixvora.api;

import android.net.Uri;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Background task that fetches widget configuration data from the Ref-R API
 * and caches the result to local storage.
 */
class WidgetDataTask implements Runnable {

    final WidgetRequest request;

    WidgetDataTask(final WidgetRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        com.ixvora.ixvora.util.Logger.log(
                com.ixvora.ixvora.util.Logger.LogLevel.INFO,
                "IR-WDA", "Checking for Widget-Data..!!", 0);

        com.ixvora.ixvora.util.AppCredentials creds =
                new com.ixvora.ixvora.util.AppCredentials(request.context);
        int bid = creds.getAppId();
        String bid_e = creds.getAppKey();

        com.ixvora.ixvora.util.PreferenceStore prefs =
                new com.ixvora.ixvora.util.PreferenceStore(request.context);
        // Sent as a query parameter only when a value has been stored under android_id.
        String android_id = prefs.getPrefs().getString("android_id", null);

        // Without both an app id and a key, no request is made and nothing is logged beyond the
        // opening line.
        if (bid == 0 || bid_e == null) {
            return;
        }

        try {
            Uri.Builder uriBuilder = Uri.parse(System.getProperty("ixvora.url", "https://www.ref-r.com")).buildUpon()
                    .path("campaign/mobile_app/settings")
                    .appendQueryParameter("bid", String.valueOf(bid))
                    .appendQueryParameter("bid_e", bid_e);

            if (android_id != null) {
                uriBuilder.appendQueryParameter("android_id", android_id);
            }

            URL url = new URL(uriBuilder.build().toString());
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // The read timeout of 10 s applies to each blocking read, and the connect timeout is
            // 15 s; either expiring throws and ends in the catch below.
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);

            String result;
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

            JSONObject jsonObject = new JSONObject(result);
            // A reply without this key is logged at INFO rather than as an error, and this run
            // then writes no file.
            if (jsonObject.has("Authentication")) {
                String status = jsonObject.getString("Authentication");
                com.ixvora.ixvora.util.Logger.log(
                        com.ixvora.ixvora.util.Logger.LogLevel.INFO,
                        "IR-WDA", "Authentication for Campaign-Data is " + status, 1);

                if (status.equals("success")) {
                    // For example, bid 42 gives ir_widget_42.txt; only replies whose status is
                    // exactly "success" reach this write.
                    String filename = "ir_widget_" + bid + ".txt";
                    com.ixvora.ixvora.storage.FileStore fileStore =
                            new com.ixvora.ixvora.storage.FileStore(request.context);
                    fileStore.write(String.valueOf(jsonObject), filename,
                            "IR-WDA", "WidgetFileWritten", prefs.getPrefs());
                }
            } else {
                com.ixvora.ixvora.util.Logger.log(
                        com.ixvora.ixvora.util.Logger.LogLevel.INFO,
                        "IR-WDA", "Authentication key not found.", 2);
            }
        } catch (Exception e) {
            // Network failures, HTTP error statuses and JSON parse errors all end here with a
            // single log entry; this run does not retry.
            com.ixvora.ixvora.util.Logger.log(
                    com.ixvora.ixvora.util.Logger.LogLevel.ERROR,
                    "IR-WDA", "Error1 = " + e, 1);
        }
    }
}
