/*
 * Exposes two TableRow views of the bottom_sheet layout for callers to handle. A subclass finds
 * them and passes them to the protected constructor, which stores them after the parent records
 * the root and the observed-field count. Inflate overloads without a component take the default
 * from DataBindingUtil. The rest pass the layout id to inflateInternal, and bind wraps an already
 * inflated view.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanlelix.R;

/**
 * Binding for the payment option bottom sheet. Instances come from the static inflate and bind
 * methods.
 */
public abstract class BottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TableRow creditCard;

  @NonNull
  public final TableRow ezipay;

  /**
   * The rows arrive in field-name order, creditCard first; the caller decides which mapped slot
   * supplies each one.
   */
  protected BottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableRow creditCard, TableRow ezipay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditCard = creditCard;
    this.ezipay = ezipay;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; otherwise root just supplies layout
    // parameters.
    return ViewDataBinding.<BottomSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet, null, false, component);
  }

  public static BottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created, which makes the cast match.
    return (BottomSheetBinding)bind(component, view, R.layout.bottom_sheet);
  }
}
