package com.app.ezeepay.api;

import android.content.Context;
import android.view.View;

import com.app.ezeepay.utils.Utility;

/**
 * Reports a failed (non-2xx) server reply to the user. The screens pass either their own message
 * or the raw error body text; that text is what the user sees.
 */
public class ErrorUtils {

    public static void handleErrorBodyResponse(Context context, String message, View parent) {
        Utility.showSnackbarMessage(context, parent, message);
    }
}
