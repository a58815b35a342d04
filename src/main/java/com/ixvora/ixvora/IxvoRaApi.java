package com.ixvora.ixvora;

import android.content.Context;
import android.os.Bundle;

import com.ixvora.ixvora.api.ReferrerRequest;
import com.ixvora.ixvora.api.UserDataRequest;
import com.ixvora.ixvora.api.WidgetRequest;
import com.ixvora.ixvora.ui.ReferralWidget;
import com.ixvora.ixvora.ui.ThankYouPopup;
import com.ixvora.ixvora.util.PreferenceStore;

/**
 * Entry point of the referral SDK. The app id and key are read by util.AppCredentials from the
 * host's manifest meta-data.
 */
public class IxvoRaApi {

    private static IxvoRaApi instance;
    Context context;

    /** The context must be an Activity for the thank-you popup and the widget dialogs. */
    public static IxvoRaApi getInstance(Context context) {
        if (instance == null) {
            instance = new IxvoRaApi();
        }
        instance.context = context;
        return instance;
    }

    public void userDetailListener(IRInterfaces.UserDetailsCallback callback) {
        ReferralClient.getInstance(context).userDetailsCallback = callback;
    }

    /**
     * Looks up the referrer of this install (param is sent as "mobile" when not null) and waits
     * for a thank-you message that onReferrerFound stores. The lookup sends only bid, bid_e and
     * mobile, so event, campaignID, subscriptionID and customValue go nowhere.
     */
    public void tracking(String event, String param, int campaignID, String subscriptionID, String customValue) {
        Bundle bundle = new Bundle();
        bundle.putString("param", param);
        new ReferrerRequest(context, bundle, this).execute();
        new ThankYouPopup(context).show();
    }

    /** Identifies the user by email or mobile; the result goes to the userDetailListener. */
    public void userDetails(String fname, String email, String mobile, int campaignID, String subscriptionID,
                            String customValue) {
        Bundle bundle = new Bundle();
        bundle.putString("fname", fname);
        bundle.putString("email", email);
        bundle.putString("mobile", mobile);
        bundle.putInt("campaignID", campaignID);
        bundle.putString("subscriptionID", subscriptionID);
        bundle.putString("customValue", customValue);
        new UserDataRequest(context, bundle, null).execute();
    }

    /** Downloads the widget settings and shows the widget of the campaign, "How it works" first. */
    public void inline_btn(int campaignId) {
        new WidgetRequest(context).execute();
        new ReferralWidget(context).loadWidget("howitworks", campaignId);
    }

    /** Called by the referrer lookup after it stored a referrer: leaves the thank-you message. */
    public void onReferrerFound() {
        new PreferenceStore(context).put("thankYouMessage", context.getString(R.string.ir_thank_you_ixvora));
    }
}
