/*
 * Binding type for the activity_nav_menu layout that exposes no view fields, so it is used only
 * through its inflate and bind entry points. The short overloads supply DataBindingUtil's default
 * component and defer to the deprecated forms. Those forms call ViewDataBinding's inflate or bind
 * helper with R.layout.activity_nav_menu.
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
 * Typed view holder for the activity_nav_menu layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivityNavMenuBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; there are no child views or includes to store.
   */
  protected ActivityNavMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityNavMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNavMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with a null root, no parent
    // layout params apply.
    return ViewDataBinding.<ActivityNavMenuBinding>inflateInternal(inflater, R.layout.activity_nav_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNavMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNavMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNavMenuBinding>inflateInternal(inflater, R.layout.activity_nav_menu, null, false, component);
  }

  public static ActivityNavMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNavMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view tree that was already inflated from activity_nav_menu instead of inflating
    // one.
    return (ActivityNavMenuBinding)bind(component, view, R.layout.activity_nav_menu);
  }
}
