/*
 * Holds typed references to the views of the activity_international_gift_vouchet_tv_recharge
 * layout and provides static ways to obtain them. The inflate overloads build a new view tree from
 * that layout id, and bind wraps a view tree that already exists. Both paths end in
 * ViewDataBinding, which supplies the instance. The constructor only stores the references and
 * registers the included balance binding, and every field is final, so nothing changes after
 * construction.
 */
package com.app.ezeepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ezeepay.R;

/**
 * Abstract: callers get an instance only through the static inflate and bind methods, which return
 * a subclass for this layout id.
 */
public abstract class ActivityInternationalGiftVouchetTvRechargeBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout countryCodeLayout;

    @NonNull
    public final ImageView dropDownImg;

    @NonNull
    public final LinearLayout layoutComission;

    @NonNull
    public final RelativeLayout layoutOperator;

    @NonNull
    public final RelativeLayout layoutProduct;

    @NonNull
    public final RelativeLayout layoutService;

    @NonNull
    public final LinearLayout linRecentPay;

    @NonNull
    public final LinearLayout mIsdParent;

    @NonNull
    public final ImageView operatorDropDownImg;

    @NonNull
    public final EditText payAccountNumber;

    @NonNull
    public final EditText payBeneficiaryName;

    @NonNull
    public final EditText payServiceDesc;

    @NonNull
    public final LinearLayout payServiceHeader;

    @NonNull
    public final TextView payServiceIsdName;

    @NonNull
    public final RelativeLayout payServiceParent;

    @NonNull
    public final Button payServiceSubmit;

    @NonNull
    public final TextView payServicesPhoneImage;

    @NonNull
    public final RecyclerView recentTransactionView;

    @NonNull
    public final RelativeLayout relOperatorFields;

    @NonNull
    public final RelativeLayout relPayFields;

    @NonNull
    public final RelativeLayout relServiceFields;

    @NonNull
    public final ImageView serviceDropDownImg;

    /**
     * Binding of an included layout rather than a plain view. The constructor registers it as a
     * contained binding, making it a child of this one.
     */
    @NonNull
    public final ShowBalanceBinding showBalance;

    @NonNull
    public final Spinner spinnerSelectBundleProduct;

    @NonNull
    public final Spinner spinnerSelectOperator;

    @NonNull
    public final Spinner spinnerSelectService;

    @NonNull
    public final TextView tvCommissionFee;

    @NonNull
    public final TextView tvCommissionFeeAmount;

    @NonNull
    public final TextView tvNetPayable;

    @NonNull
    public final TextView tvNetPayableAmount;

    @NonNull
    public final TextView tvSelectBundle;

    @NonNull
    public final TextView tvSelectOperator;

    @NonNull
    public final TextView tvSelectService;

    /**
     * Parameters follow the fields' alphabetical order, and a subclass must pass views in exactly
     * this order. Many of them share a type, so a swapped pair would still compile but fill the
     * wrong field. _localFieldCount tells the superclass how many observable fields the subclass
     * watches.
     */
    protected ActivityInternationalGiftVouchetTvRechargeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout countryCodeLayout, ImageView dropDownImg,
        LinearLayout layoutComission, RelativeLayout layoutOperator, RelativeLayout layoutProduct,
        RelativeLayout layoutService, LinearLayout linRecentPay, LinearLayout mIsdParent,
        ImageView operatorDropDownImg, EditText payAccountNumber, EditText payBeneficiaryName,
        EditText payServiceDesc, LinearLayout payServiceHeader, TextView payServiceIsdName,
        RelativeLayout payServiceParent, Button payServiceSubmit, TextView payServicesPhoneImage,
        RecyclerView recentTransactionView, RelativeLayout relOperatorFields,
        RelativeLayout relPayFields, RelativeLayout relServiceFields, ImageView serviceDropDownImg,
        ShowBalanceBinding showBalance, Spinner spinnerSelectBundleProduct,
        Spinner spinnerSelectOperator, Spinner spinnerSelectService, TextView tvCommissionFee,
        TextView tvCommissionFeeAmount, TextView tvNetPayable, TextView tvNetPayableAmount,
        TextView tvSelectBundle, TextView tvSelectOperator, TextView tvSelectService) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryCodeLayout = countryCodeLayout;
        this.dropDownImg = dropDownImg;
        this.layoutComission = layoutComission;
        this.layoutOperator = layoutOperator;
        this.layoutProduct = layoutProduct;
        this.layoutService = layoutService;
        this.linRecentPay = linRecentPay;
        this.mIsdParent = mIsdParent;
        this.operatorDropDownImg = operatorDropDownImg;
        this.payAccountNumber = payAccountNumber;
        this.payBeneficiaryName = payBeneficiaryName;
        this.payServiceDesc = payServiceDesc;
        this.payServiceHeader = payServiceHeader;
        this.payServiceIsdName = payServiceIsdName;
        this.payServiceParent = payServiceParent;
        this.payServiceSubmit = payServiceSubmit;
        this.payServicesPhoneImage = payServicesPhoneImage;
        this.recentTransactionView = recentTransactionView;
        this.relOperatorFields = relOperatorFields;
        this.relPayFields = relPayFields;
        this.relServiceFields = relServiceFields;
        this.serviceDropDownImg = serviceDropDownImg;
        this.showBalance = showBalance;
        // Registered right after assignment, so the included binding has this one as its parent
        // before any binding pass can reach it.
        setContainedBinding(this.showBalance);
        this.spinnerSelectBundleProduct = spinnerSelectBundleProduct;
        this.spinnerSelectOperator = spinnerSelectOperator;
        this.spinnerSelectService = spinnerSelectService;
        this.tvCommissionFee = tvCommissionFee;
        this.tvCommissionFeeAmount = tvCommissionFeeAmount;
        this.tvNetPayable = tvNetPayable;
        this.tvNetPayableAmount = tvNetPayableAmount;
        this.tvSelectBundle = tvSelectBundle;
        this.tvSelectOperator = tvSelectOperator;
        this.tvSelectService = tvSelectService;
    }

    @NonNull
    public static ActivityInternationalGiftVouchetTvRechargeBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil. root supplies layout parameters, and
        // when attachToRoot is true the new tree is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInternationalGiftVouchetTvRechargeBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Explicit-component form; inflateInternal inflates the layout id and returns the binding
        // created for it.
        return ViewDataBinding.<ActivityInternationalGiftVouchetTvRechargeBinding>inflateInternal(inflater, R.layout.activity_international_gift_vouchet_tv_recharge, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInternationalGiftVouchetTvRechargeBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching. The caller must place the root view itself,
        // for example through setContentView(binding.getRoot()).
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInternationalGiftVouchetTvRechargeBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityInternationalGiftVouchetTvRechargeBinding>inflateInternal(inflater, R.layout.activity_international_gift_vouchet_tv_recharge, null, false, component);
    }

    public static ActivityInternationalGiftVouchetTvRechargeBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of creating a new one, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInternationalGiftVouchetTvRechargeBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the library which binding to build. The cast assumes the view came
        // from activity_international_gift_vouchet_tv_recharge.
        return (ActivityInternationalGiftVouchetTvRechargeBinding)bind(component, view, R.layout.activity_international_gift_vouchet_tv_recharge);
    }
}
