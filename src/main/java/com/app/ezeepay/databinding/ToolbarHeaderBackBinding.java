/*
 * Abstract binding for toolbar_header_back that exposes its Toolbar; ToolbarHeaderBackBindingImpl
 * fills toolBar through the protected constructor. Every inflate overload ends in inflateInternal
 * with that layout id, and both bind overloads end in the base bind with it. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.app.ezeepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.ezeepay.R;

/**
 * Binding for the toolbar with a back navigation icon. Instances come from the static inflate and
 * bind methods.
 */
public abstract class ToolbarHeaderBackBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolBar;

  protected ToolbarHeaderBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolBar) {
    // _localFieldCount is the number of observed fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
  }

  @NonNull
  public static ToolbarHeaderBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static ToolbarHeaderBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ToolbarHeaderBackBinding>inflateInternal(inflater, R.layout.toolbar_header_back, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarHeaderBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarHeaderBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the toolbar is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<ToolbarHeaderBackBinding>inflateInternal(inflater, R.layout.toolbar_header_back, null, false, component);
  }

  public static ToolbarHeaderBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarHeaderBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a toolbar_header_back view that is already inflated instead of inflating a new one.
    return (ToolbarHeaderBackBinding)bind(component, view, R.layout.toolbar_header_back);
  }
}
