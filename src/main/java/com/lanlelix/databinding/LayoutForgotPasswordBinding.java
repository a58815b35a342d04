/*
 * Declares the views of layout_forgot_password: two heading texts, three TextInputLayouts, an
 * email EditText and the binding of the included yellow_button layout. It also provides the static
 * factories. Inflate overloads without a component pass DataBindingUtil's default one to the
 * overloads that call ViewDataBinding.inflateInternal with R.layout.layout_forgot_password, and
 * bind wraps an existing view of that layout. The protected constructor stores each reference and
 * ties the included binding to this one.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.lanlelix.R;

/**
 * Binding for the forgot and reset password form. Instances come from the static inflate and bind
 * methods.
 */
public abstract class LayoutForgotPasswordBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included yellow_button layout rather than a view; its views are
   * reached through that binding.
   */
  @NonNull
  public final YellowButtonBinding actionBarButton;

  @NonNull
  public final TextInputLayout confirmPassTi;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final TextInputLayout emailTi;

  @NonNull
  public final TextInputLayout passTi;

  @NonNull
  public final TextView subHeading;

  @NonNull
  public final TextView topHeading;

  protected LayoutForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YellowButtonBinding actionBarButton, TextInputLayout confirmPassTi, EditText emailEt,
      TextInputLayout emailTi, TextInputLayout passTi, TextView subHeading, TextView topHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarButton = actionBarButton;
    // Links the include to this binding as its container, so work on the include is coordinated
    // through this parent.
    setContainedBinding(this.actionBarButton);
    this.confirmPassTi = confirmPassTi;
    this.emailEt = emailEt;
    this.emailTi = emailTi;
    this.passTi = passTi;
    this.subHeading = subHeading;
    this.topHeading = topHeading;
  }

  @NonNull
  public static LayoutForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static LayoutForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutForgotPasswordBinding>inflateInternal(inflater, R.layout.layout_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutForgotPasswordBinding>inflateInternal(inflater, R.layout.layout_forgot_password, null, false, component);
  }

  public static LayoutForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is required since ViewDataBinding.bind returns the base type; the layout id selects
    // which binding is created.
    return (LayoutForgotPasswordBinding)bind(component, view, R.layout.layout_forgot_password);
  }
}
