/*
 * Gives typed, final access to the loan details screen: twenty-one TextViews, two LinearLayout
 * containers, and two included bindings, ToolbarBinding and LayoutEmptyStateBinding. Creation goes
 * through the static methods. The short inflate and bind overloads pass DataBindingUtil's default
 * component to the deprecated ones, which name R.layout.activity_loan_details so the library can
 * build the concrete subclass. That subclass then fills every field through the protected
 * constructor.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelix.R;

/**
 * Typed view holder for the activity_loan_details layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivityLoanDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout cardBottom;

  @NonNull
  public final LinearLayout cardTop;

  @NonNull
  public final TextView currentEmiNumber;

  @NonNull
  public final TextView currentPayableAmount;

  @NonNull
  public final TextView emiDueDate;

  @NonNull
  public final TextView emiDueDatePlaceholder;

  @NonNull
  public final TextView emiNumber;

  @NonNull
  public final TextView emiPayed;

  @NonNull
  public final LayoutEmptyStateBinding emptyState;

  @NonNull
  public final TextView intrestAmount;

  @NonNull
  public final TextView loanDate;

  @NonNull
  public final TextView loanId;

  @NonNull
  public final TextView loanStatus;

  @NonNull
  public final TextView processingFee;

  @NonNull
  public final TextView rateOfIntrest;

  @NonNull
  public final TextView sendReport;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tenure;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final TextView transactionDate;

  @NonNull
  public final TextView viewAll;

  /**
   * Twenty-five values arrive in field-name order. The count passed to the base class is how many
   * includes it observes, two here.
   */
  protected ActivityLoanDetailsBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView amount,
      LinearLayout cardBottom,
      LinearLayout cardTop,
      TextView currentEmiNumber,
      TextView currentPayableAmount,
      TextView emiDueDate,
      TextView emiDueDatePlaceholder,
      TextView emiNumber,
      TextView emiPayed,
      LayoutEmptyStateBinding emptyState,
      TextView intrestAmount,
      TextView loanDate,
      TextView loanId,
      TextView loanStatus,
      TextView processingFee,
      TextView rateOfIntrest,
      TextView sendReport,
      TextView status,
      TextView tenure,
      ToolbarBinding toolbar,
      TextView totalAmount,
      TextView transactionAmount,
      TextView transactionDate,
      TextView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.cardBottom = cardBottom;
    this.cardTop = cardTop;
    this.currentEmiNumber = currentEmiNumber;
    this.currentPayableAmount = currentPayableAmount;
    this.emiDueDate = emiDueDate;
    this.emiDueDatePlaceholder = emiDueDatePlaceholder;
    this.emiNumber = emiNumber;
    this.emiPayed = emiPayed;
    this.emptyState = emptyState;
    // Links the empty-state include to this parent so its rebind requests pass through here.
    setContainedBinding(this.emptyState);
    this.intrestAmount = intrestAmount;
    this.loanDate = loanDate;
    this.loanId = loanId;
    this.loanStatus = loanStatus;
    this.processingFee = processingFee;
    this.rateOfIntrest = rateOfIntrest;
    this.sendReport = sendReport;
    this.status = status;
    this.tenure = tenure;
    this.toolbar = toolbar;
    // The toolbar is linked the same way; these two includes are the only contained bindings among
    // the fields.
    setContainedBinding(this.toolbar);
    this.totalAmount = totalAmount;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
    this.viewAll = viewAll;
  }

  @NonNull
  public static ActivityLoanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only given layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the library creates this layout's binding, returned already typed by
    // the generic call.
    return ViewDataBinding.<ActivityLoanDetailsBinding>inflateInternal(inflater, R.layout.activity_loan_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoanDetailsBinding>inflateInternal(inflater, R.layout.activity_loan_details, null, false, component);
  }

  public static ActivityLoanDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoanDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_loan_details tree for the cast to hold.
    return (ActivityLoanDetailsBinding)bind(component, view, R.layout.activity_loan_details);
  }
}
