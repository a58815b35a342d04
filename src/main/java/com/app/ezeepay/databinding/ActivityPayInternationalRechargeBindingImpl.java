/*
 * Connects the recharge layout to its binding. mapBindings fills a 17-slot array using the id
 * table and the show_balance include, and the private constructor passes those slots, cast to
 * their view types, to the parent's fields. Bit 0x1 records a whole-object change of the balance
 * include and 0x2 a full refresh. The include is invalidated, asked for pending work, given the
 * lifecycle owner and bound whenever this binding is.
 */
package com.app.ezeepay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.ezeepay.R;
import com.app.ezeepay.BR;

/**
 * Maps the views of activity_pay_international_recharge into its 17 binding slots and runs the
 * pending bindings of its includes.
 */
public class ActivityPayInternationalRechargeBindingImpl extends ActivityPayInternationalRechargeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 slots: the root at 0, the include at 1, and 15 id'd views at 2 to 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"show_balance"},
            new int[] {1},
            new int[] {R.layout.show_balance});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mIsd_parent, 2);
        sViewsWithIds.put(R.id.pay_service_isd_name, 3);
        // For example, pay_service_phone_no is slot 4, which the constructor casts to EditText and
        // hands on as payServicePhoneNo. Changing a number here needs the matching index change
        // there.
        sViewsWithIds.put(R.id.pay_service_phone_no, 4);
        sViewsWithIds.put(R.id.get_products_btn, 5);
        sViewsWithIds.put(R.id.tv_provider_name, 6);
        sViewsWithIds.put(R.id.tv_select_bundle, 7);
        sViewsWithIds.put(R.id.spinner_bundle_data_list, 8);
        sViewsWithIds.put(R.id.pay_service_amount, 9);
        sViewsWithIds.put(R.id.pay_service_desc, 10);
        sViewsWithIds.put(R.id.layout_comission, 11);
        sViewsWithIds.put(R.id.tv_commission_fee, 12);
        sViewsWithIds.put(R.id.tv_commission_fee_amount, 13);
        sViewsWithIds.put(R.id.tv_net_payable, 14);
        sViewsWithIds.put(R.id.tv_net_payable_amount, 15);
        sViewsWithIds.put(R.id.pay_service_submit, 16);
    }
    private long mDirtyFlags = -1L;

    public ActivityPayInternationalRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPayInternationalRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the order of the parent's constructor, not the slot numbers: slot 5
        // (get_products_btn) comes first, and the root at slot 0 is passed as payServiceParent.
        // The 1 is the single local field, used for the include.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[16]
            , (com.app.ezeepay.databinding.ShowBalanceBinding) bindings[1]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root's tag was needed only to find it during mapping. setRootTag then stores this
        // binding on root.
        this.payServiceParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending include bit is folded into the full
                // refresh.
                mDirtyFlags = 0x2L;
        }
        showBalance.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean screen still counts as pending while the include has work.
        if (showBalance.hasPendingBindings()) {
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
        // Forwarded so observers inside the include use the same lifecycle as this screen.
        showBalance.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowBalance((ShowBalanceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowBalance(ShowBalanceBinding ShowBalance, int fieldId) {
        // Other field ids of the include leave the flags untouched and return false.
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
            // The flags are swapped out under the lock, so changes made during the bind survive
            // for the next pass. The include is then bound directly, in the same pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(showBalance);
    }
}
