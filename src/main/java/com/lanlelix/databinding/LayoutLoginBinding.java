/*
 * Abstract binding for the login form. Besides its plain views, it holds the binding of an
 * included yellow_button layout and registers that binding as its child during construction. The
 * static factories inflate layout_login or bind an existing view. Each overload without a
 * component supplies DataBindingUtil's default component to the deprecated overload, which calls
 * ViewDataBinding.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanlelix.R;

/**
 * Binding for the login form. Instances come from the static inflate and bind methods.
 */
public abstract class LayoutLoginBinding extends ViewDataBinding {
  /**
   * A binding object, not a view. Its own root sits inside this layout, and its views are reached
   * through its fields.
   */
  @NonNull
  public final YellowButtonBinding actionBarButton;

  @NonNull
  public final TextView createAccount;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final TextView headingBlue;

  /**
   * In the concrete subclass this is slot 0, the root view of the layout.
   */
  @NonNull
  public final ScrollView scroll;

  protected LayoutLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YellowButtonBinding actionBarButton, TextView createAccount, EditText edEmail,
      EditText edPassword, TextView forgotPassword, TextView headingBlue, ScrollView scroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarButton = actionBarButton;
    // Marks this binding as the include's container. A rebind the button requests is then routed
    // through this binding instead of being scheduled on its own.
    setContainedBinding(this.actionBarButton);
    this.createAccount = createAccount;
    this.edEmail = edEmail;
    this.edPassword = edPassword;
    this.forgotPassword = forgotPassword;
    this.headingBlue = headingBlue;
    this.scroll = scroll;
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. With false, a non-null root still
    // supplies its layout parameters.
    return ViewDataBinding.<LayoutLoginBinding>inflateInternal(inflater, R.layout.layout_login, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the ScrollView root gets no layout parameters from a
    // container.
    return ViewDataBinding.<LayoutLoginBinding>inflateInternal(inflater, R.layout.layout_login, null, false, component);
  }

  public static LayoutLoginBinding bind(@NonNull View view) {
    // The view passed in must be the root of a layout_login inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding ViewDataBinding creates for layout_login is of this type.
    return (LayoutLoginBinding)bind(component, view, R.layout.layout_login);
  }
}
