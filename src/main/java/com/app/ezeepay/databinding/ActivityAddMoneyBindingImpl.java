/*
 * Connects the add-money screen's layout to its binding object. Two static tables assign each of
 * 92 slots either to an included sub-layout (slots 5–12) or to a view found by resource id (slots
 * 13–91). mapBindings fills an array in that slot order, and the private constructor hands it to
 * the superclass. Eight included bindings hang off this one, and five of them are stored only in
 * this class. Invalidation, lifecycle and execute calls go to all eight, and a pending check asks
 * them in turn. No variables or expressions are bound, so the only state is a dirty-bit mask: it
 * is set when one of three watched children changes or everything is invalidated, and cleared when
 * bindings run.
 */
package com.app.ezeepay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.ezeepay.R;

/**
 * Concrete binding for the add-money activity. It adds the five included bindings it keeps itself
 * and watches three children through local field ids 0 to 2, matching the count of 3 passed to the
 * superclass.
 */
public class ActivityAddMoneyBindingImpl extends ActivityAddMoneyBinding {

    /**
     * For the views in slots 0, 1, 3 and 4, records which layouts each one includes and which
     * slots those child bindings take. The 92 given here is the total slot count and must match
     * the array size asked of mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(92);
        // The three arrays are parallel, so the name, slot and layout at each position belong
        // together. Example: the view in slot 0 includes toolbar_header_back into slot 5 and
        // show_balance into slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_header_back", "show_balance"},
            new int[] {5, 6},
            new int[] {R.layout.toolbar_header_back, R.layout.show_balance});
        sIncludes.setIncludes(1, 
            new String[] {"addmoney_list_credit_"},
            new int[] {7},
            new int[] {R.layout.addmoney_list_credit_});
        // addmoney_list_credit_ is included here as slot 9 and again under slot 4 as slot 12. Each
        // inclusion gets its own binding object even when the layout is the same.
        sIncludes.setIncludes(3, 
            new String[] {"add_money_country_list", "addmoney_list_credit_"},
            new int[] {8, 9},
            new int[] {R.layout.add_money_country_list, R.layout.addmoney_list_credit_});
        // Slot 4 includes three layouts into slots 10, 11 and 12; only slot 10 is kept in this
        // class, and the other two go to the superclass.
        sIncludes.setIncludes(4, 
            new String[] {"layout_ezipay_bank_details", "add_money_country_list", "addmoney_list_credit_"},
            new int[] {10, 11, 12},
            new int[] {R.layout.layout_ezipay_bank_details, R.layout.add_money_country_list, R.layout.addmoney_list_credit_});
        // Maps view resource ids to slots 13 through 91 for views found by id rather than by
        // include. A view whose id is absent from this map is not placed in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_money_amount_edit, 13);
        sViewsWithIds.put(R.id.layout_pay_service_amount, 14);
        sViewsWithIds.put(R.id.txt_currency_in_cd, 15);
        sViewsWithIds.put(R.id.txt_currency_in_dollar_fee, 16);
        sViewsWithIds.put(R.id.txt_currency_in_dollar, 17);
        sViewsWithIds.put(R.id.add_money_amount_et, 18);
        sViewsWithIds.put(R.id.error_mobile_money_limit, 19);
        sViewsWithIds.put(R.id.layout_comission, 20);
        sViewsWithIds.put(R.id.tv_commission_fee, 21);
        sViewsWithIds.put(R.id.tv_commission_fee_amount, 22);
        sViewsWithIds.put(R.id.tv_net_payable, 23);
        sViewsWithIds.put(R.id.tv_net_payable_amount, 24);
        sViewsWithIds.put(R.id.add_money_invoice_et, 25);
        sViewsWithIds.put(R.id.radio_group, 26);
        sViewsWithIds.put(R.id.layout_card, 27);
        sViewsWithIds.put(R.id.credit_detail_parent_relative, 28);
        sViewsWithIds.put(R.id.credit_screen_icon, 29);
        sViewsWithIds.put(R.id.credit_debit_option1, 30);
        sViewsWithIds.put(R.id.spinner_card_list1, 31);
        sViewsWithIds.put(R.id.id_add_new_card, 32);
        sViewsWithIds.put(R.id.credit_debit_option2, 33);
        sViewsWithIds.put(R.id.credit_detail_expandable_linear_layout2, 34);
        sViewsWithIds.put(R.id.spinner_card_list2, 35);
        sViewsWithIds.put(R.id.id_add_new_card3, 36);
        sViewsWithIds.put(R.id.add_money_credit_add_button2, 37);
        sViewsWithIds.put(R.id.credit_debit_option3, 38);
        sViewsWithIds.put(R.id.credit_detail_expandable_linear_layout3, 39);
        sViewsWithIds.put(R.id.spinner_card_list3, 40);
        sViewsWithIds.put(R.id.id_add_new_card2, 41);
        sViewsWithIds.put(R.id.add_money_credit_add_button3, 42);
        sViewsWithIds.put(R.id.nigeria_bank_debit_option, 43);
        sViewsWithIds.put(R.id.nigeria_bank_debitxpandable_linear_layout, 44);
        sViewsWithIds.put(R.id.spinner_card_nigeria_bank_list, 45);
        sViewsWithIds.put(R.id.edt_bank_acc_number, 46);
        sViewsWithIds.put(R.id.bvn_number, 47);
        sViewsWithIds.put(R.id.dateOfBirthRelative, 48);
        sViewsWithIds.put(R.id.nigeria_bank_date_of_birth, 49);
        sViewsWithIds.put(R.id.nigeria_date_of_birth_iv, 50);
        sViewsWithIds.put(R.id.add_money_nigeria_bank_debit, 51);
        sViewsWithIds.put(R.id.flutter_usd_option, 52);
        sViewsWithIds.put(R.id.flutter_usd_expandable_linear_layout, 53);
        sViewsWithIds.put(R.id.flutter_usd_spinner_card_list, 54);
        sViewsWithIds.put(R.id.id_add_new_card4, 55);
        sViewsWithIds.put(R.id.add_money_flutter_usd_button, 56);
        sViewsWithIds.put(R.id.flutter_EURO_option, 57);
        sViewsWithIds.put(R.id.flutter_EURO_expandable_linear_layout, 58);
        sViewsWithIds.put(R.id.flutter_EURO_spinner_card_list, 59);
        sViewsWithIds.put(R.id.id_add_new_card5, 60);
        sViewsWithIds.put(R.id.add_money_flutter_EURO_button, 61);
        sViewsWithIds.put(R.id.layout_net_banking, 62);
        sViewsWithIds.put(R.id.net_banking_parent_relative, 63);
        sViewsWithIds.put(R.id.net_banking_icon, 64);
        sViewsWithIds.put(R.id.net_banking_title_tv, 65);
        sViewsWithIds.put(R.id.layout_mobile_money, 66);
        sViewsWithIds.put(R.id.mobile_money_parent_relative, 67);
        sViewsWithIds.put(R.id.mobile_making_icon, 68);
        sViewsWithIds.put(R.id.mobile_money_title_tv, 69);
        sViewsWithIds.put(R.id.mIsd_parent, 70);
        sViewsWithIds.put(R.id.pay_service_isd_name, 71);
        sViewsWithIds.put(R.id.pay_service_isd_icon, 72);
        sViewsWithIds.put(R.id.mobile_money_owner_name, 73);
        sViewsWithIds.put(R.id.vodafone_layout, 74);
        sViewsWithIds.put(R.id.mobile_money_voucher_code_et, 75);
        sViewsWithIds.put(R.id.mobile_money_voucher_code_image, 76);
        sViewsWithIds.put(R.id.lin_remember_me, 77);
        sViewsWithIds.put(R.id.chkBox_remember, 78);
        sViewsWithIds.put(R.id.layout_cash_deposit, 79);
        sViewsWithIds.put(R.id.cash_deposit_parent_relative, 80);
        sViewsWithIds.put(R.id.cash_deposit_icon, 81);
        sViewsWithIds.put(R.id.cash_deposit_radio, 82);
        sViewsWithIds.put(R.id.cash_deposit_mIsd_parent, 83);
        sViewsWithIds.put(R.id.cash_deposit_isd_name, 84);
        sViewsWithIds.put(R.id.cash_deposit_isd_icon, 85);
        sViewsWithIds.put(R.id.cash_deposit_depositor, 86);
        sViewsWithIds.put(R.id.slip_upload_status, 87);
        sViewsWithIds.put(R.id.cash_deposit_add_slip, 88);
        sViewsWithIds.put(R.id.recent_transaction_view, 89);
        sViewsWithIds.put(R.id.tv_recent, 90);
        sViewsWithIds.put(R.id.list_recent, 91);
    }
    /**
     * Included bindings stored only in this class, each named after the slot of the view that
     * contains it. mboundView31 is the second include under slot 3. The constructor registers each
     * one as a contained binding.
     */
    @NonNull
    private final com.app.ezeepay.databinding.ShowBalanceBinding mboundView0;
    @NonNull
    private final com.app.ezeepay.databinding.AddmoneyListCreditBinding mboundView1;
    @NonNull
    private final com.app.ezeepay.databinding.AddMoneyCountryListBinding mboundView3;
    @NonNull
    private final com.app.ezeepay.databinding.AddmoneyListCreditBinding mboundView31;
    @NonNull
    private final com.app.ezeepay.databinding.LayoutEzipayBankDetailsBinding mboundView4;
    /**
     * Bit mask of pending work. Bits 0x1, 0x2 and 0x4 mark changes in the three watched children,
     * and 0x8 marks a full invalidation. It starts at -1L with every bit set, and the
     * constructor's call to invalidateAll replaces that with 0x8. Every read and write of the mask
     * happens under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a 92-element array laid out by sIncludes and
        // sViewsWithIds, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 92, sIncludes, sViewsWithIds));
    }
    private ActivityAddMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the superclass expects and passes 3, the number of locally
        // watched fields. The casts rely on the layout matching the tables above; a view of
        // another type in any slot fails here with ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[18]
            , (com.app.ezeepay.databinding.AddmoneyListCreditBinding) bindings[12]
            , (android.widget.Button) bindings[37]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[61]
            , (android.widget.Button) bindings[56]
            , (android.widget.EditText) bindings[25]
            , (android.widget.Button) bindings[51]
            , (android.widget.EditText) bindings[47]
            , (android.widget.Button) bindings[88]
            , (android.widget.EditText) bindings[86]
            , (com.app.ezeepay.expandablelayout.ExpandableLinearLayout) bindings[4]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[84]
            , (android.widget.LinearLayout) bindings[83]
            , (android.widget.RelativeLayout) bindings[80]
            , (android.widget.RadioButton) bindings[82]
            , (com.github.lguipeng.library.animcheckbox.AnimCheckBox) bindings[78]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.RadioButton) bindings[38]
            , (com.app.ezeepay.expandablelayout.ExpandableLinearLayout) bindings[1]
            , (com.app.ezeepay.expandablelayout.ExpandableLinearLayout) bindings[34]
            , (com.app.ezeepay.expandablelayout.ExpandableLinearLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.EditText) bindings[46]
            , (android.widget.TextView) bindings[19]
            , (com.app.ezeepay.expandablelayout.ExpandableLinearLayout) bindings[58]
            , (android.widget.RadioButton) bindings[57]
            , (android.widget.Spinner) bindings[59]
            , (com.app.ezeepay.expandablelayout.ExpandableLinearLayout) bindings[53]
            , (android.widget.RadioButton) bindings[52]
            , (android.widget.Spinner) bindings[54]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[60]
            , (com.app.ezeepay.databinding.AddMoneyCountryListBinding) bindings[11]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[66]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[77]
            , (androidx.recyclerview.widget.RecyclerView) bindings[91]
            , (android.widget.LinearLayout) bindings[70]
            , (android.widget.TextView) bindings[68]
            , (com.app.ezeepay.expandablelayout.ExpandableLinearLayout) bindings[3]
            , (android.widget.EditText) bindings[73]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RadioButton) bindings[69]
            , (android.widget.EditText) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (com.app.ezeepay.expandablelayout.ExpandableLinearLayout) bindings[2]
            , (android.widget.TextView) bindings[64]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[49]
            , (android.widget.RadioButton) bindings[43]
            , (com.app.ezeepay.expandablelayout.ExpandableLinearLayout) bindings[44]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[71]
            , (android.widget.RadioGroup) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[89]
            , (android.widget.TextView) bindings[87]
            , (android.widget.Spinner) bindings[31]
            , (android.widget.Spinner) bindings[35]
            , (android.widget.Spinner) bindings[40]
            , (android.widget.Spinner) bindings[45]
            , (com.app.ezeepay.databinding.ToolbarHeaderBackBinding) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[74]
            );
        // These views were found during mapping by a tag rather than by an id. Setting the tag to
        // null removes that marker once the view is held in a field.
        this.activityAddMoney.setTag(null);
        this.cashDepositExpandableLinearLayout.setTag(null);
        this.creditDetailExpandableLinearLayout.setTag(null);
        // Children in slots 6–10 are assigned and registered before invalidateAll runs at the end.
        // That call and the methods below dereference these fields, so calling it earlier would
        // hit null.
        this.mboundView0 = (com.app.ezeepay.databinding.ShowBalanceBinding) bindings[6];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (com.app.ezeepay.databinding.AddmoneyListCreditBinding) bindings[7];
        setContainedBinding(this.mboundView1);
        this.mboundView3 = (com.app.ezeepay.databinding.AddMoneyCountryListBinding) bindings[8];
        setContainedBinding(this.mboundView3);
        this.mboundView31 = (com.app.ezeepay.databinding.AddmoneyListCreditBinding) bindings[9];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (com.app.ezeepay.databinding.LayoutEzipayBankDetailsBinding) bindings[10];
        setContainedBinding(this.mboundView4);
        this.mobileMoneyExpandableLinearLayout.setTag(null);
        this.netBankingExpandableLinearLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any child bits 0x1–0x4 are dropped, because a
                // full invalidation covers them.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        mboundView0.invalidateAll();
        mboundView1.invalidateAll();
        mboundView3.invalidateAll();
        mboundView31.invalidateAll();
        mboundView4.invalidateAll();
        includeCashDepositIsd.invalidateAll();
        addMoneyCashDeposit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked. The child checks run after the lock is released, so this
        // object's monitor is not held while calling into other bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (includeCashDepositIsd.hasPendingBindings()) {
            return true;
        }
        if (addMoneyCashDeposit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        includeCashDepositIsd.setLifecycleOwner(lifecycleOwner);
        addMoneyCashDeposit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeCashDepositIsd((com.app.ezeepay.databinding.AddMoneyCountryListBinding) object, fieldId);
            case 1 :
                return onChangeAddMoneyCashDeposit((com.app.ezeepay.databinding.AddmoneyListCreditBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((com.app.ezeepay.databinding.ToolbarHeaderBackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the id the library uses for a change to the whole object, sets bit 0x1 and
     * returns true; other field ids are ignored. The next two methods follow the same pattern with
     * bits 0x2 and 0x4.
     */
    private boolean onChangeIncludeCashDepositIsd(com.app.ezeepay.databinding.AddMoneyCountryListBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAddMoneyCashDeposit(com.app.ezeepay.databinding.AddmoneyListCreditBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(com.app.ezeepay.databinding.ToolbarHeaderBackBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView4);
        executeBindingsOn(includeCashDepositIsd);
        executeBindingsOn(addMoneyCashDeposit);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
