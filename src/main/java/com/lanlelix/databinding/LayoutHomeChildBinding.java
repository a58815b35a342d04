/*
 * Declares the five TextView references of layout_home_child and the static factories that create
 * its binding. Each inflate overload without a component adds DataBindingUtil's default component
 * and forwards to a variant that calls ViewDataBinding.inflateInternal with
 * R.layout.layout_home_child. bind attaches a binding to a view already inflated from that layout.
 * The protected constructor only stores what the concrete subclass found.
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
 * Binding for one row of the loan list. Instances come from the static inflate and bind methods.
 */
public abstract class LayoutHomeChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView loanDate;

  @NonNull
  public final TextView loanId;

  @NonNull
  public final TextView loanStatus;

  @NonNull
  public final TextView payNow;

  /**
   * Parameters arrive in alphabetical order by field name, which differs from the slot numbers the
   * subclass assigns, so the subclass maps each slot to its position here.
   */
  protected LayoutHomeChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, TextView loanDate, TextView loanId, TextView loanStatus, TextView payNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.loanDate = loanDate;
    this.loanId = loanId;
    this.loanStatus = loanStatus;
    this.payNow = payNow;
  }

  @NonNull
  public static LayoutHomeChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static LayoutHomeChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeChildBinding>inflateInternal(inflater, R.layout.layout_home_child, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, giving a detached view that the caller must add to a
    // container.
    return ViewDataBinding.<LayoutHomeChildBinding>inflateInternal(inflater, R.layout.layout_home_child, null, false, component);
  }

  public static LayoutHomeChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHomeChildBinding)bind(component, view, R.layout.layout_home_child);
  }
}
