/*
 * Declares the image and three text views of layout_introduction and the static factories that
 * build its binding. Inflate overloads lacking a component add DataBindingUtil's default one and
 * call ViewDataBinding.inflateInternal with R.layout.layout_introduction. bind wraps a view
 * already inflated from that layout. A concrete subclass supplies the views through the protected
 * constructor.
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
import com.lanlelix.R;

/**
 * Binding for one introduction page. Instances come from the static inflate and bind methods.
 */
public abstract class LayoutIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final TextView introDescription;

  @NonNull
  public final ImageView introImage;

  @NonNull
  public final TextView introSkip;

  @NonNull
  public final TextView introTitle;

  /**
   * The fields are final, so each reference stays fixed to the view the subclass found for the
   * life of the binding.
   */
  protected LayoutIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView introDescription, ImageView introImage, TextView introSkip, TextView introTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introDescription = introDescription;
    this.introImage = introImage;
    this.introSkip = introSkip;
    this.introTitle = introTitle;
  }

  @NonNull
  public static LayoutIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static LayoutIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters, and
    // a null root supplies none.
    return ViewDataBinding.<LayoutIntroductionBinding>inflateInternal(inflater, R.layout.layout_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutIntroductionBinding>inflateInternal(inflater, R.layout.layout_introduction, null, false, component);
  }

  public static LayoutIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_introduction; the layout id
    // picks the binding type.
    return (LayoutIntroductionBinding)bind(component, view, R.layout.layout_introduction);
  }
}
