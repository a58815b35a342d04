/*
 * Gives the add money country list layout typed access to its eight id'd views. They are set once
 * by the protected constructor, which an implementation class calls. The static inflate and bind
 * overloads resolve to R.layout.add_money_country_list through the library. Unlike the screen
 * bindings, this constructor links no contained binding, so there is no include to forward rebinds
 * to.
 */
package com.app.ezeepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.ezeepay.R;

/**
 * Binding for the country, provider and mobile number pickers of add money. Instances come from
 * the static inflate and bind methods.
 */
public abstract class AddMoneyCountryListBinding extends ViewDataBinding {
  @NonNull
  public final TextView addMoneySeconfexpandSelect;

  @NonNull
  public final RelativeLayout addMoneySelect;

  @NonNull
  public final Spinner spinnerMobileNoList;

  @NonNull
  public final RelativeLayout tvClickHereToVeriffy;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvSelectCountry;

  @NonNull
  public final TextView tvSelectMobileNumber;

  @NonNull
  public final TextView tvSelectProvider;

  /**
   * Arguments are stored in the listed order. With two RelativeLayouts and five TextViews,
   * swapping two same-typed arguments would still compile but would put the wrong views in these
   * fields.
   */
  protected AddMoneyCountryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addMoneySeconfexpandSelect, RelativeLayout addMoneySelect,
      Spinner spinnerMobileNoList, RelativeLayout tvClickHereToVeriffy, TextView tvMobileNumber,
      TextView tvSelectCountry, TextView tvSelectMobileNumber, TextView tvSelectProvider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMoneySeconfexpandSelect = addMoneySeconfexpandSelect;
    this.addMoneySelect = addMoneySelect;
    this.spinnerMobileNoList = spinnerMobileNoList;
    this.tvClickHereToVeriffy = tvClickHereToVeriffy;
    this.tvMobileNumber = tvMobileNumber;
    this.tvSelectCountry = tvSelectCountry;
    this.tvSelectMobileNumber = tvSelectMobileNumber;
    this.tvSelectProvider = tvSelectProvider;
  }

  @NonNull
  public static AddMoneyCountryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the app-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static AddMoneyCountryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddMoneyCountryListBinding>inflateInternal(inflater, R.layout.add_money_country_list, root, attachToRoot, component);
  }

  @NonNull
  public static AddMoneyCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated unattached, and the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddMoneyCountryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AddMoneyCountryListBinding>inflateInternal(inflater, R.layout.add_money_country_list, null, false, component);
  }

  public static AddMoneyCountryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddMoneyCountryListBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of add_money_country_list; the result is cast to this type.
    return (AddMoneyCountryListBinding)bind(component, view, R.layout.add_money_country_list);
  }
}
