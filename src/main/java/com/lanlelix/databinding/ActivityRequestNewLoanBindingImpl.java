/*
 * Turns the inflated new-loan tree into a 21-slot array, passes the slots to the parent
 * constructor, and tracks work in a dirty-bit mask. The layout has no variables or expressions, so
 * all its work concerns the two includes. mDirtyFlags is only touched under the instance lock. Bit
 * 0x1 marks a change reported by the empty-state include, 0x2 one reported by the toolbar, and 0x4
 * a full invalidation.
 */
package com.lanlelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlelix.R;

/**
 * Binding for the activity_request_new_loan layout. It resolves every tagged or id'd view once and forwards
 * invalidation, lifecycle and execution to each include.
 */
public class ActivityRequestNewLoanBindingImpl extends ActivityRequestNewLoanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 21 slots: 0 is the root LinearLayout, 1 and 2 are the includes declared under
        // it, and 3 to 20 are the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "layout_empty_state"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar, R.layout.layout_empty_state});
        // Maps each view id to its slot. The private constructor then casts the slots into the
        // parent's parameter order; for example, slot 20 becomes btnApply.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parentLayout, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.creditLimit, 5);
        sViewsWithIds.put(R.id.info, 6);
        sViewsWithIds.put(R.id.currentDate, 7);
        sViewsWithIds.put(R.id.edAmount, 8);
        sViewsWithIds.put(R.id.spinTenture, 9);
        sViewsWithIds.put(R.id.btnReset, 10);
        sViewsWithIds.put(R.id.btnCalculate, 11);
        sViewsWithIds.put(R.id.loandetails, 12);
        sViewsWithIds.put(R.id.requestedAmount, 13);
        sViewsWithIds.put(R.id.selectedTenure, 14);
        sViewsWithIds.put(R.id.rateOfIntrest, 15);
        sViewsWithIds.put(R.id.intrestAmount, 16);
        sViewsWithIds.put(R.id.processingFee, 17);
        sViewsWithIds.put(R.id.totalPayableAmount, 18);
        sViewsWithIds.put(R.id.emiTable, 19);
        sViewsWithIds.put(R.id.btnApply, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityRequestNewLoanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and fills the array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityRequestNewLoanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TableLayout) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (com.lanlelix.databinding.LayoutEmptyStateBinding) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.lanlelix.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag used during the lookup. setRootTag then records this binding on
        // root so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any include bits set earlier are replaced
                // by the full-invalidation bit.
                mDirtyFlags = 0x4L;
        }
        noInternet.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noInternet.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noInternet.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the empty-state include and 1 is the toolbar, which matches the count
        // of 2 given to the parent. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNoInternet((com.lanlelix.databinding.LayoutEmptyStateBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.lanlelix.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoInternet(com.lanlelix.databinding.LayoutEmptyStateBinding NoInternet, int fieldId) {
        // Only a change to all properties (BR._all) is recorded. It sets bit 0x1 and returns true
        // so that the library requests a rebind.
        if (fieldId == com.lanlelix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.lanlelix.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Follows the same rule as the empty-state include, using bit 0x2.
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
        // The flags are read and cleared in one locked step, so a change that arrives while the
        // includes run sets a fresh bit and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(noInternet);
        executeBindingsOn(toolbar);
    }
}
