/*
 * Abstract binding for one row of the lending notification list, with three text views. A subclass
 * constructor fills the views once. The static factories either inflate layout_notification_child
 * or bind an already inflated view. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which do the work through ViewDataBinding.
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
 * Binding for one row of the lending notification list. Instances come from the static inflate and
 * bind methods.
 */
public abstract class LayoutNotificationChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationId;

  @NonNull
  public final TextView notificationText;

  protected LayoutNotificationChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView notificationDate, TextView notificationId,
      TextView notificationText) {
    // The local field count tells ViewDataBinding how many observed fields to track. The concrete
    // subclass for this layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationDate = notificationDate;
    this.notificationId = notificationId;
    this.notificationText = notificationText;
  }

  @NonNull
  public static LayoutNotificationChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null if none was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static LayoutNotificationChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated row its layout parameters even when attachToRoot is
    // false. This suits list adapters that attach rows themselves.
    return ViewDataBinding.<LayoutNotificationChildBinding>inflateInternal(inflater, R.layout.layout_notification_child, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNotificationChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNotificationChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<LayoutNotificationChildBinding>inflateInternal(inflater, R.layout.layout_notification_child, null, false, component);
  }

  public static LayoutNotificationChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNotificationChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_notification_child inflation. The cast relies on the
    // binding made for that layout id being this type.
    return (LayoutNotificationChildBinding)bind(component, view, R.layout.layout_notification_child);
  }
}
