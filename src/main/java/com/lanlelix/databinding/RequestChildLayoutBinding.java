/*
 * Abstract binding for one row of the loan request list, with five text views: amount, date, id,
 * re-apply and status. A subclass constructor fills them once. The static factories inflate
 * request_child_layout or bind an already inflated view. Each overload without a component passes
 * DataBindingUtil's default component to its deprecated twin, which does the work through
 * ViewDataBinding.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanlelix.R;

/**
 * Binding for one row of the loan request list. Instances come from the static inflate and bind
 * methods.
 */
public abstract class RequestChildLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView loanDate;

  @NonNull
  public final TextView loanId;

  @NonNull
  public final TextView reApply;

  @NonNull
  public final TextView status;

  protected RequestChildLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, TextView loanDate, TextView loanId, TextView reApply, TextView status) {
    // The local field count tells ViewDataBinding how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.loanDate = loanDate;
    this.loanId = loanId;
    this.reApply = reApply;
    this.status = status;
  }

  @NonNull
  public static RequestChildLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is taken from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static RequestChildLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the row its layout parameters even when attachToRoot is false, which
    // lets a list adapter attach the row later.
    return ViewDataBinding.<RequestChildLayoutBinding>inflateInternal(inflater, R.layout.request_child_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RequestChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestChildLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated row has no layout parameters until it is added to a container.
    return ViewDataBinding.<RequestChildLayoutBinding>inflateInternal(inflater, R.layout.request_child_layout, null, false, component);
  }

  public static RequestChildLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a request_child_layout inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestChildLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for request_child_layout being this type.
    return (RequestChildLayoutBinding)bind(component, view, R.layout.request_child_layout);
  }
}
