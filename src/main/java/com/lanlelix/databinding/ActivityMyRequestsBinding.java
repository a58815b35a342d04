/*
 * Exposes the views of the activity_my_requests layout as typed fields. These are the request
 * list, the swipe-to-refresh wrapper around it, and two nested layouts, the toolbar and the
 * empty-state view, each held as its own binding. All inflate and bind overloads end in one of two
 * ViewDataBinding helpers called with R.layout.activity_my_requests. The shorter overloads only
 * supply the default binding component. The constructor links both includes to this binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanlelix.R;

/**
 * Typed view holder for the activity_my_requests layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivityMyRequestsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEmptyStateBinding emptyState;

  @NonNull
  public final RecyclerView rvRequest;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarBinding toolbar;

  protected ActivityMyRequestsBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LayoutEmptyStateBinding emptyState,
      RecyclerView rvRequest,
      SwipeRefreshLayout swipeRefresh,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    // Linking the include makes its rebind requests go through this binding; the toolbar is linked
    // the same way below.
    setContainedBinding(this.emptyState);
    this.rvRequest = rvRequest;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityMyRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, so the deprecated four-argument form does
    // the actual work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyRequestsBinding>inflateInternal(inflater, R.layout.activity_my_requests, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, without layout params
    // taken from a container.
    return ViewDataBinding.<ActivityMyRequestsBinding>inflateInternal(inflater, R.layout.activity_my_requests, null, false, component);
  }

  public static ActivityMyRequestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyRequestsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that was already inflated from activity_my_requests rather than inflating
    // it again.
    return (ActivityMyRequestsBinding)bind(component, view, R.layout.activity_my_requests);
  }
}
