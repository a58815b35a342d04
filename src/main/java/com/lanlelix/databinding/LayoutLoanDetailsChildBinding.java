/*
 * Abstract binding for one loan transaction row. It holds seven view references, which a subclass
 * constructor fills once. Its static factories either inflate layout_loan_details_child or bind a
 * view that is already inflated. Each overload without a component passes DataBindingUtil's
 * default component to its deprecated twin, and that twin does the work through ViewDataBinding.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanlelix.R;

/**
 * Binding for one row of the loan transactions list. Instances come from the static inflate and
 * bind methods.
 */
public abstract class LayoutLoanDetailsChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView emiNumber;

  @NonNull
  public final ImageView failed;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lastRow;

  @NonNull
  public final ImageView processing;

  @NonNull
  public final ImageView sucess;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final TextView transactionDate;

  protected LayoutLoanDetailsChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emiNumber, ImageView failed, View lastRow,
      ImageView processing, ImageView sucess, TextView transactionAmount,
      TextView transactionDate) {
    // The local field count sizes the observable-field tracking in ViewDataBinding. The concrete
    // subclass for this layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emiNumber = emiNumber;
    this.failed = failed;
    this.lastRow = lastRow;
    this.processing = processing;
    this.sucess = sucess;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
  }

  @NonNull
  public static LayoutLoanDetailsChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static LayoutLoanDetailsChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, a non-null root still gives the inflated view its layout
    // parameters, as LayoutInflater does.
    return ViewDataBinding.<LayoutLoanDetailsChildBinding>inflateInternal(inflater, R.layout.layout_loan_details_child, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoanDetailsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoanDetailsChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the new root view gets no layout parameters from a parent until
    // it is added somewhere.
    return ViewDataBinding.<LayoutLoanDetailsChildBinding>inflateInternal(inflater, R.layout.layout_loan_details_child, null, false, component);
  }

  public static LayoutLoanDetailsChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoanDetailsChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_loan_details_child. The cast assumes the binding created for
    // that layout id is of this type.
    return (LayoutLoanDetailsChildBinding)bind(component, view, R.layout.layout_loan_details_child);
  }
}
