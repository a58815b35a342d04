/*
 * Holds typed references for the activity_bank_details layout: a Spinner, two EditTexts, two
 * Buttons, and included toolbar and noInternet bindings. The constructor stores each view and
 * registers the two includes as contained bindings. The static inflate and bind methods produce
 * instances for R.layout.activity_bank_details through ViewDataBinding.inflateInternal or bind.
 * The overloads without a component add DataBindingUtil's default component and delegate to the
 * deprecated ones.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelix.R;

/**
 * Typed view holder for the activity_bank_details layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivityBankDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edAccountNumber;

  @NonNull
  public final EditText edBankName;

  @NonNull
  public final LayoutEmptyStateBinding noInternet;

  @NonNull
  public final Spinner spinBankName;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Parameters come in alphabetical field order. A subclass must pass its mapped views in exactly
   * this order: two Buttons and two EditTexts share types, so a swap compiles but wires the wrong
   * view.
   */
  protected ActivityBankDetailsBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      Button btnCancel,
      Button btnSave,
      EditText edAccountNumber,
      EditText edBankName,
      LayoutEmptyStateBinding noInternet,
      Spinner spinBankName,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edAccountNumber = edAccountNumber;
    this.edBankName = edBankName;
    this.noInternet = noInternet;
    // noInternet has type LayoutEmptyStateBinding, so it is an instance of the empty-state
    // include; registering it makes it a child of this binding.
    setContainedBinding(this.noInternet);
    this.spinBankName = spinBankName;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant, both with the fixed layout id.
    return ViewDataBinding.<ActivityBankDetailsBinding>inflateInternal(inflater, R.layout.activity_bank_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null parent and no attachment.
    return ViewDataBinding.<ActivityBankDetailsBinding>inflateInternal(inflater, R.layout.activity_bank_details, null, false, component);
  }

  public static ActivityBankDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view of this layout via the library's bind lookup.
    return (ActivityBankDetailsBinding)bind(component, view, R.layout.activity_bank_details);
  }
}
