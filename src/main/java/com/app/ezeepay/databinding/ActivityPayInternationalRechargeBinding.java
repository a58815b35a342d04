/*
 * Declares one final reference per id'd view of the international airtime recharge layout, plus
 * the show_balance include. All are set once by the protected constructor, which the
 * implementation class calls. The static inflate and bind overloads resolve to
 * R.layout.activity_pay_international_recharge through the library; the overloads without a
 * component use DataBindingUtil's default. Screens read these fields directly after inflating, so
 * the type of each field is tied to the view type in the layout.
 */
package com.app.ezeepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.ezeepay.R;

/**
 * Binding for the international airtime recharge screen: one final reference per id'd view of
 * activity_pay_international_recharge. Instances come from the static inflate and bind methods.
 */
public abstract class ActivityPayInternationalRechargeBinding extends ViewDataBinding {
  @NonNull
  public final Button getProductsBtn;

  @NonNull
  public final LinearLayout layoutComission;

  @NonNull
  public final LinearLayout mIsdParent;

  @NonNull
  public final EditText payServiceAmount;

  @NonNull
  public final EditText payServiceDesc;

  @NonNull
  public final TextView payServiceIsdName;

  /**
   * This is the root of the layout; the implementation passes slot 0 here rather than a view found
   * by id.
   */
  @NonNull
  public final LinearLayout payServiceParent;

  @NonNull
  public final EditText payServicePhoneNo;

  @NonNull
  public final Button payServiceSubmit;

  /**
   * This is the include's own binding, not a View; its views are reached through that binding's
   * fields.
   */
  @NonNull
  public final ShowBalanceBinding showBalance;

  @NonNull
  public final Spinner spinnerBundleDataList;

  @NonNull
  public final TextView tvCommissionFee;

  @NonNull
  public final TextView tvCommissionFeeAmount;

  @NonNull
  public final TextView tvNetPayable;

  @NonNull
  public final TextView tvNetPayableAmount;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvSelectBundle;

  /**
   * Parameters arrive in the order that the implementation's super call lists them. Reordering one
   * side without the other still compiles but swaps views of the same type, for example the three
   * EditTexts or the seven TextViews.
   */
  protected ActivityPayInternationalRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button getProductsBtn,
      LinearLayout layoutComission,
      LinearLayout mIsdParent,
      EditText payServiceAmount,
      EditText payServiceDesc,
      TextView payServiceIsdName,
      LinearLayout payServiceParent,
      EditText payServicePhoneNo,
      Button payServiceSubmit,
      ShowBalanceBinding showBalance,
      Spinner spinnerBundleDataList,
      TextView tvCommissionFee,
      TextView tvCommissionFeeAmount,
      TextView tvNetPayable,
      TextView tvNetPayableAmount,
      TextView tvProviderName,
      TextView tvSelectBundle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.getProductsBtn = getProductsBtn;
    this.layoutComission = layoutComission;
    this.mIsdParent = mIsdParent;
    this.payServiceAmount = payServiceAmount;
    this.payServiceDesc = payServiceDesc;
    this.payServiceIsdName = payServiceIsdName;
    this.payServiceParent = payServiceParent;
    this.payServicePhoneNo = payServicePhoneNo;
    this.payServiceSubmit = payServiceSubmit;
    this.showBalance = showBalance;
    // Linking lets the include's rebind requests go through this binding, so both refresh
    // together.
    setContainedBinding(this.showBalance);
    this.spinnerBundleDataList = spinnerBundleDataList;
    this.tvCommissionFee = tvCommissionFee;
    this.tvCommissionFeeAmount = tvCommissionFeeAmount;
    this.tvNetPayable = tvNetPayable;
    this.tvNetPayableAmount = tvNetPayableAmount;
    this.tvProviderName = tvProviderName;
    this.tvSelectBundle = tvSelectBundle;
  }

  @NonNull
  public static ActivityPayInternationalRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the app-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static ActivityPayInternationalRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayInternationalRechargeBinding>inflateInternal(inflater, R.layout.activity_pay_international_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayInternationalRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayInternationalRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayInternationalRechargeBinding>inflateInternal(inflater, R.layout.activity_pay_international_recharge, null, false, component);
  }

  public static ActivityPayInternationalRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayInternationalRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of activity_pay_international_recharge; the result is cast
    // to this type.
    return (ActivityPayInternationalRechargeBinding)bind(component, view, R.layout.activity_pay_international_recharge);
  }
}
