/*
 * Holds the six toolbar views as public final fields, set once by a subclass constructor, and
 * builds instances for R.layout.toolbar. Every inflate overload ends in inflateInternal, and both
 * bind overloads end in ViewDataBinding.bind with the same layout id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The layout has no variables, so screens
 * reach the views directly, e.g. by setting navTitle's text.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanlelix.R;

/**
 * Binding for the lending toolbar. Instances come from the static inflate and bind methods.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView count;

  @NonNull
  public final ImageView layoutBack;

  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final ImageView navMenu;

  @NonNull
  public final ImageView navNotification;

  @NonNull
  public final TextView navTitle;

  /**
   * ToolbarBindingImpl passes 0 for _localFieldCount and supplies the views in this parameter
   * order, e.g. bindings[6] as count and bindings[3] as navTitle; reordering the parameters means
   * reordering those casts.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView count, ImageView layoutBack, RelativeLayout layout_2, ImageView navMenu,
      ImageView navNotification, TextView navTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.layoutBack = layoutBack;
    this.layout_2 = layout_2;
    this.navMenu = navMenu;
    this.navNotification = navNotification;
    this.navTitle = navTitle;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated toolbar is added to root; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false the view is created detached, so the caller must add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.toolbar, since the layout id passed here
    // decides which binding class is created.
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
