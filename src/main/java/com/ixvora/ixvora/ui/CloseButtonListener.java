/*
 * Handles the close-button click by dismissing whichever dialog reports it, for any button index;
 * the WebDialogTask that creates the listener is held as its owner.
 */
package com.ixvora.ixvora.ui;

import android.content.DialogInterface;

/**
 * Close button of the thank-you dialog.
 */
class CloseButtonListener implements DialogInterface.OnClickListener {
    final WebDialogTask owner;

    CloseButtonListener(WebDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
