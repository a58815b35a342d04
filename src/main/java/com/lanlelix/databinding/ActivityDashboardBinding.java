/*
 * Holds typed references to the views of the activity_dashboard layout and offers two ways to get
 * them: inflate builds a new view tree from the layout resource, and bind wraps a tree that
 * already exists. Both routes end in the data binding library, which creates the concrete subclass
 * and passes the located views into the protected constructor. The toolbar field is itself a
 * binding for an included layout, and it is linked to this binding so its changes are reported to
 * the parent.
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

import com.synnapps.carouselview.CarouselView;
import com.lanlelix.R;

/**
 * Typed view holder for the activity_dashboard layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final CarouselView banner;

  @NonNull
  public final ImageView bannerReplacement;

  @NonNull
  public final TextView ezipay;

  @NonNull
  public final TextView instantLoan;

  @NonNull
  public final TextView myLoans;

  @NonNull
  public final TextView myRequests;

  /**
   * Binding of the included toolbar layout, not a plain view; the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  protected ActivityDashboardBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      CarouselView banner,
      ImageView bannerReplacement,
      TextView ezipay,
      TextView instantLoan,
      TextView myLoans,
      TextView myRequests,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerReplacement = bannerReplacement;
    this.ezipay = ezipay;
    this.instantLoan = instantLoan;
    this.myLoans = myLoans;
    this.myRequests = myRequests;
    this.toolbar = toolbar;
    // Registering the include as contained lets the toolbar binding report its changes to this
    // parent binding.
    setContainedBinding(this.toolbar);
  }

  /**
   * Uses the process-wide default component. When root is non-null it supplies layout parameters,
   * and attachToRoot decides whether the new tree is added to it.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view is detached and has no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  /**
   * Expects a view inflated from activity_dashboard; the result is cast to this type.
   */
  public static ActivityDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
