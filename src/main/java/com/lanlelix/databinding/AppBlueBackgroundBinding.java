/*
 * Gives typed access to the inflated app_blue_background layout, which exposes no views or
 * variables beyond its root. Each inflate overload either supplies the default component from
 * DataBindingUtil or passes the given one, with the layout id, to the library's inflateInternal.
 * bind wraps a view already inflated from that layout.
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
 * Binding for the blue background. Instances come from the static inflate and bind methods.
 */
public abstract class AppBlueBackgroundBinding extends ViewDataBinding {
  /**
   * Only forwards the root and the number of observed fields to ViewDataBinding, as the layout has
   * no named views.
   */
  protected AppBlueBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AppBlueBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static AppBlueBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBlueBackgroundBinding>inflateInternal(inflater, R.layout.app_blue_background, root, attachToRoot, component);
  }

  @NonNull
  public static AppBlueBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBlueBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the returned hierarchy is not attached anywhere.
    return ViewDataBinding.<AppBlueBackgroundBinding>inflateInternal(inflater, R.layout.app_blue_background, null, false, component);
  }

  public static AppBlueBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBlueBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class the library creates, which makes the cast match.
    return (AppBlueBackgroundBinding)bind(component, view, R.layout.app_blue_background);
  }
}
