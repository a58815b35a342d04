/*
 * Builds the loan details binding from a single walk of the inflated tree, turning twenty-five
 * found views into the typed fields of ActivityLoanDetailsBinding. A three-bit mask tracks rebind
 * needs: 0x1 and 0x2 mark whole-object changes of the empty-state and toolbar includes, and 0x4
 * marks a full invalidation. No code here reads the mask, so a pass clears it and then runs both
 * includes' pending bindings. Invalidation, pending checks and the lifecycle owner are passed to
 * both includes so parent and children stay consistent.
 */
package com.lanlelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlelix.R;

/**
 * Binding for the activity_loan_details layout. It resolves every tagged or id'd view once and forwards
 * invalidation, lifecycle and execution to each include.
 */
public class ActivityLoanDetailsBindingImpl extends ActivityLoanDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-five slots: root at 0, toolbar include at 1, empty state at 2, and the twenty-two
        // views found by id at 3 to 24.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // Positions line up across the three arrays: toolbar goes to slot 1 and layout_empty_state
        // to slot 2, both inside the root.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "layout_empty_state"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar, R.layout.layout_empty_state});
        // Each put fixes one id's slot, and the constructor casts that same slot to the field's
        // type, so the two must agree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardTop, 3);
        sViewsWithIds.put(R.id.loanId, 4);
        sViewsWithIds.put(R.id.loanStatus, 5);
        sViewsWithIds.put(R.id.amount, 6);
        sViewsWithIds.put(R.id.loanDate, 7);
        sViewsWithIds.put(R.id.tenure, 8);
        sViewsWithIds.put(R.id.rateOfIntrest, 9);
        sViewsWithIds.put(R.id.intrestAmount, 10);
        sViewsWithIds.put(R.id.processingFee, 11);
        sViewsWithIds.put(R.id.totalAmount, 12);
        sViewsWithIds.put(R.id.currentEmiNumber, 13);
        sViewsWithIds.put(R.id.currentPayableAmount, 14);
        sViewsWithIds.put(R.id.emiPayed, 15);
        sViewsWithIds.put(R.id.emiDueDatePlaceholder, 16);
        sViewsWithIds.put(R.id.emiDueDate, 17);
        sViewsWithIds.put(R.id.sendReport, 18);
        sViewsWithIds.put(R.id.cardBottom, 19);
        sViewsWithIds.put(R.id.transactionDate, 20);
        sViewsWithIds.put(R.id.transactionAmount, 21);
        sViewsWithIds.put(R.id.emiNumber, 22);
        sViewsWithIds.put(R.id.status, 23);
        sViewsWithIds.put(R.id.viewAll, 24);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityLoanDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slot array in one pass, and the private constructor casts from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityLoanDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field-name order: amount, the first, reads bindings[6], while
        // cardBottom reads bindings[19]. The count 2 is the number of observed includes.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (com.lanlelix.databinding.LayoutEmptyStateBinding) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (com.lanlelix.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag now that it has been resolved.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found from that view.
        setRootTag(root);
        // Starts with a full invalidation so the first pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces pending include bits, since 0x4 on its own already marks a
                // full pass.
                mDirtyFlags = 0x4L;
        }
        // Both includes keep their own masks and must be invalidated too.
        emptyState.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero own mask, or pending work in either include, makes the whole screen
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // super records the owner on this binding first, then both includes get the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the empty state and slot 1 the toolbar, matching bits 0x1 and 0x2; other slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyState((com.lanlelix.databinding.LayoutEmptyStateBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.lanlelix.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(com.lanlelix.databinding.LayoutEmptyStateBinding EmptyState, int fieldId) {
        // Only BR._all, a whole-include change, is acted on.
        if (fieldId == com.lanlelix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.lanlelix.databinding.ToolbarBinding Toolbar, int fieldId) {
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
            // Read and cleared together under the lock, so a change arriving mid-pass stays
            // pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The empty state runs before the toolbar, both within this one pass.
        executeBindingsOn(emptyState);
        executeBindingsOn(toolbar);
    }
}
