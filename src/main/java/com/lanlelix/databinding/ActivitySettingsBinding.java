/*
 * Keeps typed references for the settings screen: seven TextView entries, a notification Switch,
 * and the binding of the included toolbar. Instances come only from the static inflate and bind
 * overloads. These go through the AndroidX data binding library, which builds the concrete
 * subclass and passes the views it found to the protected constructor in parameter order.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelix.R;

/**
 * Typed view holder for the activity_settings layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView changePass;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final TextView faqs;

  @NonNull
  public final Switch notificationSwitch;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView reportIssue;

  @NonNull
  public final TextView termsandconditions;

  /**
   * This is a nested binding rather than a view, and the toolbar's own views are reached through
   * it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * ActivitySettingsBindingImpl passes 1 as _localFieldCount, the single slot used for the toolbar
   * include.
   */
  protected ActivitySettingsBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView aboutUs,
      TextView changePass,
      TextView contactUs,
      TextView faqs,
      Switch notificationSwitch,
      TextView privacyPolicy,
      TextView reportIssue,
      TextView termsandconditions,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUs = aboutUs;
    this.changePass = changePass;
    this.contactUs = contactUs;
    this.faqs = faqs;
    this.notificationSwitch = notificationSwitch;
    this.privacyPolicy = privacyPolicy;
    this.reportIssue = reportIssue;
    this.termsandconditions = termsandconditions;
    this.toolbar = toolbar;
    // Makes this binding the toolbar's container, so the toolbar's rebind requests go through this
    // parent.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root is returned detached.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing root view of activity_settings instead of inflating a new one.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
