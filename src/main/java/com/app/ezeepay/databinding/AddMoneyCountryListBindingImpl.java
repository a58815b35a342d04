/*
 * Builds the binding object for add_money_country_list. The public constructor walks the root view
 * once with mapBindings into a 9-slot array, with slot 0 holding the root LinearLayout and slots 1
 * to 8 holding the views listed in the static block. It then passes those eight views to the
 * superclass in the superclass's own argument order. Pending work is tracked in mDirtyFlags under
 * the instance lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it. No variables or observed fields exist, so setVariable and onFieldChange change nothing.
 */
package com.app.ezeepay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.ezeepay.R;

/**
 * Maps the views of add_money_country_list into its 9 binding slots and runs the pending bindings.
 */
public class AddMoneyCountryListBindingImpl extends AddMoneyCountryListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; an index here must match the cast
        // at that same index in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_money_select, 1);
        sViewsWithIds.put(R.id.tv_select_country, 2);
        sViewsWithIds.put(R.id.add_money_seconfexpand_select_, 3);
        sViewsWithIds.put(R.id.tv_select_provider, 4);
        sViewsWithIds.put(R.id.tv_select_mobile_number, 5);
        sViewsWithIds.put(R.id.tvMobileNumber, 6);
        sViewsWithIds.put(R.id.spinner_mobile_no_list, 7);
        sViewsWithIds.put(R.id.tv_click_here_to_veriffy, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set, so the binding reads as pending even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AddMoneyCountryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AddMoneyCountryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 goes first, and
        // the view with id tv_select_country, in slot 2, goes sixth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step so hasPendingBindings turns false; no
        // expressions are bound, so no view changes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
