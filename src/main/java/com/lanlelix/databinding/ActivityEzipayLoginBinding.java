/*
 * Holds typed references to the views of the activity_ezipay_login layout: a close icon and an
 * included login layout that has its own binding. Callers get an instance either by inflating the
 * layout resource or by binding an existing view tree. In both cases the data binding library
 * builds the concrete subclass, which fills these fields through the protected constructor.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelix.R;

/**
 * Typed view holder for the activity_ezipay_login layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivityEzipayLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCross;

  /**
   * Binding of the included layout_login file; its input views are reached through it, not through
   * this class.
   */
  @NonNull
  public final LayoutLoginBinding loginLayout;

  protected ActivityEzipayLoginBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageView ivCross,
      LayoutLoginBinding loginLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCross = ivCross;
    this.loginLayout = loginLayout;
    // Linking the include as contained makes its changes reach this parent binding.
    setContainedBinding(this.loginLayout);
  }

  /**
   * Uses the default component. A non-null root supplies layout parameters, and attachToRoot
   * decides whether the tree is added to it.
   */
  @NonNull
  public static ActivityEzipayLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEzipayLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEzipayLoginBinding>inflateInternal(inflater, R.layout.activity_ezipay_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is detached.
   */
  @NonNull
  public static ActivityEzipayLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEzipayLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEzipayLoginBinding>inflateInternal(inflater, R.layout.activity_ezipay_login, null, false, component);
  }

  /**
   * Expects a view inflated from activity_ezipay_login; the result is cast to this type.
   */
  public static ActivityEzipayLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEzipayLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEzipayLoginBinding)bind(component, view, R.layout.activity_ezipay_login);
  }
}
