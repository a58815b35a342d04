/*
 * Interprets the payment API's reply once for several pay screens, each of which calls handle from
 * its Retrofit onResponse. The screen passes the amount it tried to pay and a service type tag
 * that is forwarded to PaymentSuccessActivity. The screen also passes an AddMoneyHandOff, through
 * which it chooses where the shortfall is added. The checks in handle run in a fixed order, and
 * only the first that matches acts.
 */
package com.app.ezeepay.activities;

import android.content.Intent;
import android.view.View;

import com.app.ezeepay.R;
import com.app.ezeepay.api.ErrorUtils;
import com.app.ezeepay.interfaces.OkCallback;
import com.app.ezeepay.interfaces.OkCancelCallback;
import com.app.ezeepay.model.AddMoneyMobMonResp;
import com.app.ezeepay.utils.DialogUtil;
import com.app.ezeepay.utils.Lg;
import com.app.ezeepay.utils.PrefrenceUtil;
import com.app.ezeepay.utils.Utility;

import retrofit2.Response;

/**
 * The payment API's reply to a pay request of the international recharge, gift voucher/TV and
 * WiFlix screens: the receipt on success, the add-money offer on too little balance, the forced
 * log-out on 401, and otherwise the server's message, after which the screen closes.
 */
final class PayReply {

    /** Where the screen sends the user to add the missing money. */
    interface AddMoneyHandOff {
        /**
         * Gets the shortfall: the amount tried minus the cached balance.
         */
        void sendToAddMoney(float moneyToAdd);
    }

    /**
     * Not instantiable; only the static handle is used.
     */
    private PayReply() {
    }

    static void handle(final BaseActivity screen, View parent, Response<String> response, String amount,
                       String payServiceType, final AddMoneyHandOff handOff) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                AddMoneyMobMonResp resp = Utility.getDecryptedObject(screen, response.body(), AddMoneyMobMonResp.class);
                if (resp.isIsSuccess()) {
                    // The success flag alone is not enough. The result's status code, parsed from
                    // a string, must be "200"; any other code shows the result's message in a
                    // snackbar and the screen stays open.
                    if (Integer.parseInt(resp.getResult().getStatusCode()) == 200) {
                        Intent intent = new Intent(screen, PaymentSuccessActivity.class);
                        intent.putExtra("keyPaymentSuccessData", resp.getResult());
                        intent.putExtra("payServiceType", payServiceType);
                        screen.startActivity(intent);
                        screen.finish();
                    } else {
                        Utility.showSnackbarMessage(screen, parent, resp.getResult().getMessage());
                    }
                } else if (screen.getString(R.string.insuficient_bal_tran).equalsIgnoreCase(resp.getMessage())) {
                    float balance = Float.parseFloat(PrefrenceUtil.getInstance(screen).getString("prefValueListCurrentBalance", ""));
                    // Both values are parsed from strings. Paying "50" with a cached balance of
                    // "30.5" offers to add 19.50.
                    final float moneyToAdd = Float.parseFloat(amount) - balance;
                    DialogUtil.showAlertDialogWithCallback(screen, screen.getString(R.string.insufi_bal_need_to_add) + " " + String.format("%.2f", (moneyToAdd)) + " " + screen.getString(R.string.more_to_wallet), new OkCancelCallback() {
                        @Override
                        public void onOkClicked() {
                            handOff.sendToAddMoney(moneyToAdd);
                        }

                        @Override
                        public void onCancelClicked() {
                        }
                    });
                } else if (resp.getStatus() == 401) {
                    // The 401 status is checked only after the balance message, so a 401 reply
                    // that carries that exact message gets the add-money offer instead.
                    Utility.showMultiLoginLogoutDialog(screen, resp.getMessage());
                } else if (resp.getMessage() != null && !resp.getMessage().isEmpty()) {
                    // Status 300 and every other refusal: the message, then the screen closes.
                    DialogUtil.showAlertDialogWithOkButton(screen, resp.getMessage(), new OkCallback() {
                        @Override
                        public void onOkClicked() {
                            screen.finish();
                        }
                    });
                    Lg.e("pay_response", resp.getMessage());
                } else {
                    Utility.showSnackbarMessage(screen, parent, screen.getString(R.string.msg_something_went_wrong));
                }
            } else {
                Utility.showSnackBarWithActionButton(screen, parent, screen.getString(R.string.msg_something_went_wrong), screen.getString(R.string.dismiss), screen);
            }
        } else {
            // The error body is not read; ErrorUtils gets the generic message text in its place.
            ErrorUtils.handleErrorBodyResponse(screen, screen.getString(R.string.msg_something_went_wrong), parent);
        }
    }
}
