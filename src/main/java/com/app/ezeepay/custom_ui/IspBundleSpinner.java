/*
 * Extends the support spinner so that setting the position that is already selected still calls
 * the item-selected listener. Both setSelection overloads compare positions before delegating, and
 * then report the repeat themselves.
 */
package com.app.ezeepay.custom_ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that also reports a choice of the row that is already selected, so picking the same
 * entry again still reaches the OnItemSelectedListener.
 */
public class IspBundleSpinner extends AppCompatSpinner {

    public IspBundleSpinner(Context context) {
        super(context);
    }

    public IspBundleSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IspBundleSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelection(int position) {
        // The comparison happens before super is called. Afterwards the selected position always
        // equals position, so a later check would be true on every call. A changed position is
        // reported by the base spinner itself, so only the repeat case is sent from here, and the
        // listener is never called twice for one call.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected) {
            reportReselection(position);
        }
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // Uses the same compare-then-delegate order as the one-argument overload.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected) {
            reportReselection(position);
        }
    }

    /**
     * Does nothing when no listener is set. The view and id passed on come from the selection that
     * super just applied.
     */
    private void reportReselection(int position) {
        if (getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
