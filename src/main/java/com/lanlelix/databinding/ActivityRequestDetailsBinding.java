/*
 * Abstract typed binding for activity_request_details. It holds two included layout bindings,
 * layout_empty_state and toolbar, plus ten direct views, nine TextViews and one LinearLayout. The
 * concrete subclass passes all of them in constructor order, and each include is registered as a
 * contained binding as soon as it is assigned. The static inflate and bind methods build or attach
 * the binding, using DataBindingUtil's default component when none is supplied.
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
 * Typed view holder for the activity_request_details layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivityRequestDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout cardTop;

  /**
   * Binding of the included layout_empty_state layout rather than a plain view.
   */
  @NonNull
  public final LayoutEmptyStateBinding emptyState;

  @NonNull
  public final TextView intrestAmount;

  @NonNull
  public final TextView loanDate;

  @NonNull
  public final TextView loanId;

  @NonNull
  public final TextView processingFee;

  @NonNull
  public final TextView rateOfIntrest;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tenure;

  /**
   * Binding of the included toolbar layout rather than a plain view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView totalAmount;

  protected ActivityRequestDetailsBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView amount,
      LinearLayout cardTop,
      LayoutEmptyStateBinding emptyState,
      TextView intrestAmount,
      TextView loanDate,
      TextView loanId,
      TextView processingFee,
      TextView rateOfIntrest,
      TextView status,
      TextView tenure,
      ToolbarBinding toolbar,
      TextView totalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.cardTop = cardTop;
    this.emptyState = emptyState;
    // Both includes are registered as contained bindings, emptyState here and toolbar below, so
    // neither is rebound as an independent root.
    setContainedBinding(this.emptyState);
    this.intrestAmount = intrestAmount;
    this.loanDate = loanDate;
    this.loanId = loanId;
    this.processingFee = processingFee;
    this.rateOfIntrest = rateOfIntrest;
    this.status = status;
    this.tenure = tenure;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.totalAmount = totalAmount;
  }

  @NonNull
  public static ActivityRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the parent for layout params; with attachToRoot true, the inflated tree is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRequestDetailsBinding>inflateInternal(inflater, R.layout.activity_request_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityRequestDetailsBinding>inflateInternal(inflater, R.layout.activity_request_details, null, false, component);
  }

  public static ActivityRequestDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequestDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which concrete binding to build; the cast assumes the view
    // came from activity_request_details.
    return (ActivityRequestDetailsBinding)bind(component, view, R.layout.activity_request_details);
  }
}
