/*
 * Passes SMS Retriever results to a listener. onReceive checks the action, the listener, the
 * extras and the status in that order and returns at the first one that fails. It then hands the
 * message text, or a timeout, to smsBroadcastReceiverListener.
 */
package com.app.ezeepay.smsreading;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives SmsRetriever.SMS_RETRIEVED_ACTION. A retrieved SMS goes to onSuccess with its full
 * text; a timeout goes to onFailure. Other statuses and a missing listener are ignored.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Public and null until set; a broadcast that arrives while it is null is dropped, not held
     * for later.
     */
    public SmsBroadcastReceiverListener smsBroadcastReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || smsBroadcastReceiverListener == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // The status comes as a Parcelable extra, so it is read with get and cast; a value of
        // another type would throw ClassCastException here.
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                // A SUCCESS status without the message extra calls neither callback.
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
                if (message != null) {
                    smsBroadcastReceiverListener.onSuccess(message);
                }
                break;
            case CommonStatusCodes.TIMEOUT:
                smsBroadcastReceiverListener.onFailure();
                break;
            default:
                break;
        }
    }

    /**
     * onSuccess receives the whole SMS text, so the listener has to pick the code out of it
     * itself.
     */
    public interface SmsBroadcastReceiverListener {
        void onSuccess(String message);

        void onFailure();
    }
}
