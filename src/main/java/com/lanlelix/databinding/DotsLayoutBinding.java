/*
 * Exposes the two ImageViews of the dots_layout layout, bottomImage and topImage, to callers. A
 * subclass maps them and passes them to the protected constructor, which stores them after the
 * parent records the root and the observed-field count. Inflate overloads without a component take
 * the default from DataBindingUtil and defer to those that pass the layout id to inflateInternal.
 * bind wraps an already inflated view.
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
 * Binding for one progress dot pair. Instances come from the static inflate and bind methods.
 */
public abstract class DotsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageView topImage;

  /**
   * The images arrive in field-name order, bottomImage before topImage; the caller decides which
   * mapped slot supplies each one.
   */
  protected DotsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomImage, ImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomImage = bottomImage;
    this.topImage = topImage;
  }

  @NonNull
  public static DotsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static DotsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; otherwise root just supplies layout
    // parameters.
    return ViewDataBinding.<DotsLayoutBinding>inflateInternal(inflater, R.layout.dots_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DotsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DotsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DotsLayoutBinding>inflateInternal(inflater, R.layout.dots_layout, null, false, component);
  }

  public static DotsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DotsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library creates, so the cast matches.
    return (DotsLayoutBinding)bind(component, view, R.layout.dots_layout);
  }
}
