/*
 * Single no-argument callback that a holder fires through end().
 */
package com.lanlelix.ui.common.callbacks;

public interface FinishActivity {
    void end();
}
