package com.app.ezeepay.expandablelayout;

/**
 * A panel that opens and closes its content.
 */
public interface ExpandableLayout {
    /**
     * Opens a closed panel and closes an open one.
     */
    void toggle();
}
