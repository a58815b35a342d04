/*
 * Exposes three TextViews of the show_balance layout as final fields set once through the
 * protected constructor. It also offers static factories that inflate the layout or bind an
 * existing view tree. Overloads without a component fetch DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated overloads, which call inflateInternal or the inherited bind with
 * the show_balance layout id.
 */
package com.app.ezeepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.ezeepay.R;

/**
 * Binding for the balance header. Instances come from the static inflate and bind methods.
 */
public abstract class ShowBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView showBalanceCurrencySymbolTv;

  @NonNull
  public final TextView showBalanceHeaderBalanceTv;

  @NonNull
  public final TextView showBalancePassbookTv;

  /**
   * Arguments must come in the order showBalanceCurrencySymbolTv, showBalanceHeaderBalanceTv,
   * showBalancePassbookTv; the fields are final, so these are their only values.
   */
  protected ShowBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView showBalanceCurrencySymbolTv, TextView showBalanceHeaderBalanceTv,
      TextView showBalancePassbookTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showBalanceCurrencySymbolTv = showBalanceCurrencySymbolTv;
    this.showBalanceHeaderBalanceTv = showBalanceHeaderBalanceTv;
    this.showBalancePassbookTv = showBalancePassbookTv;
  }

  /**
   * root may be null; the new view joins root only when root is non-null and attachToRoot is true.
   */
  @NonNull
  public static ShowBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static ShowBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShowBalanceBinding>inflateInternal(inflater, R.layout.show_balance, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ShowBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShowBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShowBalanceBinding>inflateInternal(inflater, R.layout.show_balance, null, false, component);
  }

  /**
   * Binds a view already inflated from show_balance; the cast in the deprecated overload assumes
   * that layout.
   */
  public static ShowBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShowBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShowBalanceBinding)bind(component, view, R.layout.show_balance);
  }
}
