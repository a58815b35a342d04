/*
 * Builds the upload-documents binding by mapping the inflated hierarchy into 17 slots and handing
 * each slot, cast to its view type, to the parent constructor. Slot 0 is the root layout, slot 1
 * is the toolbar include and slots 2 to 16 are the views looked up by id. After construction,
 * invalidation, pending checks, the lifecycle owner and execution act on this binding and then on
 * the toolbar. A dirty-flag word under the instance lock links the change callbacks to
 * executeBindings.
 */
package com.lanlelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlelix.R;

/**
 * Binding for the activity_upload_documents layout. It resolves every tagged or id'd view once and forwards
 * invalidation, lifecycle and execution to each include.
 */
public class ActivityUploadDocumentsBindingImpl extends ActivityUploadDocumentsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 17 slots are 0 for the root, 1 for the toolbar and 2 to 16 for the 15 id'd views;
        // the same count is given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        // Each entry maps a view id to its slot, so changing a slot here means changing the
        // matching bindings index in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvRequestedAmount, 2);
        sViewsWithIds.put(R.id.tvPayableAmount, 3);
        sViewsWithIds.put(R.id.tvId, 4);
        sViewsWithIds.put(R.id.ivId, 5);
        sViewsWithIds.put(R.id.detele_Id, 6);
        sViewsWithIds.put(R.id.tvBank, 7);
        sViewsWithIds.put(R.id.ivBank, 8);
        sViewsWithIds.put(R.id.deteleBank, 9);
        sViewsWithIds.put(R.id.tvAddress, 10);
        sViewsWithIds.put(R.id.ivAddress, 11);
        sViewsWithIds.put(R.id.deteleAddress, 12);
        sViewsWithIds.put(R.id.tvCredit, 13);
        sViewsWithIds.put(R.id.ivCredit, 14);
        sViewsWithIds.put(R.id.deteleCreditProof, 15);
        sViewsWithIds.put(R.id.btnSubmit, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityUploadDocumentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityUploadDocumentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, btnSubmit is
        // found by R.id.btnSubmit into slot 16 and is the first argument, and the view with id
        // detele_Id, in slot 6, becomes deteleId.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (com.lanlelix.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapping used for this view; setRootTag then records this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from onChangeToolbar becomes 0x2;
                // either value is nonzero.
                mDirtyFlags = 0x2L;
        }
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
        // This is reached only when this binding's own flags are clear; a toolbar with pending
        // work still makes the whole binding pending.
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
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.lanlelix.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.lanlelix.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only BR._all, a change to the whole toolbar object, sets bit 0x1; other field ids return
        // false.
        if (fieldId == com.lanlelix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        // Flags are taken and cleared under the lock first, so a change during the toolbar's
        // rebind leaves a nonzero flag.
        executeBindingsOn(toolbar);
    }
}
