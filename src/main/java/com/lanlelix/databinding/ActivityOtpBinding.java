/*
 * Exposes the views of the activity_otp layout as typed fields. These are four EditText fields
 * named otpOne through otpFour, text views for the mobile number, a count timer and a resend
 * action, a back image, and an included yellow button layout held as its own binding. All inflate
 * and bind overloads resolve to ViewDataBinding helpers called with R.layout.activity_otp; the
 * short ones supply the default binding component first. Only the included button needs extra
 * setup in the constructor.
 */
package com.lanlelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlelix.R;

/**
 * Typed view holder for the activity_otp layout. Each field is assigned once in the
 * constructor; instances come from the static inflate and bind methods.
 */
public abstract class ActivityOtpBinding extends ViewDataBinding {
  @NonNull
  public final YellowButtonBinding actionBarButton;

  @NonNull
  public final TextView countTimer;

  @NonNull
  public final ImageView layoutBack;

  @NonNull
  public final TextView mobileNo;

  @NonNull
  public final EditText otpFour;

  @NonNull
  public final EditText otpOne;

  @NonNull
  public final EditText otpThree;

  @NonNull
  public final EditText otpTwo;

  @NonNull
  public final TextView tvResend;

  /**
   * The view parameters arrive sorted by field name, so otpFour precedes otpOne; match them by
   * name, not by screen position.
   */
  protected ActivityOtpBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      YellowButtonBinding actionBarButton,
      TextView countTimer,
      ImageView layoutBack,
      TextView mobileNo,
      EditText otpFour,
      EditText otpOne,
      EditText otpThree,
      EditText otpTwo,
      TextView tvResend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarButton = actionBarButton;
    // Registers the button include as contained, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.actionBarButton);
    this.countTimer = countTimer;
    this.layoutBack = layoutBack;
    this.mobileNo = mobileNo;
    this.otpFour = otpFour;
    this.otpOne = otpOne;
    this.otpThree = otpThree;
    this.otpTwo = otpTwo;
    this.tvResend = tvResend;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component and delegates to the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, without container layout
    // params.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, null, false, component);
  }

  public static ActivityOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree already inflated from activity_otp rather than inflating it again.
    return (ActivityOtpBinding)bind(component, view, R.layout.activity_otp);
  }
}
