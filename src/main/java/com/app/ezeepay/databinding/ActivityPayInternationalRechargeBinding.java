package com.app.ezeepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.ezeepay.R;

/**
 * Binding for the international airtime recharge screen. Instances come from the static inflate
 * and bind methods.
 */
public abstract class ActivityPayInternationalRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ShowBalanceBinding showBalance;

  protected ActivityPayInternationalRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShowBalanceBinding showBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showBalance = showBalance;
    setContainedBinding(this.showBalance);
  }

  @NonNull
  public static ActivityPayInternationalRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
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
    return (ActivityPayInternationalRechargeBinding)bind(component, view, R.layout.activity_pay_international_recharge);
  }
}
