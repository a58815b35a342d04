/*
 * Lets activities and fragments be told to show or hide a progress dialog.
 */
package com.lanlelix.ui.common;

public interface BaseListener {
    void showHideProgressDialog(boolean show);
}
