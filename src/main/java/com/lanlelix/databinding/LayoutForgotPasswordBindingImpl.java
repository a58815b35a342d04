/*
 * Concrete binding for layout_forgot_password with one include: sIncludes has mapBindings build a
 * YellowButtonBinding for slot 1, and six ids fill slots 2 to 7. The included binding is the one
 * observed field, so mDirtyFlags uses two bits: 0x1 when the include reports a change and 0x2 for
 * a full invalidate. Invalidation, pending-work checks and the lifecycle owner are forwarded to
 * the include. executeBindings sets the include's title on a full invalidate, then runs the
 * include's own bindings.
 */
package com.lanlelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlelix.R;
import com.lanlelix.BR;

/**
 * Maps the views of layout_forgot_password into its 8 binding slots and runs the pending bindings
 * of its includes.
 */
public class LayoutForgotPasswordBindingImpl extends LayoutForgotPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total; setIncludes records that the yellow_button include sits under slot
        // 0, the root, and receives slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"yellow_button"},
            new int[] {1},
            new int[] {R.layout.yellow_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_heading, 2);
        sViewsWithIds.put(R.id.sub_heading, 3);
        sViewsWithIds.put(R.id.email_ti, 4);
        sViewsWithIds.put(R.id.email_et, 5);
        sViewsWithIds.put(R.id.pass_ti, 6);
        sViewsWithIds.put(R.id.confirm_pass_ti, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LayoutForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1: the included binding is local field 0, the case onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.lanlelix.databinding.YellowButtonBinding) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit executeBindings checks before writing the title; the
                // include is invalidated separately just below.
                mDirtyFlags = 0x2L;
        }
        actionBarButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBarButton.hasPendingBindings()) {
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
        actionBarButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBarButton((YellowButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBarButton(YellowButtonBinding ActionBarButton, int fieldId) {
        // Only a whole-binding change of the include (BR._all) marks bit 0x1; any other field id
        // is ignored and returns false.
        if (fieldId == BR._all) {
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
        // For example, after invalidateAll dirtyFlags is 0x2, so the title is set; if only the
        // include changed, dirtyFlags is 0x1 and the title is left alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionBarButton.setTitle(getRoot().getResources().getString(R.string.lbl_lending_submit_button));
        }
        // Runs the include's pending bindings on every call, whichever bits were set.
        executeBindingsOn(actionBarButton);
    }
}
