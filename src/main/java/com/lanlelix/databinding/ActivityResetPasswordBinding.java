/*
 * Keeps typed references for the reset-password screen: the binding of the included
 * forgot-password layout and the back image. The static inflate overloads build the screen from
 * R.layout.activity_reset_password, and the bind overloads wrap a view already inflated from it.
 * Both go through the AndroidX data binding library, which creates the concrete subclass and hands
 * the views it found to the protected constructor.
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
 * Typed view holder for the activity_reset_password layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout rather than a view, and its own views are reached
   * through it.
   */
  @NonNull
  public final LayoutForgotPasswordBinding forgotPasswordLayout;

  @NonNull
  public final ImageView layoutBack;

  protected ActivityResetPasswordBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LayoutForgotPasswordBinding forgotPasswordLayout,
      ImageView layoutBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotPasswordLayout = forgotPasswordLayout;
    // Makes this binding the include's container, so the include's rebind requests go through this
    // parent.
    setContainedBinding(this.forgotPasswordLayout);
    this.layoutBack = layoutBack;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root comes back detached for the caller to attach.
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
