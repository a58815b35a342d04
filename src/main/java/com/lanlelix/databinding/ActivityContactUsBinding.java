/*
 * Holds typed references for the activity_contact_us layout: two EditTexts, two Buttons and an
 * included toolbar binding. The constructor stores each view and registers the toolbar as a
 * contained binding. The static inflate and bind methods produce instances for
 * R.layout.activity_contact_us through ViewDataBinding.inflateInternal or bind. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelix.R;

/**
 * Typed view holder for the activity_contact_us layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final EditText edIssueDiscription;

  @NonNull
  public final EditText edTitle;

  @NonNull
  public final Button grayBtn;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final Button yellowBtn;

  /**
   * Parameters follow alphabetical field order; the two EditTexts and two Buttons share types, so
   * a subclass that swaps them compiles but binds the wrong views.
   */
  protected ActivityContactUsBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      EditText edIssueDiscription,
      EditText edTitle,
      Button grayBtn,
      ToolbarBinding toolbar,
      Button yellowBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edIssueDiscription = edIssueDiscription;
    this.edTitle = edTitle;
    this.grayBtn = grayBtn;
    this.toolbar = toolbar;
    // toolbar is the only include, so it is the only contained binding registered.
    setContainedBinding(this.toolbar);
    this.yellowBtn = yellowBtn;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant, both with the fixed layout id.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_contact_us.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
