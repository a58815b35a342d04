/*
 * Holds direct references to the intro screen's views (a dot strip, a pager and an included button
 * binding) and provides the static methods that create them. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to their component-taking twins.
 * Those twins hand R.layout.activity_introduction to the library, which builds the concrete
 * subclass, and that subclass fills the fields through the protected constructor.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanlelix.R;

/**
 * Typed view holder for the activity_introduction layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivityIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout introDots;

  @NonNull
  public final YellowButtonBinding introNextBtn;

  @NonNull
  public final ViewPager introVp;

  /**
   * Arguments arrive in field-name order. The base class uses _localFieldCount to size its
   * observed slots, one per include here.
   */
  protected ActivityIntroductionBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LinearLayout introDots,
      YellowButtonBinding introNextBtn,
      ViewPager introVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introDots = introDots;
    this.introNextBtn = introNextBtn;
    // Marks the include as contained in this binding, so its rebind requests go through this
    // parent instead of being scheduled on their own.
    setContainedBinding(this.introNextBtn);
    this.introVp = introVp;
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroductionBinding>inflateInternal(inflater, R.layout.activity_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with a null parent and attachToRoot false, so the caller must add the
    // returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroductionBinding>inflateInternal(inflater, R.layout.activity_introduction, null, false, component);
  }

  public static ActivityIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_introduction for this cast to
    // hold.
    return (ActivityIntroductionBinding)bind(component, view, R.layout.activity_introduction);
  }
}
