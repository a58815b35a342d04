/*
 * Exposes the single ImageView of the back_button layout, layoutBack, to callers. The protected
 * constructor stores it after the parent records the root and the field count. Inflate overloads
 * without a component fetch the default from DataBindingUtil, and the others hand the layout id to
 * inflateInternal. bind wraps a view already inflated from back_button.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanlelix.R;

/**
 * Binding for the stand-alone back button. Instances come from the static inflate and bind
 * methods.
 */
public abstract class BackButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView layoutBack;

  protected BackButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView layoutBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBack = layoutBack;
  }

  @NonNull
  public static BackButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static BackButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; otherwise root just supplies layout
    // parameters.
    return ViewDataBinding.<BackButtonBinding>inflateInternal(inflater, R.layout.back_button, root, attachToRoot, component);
  }

  @NonNull
  public static BackButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the returned root is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<BackButtonBinding>inflateInternal(inflater, R.layout.back_button, null, false, component);
  }

  public static BackButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches because the layout id selects which binding class the library creates.
    return (BackButtonBinding)bind(component, view, R.layout.back_button);
  }
}
