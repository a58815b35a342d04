/*
 * A single callback for reacting when the user presses skip.
 */
package com.lanlelix.ui.common;

public interface IntroductionCallback {
    public abstract void skipPressed();
}
