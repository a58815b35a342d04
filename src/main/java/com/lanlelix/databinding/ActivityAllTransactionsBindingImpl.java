/*
 * Binds the activity_all_transactions layout. mapBindings fills a four-slot array from the static
 * tables: 0 root LinearLayout, 1 toolbar include, 2 empty-state include, 3 rvDetails. The private
 * constructor casts those slots into the superclass fields. A long bitmask tracks dirtiness: 0x1
 * for an empty-state change, 0x2 for a toolbar change and 0x4 for a full invalidation.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings are each forwarded to
 * both includes, empty state first, then toolbar.
 */
package com.lanlelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlelix.R;

/**
 * Binding for the activity_all_transactions layout. It resolves every tagged or id'd view once and forwards
 * invalidation, lifecycle and execution to each include.
 */
public class ActivityAllTransactionsBindingImpl extends ActivityAllTransactionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Both includes hang off the root (index 0); names, slots and layouts line up by position,
        // so "toolbar" lands in slot 1 and "layout_empty_state" in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "layout_empty_state"},
            new int[] {1, 2},
            new int[] {R.layout.toolbar, R.layout.layout_empty_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // rvDetails is found by its id rather than by a binding tag and goes in slot 3.
        sViewsWithIds.put(R.id.rvDetails, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits set, so the binding counts as pending until the constructor's invalidateAll
     * replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityAllTransactionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAllTransactionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observable field slots, 0 for emptyState and 1 for toolbar, matching
        // the cases in onFieldChange; the arguments follow the superclass parameter order, so
        // bindings[2] comes before bindings[1].
        super(bindingComponent, root, 2
            , (com.lanlelix.databinding.LayoutEmptyStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.lanlelix.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the fields and root tag are set, because invalidation reaches into both
        // includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so earlier 0x1 or 0x2 bits are dropped in favour of
                // the full-invalidate bit.
                mDirtyFlags = 0x4L;
        }
        emptyState.invalidateAll();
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
        // Checks run in order: own flags, then empty state, then toolbar, and the first with
        // pending work returns true.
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
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Trace: a toolbar _all change arrives with localFieldId 1 and goes to onChangeToolbar,
        // which ORs in 0x2 (flags 0x0 become 0x2) and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyState((com.lanlelix.databinding.LayoutEmptyStateBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.lanlelix.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(com.lanlelix.databinding.LayoutEmptyStateBinding EmptyState, int fieldId) {
        // Any field id other than _all is ignored and reported as no change.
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
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear use the same lock as the OR updates, so a bit set between
            // them is not lost.
            mDirtyFlags = 0;
        }
        // Each include runs its own pending bindings; nothing else is bound here.
        executeBindingsOn(emptyState);
        executeBindingsOn(toolbar);
    }
}
