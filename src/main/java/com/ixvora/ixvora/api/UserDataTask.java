/*
 * Fetches a user's details for a given email or mobile number on a worker thread and reports back
 * through request.deliver on every path. It reads query values from the request bundle and
 * credentials from AppCredentials, then calls the userDetails endpoint. On a success reply with a
 * non-zero userID, it stores email, fname, mobile and per-campaign referral stats in preferences
 * and writes the raw reply to a per-app file. It can also pass that reply to the share handler. A
 * failed authentication clears those cached preference values. request.result collects the status
 * keys that deliver receives.
 */
package com.ixvora.ixvora.api;

import android.net.Uri;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background task that retrieves user profile data from the Ref-R API
 * (name, email, mobile and referral stats) and persists the result to local
 * storage. When {@code ShareData} is set in the preferences, the response is
 * also handed to the client's share handler together with the request's
 * {@code data} object.
 */
class UserDataTask implements Runnable {

    /**
     * Carries the bundle, context and data in and the result object out.
     */
    final UserDataRequest request;

    UserDataTask(final UserDataRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        // A fresh object each run; the early exits below deliver it empty, and deliver treats that
        // as a real non-null result rather than using its own fail fallback.
        request.result = new JSONObject();

        String emailId = request.bundle.getString("email");
        String firstName = request.bundle.getString("fname");
        String mobileNo = request.bundle.getString("mobile");
        // subscriptionID and customValue default to empty strings, while email, fname and mobile
        // may be null; a missing campaignID reads as 0.
        String subscriptionId = request.bundle.getString("subscriptionID", "");
        String customValue = request.bundle.getString("customValue", "");
        int campaignId = request.bundle.getInt("campaignID");

        com.ixvora.ixvora.util.AppCredentials creds =
                new com.ixvora.ixvora.util.AppCredentials(request.context);
        int bid = creds.getAppId();
        String bid_e = creds.getAppKey();

        com.ixvora.ixvora.util.PreferenceStore prefs =
                new com.ixvora.ixvora.util.PreferenceStore(request.context);
        String android_id = prefs.getPrefs().getString("android_id", null);

        if (bid == 0 || bid_e == null) {
            request.deliver(request.result);
            return;
        }

        // At least one identifier is required; fname alone does not start a request.
        if (emailId == null && mobileNo == null) {
            request.deliver(request.result);
            return;
        }

        try {
            Uri.Builder uriBuilder = Uri.parse(System.getProperty("ixvora.url", "https://www.ref-r.com")).buildUpon()
                    .path("campaign/mobile_app/userDetails")
                    .appendQueryParameter("bid", bid + "")
                    .appendQueryParameter("bid_e", bid_e)
                    .appendQueryParameter("email", emailId)
                    .appendQueryParameter("mobile", mobileNo)
                    .appendQueryParameter("fname", firstName)
                    .appendQueryParameter("customValue", customValue)
                    .appendQueryParameter("subscriptionID", subscriptionId);

            // Campaign 0 means none was given, so the parameter is omitted; the stats lookup below
            // still uses the key "0" in that case.
            if (campaignId != 0) {
                uriBuilder.appendQueryParameter("campaignID", campaignId + "");
            }

            if (android_id != null) {
                uriBuilder.appendQueryParameter("android_id", android_id);
            }

            URL url = new URL(uriBuilder.build().toString());
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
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
            com.ixvora.ixvora.util.Logger.log(
                    com.ixvora.ixvora.util.Logger.LogLevel.INFO,
                    "IR-UDA", "GetUDAPI", 1);

            int userId = 0;
            if (jsonObject.has("userID")) {
                userId = jsonObject.getInt("userID");
            }
            // This runs before the status check, so a reply without userID sets the client's user
            // id to 0 even when the reply later counts as a failure.
            com.ixvora.ixvora.ReferralClient.getInstance(request.context).setUserId(userId);

            // An empty reply {} is reported as ErrorType 2 "Data not found"; a non-empty reply
            // without Authentication throws here and ends in the outer catch as ErrorType 4.
            if (jsonObject.length() > 0) {
                String status = jsonObject.getString("Authentication");
                com.ixvora.ixvora.util.Logger.log(
                        com.ixvora.ixvora.util.Logger.LogLevel.INFO,
                        "IR-UDA", "Authentication for UserData is " + status, 1);

                // A success status still counts as a failure when userID is 0 or absent; removing
                // the cached profile keys keeps stale user data from outliving the failure.
                if (!status.equals("success") || userId == 0) {
                    prefs.remove("email");
                    prefs.remove("fname");
                    prefs.remove("mobile");
                    prefs.remove("referral_stats");
                    try {
                        request.result.put("Authentication", "fail");
                        request.result.put("hitApi", "true");
                        request.result.put("Error", "Invalid authentication");
                        request.result.put("ErrorType", "4");
                    } catch (JSONException error) {
                        com.ixvora.ixvora.util.Logger.log(
                                com.ixvora.ixvora.util.Logger.LogLevel.ERROR,
                                "IR-UDA", "Error = " + error, 0);
                    }
                } else {
                    if (jsonObject.has("email")) {
                        prefs.put("email", jsonObject.getString("email"));
                    }
                    if (jsonObject.has("fname")) {
                        prefs.put("fname", jsonObject.getString("fname"));
                    }
                    if (jsonObject.has("mobile")) {
                        prefs.put("mobile", jsonObject.getString("mobile"));
                    }

                    try {
                        JSONObject userStats = null;
                        if (jsonObject.has("userStats2")) {
                            userStats = jsonObject.getJSONObject("userStats2");
                        }

                        JSONObject campaignData = null;
                        // Stats are keyed by the campaign id as a string; for example, campaignID
                        // 7 reads userStats2 {"7": {"referral_stats": ...}}.
                        if (userStats != null && userStats.has(campaignId + "")) {
                            campaignData = userStats.getJSONObject(campaignId + "");
                        }

                        if (campaignData != null && campaignData.has("referral_stats")) {
                            String referralStats = campaignData.getString("referral_stats");
                            String savedStats = prefs.getPrefs().getString("referral_stats", null);
                            // Merges into the saved map instead of replacing it: saved {"5":"a"}
                            // plus campaign 7 with "b" becomes {"5":"a","7":"b"}. A corrupt saved
                            // string throws before the put and is only logged, so the saved value
                            // is not overwritten.
                            JSONObject allStats = new JSONObject();
                            if (savedStats != null) {
                                allStats = new JSONObject(savedStats);
                            }
                            allStats.put(String.valueOf(campaignId), referralStats);
                            prefs.put("referral_stats", allStats.toString());
                        }
                    } catch (Exception error) {
                        com.ixvora.ixvora.util.Logger.log(
                                com.ixvora.ixvora.util.Logger.LogLevel.ERROR,
                                "IR-UDA", "Error = " + error, 0);
                    }

                    if (prefs.getPrefs().getBoolean("ShareData", false)) {
                        // Hand the response and the request's data to the share handler once
                        com.ixvora.ixvora.ReferralClient.getInstance(request.context);
                        // The getInstance result above is discarded; the handler is read from the
                        // static userDataShare field after that call.
                        com.ixvora.ixvora.ReferralClient.userDataShare
                                .share(jsonObject, campaignId, request.data);
                        prefs.put("ShareData", false);
                    }

                    // One file per app id; for example, bid 42 gives ir_user_42.txt.
                    String filename = "ir_user_" + bid + ".txt";
                    com.ixvora.ixvora.storage.FileStore fileStore =
                            new com.ixvora.ixvora.storage.FileStore(request.context);
                    fileStore.write(String.valueOf(jsonObject), filename,
                            "IR-UDA", "UserFileWritten", prefs.getPrefs());

                    try {
                        // These keys are set only after the preference writes, the optional share
                        // and the file write have returned without throwing.
                        request.result.put("Authentication", "success");
                        request.result.put("hitApi", "true");
                    } catch (JSONException error) {
                        com.ixvora.ixvora.util.Logger.log(
                                com.ixvora.ixvora.util.Logger.LogLevel.ERROR,
                                "IR-UDA", "Error = " + error, 0);
                    }
                }
            } else {
                try {
                    request.result.put("Authentication", "fail");
                    request.result.put("hitApi", "true");
                    request.result.put("Error", "Data not found");
                    request.result.put("ErrorType", "2");
                } catch (JSONException error) {
                    com.ixvora.ixvora.util.Logger.log(
                            com.ixvora.ixvora.util.Logger.LogLevel.ERROR,
                            "IR-UDA", "Error = " + error, 0);
                }
            }
        } catch (Exception e) {
            // Any exception escaping the block, whether from the network, JSON parsing or a
            // missing key, is reported as an ErrorType 4 failure without the hitApi key.
            try {
                request.result.put("Authentication", "fail");
                request.result.put("Error", "Invalid authentication");
                request.result.put("ErrorType", "4");
            } catch (JSONException error) {
                com.ixvora.ixvora.util.Logger.log(
                        com.ixvora.ixvora.util.Logger.LogLevel.ERROR,
                        "IR-UDA", "Error = " + error, 0);
            }
        }

        // The single delivery point for every path that gets past the credential and identifier
        // checks.
        request.deliver(request.result);
    }
}
