/*
 * Callback handing over the list of strings picked through a spinner.
 */
package com.app.ezeepay.interfaces;

import java.util.List;

public interface PriceListInterface {
    void onSpinnerSelection(List<String> item);
}
