/*
 * Builds the concrete binding for activity_otp. The public constructor lets mapBindings walk the
 * inflated tree once and fill a ten-slot array. The private constructor then casts each slot into
 * the typed fields of ActivityOtpBinding and wires in the included yellow_button binding as local
 * field 0. Shared state is mDirtyFlags, guarded by this object's lock: bit 0x1 records a change
 * reported by the include, and bit 0x2 records a full invalidation. executeBindings takes and
 * clears those bits, sets the button title only after a full invalidation, and then runs the
 * include's pending bindings.
 */
package com.lanlelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlelix.R;

/**
 * Binding for the activity_otp layout. It resolves every tagged or id'd view once and forwards
 * invalidation, lifecycle and execution to each include.
 */
public class ActivityOtpBindingImpl extends ActivityOtpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size of 10 equals the slot count passed to mapBindings: slot 0 is the root
        // LinearLayout, slot 1 the yellow_button include, and slots 2 through 9 the views listed
        // by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"yellow_button"},
            new int[] {1},
            new int[] {R.layout.yellow_button});
        // Views found by id go to fixed slots; for example R.id.countTimer goes to slot 8, which
        // the private constructor passes as the second superclass argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutBack, 2);
        sViewsWithIds.put(R.id.mobileNo, 3);
        sViewsWithIds.put(R.id.otpOne, 4);
        sViewsWithIds.put(R.id.otpTwo, 5);
        sViewsWithIds.put(R.id.otpThree, 6);
        sViewsWithIds.put(R.id.otpFour, 7);
        sViewsWithIds.put(R.id.countTimer, 8);
        sViewsWithIds.put(R.id.tv_resend, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x2
     * alone.
     */
    private long mDirtyFlags = -1L;

    public ActivityOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here just the include; the arguments
        // follow the superclass constructor's order, not slot order.
        super(bindingComponent, root, 1
            , (com.lanlelix.databinding.YellowButtonBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to place the root at slot 0; setRootTag then
        // attaches this binding to the root view so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so a pending 0x1 is replaced; the include is
                // invalidated directly on the next line instead.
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
        // Pending work in the include counts as pending here too, because its bindings are run
        // from this binding's executeBindings.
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
                return onChangeActionBarButton((com.lanlelix.databinding.YellowButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBarButton(com.lanlelix.databinding.YellowButtonBinding ActionBarButton, int fieldId) {
        // Only the catch-all BR._all notification marks bit 0x1; any other field id is ignored and
        // returns false.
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
            // Copying and clearing under the lock means a change flagged while bindings run sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only when 0x2 is set; a change flagged only by the include (0x1) skips this and
            // just reruns the include's bindings below.
            this.actionBarButton.setTitle(getRoot().getResources().getString(R.string.lbl_lending_submit_button));
        }
        executeBindingsOn(actionBarButton);
    }
}
