/*
 * Holds typed references to the views of the activity_ezipay_payment_reciept layout. These are a
 * pay button, a top image, a total amount text, and two included layouts with their own bindings:
 * a toolbar and one built from activity_loan_details. Instances come from inflating the layout
 * resource or from binding an existing tree. The library creates the concrete subclass, whose
 * constructor assigns the fields and links both includes to this binding.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelix.R;

/**
 * Typed view holder for the activity_ezipay_payment_reciept layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivityEzipayPaymentRecieptBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  /**
   * Binding of an included activity_loan_details layout; its views are reached through it.
   */
  @NonNull
  public final ActivityLoanDetailsBinding layout_2;

  /**
   * Binding of the included toolbar layout.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView totalPayableAmount;

  protected ActivityEzipayPaymentRecieptBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      Button btnPay,
      ActivityLoanDetailsBinding layout_2,
      ToolbarBinding toolbar,
      ImageView topImage,
      TextView totalPayableAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.layout_2 = layout_2;
    // Each include is registered as contained right after it is assigned, so both report their
    // changes to this parent.
    setContainedBinding(this.layout_2);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.topImage = topImage;
    this.totalPayableAmount = totalPayableAmount;
  }

  /**
   * Uses the default component. A non-null root supplies layout parameters, and attachToRoot
   * decides whether the tree is added to it.
   */
  @NonNull
  public static ActivityEzipayPaymentRecieptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEzipayPaymentRecieptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEzipayPaymentRecieptBinding>inflateInternal(inflater, R.layout.activity_ezipay_payment_reciept, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is a detached tree.
   */
  @NonNull
  public static ActivityEzipayPaymentRecieptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEzipayPaymentRecieptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEzipayPaymentRecieptBinding>inflateInternal(inflater, R.layout.activity_ezipay_payment_reciept, null, false, component);
  }

  /**
   * Expects a view inflated from activity_ezipay_payment_reciept; the result is cast to this type.
   */
  public static ActivityEzipayPaymentRecieptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEzipayPaymentRecieptBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEzipayPaymentRecieptBinding)bind(component, view, R.layout.activity_ezipay_payment_reciept);
  }
}
