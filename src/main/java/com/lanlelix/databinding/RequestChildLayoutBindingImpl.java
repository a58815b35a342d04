/*
 * Binds the views of request_child_layout, which has no variables. The public constructor has
 * mapBindings collect the root into slot 0 and the five views with ids into slots 1 to 5, and the
 * private constructor hands those five to the superclass fields. It then marks the binding dirty
 * so a rebind is scheduled. setVariable returns true for any id and stores nothing.
 * executeBindings only clears the dirty flag, which turns hasPendingBindings false.
 */
package com.lanlelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlelix.R;

/**
 * Maps the views of request_child_layout into its 6 binding slots and runs the pending bindings.
 */
public class RequestChildLayoutBindingImpl extends RequestChildLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match a bindings[] index cast in the private constructor;
        // e.g. R.id.status goes to slot 4, and bindings[4] is passed as the last TextView
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loan_id, 1);
        sViewsWithIds.put(R.id.amount, 2);
        sViewsWithIds.put(R.id.loan_date, 3);
        sViewsWithIds.put(R.id.status, 4);
        sViewsWithIds.put(R.id.re_apply, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RequestChildLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root at slot 0 plus the five ids mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RequestChildLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then stores this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit, since no variable exists; any nonzero value just
                // means a rebind is pending.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the lock ends the pending state; no view takes a
            // bound value, so nothing else runs.
            mDirtyFlags = 0;
        }
    }
}
