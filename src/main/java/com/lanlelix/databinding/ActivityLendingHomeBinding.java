/*
 * Gives typed access to the loan home screen's views: a RecyclerView inside a SwipeRefreshLayout,
 * two buttons, and three included bindings for a toolbar, an empty state and a no-loans view. The
 * short inflate and bind overloads pass DataBindingUtil's default component to their deprecated
 * twins. Those twins pass R.layout.activity_lending_home to the library so it can construct the
 * concrete subclass through the protected constructor.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanlelix.R;

/**
 * Typed view holder for the activity_lending_home layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivityLendingHomeBinding extends ViewDataBinding {
  @NonNull
  public final Button apply;

  @NonNull
  public final LayoutEmptyStateBinding emptyState;

  @NonNull
  public final RecyclerView homeRV;

  @NonNull
  public final NoLoansBinding noLoans;

  @NonNull
  public final Button requestNewLoan;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Parameters come in field-name order. The local field count tells the base class how many
   * includes to observe, three here.
   */
  protected ActivityLendingHomeBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      Button apply,
      LayoutEmptyStateBinding emptyState,
      RecyclerView homeRV,
      NoLoansBinding noLoans,
      Button requestNewLoan,
      SwipeRefreshLayout swipeRefresh,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apply = apply;
    this.emptyState = emptyState;
    // Each include is linked right after it is assigned, so its rebind requests go through this
    // parent.
    setContainedBinding(this.emptyState);
    this.homeRV = homeRV;
    this.noLoans = noLoans;
    setContainedBinding(this.noLoans);
    this.requestNewLoan = requestNewLoan;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    // There are three such calls, one per include; the plain views such as homeRV and swipeRefresh
    // need none.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityLendingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLendingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLendingHomeBinding>inflateInternal(inflater, R.layout.activity_lending_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLendingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root stands alone.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLendingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLendingHomeBinding>inflateInternal(inflater, R.layout.activity_lending_home, null, false, component);
  }

  public static ActivityLendingHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLendingHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from activity_lending_home for the cast to match.
    return (ActivityLendingHomeBinding)bind(component, view, R.layout.activity_lending_home);
  }
}
