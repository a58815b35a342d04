/*
 * Exposes the views of the activity_login layout as typed fields, and provides the ways to get
 * them: inflating the layout fresh or attaching to a view tree that already exists. Every inflate
 * and bind overload ends in one of two ViewDataBinding helpers called with
 * R.layout.activity_login. The short overloads only fill in the default binding component before
 * delegating. The nested login layout is held as its own binding and is registered with this one
 * in the constructor.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelix.R;

/**
 * Typed view holder for the activity_login layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout loginContainer;

  @NonNull
  public final LayoutLoginBinding loginLayout;

  @NonNull
  public final Toolbar toolBar;

  protected ActivityLoginBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      FrameLayout loginContainer,
      LayoutLoginBinding loginLayout,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginContainer = loginContainer;
    this.loginLayout = loginLayout;
    // Registers the include as contained by this binding, so the include's rebind requests are
    // routed through this binding instead of being scheduled separately.
    setContainedBinding(this.loginLayout);
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so any DataBindingComponent set globally
    // there applies to this inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root comes back unattached, and its XML layout params are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree that was already inflated from activity_login instead of inflating a
    // new one.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
