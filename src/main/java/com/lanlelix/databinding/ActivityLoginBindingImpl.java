/*
 * Builds the concrete login binding. A static table maps the layout_login include and the toolbar
 * id to slots in a four-entry view array, and the constructor casts those slots into the parent's
 * fields. One long holds the dirty bits: 0x1 marks a change reported by the include and 0x2 marks
 * a full invalidation. invalidateAll sets the bits and schedules a rebind, and executeBindings
 * later takes and clears them under the lock before running the include's pending bindings.
 * hasPendingBindings checks this binding's own bits first and then asks the include.
 */
package com.lanlelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlelix.R;

/**
 * Binding for the activity_login layout. It resolves every tagged or id'd view once and forwards
 * invalidation, lifecycle and execution to each include.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root LinearLayout, 1 the login container, 2 the included
        // layout_login and 3 the toolbar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include sits inside the view at slot 1, so mapBindings looks for it under the login
        // container and stores its binding at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_login"},
            new int[] {2},
            new int[] {R.layout.layout_login});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set; the invalidateAll call at the end of the constructor replaces
     * this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, index 0, which onFieldChange maps to the included login
        // layout.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (com.lanlelix.databinding.LayoutLoginBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, leaving the view's tag slot
        // empty.
        this.mboundView0.setTag(null);
        this.loginContainer.setTag(null);
        // Stores this binding on the root, so a later bind call on the same view can return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than or-ed, so any earlier 0x1 bit is replaced by
                // the full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so a full refresh also reaches the nested views.
        loginLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loginLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports every variable id as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include, so observable data in the nested layout follows
        // this owner.
        loginLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginLayout((com.lanlelix.databinding.LayoutLoginBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginLayout(com.lanlelix.databinding.LayoutLoginBinding LoginLayout, int fieldId) {
        // Only the catch-all field id marks this binding dirty; any other property change from the
        // include returns false and sets no bit.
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
            // Reading and clearing the flags in one locked block means a change flagged after this
            // point stays set for the next pass.
            mDirtyFlags = 0;
        }
        // Nothing is set on this layout's own views; the pass only runs the include's pending
        // bindings.
        executeBindingsOn(loginLayout);
    }
}
