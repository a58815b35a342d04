/*
 * Assembles the loan home binding from one walk of the inflated tree and tracks rebind needs in a
 * four-bit mask. Bits 0x1, 0x2 and 0x4 mark whole-object changes of the empty-state, no-loans and
 * toolbar includes, and 0x8 marks a full invalidation. No code here reads the mask, so each pass
 * clears it and then runs the three includes' pending bindings in a fixed order. Invalidation,
 * pending checks and the lifecycle owner are each passed to all three includes so the children
 * never lag behind the parent.
 */
package com.lanlelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlelix.R;

/**
 * Binding for the activity_lending_home layout. It resolves every tagged or id'd view once and forwards
 * invalidation, lifecycle and execution to each include.
 */
public class ActivityLendingHomeBindingImpl extends ActivityLendingHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: root at 0, the includes at 1 to 3, and the four views found by id at 4 to
        // 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The three arrays line up by position: toolbar goes to slot 1, no_loans to 2 and
        // layout_empty_state to 3, and all three are direct children of the root.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "no_loans", "layout_empty_state"},
            new int[] {1, 2, 3},
            new int[] {R.layout.toolbar, R.layout.no_loans, R.layout.layout_empty_state});
        // For example, a view with id homeRV is put in bindings[5] and later cast to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        sViewsWithIds.put(R.id.homeRV, 5);
        sViewsWithIds.put(R.id.requestNewLoan, 6);
        sViewsWithIds.put(R.id.apply, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityLendingHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLendingHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in field-name order, so apply comes first but is read from bindings[7],
        // while toolbar comes last and is read from bindings[1].
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[7]
            , (com.lanlelix.databinding.LayoutEmptyStateBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.lanlelix.databinding.NoLoansBinding) bindings[2]
            , (android.widget.Button) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.lanlelix.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping tag from the root now that the view has been found.
        this.mboundView0.setTag(null);
        // Lets callers recover this binding from the root view.
        setRootTag(root);
        // Requests the first pass so the includes get bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any include-change bits, since 0x8 alone marks the full pass.
                mDirtyFlags = 0x8L;
        }
        // Each include has its own mask and is invalidated on its own.
        emptyState.invalidateAll();
        noLoans.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, then each include in turn; the first one with
        // pending work ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (noLoans.hasPendingBindings()) {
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
        noLoans.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot order is 0 empty state, 1 no loans, 2 toolbar, matching bits 0x1, 0x2 and 0x4
        // below. A slot outside 0 to 2 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyState((com.lanlelix.databinding.LayoutEmptyStateBinding) object, fieldId);
            case 1 :
                return onChangeNoLoans((com.lanlelix.databinding.NoLoansBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((com.lanlelix.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(com.lanlelix.databinding.LayoutEmptyStateBinding EmptyState, int fieldId) {
        // Only BR._all, a change of the whole include, sets a bit; other field ids report no
        // change.
        if (fieldId == com.lanlelix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoLoans(com.lanlelix.databinding.NoLoansBinding NoLoans, int fieldId) {
        if (fieldId == com.lanlelix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.lanlelix.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == com.lanlelix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes that arrive during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the empty state, no loans and toolbar in that order, each inside this pass.
        executeBindingsOn(emptyState);
        executeBindingsOn(noLoans);
        executeBindingsOn(toolbar);
    }
}
