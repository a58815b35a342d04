/*
 * Concrete receipt binding that maps a six-slot view tree once and watches two included bindings.
 * Each include has its own dirty bit: the loan-details include sets 0x1, the toolbar sets 0x2, and
 * full invalidation sets 0x4. Invalidation, pending checks, lifecycle owner and execution all
 * visit the loan-details include before the toolbar. executeBindings clears the mask under the
 * instance lock and then runs each include's bindings.
 */
package com.lanlelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlelix.R;

/**
 * Binding for the activity_ezipay_payment_reciept layout. It resolves every tagged or id'd view once and forwards
 * invalidation, lifecycle and execution to each include.
 */
public class ActivityEzipayPaymentRecieptBindingImpl extends ActivityEzipayPaymentRecieptBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 and 2 are the toolbar and loan-details includes in that
        // order, and 3 to 5 are the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "activity_loan_details"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar, R.layout.activity_loan_details});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.btnPay maps to slot 5, which the private constructor passes as the
        // btnPay argument.
        sViewsWithIds.put(R.id.topImage, 3);
        sViewsWithIds.put(R.id.totalPayableAmount, 4);
        sViewsWithIds.put(R.id.btnPay, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit set at first, so the binding is pending until its first execution.
     */
    private long mDirtyFlags = -1L;

    public ActivityEzipayPaymentRecieptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEzipayPaymentRecieptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the loan-details include and 1 is the toolbar, matching
        // the cases in onFieldChange. The arguments follow field order, so slot 5 comes first.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (com.lanlelix.databinding.ActivityLoanDetailsBinding) bindings[2]
            , (com.lanlelix.databinding.ToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag, then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x4, replacing any include bits, then
                // invalidates both includes.
                mDirtyFlags = 0x4L;
        }
        layout_2.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true at the first sign of pending work: this mask, then the loan-details
            // include, then the toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layout_2.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; any variable id is reported as accepted.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layout_2.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loan-details include and 1 is the toolbar; any other id is not
        // handled.
        switch (localFieldId) {
            case 0 :
                return onChangeLayout_2((com.lanlelix.databinding.ActivityLoanDetailsBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.lanlelix.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayout_2(com.lanlelix.databinding.ActivityLoanDetailsBinding Layout_2, int fieldId) {
        // BR._all from the loan-details include sets bit 0x1; after a toolbar change too, the mask
        // reads 0x3.
        if (fieldId == com.lanlelix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.lanlelix.databinding.ToolbarBinding Toolbar, int fieldId) {
        // BR._all from the toolbar sets bit 0x2; other field ids return false.
        if (fieldId == com.lanlelix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a flag set while the includes execute stays
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(layout_2);
        executeBindingsOn(toolbar);
    }
}
