/*
 * Abstract binding for the lending navigation menu. It holds the profile picture, the user name
 * and email, four menu entries and a logout text view. A subclass constructor fills these once.
 * Its factories inflate navigation_menu or bind an existing view. Each overload without a
 * component hands DataBindingUtil's default component to the deprecated overload, which calls
 * ViewDataBinding.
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
 * Binding for the lending navigation menu. Instances come from the static inflate and bind
 * methods.
 */
public abstract class NavigationMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView navHome;

  @NonNull
  public final TextView navLink;

  /**
   * The only image view here. Every other field is a TextView.
   */
  @NonNull
  public final ImageView navProfilePic;

  @NonNull
  public final TextView navRequests;

  @NonNull
  public final TextView navSettings;

  @NonNull
  public final TextView navUserEmail;

  @NonNull
  public final TextView navUserName;

  @NonNull
  public final TextView tvLogout;

  protected NavigationMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView navHome, TextView navLink, ImageView navProfilePic, TextView navRequests,
      TextView navSettings, TextView navUserEmail, TextView navUserName, TextView tvLogout) {
    // The local field count sets how many observed fields ViewDataBinding tracks. The concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.navHome = navHome;
    this.navLink = navLink;
    this.navProfilePic = navProfilePic;
    this.navRequests = navRequests;
    this.navSettings = navSettings;
    this.navUserEmail = navUserEmail;
    this.navUserName = navUserName;
    this.tvLogout = tvLogout;
  }

  @NonNull
  public static NavigationMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil and can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload with an explicit component is deprecated; use the one without it.
   */
  @NonNull
  @Deprecated
  public static NavigationMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If root is non-null, it supplies the layout parameters of the inflated menu even when
    // attachToRoot is false.
    return ViewDataBinding.<NavigationMenuBinding>inflateInternal(inflater, R.layout.navigation_menu, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the root without parent layout
    // parameters.
    return ViewDataBinding.<NavigationMenuBinding>inflateInternal(inflater, R.layout.navigation_menu, null, false, component);
  }

  public static NavigationMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a navigation_menu inflation. The cast assumes the matching binding type
    // is returned for that layout id.
    return (NavigationMenuBinding)bind(component, view, R.layout.navigation_menu);
  }
}
