/*
 * Holds the one Button of addmoney_list_credit_ as a final field and offers static factories that
 * inflate the layout or bind an existing view tree to it. Each overload without a component gets
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which calls
 * inflateInternal or the inherited bind with this layout's id.
 */
package com.app.ezeepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.ezeepay.R;

/**
 * Binding for the add-money button block shared by the add money options. Instances come from the
 * static inflate and bind methods.
 */
public abstract class AddmoneyListCreditBinding extends ViewDataBinding {
  @NonNull
  public final Button addMoneyCreditAddButton;

  protected AddmoneyListCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addMoneyCreditAddButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here; the field is final, so the button reference cannot change for the life
    // of the binding.
    this.addMoneyCreditAddButton = addMoneyCreditAddButton;
  }

  /**
   * root may be null; the new view is added to root only when root is non-null and attachToRoot is
   * true.
   */
  @NonNull
  public static AddmoneyListCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static AddmoneyListCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddmoneyListCreditBinding>inflateInternal(inflater, R.layout.addmoney_list_credit_, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, because the two-argument overload passes null
   * and false.
   */
  @NonNull
  public static AddmoneyListCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddmoneyListCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AddmoneyListCreditBinding>inflateInternal(inflater, R.layout.addmoney_list_credit_, null, false, component);
  }

  /**
   * Binds a view already inflated from addmoney_list_credit_ instead of inflating a new one.
   */
  public static AddmoneyListCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddmoneyListCreditBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddmoneyListCreditBinding)bind(component, view, R.layout.addmoney_list_credit_);
  }
}
