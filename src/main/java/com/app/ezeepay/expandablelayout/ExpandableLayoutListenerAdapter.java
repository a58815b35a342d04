package com.app.ezeepay.expandablelayout;

/**
 * Hooks of an ExpandableLinearLayout; override the ones needed. Both run before the panel starts
 * to move.
 */
public class ExpandableLayoutListenerAdapter {

    public void onPreOpen() {
    }

    public void onPreClose() {
    }
}
