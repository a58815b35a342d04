/*
 * Creates the binding for dialog_add_credit_debit_card. mapBindings fills a 6-slot array from the
 * root view, with the root LinearLayout in slot 0 and the five id-bearing views in slots 1 to 5.
 * The private constructor then casts those five and passes them to the superclass. Pending work
 * lives in mDirtyFlags under the instance lock, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.app.ezeepay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.ezeepay.R;

/**
 * Maps the views of dialog_add_credit_debit_card into its 6 binding slots and runs the pending
 * bindings.
 */
public class DialogAddCreditDebitCardBindingImpl extends DialogAddCreditDebitCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index is the slot the view with that id lands in; note that id_card_last4_digits is
        // 3 and id_card_img is 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_close_dialog, 1);
        sViewsWithIds.put(R.id.id_card_first6_digits, 2);
        sViewsWithIds.put(R.id.id_card_last4_digits, 3);
        sViewsWithIds.put(R.id.id_card_img, 4);
        sViewsWithIds.put(R.id.submit, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogAddCreditDebitCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogAddCreditDebitCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass order: slot 4 goes third and slot 3 fourth. Swapping these two
        // casts would cast the EditText in slot 3 to ImageView and fail.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[5]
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
        // Accepts any variable id and value by returning true, storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a concurrent invalidateAll is either taken
            // in this pass or left pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
