/*
 * Abstract binding for the no-loans state. It holds two buttons and the LinearLayout that is the
 * layout's root. Its static factories either inflate no_loans or bind an existing view. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated
 * ones, which call ViewDataBinding.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanlelix.R;

/**
 * Binding for the no loans state. Instances come from the static inflate and bind methods.
 */
public abstract class NoLoansBinding extends ViewDataBinding {
  @NonNull
  public final Button apply;

  /**
   * In the concrete subclass this is slot 0, the root view of the layout.
   */
  @NonNull
  public final LinearLayout parentNoLoan;

  @NonNull
  public final Button requestNewLoan;

  protected NoLoansBinding(Object _bindingComponent, View _root, int _localFieldCount, Button apply,
      LinearLayout parentNoLoan, Button requestNewLoan) {
    // The concrete subclass passes a local field count of 0, so no fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.parentNoLoan = parentNoLoan;
    this.requestNewLoan = requestNewLoan;
  }

  @NonNull
  public static NoLoansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static NoLoansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters even when attachToRoot is false.
    return ViewDataBinding.<NoLoansBinding>inflateInternal(inflater, R.layout.no_loans, root, attachToRoot, component);
  }

  @NonNull
  public static NoLoansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoLoansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return ViewDataBinding.<NoLoansBinding>inflateInternal(inflater, R.layout.no_loans, null, false, component);
  }

  public static NoLoansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoLoansBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from no_loans, so the returned binding is this type.
    return (NoLoansBinding)bind(component, view, R.layout.no_loans);
  }
}
