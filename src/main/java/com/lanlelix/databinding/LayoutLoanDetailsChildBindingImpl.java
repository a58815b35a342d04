/*
 * Concrete binding for layout_loan_details_child. The static table maps seven view ids to slots 1
 * to 7, and mapBindings fills those slots from the inflated root. The private constructor then
 * casts each slot into the matching parent field. The only state is one dirty flag: the
 * constructor sets it, and executeBindings clears it without touching any view.
 */
package com.lanlelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlelix.R;

/**
 * Maps the views of layout_loan_details_child into its 8 binding slots and runs the pending
 * bindings.
 */
public class LayoutLoanDetailsChildBindingImpl extends LayoutLoanDetailsChildBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root LinearLayout, so the seven ids take slots 1 to 7. That makes the
        // count of 8 below.
        sViewsWithIds.put(R.id.transaction_date, 1);
        sViewsWithIds.put(R.id.emi_number, 2);
        sViewsWithIds.put(R.id.transaction_amount, 3);
        sViewsWithIds.put(R.id.sucess, 4);
        sViewsWithIds.put(R.id.failed, 5);
        sViewsWithIds.put(R.id.processing, 6);
        sViewsWithIds.put(R.id.last_row, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LayoutLoanDetailsChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutLoanDetailsChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, emiNumber
        // comes from slot 2, failed from slot 5 and lastRow from slot 7. A wrong index here fails
        // only at runtime, as a ClassCastException or a wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding in the pending state, so the first frame after construction runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single dirty bit. Its exact value matters only in that it is nonzero.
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
        // Returns true for every variable id, though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so this always reports the change as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags under the same lock as invalidateAll means a concurrent
            // invalidation is never half-applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
