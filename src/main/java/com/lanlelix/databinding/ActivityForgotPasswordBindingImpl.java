/*
 * Concrete forgot-password binding that maps a three-slot view tree once and tracks pending work
 * in a bitmask. Slot 0 is the root, slot 1 is the included forgot-password layout and slot 2 is
 * the back image. A change reported by the include sets bit 0x1 and full invalidation sets bit
 * 0x2. executeBindings clears the mask under the instance lock and then runs the include's
 * bindings.
 */
package com.lanlelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlelix.R;

/**
 * Binding for the activity_forgot_password layout. It resolves every tagged or id'd view once and forwards
 * invalidation, lifecycle and execution to each include.
 */
public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the layout_forgot_password include and 2 is the view
        // with id layoutBack.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_forgot_password"},
            new int[] {1},
            new int[] {R.layout.layout_forgot_password});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutBack, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding is pending until its first execution.
     */
    private long mDirtyFlags = -1L;

    public ActivityForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the include at case 0 of onFieldChange; here the arguments
        // happen to follow slot order, 1 then 2.
        super(bindingComponent, root, 1
            , (com.lanlelix.databinding.LayoutForgotPasswordBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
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
                // Replaces the mask with 0x2, then invalidates the include so both rerun on the
                // scheduled rebind.
                mDirtyFlags = 0x2L;
        }
        forgotPasswordLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit is set here or, failing that, if the include reports pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (forgotPasswordLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; every variable id is reported as accepted.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        forgotPasswordLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeForgotPasswordLayout((com.lanlelix.databinding.LayoutForgotPasswordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForgotPasswordLayout(com.lanlelix.databinding.LayoutForgotPasswordBinding ForgotPasswordLayout, int fieldId) {
        // A BR._all change on the include sets bit 0x1; any other field id returns false.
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
            // Snapshot and clear under the lock, so a flag raised during execution survives for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(forgotPasswordLayout);
    }
}
