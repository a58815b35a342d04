/*
 * Declares typed references to the two text views of layout_countrycode and the static entry
 * points that create a binding for it. Each inflate overload without a component argument fills in
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * calls ViewDataBinding.inflateInternal with R.layout.layout_countrycode, and bind works the same
 * way over an existing view. The concrete subclass supplies the views through the protected
 * constructor.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanlelix.R;

/**
 * Binding for one row of the country code list. Instances come from the static inflate and bind
 * methods.
 */
public abstract class LayoutCountrycodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView isdCode;

  /**
   * Subclasses pass the views they located in the inflated tree; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected LayoutCountrycodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countryName, TextView isdCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryName = countryName;
    this.isdCode = isdCode;
  }

  @NonNull
  public static LayoutCountrycodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static LayoutCountrycodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCountrycodeBinding>inflateInternal(inflater, R.layout.layout_countrycode, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCountrycodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCountrycodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<LayoutCountrycodeBinding>inflateInternal(inflater, R.layout.layout_countrycode, null, false, component);
  }

  public static LayoutCountrycodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCountrycodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_countrycode; the layout id
    // tells ViewDataBinding which binding to build.
    return (LayoutCountrycodeBinding)bind(component, view, R.layout.layout_countrycode);
  }
}
