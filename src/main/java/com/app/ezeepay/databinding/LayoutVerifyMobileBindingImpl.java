/*
 * Creates the binding for layout_verify_mobile. mapBindings walks the root view into a 9-slot
 * array, with the root LinearLayout in slot 0 and eight views by id in slots 1 to 8. The private
 * constructor casts them and passes them to the superclass. Pending work sits in mDirtyFlags under
 * the instance lock, set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings; nothing is bound to variables.
 */
package com.app.ezeepay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.ezeepay.R;

/**
 * Maps the views of layout_verify_mobile into its 9 binding slots and runs the pending bindings.
 */
public class LayoutVerifyMobileBindingImpl extends LayoutVerifyMobileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the ids listed here; country_code_layout takes 1 and
        // call_back_or_timer takes 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.country_code_layout, 1);
        sViewsWithIds.put(R.id.pay_service_isd_name, 2);
        sViewsWithIds.put(R.id.signup_verfiy_phone_et, 3);
        sViewsWithIds.put(R.id.ic_info_send_otp, 4);
        sViewsWithIds.put(R.id.signup_send_otp_tv, 5);
        sViewsWithIds.put(R.id.signup_enter_otp_et, 6);
        sViewsWithIds.put(R.id.ic_otp_info, 7);
        sViewsWithIds.put(R.id.call_back_or_timer, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public LayoutVerifyMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutVerifyMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order, not slot order: slot 8 goes first and slot 3 last. Each cast must
        // match the view type at that slot, or the cast fails.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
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
        return true;
    }

    /**
     * No fields are observed, so a field change never asks for a rebind.
     */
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
