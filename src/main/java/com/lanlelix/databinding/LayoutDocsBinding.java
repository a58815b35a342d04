/*
 * Declares the binding type for layout_docs, which exposes no views beyond the root, plus its
 * static factory methods. The inflate overloads without a component delegate to the ones taking
 * DataBindingUtil's default component, and those call ViewDataBinding.inflateInternal with
 * R.layout.layout_docs. bind resolves a binding for a view that is already inflated.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanlelix.R;

/**
 * Binding for the documents block. Instances come from the static inflate and bind methods.
 */
public abstract class LayoutDocsBinding extends ViewDataBinding {
  protected LayoutDocsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDocsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static LayoutDocsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutDocsBinding>inflateInternal(inflater, R.layout.layout_docs, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDocsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDocsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDocsBinding>inflateInternal(inflater, R.layout.layout_docs, null, false, component);
  }

  public static LayoutDocsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDocsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type for the given layout
    // id.
    return (LayoutDocsBinding)bind(component, view, R.layout.layout_docs);
  }
}
