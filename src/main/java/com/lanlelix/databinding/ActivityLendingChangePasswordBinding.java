/*
 * Exposes the change-password screen's views as final fields: three EditTexts, a TextView, an
 * update button and an included toolbar binding. It also supplies the static ways to create the
 * binding. The overloads without a component fall through to component-taking ones using
 * DataBindingUtil's default component. Those name R.layout.activity_lending_change_password so the
 * library builds the matching concrete subclass, which then calls the protected constructor.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelix.R;

/**
 * Typed view holder for the activity_lending_change_password layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivityLendingChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText edConfirmPassword;

  @NonNull
  public final EditText edNewPassword;

  @NonNull
  public final EditText edOldPassword;

  @NonNull
  public final TextView oldPasswordPlaceHolder;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Parameters follow alphabetical field order, not layout order. The count passed on is the
   * number of includes the base class observes, one here.
   */
  protected ActivityLendingChangePasswordBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      Button btnUpdate,
      EditText edConfirmPassword,
      EditText edNewPassword,
      EditText edOldPassword,
      TextView oldPasswordPlaceHolder,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.edConfirmPassword = edConfirmPassword;
    this.edNewPassword = edNewPassword;
    this.edOldPassword = edOldPassword;
    this.oldPasswordPlaceHolder = oldPasswordPlaceHolder;
    this.toolbar = toolbar;
    // Links the toolbar include to this parent so its rebind requests run through this binding.
    // The other five fields are plain views and need no such link.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityLendingChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used only for layout parameters unless attachToRoot is true, in which case the
    // inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLendingChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLendingChangePasswordBinding>inflateInternal(inflater, R.layout.activity_lending_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLendingChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLendingChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLendingChangePasswordBinding>inflateInternal(inflater, R.layout.activity_lending_change_password, null, false, component);
  }

  public static ActivityLendingChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLendingChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_lending_change_password; the cast
    // relies on that.
    return (ActivityLendingChangePasswordBinding)bind(component, view, R.layout.activity_lending_change_password);
  }
}
