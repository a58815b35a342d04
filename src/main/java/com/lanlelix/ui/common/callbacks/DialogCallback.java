/*
 * Dialog callback with one method for each of its two buttons.
 */
package com.lanlelix.ui.common.callbacks;

public interface DialogCallback {
    void okPressed();

    void cancelPressed();
}
