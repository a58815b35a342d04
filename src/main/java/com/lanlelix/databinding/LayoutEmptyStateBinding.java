/*
 * Declares the views of layout_empty_state (an image, a title, a description and a retry button)
 * along with the RelativeLayout root, and the static factories that create the binding. Every
 * inflate variant ends in ViewDataBinding.inflateInternal with R.layout.layout_empty_state, using
 * DataBindingUtil's default component when none is passed. bind builds the binding over a view
 * already inflated from that layout. The concrete subclass finds the views and passes them through
 * the protected constructor in alphabetical field order.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanlelix.R;

/**
 * Binding for the empty / no internet state. Instances come from the static inflate and bind
 * methods.
 */
public abstract class LayoutEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final TextView emptyDescription;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitle;

  /**
   * This is the layout's root view, the one the subclass takes from slot 0, not a separate
   * container inside it.
   */
  @NonNull
  public final RelativeLayout parent;

  protected LayoutEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTryAgain, TextView emptyDescription, ImageView emptyImage, TextView emptyTitle,
      RelativeLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryAgain = btnTryAgain;
    this.emptyDescription = emptyDescription;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.parent = parent;
  }

  @NonNull
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyStateBinding>inflateInternal(inflater, R.layout.layout_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root's layout parameters are not resolved against
    // a container, and the caller must add the view itself.
    return ViewDataBinding.<LayoutEmptyStateBinding>inflateInternal(inflater, R.layout.layout_empty_state, null, false, component);
  }

  public static LayoutEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEmptyStateBinding)bind(component, view, R.layout.layout_empty_state);
  }
}
