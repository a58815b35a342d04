/*
 * Abstract typed binding for activity_register that holds the included yellow_button binding and
 * eleven direct views, including a ScrollView and an AutoCompleteTextView. The concrete subclass
 * supplies these objects in constructor order, and the include is registered as a contained
 * binding straight after it is assigned. The static inflate and bind methods create or attach the
 * binding, substituting DataBindingUtil's default component when none is given.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelix.R;

/**
 * Typed view holder for the activity_register layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Binding of the included yellow_button layout, not a plain view; the concrete subclass sets its
   * title during executeBindings.
   */
  @NonNull
  public final YellowButtonBinding actionBarButton;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final EditText edConfirmPassword;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView layoutBack;

  @NonNull
  public final AutoCompleteTextView locationInput;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final ImageView updateProfilePic;

  protected ActivityRegisterBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      YellowButtonBinding actionBarButton,
      TextView countryCode,
      EditText edConfirmPassword,
      EditText edEmail,
      EditText edName,
      EditText edPassword,
      EditText edPhone,
      ImageView layoutBack,
      AutoCompleteTextView locationInput,
      ImageView profilePic,
      ScrollView scroll,
      ImageView updateProfilePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarButton = actionBarButton;
    // Registering right after assignment marks this binding as the include's container, so the
    // include is rebound as a child rather than as an independent root.
    setContainedBinding(this.actionBarButton);
    this.countryCode = countryCode;
    this.edConfirmPassword = edConfirmPassword;
    this.edEmail = edEmail;
    this.edName = edName;
    this.edPassword = edPassword;
    this.edPhone = edPhone;
    this.layoutBack = layoutBack;
    this.locationInput = locationInput;
    this.profilePic = profilePic;
    this.scroll = scroll;
    this.updateProfilePic = updateProfilePic;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the parent for layout params; with attachToRoot true, the inflated tree is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which concrete binding to build; the cast assumes the view
    // came from activity_register.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
