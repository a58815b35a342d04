/*
 * Abstract binding for toolbar_notification that exposes its icBackButton ImageView and
 * titleNotification TextView. The protected constructor sets both once, and
 * ToolbarNotificationBindingImpl calls it with the mapped views. Each inflate overload ends in
 * inflateInternal with R.layout.toolbar_notification and each bind overload ends in the base bind;
 * the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.app.ezeepay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.ezeepay.R;

/**
 * Binding for the notification screen toolbar. Instances come from the static inflate and bind
 * methods.
 */
public abstract class ToolbarNotificationBinding extends ViewDataBinding {
  /**
   * Comes from the view with id ic_back_button, which is slot 1 in the Impl.
   */
  @NonNull
  public final ImageView icBackButton;

  /**
   * Comes from title_notification, which is slot 2.
   */
  @NonNull
  public final TextView titleNotification;

  protected ToolbarNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icBackButton, TextView titleNotification) {
    // Passes the observed-field count on; the Impl gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.icBackButton = icBackButton;
    this.titleNotification = titleNotification;
  }

  @NonNull
  public static ToolbarNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static ToolbarNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root gives only layout parameters; with true, the toolbar is also
    // added to root.
    return ViewDataBinding.<ToolbarNotificationBinding>inflateInternal(inflater, R.layout.toolbar_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the view carries no parent layout parameters.
    return ViewDataBinding.<ToolbarNotificationBinding>inflateInternal(inflater, R.layout.toolbar_notification, null, false, component);
  }

  public static ToolbarNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a toolbar_notification view that is already inflated rather than inflating one.
    return (ToolbarNotificationBinding)bind(component, view, R.layout.toolbar_notification);
  }
}
