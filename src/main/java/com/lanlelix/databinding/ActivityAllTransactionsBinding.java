/*
 * Declares typed fields for the activity_all_transactions layout, a RecyclerView plus included
 * toolbar and empty-state bindings, and the static entry points that create instances. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_all_transactions, and bind works on an existing view of that same layout id.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlelix.R;

/**
 * Typed view holder for the activity_all_transactions layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivityAllTransactionsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEmptyStateBinding emptyState;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final ToolbarBinding toolbar;

  protected ActivityAllTransactionsBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LayoutEmptyStateBinding emptyState,
      RecyclerView rvDetails,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    // Registering the include as a contained binding ties it to this parent, so rebind requests
    // from the include go through this binding.
    setContainedBinding(this.emptyState);
    this.rvDetails = rvDetails;
    // rvDetails is a plain view rather than a binding, so it needs no registration.
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityAllTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules; with a null root the view gets no parent
    // layout params.
    return ViewDataBinding.<ActivityAllTransactionsBinding>inflateInternal(inflater, R.layout.activity_all_transactions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityAllTransactionsBinding>inflateInternal(inflater, R.layout.activity_all_transactions, null, false, component);
  }

  public static ActivityAllTransactionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllTransactionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_all_transactions.
    return (ActivityAllTransactionsBinding)bind(component, view, R.layout.activity_all_transactions);
  }
}
