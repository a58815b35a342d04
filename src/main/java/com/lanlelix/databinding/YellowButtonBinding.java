/*
 * Holds the yellow button's parent layout and text view and keeps the title variable in mTitle.
 * setTitle is left to YellowButtonBindingImpl, which copies the value into the TextView at the
 * next executeBindings rather than at once. Every inflate overload ends in inflateInternal for
 * R.layout.yellow_button, and both bind overloads end in ViewDataBinding.bind with that id. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanlelix.R;

/**
 * Binding for the yellow action button. Its title variable sets the button text. Instances come
 * from the static inflate and bind methods.
 */
public abstract class YellowButtonBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBtnParent;

  @NonNull
  public final TextView actionBtnTv;

  /**
   * Written only by setTitle in the subclass and read by getTitle; it is null until a title is
   * set.
   */
  @Bindable
  protected String mTitle;

  protected YellowButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBtnParent, TextView actionBtnTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtnParent = actionBtnParent;
    this.actionBtnTv = actionBtnTv;
  }

  /**
   * The subclass stores the value, sets dirty bit 0x1, notifies BR.title and requests a rebind, so
   * the button text changes on the next executeBindings pass.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static YellowButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static YellowButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the button is added to root at once; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<YellowButtonBinding>inflateInternal(inflater, R.layout.yellow_button, root, attachToRoot, component);
  }

  @NonNull
  public static YellowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YellowButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // root is null, so the returned view is detached and has to be added to a parent by the
    // caller.
    return ViewDataBinding.<YellowButtonBinding>inflateInternal(inflater, R.layout.yellow_button, null, false, component);
  }

  public static YellowButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YellowButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from R.layout.yellow_button.
    return (YellowButtonBinding)bind(component, view, R.layout.yellow_button);
  }
}
