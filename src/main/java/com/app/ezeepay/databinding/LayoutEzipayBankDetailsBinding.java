/*
 * Gives the layout_ezipay_bank_details layout a binding with no view fields, so callers reach its
 * views only through the root. Static factories inflate the layout or bind an existing tree. Those
 * without a component fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads, which use inflateInternal or the inherited bind with this layout's id.
 */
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
 * Binding for the bank details block shown for cash deposits. Instances come from the static
 * inflate and bind methods.
 */
public abstract class LayoutEzipayBankDetailsBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout exposes no views with ids; only the superclass
   * state is set.
   */
  protected LayoutEzipayBankDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root may be null; the view joins root only when root is non-null and attachToRoot is true.
   */
  @NonNull
  public static LayoutEzipayBankDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static LayoutEzipayBankDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEzipayBankDetailsBinding>inflateInternal(inflater, R.layout.layout_ezipay_bank_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEzipayBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEzipayBankDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutEzipayBankDetailsBinding>inflateInternal(inflater, R.layout.layout_ezipay_bank_details, null, false, component);
  }

  /**
   * Binds a view tree already inflated from layout_ezipay_bank_details; nothing is inflated.
   */
  public static LayoutEzipayBankDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEzipayBankDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEzipayBankDetailsBinding)bind(component, view, R.layout.layout_ezipay_bank_details);
  }
}
