/*
 * Builds the binding for the international gift voucher and TV recharge screen from a view tree.
 * The static tables tell mapBindings which slot of a 33-entry array each id'd view and the
 * show_balance include go to, and the private constructor casts those slots into the parent's
 * fields. Dirty bits track a pending full refresh and changes of the balance include.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the same call
 * on to that include, so it refreshes together with this screen.
 */
package com.app.ezeepay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.ezeepay.R;
import com.app.ezeepay.BR;

/**
 * Maps the views of activity_international_gift_vouchet_tv_recharge into its 33 binding slots and
 * runs the pending bindings of its includes.
 */
public class ActivityInternationalGiftVouchetTvRechargeBindingImpl extends ActivityInternationalGiftVouchetTvRechargeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the root view (index 0) and lands in slot 1. The id'd views
        // therefore take slots 2 to 32, which is why the array holds 33 entries.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"show_balance"},
            new int[] {1},
            new int[] {R.layout.show_balance});
        // Each id is tied to one slot; for example, R.id.spinner_select_service goes to 10, which
        // the constructor casts to a Spinner. The slot numbers here must stay in step with the
        // indexes and casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pay_service_header, 2);
        sViewsWithIds.put(R.id.country_code_layout, 3);
        sViewsWithIds.put(R.id.mIsd_parent, 4);
        sViewsWithIds.put(R.id.pay_service_isd_name, 5);
        sViewsWithIds.put(R.id.drop_down_img, 6);
        sViewsWithIds.put(R.id.layout_service, 7);
        sViewsWithIds.put(R.id.tv_select_service, 8);
        sViewsWithIds.put(R.id.rel_service_fields, 9);
        sViewsWithIds.put(R.id.spinner_select_service, 10);
        sViewsWithIds.put(R.id.service_drop_down_img, 11);
        sViewsWithIds.put(R.id.layout_operator, 12);
        sViewsWithIds.put(R.id.tv_select_operator, 13);
        sViewsWithIds.put(R.id.rel_operator_fields, 14);
        sViewsWithIds.put(R.id.spinner_select_operator, 15);
        sViewsWithIds.put(R.id.operator_drop_down_img, 16);
        sViewsWithIds.put(R.id.layout_product, 17);
        sViewsWithIds.put(R.id.tv_select_bundle, 18);
        sViewsWithIds.put(R.id.spinner_select_bundle_product, 19);
        sViewsWithIds.put(R.id.rel_pay_fields, 20);
        sViewsWithIds.put(R.id.pay_services_phone_image, 21);
        sViewsWithIds.put(R.id.pay_account_number, 22);
        sViewsWithIds.put(R.id.pay_beneficiary_name, 23);
        sViewsWithIds.put(R.id.pay_service_desc, 24);
        sViewsWithIds.put(R.id.layout_comission, 25);
        sViewsWithIds.put(R.id.tv_commission_fee, 26);
        sViewsWithIds.put(R.id.tv_commission_fee_amount, 27);
        sViewsWithIds.put(R.id.tv_net_payable, 28);
        sViewsWithIds.put(R.id.tv_net_payable_amount, 29);
        sViewsWithIds.put(R.id.lin_recent_pay, 30);
        sViewsWithIds.put(R.id.recent_transaction_view, 31);
        sViewsWithIds.put(R.id.pay_service_submit, 32);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityInternationalGiftVouchetTvRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityInternationalGiftVouchetTvRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local fields: the single field that onFieldChange routes to the
        // balance include. Each cast must match the view type in the layout; a mismatch fails with
        // ClassCastException when the screen is bound.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[32]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (com.app.ezeepay.databinding.ShowBalanceBinding) bindings[1]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the root's tag, which was only needed while mapping. setRootTag then stores this
        // binding on root.
        this.payServiceParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, one above the include's 0x1 bit. The plain
                // assignment drops any include bit already set, because the full refresh covers
                // it.
                mDirtyFlags = 0x2L;
        }
        showBalance.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first. A screen with no own bits still reports pending work
            // while its include has any.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Only a whole-object change (BR._all) marks the include dirty and returns true. Any other
        // field id leaves the flags alone and returns false.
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
            // The bits are read and cleared under the lock, so a change arriving during the bind
            // sets them again for the next pass. The include is then bound right away instead of
            // waiting for its own frame.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(showBalance);
    }
}
