/*
 * Concrete binding for layout_empty_state, mapping five slots: the root at 0 and the ids
 * empty_image, empty_title, empty_description and btnTryAgain at 1 to 4. The private constructor
 * reorders these slots into the superclass's argument order, clears the root's tag and attaches
 * this binding to the root. No variable or observable is tracked, so mDirtyFlags alone records
 * pending work; invalidateAll sets it and executeBindings clears it.
 */
package com.lanlelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlelix.R;

/**
 * Maps the views of layout_empty_state into its 5 binding slots and runs the pending bindings.
 */
public class LayoutEmptyStateBindingImpl extends LayoutEmptyStateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_image, 1);
        sViewsWithIds.put(R.id.empty_title, 2);
        sViewsWithIds.put(R.id.empty_description, 3);
        sViewsWithIds.put(R.id.btnTryAgain, 4);
    }
    private long mDirtyFlags = -1L;

    public LayoutEmptyStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutEmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: button from slot 4, description from 3, image
        // from 1, title from 2, and the root from 0 as parent.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The root has no separate field here; it reaches the superclass as parent, so its tag is
        // cleared through that field.
        this.parent.setTag(null);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
