/*
 * Exposes the views of dialog_add_credit_debit_card, two ImageViews, two EditTexts and a Button,
 * as final fields set once by the protected constructor. It also offers static factories that
 * inflate the layout or bind an existing view tree. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which do the
 * work through inflateInternal or the inherited bind with this layout's id.
 */
package com.app.ezeepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.ezeepay.R;

/**
 * Binding for the dialog that adds a credit or debit card. Instances come from the static inflate
 * and bind methods.
 */
public abstract class DialogAddCreditDebitCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icCloseDialog;

  /**
   * Only the reference is held here; this class sets no input type or length on the field.
   */
  @NonNull
  public final EditText idCardFirst6Digits;

  @NonNull
  public final ImageView idCardImg;

  @NonNull
  public final EditText idCardLast4Digits;

  @NonNull
  public final Button submit;

  /**
   * Parameters are in field-name order; DialogAddCreditDebitCardBindingImpl casts each view from
   * its slot and passes it in this order, so idCardImg comes before idCardLast4Digits.
   */
  protected DialogAddCreditDebitCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icCloseDialog, EditText idCardFirst6Digits,
      ImageView idCardImg, EditText idCardLast4Digits, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icCloseDialog = icCloseDialog;
    this.idCardFirst6Digits = idCardFirst6Digits;
    this.idCardImg = idCardImg;
    this.idCardLast4Digits = idCardLast4Digits;
    this.submit = submit;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters and the view
   * is not added to it.
   */
  @NonNull
  public static DialogAddCreditDebitCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static DialogAddCreditDebitCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddCreditDebitCardBinding>inflateInternal(inflater, R.layout.dialog_add_credit_debit_card, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddCreditDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddCreditDebitCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAddCreditDebitCardBinding>inflateInternal(inflater, R.layout.dialog_add_credit_debit_card, null, false, component);
  }

  /**
   * Binds a view tree already inflated from dialog_add_credit_debit_card; nothing is inflated.
   */
  public static DialogAddCreditDebitCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddCreditDebitCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddCreditDebitCardBinding)bind(component, view, R.layout.dialog_add_credit_debit_card);
  }
}
