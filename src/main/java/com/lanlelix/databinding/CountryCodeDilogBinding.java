/*
 * Gives typed access to the country_code_dilog layout, which exposes no named views. Inflate
 * overloads without a component take the default from DataBindingUtil and pass it to the overloads
 * that hand the layout id to inflateInternal. bind wraps a view already inflated from that layout.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanlelix.R;

/**
 * Binding for the country code dialog. Instances come from the static inflate and bind methods.
 */
public abstract class CountryCodeDilogBinding extends ViewDataBinding {
  /**
   * Only forwards the root and the observed-field count, since the layout has no named views to
   * store.
   */
  protected CountryCodeDilogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CountryCodeDilogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static CountryCodeDilogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; otherwise root just supplies layout
    // parameters.
    return ViewDataBinding.<CountryCodeDilogBinding>inflateInternal(inflater, R.layout.country_code_dilog, root, attachToRoot, component);
  }

  @NonNull
  public static CountryCodeDilogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountryCodeDilogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the returned root is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<CountryCodeDilogBinding>inflateInternal(inflater, R.layout.country_code_dilog, null, false, component);
  }

  public static CountryCodeDilogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountryCodeDilogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CountryCodeDilogBinding)bind(component, view, R.layout.country_code_dilog);
  }
}
