/*
 * Abstract typed binding for activity_profile that exposes sixteen direct views and no included
 * layouts, so it registers no contained binding. The concrete subclass locates each view and
 * passes them in constructor order. Every field is final and set exactly once. The static
 * factories either inflate the layout through inflateInternal, using DataBindingUtil's default
 * component when none is given, or attach to a view already inflated from it.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelix.R;

/**
 * Typed view holder for the activity_profile layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final Button btnBankDetails;

  @NonNull
  public final Button btnKyc;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextView countryPicker;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edMobile;

  @NonNull
  public final EditText edUserName;

  @NonNull
  public final ImageView layoutBack;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEdit;

  /**
   * Typed as EditText despite the tv prefix, so callers get an editable widget here; tvPhoneStatus
   * is an EditText as well.
   */
  @NonNull
  public final EditText tvEmailStatus;

  @NonNull
  public final TextView tvKycStatus;

  @NonNull
  public final EditText tvPhoneStatus;

  @NonNull
  public final ImageView updateProfilePic;

  protected ActivityProfileBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView address,
      Button btnBankDetails,
      Button btnKyc,
      Button btnUpdate,
      TextView countryPicker,
      EditText edEmail,
      EditText edMobile,
      EditText edUserName,
      ImageView layoutBack,
      ImageView profilePic,
      TextView tvCancel,
      TextView tvEdit,
      EditText tvEmailStatus,
      TextView tvKycStatus,
      EditText tvPhoneStatus,
      ImageView updateProfilePic) {
    // The local field count is passed through unchanged; the concrete subclass gives 0 because
    // nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.btnBankDetails = btnBankDetails;
    this.btnKyc = btnKyc;
    this.btnUpdate = btnUpdate;
    this.countryPicker = countryPicker;
    this.edEmail = edEmail;
    this.edMobile = edMobile;
    this.edUserName = edUserName;
    this.layoutBack = layoutBack;
    this.profilePic = profilePic;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
    this.tvEmailStatus = tvEmailStatus;
    this.tvKycStatus = tvKycStatus;
    this.tvPhoneStatus = tvPhoneStatus;
    this.updateProfilePic = updateProfilePic;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the parent for layout params; with attachToRoot true, the inflated tree is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, ending in the parentless, unattached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which concrete binding to build; the cast assumes the view
    // came from activity_profile.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
